package com.garsaria.easyenglish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.ListView;
import android.widget.Spinner;

import com.garsaria.commons.Common;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LessonsTest {

	static String page(HomePage home) {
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
		assertTrue(page, page.startsWith("<body bgcolor='#FFF'><font size='3px' face='Times New Roman' color='#000'><h3>Definite Articles</h3>"));
	}

	/** Types keyword, taps the Search button and waits on the main looper until its thread has reported. */
	static String search(HomePage home, String keyword) throws InterruptedException {
		SearchResults search = (SearchResults) Screens.shown(home);
		search.searchText.setText(keyword);
		search.searchingTv.setText("");
		Screens.click(search.getView().findViewById(R.id.search_btn));
		for (int i = 0; i < 2000; i++) {
			String text = search.searchingTv.getText().toString();
			if ((text.equals("Search Results") || text.equals("No Results Found")) && search.searchText.isEnabled()) {
				return text;
			}
			Thread.sleep(10);
			Screens.idle();
		}
		throw new AssertionError("search did not finish");
	}

	@Test
	public void searchListsLessonsOfSeveralFoldersAndOpensOne() throws InterruptedException {
		HomePage home = Screens.home();
		Screens.tap((ListView) home.findViewById(R.id.left_drawer), 1);
		assertEquals("Search Results", search(home, "introduction"));
		ListView results = (ListView) Screens.shown(home).getView().findViewById(R.id.search_lv);
		List<String> paths = new ArrayList<String>();
		for (int i = 0; i < results.getAdapter().getCount(); i++) {
			paths.add((String) results.getAdapter().getItem(i));
		}
		assertTrue(paths.toString(), paths.contains("English Tenses/Tenses Introduction.html"));
		assertTrue(paths.toString(), paths.contains("English Grammar/Idioms/Introduction.html"));
		assertEquals("Introduction", Screens.text(results.getAdapter().getView(paths.indexOf("English Grammar/Idioms/Introduction.html"), null, results), R.id.label));

		Screens.tap(results, "English Tenses/Tenses Introduction.html");
		assertTrue(page(home).contains("A tense shows the time of an action"));

		home.getSupportFragmentManager().popBackStackImmediate();
		ListView again = (ListView) Screens.shown(home).getView().findViewById(R.id.search_lv);
		Object adapter = again.getAdapter();
		assertEquals("No Results Found", search(home, "  "));
		assertSame(adapter, again.getAdapter());
	}

	@Test
	public void selectedFontAndSizeShapeTheNextLesson() {
		HomePage home = Screens.home();
		Screens.tap((ListView) home.findViewById(R.id.left_drawer), 2);
		SelectFont select = (SelectFont) Screens.shown(home);
		((Spinner) select.getView().findViewById(R.id.font_spinner)).setSelection(4);
		((Spinner) select.getView().findViewById(R.id.font_name_spinner)).setSelection(2);
		Screens.click(select.getView().findViewById(R.id.button_done_font));
		assertFalse(Screens.shown(home) instanceof SelectFont);
		assertEquals("5", Common.getFromPref(home.getString(R.string.fontsize)));

		Screens.tap(Screens.grid(home), 2);
		Screens.tap(Screens.grid(home), "Simple Past Tense");
		assertTrue(page(home).contains("<font size='5px' face='Courier New' color='#000'>"));
	}

	/** Every entry getFiles lists for the six lesson folders is a lesson or a folder of lessons. */
	@Test
	public void everyListedEntryExistsAndOverlappingNamesTakeTheFirstBranch() throws Exception {
		HomePage home = Screens.home();
		Common common = new Common(home);
		assertEquals("Subjects, Verbs and Objects.html", common.getFiles("english grammar")[0]);
		assertEquals("What are Determiners.html", common.getFiles("English Grammar/Determiners")[0]);
		assertEquals("Tenses Introduction.html", common.getFiles("English Tenses")[0]);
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
			if (entry.endsWith(".html")) {
				assertTrue(path, common.readFile(path).startsWith("<h3>"));
				lessons[0]++;
			} else {
				checkFolder(home, common, path, lessons);
			}
		}
	}
}
