/*
 * Hosts every screen of the app in content_frame and routes slider menu taps, action bar items and
 * Back to them. onCreate sets up the ads, the drawer and the first HomeFrag, and
 * common.showUpdates runs on each creation. The ad object then follows the activity's resume,
 * pause and destroy. Common.ifRemoveAdsPurchased is checked before a banner or an interstitial is
 * started. GlobalClass.IN_PRACTICE decides which single options menu item appears.
 */
package com.garsaria.easyenglish;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.android.vending.billing.InAppBilling;
import com.garsaria.adapters.HomeAdapter;
import com.garsaria.commons.Common;
import com.garsaria.commons.GlobalClass;
import com.garsaria.dialogs.CustomAlert;
import com.garsaria.practice.PracticeFillUp;
import com.garsaria.practice.PracticeGrammar;
import com.garsaria.silderMenu.SliderMenu;
import com.valnera.ad.GoogleAd;

/**
 * The main screen: content_frame holds the screens, the slider menu opens from the action bar's
 * home button, and a banner ad shows at the bottom unless remove-ads was bought.
 */
public class HomePage extends ActionBarActivity {
	/**
	 * Item ids for the options menu; only one of the two is added at a time.
	 */
	static final int MENU_REPORT = 1, MENU_REQUEST_LESSON = 2;
	Common common;
	GoogleAd googleAd;
	DrawerLayout drawerLayout;
	ListView drawerList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home);
		common = new Common(this);
		googleAd = new GoogleAd(this);
		googleAd.initAppFloodKeys(getString(R.string.appflood_app_key), getString(R.string.appflood_secret_key));
		// The banner is set up only when remove-ads has not been bought; otherwise ad_layout is
		// left as inflated.
		if (!common.ifRemoveAdsPurchased()) {
			googleAd.initBannerAd(findViewById(R.id.ad_layout), getString(R.string.admob_banner_id));
		}

		drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		drawerList = (ListView) findViewById(R.id.left_drawer);
		// The slider menu uses the same HomeAdapter as the grid, with images shown; its entry
		// order fixes the positions that onMenuEntry switches on.
		drawerList.setAdapter(new HomeAdapter(this, new SliderMenu(this).getDatSource(), true));
		drawerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				drawerLayout.closeDrawer(drawerList);
				onMenuEntry(position);
			}
		});
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		// On recreation the fragment manager restores content_frame itself, so replacing it again
		// would discard the restored screen.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, new HomeFrag()).commit();
		}
		common.showUpdates();
	}

	/**
	 * Acts on a slider menu entry, by its position in SliderMenu.getDatSource().
	 */
	void onMenuEntry(int position) {
		// The cases must stay in step with the order of SliderMenu.getDatSource(); any position
		// past 13 opens the browser URL.
		switch (position) {
		case 0:
			// The remove-ads preference is written and the banner removed only when purchase
			// returns true; on false nothing is saved.
			if (InAppBilling.purchase(this, getString(R.string.in_app_remove_ads_purchased))) {
				common.saveToPreferences(getString(R.string.in_app_remove_ads_purchased), "1");
				googleAd.removeAdmobBannerAd();
				Toast.makeText(this, "Ads removed", Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(this, "The purchase did not complete", Toast.LENGTH_SHORT).show();
			}
			break;
		case 1:
			Common.addFragment(this, new SearchResults(), new Bundle(), null);
			break;
		case 2:
			Common.addFragment(this, new SelectFont(), new Bundle(), null);
			break;
		case 3:
			// Flips the stored flag: "0" becomes "1", and any other value, "1" included, becomes
			// "0".
			String disabled = Common.getFromPref("Disable_Animations_key").equals("0") ? "1" : "0";
			common.saveToPreferences("Disable_Animations_key", disabled);
			Toast.makeText(this, disabled.equals("1") ? "Animations disabled" : "Animations enabled",
					Toast.LENGTH_SHORT).show();
			break;
		case 4:
			common.showApps();
			break;
		case 5:
			googleAd.showAppFloodFullScreen();
			break;
		case 6:
			common.showUpdateDialog();
			break;
		case 7:
			common.sendMail(1);
			break;
		case 8:
			common.rateUs();
			break;
		case 9:
			common.sendMail(0);
			break;
		case 10:
			common.openUrl(getString(R.string.facebook_url));
			break;
		case 11:
			common.openUrl(getString(R.string.google_plus_url));
			break;
		case 12:
			common.openUrl(getString(R.string.blogger_url));
			break;
		case 13:
			new CustomAlert(this, getString(R.string.about_us), GlobalClass.COMPANY_NAME, "OK").show();
			break;
		default:
			common.openUrl(getString(R.string.browser_url));
		}
	}

	/**
	 * Shows an interstitial after delay milliseconds, with a chance of probability out of 50,
	 * unless remove-ads was bought.
	 */
	public void showAdMobInterstitials(int probability, int delay) {
		if (!common.ifRemoveAdsPurchased()) {
			googleAd.initInterstitialsAd(getString(R.string.admob_interstitial_id), probability, delay);
		}
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// The menu is rebuilt from scratch each time it is prepared, so a change of IN_PRACTICE
		// never leaves both items in it.
		menu.clear();
		if (GlobalClass.IN_PRACTICE) {
			menu.add(Menu.NONE, MENU_REPORT, Menu.NONE, "Report");
		} else {
			menu.add(Menu.NONE, MENU_REQUEST_LESSON, Menu.NONE, "Request a Lesson");
		}
		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// A Report tap reaches Confirm only when the fragment tagged PRAC_FRAG is a
		// PracticeGrammar or a PracticeFillUp; otherwise it falls through to the superclass, whose
		// result is returned.
		Fragment practice = getSupportFragmentManager().findFragmentByTag("PRAC_FRAG");
		if (item.getItemId() == android.R.id.home) {
			drawerLayout.openDrawer(drawerList);
		} else if (item.getItemId() == MENU_REPORT && practice instanceof PracticeGrammar) {
			((PracticeGrammar) practice).Confirm(this);
		} else if (item.getItemId() == MENU_REPORT && practice instanceof PracticeFillUp) {
			((PracticeFillUp) practice).Confirm(this);
		} else if (item.getItemId() == MENU_REQUEST_LESSON) {
			common.sendMail(2);
		} else {
			return super.onOptionsItemSelected(item);
		}
		return true;
	}

	@Override
	public void onBackPressed() {
		// Only a PracticeGrammar in content_frame intercepts Back, through confirmLeave; every
		// other screen gets the default back-stack pop or finish.
		Fragment shown = getSupportFragmentManager().findFragmentById(R.id.content_frame);
		if (shown instanceof PracticeGrammar) {
			((PracticeGrammar) shown).confirmLeave();
		} else {
			super.onBackPressed();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		googleAd.onAdResume();
	}

	@Override
	protected void onPause() {
		// The ads are paused and destroyed before the superclass call, and resumed after it.
		googleAd.onAdPause();
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		googleAd.onAdDestroy();
		super.onDestroy();
	}
}
