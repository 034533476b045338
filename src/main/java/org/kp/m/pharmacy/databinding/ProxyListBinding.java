/*
 * Wraps the proxy list activity's layout, which has a single recycler view, and gives typed access
 * to it after inflation. Both inflate overloads end in ViewDataBinding.inflateInternal with this
 * layout resource. The short overload adds the default component first.
 */
package org.kp.m.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.kp.m.pharmacy.R;

public abstract class ProxyListBinding extends ViewDataBinding {

    /**
     * The only view kept here; no adapter or data variable is attached by this class.
     */
    @NonNull
    public final RecyclerView recyclerView;

    public ProxyListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static ProxyListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ProxyListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The caller decides the root and attachToRoot; an activity usually passes a null root.
        return ViewDataBinding.<ProxyListBinding>inflateInternal(inflater, R.layout.activity_proxy_list, root, attachToRoot, component);
    }
}
