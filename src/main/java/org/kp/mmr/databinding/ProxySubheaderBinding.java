/*
 * Declares the abstract binding for the item_pvi_proxy_subheader layout. It exposes that layout's
 * subheader text view and the PVIProxySubheaderUiModel variable, and its static inflate methods
 * create a concrete binding by inflating the layout.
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
import org.kp.m.mmr.pastvisitinfo.viewmodel.itemstate.PVIProxySubheaderUiModel;

public abstract class ProxySubheaderBinding extends ViewDataBinding {
    /**
     * Read by the subclass when bindings execute; null until set.
     */
    public PVIProxySubheaderUiModel mSubheaderModel;

    @NonNull
    public final android.widget.TextView subheaderText;

    /**
     * The single text view comes from the subclass, which locates it in the inflated layout.
     */
    public ProxySubheaderBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView subheaderText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.subheaderText = subheaderText;
    }

    @NonNull
    public static ProxySubheaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the library's default binding component, so both overloads inflate the same layout.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ProxySubheaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal returns the binding for the inflated layout, cast to this type; root and
        // attachToRoot follow the usual LayoutInflater rules.
        return (ProxySubheaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_pvi_proxy_subheader, root, attachToRoot, component);
    }
}
