/*
 * Holds the loading text and progress bar views of the health payment account loading layout, and
 * passes the view and binding component on to the base binding.
 */
package org.kp.m.coverageandcosts.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class HpaLoadingBinding extends ViewDataBinding {
    public final TextView loadingTextView;
    public final ProgressBar loadingProgressBar;

    public HpaLoadingBinding(Object obj, View view, int i, TextView textView, ProgressBar progressBar) {
        super(obj, view, i);
        this.loadingTextView = textView;
        this.loadingProgressBar = progressBar;
    }
}
