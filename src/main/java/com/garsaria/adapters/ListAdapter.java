package com.garsaria.adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.garsaria.commons.Common;
import com.garsaria.easyenglish.R;

import java.util.ArrayList;

/**
 * One label a row, for the entries of a lesson folder. show_image is kept as ScoreListAdapter
 * names it; these rows have no image.
 */
public class ListAdapter extends ArrayAdapter<String> {

	public ListAdapter(Activity context, ArrayList<String> list, boolean show_image) {
		super(context, R.layout.list_row, R.id.label, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = super.getView(position, convertView, parent);
		Common.setFont(getContext(), view, 18);
		return view;
	}
}
