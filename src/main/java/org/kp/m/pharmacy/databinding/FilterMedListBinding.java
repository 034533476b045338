/*
 * Declares the binding for the filter-medication-list screen, holding its apply button and list.
 * It adds two bound variables, the button's item state and the screen's view model, whose abstract
 * setters a concrete subclass implements to push those values into the views. Callers obtain an
 * instance through inflate, which inflates the activity layout.
 */
package org.kp.m.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class FilterMedListBinding extends ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatButton button;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    /**
     * The apply button's state and the screen's view model are kept as separate variables, so the
     * button can be rebound without replacing the view model.
     */
    public org.kp.m.pharmacy.filterMedlist.viewmodel.itemstate.ApplyButtonItemState mButton;
    public org.kp.m.pharmacy.filterMedlist.viewmodel.FilterMedListViewModel mViewModel;

    public FilterMedListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatButton button
        , androidx.recyclerview.widget.RecyclerView recyclerView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.recyclerView = recyclerView;
    }

    /**
     * A subclass implements this to store the button state and schedule a rebind; passing null is
     * allowed by the annotation.
     */
    public abstract void setButton(@Nullable org.kp.m.pharmacy.filterMedlist.viewmodel.itemstate.ApplyButtonItemState Button);
    public abstract void setViewModel(@Nullable org.kp.m.pharmacy.filterMedlist.viewmodel.FilterMedListViewModel ViewModel);

    @NonNull
    public static FilterMedListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to DataBindingUtil's default component, then defers to the overload below.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FilterMedListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates activity_filter_med_list and casts the result; attachToRoot decides whether the
        // new views are added to root immediately.
        return (FilterMedListBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, org.kp.m.pharmacy.R.layout.activity_filter_med_list, root, attachToRoot, component);
    }

}
