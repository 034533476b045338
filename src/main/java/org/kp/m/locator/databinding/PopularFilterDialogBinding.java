/*
 * Holds the views of a popular-filter dialog: a title, four checkable filter items (open now,
 * nearby, sort, hours), two dividers and an apply button, together with the
 * FacilitySearchViewModel they are bound to. The static inflate methods create it from the
 * locator_popular_filter_dialog layout. The views are received through the constructor, and
 * setViewModel is left to a subclass.
 */
package org.kp.m.locator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.locator.R;
import org.kp.m.locator.facilitySearch.viewmodel.FacilitySearchViewModel;

public abstract class PopularFilterDialogBinding extends ViewDataBinding {
    
    public final AppCompatButton applyButton;
    public final AppCompatCheckedTextView openNowFilter;
    public final AppCompatCheckedTextView nearbyFilter;
    public final AppCompatCheckedTextView sortFilter;
    public final View topDivider;
    public final View bottomDivider;
    public FacilitySearchViewModel mViewModel;
    public final AppCompatTextView filterTitle;
    public final AppCompatCheckedTextView hoursFilter;
    
    public PopularFilterDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatButton applyButton
        , AppCompatCheckedTextView openNowFilter
        , AppCompatCheckedTextView nearbyFilter
        , AppCompatCheckedTextView sortFilter
        , View topDivider
        , View bottomDivider
        , AppCompatTextView filterTitle
        , AppCompatCheckedTextView hoursFilter
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.applyButton = applyButton;
        this.openNowFilter = openNowFilter;
        this.nearbyFilter = nearbyFilter;
        this.sortFilter = sortFilter;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.filterTitle = filterTitle;
        this.hoursFilter = hoursFilter;
    }
    /**
     * Implementations store the model and schedule a rebind; null is accepted.
     */
    public abstract void setViewModel(@Nullable FacilitySearchViewModel viewModel);

    @NonNull 
    
    public static PopularFilterDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent, which is null unless one has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull 
    
    public static PopularFilterDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the fixed layout into root, attaching it only when attachToRoot
        // is true, and returns that layout's binding cast to this type.
        return (PopularFilterDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.locator_popular_filter_dialog, root, attachToRoot, bindingComponent);
    }
}
