/*
 * Robolectric tests that drive HomePage's slider menu, action bar and ad paths as a user would.
 * entry opens the drawer through the home button and taps a row by position. Each test then
 * asserts what one onMenuEntry case produced: a screen, a started intent, a dialog, a toast or a
 * saved preference. The paid state of InAppBilling is switched by the tests and reset after each
 * one.
 */
package com.garsaria.easyenglish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.android.vending.billing.InAppBilling;
import com.garsaria.commons.Common;
import com.garsaria.commons.GlobalClass;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DrawerTest {

	/**
	 * The paid flag is static, so a test that sets it would otherwise leave later tests with
	 * remove-ads already bought.
	 */
	@After
	public void unpaid() {
		InAppBilling.setPaidForTest(false);
	}

	static void entry(HomePage home, int position) {
		shadowOf(home).clickMenuItem(android.R.id.home);
		// Advances the main looper's clock by one second so the drawer's posted work runs.
		ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
		DrawerLayout drawer = (DrawerLayout) home.findViewById(R.id.drawer_layout);
		ListView list = (ListView) home.findViewById(R.id.left_drawer);
		drawer.computeScroll(); // Robolectric draws nothing, so the slide is moved on by hand
		Screens.idle();
		assertTrue(drawer.isDrawerOpen(list));
		Screens.tap(list, position);
	}

	static Intent started(HomePage home) {
		Intent intent = shadowOf(home).getNextStartedActivity();
		// Share and mail entries may wrap their intent in a chooser; the inner intent is returned
		// so the assertions read its data and extras.
		return Intent.ACTION_CHOOSER.equals(intent.getAction()) ? (Intent) intent.getParcelableExtra(Intent.EXTRA_INTENT) : intent;
	}

	@Test
	public void entryOpensScreen() {
		HomePage home = Screens.home();
		entry(home, 1);
		assertTrue(Screens.shown(home) instanceof SearchResults);
		assertEquals("SEARCH", home.getSupportActionBar().getTitle());
	}

	@Test
	public void entriesStartIntents() {
		HomePage home = Screens.home();
		entry(home, 8);
		assertEquals("https://play.google.com/store/apps/details?id=com.garsaria.easyenglish", started(home).getDataString());
		entry(home, 7);
		Intent feedback = started(home);
		assertEquals("feedback@example.com", feedback.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
		assertEquals("English Lessons Feedback", feedback.getStringExtra(Intent.EXTRA_SUBJECT));
		entry(home, 9);
		assertEquals("https://play.google.com/store/apps/details?id=com.garsaria.easyenglish", started(home).getStringExtra(Intent.EXTRA_TEXT));
		entry(home, 4);
		assertEquals("market://developer?id=com.garsaria.easyenglish", started(home).getDataString());
		// The home grid's tile 10 must reach the same developer page as slider entry 4.
		Screens.tap(Screens.grid(home), 10);
		assertEquals("market://developer?id=com.garsaria.easyenglish", started(home).getDataString());
		entry(home, 10);
		assertEquals(home.getString(R.string.facebook_url), started(home).getDataString());
	}

	@Test
	public void entriesShowDialogs() {
		HomePage home = Screens.home();
		entry(home, 13);
		assertEquals(GlobalClass.COMPANY_NAME, Screens.alert());
		entry(home, 6);
		assertEquals(home.getString(R.string.updates_message), Screens.alert());
		entry(home, 5);
		// Entry 5 shows a plain dialog whose message sits in android.R.id.message, unlike the
		// CustomAlert read by Screens.alert.
		assertEquals("Placeholder for the AppFlood free app of the day", message(ShadowDialog.getLatestDialog()));
	}

	@Test
	public void animationsToggleBothWays() {
		HomePage home = Screens.home();
		entry(home, 3);
		// The first toggle turns animations off, so the flag read before it was "0".
		assertEquals("1", Common.getFromPref("Disable_Animations_key"));
		assertEquals("Animations disabled", ShadowToast.getTextOfLatestToast());
		entry(home, 3);
		assertEquals("0", Common.getFromPref("Disable_Animations_key"));
	}

	static Dialog interstitial(HomePage home, int probability, int delay) {
		// Resets the recorded dialogs so that a null result means this call showed none.
		ShadowDialog.reset();
		home.showAdMobInterstitials(probability, delay);
		ShadowLooper.idleMainLooper();
		// The first idle runs what the call posted at once; the second moves the clock past delay
		// so that a delayed ad can appear.
		ShadowLooper.idleMainLooper(delay, java.util.concurrent.TimeUnit.MILLISECONDS);
		return ShadowDialog.getLatestDialog();
	}

	static String message(Dialog dialog) {
		return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
	}

	@Test
	public void interstitialShowsAfterDelayOrFallsBackToAppFlood() {
		HomePage home = Screens.home();
		assertEquals("Placeholder for an interstitial ad", message(interstitial(home, 50, 1000)));
		// Probability 50 is expected to give the interstitial and 0 the AppFlood panel dialog, so
		// neither assertion depends on chance.
		assertEquals("Placeholder for an AppFlood panel ad", message(interstitial(home, 0, 1000)));
	}

	@Test
	public void removeAdsUnpaidKeepsAdsAndPaidRemovesThem() {
		HomePage home = Screens.home();
		View banner = home.findViewById(R.id.ad_layout);
		assertEquals(View.VISIBLE, banner.getVisibility());
		entry(home, 0);
		assertEquals("The purchase did not complete", ShadowToast.getTextOfLatestToast());
		assertEquals(View.VISIBLE, banner.getVisibility());
		// An unfinished purchase must leave the stored flag at "0" and the banner visible.
		assertEquals("0", Common.getFromPref(home.getString(R.string.in_app_remove_ads_purchased)));

		InAppBilling.setPaidForTest(true);
		entry(home, 0);
		assertNotEquals("0", Common.getFromPref(home.getString(R.string.in_app_remove_ads_purchased)));
		assertEquals(View.GONE, banner.getVisibility());
		// After buying, no interstitial dialog appears even at probability 50.
		assertNull(interstitial(home, 50, 0));

		HomePage next = Screens.home();
		// A HomePage created after the purchase never fills ad_layout.
		assertEquals(0, ((ViewGroup) next.findViewById(R.id.ad_layout)).getChildCount());
	}

	@Test
	public void lessonRequestFromActionBar() {
		HomePage home = Screens.home();
		// IN_PRACTICE false makes onPrepareOptionsMenu offer Request a Lesson, which the click
		// below must find.
		assertFalse(GlobalClass.IN_PRACTICE);
		shadowOf(home).clickMenuItem(HomePage.MENU_REQUEST_LESSON);
		Intent mail = started(home);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertEquals("English Lessons-I want this lesson in the next update.", mail.getStringExtra(Intent.EXTRA_SUBJECT));
	}
}
