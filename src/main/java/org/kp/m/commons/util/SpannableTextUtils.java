/*
 * Turns text in a TextView into styled, clickable links. Linkify first adds URLSpans for the
 * chosen link kinds, plus tel: links for phone-number patterns. setStylingToTextViewLinks then
 * rebuilds the text, replacing each URLSpan with one that sets underline, bold and click
 * behaviour, and lays a TextAppearanceSpan over it. Web links open through an exit-app dialog
 * unless a StringClickListener is given, and clickable tel: links open a call confirmation dialog.
 * When accessibility is on, LinkMovementMethod is left unset.
 */
package org.kp.m.commons.util;

import static java.lang.Boolean.FALSE;
import static java.lang.Boolean.TRUE;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.StyleSpan;
import android.text.style.TextAppearanceSpan;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.StyleRes;

import com.dynatrace.android.callback.Callback;

import java.util.regex.Pattern;

import org.kp.m.analytics.AnalyticsManager;
import org.kp.m.commons.IntentFactory;
import org.kp.m.commons.R;
import org.kp.m.core.util.AccessibilityLinkUtils;

public abstract class SpannableTextUtils {

    /**
     * Shortcut that turns digit-pattern linking on and click recording off.
     */
    public static void enableAutoLink(Context context, TextView textView, int linkMask) {
        enableAutoLink(context, textView, linkMask, true, false);
    }

    /**
     * Same as the four-argument form with shouldUnderlineLink false, so tel: links are drawn
     * without underline.
     */
    public static void linkifyFormattedPhoneNumber(TextView textView, boolean isClickable, boolean shouldRecordClick) {
        linkifyFormattedPhoneNumber(textView, isClickable, shouldRecordClick, false);
    }

    /**
     * Passes underline off for tel: links and no click listener.
     */
    public static void setStylingToTextViewLinks(Context context, TextView textView, @StyleRes Integer textAppearence, Boolean isClickable, Boolean shouldRecordClick) {
        setStylingToTextViewLinks(context, textView, textAppearence, isClickable, shouldRecordClick, FALSE, null);
    }

    public static void enableAutoLink(Context context,
                                      TextView textView,
                                      int linkMask,
                                      boolean isDigitClickable, boolean shouldRecordClick) {
        Linkify.addLinks(textView, linkMask);
        // The phone patterns run only when the mask is exactly PHONE_NUMBERS or WEB_URLS plus
        // PHONE_NUMBERS; a mask that also includes other kinds skips them.
        if (linkMask == Linkify.PHONE_NUMBERS || linkMask == (Linkify.WEB_URLS | Linkify.PHONE_NUMBERS)) {
            if (shouldRecordClick) {
                // The two patterns differ in their separators: this one accepts any Unicode dash
                // punctuation, while the other accepts only a hyphen, dot or whitespace and ends
                // in four characters from the class [\d+].
                linkifyWithPattern(textView, "\\d+[\\p{Pd}.\\s]?\\(?\\d+\\)?[\\p{Pd}.\\s]?\\d+[\\p{Pd}.\\s]?\\d+");
            } else {
                linkifyWithPattern(textView, "\\(?\\d+\\)?[-.\\s]?\\d+[-.\\s]?\\d+[-.\\s]?[\\d+]{4}");
            }
            if (isDigitClickable) {
                linkifyWithPattern(textView, PhoneNumberFormatter.usPhonePattern);
            }
        }

        if (!AccessibilityLinkUtils.isAccessibilityEnabled(context)) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        // Clickable is false here, so tel: spans keep URLSpan's default click, which opens the
        // tel: URL, instead of the call dialog.
        setStylingToTextViewLinks(context, textView, R.style.global_url_text_color_kp_blue, FALSE, FALSE);
    }

    public static void linkifyFormattedPhoneNumber(TextView textView, boolean shouldClickEnabled, boolean shouldRecordClick, boolean shouldUnderlineLink) {
        linkifyWithPattern(textView, "\\(?\\d+\\)?[-.\\s]?\\d+[-.\\s]?\\d+[-.\\s]?[\\d+]{4}");
        linkifyWithPattern(textView, PhoneNumberFormatter.usPhonePattern);
        setStylingToTextViewLinks(textView.getContext(), textView, R.style.global_url_text_color_kp_blue, shouldClickEnabled, shouldRecordClick, shouldUnderlineLink, null);
    }

