/*
 * Lets the user choose a text size from 1 to 5 and one of three font faces, preselecting the
 * values already stored in preferences. Done saves both spinner texts under the fontsize and
 * fontname keys, pops this fragment off the back stack, and shows a toast. ShowData reads these
 * same keys when it renders a page.
 */
package com.garsaria.easyenglish;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.garsaria.commons.Common;

public class SelectFont extends Fragment {

	/**
	 * The order of this array sets the spinner positions and the index that selectedFontName
	 * returns.
	 */
	String fontNames[] = {"Arial","Times New Roman","Courier New"};
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		Common.setTitle(getActivity(), getActivity().getString(R.string.select_font));
		View rootView = inflater.inflate(R.layout.select_font, container, false);
		final TextView fontTitle = (TextView) rootView.findViewById(R.id.select_font_title);
		final TextView fontDis = (TextView) rootView.findViewById(R.id.font_discliamer);
		final TextView fontNameTitle = (TextView) rootView.findViewById(R.id.select_font_name);
		final Button done = (Button) rootView.findViewById(R.id.button_done_font);
		Common.setFont(getActivity(), fontTitle, 18);
		Common.setFont(getActivity(), fontDis, 18);
		Common.setFont(getActivity(), fontNameTitle, 18);
		
		final Common c = new Common(getActivity());
		
		// The stored size is parsed as an int, so text that is not a number throws
		// NumberFormatException.
		int selectedFont = Integer.parseInt(Common.getFromPref(getActivity().getString(R.string.fontsize)));
				
		final Spinner fontSpinner = (Spinner) rootView.findViewById(R.id.font_spinner);
		final Spinner fontNamesSpinner = (Spinner) rootView.findViewById(R.id.font_name_spinner);
		
		String area[] = new String[]{"1","2","3","4","5"};
		ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, area);
		spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item); 
		fontSpinner.setAdapter(spinnerArrayAdapter);
		
		
		ArrayAdapter<String> spinnerArrayAdapter1 = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, fontNames);
		spinnerArrayAdapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item); 
		fontNamesSpinner.setAdapter(spinnerArrayAdapter1);
		
		// Sizes are stored as the spinner text "1" to "5", so stored "3" selects index 2; a value
		// of 0 or less leaves the first item selected.
		if(selectedFont > 0)
			fontSpinner.setSelection(selectedFont-1);
		
		// A stored name matching none of the choices, such as "0", selects index 0, which is
		// Arial.
		fontNamesSpinner.setSelection(selectedFontName(Common.getFromPref(getActivity().getString(R.string.fontname))));
		
		done.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The spinner texts are saved exactly as shown, which is the format the code above
				// reads back.
				c.saveToPreferences(getActivity().getString(R.string.fontname), fontNamesSpinner.getSelectedItem().toString());
				c.saveToPreferences(getActivity().getString(R.string.fontsize), fontSpinner.getSelectedItem().toString());
				getActivity().getSupportFragmentManager().popBackStack();
				Toast.makeText(getActivity(), "Font Set Successfully", Toast.LENGTH_SHORT).show();
			}
		});
		return rootView;
	}
	
	/**
	 * Returns the index of the last case-insensitive match, or 0 when nothing matches.
	 */
	int selectedFontName(String setFontName){
		int selindex = 0;
		for(int y=0;y<fontNames.length;y++){
			if(fontNames[y].equalsIgnoreCase(setFontName)){
				selindex = y;
			}
		}
		return selindex;
	}
}
