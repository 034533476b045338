package org.kp.m.pharmacy.utils;

import android.content.Context;

import java.util.regex.Pattern;

import org.kp.m.domain.models.user.Phone;
import org.kp.m.domain.models.user.PhoneNumber;
import org.kp.m.pharmacy.R;
import org.kp.mdk.log.KaiserDeviceLog;

/**
 * Class defining the Validation related methods for all the forms.
 *
 */
public abstract class PharmacyValidationUtils {
    /**
     * Regex to validate email address.
     */
    public static final Pattern EMAIL_PATTERN = Pattern.compile(
            "^[A-Za-z\\+][_A-Za-z0-9-]+(\\.[_A-Za-z0-9-]+)*@"
                    + "[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*"
                    + "(\\.[A-Za-z]{2,})+"
    );
    /**
     * This method is used to get the appropriate validation resource for the given form field.
     *
     * @param isValid - The Flag to indicate whether the content is valid or not.
     * @return - the appropriate validation resource for the given form field.
     */
    public static int getFieldValidationResource(final boolean isValid) {
        // Green check drawable for a valid field, the cancel icon otherwise.
        return isValid ? R.drawable.ic_form_field_validation : R.drawable.signin_cancel_icon;
    }

    /**
     * This helper method removes all the non-digit characters from the string passed.
     *
     * @param contactNo - The String to be processed.
     * @return - the string without any non-digit characters.
     */
    public static String getContactNoInDigits(String contactNo, KaiserDeviceLog kaiserDeviceLog) {
        // contactNo must not be null. Empty input gives an empty string.
        String contactNoInDigits = "";
        for (int i = 0; i < contactNo.length(); i++) {
            String character = contactNo.charAt(i) + "";
            // A character is kept only if Integer.parseInt accepts it alone. Spaces, dashes,
            // brackets and a lone "+" are dropped, and each dropped one writes a debug log line.
            try {
                Integer.parseInt(character);
                contactNoInDigits += character;
            } catch (NumberFormatException ex) {
                kaiserDeviceLog.d("Pharmacy:TextValidationUtil", ex.getMessage());
            }
        }
        return contactNoInDigits;
    }

    /**
     * This method formats the phone number to "xxx-xxx-xxxx" format.
     *
     * @param contactNo - the string to be formatted.
     * @return - the formatted string.
     */
    public static String getFormattedContactNo(final String contactNo) {
        // Only an input of exactly ten characters is reformatted; any other length comes back
        // unchanged. The input must not be null.
        if (contactNo.length() == 10) {
            // Example: "4155551234" gives "415-555-1234".
            return String.format("%s-%s-%s", contactNo.subSequence(0, 3),
                    contactNo.subSequence(3, 6),
                    contactNo.subSequence(6, 10));
        } else {
            return contactNo;
        }
    }

    /**
     * This method splits the given input string of the "xxx-yyy-zzzz" format
     * into a {@link PhoneNumber}; other input gives an empty {@link PhoneNumber}.
     *
     * @param phoneNumber-The string to be formatted.
     * @return Formatted {@link PhoneNumber}.
     */
    public static PhoneNumber getFormattedPhoneNumber(String phoneNumber) {
        PhoneNumber formattedPhoneNumber;
        if (phoneNumber != null && phoneNumber.length() > 0) {
            // split drops trailing empty pieces, so "415-555-" gives two parts and falls through
            // to the empty number. With four or more parts, only the first three are used.
            final String[] phoneNumsArr = phoneNumber.split("-");
            if (phoneNumsArr.length >= 3) {
                formattedPhoneNumber = new PhoneNumber(phoneNumsArr[0], phoneNumsArr[1], phoneNumsArr[2]);
            } else {
                formattedPhoneNumber = new PhoneNumber("", "", "");
            }
        } else {
            // A null or empty input gives the same empty number as a malformed one, never null.
            formattedPhoneNumber = new PhoneNumber("", "", "");
        }
        return formattedPhoneNumber;
    }

    /**
     * This method returns true if the given contact number is valid and false otherwise.
     *
     * @param contactNo - The contact number to be validated.
     * @return flag - true if the given contact number is valid and false otherwise.
     */
    public static boolean isValidPhoneNo(final Context context, final String contactNo, KaiserDeviceLog kaiserDeviceLog) {
        // Only digits are counted, so "(415) 555-1234" and "4155551234" both pass when
        // phone_focused_max is ten.
        return getContactNoInDigits(contactNo, kaiserDeviceLog).length() == context.getResources().getInteger(R.integer.phone_focused_max);

    }

    /**
     * Util method to format phone number.
     */
    public static String formatPhoneNumber(Phone phone) {
        // phone and its number must be non-null. A null part is printed by String.format as
        // "null".
        return String.format("%s-%s-%s", phone.getPhoneNumber().getArea(),
                phone.getPhoneNumber().getExchange(),
                phone.getPhoneNumber().getSubscriber());
    }

}
