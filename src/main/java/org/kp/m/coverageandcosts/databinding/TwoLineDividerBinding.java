/*
 * Abstract binding that holds the title, divider, description and OK-button views of a two-line
 * divider layout; the constructor stores each once, for a subclass that passes them in.
 */
package org.kp.m.coverageandcosts.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TwoLineDividerBinding extends ViewDataBinding {

    /**
     * Three of the four arguments are TextViews, so callers must keep the order title, divider,
     * description, then OK button.
     */
    public TwoLineDividerBinding(Object bindingComponent, View root, int localFieldCount
            , final TextView titleTextView
            , final View dividerView
            , final TextView descriptionTextView
            , final TextView okButtonTextView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.titleTextView = titleTextView;
        this.dividerView = dividerView;
        this.descriptionTextView = descriptionTextView;
        this.okButtonTextView = okButtonTextView;
    }
    @NonNull
    public final TextView titleTextView;
    @NonNull
    public final View dividerView;
    @NonNull
    public final TextView descriptionTextView;
    @NonNull
    public final TextView okButtonTextView;

}
