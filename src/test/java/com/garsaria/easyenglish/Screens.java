package com.garsaria.easyenglish;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Test helper: drives HomePage as a user would. */
public class Screens {

	/** HomePage started, with the first start's Updates dialog closed through its OK. */
	public static HomePage home() {
		HomePage home = Robolectric.buildActivity(HomePage.class).setup().get();
		idle();
		Dialog updates = ShadowDialog.getLatestDialog();
		if (updates != null && updates.isShowing()) {
			click(updates.findViewById(R.id.inAppOK));
		}
		return home;
	}

	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	public static void click(View view) {
		view.performClick();
		idle();
	}

	/** Taps the row at position of a list or grid. */
	public static void tap(AdapterView<?> list, int position) {
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
		idle();
	}

	/** Taps the row whose item reads label. */
	public static void tap(AdapterView<?> list, String label) {
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			if (label.equals(String.valueOf(list.getAdapter().getItem(i)))) {
				tap(list, i);
				return;
			}
		}
		throw new AssertionError("no row " + label);
	}

	/** The screen in content_frame. */
	public static Fragment shown(HomePage home) {
		return home.getSupportFragmentManager().findFragmentById(R.id.content_frame);
	}

	/** Opens a practice or test file from a home tile. */
	public static Fragment open(HomePage home, int tile, String file) {
		tap(grid(home), tile);
		tap(grid(home), file);
		return shown(home);
	}

	/** A result screen's correct, wrong, skipped, total and percent. */
	public static String result(View v) {
		return text(v, R.id.correct_tv) + " " + text(v, R.id.wrong_tv) + " " + text(v, R.id.skipped_tv2) + " "
				+ text(v, R.id.total_tv2) + " " + text(v, R.id.per_tv2);
	}

	/** The message of the dialog showing (a CustomAlert's or the Updates'), or null. */
	public static String alert() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		return dialog != null && dialog.isShowing() ? text(dialog.getWindow().getDecorView(), R.id.message) : null;
	}

	public static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	/** The grid or list of the screen shown. */
	@SuppressWarnings("unchecked")
	public static AdapterView<?> grid(HomePage home) {
		return (AdapterView<?>) shown(home).getView().findViewById(R.id.grid);
	}
}
