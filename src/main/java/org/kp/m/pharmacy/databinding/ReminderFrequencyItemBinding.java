/*
 * Abstract data binding for a reminder frequency header row: a container, root layout, title,
 * delete button and value text, with a HeaderItemState and a ReminderFrequencyViewModel held in
 * public fields. The two abstract setters, spelled setItemstate and setViewmodel, are left to the
 * concrete subclass.
 */
package org.kp.m.pharmacy.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.reminderfrequency.viewmodel.ReminderFrequencyViewModel;
import org.kp.m.pharmacy.reminderfrequency.viewmodel.itemstate.HeaderItemState;

public abstract class ReminderFrequencyItemBinding extends ViewDataBinding {

    public final View containerView;

    public final ConstraintLayout rootLayout;

    public final AppCompatTextView titleText;

    public final AppCompatImageButton deleteButton;

    public final AppCompatTextView valueText;

    /**
     * Declared here but written only by a subclass or by direct assignment; the abstract setters
     * carry no storage logic in this class.
     */
    public HeaderItemState itemState;

    public ReminderFrequencyViewModel viewModel;

    public ReminderFrequencyItemBinding(Object _bindingComponent, View _root, int _localFieldCount, View containerView, ConstraintLayout rootLayout, AppCompatTextView titleText, AppCompatImageButton deleteButton, AppCompatTextView valueText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerView = containerView;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.deleteButton = deleteButton;
        this.valueText = valueText;
    }

    public abstract void setItemstate(@Nullable HeaderItemState headerItemState);
    public abstract void setViewmodel(@Nullable ReminderFrequencyViewModel reminderFrequencyViewModel);
}
