/*
 * Keeps the title and description text views of item_refill_reminder_manage_notification and the
 * ManageNotificationItemState and RefillReminderViewModel bound to them. The three-argument
 * inflate supplies DataBindingUtil's default component and forwards to the four-argument one. That
 * one calls ViewDataBinding.inflateInternal to build the tree and the concrete binding. Both
 * setters are abstract, so how new state reaches the two views lives in that concrete binding.
 */
package org.kp.m.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.refillreminder.viewmodel.RefillReminderViewModel;
import org.kp.m.pharmacy.refillreminder.viewmodel.itemstate.ManageNotificationItemState;

public abstract class RefillReminderManageNotificationBinding extends ViewDataBinding {
    @NonNull
    public final TextView description;
    public ManageNotificationItemState itemState;
    @NonNull
    public final TextView title;
    public RefillReminderViewModel viewModel;

    @NonNull
    public static RefillReminderManageNotificationBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RefillReminderManageNotificationBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (RefillReminderManageNotificationBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_refill_reminder_manage_notification, viewGroup, z, obj);
    }

    /**
     * title takes the first TextView and description the second; since both are TextViews, a swap
     * would still compile.
     */
    public RefillReminderManageNotificationBinding(Object obj, View view, int i, TextView textView, TextView textView2) {
        super(obj, view, i);
        this.title = textView;
        this.description = textView2;
    }

    public abstract void setItemState(@Nullable ManageNotificationItemState manageNotificationItemState);

    public abstract void setViewModel(@Nullable RefillReminderViewModel refillReminderViewModel);
}
