/*
 * Binds a list of HomeObject entries to home_row views, and serves both the home grid and the
 * slider menu. Each row's label is the entry title parsed as HTML and sized 16 through
 * Common.setFont. Its image is the entry's drawable resource, hidden with GONE when show_image is
 * false.
 */
package com.garsaria.adapters;

import android.app.Activity;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garsaria.commons.Common;
import com.garsaria.easyenglish.R;
import com.garsaria.objects.HomeObject;

import java.util.ArrayList;

/**
 * Rows of the home grid and of the slider menu: the tile's image and its label, read as HTML.
 */
public class HomeAdapter extends BaseAdapter {

	private final Activity context;
	private final ArrayList<HomeObject> list;
	Boolean show_image;

	public HomeAdapter(Activity context, ArrayList<HomeObject> list, boolean show_image) {
		this.context = context;
		this.list = list;
		this.show_image = show_image;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		// Inflates only when the list offers no recycled row; a reused row gets every field set
		// again below, so it never keeps another entry's text or image.
		if (view == null) {
			view = context.getLayoutInflater().inflate(R.layout.home_row, parent, false);
		}
		HomeObject h = list.get(position);
		TextView label = (TextView) view.findViewById(R.id.label);
		label.setText(Html.fromHtml(h.getTitle()));
		Common.setFont(context, label, 16);
		ImageView image = (ImageView) view.findViewById(R.id.image);
		image.setImageResource(h.getImage());
		image.setVisibility(show_image ? View.VISIBLE : View.GONE);
		return view;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
}
