package com.brivitra.patientengagement.core.utilities;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A helper class to help with email validation.
 */
public abstract class EmailValidator {

    /**
     * Matches the email against the email address pattern.
     * @param email given email address to be confirmed.
     * @return true if the email matches the pattern, otherwise false.
     */
    public static boolean isValidEmail(String email) {
        boolean isValid = false;
        if (email != null){
            Pattern emailPattern = Pattern.compile("");
            Matcher matcher = emailPattern.matcher(email);
            isValid = matcher.matches();
        }
        return isValid;
    }
}
