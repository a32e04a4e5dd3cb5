/*
 * Robolectric tests of the lesson content reached from HomePage: folder tiles and nested lists
 * down to a lesson page, the background search with its result list, the font choice carried into
 * the next lesson, and a walk over all six lesson folders. Lesson pages are read back as the HTML
 * last loaded into the shown fragment's WebView. Searches are driven by real touch events. Because
 * the scan runs off the main thread, the tests wait for it by polling the status text and the
 * enabled state of the search box.
 */
package com.garsaria.easyenglish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.Spinner;

import com.garsaria.commons.Common;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LessonsTest {

	static String page(HomePage home) {
		// Reads the data string of the last loadDataWithBaseURL call, so it sees the page HTML
		// even though nothing is drawn.
		return shadowOf((WebView) Screens.shown(home).getView()).getLastLoadDataWithBaseURL().data;
	}

	@Test
	public void tileOpensNestedFolderAndLesson() {
		HomePage home = Screens.home();
		Screens.tap(Screens.grid(home), 1);
		Screens.tap(Screens.grid(home), "Determiners");
		assertTrue(Screens.shown(home) instanceof SubList);
		Screens.tap(Screens.grid(home), "Definite Articles");
		assertTrue(Screens.shown(home) instanceof ShowData);
		assertEquals("DEFINITE ARTICLES", home.getSupportActionBar().getTitle());
		String page = page(home);
		// Before any font is chosen, the lesson body is wrapped in a white page with size 3 and
		// Times New Roman, ahead of its own h3 heading.
		assertTrue(page, page.startsWith("<body bgcolor='#FFF'><font size='3px' face='Times New Roman' color='#000'><h3>Definite Articles</h3>"));
	}

	/** Types keyword, taps the Search button taps times and waits until its thread has reported. */
	static String search(HomePage home, String keyword, int taps) throws InterruptedException {
		SearchResults search = (SearchResults) Screens.shown(home);
		search.searchText.setText(keyword);
		// Cleared so that finish cannot return the status text of the previous search.
		search.searchingTv.setText("");
		for (int i = 0; i < taps; i++) {
			touch(search.searchBtn);
		}
		return finish(search);
	}

	/** A finger's tap, which a disabled button ignores. */
	static void touch(View button) {
		button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
		button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
		Screens.idle();
	}

	/** Lets the main looper and its frames run, as on a phone, until the search box is free again. */
	static String finish(SearchResults search) throws InterruptedException {
		// Gives up after 2000 rounds, about twenty seconds of real sleep and forty of looper time;
		// the sleep lets the search thread run while the looper delivers what it posted.
		for (int i = 0; i < 2000; i++) {
			String text = search.searchingTv.getText().toString();
			if (!text.equals("") && !text.equals("Searching...") && search.searchText.isEnabled()) {
				return text;
			}
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
		}
		throw new AssertionError("search did not finish");
	}

	static List<String> rows(ListView results) {
		List<String> paths = new ArrayList<String>();
		// Before any search the list has no adapter, which gives an empty list rather than an
		// exception.
		for (int i = 0; results.getAdapter() != null && i < results.getAdapter().getCount(); i++) {
			paths.add((String) results.getAdapter().getItem(i));
		}
		return paths;
	}

	@Test
	public void searchListsLessonsOfSeveralFoldersAndOpensOne() throws InterruptedException {
		HomePage home = Screens.home();
		// Taps the drawer row directly, without opening the drawer, to reach the search screen at
		// entry 1.
		Screens.tap((ListView) home.findViewById(R.id.left_drawer), 1);
		assertEquals("Search Results", search(home, "introduction", 1));
		ListView results = (ListView) Screens.shown(home).getView().findViewById(R.id.search_lv);
		List<String> paths = rows(results);
		assertTrue(paths.toString(), paths.contains("English Tenses/Tenses Introduction.html"));
		assertTrue(paths.toString(), paths.contains("English Grammar/Idioms/Introduction.html"));
		assertEquals("Introduction", Screens.text(results.getAdapter().getView(paths.indexOf("English Grammar/Idioms/Introduction.html"), null, results), R.id.label));

		Screens.tap(results, "English Tenses/Tenses Introduction.html");
		assertTrue(page(home).contains("A tense shows the time of an action"));

		// Coming back from the lesson must show the same result rows as before.
		home.getSupportFragmentManager().popBackStackImmediate();
		ListView again = (ListView) Screens.shown(home).getView().findViewById(R.id.search_lv);
		assertEquals(paths, rows(again));
		// Two taps on the button must still give each letter lesson only once.
		assertEquals("Search Results", search(home, "letter", 2));
		assertEquals(Arrays.asList("Letter Writing/Formal Letters.html", "Letter Writing/Informal Letters.html"), rows(again));
		assertEquals("No Results Found", search(home, "zzz", 1));
		assertEquals(0, again.getCount());
		// A blank keyword must leave the emptied list empty; its status text is not checked.
		search(home, "  ", 1);
		assertEquals(0, again.getCount());
	}

	@Test
	public void leavingDuringTheSearchEndsIt() throws InterruptedException {
		final List<Throwable> thrown = new ArrayList<Throwable>();
		Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
		// A crash on the search thread would not fail the test by itself, so uncaught exceptions
		// are collected here and must be none at the end.
		Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
			public void uncaughtException(Thread t, Throwable e) {
				thrown.add(e);
			}
		});
		HomePage home = Screens.home();
		Screens.tap((ListView) home.findViewById(R.id.left_drawer), 1);
		SearchResults search = (SearchResults) Screens.shown(home);
		search.searchText.setText("tense");
		synchronized (home.getAssets()) { // AssetManager.list waits for it, so the scan outlasts the screen
			touch(search.searchBtn);
			home.onBackPressed();
			Screens.idle();
			// The fragment is detached while the scan is still held up.
			assertTrue(search.getActivity() == null);
		}
		try {
			// Once the lock is released, the scan finishes and its status still reaches the
			// detached fragment's views.
			assertEquals("Search Results", finish(search));
		} finally {
			Thread.setDefaultUncaughtExceptionHandler(before);
		}
		assertEquals("[]", thrown.toString());
	}

	@Test
	public void selectedFontAndSizeShapeTheNextLesson() {
		HomePage home = Screens.home();
		Screens.tap((ListView) home.findViewById(R.id.left_drawer), 2);
		SelectFont select = (SelectFont) Screens.shown(home);
		((Spinner) select.getView().findViewById(R.id.font_spinner)).setSelection(4);
		((Spinner) select.getView().findViewById(R.id.font_name_spinner)).setSelection(2);
		// Spinner position 4 is stored as "5", and the font name at position 2 reaches the page as
		// Courier New.
		Screens.click(select.getView().findViewById(R.id.button_done_font));
		assertFalse(Screens.shown(home) instanceof SelectFont);
		assertEquals("5", Common.getFromPref(home.getString(R.string.fontsize)));

		Screens.tap(Screens.grid(home), 2);
		Screens.tap(Screens.grid(home), "Simple Past Tense");
		// The chosen size and face apply to a lesson opened afterwards from another tile.
		assertTrue(page(home).contains("<font size='5px' face='Courier New' color='#000'>"));
	}

	/** Every entry getFiles lists for the six lesson folders is a lesson or a folder of lessons. */
	@Test
	public void everyListedEntryExistsAndOverlappingNamesTakeTheFirstBranch() throws Exception {
		HomePage home = Screens.home();
		Common common = new Common(home);
		// A folder name in lowercase still yields a listing whose first entry is this lesson.
		assertEquals("Subjects, Verbs and Objects.html", common.getFiles("english grammar")[0]);
		assertEquals("What are Determiners.html", common.getFiles("English Grammar/Determiners")[0]);
		assertEquals("Tenses Introduction.html", common.getFiles("English Tenses")[0]);
		// A one-element array lets each recursive checkFolder call add to one shared count.
		int[] lessons = { 0 };
		for (int tile : new int[] { R.string.parts_of_speech, R.string.english_grammar, R.string.english_tenses,
				R.string.spoken_english, R.string.letter_writing, R.string.english_phonetics }) {
			checkFolder(home, common, home.getString(tile), lessons);
		}
		assertTrue(common.getFiles(home.getString(R.string.spoken_english)).length >= 2);
		assertTrue(lessons[0] > 100);
	}

	static void checkFolder(HomePage home, Common common, String folder, int[] lessons) throws Exception {
		String[] entries = common.getFiles(folder);
		assertTrue(folder, entries.length > 0);
		for (String entry : entries) {
			String path = folder + "/" + entry;
			// Entries ending in .html must be lessons that start with an h3 heading; any other
			// entry is walked as a subfolder, which must itself list at least one entry.
			if (entry.endsWith(".html")) {
				assertTrue(path, common.readFile(path).startsWith("<h3>"));
				lessons[0]++;
			} else {
				checkFolder(home, common, path, lessons);
			}
		}
	}
}
