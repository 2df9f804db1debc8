/*
 * Each public method picks a pattern and delegates to format, which builds a new SimpleDateFormat
 * in the Chinese locale on every call.
 */
package com.zenronix.ylsh.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期显示格式; 空日期得到 ""
 */
public class DateFormatUtil {

	private static String format(String pattern, Date date) {
		// Only the Date overloads can reach this case.
		if (date == null) {
			return "";
		}
		return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
	}

	/** yyyy-MM-dd */
	public static String formatDate(long time) {
		// A long is never null, so 0 gives the epoch's date rather than "".
		return formatDate(new Date(time));
	}

	/** yyyy-MM-dd */
	public static String formatDate(Date date) {
		return format("yyyy-MM-dd", date);
	}

	/** yyyy-MM-dd HH:mm */
	public static String formatDateTime(long time) {
		return formatDateTime(new Date(time));
	}

	/** yyyy-MM-dd HH:mm */
	public static String formatDateTime(Date date) {
		return format("yyyy-MM-dd HH:mm", date);
	}

	/** yyyy.MM.dd */
	public static String formatDotDate(Date date) {
		return format("yyyy.MM.dd", date);
	}

	/** yyyy.MM.dd HH:mm */
	public static String formatDotDateMinute(Date date) {
		return format("yyyy.MM.dd HH:mm", date);
	}
}
