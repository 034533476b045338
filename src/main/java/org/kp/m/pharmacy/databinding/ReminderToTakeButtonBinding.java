/*
 * Abstract data binding that wraps a single action button for the reminder method screen; a
 * ReminderMethodViewModel is supplied through the abstract setViewModel and kept in a public
 * field.
 */
package org.kp.m.pharmacy.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.remindertotake.viewmodel.ReminderMethodViewModel;

public abstract class ReminderToTakeButtonBinding extends ViewDataBinding {

    public final AppCompatButton actionButton;

    public ReminderMethodViewModel viewModel;

    public ReminderToTakeButtonBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton actionButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
    }

    public abstract void setViewModel(@Nullable ReminderMethodViewModel reminderMethodViewModel);
}
