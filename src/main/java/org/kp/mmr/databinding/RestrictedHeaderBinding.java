/*
 * Declares a binding for the item_restricted_header layout that exposes no views and no variables,
 * so it only gives access to the inflated root. Its static inflate methods create it through the
 * data binding library.
 */
package org.kp.mmr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.medicalrecords.R;

public abstract class RestrictedHeaderBinding extends ViewDataBinding {

    /**
     * No views are passed on, only the component, the root and the local field count.
     */
    public RestrictedHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static RestrictedHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the overload below with the library's default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RestrictedHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates item_restricted_header into root, attaching only when attachToRoot is true, and
        // casts the returned binding to this type.
        return (RestrictedHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_restricted_header, root, attachToRoot, component);
    }
}
