/*
 * Shows a finished test's per-question results as a one-column grid. The PQuestion list comes from
 * the "Summary" argument. The header shows GlobalClass.Q_TITLE, which PracticeGrammar last set to
 * the heading of the final question shown. The close button pops this screen off the back stack.
 */
package com.garsaria.practice;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.garsaria.adapters.SummaryAdapter;
import com.garsaria.commons.Common;
import com.garsaria.commons.GlobalClass;
import com.garsaria.easyenglish.HomePage;
import com.garsaria.easyenglish.R;
import com.garsaria.objects.PQuestion;

import java.util.ArrayList;

public class TestSummary extends Fragment {
	Common commonHelper;
	GridView grid;
	ArrayList<PQuestion> list_data = new ArrayList<PQuestion>();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.section1, container, false);

		((HomePage) getActivity()).showAdMobInterstitials(45, 5000);
		commonHelper = new Common(getActivity());
		Common.setTitle(getActivity(), "Analyse Test Results");

		// This local hides the list_data field, which stays empty; only the local reaches the
		// adapter.
		ArrayList<PQuestion> list_data = getArguments().getParcelableArrayList(
				"Summary");

		TextView textQ = (TextView) rootView.findViewById(R.id.sumQ_title);
		textQ.setVisibility(View.VISIBLE);
		textQ.setText(GlobalClass.Q_TITLE);
		textQ.setTextColor(Color.WHITE);
		textQ.setBackgroundColor(Color.TRANSPARENT);
		// The later call wins, giving a semi-transparent black band behind the white text.
		textQ.setBackgroundColor(Color.parseColor("#99000000"));

		Button closeRes = (Button) rootView.findViewById(R.id.closeResults);
		closeRes.setVisibility(View.VISIBLE);
		closeRes.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				getActivity().getSupportFragmentManager().popBackStack();
			}
		});

		grid = (GridView) rootView.findViewById(R.id.grid);
		grid.setVisibility(View.VISIBLE);
		grid.setNumColumns(1);
		SummaryAdapter adapter = new SummaryAdapter(getActivity(), list_data);
		grid.setAdapter(adapter);

		Common.setFont(getActivity(), textQ, 20);

		return rootView;
	}

}
