/*
 * Displays the counts and percentage for a finished run of PQuestion items, with four buttons that
 * leave the screen. onCreateView copies the counts, mode, folder and question list from the
 * fragment arguments into fields, then calls initialize. initialize derives the skipped count and
 * percentage and wires the buttons. Try again reopens PracticeGrammar with the stored mode and
 * folder. Summary hands the same list to TestSummary. The other two buttons only pop the back
 * stack.
 */
package com.garsaria.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.garsaria.commons.Common;
import com.garsaria.easyenglish.R;
import com.garsaria.objects.PQuestion;
import com.garsaria.practice.PracticeGrammar;
import com.garsaria.practice.TestSummary;

import java.util.ArrayList;

public class ShowResult extends Fragment {
	
	ArrayList<PQuestion> pQ=new ArrayList<PQuestion>();
	String folder_name;
	int total_score;
	int _correct,_wrong,_total,_per,_mode;
	Context context;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		Common.setTitle(getActivity(), getActivity().getString(R.string.test_results));
		View rootView = inflater.inflate(R.layout.showresult, container, false);
		_correct=getArguments().getInt("Correct");
		_wrong=getArguments().getInt("Wrong");
		_mode=getArguments().getInt("Mode");
		total_score=getArguments().getInt("Total_Score");
		folder_name=getArguments().getString("Folder_name");
		// initialize calls pQ.size(), so the arguments must carry Result_Object; without that key
		// this returns null.
		pQ=getArguments().getParcelableArrayList("Result_Object");
		initialize(rootView);
		return rootView;
	}
	
	void initialize(View view)
	{
		TextView tv1=(TextView)view.findViewById(R.id.correct_tv);
		TextView tv2=(TextView)view.findViewById(R.id.wrong_tv);
		TextView total=(TextView)view.findViewById(R.id.total_tv2);
		TextView skipped=(TextView)view.findViewById(R.id.skipped_tv2);
		TextView per=(TextView)view.findViewById(R.id.per_tv2);
		tv1.setText(String.valueOf(_correct));
		tv2.setText(String.valueOf(_wrong));
		int answered=_correct + _wrong;
		// Questions counted neither correct nor wrong are shown as skipped: 10 questions with 6
		// correct and 2 wrong give 2 skipped.
		int skipdQueNo = pQ.size() - answered;
		skipped.setText(String.valueOf(skipdQueNo));
		// The base is the whole list, not only the answered questions. The int cast below
		// truncates, so 7 of 9 gives 77.77 and shows 77. An empty list gives 0/0, which is NaN,
		// and the cast turns it into 0.
		float _per=((float)_correct/pQ.size())*100;
		System.out.println(_correct + "," + _wrong + ", PER : " + _per);
		
		per.setText(String.valueOf((int)_per));
		total.setText(String.valueOf(pQ.size()));
		Button btn1=(Button)view.findViewById(R.id.try_again);
		btn1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Pops this result screen first, then adds a new PracticeGrammar under the tag
				// PRAC_FRAG.
				getActivity().getSupportFragmentManager().popBackStack();
				Fragment frag=new PracticeGrammar();
				Bundle bun=new Bundle();
				// Mode arrives as an int but is passed on as its decimal string, so 2 becomes "2".
				// The folder goes under the lower-case key folder_name.
				bun.putString("Mode", String.valueOf(_mode));
				bun.putString("folder_name",folder_name);
				Common.addFragment(getActivity(), frag, bun, "PRAC_FRAG");
				
			}
		});
		Button btn2=(Button)view.findViewById(R.id.go_back);
		btn2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getActivity().getSupportFragmentManager().popBackStack();
			}
		});
		Button btn3=(Button)view.findViewById(R.id.summaryButton);
		btn3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getActivity().getSupportFragmentManager().popBackStack();
				Fragment frag=new TestSummary();
				Bundle bun=new Bundle();
				// The summary receives the same list that produced the counts shown here.
				bun.putParcelableArrayList("Summary",pQ);
				Common.addFragment(getActivity(), frag, bun, "SUMMARY");
			}
		});
		Button btn4=(Button)view.findViewById(R.id.closeButton);
		btn4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// go_back and closeButton both do nothing but this pop.
				getActivity().getSupportFragmentManager().popBackStack();
			}
		});
		// Every label and button on the screen is set to size 18 through Common.setFont.
		Common.setFont(getActivity(), view.findViewById(R.id.correct_tv0), 18);
		Common.setFont(getActivity(), view.findViewById(R.id.wrong_tv0), 18);
		Common.setFont(getActivity(), tv1, 18);
		Common.setFont(getActivity(), tv2, 18);
		Common.setFont(getActivity(), total, 18);
		Common.setFont(getActivity(), view.findViewById(R.id.try_again), 18);
		Common.setFont(getActivity(), view.findViewById(R.id.summaryButton), 18);
		Common.setFont(getActivity(), view.findViewById(R.id.go_back), 18);
		Common.setFont(getActivity(), view.findViewById(R.id.closeButton), 18);
		Common.setFont(getActivity(), view.findViewById(R.id.total_tv0), 18);
		Common.setFont(getActivity(), view.findViewById(R.id.wrong_tv0), 18);
		Common.setFont(getActivity(), view.findViewById(R.id.per_tv0), 18);
		Common.setFont(getActivity(), view.findViewById(R.id.skipped_tv0), 18);
		Common.setFont(getActivity(), total, 18);
		Common.setFont(getActivity(), skipped, 18);
		Common.setFont(getActivity(), per, 18);
	}
	
}
