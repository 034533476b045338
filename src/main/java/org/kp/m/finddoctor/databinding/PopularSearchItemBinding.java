/*
 * Declares the view reference and bound variables for a single popular-search button. A concrete
 * subclass implements the two abstract setters, and the getters return the public backing fields.
 */
package org.kp.m.finddoctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.finddoctor.R;
import org.kp.m.finddoctor.model.PopularSearchAEMContent;
import org.kp.m.finddoctor.searchDoctor.viewmodel.SearchDoctorViewModel;

/**
 * PopularSearchItemBinding represents the `item_popular_search` layout
 * which renders a single popular search item
 */
public abstract class PopularSearchItemBinding extends ViewDataBinding {
    public final AppCompatButton popularSearchButton;

    /**
     * Backing field returned by getPopularSearchContent; null unless assigned.
     */
    public PopularSearchAEMContent mPopularSearchContent;

    /**
     * Backing field returned by getViewModel; null unless assigned.
     */
    public SearchDoctorViewModel mViewModel;

    /**
     * Inflate view from layout
     */
    @NonNull
    public static PopularSearchItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes the default component from DataBindingUtil, so this overload behaves like the
        // four-argument one called with that component.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PopularSearchItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // inflateInternal inflates item_popular_search and returns the binding created for it,
        // cast to this type.
        return (PopularSearchItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_popular_search, parent, attachToParent, component);
    }

    /**
     * Constructor
     */
    public PopularSearchItemBinding(Object bindingComponent, View root, int localFieldCount, AppCompatButton popularSearchButton) {
        super(bindingComponent, root, localFieldCount);
        // The field is final, so the button given here stays the one this binding refers to.
        this.popularSearchButton = popularSearchButton;
    }

    public abstract void setPopularSearchContent(@Nullable PopularSearchAEMContent popularSearchContent);

  @Nullable public PopularSearchAEMContent getPopularSearchContent() { return mPopularSearchContent; }

    /**
     * Sets View Model
     */
    public abstract void setViewModel(@Nullable SearchDoctorViewModel viewModel);

  @Nullable public SearchDoctorViewModel getViewModel() { return mViewModel; }
}
