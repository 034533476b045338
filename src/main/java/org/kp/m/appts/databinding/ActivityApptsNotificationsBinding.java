/*
 * Abstract data-binding base for the appointment notifications screen. It exposes the recycler
 * view, the toggle info text, the root layout and the progress bar as fields, plus the bound view
 * model. The static inflate methods go through inflateInternal with the
 * activity_appts_notifications layout, and a concrete subclass implements setViewModel.
 */
package org.kp.m.appts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.kp.m.appts.R;
import org.kp.m.appts.notifications.viewmodel.ApptNotificationsViewModel;

public abstract class ActivityApptsNotificationsBinding extends ViewDataBinding {
    
    public final RecyclerView apptsReminderRecyclerview;

    public final TextView reminderToggleInfoText;

    public final ConstraintLayout rootLayout;

    public final ProgressBar progressBar;

    /**
     * Holds the last model passed to setViewModel. It is null until one is set, and binding reads
     * it during each pass.
     */
    public ApptNotificationsViewModel mViewModel;

    public ActivityApptsNotificationsBinding(Object __bindingComponent, View __root, int __localFieldCount
        , RecyclerView apptsReminderRecyclerview, TextView reminderToggleInfoText
        , ConstraintLayout rootLayout, ProgressBar progressBar) {
        super(__bindingComponent, __root, __localFieldCount);
        this.apptsReminderRecyclerview = apptsReminderRecyclerview;
        this.reminderToggleInfoText = reminderToggleInfoText;
        this.rootLayout = rootLayout;
        this.progressBar = progressBar;
    }

    /**
     * Accepts null, so the binding has to tolerate a missing view model.
     */
    public abstract void setViewModel(@Nullable ApptNotificationsViewModel viewModel);

    
    /**
     * Supplies the default binding component, so callers don't need to pass one.
     */
    @NonNull
    public static ActivityApptsNotificationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    
    /**
     * The cast works only because this layout resource is generated as this binding class.
     */
    @Deprecated
    @NonNull
    public static ActivityApptsNotificationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityApptsNotificationsBinding)inflateInternal(inflater, R.layout.activity_appts_notifications, root, attachToRoot, component);
    }
}
