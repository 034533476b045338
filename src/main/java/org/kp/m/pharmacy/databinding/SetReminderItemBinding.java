/*
 * Holds the single text view of the reminder item layout and its SetReminderViewModel, with an
 * abstract setter for subclasses. It declares no inflate method, and SetReminderBinding holds one
 * as its nested binding.
 */
package org.kp.m.pharmacy.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.setreminder.viewmodel.SetReminderViewModel;

public abstract class SetReminderItemBinding extends ViewDataBinding {

    public final AppCompatTextView textView;
    @Nullable
    public SetReminderViewModel viewModel;

    public SetReminderItemBinding(Object bindingComponent, View root, int localFieldCount
            , AppCompatTextView textView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.textView = textView;
    }

    public abstract void setViewModel(@Nullable org.kp.m.pharmacy.setreminder.viewmodel.SetReminderViewModel viewModel);

}
