/*
 * Abstract binding for the popular-search filter bottom sheet. It holds the sheet's buttons, title
 * and header texts, filter list and scroll view, plus a view model field, with setViewModel left
 * to a concrete subclass. Both inflate overloads inflate
 * fragment_popular_search_filter_bottom_sheet through inflateInternal and cast the result to this
 * type.
 */
package org.kp.m.coverageandcosts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.kp.m.coverageandcosts.R;
import org.kp.m.coverageandcosts.viewmodel.PopularSearchesFiltersViewModel;

public abstract class PopularSearchFilterBottomSheetBinding extends ViewDataBinding {
    /**
     * The constructor does not assign this, so it is null until something sets it.
     */
    public PopularSearchesFiltersViewModel viewModel;
    public final AppCompatButton clearAllButton;
    public final ConstraintLayout rootLayout;
    public final AppCompatButton applyButton;
    public final TextView titleTextView;
    public final RecyclerView filtersRecyclerView;
    public final TextView headerTextView;
    public final NestedScrollView scrollView;
    public final AppCompatButton closeButton;

    /**
     * Arguments are stored in order. The two TextViews and the three buttons share types, so
     * swapping them still compiles but wires the wrong views.
     */
    public PopularSearchFilterBottomSheetBinding(Object obj, View view, int i, AppCompatButton appCompatButton, ConstraintLayout constraintLayout, AppCompatButton appCompatButton2, TextView textView, RecyclerView recyclerView, TextView textView2, NestedScrollView nestedScrollView, AppCompatButton appCompatButton3) {
        super(obj, view, i);
        this.clearAllButton = appCompatButton;
        this.rootLayout = constraintLayout;
        this.applyButton = appCompatButton2;
        this.titleTextView = textView;
        this.filtersRecyclerView = recyclerView;
        this.headerTextView = textView2;
        this.scrollView = nestedScrollView;
        this.closeButton = appCompatButton3;
    }

    @NonNull
    public static PopularSearchFilterBottomSheetBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated variant that takes the binding component explicitly as obj.
     */
    @Deprecated
    @NonNull
    public static PopularSearchFilterBottomSheetBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // The cast fails with ClassCastException if the inflated layout's binding is not of this
        // type.
        return (PopularSearchFilterBottomSheetBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_popular_search_filter_bottom_sheet, viewGroup, z, obj);
    }

    /**
     * Implemented by the concrete binding for this layout.
     */
    public abstract void setViewModel(@Nullable PopularSearchesFiltersViewModel popularSearchesFiltersViewModel);
}
