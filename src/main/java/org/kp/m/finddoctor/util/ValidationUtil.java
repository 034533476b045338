/*
 * Input checks that return false for values StringUtil2.isEmpty rejects, then match e-mails
 * against Android's built-in address pattern and phone numbers against a strict dashed format.
 */
package org.kp.m.finddoctor.util;

import android.util.Patterns;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.kp.m.commons.util.StringUtil2;

public abstract class ValidationUtil {
    public static boolean isValidEmail(String email) {
        if (StringUtil2.isEmpty(email)) return false;
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static boolean isValidPhoneNumber(String phoneNumber) {
        if (StringUtil2.isEmpty(phoneNumber)) return false;
        // Only the exact 3-3-4 digit dashed form passes, e.g. 123-456-7890 matches but 1234567890
        // or (123) 456-7890 do not.
        String expression = "^\\d{3}-\\d{3}-\\d{4}$";
        Pattern patter = Pattern.compile(expression);
        Matcher matcher = patter.matcher(phoneNumber);
        return matcher.matches();
    }
}
