/*
 * Base class for the manage-notifications screen binding. It inflates
 * activity_manage_notifications and exposes the root ConstraintLayout, a ProgressBar and a
 * RecyclerView, with a NotificationRemindersViewModel as the bound variable.
 * UserApptsNotificationBinding implements setViewModel by storing the model in mViewModel and
 * rebinding from it.
 */
package org.kp.m.appts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.kp.m.appts.R;
import org.kp.m.appts.notifications.subscriberandproxynotifications.viewmodel.NotificationRemindersViewModel;

public abstract class ManageNotificationsBinding extends ViewDataBinding {

    /**
     * Written by the subclass's setViewModel and read during its bind pass; null means no view
     * model has been set.
     */
    public NotificationRemindersViewModel mViewModel;
    public final ConstraintLayout constraintLayout;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;

    @NonNull
    public static ManageNotificationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot)
    {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ManageNotificationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component)
    {
        // The cast relies on the binding built for activity_manage_notifications being a subclass
        // of this type.
        return (ManageNotificationsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_manage_notifications, root, attachToRoot, component);
    }

    /**
     * constraintLayout, progressBar and recyclerView must be passed in this order, which
     * UserApptsNotificationBinding fills from slots 0, 1 and 2.
     */
    public ManageNotificationsBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout constraintLayout, ProgressBar progressBar, RecyclerView recyclerView)
    {
        super(bindingComponent, root, localFieldCount);
        this.constraintLayout = constraintLayout;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

    /**
     * Abstract, so each concrete binding decides how a new model marks its views dirty.
     */
    public abstract void setViewModel(@Nullable NotificationRemindersViewModel viewModel);
}
