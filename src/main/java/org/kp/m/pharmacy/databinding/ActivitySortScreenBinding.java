/*
 * Holds typed references to the sort screen's button, divider and RecyclerView, created by
 * inflating activity_sort_screen through the data binding library. The three-argument inflate
 * passes the default binding component to the four-argument form, which inflates the layout and
 * casts the result. A SortListViewModel is supplied afterwards through the abstract setter.
 */
package org.kp.m.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.sortlist.viewmodel.SortListViewModel;

public abstract class ActivitySortScreenBinding extends ViewDataBinding {

    @NonNull
    public final Button sortButton;

    @NonNull
    public final View divider;

    @NonNull
    public final RecyclerView sortRecyclerView;

    /**
     * Public and mutable; setViewModel is the declared way to supply this variable.
     */
    public SortListViewModel viewModel;

    public ActivitySortScreenBinding(Object _bindingComponent, View _root, int _localFieldCount, Button sortButton, View divider, RecyclerView sortRecyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sortButton = sortButton;
        this.divider = divider;
        this.sortRecyclerView = sortRecyclerView;
    }

    /**
     * Implemented by a concrete subclass; null is accepted, as the annotation allows.
     */
    public abstract void setViewModel(@Nullable SortListViewModel sortListViewModel);

    @NonNull
    public static ActivitySortScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the binding component registered as the process-wide default, or null if none was
        // set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySortScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only if this class is the binding type the library maps to
        // R.layout.activity_sort_screen.
        return (ActivitySortScreenBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_sort_screen, root, attachToRoot, component);
    }
}
