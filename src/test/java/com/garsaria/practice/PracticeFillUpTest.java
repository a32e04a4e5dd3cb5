/*
 * Robolectric tests drive the fill-up practice screen through the Screens helper. Each one opens a
 * tile and file, submits typed answers, and checks the tallies, the end-of-questions alert, the
 * result dialog and its summary grid, the score shown back on PracticeList, and try again. As the
 * assertions show, tile 8 ends with an alert and tile 9 with a ShowResultFillUp dialog.
 */
package com.garsaria.practice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.AdapterView;

import com.garsaria.dialogs.ShowResultFillUp;
import com.garsaria.easyenglish.HomePage;
import com.garsaria.easyenglish.R;
import com.garsaria.easyenglish.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PracticeFillUpTest {

	static PracticeFillUp open(HomePage home, int tile, String file) {
		return (PracticeFillUp) Screens.open(home, tile, file);
	}

	/**
	 * Setting ansEdt and then clicking nextButton is one submission; an empty string is counted as
	 * skipped.
	 */
	static void type(PracticeFillUp q, String answer) {
		q.ansEdt.setText(answer);
		Screens.click(q.nextButton);
	}

	@Test
	public void practiceCountsTypedAnswersShowsAnswerAndGoesBack() {
		HomePage home = Screens.home();
		PracticeFillUp q = open(home, 8, "Verb Forms");
		String first = q.quesTv.getText().toString();
		// The right answer, padded and upper-cased, still ends up as the one correct answer in the
		// tallies, so matching ignores case and outer spaces.
		type(q, "  " + q.curAnswer.toUpperCase() + " ");
		Screens.click(q.prevBtn);
		assertEquals(first, q.quesTv.getText().toString());
		Screens.click(q.showAnswerButton);
		assertEquals(q.curAnswer, q.ansEdt.getText().toString());
		type(q, "wrongword");
		type(q, "");
		// Going back and showing the answer add nothing to the tallies: three submissions leave
		// exactly one correct, one wrong and one skipped.
		assertEquals("1 1 1", q.correctCount + " " + q.wrongCount + " " + q.skippedQuestions);
		assertEquals("All Questions are over in this category.", Screens.alert());
	}

	@Test
	public void testResultIsSavedSummarisedAndTriedAgain() {
		HomePage home = Screens.home();
		PracticeFillUp q = open(home, 9, "Prepositions");
		String right = q.curAnswer;
		type(q, right);
		type(q, "under");
		type(q, "");
		View v = ((ShowResultFillUp) Screens.shown(home)).getView();
		assertEquals("1 1 1 3 33", Screens.result(v));

		Screens.click(v.findViewById(R.id.summaryButton));
		AdapterView<?> rows = Screens.grid(home);
		assertEquals(3, rows.getAdapter().getCount());
		View first = rows.getAdapter().getView(0, null, rows);
		assertEquals("Your Answer : " + right, Screens.text(first, R.id.sumUserAnswer));
		assertEquals("Correct : " + right, Screens.text(first, R.id.sumCorrectAnswer));
		assertEquals("Your Answer : under", Screens.text(rows.getAdapter().getView(1, null, rows), R.id.sumUserAnswer));

		home.getSupportFragmentManager().popBackStackImmediate();
		AdapterView<?> list = Screens.grid(home);
		// The row is found by name in list_data, so the check does not depend on the order of the
		// list.
		int row = ((PracticeList) Screens.shown(home)).list_data.indexOf("Prepositions");
		assertEquals("You scored 50% marks", Screens.text(list.getAdapter().getView(row, null, list), R.id.txtPer));
	}

	@Test
	public void tryAgainReopensTheSameFileInFillUp() {
		HomePage home = Screens.home();
		PracticeFillUp q = open(home, 9, "Verb Forms");
		for (int i = 0; i < 3; i++) {
			type(q, "");
		}
		Screens.click(Screens.shown(home).getView().findViewById(R.id.try_again));
		PracticeFillUp again = (PracticeFillUp) Screens.shown(home);
		// Try again builds the path from the folder, the name and .html, and a question starting
		// with "1. " shows that the quiz restarts from the first question.
		assertEquals("Practice Fill Up/Verb Forms.html", again.selectedFile);
		assertEquals("2", again.Mode);
		assertTrue(again.quesTv.getText().toString().startsWith("1. "));
	}
}
