package com.brivitra.patientengagement.testresults.views;

import android.view.View;

import com.dynatrace.android.callback.Callback;

/**
 * Listens for click events on a Pretext Textview or button- we need to ensure these two behave consistently
 */

public class PreTextClickListener implements View.OnClickListener {

    /**
     * The layout listener this click listener is attached to, to access layout pieces
     */
    public final PreTextLayoutListener layoutListener;

    /**
     * Creates a Click Listener
     * @param layoutListener The layout listener we are attached to
     */
    public PreTextClickListener(PreTextLayoutListener layoutListener) {
        this.layoutListener = layoutListener;
    }

    /**
     * Responds to a click event on the textView or button
     * @param v The view that was clicked
     */
    @Override
    public void onClick(View v) {
        // onClick_exit sits in finally so every enter is paired with an exit, even if the callback
        // throws.
        Callback.onClick_enter(v);
        try {
            // The callbacks were captured at bind time and may be null. The full text is passed,
            // not the truncated version that is displayed.
            if (layoutListener.callbacks != null) {
                layoutListener.callbacks.showAlert(layoutListener.text);
            }
        } finally {
            Callback.onClick_exit();
        }
    }
}
