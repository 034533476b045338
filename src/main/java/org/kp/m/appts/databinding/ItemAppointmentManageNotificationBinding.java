/*
 * Abstract binding for a manage-notification list row. It keeps a divider, title, subtitle and
 * action button, plus a nullable item state and notification-reminders view model. Callers inflate
 * it with the static methods, then supply the view model and item state through the abstract
 * setters that the concrete subclass implements.
 */
package org.kp.m.appts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.appts.R;
import org.kp.m.appts.notifications.subscriberandproxynotifications.viewmodel.NotificationRemindersViewModel;
import org.kp.m.appts.notifications.subscriberandproxynotifications.viewmodel.itemstate.ManageUserNotificationItemState;

public abstract class ItemAppointmentManageNotificationBinding extends ViewDataBinding {
    @NonNull
    public final View divider;
    @NonNull
    public final TextView titleTextview;
    @NonNull
    public final TextView subtitleTextview;
    @NonNull
    public final Button actionButton;
    /**
     * Neither the item state nor the view model is set by the constructor; both are left to the
     * abstract setters below.
     */
    @Nullable
    public ManageUserNotificationItemState itemState;
    @Nullable
    public NotificationRemindersViewModel viewModel;

    public ItemAppointmentManageNotificationBinding(final Object bindingComponent, final View root, final int localFieldCount, final View divider, final TextView titleTextview, final TextView subtitleTextview, final Button actionButton) {
        super(bindingComponent, root, localFieldCount);
        this.divider = divider;
        this.titleTextview = titleTextview;
        this.subtitleTextview = subtitleTextview;
        this.actionButton = actionButton;
    }

    /**
     * Delegates with the default binding component from DataBindingUtil.
     */
    @NonNull
    public static ItemAppointmentManageNotificationBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the manage-notification row layout through the base class and returns it as this
     * type.
     */
    @NonNull
    @Deprecated
    public static ItemAppointmentManageNotificationBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final Object component) {
        return ViewDataBinding.<ItemAppointmentManageNotificationBinding> inflateInternal(inflater, R.layout.item_appointment_manage_notification, root, attachToRoot, component);
    }

    public abstract void setViewModel(@Nullable NotificationRemindersViewModel viewModel);

    public abstract void setItemState(@Nullable ManageUserNotificationItemState itemState);
}
