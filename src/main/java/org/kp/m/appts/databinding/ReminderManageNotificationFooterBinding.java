/*
 * Abstract binding for the footer row of the reminder manage-notification list. It holds a text
 * view, an action button, a nullable footer item state and a nullable notification view model.
 * Static inflate methods create the concrete binding from the layout resource, and that binding
 * implements the abstract setters.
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
import org.kp.m.appts.notifications.viewmodel.ApptNotificationsViewModel;
import org.kp.m.appts.notifications.viewmodel.itemstate.FooterItemState;

public abstract class ReminderManageNotificationFooterBinding extends ViewDataBinding {
    @NonNull
    public final TextView textView;
    @NonNull
    public final Button actionButton;
    /**
     * Neither the item state nor the view model is set by the constructor; both are left to the
     * abstract setters below.
     */
    @Nullable
    public FooterItemState itemState;
    @Nullable
    public ApptNotificationsViewModel viewModel;

    public ReminderManageNotificationFooterBinding(final Object bindingComponent, final View root, final int localFieldCount, final TextView textView, final Button actionButton) {
        super(bindingComponent, root, localFieldCount);
        this.textView = textView;
        this.actionButton = actionButton;
    }

    @NonNull
    public static ReminderManageNotificationFooterBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ReminderManageNotificationFooterBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final Object component) {
        // Inflates the reminder footer layout through the base class and returns it as this type.
        return ViewDataBinding.<ReminderManageNotificationFooterBinding> inflateInternal(inflater, R.layout.item_reminder_managenotification_footer_view, root, attachToRoot, component);
    }

    public abstract void setItemState(@Nullable FooterItemState footerItemState);

    public abstract void setViewModel(@Nullable ApptNotificationsViewModel apptNotificationsViewModel);

    @Nullable
    public ApptNotificationsViewModel getViewModel() { return viewModel; }
}
