/*
 * Shows each asset path of a search result as the lesson name above its folder, while getItem
 * still returns the whole path for the click handler.
 */
package com.garsaria.adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.garsaria.easyenglish.R;

import java.util.ArrayList;

/**
 * A search result row: the lesson's name over its folder. The item stays the full asset path.
 */
public class SearchAdapter extends ArrayAdapter<String> {

	public SearchAdapter(Activity context, ArrayList<String> list) {
		super(context, R.layout.search_row, R.id.label, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = super.getView(position, convertView, parent);
		String path = getItem(position);
		// Splits at the last slash: English Grammar/Idioms/Introduction.html gives the label
		// Introduction and the folder English Grammar/Idioms.
		int slash = path.lastIndexOf("/");
		((TextView) view.findViewById(R.id.label)).setText(path.substring(slash + 1).replace(".html", ""));
		((TextView) view.findViewById(R.id.folder_label)).setText(path.substring(0, slash));
		return view;
	}
}
