/*
 * Declares the views of the default cost coverage item: an icon, a container, title and
 * description texts, and an arrow. It takes an item state and a view model as variables. Static
 * inflate methods create the binding for the item_cost_coverage_default layout, and the
 * three-argument form adds the default binding component before calling the four-argument one.
 */
package org.kp.m.coverageandcosts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.coverageandcosts.R;
import org.kp.m.coverageandcosts.viewmodel.CoverageAndCostsFeatureItemState;
import org.kp.m.coverageandcosts.viewmodel.CoverageAndCostsViewModel;

public abstract class CostCoverageItemBinding extends ViewDataBinding {

    public final android.widget.ImageView iconImageView;

    public final androidx.constraintlayout.widget.ConstraintLayout containerLayout;

    public final android.widget.TextView titleTextView;

    public final android.widget.TextView descriptionTextView;

    public final android.widget.ImageView arrowImageView;


    /**
     * Item state whose content a subclass binds; it may be null.
     */
    public CoverageAndCostsFeatureItemState mInfoItem;

    /**
     * View model a subclass can pass user actions to; it may be null.
     */
    public CoverageAndCostsViewModel mViewModel;

    /**
     * Keeps the views a subclass supplies after layout mapping, in final fields fixed for the
     * binding's lifetime.
     */
    public CostCoverageItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView iconImageView
            , androidx.constraintlayout.widget.ConstraintLayout containerLayout
            , android.widget.TextView titleTextView
            , android.widget.TextView descriptionTextView
            , android.widget.ImageView arrowImageView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImageView = iconImageView;
        this.containerLayout = containerLayout;
        this.titleTextView = titleTextView;
        this.descriptionTextView = descriptionTextView;
        this.arrowImageView = arrowImageView;
    }

    public abstract void setInfoItem(@Nullable CoverageAndCostsFeatureItemState InfoItem);

    public abstract void setViewModel(@Nullable CoverageAndCostsViewModel ViewModel);

    /**
     * @param inflater The LayoutInflater used to inflate the view.
     */
    @NonNull
    public static CostCoverageItemBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup parent, boolean attachToParent) {
        // Takes whatever default DataBindingComponent DataBindingUtil holds, which is null when
        // none has been set.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @param inflater         The LayoutInflater used to inflate the view.
     * @param bindingComponent The component to support bindings.
     */
    @NonNull
    @Deprecated
    public static CostCoverageItemBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout under parent, attaching it only when attachToParent
        // is true, and returns the layout's binding. The cast holds only if that binding is this
        // class or a subclass of it.
        return (CostCoverageItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_cost_coverage_default, parent, attachToParent, bindingComponent);
    }
}
