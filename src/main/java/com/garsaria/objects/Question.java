/*
 * Parcelable record of a question, its expected answer, the heading it belongs to, the user's
 * answer and a right/wrong flag. An object can be created empty and filled through set, which is
 * how PracticeFillUp loads questions. It can also be built in one step through the five-argument
 * constructor when an answer is recorded. Both kinds can be put into a Bundle as a parcelable list
 * because all five fields are written as strings.
 */
package com.garsaria.objects;

import android.os.Parcel;
import android.os.Parcelable;

public class Question implements Parcelable {

	String question;
	String userAnswer;
	String answer;
	String mainHeading;
	Boolean correctWrong;

	public String getUserAnswer() {
		return userAnswer;
	}

	public void setUserAnswer(String userAnswer) {
		this.userAnswer = userAnswer;
	}

	public String getMainHeading() {
		return mainHeading;
	}

	public void setMainHeading(String mainHeading) {
		this.mainHeading = mainHeading;
	}

	/**
	 * Sets only the question-side fields; userAnswer and correctWrong stay null until they are set
	 * separately.
	 */
	public void set(String mainHeading, String q, String answer) {
		this.mainHeading = mainHeading;
		this.question = q;
		this.answer = answer;
	}

	public String getQuestion() {
		return question;
	}

	public String getAnswer() {
		return answer;
	}

	public Question() {

	}

	public Boolean getCorrectWrong() {
		return correctWrong;
	}

	public void setCorrectWrong(Boolean correctWrong) {
		this.correctWrong = correctWrong;
	}

	/**
	 * Reads the five strings in the order writeToParcel writes them; changing the order on only
	 * one side mixes up the fields.
	 */
	private Question(Parcel in) {
		this.question = in.readString();
		this.userAnswer = in.readString();
		this.answer = in.readString();
		this.mainHeading = in.readString();
		// A null flag was written as the text "null", so it comes back as false rather than null.
		this.correctWrong = Boolean.parseBoolean(in.readString());
	}

	public Question(String mainHeading, String curQuestion,
			String curUserAnswer, String curAnswerText, Boolean correct) {
		this.question = curQuestion;
		this.userAnswer = curUserAnswer;
		this.answer = curAnswerText;
		this.mainHeading = mainHeading;
		this.correctWrong = correct;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.question);
		dest.writeString(this.userAnswer);
		dest.writeString(this.answer);
		dest.writeString(this.mainHeading);
		dest.writeString(String.valueOf(correctWrong));
	}

	/**
	 * Android looks up this static field by name to recreate Question objects from a Parcel.
	 */
	public static final Parcelable.Creator<Question> CREATOR = new Parcelable.Creator<Question>() {
		public Question createFromParcel(Parcel in) {
			return new Question(in);
		}

		public Question[] newArray(int size) {
			return new Question[size];
		}
	};

}
