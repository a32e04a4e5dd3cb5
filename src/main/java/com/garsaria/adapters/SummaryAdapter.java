/*
 * Shows one review row per answered question: the question text, the user's answer, the correct
 * answer in green, and a correct or wrong icon chosen from the question's flag. Rows are inflated
 * once, given fonts and an animation, and their views cached in a ViewHolder tag; every call then
 * refills them from the list.
 */
package com.garsaria.adapters;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garsaria.commons.Common;
import com.garsaria.easyenglish.R;
import com.garsaria.objects.PQuestion;

import java.util.List;

public class SummaryAdapter extends BaseAdapter {

	private final Activity context;
	private final List<PQuestion> list;
	Common commonHelper;

	public SummaryAdapter(Activity context, List<PQuestion> list) {
		this.context = context;
		this.list = list;
	}

	static class ViewHolder {
		protected TextView qText;
		protected TextView uAns;
		protected TextView cAns;
		protected ImageView correctOrNot;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		ViewHolder holder = null;
		// The animation and fonts are applied only when a row is inflated, not when a recycled row
		// is refilled.
		if (view == null) {
			LayoutInflater inflator = context.getLayoutInflater();
			view = inflator.inflate(R.layout.summary_row, null);
			holder = new ViewHolder();
			holder.qText = (TextView) view.findViewById(R.id.sum_ques);
			holder.uAns = (TextView) view.findViewById(R.id.sumUserAnswer);
			holder.cAns = (TextView) view.findViewById(R.id.sumCorrectAnswer);
			holder.correctOrNot = (ImageView) view
					.findViewById(R.id.correctImage);
			Common commnonHelper = new Common(context);
			commnonHelper.animateView(position, view);
			Common.setFont(context, holder.qText, 20);
			Common.setFont(context, holder.uAns, 20);
			Common.setFont(context, holder.cAns, 20);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}

		if (list != null) {
			PQuestion p = list.get(position);
			holder.qText.setText("Q : " + p.getQuestion());
			holder.uAns.setText("Your Answer : " + p.getuAnswer());
			holder.cAns.setText("Correct : " + p.getcAnswer());
			holder.cAns.setTextColor(Color.GREEN);
			// Icons are looked up by resource name in the app's own package; the "correct" id is
			// replaced by the "wrong" one when getCorrectWrong() is false.
			int id = context.getResources().getIdentifier("correct", "drawable",
					context.getPackageName());
			if (!p.getCorrectWrong()) {
				id = context.getResources().getIdentifier("wrong", "drawable",
						context.getPackageName());
			}

			holder.correctOrNot.setImageResource(id);

		}

		return view;
	}

	@Override
	public int getCount() {
		// The count equals the list size, while getItem and getItemId expose no list data,
		// returning null and 0 for every position.
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

}
