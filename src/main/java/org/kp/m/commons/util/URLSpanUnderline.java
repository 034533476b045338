/*
 * URLSpan whose drawing can drop the underline and switch to a bold default typeface, each
 * controlled by a nullable flag.
 */
package org.kp.m.commons.util;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.URLSpan;

public class URLSpanUnderline extends URLSpan {
    public final Boolean underlineEnabled;
    public final Boolean boldEnabled;

    public URLSpanUnderline(String url, Boolean underlineEnabled, Boolean boldEnabled) {
        super(url);
        this.underlineEnabled = underlineEnabled;
        this.boldEnabled = boldEnabled;
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        super.updateDrawState(textPaint);
        // A null flag leaves the platform's link drawing as it is: only false removes the
        // underline, and only true turns on bold.
        if (underlineEnabled != null && !underlineEnabled) {
            textPaint.setUnderlineText(false);
        }
        if (boldEnabled != null && boldEnabled) {
            textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        }
    }
}
