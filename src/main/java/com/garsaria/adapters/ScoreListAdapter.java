/*
 * Fills score rows from a list of titles: each row shows the title, its 1-based position, a
 * question count taken from a JSON asset named after the title and, outside practice mode, a saved
 * score percentage. getView builds a row once, caching its text views in a ViewHolder tag, then
 * refills it on each call. The count comes from getNumberOfQuestions, which reads the asset
 * through getJSON.
 */
package com.garsaria.adapters;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.garsaria.commons.Common;
import com.garsaria.easyenglish.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ScoreListAdapter extends ArrayAdapter<String> {

	private final Activity context;
	private final List<String> list;
	Common commonHelper;
	Boolean practiceMode;
	String folderName;

	public ScoreListAdapter(Activity context, List<String> list,
			Boolean show_image, Boolean practiceMode, String folderName) {
		super(context, R.layout.score_row, list);
		this.context = context;
		this.list = list;
		this.practiceMode = practiceMode;
		this.folderName = folderName;
		commonHelper = new Common(context);
	}

	static class ViewHolder {
		protected TextView text;
		protected TextView num;
		protected TextView sideLabel;
		protected TextView txtPer;
	}

	/**
	 * Each position is its own view type, so a recycled view only returns to the row that built
	 * it, keeping its inflation-time colour and animation. An empty list still has one type, as a
	 * list view needs at least one.
	 */
	@Override
	public int getItemViewType(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		return Math.max(1, list.size());
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		ViewHolder holder = null;
		if (view == null) {
			LayoutInflater inflator = context.getLayoutInflater();
			view = inflator.inflate(R.layout.score_row, null);
			holder = new ViewHolder();
			holder.text = (TextView) view.findViewById(R.id.label);
			holder.num = (TextView) view.findViewById(R.id.num_q);
			holder.sideLabel = (TextView) view.findViewById(R.id.side_label);
			holder.txtPer = (TextView) view.findViewById(R.id.txtPer);
			holder.text.setTextColor(Color.BLACK);
			holder.text.setVisibility(View.VISIBLE);
			// Rows past index 5 are animated when first built; the first six rows never are.
			if (position > 5) {
				Common commnonHelper = new Common(context);
				commnonHelper.animateView(position, view);
			}
			Common.setFont(context, holder.text, 20);
			Common.setFont(context, holder.num, 20);
			Common.setFont(context, holder.txtPer, 20);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}

		if (list != null) {
			holder.text.setText(list.get(position));
			holder.sideLabel.setText(String.valueOf(position + 1));
		}
		if (practiceMode) {
			holder.txtPer.setVisibility(View.GONE);
		} else {
			// The saved value is looked up by the row's title, parsed as a float and truncated, so
			// "87.9" shows as "You scored 87% marks".
			String perTxt = Common.getFromPref(list.get(position));
			if (perTxt != null){
				// A score that truncates to zero, such as "0.5", is drawn in red.
				if ((int)Float.parseFloat(perTxt)== 0){
					holder.txtPer.setText("You scored "
							+ (int)Float.parseFloat(perTxt) + "% marks");
					holder.txtPer.setGravity(Gravity.LEFT);
					holder.txtPer.setTextColor(Color.RED);
				}
				else{
					holder.txtPer.setGravity(Gravity.LEFT);
					holder.txtPer.setText("You scored "
							+ (int)Float.parseFloat(perTxt) + "% marks");
				}
					
			}
			else
				holder.txtPer.setTextColor(Color.parseColor("#2F1700"));
		}
		// The asset path joins the folder and title, so folder "tests" and title "Unit 1" give
		// "tests/Unit 1.html", whose content is parsed as JSON.
		int num = getNumberOfQuestions(folderName + "/" + list.get(position)
				+ ".html");
		holder.num.setText("[ " + num + " ]");

		return view;
	}

	/**
	 * Reads a whole asset into a string with the platform default charset, sizing the buffer from
	 * available(); returns null if opening or reading throws.
	 */
	String getJSON(String file_name) {
		String json = null;
		try {

			InputStream is = context.getAssets().open(file_name);

			int size = is.available();

			byte[] buffer = new byte[size];

			is.read(buffer);

			is.close();

			json = new String(buffer);

		} catch (IOException ex) {
			ex.printStackTrace();
			return null;
		}
		return json;
	}

	/**
	 * Expects a JSON array of objects whose "Sub" value is itself JSON array text, and totals the
	 * inner lengths: [{"Sub":"[1,2]"},{"Sub":"[3]"}] gives 3.
	 */
	public int getNumberOfQuestions(String file_name) {
		String jsonStr = getJSON(file_name);
		int numberQues = 0;
		try {
			JSONArray jArray = new JSONArray(jsonStr);

			for (int o = 0; o < jArray.length(); o++) {
				JSONObject json_data2 = jArray.getJSONObject(o);
				String subStr = json_data2.get("Sub").toString();
				JSONArray mArray = new JSONArray(subStr.trim());
				numberQues += mArray.length();

			}
			return numberQues;
		} catch (Exception e1) {
			// Any exception while parsing, such as a missing "Sub" key, returns the total summed
			// so far, or 0 if it fails before the first element.
			return numberQues;
		}

	}

}
