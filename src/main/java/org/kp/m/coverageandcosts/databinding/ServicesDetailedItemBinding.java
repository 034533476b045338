/*
 * Declares the views of a detailed service item: title, subtitle, description, price and footer
 * texts, a container and an action button. Its variables are a SearchItemState and a
 * CostForCareServicesViewModel, each with an abstract setter a subclass implements. Static inflate
 * methods create the binding for the item_services_detailed_layout layout, and the three-argument
 * form adds the default binding component before delegating.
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

public abstract class ServicesDetailedItemBinding extends ViewDataBinding {

    public final android.widget.TextView titleTextView;

    public final android.widget.TextView subtitleTextView;

    public final android.widget.TextView descriptionTextView;

    public final android.widget.TextView priceTextView;

    public final androidx.constraintlayout.widget.ConstraintLayout containerLayout;

    public final androidx.appcompat.widget.AppCompatButton actionButton;

    public final android.widget.TextView footerTextView;


    /**
     * Item state whose values a subclass binds into the text views; it may be null.
     */
    public SearchItemState mInfoItem;

    /**
     * View model a subclass can hand the action button's clicks to; it may be null.
     */
    public CostForCareServicesViewModel mViewModel;

    /**
     * Keeps the seven views a subclass supplies after layout mapping, each assigned to the field
     * of the same name.
     */
    public ServicesDetailedItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView titleTextView
            , android.widget.TextView subtitleTextView
            , android.widget.TextView descriptionTextView
            , android.widget.TextView priceTextView
            , androidx.constraintlayout.widget.ConstraintLayout containerLayout
            , androidx.appcompat.widget.AppCompatButton actionButton
            , android.widget.TextView footerTextView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleTextView = titleTextView;
        this.subtitleTextView = subtitleTextView;
        this.descriptionTextView = descriptionTextView;
        this.priceTextView = priceTextView;
        this.containerLayout = containerLayout;
        this.actionButton = actionButton;
        this.footerTextView = footerTextView;
    }

    /**
     * The implementation stores the item and decides whether the views are refreshed.
     */
    public abstract void setInfoItem(@Nullable SearchItemState InfoItem);

    public abstract void setViewModel(@Nullable CostForCareServicesViewModel ViewModel);

    /**
     * @param inflater The LayoutInflater used to inflate the view.
     */
    @NonNull
    public static ServicesDetailedItemBinding inflate(@NonNull LayoutInflater inflater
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
    public static ServicesDetailedItemBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout under parent, attaching it only when attachToParent
        // is true. The cast holds only if the layout's binding is this class or a subclass.
        return (ServicesDetailedItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_services_detailed_layout, parent, attachToParent, bindingComponent);
    }
}
