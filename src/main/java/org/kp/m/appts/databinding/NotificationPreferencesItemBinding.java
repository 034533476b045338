/*
 * Base class for a notification-preferences row in the appointment list. It inflates
 * item_manage_notification_preferences and keeps a title TextView, an action Button and the root
 * ConstraintLayout. A ManageNotificationState and the AppointmentListViewModel serve as its
 * variables. The inflate methods build a concrete subclass, which passes its views to the
 * constructor.
 */
package org.kp.m.appts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.appts.R;
import org.kp.m.appts.appointmentlist.viewmodel.AppointmentListViewModel;
import org.kp.m.appts.appointmentlist.viewmodel.itemstate.ManageNotificationState;

public abstract class NotificationPreferencesItemBinding extends ViewDataBinding {

    /**
     * Neither variable is assigned in this class; a subclass fills them and reads them when it
     * binds.
     */
    public ManageNotificationState mItemState;
    public AppointmentListViewModel mViewModel;
    public final Button actionButton;
    public final ConstraintLayout rootLayout;
    public final TextView titleText;

    @NonNull
    public static NotificationPreferencesItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot)
    {
        // The three-argument form uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static NotificationPreferencesItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component)
    {
        // The cast relies on the binding for item_manage_notification_preferences being a subclass
        // of this type.
        return (NotificationPreferencesItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_manage_notification_preferences, root, attachToRoot,
                component);
    }

    /**
     * The parameter order (title, button, root) differs from the field order, so a subclass must
     * follow the parameters.
     */
    public NotificationPreferencesItemBinding(Object bindingComponent, View root, int localFieldCount, TextView titleText, Button actionButton, ConstraintLayout rootLayout)
    {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.rootLayout = rootLayout;
    }
}
