/*
 * Stand-in for the AppFlood ad SDK, which no registry here serves. It fetches nothing: the panel
 * and the full-screen ad are plain placeholder dialogs that name what they stand for.
 */
package com.appflood;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

public class AppFlood {

	public static void initialize(Context context, String appKey, String secretKey, int adType) {
	}

	public static void showPanel(Activity activity, int panelType) {
		show(activity, "Placeholder for an AppFlood panel ad");
	}

	public static void showFullScreen(Activity activity) {
		show(activity, "Placeholder for the AppFlood free app of the day");
	}

	private static void show(Activity activity, String message) {
		new AlertDialog.Builder(activity).setTitle("AppFlood").setMessage(message)
				.setPositiveButton("Close", null).show();
	}
}
