/*
 * Declares the binding for one notification row, with typed access to its three icons and three
 * text views. It has two bindable variables: the NotificationChannelModel for the row and a
 * NotificationSettingsViewModel. The static inflate methods create the concrete binding for
 * R.layout.item_notification_row. Both setters are abstract, so the subclass decides how the row
 * reacts to a channel or model.
 */
package org.kp.m.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.settings.NotificationChannelModel;
import org.kp.m.settings.R;
import org.kp.m.settings.notifications.viewmodel.NotificationSettingsViewModel;

public abstract class NotificationRowBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final ImageView checkIcon;

    @NonNull
    public final ImageView statusIcon;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final TextView actionText;
    /**
     * Both variables are nullable, per the setter annotations, and stay null until set.
     */
    public NotificationChannelModel notificationChannelModel;
    public NotificationSettingsViewModel viewModel;

    public NotificationRowBinding(final Object bindingComponent, final View root, final int localFieldCount, final ImageView iconView, final ImageView checkIcon, final ImageView statusIcon, final TextView titleText, final TextView descriptionText, final TextView actionText) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.checkIcon = checkIcon;
        this.statusIcon = statusIcon;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.actionText = actionText;
    }

    @NonNull
    public static NotificationRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean isRoot) {
        // Uses DataBindingUtil's default component.
        return inflate(inflater, parent, isRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NotificationRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean isRoot, @Nullable Object component) {
        // With isRoot false, the row takes its layout parameters from parent but is not attached
        // to it.
        return (NotificationRowBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_notification_row, parent, isRoot, component);
    }

    /**
     * Takes the channel for this row; null is allowed.
     */
    public abstract void setNotificationChannelModel(@Nullable NotificationChannelModel notificationChannelModel);

    public abstract void setViewModel(@Nullable NotificationSettingsViewModel viewModel);
}
