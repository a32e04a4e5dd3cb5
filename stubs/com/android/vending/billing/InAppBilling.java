/*
 * Stand-in for the app store's in-app billing service, which cannot be reached here. No store
 * answers, so every purchase comes back unpaid; only a test's own call to setPaidForTest makes it
 * answer paid.
 */
package com.android.vending.billing;

import android.app.Activity;

public class InAppBilling {
	private static boolean paid = false;

	public static void setPaidForTest(boolean paid) {
		InAppBilling.paid = paid;
	}

	/**
	 * Asks to buy the item; true only when it was paid for.
	 */
	public static boolean purchase(Activity activity, String sku) {
		return paid;
	}
}
