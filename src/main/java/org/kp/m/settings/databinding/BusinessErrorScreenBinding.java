/*
 * Holds the views of the activity_business_error_screen layout as final fields and declares one
 * variable, a RegionErrorScreenViewModel, whose setter a concrete subclass must implement. Callers
 * obtain an instance through inflate, which inflates that layout and casts the binding it returns;
 * the constructor only stores views that were found before it runs.
 */
package org.kp.m.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.settings.R;
import org.kp.m.settings.regionerrorscreen.viewmodel.RegionErrorScreenViewModel;

public abstract class BusinessErrorScreenBinding extends ViewDataBinding {

    @NonNull
    public final Button settingsButton;
    @NonNull
    public final Space spaceView;
    @NonNull
    public final View dividerView;
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView actionText;
    // variables
    public RegionErrorScreenViewModel mViewModel;

    /**
     * _localFieldCount goes to ViewDataBinding as the number of observed fields; each view
     * argument is stored unchanged in the matching final field.
     */
    public BusinessErrorScreenBinding(Object _bindingComponent, View _root, int _localFieldCount, Button settingsButton, Space spaceView, View dividerView, AppCompatImageView icon, TextView titleText, TextView subtitleText, TextView actionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.settingsButton = settingsButton;
        this.spaceView = spaceView;
        this.dividerView = dividerView;
        this.icon = icon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionText = actionText;
    }

    @NonNull
    public static BusinessErrorScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the process-wide default DataBindingComponent from DataBindingUtil, so
        // callers without a custom component use this overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BusinessErrorScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false and a non-null root, root only supplies layout parameters and
        // the inflated view is not added to it.
        return (BusinessErrorScreenBinding) inflateInternal(inflater, R.layout.activity_business_error_screen, root, attachToRoot, component);
    }

    /**
     * Accepts null; what the value drives is left to the implementing subclass.
     */
    public abstract void setViewModel(@Nullable RegionErrorScreenViewModel viewModel);
}
