/*
 * Runs a multiple-choice quiz. onCreateView reads the JSON asset named by the "folder_name"
 * argument and flattens every heading's sub-questions into QuestionObjects. It shuffles their
 * indices into list and shows the first one. Each submit goes through checkAnswer, which scores
 * the checked radio button against the stored answer number, records a PQuestion and calls
 * getNextQuestion; that redraws heading, question and options for list position qCount and then
 * advances qCount. Mode "1" turns on practice features such as going back and revealing the
 * answer. Outside practice mode the quiz ends by saving a percentage and opening ShowResult.
 */
package com.garsaria.practice;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.demo.technoparkshop.dialogs.ConfirmationDialog;
import com.garsaria.commons.Common;
import com.garsaria.commons.GlobalClass;
import com.garsaria.dialogs.ShowResult;
import com.garsaria.dialogs.Utils;
import com.garsaria.easyenglish.HomePage;
import com.garsaria.easyenglish.R;
import com.garsaria.interfaces.MyConfirmationOnClickListener;
import com.garsaria.objects.PQuestion;
import com.garsaria.objects.QuestionObject;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class PracticeGrammar extends Fragment implements ViewSwitcher.ViewFactory {
	Common commonHelper;
	LinearLayout mainqLinear = null, qLinear;
	ArrayList<QuestionObject> allObjects = null;
	/**
	 * One summary entry per submitted question, handed to ShowResult when a test ends.
	 */
	ArrayList<PQuestion> pQ = new ArrayList<PQuestion>();

	/**
	 * Shuffled indices into allObjects; position k holds the question shown as number k + 1.
	 */
	List<Integer> list;
	View rootView;
	/**
	 * Count of questions shown so far, so the one on screen is allObjects.get(list.get(qCount -
	 * 1)).
	 */
	int qCount = 0;
	String curAnswer = "", curQuestion = "", curAnswerText = "",
			selected_button = "", selected_folder = "", Mode = "";
	Boolean practiceMode = false;
	int correctCount = 0, wrongCount = 0, skippedQuestions = 0;
	Button submit, prevBtn, showAnswer;
	Bundle extraBundle;
	MyConfirmationOnClickListener myListener;
	ConfirmationDialog confirm;
	TextView tvCrct, tvWrong, tvSkipped;
	TextSwitcher tvCrctScore, tvWrongScore, tvSkippedScore;
	ImageView shareQuestion;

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
		// Resets the counters, answer strings and summary list so a newly created view starts a
		// fresh quiz instead of continuing old values.
		correctCount = 0;
		wrongCount = 0;
		skippedQuestions = 0;
		pQ = new ArrayList<PQuestion>();
		curAnswer = "";
		curQuestion = "";
		curAnswerText = "";
		selected_button = "";
		selected_folder = "";
		Mode = "";
		practiceMode = false;
		GlobalClass.IN_PRACTICE = true;

		rootView = inflater.inflate(R.layout.practise, container, false);

		((HomePage) getActivity()).showAdMobInterstitials(45, 10000);

		commonHelper = new Common(getActivity());
		// Must run after rootView is inflated, because it looks up crctWrng there; the show-answer
		// listener and checkAnswer both use that view.
		hideStatus();
		final String param = getArguments().getString("folder_name");
		if (param != null) {
			selected_folder = param;
		}

		mainqLinear = (LinearLayout) rootView.findViewById(R.id.mainqLinear);
		qLinear = (LinearLayout) rootView.findViewById(R.id.qLinear);
		submit = (Button) rootView.findViewById(R.id.submitButton);
		prevBtn = (Button) rootView.findViewById(R.id.prevButton);
		showAnswer = (Button) rootView.findViewById(R.id.showAnswrBtn);

		tvCrct = (TextView) rootView.findViewById(R.id.textView_correct);
		tvCrctScore = (TextSwitcher) rootView
				.findViewById(R.id.textView_correct_score);
		tvWrong = (TextView) rootView.findViewById(R.id.textView_wrong);
		tvWrongScore = (TextSwitcher) rootView
				.findViewById(R.id.textView_wrong_score);
		tvSkipped = (TextView) rootView.findViewById(R.id.textView_skipped);
		tvSkippedScore = (TextSwitcher) rootView
				.findViewById(R.id.textView_skipped_score);

		Common.setFont(getActivity(), submit, 20);
		Common.setFont(getActivity(), showAnswer, 20);
		Common.setFont(getActivity(), tvCrct, 20);
		Common.setFont(getActivity(), tvWrong, 20);
		Common.setFont(getActivity(), tvSkipped, 20);

		setSwitcherAnimation(tvCrctScore);
		setSwitcherAnimation(tvWrongScore);
		setSwitcherAnimation(tvSkippedScore);

		tvCrctScore.setText(String.valueOf(0));
		tvWrongScore.setText(String.valueOf(0));
		tvSkippedScore.setText(String.valueOf(0));

		submit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				checkAnswer();
			}
		});
		prevBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				goToPrevQuestion();
			}
		});

		final String file_name = selected_folder;
		// getQuestions catches any parse failure and returns what it has gathered, so an
		// unreadable asset or bad JSON gives a short or empty question list rather than a crash
		// here.
		allObjects = getQuestions(getJSON(file_name));

		// generateRand must come before getNextQuestion, which reads list.get(qCount); for a new
		// fragment qCount is 0, so this shows the first shuffled question and sets qCount to 1.
		generateRand();
		getNextQuestion();

		// Backs the dialog from confirmLeave: OK pops this quiz off the back stack, Cancel only
		// closes the dialog.
		myListener = new MyConfirmationOnClickListener() {
			@Override
			public void onOKButtonClick() {
				if (confirm.isShowing()) {
					confirm.dismiss();
				}
				getActivity().getSupportFragmentManager().popBackStack();
			}

			@Override
			public void onCancelButtonClick() {
				confirm.dismiss();
			}

		};
		// setTitle hides this button outside practice mode; the banner shows the answer's option
		// number and showStatus hides it again after two seconds.
		showAnswer.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				crctWrng.setBackgroundColor(Color.GREEN);
				showStatus("Answer is option : " + curAnswer);
			}
		});

		return rootView;
	}

	/**
	 * Gives the switcher this fragment as its view factory plus slide-in and slide-out animations,
	 * so each new count slides in from the left.
	 */
	void setSwitcherAnimation(TextSwitcher mSwitcher) {
		mSwitcher.setFactory(this);
		Animation in = AnimationUtils.loadAnimation(getActivity(),
				android.R.anim.slide_in_left);
		Animation out = AnimationUtils.loadAnimation(getActivity(),
				android.R.anim.slide_out_right);
		mSwitcher.setInAnimation(in);
		mSwitcher.setOutAnimation(out);
	}

	/**
	 * Works only in practice mode, and qCount > 1 ensures an earlier question exists. After
	 * qCount--, the target sits at list index qCount - 1; from qCount 3 it redraws question 2 from
	 * index 1. Scores and pQ stay as they are, and the next submit moves on to question 3 again.
	 */
	protected void goToPrevQuestion() {
		if (practiceMode && qCount > 1) {
			qCount--;
			qLinear.removeAllViews();
			QuestionObject q = allObjects.get(list.get(qCount - 1));
			mainqLinear.removeAllViews();
			mainqLinear.addView(setMainHeading(q.getMain().trim()));
			qLinear.addView(setQuestion(qCount + ". " + q.getSubquestion()
					.trim()));
			GlobalClass.Q_TITLE = q.getMain().trim();
			curQuestion = q.getSubquestion().trim();
			qLinear.addView(setOptions(q.getOption()));
			curAnswer = q.getAnswer();
		}
	}

	/**
	 * Strips the folder path and ".html" from the file name and appends the position, e.g.
	 * "a/Tenses.html" with qCount 0 and 12 questions gives "Tenses [1/12]". It runs before qCount
	 * is increased, so qCount + 1 is the number about to be shown. Mode is read again on every
	 * call.
	 */
	void setTitle() {
		String t = selected_folder.substring(
				selected_folder.lastIndexOf("/") + 1,
				selected_folder.length()).replace(".html", "");
		String qRem = (qCount + 1) + File.separator + allObjects.size();
		Mode = getArguments().getString("Mode");
		if (Mode != null) {
			if (Mode.equalsIgnoreCase("1")) {
				practiceMode = true;
				GlobalClass.IN_PRACTICE = true;
				getActivity().supportInvalidateOptionsMenu();
			} else {
				showAnswer.setVisibility(View.GONE);
				prevBtn.setVisibility(View.GONE);
				GlobalClass.IN_PRACTICE = false;
			}
			Common.setTitle(getActivity(), t + " [" + qRem + "]");
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Clears the global flag raised in onCreateView and setTitle once this screen is gone.
		GlobalClass.IN_PRACTICE = false;
	}

	/**
	 * Holds 0..size-1 in random order, so each question appears once; the list is empty when
	 * allObjects is empty.
	 */
	void generateRand() {
		list = new ArrayList<Integer>();
		for (int i = 0; i < allObjects.size(); i++) {
			list.add(i);
		}
		Collections.shuffle(list);
	}

	/**
	 * Asks before leaving the questions: OK pops this screen, Cancel stays.
	 */
	public void confirmLeave() {
		confirm = new ConfirmationDialog(getActivity(), "Leave", "Do you want to leave these questions?",
				"OK", "Cancel", myListener);
		confirm.show();
	}

	/**
	 * OK passes the current question's text to Common.shareQuestion; Cancel just closes the
	 * dialog.
	 */
	public void Confirm(Context context) {
		AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
		dialog.setTitle("Send Report");
		dialog.setMessage("You are about to report this question as error. Please confirm this before sending. This helps us to fix it in the coming updates.");
		dialog.setCancelable(false);
		dialog.setButton(AlertDialog.BUTTON_POSITIVE, "Ok",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int buttonId) {
						Common com = new Common(getActivity());
						com.shareQuestion(makeQuestionHTML());
					}
				});
		dialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Cancel",
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int buttonId) {
						dialog.dismiss();
					}
				});
		dialog.setIcon(android.R.drawable.ic_dialog_alert);
		dialog.show();
	}

	/**
	 * Builds the heading, a blank line, "Q. " plus the subquestion, then the options numbered from
	 * 1, one per line. It reads index qCount - 1, the question on screen, so at least one question
	 * must have been shown.
	 */
	public String makeQuestionHTML() {

		String que = "";
		QuestionObject q = allObjects.get(list.get(qCount - 1));
		que += q.getMain().trim() + "\n\n" + "Q. " + q.getSubquestion().trim()
				+ "\n";
		int numOptions = q.getOption().size();
		ArrayList<String> allOptions = q.getOption();
		for (int p = 0; p < numOptions; p++) {
			que += (p + 1) + "." + allOptions.get(p) + "\n";
		}

		return que;
	}

	/**
	 * Shows the question at list position qCount, then increments qCount. When none remain, a test
	 * pops this screen, saves its score and opens ShowResult, while practice mode only shows an
	 * alert.
	 */
	void getNextQuestion() {
		setTitle();
		if (allObjects.size() > qCount) {
			qLinear.removeAllViews();
			QuestionObject q = allObjects.get(list.get(qCount));
			mainqLinear.removeAllViews();
			mainqLinear.addView(setMainHeading(q.getMain().trim()));
			qLinear.addView(setQuestion((qCount + 1) + ". "
					+ q.getSubquestion().trim()));
			GlobalClass.Q_TITLE = q.getMain().trim();
			curQuestion = q.getSubquestion().trim();
			qLinear.addView(setOptions(q.getOption()));
			curAnswer = q.getAnswer();
			qCount++;
		} else {
			if (!practiceMode) {
				getActivity().getSupportFragmentManager().popBackStack();
				String[] p = selected_folder.split("/");
				// The cast makes the division fractional: 7 correct out of 10 gives 70.0. Skipped
				// questions count as not correct.
				float totalPer = (float) correctCount
						/ allObjects.size() * 100;
				// The score is stored under the file name without folders or ".html", e.g.
				// "Tenses".
				commonHelper.saveToPreferences(
						p[p.length - 1].replace(".html", ""),
						String.valueOf(totalPer));
				Fragment fragment = new ShowResult();
				Bundle args = new Bundle();
				args.putInt("Correct", correctCount);
				args.putInt("Wrong", wrongCount);
				args.putInt("Mode", Integer.parseInt(Mode));
				args.putInt("Total_Score", (int) totalPer);
				args.putString("Folder_name", selected_folder);
				args.putParcelableArrayList("Result_Object", pQ);
				Common.addFragment(getActivity(), fragment, args,
						"SHOW_RESULTS");
			} else {
				Utils.showAlert(getActivity(), "Congrats",
						"All Questions are over in this category.", true);
			}
		}
	}

	/**
	 * Compares the checked button's id with the answer string; setOptions numbers buttons 1..n, so
	 * answer "2" matches the second option. An unchecked group counts as skipped. Returns whether
	 * the answer was right.
	 */
	Boolean checkAnswer() {
		Boolean correct = false;
		// Id 100 is the group built by setOptions; qLinear is cleared before each question, so
		// only the current one exists.
		RadioGroup r = (RadioGroup) rootView.findViewById(100);
		int selectedId = r.getCheckedRadioButtonId();
		if (selectedId != -1) {
			if (curAnswer.equals(String.valueOf(selectedId))) {
				correct = true;
				correctCount++;
				tvCrctScore.setText(String.valueOf(correctCount));
				crctWrng.setBackgroundColor(Color.GREEN);
			} else {
				correct = false;
				wrongCount++;
				tvWrongScore.setText(String.valueOf(wrongCount));
				crctWrng.setBackgroundColor(Color.RED);
			}
		} else {
			skippedQuestions++;
			tvSkippedScore.setText(String.valueOf(skippedQuestions));
		}
		String curUserAnswer;
		// Children are numbered from 0 while ids start at 1, so answer "3" reads child index 2 for
		// the correct text.
		RadioButton rb = (RadioButton) r.getChildAt((Integer
				.parseInt(curAnswer) - 1));
		curAnswerText = rb.getText().toString().trim();
		if (selectedId != -1) {
			RadioButton rBtn = (RadioButton) rootView.findViewById(selectedId);
			curUserAnswer = rBtn.getText().toString().trim();
		} else {
			curUserAnswer = "[Skipped]";
			// A skipped question is always recorded as not correct.
			correct = false;
		}
		setSummary(curUserAnswer, curAnswerText, correct);
		// Must come after setSummary, because getNextQuestion overwrites curQuestion and curAnswer
		// with the next question.
		getNextQuestion();
		return correct;
	}

	void setSummary(String curUserAnswer, String curAnswerText, Boolean correct) {
		// Appends on every submit, so answering a question again after going back adds a second
		// entry.
		pQ.add(new PQuestion(curQuestion, curUserAnswer, curAnswerText, correct));
	}

	private Handler mHandler = new Handler();

	TextView crctWrng = null;

	void showStatus(String txt) {
		crctWrng.setText(txt);
		crctWrng.setVisibility(View.VISIBLE);
		// mUpdateTimeTask hides the banner again after 2000 ms.
		mHandler.postDelayed(mUpdateTimeTask, 2000);
	}

	private Runnable mUpdateTimeTask = new Runnable() {
		public void run() {
			crctWrng.setVisibility(View.GONE);
		}
	};

	void hideStatus() {
		crctWrng = (TextView) rootView.findViewById(R.id.correct_wrong);
		Common.setFont(getActivity(), crctWrng, 20);
		crctWrng.setVisibility(View.GONE);
	}

	TextView setQuestion(String qtxt) {
		TextView question = new TextView(getActivity());
		question.setTextSize(20);
		question.setText(qtxt);
		question.setTextColor(Color.BLACK);
		question.setPadding(5, 5, 5, 5);
		setMargins(question, 0, 0, 0, 7);
		Common.setFont(getActivity(), question, 20);
		return question;
	}

	/**
	 * Replaces the view's layout params with full width, wrap-content height and the given margins
	 * in raw pixels.
	 */
	void setMargins(View view, int left, int top, int right, int bottom) {
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		params.setMargins(left, top, right, bottom);
		view.setLayoutParams(params);
	}

	TextView setMainHeading(String qtxt) {
		TextView question = new TextView(getActivity());
		question.setTextSize(18);
		question.setTypeface(null, Typeface.BOLD);
		question.setText(qtxt);
		question.setPadding(5, 5, 5, 5);
		question.setTextColor(Color.BLACK);
		Common.setFont(getActivity(), question, 20);
		setMargins(question, 0, 0, 0, 5);
		return question;
	}

	// The group id 100 and option ids 1..n are what checkAnswer() compares
	// against the stored answer number.
	RadioGroup setOptions(ArrayList<String> options) {
		RadioGroup rd = new RadioGroup(getActivity());
		rd.setId(100);
		for (int t = 0; t < options.size(); t++) {
			RadioButton r = new RadioButton(getActivity());
			r.setText(options.get(t));
			r.setId(t + 1);
			Common.setFont(getActivity(), r, 20);
			setMargins(r, 15, 5, 10, 10);
			// Build.VERSION.SDK is the API level as a string; above level 10 the left padding is 5
			// px, otherwise 40 px.
			if (Integer.parseInt(Build.VERSION.SDK) > 10) {
				r.setPadding(5, 0, 0, 0);
			} else {
				r.setPadding(40, 0, 0, 0);
			}
			rd.addView(r);
			rd.setGravity(Gravity.CENTER_VERTICAL);
			r.setButtonDrawable(R.drawable.custom_radiobutton);
		}
		return rd;
	}

	/**
	 * Reads the whole asset into one buffer sized by available() and decodes it with the platform
	 * default charset. On IOException it returns null.
	 */
	String getJSON(String file_name) {
		String text = null;
		try {
			InputStream is = getActivity().getAssets().open(file_name);
			int size = is.available();
			byte[] buffer = new byte[size];
			is.read(buffer);
			is.close();
			text = new String(buffer);
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		return text;
	}

	/**
	 * Expects an array of objects with "Mainhd" and "Sub". Each Sub entry has "quetn", "Answr" and
	 * "optns", a comma-separated list of keys whose values are the option texts; optns "a,b" reads
	 * fields "a" and "b". Every sub-question becomes one QuestionObject carrying its heading.
	 */
	public ArrayList<QuestionObject> getQuestions(String Text) {

		ArrayList<QuestionObject> qObjs = new ArrayList<QuestionObject>();
		try {
			JSONArray jArray = new JSONArray(Text);
			for (int o = 0; o < jArray.length(); o++) {
				JSONObject json_data2 = jArray.getJSONObject(o);
				String mainHeading = json_data2.getString("Mainhd");
				// Going through toString lets "Sub" be either a nested array or a string holding
				// JSON.
				JSONArray subQ = new JSONArray(json_data2.get("Sub").toString()
						.trim());
				for (int i = 0; i < subQ.length(); i++) {
					JSONObject json_data = subQ.getJSONObject(i);
					String[] options = json_data.getString("optns")
							.trim().split(",");
					ArrayList<String> optionTexts = new ArrayList<String>();
					for (int j = 0; j < options.length; j++) {
						optionTexts.add(json_data.getString(options[j]));
					}
					QuestionObject obj = new QuestionObject(json_data
							.getString("quetn"), json_data
							.getString("Answr"), options, optionTexts, mainHeading);
					qObjs.add(obj);
				}
			}
		} catch (Exception e) {
			System.out.println(e.getMessage() + "cause" + e.getCause());
		}
		return qObjs;
	}
}
