/*
 * Converts date-time strings in the server's fixed layouts into on-screen text and Date values.
 * Each display method parses its input with one of the shared static API formatters. It then
 * formats the result with a pattern built per call in the locale named by the stored UI language.
 * App.isEnglish() chooses between the English and non-English patterns, and the text_days and
 * text_year resource strings are spliced into the non-English ones. Shows before 06:00 count as
 * midnight shows, and the MidNight variants subtract one day so those shows appear under the
 * previous date.
 */
package com.gd.pegasus.util;

import android.content.Context;

import com.gd.pegasus.App;
import com.gd.pegasus.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateFormatUtil {

	/**
	 * Static parsers shared by every method: schedule strings use "dd/MM/yyy HH:mm", member
	 * strings "yyyy-MM-dd HH:mm", birth dates "yyyy-MM-dd" and history strings "yyyy-MM-dd
	 * HH:mm:ss". All use the device default locale, unlike the display formatters, which are built
	 * per call with the stored UI language.
	 */
	public static SimpleDateFormat displayScheduleDateFormatter = new SimpleDateFormat("dd/MM", Locale.getDefault());
	public static SimpleDateFormat apiScheduleDateFormatter = new SimpleDateFormat("dd/MM/yyy HH:mm", Locale.getDefault());
	public static SimpleDateFormat apiMemberDateFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
	public static SimpleDateFormat apiDOBDateFormatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
	public static SimpleDateFormat ApiHistoryDateFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

	/**
	 * Prints only the hour of day, 0 to 23, without padding, so 01:30 yields "1" and 18:05 yields
	 * "18"; the midnight checks read this value.
	 */
	public static SimpleDateFormat display24HourFormatter = new SimpleDateFormat("H", Locale.getDefault());

	public static SimpleDateFormat apiMovieOpeningDateFormatter = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());

	/**
	 * Display pattern strings; the ones named Chinese are used whenever App.isEnglish() returns
	 * false.
	 */
	public static final String displayScheduleDateFormat = "d MMM";
	public static final String displayShowTimeFormat = "d MMM EEE h:mm aa";
	public static final String ApiMemberDateFormat = "yyyy-MM-dd HH:mm";

	public static final String ApiHistoryDateFormat = "yyyy-MM-dd HH:mm:ss";

	public static final String ApiMemberDOBFormat = "yyyy-MM-dd";
	public static final String displayMemberDateFormat = "d MMM yyy",
		displayDOBFormat = "d MMM";

	/**
	 * "%d" is replaced by the text_days resource string before the pattern is compiled, so that
	 * text follows the day number.
	 */
	public static final String displayShowTimeFormatChinese = "MMMd%d EEE h:mm aa";

	/**
	 * Two-line layout of zero-padded day, newline and short month name, such as "05" above "Mar"
	 * in English.
	 */
	public static final String displayHistoryListDateFormat = "dd\nMMM";
	public static final String displayHistoryListDateFormatChinese = "d\nMMM";
	/**
	 * Callers replace "%y" with the text_year string and then append text_days, giving year, year
	 * text, month, day and day text.
	 */
	public static final String displayMemberDateFormatChinese = "yyy%yMMMd";
	public static final String displayDOBFormatChinese = "MMMd";

	public static final String display24HourFormat = "H";

	public static final String displayScheduleTimeFormat = "h:mm aa";
	public static final String displayScheduleDateFormatChinese = displayDOBFormatChinese;
	public static final String displayScheduleDateFormat2 = "dd/MM";
	public static final String ApiMovieOpeningDateFormat = "dd/MM/yyyy";
	public static final String ApischeduleDateFormat = "dd/MM/yyy HH:mm";
	public static final String displayScheduleWeekFormat = "EEE";

	/**
	 * Returns the 24-hour hour of a schedule-format string, or an empty string when the input does
	 * not parse.
	 */
	private static String getScheduleHour(String scheduleDateStr) {

		String hour = "";
		try {
			hour = display24HourFormatter.format(apiScheduleDateFormatter.parse(scheduleDateStr)).toUpperCase();
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return hour;
	}

	private static String getHistoryHour(String scheduleDateStr) {

		String hour = "";
		try {
			hour = display24HourFormatter.format(ApiHistoryDateFormatter.parse(scheduleDateStr)).toUpperCase();
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return hour;
	}

	/**
	 * Hours 0 to 5 are midnight shows: "01:30" gives "1" and true, while "06:00" gives "6" and
	 * false. If parsing fails, the empty hour string makes Integer.valueOf throw
	 * NumberFormatException to the caller.
	 */
	public static boolean isMidNightShow(String showTime) {
		if (Integer.valueOf(getScheduleHour(showTime)) < 6)
			return true;
		else
			return false;
	}

	/**
	 * Same cut-off at hour 6, applied to history strings that carry seconds.
	 */
	public static boolean isMidNightShowByHistoryDate(String showTime) {
		if (Integer.valueOf(getHistoryHour(showTime)) < 6)
			return true;
		else
			return false;
	}

	/**
	 * Parses a history timestamp and returns the two-line day and month. English uses the padded
	 * "dd" pattern and other languages use "d". An empty string is returned when parsing fails.
	 */
	public static String getDisplayHistoryListDateFormatter(Context ctx, String refDate) {
		Locale locale = new Locale(App.pref.UILanguage().get());

		String originalFormat = ctx.getString(R.string.text_days);
		SimpleDateFormat displayHistoryListDateFormatter = new SimpleDateFormat(displayHistoryListDateFormat, locale);
		SimpleDateFormat displayHistoryListDateFormatterChinese = new SimpleDateFormat(displayHistoryListDateFormatChinese.replace("%d", originalFormat), locale);

		try {
			if (App.isEnglish()) {
				return displayHistoryListDateFormatter.format(ApiHistoryDateFormatter.parse(refDate));
			} else {
				return displayHistoryListDateFormatterChinese.format(ApiHistoryDateFormatter.parse(refDate));
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return "";
	}

	/**
	 * Keeps only day and month; the non-English pattern is "MMMd" followed by the text_days
	 * string.
	 */
	public static String getDisplayHistoryTodayDate(Context ctx,  String scheduleDateStr) {
		Locale locale = new Locale(App.pref.UILanguage().get());

		String today = ctx.getString(R.string.text_days);
		SimpleDateFormat showDateFormatter = new SimpleDateFormat(displayDOBFormat, locale);
		SimpleDateFormat showDateFormatterChinese = new SimpleDateFormat(displayDOBFormatChinese + today, locale);

		try {
			if (App.isEnglish())
				return showDateFormatter.format(ApiHistoryDateFormatter.parse(scheduleDateStr));
			else
				return showDateFormatterChinese.format(ApiHistoryDateFormatter.parse(scheduleDateStr));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return "";
	}


	/**
	 * Same output as getDisplayHistoryTodayDate, but 24*60*60*1000 = 86,400,000 ms earlier, so a
	 * 01:30 timestamp on the 11th displays the 10th.
	 */
	public static String getDisplayHistoryMidNightDate(Context ctx,  String scheduleDateStr) {
		Locale locale = new Locale(App.pref.UILanguage().get());

		String today = ctx.getString(R.string.text_days);
		SimpleDateFormat showDateFormatter = new SimpleDateFormat(displayDOBFormat, locale);
		SimpleDateFormat showDateFormatterChinese = new SimpleDateFormat(displayDOBFormatChinese + today, locale);

		try {
			if (App.isEnglish())
				return showDateFormatter.format(ApiHistoryDateFormatter.parse(scheduleDateStr).getTime() - (24 * 60 * 60 * 1000));
			else
				return showDateFormatterChinese.format(ApiHistoryDateFormatter.parse(scheduleDateStr).getTime() - (24 * 60 * 60 * 1000));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return "";
	}


	/**
	 * Parses a yyyy-MM-dd birth date; both branches drop the year.
	 */
	public static String getDisplayDOB(Context ctx,  String scheduleDateStr) {
		Locale locale = new Locale(App.pref.UILanguage().get());

		String today = ctx.getString(R.string.text_days);
		SimpleDateFormat showDateFormatter = new SimpleDateFormat(displayDOBFormat, locale);
		SimpleDateFormat showDateFormatterChinese = new SimpleDateFormat(displayDOBFormatChinese + today, locale);

		try {
			if(App.isEnglish())
				return showDateFormatter.format(apiDOBDateFormatter.parse(scheduleDateStr));
			else
				return showDateFormatterChinese.format(apiDOBDateFormatter.parse(scheduleDateStr));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return "";
	}

	/**
	 * English gives "d MMM", for example "5 Mar"; other languages give the numeric "dd/MM", for
	 * example "05/03".
	 */
	public static String getDisplayScheduleDate(Context ctx, String scheduleDateStr) {

		Locale locale = new Locale(App.pref.UILanguage().get());
		SimpleDateFormat showDateFormatter = new SimpleDateFormat(displayScheduleDateFormat, locale);
		SimpleDateFormat showDateFormatterChinese = new SimpleDateFormat(displayScheduleDateFormat2, locale);

		try {
			if (App.isEnglish())
				return showDateFormatter.format(apiScheduleDateFormatter.parse(scheduleDateStr));
			else
				return showDateFormatterChinese.format(apiScheduleDateFormatter.parse(scheduleDateStr));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return "";
	}

	/**
	 * Pair with isMidNightShow: a show at 01:30 on the 11th is listed under the 10th.
	 */
	public static String getDisplayScheduleMidNightDate(Context ctx, String scheduleDateStr) {

		Locale locale = new Locale(App.pref.UILanguage().get());
		SimpleDateFormat showDateFormatter = new SimpleDateFormat(displayScheduleDateFormat, locale);
		SimpleDateFormat showDateFormatterChinese = new SimpleDateFormat(displayScheduleDateFormat2, locale);

		try {
			if (App.isEnglish())
				return showDateFormatter.format(apiScheduleDateFormatter.parse(scheduleDateStr).getTime() - (24 * 60 * 60 * 1000));
			else
				return showDateFormatterChinese.format(apiScheduleDateFormatter.parse(scheduleDateStr).getTime() - (24 * 60 * 60 * 1000));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return "";
	}

	/**
	 * The locale is fixed to English, so the am/pm marker is AM or PM whatever the UI language;
	 * uppercasing gives, for example, "1:30 AM".
	 */
	public static String getDisplayScheduleTime(String scheduleDateStr) {

		String date = "";
		Locale locale = new Locale("en");
		SimpleDateFormat timeFormatter = new SimpleDateFormat(displayScheduleTimeFormat, locale);
		try {
			date = timeFormatter.format(apiScheduleDateFormatter.parse(scheduleDateStr)).toUpperCase();
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return date;
	}

	/**
	 * Weekday abbreviation in the UI locale, uppercased and wrapped in parentheses, such as
	 * "(MON)". Returns an empty string on parse failure.
	 */
	public static String getDisplayScheduleWeek(String scheduleDateStr) {
		String week = "";

		Locale locale = new Locale(App.pref.UILanguage().get());
		SimpleDateFormat weekFormatter = new SimpleDateFormat(displayScheduleWeekFormat, locale);

		try {
			week = "("
					+ weekFormatter.format(apiScheduleDateFormatter.parse(scheduleDateStr)).toUpperCase()
					+ ")";
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return week;
	}

	/**
	 * Weekday of the previous day, for midnight shows; a 01:30 show on a Tuesday gives "(MON)" in
	 * English.
	 */
	public static String getDisplayScheduleMidNightWeek(String scheduleDateStr) {
		String week = "";

		Locale locale = new Locale(App.pref.UILanguage().get());
		SimpleDateFormat weekFormatter = new SimpleDateFormat(displayScheduleWeekFormat, locale);

		try {
			week = "("
					+ weekFormatter.format(apiScheduleDateFormatter.parse(scheduleDateStr).getTime() - (24 * 60 * 60 * 1000)).toUpperCase()
					+ ")";
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return week;
	}

	/**
	 * Full show time from a schedule string. English gives day, month, weekday and time. The other
	 * pattern gives month, day, the text_days string, weekday and time.
	 */
	public static String getDisplayShowTimeFormatter(Context ctx, String refDate) {
		Locale locale = new Locale(App.pref.UILanguage().get());
		String originalFormat = ctx.getString(R.string.text_days);
		SimpleDateFormat displayHistoryListDateFormatter = new SimpleDateFormat(displayShowTimeFormat, locale);
		SimpleDateFormat displayHistoryListDateFormatterChinese = new SimpleDateFormat(displayShowTimeFormatChinese.replace("%d", originalFormat), locale);

		try {
			if (App.isEnglish()) {
				return displayHistoryListDateFormatter.format(apiScheduleDateFormatter.parse(refDate));
			} else {
				return displayHistoryListDateFormatterChinese.format(apiScheduleDateFormatter.parse(refDate));
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return "";
	}

	/**
	 * Same patterns as getDisplayShowTimeFormatter, but the input is parsed with the history
	 * layout, which includes seconds.
	 */
	public static String getDisplayHistoryDateFormatter(Context ctx, String refDate) {
		Locale locale = new Locale(App.pref.UILanguage().get());
		String originalFormat = ctx.getString(R.string.text_days);
		SimpleDateFormat displayHistoryDateFormatter = new SimpleDateFormat(displayShowTimeFormat, locale);
		SimpleDateFormat displayHistoryDateFormatterChinese = new SimpleDateFormat(displayShowTimeFormatChinese.replace("%d", originalFormat), locale);

		try {
			if (App.isEnglish()) {
				return displayHistoryDateFormatter.format(ApiHistoryDateFormatter.parse(refDate));
			} else {
				return displayHistoryDateFormatterChinese.format(ApiHistoryDateFormatter.parse(refDate));
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return "";
	}

	/**
	 * A dd/MM/yyyy string parses to 00:00 of that day, so subtracting 24 hours lands at 00:00 of
	 * the previous day. On failure this returns the current time rather than null.
	 */
	public static Date getScheduleMidNightDateWithYear(String movieOpeningDate) {
		try {
			return new Date(apiMovieOpeningDateFormatter.parse(movieOpeningDate).getTime() - (24 * 60 * 60 * 1000));
		} catch (ParseException e) {
			e.printStackTrace();
			return new Date();
		}
	}

	/**
	 * Opening date with year: English uses "d MMM yyy", and other languages use year, text_year,
	 * month, day and text_days.
	 */
	public static String getDisplayMovieOpeningDate(Context ctx, String date) {
		Locale locale = new Locale(App.pref.UILanguage().get());
		String originalFormat = ctx.getString(R.string.text_days);
		SimpleDateFormat displayMovieDateFormatter = new SimpleDateFormat(displayMemberDateFormat, locale);
		SimpleDateFormat displayMovieDateFormatterChinese = new SimpleDateFormat(displayMemberDateFormatChinese.replace("%y", ctx.getString(R.string.text_year)) + originalFormat, locale);

		try {
			if (App.isEnglish()) {
				return displayMovieDateFormatter.format(apiMovieOpeningDateFormatter.parse(date));
			} else {
				return displayMovieDateFormatterChinese.format(apiMovieOpeningDateFormatter.parse(date));
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return "";
	}

	/**
	 * Converts a member timestamp to numeric dd/MM/yyyy. A null input makes parse throw
	 * NullPointerException, which is caught, so the result is an empty string.
	 */
	public static String getDisplayECouponExpiryDate(String date) {
		Locale displayLocale = new Locale(App.pref.UILanguage().get());
		SimpleDateFormat displayExpiryDateFormatter = new SimpleDateFormat("dd/MM/yyyy", displayLocale);
		try {
			return displayExpiryDateFormatter.format(apiMemberDateFormatter.parse(date));
		} catch (ParseException e) {
			e.printStackTrace();
		} catch (NullPointerException e) {
			e.printStackTrace();
		}
		return "";
	}



	/**
	 * Member timestamp shown with year; parse failure and null input both return an empty string.
	 */
	public static String getDisplayMemberDate(Context ctx, String date) {
		Locale locale = new Locale(App.pref.UILanguage().get());
		String originalFormat = ctx.getString(R.string.text_days);
		SimpleDateFormat displayMemeberDateFormatter = new SimpleDateFormat(displayMemberDateFormat, locale);
		SimpleDateFormat displayMemeberDateFormatterChinese = new SimpleDateFormat(displayMemberDateFormatChinese.replace("%y", ctx.getString(R.string.text_year)) + originalFormat, locale);

		try {
			if (App.isEnglish()) {
				return displayMemeberDateFormatter.format(apiMemberDateFormatter.parse(date));
			} else {
				return displayMemeberDateFormatterChinese.format(apiMemberDateFormatter.parse(date));
			}
		} catch (ParseException e) {
			e.printStackTrace();
		} catch (NullPointerException e) {
			e.printStackTrace();
		}
		return "";
	}

	/**
	 * Parses with the caller's pattern in the default locale and returns null when parsing fails,
	 * so callers must check for null.
	 */
	public static Date convertStringToDate (String input, String format) {
		SimpleDateFormat sdf = new SimpleDateFormat(format);
		Date result = null;
		try {
			result = sdf.parse(input);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Formats with the caller's pattern in the default locale.
	 */
	public static String covertDateToStr (Date date, String format) {
		SimpleDateFormat sdf = new SimpleDateFormat(format);
		String result = "";
		result = sdf.format(date);
		return result;
	}

	/**
	 * fromDateFormatStr parses the input in the default locale, and enDateFormatStr is used
	 * unchanged for English. For other languages, "%y" in zhDateFormatStr becomes text_year and
	 * text_days is appended. Returns an empty string on parse failure.
	 */
	public static String convertDateFromatWithEngAndChi(Context ctx, String refDateStr, String fromDateFormatStr, String enDateFormatStr, String zhDateFormatStr) {
		Locale displayLocale = new Locale(App.pref.UILanguage().get());
		SimpleDateFormat fromDateFormatter = new SimpleDateFormat(fromDateFormatStr, Locale.getDefault());
		String originalFormat = ctx.getString(R.string.text_days);
		SimpleDateFormat enDateFormatter = new SimpleDateFormat(enDateFormatStr, displayLocale);
		SimpleDateFormat zhDateFormatter = new SimpleDateFormat(zhDateFormatStr.replace("%y", ctx.getString(R.string.text_year)) + originalFormat, displayLocale);

		try {
			if (App.isEnglish()) {
				return enDateFormatter.format(fromDateFormatter.parse(refDateStr));
			} else {
				return zhDateFormatter.format(fromDateFormatter.parse(refDateStr));
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return "";
	}

}
