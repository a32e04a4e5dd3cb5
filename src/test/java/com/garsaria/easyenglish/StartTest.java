/*
 * Checks that launching reaches HomePage with its 11 tiles and shows the updates dialog only until
 * its OK is pressed.
 */
package com.garsaria.easyenglish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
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
		assertEquals(home.getString(R.string.updates_message), Screens.alert());
		Screens.click(ShadowDialog.getLatestDialog().findViewById(R.id.inAppOK));
		assertNull(Screens.alert());

		// With the read flag saved, a second launch must show no dialog at all.
		ShadowDialog.reset();
		Start.launch();
		assertNull(ShadowDialog.getLatestDialog());
	}
}
