/*
 * Holds the views of a settings list screen: a frame root, content, top and bottom layouts, a
 * ListView, a title and the binding of an included error row. It declares no variables and no
 * inflate method, so instances must be built with every view already found.
 */
package org.kp.m.settings.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SettingsListBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final RelativeLayout contentLayout;
    /**
     * Typed as SettingsItemBinding, the class ErrorRowBinding extends, so the included row's views
     * are reached through this nested binding.
     */
    @NonNull
    public final SettingsItemBinding errorRowBinding;
    @NonNull
    public final TextView titleText3;
    @NonNull
    public final RelativeLayout topLayout;
    @NonNull
    public final RelativeLayout bottomLayout;
    @NonNull
    public final ListView settingsList;

    /**
     * Stores each argument unchanged; the nested binding is held as given, not created here.
     */
    public SettingsListBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout rootLayout, RelativeLayout contentLayout, SettingsItemBinding errorRowBinding, TextView titleText3, RelativeLayout topLayout, RelativeLayout bottomLayout, ListView settingsList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.errorRowBinding = errorRowBinding;
        this.titleText3 = titleText3;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.settingsList = settingsList;
    }
}
