/*
 * Base binding for the notification take-over header, which has no view fields and only an
 * item-state variable. Subclasses implement setItemstate, and the inflate overloads inflate
 * R.layout.item_notification_take_over_header and cast the result to this type.
 */
package org.kp.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.app.R;
import org.kp.m.dashboard.notificationtakeover.viewmodel.itemstate.NotificationTakeOverHeaderItemState;

public abstract class ItemNotificationTakeOverHeaderBinding extends ViewDataBinding {

    public NotificationTakeOverHeaderItemState mItemState;

    public ItemNotificationTakeOverHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Declared here so that callers holding this base type can set the state without knowing the
     * subclass.
     */
    public abstract void setItemstate(@Nullable NotificationTakeOverHeaderItemState itemState);

    @NonNull
    @Deprecated
    public static ItemNotificationTakeOverHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemNotificationTakeOverHeaderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_notification_take_over_header, root, attachToRoot, component);
    }

    @NonNull
    public static ItemNotificationTakeOverHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component to the deprecated four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
