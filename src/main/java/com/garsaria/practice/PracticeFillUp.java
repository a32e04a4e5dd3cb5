/*
 * Runs one fill-in-the-blank practice session loaded from a JSON asset. setObjects parses the file
 * into qObjs, generateRand shuffles their indices into list, and setQuestion walks that order one
 * question per Next press. Before moving on, checkAnswer compares the typed text, updates the
 * right, wrong and skipped counters shown in animated TextSwitchers, and appends a Question to pQ.
 * The count field links these steps: it is the number of questions shown so far and also the next
 * position to read in list. In mode "2" the Previous and Show Answer buttons are hidden, and when
 * the questions run out a score is saved and a results fragment receives pQ.
 */
package com.garsaria.practice;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewSwitcher.ViewFactory;

import com.garsaria.commons.Common;
import com.garsaria.commons.GlobalClass;
import com.garsaria.dialogs.ShowResultFillUp;
import com.garsaria.dialogs.Utils;
import com.garsaria.easyenglish.HomePage;
import com.garsaria.easyenglish.R;
import com.garsaria.objects.Question;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PracticeFillUp extends Fragment implements ViewFactory {

	TextView quesTv;
	TextView mainHeadingTv;
	Button nextButton;
	Button prevBtn;
	Button showAnswerButton;
	EditText ansEdt;
	/**
	 * Shuffled indices into qObjs; position i in this list holds the question shown as number i +
	 * 1.
	 */
	ArrayList<Integer> list = null;
	/**
	 * Number of questions shown so far, so the one on screen is qObjs.get(list.get(count - 1)).
	 */
	int count = 0;
	/**
	 * "1" unless the "Mode" argument says otherwise; "2" hides Previous and Show Answer and ends
	 * the session with a saved score and the results screen.
	 */
	String Mode = "1";
	String curAnswer;
	ArrayList<Question> qObjs = null;
	/**
	 * One entry per answered or skipped question, in the order they were checked; passed to the
	 * results screen in mode "2".
	 */
	ArrayList<Question> pQ = new ArrayList<Question>();
	Common com = null;
	String enteredAnswer;
	int correctCount = 0;
	int wrongCount = 0;
	int skippedQuestions = 0;
	TextSwitcher tvCrctScore;
	TextSwitcher tvWrongScore;
	TextSwitcher tvSkippedScore;
	TextView tvCrct;
	TextView tvWrong;
	TextView tvSkipped;
	String selectedFile = null;

	@Override
	public View makeView() {
		TextView t = new TextView(getActivity());
		t.setGravity(Gravity.CENTER);
		t.setTextColor(Color.RED);
		Common.setFont(getActivity(), t, 20);
		t.setTextSize(20);
		return t;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Every counter and list is reset here, so a view that is rebuilt for the same fragment
		// instance starts a fresh run.
		pQ = new ArrayList<Question>();
		count = 0;
		correctCount = 0;
		wrongCount = 0;
		skippedQuestions = 0;
		qObjs = null;
		// Stays true while this fragment exists; onDestroy sets it back to false.
		GlobalClass.IN_PRACTICE = true;
		View rootView = inflater.inflate(R.layout.practice_fill_up, container,
				false);
		((HomePage) getActivity()).showAdMobInterstitials(45, 10000);
		com = new Common(getActivity());
		mainHeadingTv = (TextView) rootView
				.findViewById(R.id.main_head_quest_tv);
		quesTv = (TextView) rootView.findViewById(R.id.quest_tv);
		ansEdt = (EditText) rootView.findViewById(R.id.ans_edt);
		prevBtn = (Button) rootView.findViewById(R.id.prevButton);
		nextButton = (Button) rootView.findViewById(R.id.button_next);

		showAnswerButton = (Button) rootView
				.findViewById(R.id.button_showanswer);

		tvCrct = (TextView) rootView.findViewById(R.id.textView_correct);
		tvCrctScore = (TextSwitcher) rootView
				.findViewById(R.id.textView_correct_score);
		tvWrong = (TextView) rootView.findViewById(R.id.textView_wrong);
		tvWrongScore = (TextSwitcher) rootView
				.findViewById(R.id.textView_wrong_score);
		tvSkipped = (TextView) rootView.findViewById(R.id.textView_skipped);
		tvSkippedScore = (TextSwitcher) rootView
				.findViewById(R.id.textView_skipped_score);
		// Font ans textview
		Common.setFont(getActivity(), nextButton, 20);
		Common.setFont(getActivity(), showAnswerButton, 20);
		Common.setFont(getActivity(), tvCrct, 20);
		Common.setFont(getActivity(), tvWrong, 20);
		Common.setFont(getActivity(), tvSkipped, 20);
		// Set Switchers
		setSwitcherAnimation(tvCrctScore);
		setSwitcherAnimation(tvWrongScore);
		setSwitcherAnimation(tvSkippedScore);
		tvCrctScore.setText(String.valueOf(0));
		tvWrongScore.setText(String.valueOf(0));
		tvSkippedScore.setText(String.valueOf(0));

		// Listeners
		nextButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// In mode "1" the next question appears only when checkAnswer returns true; in any
				// other mode it appears regardless of the result.
				if (Mode.equalsIgnoreCase("1")) {
					if (checkAnswer()) {
						setQuestion();
					}
				} else {
					checkAnswer();
					setQuestion();
				}
			}
		});
		prevBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				goToPrevQuestion();
			}
		});
		showAnswerButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Puts the expected answer into the input box; the next Next press checks that
				// text the normal way, so it still counts toward the scores.
				ansEdt.setText(curAnswer);
			}
		});
		// Setting Font to TextViews
		Common.setFont(getActivity(), mainHeadingTv, 20);
		Common.setFont(getActivity(), quesTv, 20);
		Common.setFont(getActivity(), ansEdt, 20);
		Common.setFont(getActivity(), nextButton, 20);
		Common.setFont(getActivity(), showAnswerButton, 20);

		// "folder_name" holds an asset path to the JSON file; for example, "x/Tenses.html" gives
		// the title "Tenses".
		Bundle b = getArguments(); // getting folder name
		if (b.getString("folder_name") != null) {
			selectedFile = b.getString("folder_name");
			setObjects(selectedFile);
			// Setting Practice Filename as Main Heading
			String[] arr = selectedFile.split("/");
			Common.setTitle(getActivity(),
					arr[(arr.length - 1)].replace(".html", ""));
		}
		// Read after loading; if the argument is missing, Mode keeps its default of "1".
		String param = getArguments().getString("Mode");
		if (param != null) {
			Mode = param;
		}
		if (Mode.equalsIgnoreCase("2")) {
			showAnswerButton.setVisibility(View.GONE);
			prevBtn.setVisibility(View.GONE);
		}
		// The shuffle needs qObjs filled by setObjects, and setQuestion needs list, so this order
		// is required.
		generateRand();
		setQuestion();
		return rootView;
	}

	void setSwitcherAnimation(TextSwitcher mSwitcher) {
		mSwitcher.setFactory(this);
		Animation in = AnimationUtils.loadAnimation(getActivity(),
				android.R.anim.slide_in_left);
		Animation out = AnimationUtils.loadAnimation(getActivity(),
				android.R.anim.slide_out_right);
		mSwitcher.setInAnimation(in);
		mSwitcher.setOutAnimation(out);
	}

	protected void goToPrevQuestion() {
		if (!Mode.equalsIgnoreCase("2")) {
			// Needs at least two questions shown. With count 3, the decrement reads list.get(1),
			// the second question, labels it "2.", and restores count to 3. Next then moves to the
			// question after the latest one.
			if (count > 1) {
				count--;
				Question q = qObjs.get(list.get(count - 1));
				count++;
				mainHeadingTv.setText(q.getMainHeading());
				GlobalClass.Q_TITLE = q.getMainHeading().trim();
				quesTv.setText((count - 1) + ". "
						+ q.getQuestion());
				curAnswer = q.getAnswer();
			}
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		GlobalClass.IN_PRACTICE = false;
	}

	/**
	 * The dialog cannot be cancelled, so only its two buttons close it; OK passes the current
	 * question's text to Common.shareQuestion.
	 */
	public void Confirm(Context context) {

		AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
		dialog.setTitle("Send Report");
		dialog.setMessage("You are about to report this question as error. Please confirm this before sending. This helps us to fix it in the coming updates.");
		dialog.setCancelable(false);
		dialog.setButton(DialogInterface.BUTTON_POSITIVE, "Ok",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int buttonId) {
						Common com = new Common(getActivity());
						com.shareQuestion(makeQuestionHTML());
					}
				});
		dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int buttonId) {
						dialog.dismiss();
					}
				});
		dialog.setIcon(android.R.drawable.ic_dialog_alert);
		dialog.show();
	}

	/**
	 * Builds plain text rather than markup: the heading, a blank line, "Q. " plus the question,
	 * then "Answer : " plus the answer. It reads the entry at count - 1, so at least one question
	 * must have been shown.
	 */
	public String makeQuestionHTML() {
		String que = "";
		Question q = qObjs.get(list.get(count - 1));
		que += q.getMainHeading().trim() + "\n" + "\n" + "Q. "
				+ q.getQuestion().trim() + "\n";
		que += "Answer : " + q.getAnswer();
		return que;
	}

	void setQuestion() {
		ansEdt.setText(null);
		// While count is below the question total, it shows list.get(count), numbers it from 1 and
		// advances count.
		if (qObjs.size() > count) {
			Question q = qObjs.get(list.get(count));
			count++;
			mainHeadingTv.setText(q.getMainHeading());
			GlobalClass.Q_TITLE = q.getMainHeading().trim();
			quesTv.setText(count + ". " + q.getQuestion());
			curAnswer = q.getAnswer();
		} else {
			// Here the Practice Test questions are over
			if (Mode.equalsIgnoreCase("2")) {
				String[] p = selectedFile.split("/");
				// Skipped questions are left out of the percentage: 6 right and 2 wrong give 6 / 8
				// * 100 = 75.0. If every question was skipped, 0f / 0 gives NaN, which is saved as
				// "NaN" and passed on as 0.
				float totalPer = (float) correctCount
						/ (correctCount + wrongCount) * 100;
				// Saved under the file name without ".html", as the text form of the float.
				com.saveToPreferences(p[(p.length - 1)].replace(".html", ""),
						String.valueOf(totalPer));
				getActivity().getSupportFragmentManager().popBackStack();
				Fragment fragment = new ShowResultFillUp();
				Bundle args = new Bundle();
				args.putInt("Correct", correctCount);
				args.putInt("Wrong", wrongCount);
				args.putInt("Mode", Integer.parseInt(Mode));
				args.putInt("Total_Score", (int) totalPer);
				args.putString("Folder_name", selectedFile);
				// Holds every answered question: right, wrong and skipped.
				args.putParcelableArrayList("Result_Object", pQ);
				Common.addFragment(getActivity(), fragment, args,
						"SHOW_RESULTS");
			} else {
				Utils.showAlert(getActivity(), "Congrats",
						"All Questions are over in this category.", true);
			}
		}
	}

	void setSummary(String curQuestion, String curUserAnswer,
			String curAnswerText, Boolean correct) {
		// The heading comes from the on-screen TextView, so this must run before setQuestion
		// replaces it.
		pQ.add(new Question(mainHeadingTv.getText().toString().trim(),
				curQuestion, curUserAnswer, curAnswerText, correct));
	}

	/**
	 * Compares the typed text with curAnswer, ignoring case and outer spaces. Empty input counts
	 * as skipped. Every answer, right, wrong or skipped, is recorded in pQ. Every path returns true.
	 */
	Boolean checkAnswer() {
		Boolean correct = false;
		if (ansEdt.getText().toString().trim().length() > 0)// Checking for empty
		// string
		{
			if (ansEdt.getText().toString().trim().equalsIgnoreCase(curAnswer)) {
				correctCount++;
				tvCrctScore.setText(String.valueOf(correctCount));
				correct = true;
			} else {
				wrongCount++;
				tvWrongScore.setText(String.valueOf(wrongCount));
				correct = false;
			}
			// setQuestion has already advanced count, so count - 1 points at the question
			// currently on screen.
			Question q = qObjs.get(list.get(count - 1));
			setSummary(q.getQuestion(), ansEdt.getText().toString().trim(),
					q.getAnswer(), correct);
		} else { // if nothing was entered
			skippedQuestions++;
			tvSkippedScore.setText(String.valueOf(skippedQuestions));
			Question q = qObjs.get(list.get(count - 1));
			// A skipped entry stores "[Skipped]" as the user answer and false as its flag.
			setSummary(q.getQuestion(), "[Skipped]", q.getAnswer(), correct);
		}
		return true;
	}

	public void showCorrectOrWrongToast(String status) {
		// Build.VERSION.SDK is the API level as a string; below 10 a toast is shown, and otherwise
		// the message appears as an error on the input field.
		if (Integer.parseInt(Build.VERSION.SDK) < 10) {
			showToast(status);
		} else {
			ansEdt.setError(status);
		}
	}

	/**
	 * Builds the indices 0 to n - 1 in random order, so each question appears once per run; three
	 * questions might give [2, 0, 1].
	 */
	void generateRand() {
		list = new ArrayList<Integer>();
		for (int i = 0; i < qObjs.size(); i++) {
			list.add(i);
		}
		Collections.shuffle(list);

	}

	void showToast(String text) {
		Toast.makeText(getActivity(), text, Toast.LENGTH_SHORT).show();
	}

	String getJSON(String file_name) {
		String text = null;
		try {
			// Sizes the buffer from available() and fills it with a single read, decoding with the
			// platform default charset. Returns null if the file cannot be opened or read.
			InputStream is = getActivity().getAssets().open(file_name);
			int size = is.available();
			byte[] buffer = new byte[size];
			is.read(buffer);
			is.close();
			text = new String(buffer);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return text;
	}

	/**
	 * Expects an array of objects, each with a "Mainhd" heading and a "Sub" list of objects
	 * holding "quetn" and "Answr". "Sub" is turned into text and parsed again, so either a nested
	 * array or a string containing one is accepted. On a JSONException, parsing stops and the
	 * questions read so far are kept.
	 */
	void setObjects(String selectedFile) {
		qObjs = new ArrayList<Question>();
		try {
			JSONArray jArray = new JSONArray(getJSON(selectedFile));
			for (int o = 0; o < jArray.length(); o++) {
				JSONObject json_data2 = jArray.getJSONObject(o);
				String mainHeading = json_data2.getString("Mainhd");
				JSONArray subQ = new JSONArray(json_data2.get("Sub").toString()
						.trim());
				for (int t = 0; t < subQ.length(); t++) {
					JSONObject obj = subQ.getJSONObject(t);
					String que = obj.getString("quetn");
					String ans = obj.getString("Answr");
					Question q = new Question();
					q.set(mainHeading, que, ans);
					qObjs.add(q);
				}
			}
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
	}
}
