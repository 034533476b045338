/*
 * Holds the views of the activity_notification_channel layout, among them a RecyclerView and
 * header, footer and title text, and declares a NotificationSettingsViewModel variable set through
 * an abstract setter. inflate inflates that layout with DataBindingUtil's default component and
 * casts the binding it returns; the constructor only stores the views it receives.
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
import androidx.recyclerview.widget.RecyclerView;

import org.kp.m.settings.R;
import org.kp.m.settings.notifications.viewmodel.NotificationSettingsViewModel;

public abstract class NotificationChannelBinding2 extends ViewDataBinding {

    @NonNull
    public final View rootView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView headerText;
    @NonNull
    public final TextView footerText;
    // variables
    public NotificationSettingsViewModel mViewModel;

    /**
     * Each view argument is stored unchanged in its final field; _localFieldCount goes to
     * ViewDataBinding as the number of observed fields.
     */
    public NotificationChannelBinding2(Object _bindingComponent, View _root, int _localFieldCount, View rootView, ImageView imageView, TextView titleText, RecyclerView recyclerView, TextView headerText, TextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootView = rootView;
        this.imageView = imageView;
        this.titleText = titleText;
        this.recyclerView = recyclerView;
        this.headerText = headerText;
        this.footerText = footerText;
    }

    @NonNull
    public static NotificationChannelBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the process-wide default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NotificationChannelBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false and a non-null root, root only supplies layout parameters and
        // the inflated view is not added to it.
        return (NotificationChannelBinding2) inflateInternal(inflater, R.layout.activity_notification_channel, root, attachToRoot, component);
    }

    /**
     * Accepts null; the implementing subclass decides what the view model drives.
     */
    public abstract void setViewModel(@Nullable NotificationSettingsViewModel viewModel);
}
