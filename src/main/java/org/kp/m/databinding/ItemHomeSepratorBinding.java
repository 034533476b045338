/*
 * Data-binding base for a home separator row, which holds one separator view and a Boolean flag
 * variable. The static inflate methods create it from item_home_seprator.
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

public abstract class ItemHomeSepratorBinding extends ViewDataBinding {
    @NonNull
    public final View separatorView;

    /**
     * The flag is a boxed Boolean, so besides true and false it can be null, which is its value
     * before assignment.
     */
    public Boolean mFlag;

    public ItemHomeSepratorBinding(Object _bindingComponent, View _root, int _localFieldCount, View separatorView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.separatorView = separatorView;
    }

    @NonNull
    public static ItemHomeSepratorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemHomeSepratorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the separator layout, and attaches it to root only when
        // attachToRoot is true.
        return ViewDataBinding.<ItemHomeSepratorBinding>inflateInternal(inflater, R.layout.item_home_seprator, root, attachToRoot, component);
    }
}
