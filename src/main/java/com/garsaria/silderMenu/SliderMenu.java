/*
 * Builds the fixed list of side-menu entries, each pairing an icon drawable with a label read from
 * string resources through the context given to the constructor. getDatSource creates a new list
 * on every call, so a caller can change the list it gets without affecting later calls.
 */
package com.garsaria.silderMenu;

import android.content.Context;

import com.garsaria.easyenglish.R;
import com.garsaria.objects.HomeObject;

import java.util.ArrayList;

public class SliderMenu {
	/**
	 * Used here only to resolve label strings, so it must be non-null before getDatSource runs,
	 * and the labels follow that context's locale.
	 */
	Context context;

	public SliderMenu(Context c) {
		this.context = c;
	}

	/**
	 * Entries are appended in a fixed sequence, so position 0 is the remove-ads entry and position
	 * 14 the browser download entry. Any code that maps a clicked position to an action must
	 * follow this order.
	 */
	public ArrayList<HomeObject> getDatSource() {
		ArrayList<HomeObject> obj = new ArrayList<HomeObject>();

		// The third constructor argument is null for every entry in this list.
		HomeObject h = new HomeObject(R.drawable.icon,
				context.getString(R.string.remove_ads), null);
		obj.add(h);

		HomeObject h1 = new HomeObject(R.drawable.ic_action_search,
				context.getString(R.string.search), null);
		obj.add(h1);

		HomeObject h2 = new HomeObject(R.drawable.icon_set_font,
				context.getString(R.string.font_and_size), null);
		obj.add(h2);

		HomeObject h3 = new HomeObject(R.drawable.icon_animation,
				context.getString(R.string.disable_animations), null);
		obj.add(h3);

		HomeObject h4 = new HomeObject(R.drawable.icon_apps,
				context.getString(R.string.download_our_free_educational_apps),
				null);
		obj.add(h4);

		HomeObject h5 = new HomeObject(R.drawable.icon_free_gift,
				context.getString(R.string.free_app_of_the_day_), null);
		obj.add(h5);

		HomeObject h6 = new HomeObject(R.drawable.icon_update,
				context.getString(R.string.updates), null);
		obj.add(h6);

		HomeObject h7 = new HomeObject(R.drawable.icon_feedback,
				context.getString(R.string.feedback), null);
		obj.add(h7);

		HomeObject h8 = new HomeObject(R.drawable.icon_google_play,
				context.getString(R.string.rate_app), null);
		obj.add(h8);

		HomeObject h9 = new HomeObject(R.drawable.icon_share,
				context.getString(R.string.share_app), null);
		obj.add(h9);

		HomeObject h10 = new HomeObject(R.drawable.icon_facebook,
				context.getString(R.string.facebook), null);
		obj.add(h10);

		HomeObject h11 = new HomeObject(R.drawable.icon_g_plus,
				context.getString(R.string.google_plus), null);
		obj.add(h11);

		HomeObject h12 = new HomeObject(R.drawable.icon_blogger,
				context.getString(R.string.blogger), null);
		obj.add(h12);

		HomeObject h13 = new HomeObject(R.drawable.icon_info,
				context.getString(R.string.about_us), null);
		obj.add(h13);

		HomeObject h14 = new HomeObject(R.drawable.icon_uc_browser,
				context.getString(R.string.download_the_fastest_android_browser),
				null);
		obj.add(h14);
		// The list holds 15 entries, h through h14.
		return obj;
	}
}
