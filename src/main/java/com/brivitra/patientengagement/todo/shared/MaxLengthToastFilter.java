/*
 * Limits text length like the platform LengthFilter, and also shows one centered toast, built once
 * in the constructor, whenever an edit adds characters that would push the text past the limit.
 */
package com.brivitra.patientengagement.todo.shared;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.Gravity;
import android.widget.Toast;

import com.brivitra.patientengagement.core.utilities.ToastUtils;

/**
 * Filter with customizable error message when max length is reached
 */
public class MaxLengthToastFilter extends InputFilter.LengthFilter {
    public Toast toast;
    public final int maxLength;

    @SuppressLint("ShowToast")
    public MaxLengthToastFilter(final Context context, int max, String errorMsg) {
        super(max);
        maxLength = max;
        toast = ToastUtils.makeText(context, errorMsg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // The replaced range counts: with max 10, replacing 2 selected characters of a
        // 10-character text with 3 gives 10 + (3 - 2) = 11, so the toast shows. Pure deletions
        // never toast.
        int addedChars = end - start;
        int removedChars = dend - dstart;
        int newLength = dest.length() + (addedChars - removedChars);
        // updated length would exceed max length
        if (toast != null && addedChars != 0 && newLength > maxLength) {
            toast.show();
        }
        // The superclass still does the truncating; the toast only reports it.
        return super.filter(source, start, end, dest, dstart, dend);
    }
}
