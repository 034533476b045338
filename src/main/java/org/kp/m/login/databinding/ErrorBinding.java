package org.kp.m.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.login.R;

/**
 * Binding for the {@code item_pem_error} layout.
 */
@SuppressWarnings("unused")
public abstract class ErrorBinding extends ViewDataBinding {
    /**
     * The implementation finds this view by the id header and places it in slot 2.
     */
    @NonNull
    public final TextView errorText;
    @NonNull
    public final ImageView errorIcon;
    @NonNull
    public final TextView errorSubText;

    /**
     * @param bindingComponent The DataBindingComponent which provides instances of BindingAdapters
     * @param root The root View of the inflated layout.
     */
    public ErrorBinding(Object bindingComponent, View root, int localFieldCount,
                        TextView errorText, ImageView errorIcon, TextView errorSubText) {
        // The implementation passes 0 here, because the error row has no bound variables.
        super(bindingComponent, root, localFieldCount);
        this.errorText = errorText;
        this.errorIcon = errorIcon;
        this.errorSubText = errorSubText;
    }

    /**
     * Inflates the view hierarchy represented by the specified root element in the provided layout {@code R.layout.item_pem_error}
     * using the provided component.
     *
     * @param inflater     The LayoutInflater used to inflate the binding and its views hierarchy.
     * @param root         An optional view hierarchy to attach the inflated views to.
     * @param bindingComponent The DataBindingComponent to be used for binding.
     * @return The binding of the inflated layout
     */
    @NonNull
    @Deprecated
    public static ErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                       boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast throws ClassCastException if item_pem_error is bound to a different binding
        // class.
        return (ErrorBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_pem_error, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates the view hierarchy represented by the specified root element in the provided layout {@code R.layout.item_pem_error}
     * using the default component.
     *
     * @param inflater     The LayoutInflater used to inflate the binding and its views hierarchy.
     * @param root         An optional view hierarchy to attach the inflated views to.
     * @return The binding of the inflated layout
     */
    @NonNull
    public static ErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Behaves like the overload above, using the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
