/*
 * Exposes the checkbox and divider of the appointment-confirmation notification item layout, which
 * has no bound variables. The three-argument inflate delegates to the four-argument one with
 * DataBindingUtil's default component. That overload inflates the layout through
 * ViewDataBinding.inflateInternal and returns the typed binding.
 */
package org.kp.m.finddoctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.finddoctor.R;

public abstract class ConfirmationNotificationBinding extends ViewDataBinding {

    public final AppCompatCheckBox notificationCheckBox;
    public final View dividerView;

    /**
     * Both views arrive already located in the inflated layout and are only stored here. Callers
     * then read or listen to the checkbox through this field.
     */
    public ConfirmationNotificationBinding(Object _bindingComponent, View _root
        , int _localFieldCount, AppCompatCheckBox notificationCheckBox, View dividerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.notificationCheckBox = notificationCheckBox;
        this.dividerView = dividerView;
    }
    @NonNull
    public static ConfirmationNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ConfirmationNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal infers the binding type from the layout resource, so this resource must
        // be the one that produces this class.
        return ViewDataBinding.<ConfirmationNotificationBinding>inflateInternal(inflater, R.layout.item_confirmation_appoinmtent_notification, root, attachToRoot, component);
    }
}
