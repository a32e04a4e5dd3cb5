package com.garsaria.objects;

import java.util.ArrayList;

/**
 * One choice question: its text, the number of the right option (from 1), the option keys and
 * texts in their order, and the heading it stands under.
 */
public class QuestionObject {

	String subquestion;
	String answer;
	String[] optionKeys;
	ArrayList<String> option;
	String main;

	public QuestionObject(String question, String answer, String[] optionKeys,
			ArrayList<String> options, String main) {
		this.subquestion = question;
		this.answer = answer;
		this.optionKeys = optionKeys;
		this.option = options;
		this.main = main;
	}

	public String getMain() {
		return main;
	}

	public String getSubquestion() {
		return subquestion;
	}

	public ArrayList<String> getOption() {
		return option;
	}

	public String getAnswer() {
		return answer;
	}
}
