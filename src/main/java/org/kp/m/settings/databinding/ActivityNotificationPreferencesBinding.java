/*
 * Describes the binding for the notification preferences layout. It exposes the layout's
 * RecyclerView and a slot for a NotificationPreferencesViewModel. The static inflate helpers load
 * activity_notification_preferences through ViewDataBinding.inflateInternal and cast the result; a
 * concrete subclass supplies setViewModel.
 */
package org.kp.m.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.kp.m.settings.R;

public abstract class ActivityNotificationPreferencesBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView notificationsList;
    /**
     * Written through setViewModel; the subclass's binding pass reads nothing from it.
     */
    public org.kp.m.settings.notificationPreferences.viewmodel.NotificationPreferencesViewModel mViewModel;

    public ActivityNotificationPreferencesBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView notificationsList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.notificationsList = notificationsList;
    }

    public abstract void setViewModel(@Nullable org.kp.m.settings.notificationPreferences.viewmodel.NotificationPreferencesViewModel viewModel);

    @NonNull
    public static ActivityNotificationPreferencesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, so callers need not register one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityNotificationPreferencesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root supplies layout parameters only, and the caller adds
        // the view itself.
        return (ActivityNotificationPreferencesBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_notification_preferences, root, attachToRoot, component);
    }
}
