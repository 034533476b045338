/*
 * Declares a binding with no view handles, only a Boolean mShowSeparator field, plus static
 * inflate helpers for item_profile_settings_separator.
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

public abstract class ProfileSettingsSeparatorBinding2 extends ViewDataBinding {
    /**
     * A boxed Boolean, so null is possible as well as true and false.
     */
    public Boolean mShowSeparator;

    /**
     * Passes straight through to ViewDataBinding, since there are no views to store.
     */
    public ProfileSettingsSeparatorBinding2(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ProfileSettingsSeparatorBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ProfileSettingsSeparatorBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ProfileSettingsSeparatorBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.item_profile_settings_separator, root, attachToRoot, component);
    }
}
