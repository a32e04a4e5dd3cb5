/*
 * Builds the same review rows as the other summary adapter, from the summary_row layout, but for
 * Question objects: question text, the user's answer from getUserAnswer, the correct answer from
 * getAnswer shown in green, and an icon picked by getCorrectWrong. A row is inflated and styled
 * once, its views kept in a ViewHolder tag, and each call fills it from the list entry at that
 * position.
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
import com.garsaria.objects.Question;

import java.util.List;

public class SummaryAdapterFillUp extends BaseAdapter {

	private final Activity context;
	private final List<Question> list;
	Common commonHelper;

	public SummaryAdapterFillUp(Activity context, List<Question> list) {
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
		 // Fonts and the entry animation are set only on a newly inflated row; a recycled row is
		 // just refilled with new text.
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
 
		if(list!= null){
		Question p = list.get(position);
		holder.qText.setText("Q : "+ p.getQuestion());
		holder.uAns.setText("Your Answer : "+ p.getUserAnswer());
		holder.cAns.setText("Correct : "+ p.getAnswer());
		holder.cAns.setTextColor(Color.GREEN);
		// The icon id is resolved by name at run time: "correct" by default, switched to "wrong"
		// when the question's flag is false.
		int id = context.getResources().getIdentifier("correct", "drawable", context.getPackageName());
		if (!p.getCorrectWrong()){
			id = context.getResources().getIdentifier("wrong", "drawable", context.getPackageName());
	}
		
			holder.correctOrNot.setImageResource(id);
			
		}
		 
		return view;
	}

	@Override
	public int getCount() {
		// Row count is the list size; getItem returns null and getItemId returns 0 for every
		// position, so no list data is exposed.
		return list.size();
	}

	@Override
	public Object getItem(int arg0) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

}
