/*
 * Formats an EditText's phone number as the user types: it keeps at most ten digits, groups them
 * 3-3-4 with dashes, and passes each result to a listener. beforeTextChanged saves the digits
 * before an edit. onTextChanged records whether the edit deleted text and where the cursor ends
 * up. afterTextChanged then reformats the text, rewrites it and puts the cursor back.
 */
package org.kp.m.finddoctor.presentation.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import org.kp.mdk.log.KaiserDeviceLog;

public class PhoneNumberTextWatcher implements TextWatcher {
    public final EditText editText;
    /**
     * Set just before the watcher's own replace. The nested onTextChanged then returns early, and
     * the nested afterTextChanged clears the flag, so only that one self-made pass is skipped.
     */
    public boolean ignoreChange = false;
    public String previousDigits;
    public PhoneNumberListener listener;
    public final KaiserDeviceLog logger;
    public int cursorPosition;
    public boolean isDeleting;

    public PhoneNumberTextWatcher(EditText editText, PhoneNumberListener listener, KaiserDeviceLog logger) {
        this.editText = editText;
        this.listener = listener;
        this.logger = logger;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        previousDigits = stripNonDigits(s.toString());
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (ignoreChange) {
            return;
        }

        // An edit that inserts no characters is treated as a deletion.
        isDeleting = count == 0;
        // Typing one character at index 4 puts the cursor at 5.
        cursorPosition = start + count;

        try {
            editText.setSelection(cursorPosition);
        } catch (IndexOutOfBoundsException e) {
            logger.e("FindDoctor:PhoneNumberTextWatcher", "Failed to set cursor. Setting to end of phone number", e);
            editText.setSelection(s.length() - 1);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        logger.i("FindDoctor:PhoneNumberTextWatcher", "Previous String: " + previousDigits);
        if (ignoreChange) {
            logger.i("FindDoctor:PhoneNumberTextWatcher", "Ignoring self change");
            ignoreChange = false;
            return;
        }

        String digits = stripNonDigits(s.toString());
        // Any digits past the tenth are dropped.
        if (digits.length() > 10) {
            digits = digits.substring(0, 10);
        }

        String formattedNumber = formatPhoneNumber(digits);
        listener.onPhoneNumberUpdated(formattedNumber);

        // Text is rewritten only when it differs, so the nested callbacks do not loop.
        if (!s.toString().equals(formattedNumber)) {
            ignoreChange = true;
            s.replace(0, s.length(), formattedNumber);

            try {
                editText.setSelection(cursorPosition);
            } catch (IndexOutOfBoundsException e) {
                logger.e("FindDoctor:PhoneNumberTextWatcher", "Failed to set cursor. Setting to end of phone number", e);
                editText.setSelection(formattedNumber.length());
            }

        }
    }

    public static String stripNonDigits(String phone) {
        return phone.replaceAll("[^\\d]", "");
    }

    public final String formatPhoneNumber(String digits) {
        int length = digits.length();
        // Tests use the original length. The dash at 6 goes in first so index 3 still points at
        // digits: "1234567" becomes "123456-7", then "123-456-7".
        if (length >= 6) {
            digits = digits.substring(0, 6) + "-" + digits.substring(6, digits.length());
        }
        if (length >= 3) {
            digits = digits.substring(0, 3) + "-" + digits.substring(3, digits.length());
        }

        // "123456" formats to "123-456-", which ends in a dash. If a deletion left the digits
        // unchanged, only a dash was removed, so the dash and the digit before it are cut, giving
        // "123-45".
        if (digits.length() > 2 && digits.charAt(digits.length() - 1) == '-' &&
                isDeleting && previousDigits.equals(stripNonDigits(digits))) {
            digits = digits.substring(0, digits.length() - 2);
            // Move cursor location back as we removed a dash.
            cursorPosition -= 1;
            logger.i("FindDoctor:PhoneNumberTextWatcher", "Cursor position decremented");
        }

        // When inserting, a cursor that lands on a dash steps past it: "123" becomes "123-", and
        // the cursor moves from 3 to 4.
        if (!isDeleting && digits.length() > cursorPosition) {
            char ch = digits.charAt(cursorPosition);
            if (ch == '-') {
                // Moved cursor to next location as we added a dash
                cursorPosition += 1;
                logger.i("FindDoctor:PhoneNumberTextWatcher", "Cursor position incremented");
            }
        }

        return digits;
    }

    public interface PhoneNumberListener {
        void onPhoneNumberUpdated(String phone);
    }
}
