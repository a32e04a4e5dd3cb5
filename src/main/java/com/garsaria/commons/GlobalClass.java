/*
 * Holds mutable static values shared across the app; Common.readFile writes FILE_DATA here.
 */
package com.garsaria.commons;

public class GlobalClass {
	public static final String COMPANY_NAME = "Sample Studio";
	public static String FILE_NAME = "";
	public static String FILE_DATA = "";
	public static int font_size = 4;
	public static String Q_TITLE = "";
	public static Boolean IN_PRACTICE = false;

}
