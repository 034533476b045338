package org.kp.m.commons.util;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;

import androidx.core.content.ContextCompat;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.kp.m.commons.R;
import org.kp.m.domain.models.user.Phone;
import org.kp.mdk.log.KaiserDeviceLog;

/**
 * Utility class to format phone numbers.
 */

public abstract class PhoneNumberFormatter
{
	private static final String TAG = "Commons:PhoneNumberFormatter";
	public static String usPhonePattern = "\\b[0-9]{3,}+\\b";

	public static String formatPhoneNumber(String phoneNumber) {
		return formatPhoneNumber(phoneNumber, "({0})-{1}-{2}");
	}

	public static String formatPhoneNumber(String phoneNumber, String pattern)
	{
		if (phoneNumber == null || phoneNumber.length() > 11 || phoneNumber.length() < 10) {
			return phoneNumber;
		}

		int hasOneInFront = 0;

		if (phoneNumber.length() == 11)
		{
			if (phoneNumber.charAt(0) != '1')
			{
				return phoneNumber;
			}

			hasOneInFront = 1;
			phoneNumber = phoneNumber.substring(1,11);
		}

		String [] arguments = new String [3];
		arguments[0] = phoneNumber.substring(0,3);
		arguments[1] = phoneNumber.substring(3,6);
		arguments[2] = phoneNumber.substring(6);

		String value = new MessageFormat(pattern).format(arguments);

		if (hasOneInFront != 0)
			value = "1 " + value;

		return value;
	}

	/**
	 * Returns a formatted phone number in the format (123) 456-7890
	 *
	 * @param phoneNumberWithSpecialCharacters - A phone number with special characters
	 * @param log logger for the raw and formatted values
	 * @return phone number in the format (xxx) xxx-xxxx, or an empty string if it does not match
	 */
	public static String formatUSPhoneNumber(String phoneNumberWithSpecialCharacters, KaiserDeviceLog log){
		String phoneNumber = phoneNumberWithSpecialCharacters.replaceAll("[^0-9]", "");
		log.v(TAG, "Raw Phone Number before formatting" + phoneNumber);

		Pattern pattern = Pattern.compile("^\\(?([0-9]{3})\\)?[-. ]?([0-9]{3})[-. ]?([0-9]{4})");
		Matcher matcher = pattern.matcher(phoneNumber);

		String formattedPhoneNumber = "";
		if(matcher.matches()){
			formattedPhoneNumber = matcher.replaceFirst("($1) $2-$3");
			log.v(TAG, "formatted phone number" + formattedPhoneNumber);
		}
		return formattedPhoneNumber;
	}

	/**
	 * This method returns the list of phones that match the US phone filter conditions
	 * @param phoneList phones to filter
	 * @param log logger passed on to the formatter
	 * @return the formatted US phone numbers
	 */
	public static List<String> getPhoneNumbersToDisplay(List<Phone> phoneList, KaiserDeviceLog log){
		List<String> formattedUsList = new ArrayList<>();
		for (Phone phone:phoneList) {
			String phoneNumber = phone.getPhoneNumber().getGetPhoneNumber().replaceAll("[^0-9]", "");
			if (isAValidUSPhoneNumber(phoneNumber)){
				formattedUsList.add(formatUSPhoneNumber(phoneNumber, log));
			}
		}
		return formattedUsList;
	}

	/**
	 * Returns whether the number matches the US phone number pattern.
	 * @param phoneNumber the number to check
	 * @return true for a US phone number
	 */
	public static boolean isAValidUSPhoneNumber(String phoneNumber) {
		final String patternToFilter = "^\\(?([0-9]{3})\\)?[-. ]?([0-9]{3})[-. ]?([0-9]{4})";
		return Pattern.matches(patternToFilter, phoneNumber);
	}

	/**
	 * Highlight phone number if available and return it back.
	 * @param context needed to get color.
	 * @param string SpannableString with matching regex
	 * @return phone number string value if regex exist in the string or return empty string.
	 */
	public static String linkifyPhoneNumber(Context context, SpannableString string) {
		String phoneNumberValue = "";
		Pattern phone = Pattern.compile("\\(?\\d+\\)?[-.\\s]?\\d+[-.\\s]?\\d+[-.\\s]?[\\d+]{4}");
		Matcher matchPhone = phone.matcher(string);
		if (matchPhone.find()) {
			string.setSpan(new UnderlineSpan(), matchPhone.start(), matchPhone.end(), 0);
			string.setSpan(new ForegroundColorSpan(
					ContextCompat.getColor(context.getApplicationContext(), R.color.kp_blue)),
					matchPhone.start(), matchPhone.end(), 0);
			phoneNumberValue = string.subSequence(matchPhone.start(), matchPhone.end()).toString();
		}
		return phoneNumberValue;
	}
}
