package com.garsaria.easyenglish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void launcherOpensHomeGridAndUpdatesOncePerVersion() {
		Activity home = Start.launch();
		assertTrue(home instanceof HomePage);
		assertEquals(11, ((GridView) home.findViewById(R.id.grid)).getAdapter().getCount());
		Dialog updates = ShadowDialog.getLatestDialog();
		assertTrue(updates.isShowing());
		assertEquals(home.getString(R.string.updates_message), Screens.text(updates.getWindow().getDecorView(), R.id.message));
		Screens.click(updates.findViewById(R.id.inAppOK));
		assertFalse(updates.isShowing());

		ShadowDialog.reset();
		Start.launch();
		assertNull(ShadowDialog.getLatestDialog());
	}
}
