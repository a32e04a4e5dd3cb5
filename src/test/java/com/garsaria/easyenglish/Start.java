/*
 * Starts the app the way a launcher would and prints the home screen's title, any open dialog's
 * texts and each tile's texts, for reading rather than asserting. launch resolves the launcher
 * activity through the package manager and runs it. It then advances the main looper by two
 * seconds of virtual time and builds whatever activity the launcher activity started. StartTest
 * reuses launch.
 */
package com.garsaria.easyenglish;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.ActionBarActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app as a phone's launcher does and prints what the home screen shows. Not part of
 * the test run: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	/** Launches the manifest's launcher activity, lets Splash's timer run and opens what it starts. */
	static Activity launch() {
		Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		Activity splash = Robolectric.buildActivity(activityClass(launcher), launcher).setup().get();
		// Two seconds of looper time let the launcher activity's delayed start fire; if nothing
		// was started by then, next is null and activityClass throws.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		Intent next = shadowOf(splash).getNextStartedActivity();
		Activity home = Robolectric.buildActivity(activityClass(next), next).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return home;
	}

	@SuppressWarnings("unchecked")
	static Class<? extends Activity> activityClass(Intent intent) {
		try {
			// The component's class name is loaded by reflection; a missing class becomes an
			// IllegalStateException.
			return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	/** The texts of a view tree, in order. */
	static List<String> texts(View view) {
		List<String> out = new ArrayList<String>();
		// Collects non-empty TextView texts depth-first, each parent before its children, in child
		// order.
		if (view instanceof TextView && !TextUtils.isEmpty(((TextView) view).getText())) {
			out.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				out.addAll(texts(((ViewGroup) view).getChildAt(i)));
			}
		}
		return out;
	}

	@Test
	public void start() {
		Activity home = launch();
		System.out.println("Title: " + ((ActionBarActivity) home).getSupportActionBar().getTitle());
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog != null && dialog.isShowing()) {
			System.out.println("Dialog: " + texts(dialog.getWindow().getDecorView()));
		}
		GridView grid = (GridView) home.findViewById(R.id.grid);
		// Each tile view comes from the adapter with no recycled view, so it is inflated fresh and
		// not attached to the grid.
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			System.out.println("Tile " + i + ": " + texts(grid.getAdapter().getView(i, null, grid)));
		}
	}
}
