package com.brivitra.patientengagement.core.utilities;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;

import androidx.annotation.Nullable;

/**
 * Keeps the characters that the server can't store in free text (markup and control characters) out of a
 * text field.
 */
public class SpecialCharacterFilter implements InputFilter {

    private static final String DISALLOWED = "<>^";

    public SpecialCharacterFilter(@Nullable Context context) {
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = null;
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            boolean allowed = DISALLOWED.indexOf(c) < 0 && (!Character.isISOControl(c) || c == '\n');
            if (!allowed && kept == null) {
                kept = new StringBuilder(source.subSequence(start, i));
            } else if (allowed && kept != null) {
                kept.append(c);
            }
        }
        // null keeps the input as it is
        return kept;
    }
}
