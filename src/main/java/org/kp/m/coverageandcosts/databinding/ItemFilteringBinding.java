/*
 * Declares the view references for the filter tag item layout, item_filtering_ps: its root layout
 * and action button, plus public fields for the item state and the view model. A static inflate
 * pair creates the binding for a parent. The three-argument form passes the library's default
 * component to the four-argument form, which hands the layout id to the library's internal
 * inflater. The setters are abstract, so rebind behaviour comes from the concrete class.
 */
package org.kp.m.coverageandcosts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.coverageandcosts.R;
import org.kp.m.coverageandcosts.viewmodel.FilterTagsItemState;
import org.kp.m.coverageandcosts.viewmodel.PopularSearchesFiltersViewModel;

public abstract class ItemFilteringBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatButton actionButton;
    /**
     * Item state for this tag, written through setDataModel in the concrete class.
     */
    public FilterTagsItemState dataModel;
    public PopularSearchesFiltersViewModel viewModel;

    public ItemFilteringBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, AppCompatButton actionButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
    }

    public abstract void setDataModel(@Nullable FilterTagsItemState DataModel);

    public abstract void setViewModel(@Nullable PopularSearchesFiltersViewModel viewModel);

    @NonNull
    public static ItemFilteringBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component so that callers do not have to supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The component is typed as Object and passed through unchanged to inflateInternal.
     */
    @Deprecated
    @NonNull
    public static ItemFilteringBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated view is added to root, which is the standard
        // LayoutInflater rule that inflateInternal passes on.
        return ViewDataBinding.<ItemFilteringBinding>inflateInternal(inflater, R.layout.item_filtering_ps, root, attachToRoot, component);
    }

}
