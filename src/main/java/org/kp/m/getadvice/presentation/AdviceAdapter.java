/*
 * Shows ContactsItemState entries in a RecyclerView, one row per item, each either a colored
 * section header or a contact row with a tappable phone number. getItemViewType picks the row kind
 * from isHeader, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it.
 * Phone text becomes a TelLinkSpannable whose spans open a call dialog. Rows without a title or
 * number get their remaining view resized and padded in code.
 */
package org.kp.m.getadvice.presentation;

import android.content.Context;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.kp.m.commons.util.StringUtil2;
import org.kp.m.core.util.AccessibilityLinkUtils;
import org.kp.m.getadvice.ContactsItemState;
import org.kp.m.getadvice.R;
import org.kp.m.getadvice.ViewHolders.ContactViewHolder;
import org.kp.m.getadvice.ViewHolders.FooterViewHolder;
import org.kp.m.getadvice.ViewHolders.HeaderViewHolder;
import org.kp.m.getadvice.utils.PhoneCallDialogs;
import org.kp.m.getadvice.utils.TelLinkSpannable;

public class AdviceAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * Stored as given, not copied; each entry is cast to ContactsItemState when read.
     */
    public final List items;
    public final int headerBackgroundColor;
    public final int headerTextColor;
    public final String footerText;
    public final int VIEW_TYPE_HEADER = 0;
    public final int VIEW_TYPE_CONTACT = 1;
    public final int VIEW_TYPE_FOOTER = 2;

    public AdviceAdapter(Context context, List<ContactsItemState> items, String footerText, int headerBackgroundColor, int headerTextColor) {
        this.context = context;
        this.items = items;
        this.headerBackgroundColor = headerBackgroundColor;
        this.headerTextColor = headerTextColor;
        this.footerText = footerText;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // isHeader on the item at this position decides between header and contact rows.
        if (((ContactsItemState) items.get(position)).isHeader()) {
            return VIEW_TYPE_HEADER;
        } else {
            return VIEW_TYPE_CONTACT;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case VIEW_TYPE_HEADER: {
                View headerView = inflater.inflate(R.layout.contact_list_section_header, parent, false);
                // The background is applied once, at inflation. Binding only changes text and text
                // color, so recycled header views keep this background.
                headerView.setBackgroundColor(headerBackgroundColor);
                viewHolder = new HeaderViewHolder(headerView);
                break;
            }
            case VIEW_TYPE_CONTACT:
                View view = inflater.inflate(R.layout.contact_list_row, parent, false);
                viewHolder = new ContactViewHolder(view);
                break;
            case VIEW_TYPE_FOOTER:
                View footerView = inflater.inflate(R.layout.footer_layout, parent, false);
                viewHolder = new FooterViewHolder(footerView);
            break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Switches on the holder's own view type, so the cast in each case matches the holder that
        // onCreateViewHolder built.
        int type = holder.getItemViewType();
        switch (type) {
            case VIEW_TYPE_HEADER:
                HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
                bindHeader(headerViewHolder, position);
                // Text color is set on every bind, after the title, so a recycled header always
                // shows headerTextColor.
                headerViewHolder.getHeaderText().setTextColor(headerTextColor);
                break;
            case VIEW_TYPE_CONTACT:
                ContactViewHolder viewHolder = (ContactViewHolder) holder;
                String contactPhoneNumber = ((ContactsItemState) items.get(position)).getPhoneNumber();
                // Visibility is reset here because bindContactRow may hide this view for an item
                // with no number, and the holder may later be reused.
                viewHolder.getPhoneNumber().setVisibility(View.VISIBLE);
                // Spans are built before bindContactRow, which puts the spannable's text into the
                // number view.
                TelLinkSpannable spannableString = bindPhoneNumberLinks(contactPhoneNumber, viewHolder);
                bindContactRow(viewHolder, position, spannableString);
                // LinkMovementMethod makes the clickable spans respond to touches; it is only set
                // when accessibility is not enabled.
                if (!AccessibilityLinkUtils.isAccessibilityEnabled(context)) {
                    viewHolder.getPhoneNumber().setMovementMethod(LinkMovementMethod.getInstance());
                }
                // A transparent highlight hides the default color flash over a tapped span.
                viewHolder.getPhoneNumber().setHighlightColor(Color.TRANSPARENT);
                break;
            case VIEW_TYPE_FOOTER:
                FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
                TextView footer = footerViewHolder.getFooterTextView();
                footer.setText(footerText);
                break;
        }
    }

    /**
     * Wraps the raw number text in a TelLinkSpannable and attaches a call click to each number
     * from getSpannableStringContent. It then passes the span text to AccessibilityLinkUtils for
     * the number view.
     */
    public final TelLinkSpannable bindPhoneNumberLinks(String contactPhoneNumber, ContactViewHolder viewHolder) {
        final TelLinkSpannable spannable = new TelLinkSpannable(context, contactPhoneNumber, true);
        for (String phoneNumber : spannable.getSpannableStringContent()) {
            attachPhoneClick(spannable, phoneNumber);
        }
        AccessibilityLinkUtils.openAccessibilityLinksDialog(viewHolder.getPhoneNumber(), spannable.getSpannableString().toString());
        return spannable;
    }

    /**
     * Each span captures its own phoneNumber, so a tap builds the call dialog for that specific
     * number.
     */
    public final void attachPhoneClick(TelLinkSpannable spannable, final String phoneNumber) {
        spannable.setSpannableClick(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                PhoneCallDialogs.buildPhoneCallDialog(context, phoneNumber);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Keeps the link styling from the superclass but removes the underline.
                ds.setUnderlineText(false);
            }
        }, phoneNumber);
    }

    /**
     * Converts dp to pixels. Adding 0.5 before the cast rounds to the nearest pixel: 10 dp at
     * density 1.75 gives 17.5, plus 0.5 is 18.0, so the result is 18.
     */
    public final int dpToPx(int dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    public final void bindHeader(HeaderViewHolder viewHolder, int position) {
        // Text is set only when the item has some; a null leaves the view's current text
        // unchanged.
        if (((ContactsItemState) items.get(position)).getItemText() != null) {
            viewHolder.getHeaderText().setText(((ContactsItemState) items.get(position)).getItemText());
        }
    }

    public final void bindContactRow(ContactViewHolder viewHolder, int position, TelLinkSpannable spannable) {
        // Nothing in the row is bound when the item's phone number is null.
        if (((ContactsItemState) items.get(position)).getPhoneNumber() != null) {
            // A missing title, or the literal string "null", hides the title. The number then
            // wraps its content at the left, with 16 dp of padding on the top, left and bottom.
            if (((ContactsItemState) items.get(position)).getItemText() != null && !"null".equals(((ContactsItemState) items.get(position)).getItemText())) {
                viewHolder.getPhoneNumberTitle().setText(((ContactsItemState) items.get(position)).getItemText());
            } else {
                viewHolder.getPhoneNumberTitle().setVisibility(View.GONE);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.gravity = Gravity.LEFT;
                viewHolder.getPhoneNumber().setLayoutParams(layoutParams);
                viewHolder.getPhoneNumber().setPadding(dpToPx(16), dpToPx(16), 0, dpToPx(16));
            }
            // When StringUtil2.isKpNull judges the number absent, the number view is hidden and
            // the title stretches to full width with the same 16 dp padding. Otherwise the
            // spannable text is shown.
            if (((ContactsItemState) items.get(position)).getPhoneNumber() == null || StringUtil2.isKpNull(((ContactsItemState) items.get(position)).getPhoneNumber())) {
                viewHolder.getPhoneNumber().setVisibility(View.GONE);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.gravity = Gravity.LEFT;
                viewHolder.getPhoneNumberTitle().setLayoutParams(layoutParams);
                viewHolder.getPhoneNumberTitle().setPadding(dpToPx(16), dpToPx(16), 0, dpToPx(16));
            } else {
                viewHolder.getPhoneNumber().setText(spannable.getSpannableString(), TextView.BufferType.SPANNABLE);
            }
        }
    }

}
