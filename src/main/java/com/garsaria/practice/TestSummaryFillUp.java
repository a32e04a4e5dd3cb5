/*
 * Shows a single-column summary of a finished fill-up test, built from the question list passed in
 * the fragment arguments under "Summary" and handed to SummaryAdapterFillUp. onCreateView inflates
 * the shared section1 layout, then shows and wires up its title, close button and grid. The close
 * button pops this fragment off the back stack. The host activity must be HomePage, because it is
 * cast to that type to request an interstitial ad, and the arguments must be set, or
 * getArguments() returns null and reading the list throws.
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

import com.garsaria.adapters.SummaryAdapterFillUp;
import com.garsaria.commons.Common;
import com.garsaria.commons.GlobalClass;
import com.garsaria.easyenglish.HomePage;
import com.garsaria.easyenglish.R;
import com.garsaria.objects.Question;

import java.util.ArrayList;

public class TestSummaryFillUp extends Fragment {
	GridView grid;
	ArrayList<Question> list_data =new ArrayList<Question>();
	Common commonHelper;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The section1 layout is shared, so the title, button and grid are each set to VISIBLE
		// below rather than left to the layout's defaults.
		View rootView = inflater.inflate(R.layout.section1, container, false);
		((HomePage)getActivity()).showAdMobInterstitials(45, 5000);
		// Common Helper class
		commonHelper= new Common(getActivity());
		
		// Set Title
		Common.setTitle(getActivity(),getActivity().getString(R.string.analyse_test_results));
		
		
		
		// Get Summary Object List
		ArrayList<Question> list_data = getArguments().getParcelableArrayList(
				"Summary");
		// Set Title
		TextView textQ = (TextView) rootView.findViewById(R.id.sumQ_title);
		textQ.setVisibility(View.VISIBLE);
		textQ.setText(GlobalClass.Q_TITLE);
		textQ.setTextColor(Color.WHITE);
		textQ.setBackgroundColor(Color.TRANSPARENT);
		// Of the two background calls, this later one takes effect, putting a semi-transparent
		// black band behind the white title text.
		textQ.setBackgroundColor(Color.parseColor("#99000000"));
		
		// Close Results Button 
		Button closeRes = (Button) rootView.findViewById(R.id.closeResults);
		closeRes.setVisibility(View.VISIBLE);
		closeRes.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
                // Popping the back stack returns to whichever fragment was shown before this
                // summary.
                getActivity().getSupportFragmentManager().popBackStack();
				
			}
		});

		// Grid View
		grid = (GridView) rootView.findViewById(R.id.grid);
		grid.setVisibility(View.VISIBLE);
		// With one column the grid acts as a vertical list, one question per row.
		grid.setNumColumns(1);
		
		// Grid Adapter
		SummaryAdapterFillUp adapter = new SummaryAdapterFillUp(getActivity(), list_data);
		grid.setAdapter(adapter);
		
		// The font is applied after the title text is set, at size 20.
		Common.setFont(getActivity(), textQ, 20);
		return rootView;
	}
	 
		
	 
	
}
