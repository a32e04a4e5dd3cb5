/*
 * Collects app-wide helpers around one context kept in a static field that the constructor sets:
 * view animations, the action bar title, an update-dialog check, email and store intents,
 * preference reads and writes, asset reading, fragment navigation and the lesson list for each
 * folder. Every instance method, and the static getFromPref and addFragment, use that stored
 * context, so a Common must be built before they are called. Each later construction replaces the
 * context for all callers. Preferences live in the "customer_pref" file, where a missing key reads
 * as "0", which both ifRemoveAdsPurchased and addFragment treat as "not set".
 */
package com.garsaria.commons;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garsaria.dialogs.Updates;
import com.garsaria.easyenglish.R;

import java.io.IOException;
import java.io.InputStream;

public class Common {
	/**
	 * Static, so it is shared by every instance and by the static helpers; each constructor call
	 * overwrites it.
	 */
	static Context context;
	public static String copied_text = "";
	View v;
	Boolean flag = false, enableHome = false, inFrag = false, toggle = false;
	LinearLayout bottomLinear;
	SharedPreferences customSharedPreference;
	String versionName;
	String folderName;

	public Common(Context context) {
		Common.context = context;
	}

	/**
	 * The position argument is not used; the push_up_in animation is loaded from resources on
	 * every call.
	 */
	public void animateView(int position, View v) {
		Animation animation = AnimationUtils.loadAnimation(context, R.anim.push_up_in);
		v.startAnimation(animation);
	}
	/**
	 * Loads the shake animation on every call and starts it on the given view.
	 */
	public void shakeView(View v) {
		Animation animation = AnimationUtils.loadAnimation(context, R.anim.shake);
		v.startAnimation(animation);
	}
	/**
	 * Uses the context passed in, not the stored one; it must be an ActionBarActivity or the cast
	 * throws ClassCastException. The title is upper-cased, so "Nouns" is shown as "NOUNS".
	 */
	public static void setTitle(Context context, String title) {

		ActionBar mActionBar = ((ActionBarActivity) context).getSupportActionBar();

		mActionBar.setTitle(title.toUpperCase());
	}

