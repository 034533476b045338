package org.kp.m.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.login.R;

/**
 * Binding for the {@code item_pem_footer} layout.
 */
@SuppressWarnings("unused")
public abstract class FooterBinding extends ViewDataBinding {


    /**
     * @param bindingComponent The DataBindingComponent which provides instances of BindingAdapters
     * @param root The root View of the inflated layout.
     */
    public FooterBinding(Object bindingComponent, View root, int localFieldCount
    ) {
        // The footer exposes no views and no variables here. Only the implementation holds the
        // root.
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * Inflates the view hierarchy represented by the specified root element in the provided layout {@code R.layout.item_pem_footer}
     * using the provided component.
     *
     * @param inflater     The LayoutInflater used to inflate the binding and its views hierarchy.
     * @param root         An optional view hierarchy to attach the inflated views to.
     * @param bindingComponent The DataBindingComponent to be used for binding.
     * @return The binding of the inflated layout
     */
    @NonNull
    @Deprecated
    public static FooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                        boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast throws ClassCastException if item_pem_footer is bound to a different binding
        // class.
        return (FooterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_pem_footer, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates the view hierarchy represented by the specified root element in the provided layout {@code R.layout.item_pem_footer}
     * using the default component.
     *
     * @param inflater     The LayoutInflater used to inflate the binding and its views hierarchy.
     * @param root         An optional view hierarchy to attach the inflated views to.
     * @return The binding of the inflated layout
     */
    @NonNull
    public static FooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Behaves like the overload above, using the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
