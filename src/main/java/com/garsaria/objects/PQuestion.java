/*
 * Parcelable record of one question, the user's answer, the expected answer and a right/wrong
 * flag, so that it can travel inside a Bundle or Intent. writeToParcel flattens the four fields
 * into four strings in a fixed order, and the private Parcel constructor reads them back in that
 * same order.
 */
package com.garsaria.objects;

import android.os.Parcel;
import android.os.Parcelable;

public class PQuestion implements Parcelable {

	String question;
	String uAnswer;
	String cAnswer;
	Boolean correctWrong;

	public String getQuestion() {
		return question;
	}

	public void setQuestion(String question) {
		this.question = question;
	}

	public String getuAnswer() {
		return uAnswer;
	}

	public void setuAnswer(String uAnswer) {
		this.uAnswer = uAnswer;
	}

	public String getcAnswer() {
		return cAnswer;
	}

	public void setcAnswer(String cAnswer) {
		this.cAnswer = cAnswer;
	}

	public Boolean getCorrectWrong() {
		return correctWrong;
	}

	public void setCorrectWrong(Boolean correctWrong) {
		this.correctWrong = correctWrong;
	}
	
	public PQuestion(String question,String uAnswer,String cAnswer,Boolean correctWrong) {
		this.question = question;
		this.uAnswer = uAnswer;
		this.cAnswer = cAnswer;
		this.correctWrong = correctWrong;
	}
	
	
	/**
	 * The read order must match writeToParcel exactly; if either side is reordered, every field
	 * after the change gets the wrong value.
	 */
	private PQuestion(Parcel in){
		this.question = in.readString();
		this.uAnswer = in.readString();
		this.cAnswer = in.readString();
		// The flag travels as text, so true and false survive the round trip, but a null flag is
		// written as "null" and comes back as false.
		this.correctWrong = Boolean.parseBoolean(in.readString());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.question);
		dest.writeString(this.uAnswer);
		dest.writeString(this.cAnswer);
		dest.writeString(String.valueOf(correctWrong));
	}

	/**
	 * Android finds this static field by its name when it rebuilds PQuestion objects from a
	 * Parcel.
	 */
	public static final Parcelable.Creator<PQuestion> CREATOR = new Parcelable.Creator<PQuestion>() {
		public PQuestion createFromParcel(Parcel in) {
			return new PQuestion(in);
		}

		public PQuestion[] newArray(int size) {
			return new PQuestion[size];
		}
	};
}