	/**
	 * Reads the "myPref" file, not "customer_pref", under a key built from "update_read" plus the
	 * app's version name.
	 */
	public void showUpdates() {
		customSharedPreference = context.getSharedPreferences("myPref", Context.MODE_PRIVATE);

		try {
			// If the package lookup fails, versionName keeps its earlier value; while that is
			// still null, the key becomes "update_readnull".
			versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// The dialog opens when the key for this version is missing, or when it is present but
		// holds no string value.
		if (!customSharedPreference.contains("update_read" + versionName)) {

			showUpdateDialog();

		} else {

			if (customSharedPreference.getString("update_read" + versionName, null) == null) {
				showUpdateDialog();
			}
		}
	}
	public void showUpdateDialog() {

		Updates cdd = new Updates(context);
		cdd.show();

	}
	/**
	 * Builds a plain-text send intent addressed to the configured to_email string, with a fixed
	 * subject, and lets the user pick the app through a chooser.
	 */
	public void shareQuestion(String question) {
		final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
		emailIntent.setType("text/plain");

		emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] { context.getString(R.string.to_email) });
		emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "This question has wrong answer");
		emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, question);

		context.startActivity(Intent.createChooser(emailIntent, "Send error question..."));
	}
	/**
	 * commit writes synchronously to "customer_pref", the same file that getFromPref reads.
	 */
	public void saveToPreferences(String key, String data) {

		SharedPreferences myPrefs = context.getSharedPreferences("customer_pref", Context.MODE_PRIVATE);

		SharedPreferences.Editor prefsEditor = myPrefs.edit();

		prefsEditor.putString(key, data);
		prefsEditor.commit();
	}
	/**
	 * A missing key reads as "0" and gives false; any other stored value, such as "1" or "yes",
	 * gives true.
	 */
	public Boolean ifRemoveAdsPurchased() {

		String return_val = Common.getFromPref(context.getString(R.string.in_app_remove_ads_purchased));

		if (return_val.equalsIgnoreCase("0")) {
			return false;
		} else {
			return true;
		}
	}
	/**
	 * A static method that relies on the context stored by the constructor; a missing key returns
	 * "0".
	 */
	public static String getFromPref(String key) {
		return context.getSharedPreferences("customer_pref", Context.MODE_PRIVATE)
				.getString(key, "0");
	}
	/**
	 * All three checks must pass: there is an active network, it is available, and it is
	 * connected. Otherwise a message is printed and false is returned.
	 */
	public boolean checkInternetConnection() {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isAvailable()
				&& cm.getActiveNetworkInfo().isConnected()) {
			return true;
		} else {
			System.out.println("Internet Connection Not Present");
			return false;
		}
	}
	public String readFile(String filename) {
		String contents = "";
		String cur_folder = filename;
		try {
			// Every "//" is collapsed left to right: "Tenses//Simple.html" becomes
			// "Tenses/Simple.html", while "a///b" becomes "a//b".
			if (cur_folder.contains("//")) {
				cur_folder = cur_folder.replace("//", "/");
			}
			InputStream is = context.getAssets().open(cur_folder);
			// The buffer is sized from available() and filled by a single read call, with the
			// result taken as the whole file.
			int size = is.available();
			byte[] buffer = new byte[size];
			is.read(buffer);
			// The text is also stored in GlobalClass.FILE_DATA, so other code can read the last
			// file loaded.
			GlobalClass.FILE_DATA = new String(buffer);
			contents = GlobalClass.FILE_DATA;

			is.close();
		} catch (Exception e) {
			// an unreadable asset yields an empty string
		}
		return contents;
	}

	/**
	 * Slide animations are applied unless the "Disable_Animations_key" preference holds a value
	 * other than "0". The fragment replaces whatever is in content_frame, and the transaction goes
	 * on the back stack under the tag, so Back returns to the previous fragment.
	 */
	public static void addFragment(FragmentActivity act, Fragment frg, Bundle args, String tag) {
		frg.setArguments(args);

		FragmentTransaction ft = act.getSupportFragmentManager().beginTransaction();
		if (getFromPref("Disable_Animations_key").equalsIgnoreCase("0")) {
			ft.setCustomAnimations(R.anim.fragment_slide_left_enter, R.anim.fragment_slide_left_exit,
					R.anim.fragment_slide_right_enter, R.anim.fragment_slide_right_exit);
		}
		ft.replace(R.id.content_frame, frg, tag);

		ft.addToBackStack(tag);

		ft.commit();
	}
	/**
	 * The package name is appended straight onto the store URL string, and the result is opened
	 * through openUrl.
	 */
	public void rateUs() {
		openUrl(context.getString(R.string.google_play_store_url) + context.getPackageName());
	}
	/**
	 * The font file is loaded from assets on every call. A Button is a TextView, so it gets the
	 * size and font in the first branch; other views are left unchanged.
	 */
	public static void setFont(Context context, View v, int size) {
		Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Medium.ttf");

		if (v instanceof TextView) {
			((TextView) v).setTextSize(size);
			((TextView) v).setTypeface(font);
		} else if (v instanceof Button) {
			((Button) v).setTextSize(size);
			((Button) v).setTypeface(font);
		}
	}
	public void sendMail(int i) {

		String to_email = context.getString(R.string.to_email);

		// The rate link is the package name followed by the three store strings, joined with no
		// separator.
		String rate_url = context.getString(R.string.google_play_store_url)
				+ context.getPackageName()
				+ context.getString(R.string.apple_itunes_url)
				+ context.getString(R.string.windows_store_url);
		String emailSubject = "", emailBody = "", emailTitle = "";

		// 0 = share the app, 1 = feedback, otherwise = lesson request
		if (i == 0) {

			// Sharing has no recipient, so the user fills one in; the body is the combined store
			// link.
			to_email = "";
			emailSubject = context.getString(com.playad.ad.R.string.app_name);
			emailBody = rate_url;
			emailTitle = "Share this App...";
		} else if (i == 1) {

			emailSubject = context.getString(com.playad.ad.R.string.app_name) + " Feedback";
			emailBody = "";
			emailTitle = "Send Feedback...";
		} else {

			emailSubject = context.getString(com.playad.ad.R.string.app_name)
					+ "-I want this lesson in the next update.";
			emailBody = "";
			emailTitle = "Send the lesson I want...";
		}

		final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
		emailIntent.setType("text/plain");

		emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] { to_email });
		emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, emailSubject);
		emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, emailBody);

		context.startActivity(Intent.createChooser(emailIntent, emailTitle));

	}

	/**
	 * First tries the market: scheme; if no activity handles it, the same developer query is
	 * opened as a web URL.
	 */
	public void showApps() {

		String pkgName = context.getPackageName();
		try {
			context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://developer?id=" + pkgName)));
		} catch (ActivityNotFoundException anfe) {
			context.startActivity(new Intent(
					Intent.ACTION_VIEW,
					Uri.parse("http://play.google.com/store/apps/developer?id=" + pkgName)));
		}
	}

	/**
	 * Throws ActivityNotFoundException if nothing on the device can view the URL.
	 */
	public void openUrl(String url) {
		context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}

	/**
	 * The first two branches match the whole name, ignoring case; the others test for a
	 * case-sensitive substring in order, so the first match wins. A grammar entry with no ".html",
	 * such as "Determiners", matches its own branch when passed back in and yields that branch's
	 * list.
	 */
	public String[] getFiles(String folderName) {

		String[] folder_array = new String[] {};
		if (folderName.equalsIgnoreCase(context.getString(R.string.english_grammar))) {
			folder_array = new String[] { "Subjects, Verbs and Objects.html", "Words And Sentences",
					"Type of sentence", "Phrases", "Number.html", "Articles", "Adjectives", "Auxiliary Verbs",
					"Use Of Little, A Little, Few, A Few......html", "Degree Of Comparison.html",
					"Gerund And Present Participles", "Active Or Passive Voice", "Direct and Indirect Speech",
					"Figure of Speech",

					"Idioms",

					"Synonyms and Antonyms",

					"Determiners",

					"Distributives",

					"Quantifiers",

					"Question Tags",

					"Noun Cases.html",

					"Reported Speech",

					"Order of Adjectives.html",

					"Independent and Dependent Clauses.html",

					"Clauses.html",

					"Relative Clauses",

					"Conditionals",

					"Gender.html",

					"Homonyms.html",

					"Possessive.html",

					"Infinitives",

					"Capitalization.html",

					"To Get.html",

					"Going to.html",

					"Punctuation Rules.html",

					"The imperative.html",

					"Use of Wish",

					"Use of Shall.html",

					"Common Mistakes",

					"Use of Should.html",

					"Using of Must or Have To.html",

					"Used to.html",

					"Use of Let.html",

					"Use of Both, neither, either.html",

					"Use of Had better.html",

					"Plurals.html",

					"Had better.html",

					"Vocabulary.html",

					"Simple, Complex and Compound Sentences",

					"Use of Suppose",

					"Essay Writing",

					"Punctuation Marks",

					"Subjunctive.html",

					"Direct and Reported Speech.html",

					"Differences Between Bring, Take and Fetch.html",

					"Do and Make.html",

					"Correlatives.html",

					"Although, even though Vs despite.html",

					"As long as, provided, providing.html",

					"In case and in case of.html",

					"Modal Verbs",

					"Phrasal Verb",

					"Use Of Unless.html",

					"Either or Neither",

					"Questions with like.html",

					"Tag Questions.html",

					"Wh questions (Question Words).html",

					"Yes or No Questions.html", };
		} else if (folderName.equalsIgnoreCase(context.getString(R.string.parts_of_speech))) {
			folder_array = new String[] {

			"An Introduction.html",

			"Noun.html",

			"Pronoun.html",

			"Adjectives.html",

			"Verb.html",

			"Adverb.html",

			"Prepositions",

			"Conjunction.html",

			"Interjections.html", };

		} else if (folderName.contains(context.getString(R.string.english_phonetics))) {
			// Uses contains rather than an exact match, so any name that includes the phonetics
			// string gets this list.
			folder_array = new String[] {

			"Phonetics.html",

			"Intonation.html",

			"Stress and Rhythm.html",

			"Stress Patterns In English.html", };
		} else if (folderName.contains("Determiners")) {
			folder_array = new String[] {

			"What are Determiners.html",

			"Definite Articles.html",

			"InDefinite Articles.html",

			"Exceptions To Using The Definite Article.html",

			"The Demonstratives.html",

			"The Possessives.html",

			"Which, What, Whose.html",

			"Which And Whose.html",

			"Such, What, Rather, Quite.html",

			"Other, Another.html",

			"Types of determiners.html",

			"Defining Words.html",

			"Question Words.html" };
		} else if (folderName.contains("Direct and Indirect Speech")) {
			folder_array = new String[] {

			"Direct and Indirect Speech.html",

			"Reported Speech.html",

			"Reported Speech -Change of Time and Place.html",

			"Question Forms and Reported Speech.html",

			"Reported Speech, orders, requests and suggestions.html",

			"Reported Speech - hopes,intentions & promises.html" };
		} else if (folderName.contains("Distributives")) {
			folder_array = new String[] {

			"All,Both,Half.html",

			"Each,Either,Every,Neither.html", };
		} else if (folderName.contains("Idioms")) {
			folder_array = new String[] {

			"Introduction.html",

			"Examples.html" };
		} else if (folderName.contains("Phrases")) {
			folder_array = new String[] {

			"Introduction.html",

			"Types Of Phrases.html",

			"Types Of Phrases Cont'd.html" };
		} else if (folderName.contains("Quantifiers")) {
			folder_array = new String[] {

			"Quantifiers Introduction.html",

			"Quantifiers that express attitude.html",

			"Comparative quantifiers.html",

			"Graded Quantifiers.html",

			"Quantifiers with countable and uncountable nouns.html",

			"The Quantifiers Some and Any.html",

			"The Quantifiers-A few and few, a little and little.html",

			"The Quantifiers-Compound nouns made with SOME, ANY and NO.html" };
		} else if (folderName.contains("Question Tags")) {
			folder_array = new String[] {

			"Introduction.html",

			"Rules.html",

			"Example.html" };
		} else if (folderName.contains("Simple, Complex and Compound Sentences")) {
			folder_array = new String[] {

			"Analysis of Simple Sentence.html",

			"Analysis of Complex Sentence.html",

			"Analysis of Compound Sentences.html", };
		} else if (folderName.contains("Synonyms and Antonyms")) {
			folder_array = new String[] {

			"Synonyms and Antonyms.html",

			"Synonyms Examples.html",

			"Antonyms Examples.html", };
		} else if (folderName.contains("Tenses")) {
			folder_array = new String[] {

			"Tenses Introduction.html",

			"Simple Present Tense.html",

			"Present Continuous Tense.html",

			"Present Perfect Tense.html",

			"Present Perfect Continuous Tense.html",

			"Simple Past Tense.html",

			"Past Continuous Tense.html",

			"Past Perfect Tense.html",

			"Past Perfect Continuous Tense.html",

			"Simple Future Tense.html",

			"Future Continuous Tense.html",

			"Future Perfect Tense.html",

			"Future Perfect Continuous Tense.html" };
		} else if (folderName.contains("Type of sentence")) {
			folder_array = new String[] {

			"Type of sentence.html",

			"Proper sentence construction.html",

			"Modifer.html",

			"Direct Object and Indirect Object.html",

			"Common errors in constructing sentence.html" };
		} else if (folderName.contains("Use of Suppose")) {
			folder_array = new String[] {

			"Use of 'Suppose'.html",

			"Use of 'Suppose' continued....html" };
		} else if (folderName.contains("Use of Wish")) {
			folder_array = new String[] {

			"Use of Wish.html",

			"Use of Wish Continued.html" };
		} else

			// any other folder is listed straight from the assets
			try {
				// Asset listing returns the entries of that asset folder; if it throws
				// IOException, the empty array set above is returned.
				folder_array = context.getAssets().list(folderName);
			} catch (IOException e) {
				e.printStackTrace();
			}

		return folder_array;
	}
}
