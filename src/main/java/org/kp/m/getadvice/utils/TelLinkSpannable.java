/*
 * Turns text that marks phone numbers with tel tags into a coloured SpannableString, records each
 * number in telParts, and lets a caller attach click handling to those numbers. The constructor
 * picks the path: multi-number text is split and rebuilt by buildSpannableFromParts, and other
 * text is rewritten in place by parseTelLinks. Both paths colour numbers through
 * wrapInTappableFont and store the result in spannableText. extractTelNumber sets openTag and
 * closeTag, which setSpannableClick later reads.
 */
package org.kp.m.getadvice.utils;

import android.content.Context;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import org.kp.m.getadvice.R;

public class TelLinkSpannable {

    public final String openMarker = "<tel>";
    public final String closeMarker = "</tel>";
    /**
     * Numbers in the order they were found. getSpannableStringContent returns this same list, so
     * callers see any later additions.
     */
    public final List<String> telParts = new ArrayList<>();
    /**
     * Both stay null until some parsed string contains both markers. A non-null closeTag later
     * tells setSpannableClick that tags were seen.
     */
    public String openTag = null;
    public String closeTag = null;
    public SpannableString spannableText = null;

    /**
     * A null string leaves spannableText null. With multipleTelNumber set, the text is split on
     * the localized "or" string and one number is taken from each piece that has both markers.
     * Without markers, the whole string becomes the single part.
     */
    public TelLinkSpannable(final Context context, final String stringToParse, final boolean multipleTelNumber) {
        if (stringToParse != null) {
            if (multipleTelNumber) {
                if (stringToParse.contains(openMarker)) {
                    final String[] hubPhoneArray = stringToParse.split(context.getResources().getString(R.string.or));
                    for (String hubPhone : hubPhoneArray) {
                        if (hubPhone.contains(openMarker) && hubPhone.contains(closeMarker)) {
                            telParts.add(extractTelNumber(hubPhone));
                        }
                    }
                } else {
                    telParts.add(stringToParse);
                }
                buildSpannableFromParts(context);
            } else {
                parseTelLinks(context, stringToParse);
            }
        }
    }

    public final void buildSpannableFromParts(final Context context) {
        String spannableText = null;
        // Parts are joined as HTML. The first part stands alone and each later one gets a line
        // break and the localized or text in front of it, so parts A and B become A, a break, then
        // or B, with both coloured.
        for (int getPartIndex = 0; getPartIndex < telParts.size(); ++getPartIndex) {
            final String telPart = telParts.get(getPartIndex);
            final String tappablePart = wrapInTappableFont(context, telPart);

            if (getPartIndex == 0) {
                spannableText = tappablePart;
            } else {
                spannableText = spannableText.concat(String.format("<br> %s %s", context.getResources().getString(R.string.or), tappablePart));
            }
        }
        this.spannableText = new SpannableString(Html.fromHtml(spannableText, Html.FROM_HTML_MODE_LEGACY));
    }

    public final void parseTelLinks(final Context context, String strForParse) {
        // Each pass replaces the first tag pair with the coloured number, which removes its close
        // marker, so the loop ends once no tags remain. replace also swaps identical tag pairs
        // elsewhere in the same pass, and telParts gets one entry for them. Example: Call
        // <tel>555-0100</tel> now becomes Call <font color='…'>555-0100</font> now.
        while (strForParse.contains(closeMarker)) {
            // Get the numbers inside the <tel> </tel> tags.
            final String stringTelNumberFromString = extractTelNumber(strForParse);
            final String openCloseTagPlusTel = strForParse.substring(strForParse.indexOf(openMarker),
                    strForParse.indexOf(closeMarker) + closeMarker.length());
            final String stringToAppendBack = wrapInTappableFont(context, stringTelNumberFromString);
            telParts.add(stringTelNumberFromString);
            strForParse = strForParse.replace(openCloseTagPlusTel, stringToAppendBack);
        }
        // Newlines become HTML breaks because Html.fromHtml would otherwise collapse them into
        // spaces.
        spannableText = new SpannableString(Html.fromHtml(strForParse.replace("\n", "<br />")));

    }

    /**
     * Wraps the given text in a font tag colored with the tappable text color.
     */
    public final String wrapInTappableFont(Context context, String stringTelNumberFromString) {
        return "<font color='" + ContextCompat.getColor(context, R.color.tappable_text_color) + "'>"
                + stringTelNumberFromString + "</font>";
    }

    /**
     * Extracts telephone number from the string, or returns null if no tel tags were seen yet.
     */
    public final String extractTelNumber(final String strForParse) {
        String telNumber = null;
        if (strForParse.contains(openMarker) && strForParse.contains(closeMarker)) {
            openTag = openMarker;
            closeTag = closeMarker;
        }
        if (openTag != null && closeTag != null) {
            // For x<tel>123</tel>y the substring runs from just past the open marker up to the
            // close marker, giving 123.
            telNumber = strForParse.substring(strForParse.indexOf(openTag) + openTag.length(), strForParse.indexOf(closeTag));
        }
        return telNumber;
    }

    public SpannableString getSpannableString() {
        return spannableText;
    }

    public List<String> getSpannableStringContent() {
        return telParts;
    }

    public void setSpannableClick(@NonNull final ClickableSpan clickableSpan, final String phoneNumber) {
        if (spannableText != null) {
            if (closeTag != null) {
                int index;
                final String valueOfSpannableText = spannableText.toString();
                // Matches are found in the displayed text, where the markers and font tags are
                // already gone. Each search restarts after the previous match, so 555 or 555 with
                // phoneNumber 555 gets spans at 0–3 and 7–10.
                index = valueOfSpannableText.indexOf(phoneNumber);
                while (index != -1) {
                    // A new wrapper is made for each match because calling setSpan with an already
                    // attached span object moves it instead of adding a second range.
                    final ClickableSpan clickableSpanWrapper = new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull final View view) {
                            clickableSpan.onClick(view);
                        }

                        @Override
                        public void updateDrawState(@NonNull final TextPaint ds) {
                            // The default link styling is applied first, so the caller's span can
                            // then override colour or underline.
                            super.updateDrawState(ds);
                            clickableSpan.updateDrawState(ds);
                        }
                    };
                    spannableText.setSpan(clickableSpanWrapper, index, index + (phoneNumber.length()),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    index = valueOfSpannableText.indexOf(phoneNumber,
                            index + (phoneNumber.length()));
                }
            } else {
                // When no tags were ever seen, the number is taken to start the text, so the span
                // covers its first phoneNumber.length() characters.
                spannableText.setSpan(clickableSpan, 0, phoneNumber.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }
}
