/*
 * Declares the binding for the reminder-to-take header item: a single text view and an item state
 * slot that a subclass fills through setItemState. Callers obtain an instance through inflate,
 * which inflates the header layout with the default or a given component and casts the resulting
 * binding to this type.
 */
package org.kp.m.pharmacy.databinding;

import org.kp.m.pharmacy.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.remindertotake.viewmodel.itemstate.HeaderItemState;

public abstract class ReminderToTakeHeaderViewBinding extends ViewDataBinding {
    public final AppCompatTextView headerText;

    public HeaderItemState itemState;

    /**
     * Stores the header text view already located by the subclass; the local field count passes
     * straight to ViewDataBinding.
     */
    public ReminderToTakeHeaderViewBinding(Object _bindingComponent, View _root,
                                           int _localFieldCount, AppCompatTextView headerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerText = headerText;
    }

    public abstract void setItemState(@Nullable HeaderItemState itemState);

    @NonNull
    public static ReminderToTakeHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ReminderToTakeHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root, boolean attachToRoot,
                                                          @Nullable Object component) {
        // Throws ClassCastException if the inflated layout's binding is not a subclass of this
        // type.
        return (ReminderToTakeHeaderViewBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.item_state_reminder_to_take_header_view, root, attachToRoot, component);
    }

}
