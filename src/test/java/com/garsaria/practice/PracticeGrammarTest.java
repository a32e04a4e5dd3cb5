/*
 * Robolectric tests drive the multiple-choice practice screen through the Screens helper. An
 * answer is given by checking a button in the radio group with id 100 and clicking submit. The
 * tests then check the tallies, show answer, going back, the end alert, and the ShowResult dialog
 * with its summary icons. They also cover the score back on PracticeList, try again, the
 * confirmation on back, the Report mail, and how unreadable question input and an empty score list
 * behave.
 */
package com.garsaria.practice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RadioGroup;

import com.garsaria.adapters.ScoreListAdapter;
import com.garsaria.commons.GlobalClass;
import com.garsaria.dialogs.ShowResult;
import com.garsaria.easyenglish.HomePage;
import com.garsaria.easyenglish.R;
import com.garsaria.easyenglish.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PracticeGrammarTest {

	static PracticeGrammar open(HomePage home, int tile, String file) {
		return (PracticeGrammar) Screens.open(home, tile, file);
	}

	/** Submits the right option (1), a wrong one (2), or none (0). */
	static void answer(PracticeGrammar q, int how) {
		// Option buttons are checked by an id equal to their 1-based number, while the summary
		// test reads option n as child n-1. The wrong pick is 2 when 1 is right and 1 otherwise,
		// so it always differs from the right one, and a value of 0 submits with nothing checked.
		RadioGroup options = (RadioGroup) q.rootView.findViewById(100);
		int right = Integer.parseInt(q.curAnswer);
		if (how == 1) {
			options.check(right);
		} else if (how == 2) {
			options.check(right == 1 ? 2 : 1);
		}
		Screens.click(q.submit);
	}

	@Test
	public void practiceScoresShowsAnswerGoesBackAndCongratulates() {
		HomePage home = Screens.home();
		PracticeGrammar q = open(home, 6, "Tenses Quiz");
		// The title is the file name in upper case, followed by the position out of four
		// questions.
		assertEquals("TENSES QUIZ [1/4]", home.getSupportActionBar().getTitle());
		answer(q, 1);
		answer(q, 2);
		answer(q, 0);
		assertEquals("1 1 1", q.correctCount + " " + q.wrongCount + " " + q.skippedQuestions);

		// After three submissions the fourth question is showing, and prev moves back to the
		// third, so qCount is the 1-based position. The two right answers that follow finish the
		// quiz and bring up the alert.
		Screens.click(q.showAnswer);
		assertEquals("Answer is option : " + q.curAnswer, q.crctWrng.getText().toString());
		String fourth = q.curQuestion;
		Screens.click(q.prevBtn);
		assertFalse(q.curQuestion.equals(fourth));
		assertEquals(3, q.qCount);

		answer(q, 1);
		answer(q, 1);
		assertEquals("All Questions are over in this category.", Screens.alert());
	}

	@Test
	public void testResultIsSavedSummarisedAndTriedAgain() {
		HomePage home = Screens.home();
		PracticeGrammar q = open(home, 7, "Tenses Quiz");
		answer(q, 1);
		answer(q, 2);
		// The skipped question and the label of its right option are read before submitting,
		// because submit moves on to the next question.
		String skipped = q.curQuestion;
		String skippedAnswer = ((android.widget.RadioButton) ((RadioGroup) q.rootView.findViewById(100))
				.getChildAt(Integer.parseInt(q.curAnswer) - 1)).getText().toString();
		answer(q, 0);
		answer(q, 1);

		ShowResult result = (ShowResult) Screens.shown(home);
		View v = result.getView();
		assertEquals("2 1 1 4 50", Screens.result(v));

		Screens.click(v.findViewById(R.id.summaryButton));
		AdapterView<?> rows = Screens.grid(home);
		assertEquals(4, rows.getAdapter().getCount());
		int wrongRows = 0;
		// Each row's icon is identified by its drawable resource id. The wrong icon marks both the
		// wrong answer and the skipped one, which is why two rows carry it.
		for (int i = 0; i < 4; i++) {
			View row = rows.getAdapter().getView(i, null, rows);
			int icon = shadowOf(((ImageView) row.findViewById(R.id.correctImage)).getDrawable()).getCreatedFromResId();
			wrongRows += icon == R.drawable.wrong ? 1 : 0;
			if (Screens.text(row, R.id.sum_ques).equals("Q : " + skipped)) {
				assertEquals("Your Answer : [Skipped]", Screens.text(row, R.id.sumUserAnswer));
				assertEquals("Correct : " + skippedAnswer, Screens.text(row, R.id.sumCorrectAnswer));
				assertEquals(R.drawable.wrong, icon);
			}
		}
		assertEquals(2, wrongRows);

		// Closing the results returns to PracticeList, whose row for the file shows the score and
		// the question count.
		Screens.click(Screens.shown(home).getView().findViewById(R.id.closeResults));
		View list = Screens.grid(home);
		assertTrue(Screens.shown(home) instanceof PracticeList);
		int row = ((PracticeList) Screens.shown(home)).list_data.indexOf("Tenses Quiz");
		View scoreRow = ((AdapterView<?>) list).getAdapter().getView(row, null, (AdapterView<?>) list);
		assertEquals("You scored 50% marks", Screens.text(scoreRow, R.id.txtPer));
		assertEquals("[ 4 ]", Screens.text(scoreRow, R.id.num_q));
	}

	@Test
	public void tryAgainReopensTheSameFile() {
		HomePage home = Screens.home();
		PracticeGrammar q = open(home, 7, "Articles and Pronouns");
		for (int i = 0; i < 4; i++) {
			answer(q, 2);
		}
		Screens.click(Screens.shown(home).getView().findViewById(R.id.try_again));
		PracticeGrammar again = (PracticeGrammar) Screens.shown(home);
		// Try again must build a new PracticeGrammar rather than reuse the old one, on the same
		// Practice/ path and in mode 2.
		assertTrue(again != q);
		assertEquals("Practice/Articles and Pronouns.html", again.selected_folder);
		assertEquals("2", again.Mode);
	}

	@Test
	public void backAsksAndOkLeaves() {
		HomePage home = Screens.home();
		open(home, 6, "Tenses Quiz");
		home.onBackPressed();
		Screens.idle();
		// The first dialog is kept so that the last check can confirm it is no longer showing
		// after OK.
		Dialog ask = ShadowDialog.getLatestDialog();
		Screens.click(ask.findViewById(R.id.Cancel));
		assertTrue(Screens.shown(home) instanceof PracticeGrammar);
		home.onBackPressed();
		Screens.idle();
		Screens.click(ShadowDialog.getLatestDialog().findViewById(R.id.OK));
		assertTrue(Screens.shown(home) instanceof PracticeList);
		assertFalse(ask.isShowing());
	}

	@Test
	public void reportMailsTheQuestionShown() {
		HomePage home = Screens.home();
		PracticeGrammar q = open(home, 6, "Articles and Pronouns");
		// Report is the first menu item while IN_PRACTICE is set. Confirming it starts an activity
		// whose EXTRA_INTENT holds the mail, which carries the current question and a fixed
		// subject.
		assertTrue(GlobalClass.IN_PRACTICE);
		RoboMenu menu = new RoboMenu(home);
		home.onPrepareOptionsMenu(menu);
		assertEquals("Report", menu.getItem(0).getTitle());
		shadowOf(home).clickMenuItem(menu.getItem(0).getItemId());
		AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
		Screens.click(confirm.getButton(AlertDialog.BUTTON_POSITIVE));
		Intent mail = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("Q. " + q.curQuestion));
		assertEquals("This question has wrong answer", mail.getStringExtra(Intent.EXTRA_SUBJECT));
	}

	@Test
	public void unreadableQuestionFilesAndEmptyFoldersGiveNoQuestions() {
		HomePage home = Screens.home();
		PracticeGrammar q = open(home, 6, "Tenses Quiz");
		// Text that is not JSON and null both give an empty list rather than an exception.
		assertEquals(0, q.getQuestions("not json").size());
		assertEquals(0, q.getQuestions(null).size());
		// An adapter over an empty list of names shows no cells, yet it still counts the four
		// questions of a file from its path.
		ScoreListAdapter none = new ScoreListAdapter(home, new java.util.ArrayList<String>(), true, true, "Practice");
		assertEquals(4, none.getNumberOfQuestions("Practice/Articles and Pronouns.html"));
		GridView emptyFolder = new GridView(home);
		emptyFolder.setAdapter(none);
		assertEquals(0, emptyFolder.getCount());
	}
}
