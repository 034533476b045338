package org.kp.m.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.login.R;
import org.kp.m.login.pemdashboard.viewmodel.CoverageItemState;

/**
 * Binding for the {@code item_pem_coverage} layout.
 */
@SuppressWarnings("unused")
public abstract class CoverageItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView dateText;
    /**
     * No binding expression touches this view. The implementation finds it by id only.
     */
    @NonNull
    public final ImageView iconView;
    /**
     * This is set through the implementation's setCoverageItem and may be null. In that case both
     * text views are bound with null.
     */
    public CoverageItemState coverageItem;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView headerText;

    /**
     * @param bindingComponent The DataBindingComponent which provides instances of BindingAdapters
     * @param root The root View of the inflated layout.
     */
    public CoverageItemBinding(Object bindingComponent, View root, int localFieldCount,
                               TextView dateText, ImageView iconView, ConstraintLayout rootLayout, TextView headerText) {
        // localFieldCount is the number of observed fields. The implementation passes 0.
        super(bindingComponent, root, localFieldCount);
        this.dateText = dateText;
        this.iconView = iconView;
        this.rootLayout = rootLayout;
        this.headerText = headerText;
    }

    /**
     * Inflates the view hierarchy represented by the specified root element in the provided layout {@code R.layout.item_pem_coverage}
     * using the provided component.
     *
     * @param inflater     The LayoutInflater used to inflate the binding and its views hierarchy.
     * @param root         An optional view hierarchy to attach the inflated views to.
     * @param bindingComponent The DataBindingComponent to be used for binding.
     * @return The binding of the inflated layout
     */
    @NonNull
    @Deprecated
    public static CoverageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                              boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast throws ClassCastException if item_pem_coverage is bound to a different binding
        // class.
        return (CoverageItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_pem_coverage, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates the view hierarchy represented by the specified root element in the provided layout {@code R.layout.item_pem_coverage}
     * using the default component.
     *
     * @param inflater     The LayoutInflater used to inflate the binding and its views hierarchy.
     * @param root         An optional view hierarchy to attach the inflated views to.
     * @return The binding of the inflated layout
     */
    @NonNull
    public static CoverageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Behaves like the overload above, using the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
