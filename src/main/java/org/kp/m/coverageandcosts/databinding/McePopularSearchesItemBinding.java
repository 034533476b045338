/*
 * Declares the views of a popular searches item: an icon, a title, a description, an arrow and a
 * container. It holds a SearchItemState and a CostForCareServicesViewModel as variables. Static
 * inflate methods create the binding for the item_mce_popular_searches layout, and the
 * three-argument form adds the default binding component. Only the view model has an abstract
 * setter here; mInfoItem is a plain field.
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
import org.kp.m.coverageandcosts.viewmodel.CostForCareServicesViewModel;
import org.kp.m.coverageandcosts.viewmodel.SearchItemState;

public abstract class McePopularSearchesItemBinding extends ViewDataBinding {

    public final android.widget.ImageView iconImageView;

    public final android.widget.TextView titleTextView;

    public final android.widget.TextView descriptionTextView;

    public final android.widget.ImageView arrowImageView;

    public final androidx.constraintlayout.widget.ConstraintLayout containerLayout;


    /**
     * Item state for this row; no setter is declared for it in this class.
     */
    public SearchItemState mInfoItem;

    /**
     * View model a subclass sets through setViewModel; it may be null.
     */
    public CostForCareServicesViewModel mViewModel;

    /**
     * Keeps the views a subclass supplies after layout mapping. Note that the constructor order
     * (icon, title, description, arrow, container) differs from CostCoverageItemBinding.
     */
    public McePopularSearchesItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView iconImageView
            , android.widget.TextView titleTextView
            , android.widget.TextView descriptionTextView
            , android.widget.ImageView arrowImageView
            , androidx.constraintlayout.widget.ConstraintLayout containerLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImageView = iconImageView;
        this.titleTextView = titleTextView;
        this.descriptionTextView = descriptionTextView;
        this.arrowImageView = arrowImageView;
        this.containerLayout = containerLayout;
    }

    public abstract void setViewModel(@Nullable CostForCareServicesViewModel ViewModel);

    /**
     * @param inflater The LayoutInflater used to inflate the view.
     */
    @NonNull
    public static McePopularSearchesItemBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup parent, boolean attachToParent) {
        // Delegates with the default DataBindingComponent from DataBindingUtil, which is null when
        // none has been set.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @param inflater         The LayoutInflater used to inflate the view.
     * @param bindingComponent The component to support bindings.
     */
    @NonNull
    @Deprecated
    public static McePopularSearchesItemBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        // inflateInternal inflates item_mce_popular_searches under parent, attaching it only when
        // attachToParent is true. The cast holds only if that layout's binding is this class or a
        // subclass.
        return (McePopularSearchesItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_mce_popular_searches, parent, attachToParent, bindingComponent);
    }
}
