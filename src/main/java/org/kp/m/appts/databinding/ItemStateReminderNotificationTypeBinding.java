/*
 * Abstract data-binding base for a reminder notification type row. It exposes a switch, two text
 * views, a divider and the root layout. The row binds the shared ApptNotificationsViewModel and a
 * per-row NotificationItemState, each through its own abstract setter, and inflates from
 * item_state_reminder_notification_type.
 */
package org.kp.m.appts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.appts.R;
import org.kp.m.appts.notifications.viewmodel.ApptNotificationsViewModel;
import org.kp.m.appts.notifications.viewmodel.itemstate.NotificationItemState;

public abstract class ItemStateReminderNotificationTypeBinding extends ViewDataBinding {
    
    public final ConstraintLayout rootLayout;

    public final SwitchCompat reminderSwitch;

    public final TextView firstTextView;

    public final TextView secondTextView;

    public final View divider;

    public ApptNotificationsViewModel mViewModel;
    /**
     * Per-row state. Set it for every reused row, so the row shows its own state rather than the
     * previous one.
     */
    public NotificationItemState mItemState;

    public ItemStateReminderNotificationTypeBinding(Object __bindingComponent, View __root, int __localFieldCount
        , ConstraintLayout rootLayout, SwitchCompat reminderSwitch, TextView firstTextView
        , TextView secondTextView, View divider) {
        super(__bindingComponent, __root, __localFieldCount);
        this.rootLayout = rootLayout;
        this.reminderSwitch = reminderSwitch;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.divider = divider;
    }

    /**
     * Both setters accept null, so bound expressions must handle a missing model or item state.
     */
    public abstract void setViewModel(@Nullable ApptNotificationsViewModel viewModel);
    public abstract void setItemState(@Nullable NotificationItemState itemState);

    
    /**
     * Fills in the default binding component and delegates to the overload below.
     */
    @NonNull
    public static ItemStateReminderNotificationTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    
    /**
     * Deprecated overload. The cast depends on item_state_reminder_notification_type being
     * generated as this class.
     */
    @Deprecated
    @NonNull
    public static ItemStateReminderNotificationTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemStateReminderNotificationTypeBinding)inflateInternal(inflater, R.layout.item_state_reminder_notification_type, root, attachToRoot, component);
    }
}
