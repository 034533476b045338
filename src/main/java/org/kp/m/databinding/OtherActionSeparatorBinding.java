/*
 * Binds item_other_action_separator, a layout with one separator view, and has no variables. Both
 * inflate overloads end in inflateInternal, and the three-argument form passes DataBindingUtil's
 * default component.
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

public abstract class OtherActionSeparatorBinding extends ViewDataBinding {
    /**
     * This is the only view reference. The binding holds no data to put into it.
     */
    public final View separatorView;

    public OtherActionSeparatorBinding(Object _bindingComponent, View _root, int _localFieldCount, View separatorView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.separatorView = separatorView;
    }

    /**
     * With a null root, LayoutInflater cannot build the parent-specific layout params, so the
     * layout's root layout_ attributes are dropped.
     */
    @NonNull
    public static OtherActionSeparatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static OtherActionSeparatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<OtherActionSeparatorBinding>inflateInternal(inflater, R.layout.item_other_action_separator, root, attachToRoot, component);
    }
}
