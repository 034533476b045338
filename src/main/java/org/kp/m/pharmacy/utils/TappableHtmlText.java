/*
 * Turns HTML text that holds one special tag pair into a spannable whose inner text is colored and
 * can later be made clickable. The constructor calls extractTagContent, which picks the tag pair
 * and records its positions in public fields. It then rebuilds the HTML with that inner text
 * inside a font tag. setSpannableClick reuses the same recorded positions to place the span, so it
 * has an effect only after a tag was found.
 */
package org.kp.m.pharmacy.utils;

import android.content.Context;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ClickableSpan;


/**
 * This class creates a spannable string from html content, extracting the content of the first
 * &lt;tel&gt;, &lt;dtel&gt;, &lt;deptLink&gt; or &lt;trl&gt; tag found and showing it in the tappable text color.
 * <br></br>
 * To make the tag content clickable, call setSpannableClick() with a ClickableSpan before the
 * SpannableString returned by getSpannableString() is set on a view.
 */
public class TappableHtmlText {
    public final String telOpenTag = "<tel>";
    public final String telCloseTag = "</tel>";
    public final String dtelOpenTag = "<dtel>";
    public final String dtelCloseTag = "</dtel>";
    public final String deptLinkOpenTag = "<deptLink>";
    public final String trlOpenTag = "<trl>";
    public final String trlCloseTag = "</trl>";
    public final String deptLinkCloseTag = "</deptLink>";

    public int tagStartIndex;
    public int tagEndIndex;
    public String matchedOpenTag = null, matchedCloseTag = null;
    public SpannableString spannableString = null;
    public String spannableContent;

    public TappableHtmlText(final Context context, final String styledContent) {
        if (styledContent != null) {
            spannableContent = extractTagContent(styledContent);
            if (spannableContent != null) {
                int color = context.getResources().getColor(org.kp.m.pharmacy.R.color.tappable_text_color);
                String formattedContent = "<font color='" + color + "'>" + spannableContent + "</font>";
                // Everything from the open tag through the end of the close tag is replaced by the
                // colored text; the text on either side stays unchanged.
                formattedContent = styledContent.substring(0, tagStartIndex) + formattedContent + styledContent.substring(tagEndIndex + matchedCloseTag.length(), styledContent.length());
                spannableString = new SpannableString(Html.fromHtml(formattedContent));
            }
        }
    }

    /**
     * Tags are tried in a fixed order (tel, dtel, deptLink, trl), and a pair is chosen only when
     * both its open and close tags appear. Positions come from their first occurrences, and null
     * is returned when no pair is present.
     */
    public final String extractTagContent(String content) {
        if (content.contains(telOpenTag) && content.contains(telCloseTag)) {
            matchedOpenTag = telOpenTag;
            matchedCloseTag = telCloseTag;
        } else if (content.contains(dtelOpenTag) && content.contains(dtelCloseTag)) {
            matchedOpenTag = dtelOpenTag;
            matchedCloseTag = dtelCloseTag;
        } else if (content.contains(deptLinkOpenTag) && content.contains(deptLinkCloseTag)) {
            matchedOpenTag = deptLinkOpenTag;
            matchedCloseTag = deptLinkCloseTag;
        } else if (content.contains(trlOpenTag) && content.contains(trlCloseTag)) {
            matchedOpenTag = trlOpenTag;
            matchedCloseTag = trlCloseTag;
        }

        String formattedContent = null;
        if (matchedOpenTag != null && matchedCloseTag != null) {
            tagStartIndex = content.indexOf(matchedOpenTag);
            tagEndIndex = content.indexOf(matchedCloseTag);
            formattedContent = content.substring(tagStartIndex + matchedOpenTag.length(), tagEndIndex);
        }
        return formattedContent;
    }

    public SpannableString getSpannableString() {
        return spannableString;
    }

    public String getSpannableStringContent() {
        return spannableContent;
    }

    public void setSpannableClick(ClickableSpan clickableSpan) {
        if (null != spannableString && null != matchedCloseTag) {
            // The end lands at the end of the inner text because each close tag is one char longer
            // than its open tag. For "Call <tel>123</tel>", start is 5 and tagEndIndex is 13, so
            // the end is 13 - 5 = 8, covering "123" at 5..8 in the rendered text when the text
            // before the tag renders as written.
            spannableString.setSpan(clickableSpan, tagStartIndex, tagEndIndex - (matchedCloseTag.length() - 1), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

}
