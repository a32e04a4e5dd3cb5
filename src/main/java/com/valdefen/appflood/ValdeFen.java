/*
 * Wraps two ad-library calls: initialisation with the given keys, then showing a panel.
 */
package com.valdefen.appflood;

import android.app.Activity;
import android.content.Context;

import com.appflood.AppFlood;

public class ValdeFen {
	/**
	 * This class contains the AppFlood methods call
	 *
	 * */
	Context context;
	public ValdeFen(Context context){
		this.context = context;
	}
	/**
	 * The stored context must be an Activity, since it is cast to one to show the panel.
	 */
	public void showAppFloodAd(String appKey, String secretKey){
	      AppFlood.initialize(this.context, appKey, secretKey, 255);
	      AppFlood.showPanel((Activity)this.context, 0);
	}
}
