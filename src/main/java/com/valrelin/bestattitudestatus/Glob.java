/*
 * Holds app-wide static state shared between screens: one status array per language, which array
 * is active, the selected index, and the strings used for sharing and store links.
 */
package com.valrelin.bestattitudestatus;

import android.graphics.Typeface;

public class Glob
{

	public static String app_name="Best Attitude Status";

	public static Typeface txtface;

	/**
	 * Written by the list tap and by each page change in FullViewActivity.
	 */
	public static int statuspostion;

	public static String account_string = "https://play.google.com/store/apps/developer?id=Example+Developer";

	public static String share_string="Hey! Check Out Best Attitude Status App app also available sms, Messages, Jokes and so many thoughts are available!!!";
	/**
	 * Values 1 to 8 select hindidata through kannandata; any other value selects bangalidata.
	 */
	public static int lagpostion;
	public static String[] hindidata;
	public static String[] englishdata;
	public static String[] marathidata;
	public static String[] panjabidata;
	public static String[] gujaratidata;
	public static String[] tamildata;
	public static String[] telegudata;
	public static String[] kannandata;
	public static String[] bangalidata;
	public static String package_name="https://play.google.com/store/apps/details?id=com.valrelin.bestattitudestatus";
}
