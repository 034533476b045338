/*
 * Holds the title, description, divider and cancel views of a layout that has no bound variables.
 */
package org.kp.m.coverageandcosts.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TitleDescriptionCancelBinding extends ViewDataBinding {

    public final android.widget.TextView cancelButton;

    public final android.widget.TextView descriptionTextView;

    public final android.view.View lineDividerView;

    public final android.widget.TextView titleTextView;


    /**
     * Parameters start with the cancel button, matching the slot order the subclass passes (4, 2,
     * 3, 1). The assignments run in a different order, but each field still gets its own
     * parameter.
     */
    public TitleDescriptionCancelBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView cancelButton
            , android.widget.TextView descriptionTextView
            , android.view.View lineDividerView
            , android.widget.TextView titleTextView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleTextView = titleTextView;
        this.descriptionTextView = descriptionTextView;
        this.lineDividerView = lineDividerView;
        this.cancelButton = cancelButton;
    }
}
