package com.garsaria.dialogs;

import android.app.Activity;

import com.garsaria.commons.Common;

public class Utils {

	/**
	 * Opens the store page with the other apps, as Common.showApps does.
	 */
	public static void goToAllAppPage(Activity activity) {
		new Common(activity).showApps();
	}

	/**
	 * Shows a CustomAlert with an OK button; cancelable says whether Back or a tap outside closes
	 * it.
	 */
	public static void showAlert(Activity activity, String title, String message, boolean cancelable) {
		CustomAlert alert = new CustomAlert(activity, title, message, "OK");
		alert.setCancelable(cancelable);
		alert.show();
	}
}
