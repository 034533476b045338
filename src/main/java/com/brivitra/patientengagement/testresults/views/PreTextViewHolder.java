package com.brivitra.patientengagement.testresults.views;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.testresults.R;
import com.brivitra.patientengagement.testresults.interfaces.TestResultsCallbacks;

/**
 * ViewHolder for any text above the list
 */

public class PreTextViewHolder extends RecyclerView.ViewHolder {

    /**
     * The TextView for the actual text
     */
    public final TextView textView;

    /**
     * The button that lets people see more text
     */
    public final Button showMoreButton;

    /**
     * The layout listener added by the most recent bind
     */
    private PreTextLayoutListener layoutListener;

    /**
     * The constructor
     * @param rootView The root of the view
     */
    public PreTextViewHolder(View rootView) {
        super(rootView);
        this.textView = rootView.findViewById(R.id.wp_testresults_pretext);
        this.showMoreButton = rootView.findViewById(R.id.wp_testresults_pretext_showmorebutton);
    }

    /**
     * @param holder The holder to read from
     * @return The holder's text view
     */
    public static TextView getTextView(PreTextViewHolder holder) {
        // PreTextLayoutListener reads the views through these accessors.
        return holder.textView;
    }

    /**
     * @param holder The holder to read from
     * @return The holder's show more button
     */
    public static Button getShowMoreButton(PreTextViewHolder holder) {
        return holder.showMoreButton;
    }

    /**
     * Binds a text to the TextView, adds appropriate listener to allow the user to see more lines
     * @param text Text to bind
     * @param listener The listener for click events
     */
    public void bind(String text, TestResultsCallbacks listener) {
        this.textView.setText(text);
        // The button label is reset on every bind so a recycled holder always shows the same
        // label.
        this.showMoreButton.setText(R.string.wp_generic_show_more);
        IPETheme theme = SessionManager.getThemeForCurrentOrganization();

        // Without a theme the button keeps the color from its layout.
        if (theme != null) {
            showMoreButton.setTextColor(theme.getBrandedColor(itemView.getContext(), IPETheme.BrandedColor.LINK_COLOR));
        }

        // Truncation can only be measured after layout, so the show-more decision is deferred to a
        // global layout listener. That listener runs on every layout pass of the tree, not just
        // once.
        if (layoutListener != null) {
            textView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
        layoutListener = new PreTextLayoutListener(this, listener, text);
        textView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }
}