    public static void setStylingToTextViewLinks(final Context context, final TextView textView, @StyleRes Integer textAppearence, Boolean isClickable, final Boolean shouldRecordClick, Boolean shouldUnderlineLink, final StringClickListener clickListener) {

        // Works on a copy of the text; the changes reach the view only through the setText at the
        // end.
        SpannableString spannableText = new SpannableString(textView.getText());

        URLSpan[] spans = spannableText.getSpans(0, spannableText.length(), URLSpan.class);

        for (URLSpan span : spans) {
            final int spanStart = spannableText.getSpanStart(span);
            final int spanEnd = spannableText.getSpanEnd(span);
            // The old span is removed before its replacement is added, so each range carries a
            // single URL span.
            spannableText.removeSpan(span);
            final String url = span.getURL();
            // Any URL without the substring tel:, for example an https link, gets a
            // ClickableSpanWithData, whichever isClickable value was passed.
            if (!url.contains("tel:")) {
                spannableText.setSpan(createUrlSpan(context, url, clickListener), spanStart, spanEnd, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            } else {
                if (isClickable) {

                    // The click runs the listener, records the analytics event if asked, then
                    // shows the call dialog with the visible span text as the number rather than
                    // the tel: URL.
                    URLSpanUnderline myURLSpan = new URLSpanUnderline(url, shouldUnderlineLink, TRUE) {
                        @Override
                        public void onClick(View v) {
                            if (clickListener != null) {
                                clickListener.onClick(url);
                            }
                            if (shouldRecordClick) {
                                AnalyticsManager.INSTANCE.recordClickEvent("yml:appointments:detail:cancelreschedulephonenumber");
                            }
                            DialogUtils.buildPhoneCallDialog(context, context.getString(org.kp.m.core.R.string.dialog_call_description), spannableText.subSequence(spanStart, spanEnd).toString(), context.getString(R.string.dialog_call), context.getString(R.string.dialog_cancel),
                                    context.getString(R.string.dialog_call), context.getString(R.string.dialog_cancel));

                        }
                    };
                    spannableText.setSpan(myURLSpan, spanStart, spanEnd, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                } else {
                    URLSpanUnderline myURLSpan = new URLSpanUnderline(url, shouldUnderlineLink, false);
                    spannableText.setSpan(myURLSpan, spanStart, spanEnd, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                }
            }

            // Flag 0; the style resource sets how the link range looks, layered over the URL span.
            spannableText.setSpan(new TextAppearanceSpan(context, textAppearence), spanStart, spanEnd, 0);
        }
        textView.setText(spannableText);

    }

    /**
     * Each match becomes a URLSpan whose URL is tel: followed by the matched text.
     */
    public static void linkifyWithPattern(TextView textView, String s) {
        Linkify.addLinks(textView, Pattern.compile(s), "tel:");
    }

    /**
     * A given listener takes the click instead of the exit-app dialog intent; the wrapped
     * URLSpanUnderline is underlined and bold.
     */
    public static ClickableSpanWithData createUrlSpan(final Context context, final String url, final StringClickListener clickListener) {
        return new ClickableSpanWithData(new URLSpanUnderline(url, TRUE, TRUE)) {

            @Override
            public void onClick(View widget, Object data) {
                if (clickListener != null) {
                    clickListener.onClick(url);
                } else {
                    IntentFactory.buildIntentForExitAppDialog(context, url).launch();
                }
            }
        };
    }

    //Highlighting text
    public static SpannableString createSpannableString(String text, int index) {
        // Bolds from index to the end of the text, so index must lie between 0 and the text
        // length; for Hello with index 2, llo is bold.
        SpannableString ss = new SpannableString(text);
        ss.setSpan(new StyleSpan(Typeface.BOLD), index, ss.length(), 0);
        return ss;
    }

    /*
     * With accessibility enabled, a click on the whole TextView opens the first link;
     * otherwise the links are handled by LinkMovementMethod.
     */
    public static void enableCustomHtmlLink(TextView textView, String disclaimerText, boolean recordEvent) {
        Spanned sp = SpannableUtils.getSpannedText(disclaimerText);
        final Context cxt = textView.getContext();
        textView.setText(sp);
        if (AccessibilityLinkUtils.isAccessibilityEnabled(cxt)) {
            URLSpan[] urlSpans = sp.getSpans(0, sp.length(), URLSpan.class);
            if (urlSpans.length > 0) {
                textView.setOnClickListener(v -> handleUrlSpanClick(cxt, urlSpans, v));
            }
        } else {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        // recordEvent only decides whether tel: links are underlined here; with clickable false
        // they keep URLSpan's default click.
        setStylingToTextViewLinks(cxt, textView, R.style.global_url_text_color_kp_blue, false, false, recordEvent, null);
    }

    /**
     * Wraps the launch in the Callback enter/exit pair; finally makes onClick_exit run even if the
     * launch throws.
     */
    public static void handleUrlSpanClick(final Context cxt, final URLSpan[] urlSpans, View v) {
        Callback.onClick_enter(v);
        try {
            launchExitAppDialog(cxt, urlSpans, v);
        } finally {
            Callback.onClick_exit();
        }
    }

    public static void launchExitAppDialog(final Context cxt, final URLSpan[] urlSpans, View v) {
        // Needs at least one span; the caller shown here checks that urlSpans is not empty before
        // installing the click listener.
        IntentFactory.buildIntentForExitAppDialog(cxt, urlSpans[0].getURL()).launch();
    }

    /**
     * Unlike enableAutoLink, the phone patterns run for any mask, and the styling uses the
     * sub_header_text_color_inky appearance with underline on and clicks off.
     */
    public static void enableAutoPhoneNumbersLink(Context context, TextView textView, int linkMask, boolean isDigitsClickable, boolean shouldRecordClick) {
        Linkify.addLinks(textView, linkMask);
        linkifyWithPattern(textView, shouldRecordClick ? "\\d+[\\p{Pd}.\\s]?\\(?\\d+\\)?[\\p{Pd}.\\s]?\\d+[\\p{Pd}.\\s]?\\d+"
                : "\\(?\\d+\\)?[-.\\s]?\\d+[-.\\s]?\\d+[-.\\s]?[\\d+]{4}");
        if (isDigitsClickable) {
            linkifyWithPattern(textView, PhoneNumberFormatter.usPhonePattern);
        }
        if (!AccessibilityLinkUtils.isAccessibilityEnabled(context)) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        setStylingToTextViewLinks(context, textView, R.style.sub_header_text_color_inky, false, false, true, null);
    }
}
