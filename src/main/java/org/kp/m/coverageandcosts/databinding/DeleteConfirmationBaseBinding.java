package org.kp.m.coverageandcosts.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Written from its callers (missing from the tree): the base of the delete confirmation pop-up's binding
 * (delete_document_pop_up), holding the views DeleteConfirmationBinding hands its constructor, in that order;
 * the edit image screen wires its cancel and delete buttons.
 */
public abstract class DeleteConfirmationBaseBinding extends ViewDataBinding {
    public final TextView cancelButton;
    public final TextView deleteButton;
    public final TextView descriptionTextView;
    public final View lineDivider1View;
    public final View lineDividerView;
    public final TextView titleTextView;

    protected DeleteConfirmationBaseBinding(Object bindingComponent, View root, int localFieldCount,
            TextView cancelButton, TextView deleteButton, TextView descriptionTextView, View lineDivider1View,
            View lineDividerView, TextView titleTextView) {
        super(bindingComponent, root, localFieldCount);
        this.cancelButton = cancelButton;
        this.deleteButton = deleteButton;
        this.descriptionTextView = descriptionTextView;
        this.lineDivider1View = lineDivider1View;
        this.lineDividerView = lineDividerView;
        this.titleTextView = titleTextView;
    }
}
