/*
 * Binds the item_preventive_action_header layout, which exposes no view fields of its own, only a
 * PreventiveCareActionItemsTitleState that callers assign to the public itemState field. The short
 * inflate fills in the default binding component, and both forms end in
 * ViewDataBinding.inflateInternal.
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
import org.kp.m.dashboard.preventivecare.viewmodel.itemstate.PreventiveCareActionItemsTitleState;

public abstract class PreventiveActionHeaderBinding extends ViewDataBinding {
    public PreventiveCareActionItemsTitleState itemState;
    /**
     * Only the root and the local field count reach the superclass, since no child views are held.
     */
    public PreventiveActionHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    @NonNull
    public static PreventiveActionHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast assumes item_preventive_action_header resolves to this binding, and
     * bindingComponent may be null.
     */
    @Deprecated
    @NonNull
    public static PreventiveActionHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (PreventiveActionHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_preventive_action_header, root, attachToRoot, bindingComponent);
    }
}
