/*
 * Holds six view references for a detail row layout, each set once by the constructor. The class
 * has no bindable variables and no inflate helpers of its own, so a subclass supplies all binding
 * behaviour.
 */
package org.kp.m.coverageandcosts.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CoverageDetailRowBinding extends ViewDataBinding {
    @NonNull
    public final TextView labelTextView;
    @NonNull
    public final TextView valueTextView;
    @NonNull
    public final View topDividerView;
    @NonNull
    public final View bottomDividerView;
    @NonNull
    public final TextView subtitleTextView;
    @NonNull
    public final TextView amountTextView;

    public CoverageDetailRowBinding(final Object bindingComponent, final View root, final int localFieldCount,
                                    final TextView labelTextView, final TextView valueTextView,
                                    final View topDividerView, final View bottomDividerView,
                                    final TextView subtitleTextView, final TextView amountTextView) {
        // The views are stored exactly as passed. The @NonNull fields therefore rely on the caller
        // supplying a view for every argument, and localFieldCount goes straight to the base
        // class.
        super(bindingComponent, root, localFieldCount);
        this.labelTextView = labelTextView;
        this.valueTextView = valueTextView;
        this.topDividerView = topDividerView;
        this.bottomDividerView = bottomDividerView;
        this.subtitleTextView = subtitleTextView;
        this.amountTextView = amountTextView;
    }
}
