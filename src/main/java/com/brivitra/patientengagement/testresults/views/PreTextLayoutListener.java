package com.brivitra.patientengagement.testresults.views;

import android.view.View;
import android.view.ViewTreeObserver;

import com.brivitra.patientengagement.core.utilities.UiHelpers;
import com.brivitra.patientengagement.testresults.interfaces.TestResultsCallbacks;

/**
 * Listener used for registering clicks on the text- we need a special listener for this
 * since we need to determine if the text needs to be collapsed, and if not, we need to hide our
 * expand button
 */

public class PreTextLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * The holder this listener is attached to
     */
    public final PreTextViewHolder holder;

    /**
     * A listener for the click event
     */
    public final TestResultsCallbacks callbacks;

    /**
     * The text we're listening over
     */
    public final String text;

    /**
     * Creates a layout listener for the holder's text
     * @param holder The holder this listener is attached to
     * @param callbacks The listener for click events
     * @param text The full text we're listening over
     */
    public PreTextLayoutListener(PreTextViewHolder holder, TestResultsCallbacks callbacks, String text) {
        this.holder = holder;
        this.callbacks = callbacks;
        this.text = text;
    }

    /**
     * Callback method to be invoked when the global layout state or the visibility of views
     * within the view tree changes.
     */
    @Override
    public void onGlobalLayout() {
        // This is re-evaluated on every global layout pass, so the result always reflects the
        // current measured text.
        if (UiHelpers.isTextViewTruncated(PreTextViewHolder.getTextView(holder))) {
            PreTextViewHolder.getShowMoreButton(holder).setVisibility(View.VISIBLE);
            // One listener instance serves both the text and the button, so tapping either one
            // does the same thing.
            PreTextClickListener listener = new PreTextClickListener(this);
            PreTextViewHolder.getTextView(holder).setOnClickListener(listener);
            PreTextViewHolder.getShowMoreButton(holder).setOnClickListener(listener);
        } else {
            // GONE releases the button's space. Clearing both click listeners keeps fully shown
            // text from still reacting to taps set up by an earlier pass.
            PreTextViewHolder.getShowMoreButton(holder).setVisibility(View.GONE);
            PreTextViewHolder.getTextView(holder).setOnClickListener(null);
            PreTextViewHolder.getShowMoreButton(holder).setOnClickListener(null);
        }
    }
}
