package org.kp.m.commons.util;

import android.content.Context;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.kp.m.commons.R;

/**
 * DateStringFormatter
 * Utility class containing static helper methods
 * which support formatting Dates in different ways.
 */
public abstract class DateStringFormatter
{
	public static final DateFormatSymbols dateSymbols = new DateFormatSymbols();

	public static String getDateString(int year, int month, int day) {
		return dateSymbols.getMonths()[month] + " " + day + ", " + year;
	}

	public static String getTimeString(int hour, int minute) {
		String delim = "";

		if (minute != 0) {
			delim = ":" + String.format(Locale.US, "%02d", minute);
		}

		String suffix = " AM";
		if ((hour >= 12) && (hour != 24)){
			suffix = " PM";
		}

		if (hour > 12) {
			hour -= 12;
		}
		if (hour == 0) {
			hour = 12;
		}
		return hour + delim + suffix;
	}

	/**
	 * getDayString
	 * Returns "Today" or "Yesterday" if the reference date falls on the
	 * current or the previous day, otherwise returns the date formatted
	 * with the given formatter.
	 */
	public static String getDayString(Context context, Date reference, ThreadLocal<SimpleDateFormat> fDayOfYear) {
		Date today = new Date();
		String short_fmt_today = fDayOfYear.get().format(today);
		Date yesterday = new Date(today.getTime() - (24 * 60 * 60 * 1000));
		String short_fmt_yesterday = fDayOfYear.get().format(yesterday);

		String short_fmt_date = fDayOfYear.get().format(reference);

		if (short_fmt_date.equals(short_fmt_today)) {
			return context.getResources().getString(R.string.http_display_today);
		}
		else if (short_fmt_date.equals(short_fmt_yesterday)) {
			return context.getResources().getString(R.string.http_display_yesterday);
		}
		else {
			return short_fmt_date;
		}
	}
}
