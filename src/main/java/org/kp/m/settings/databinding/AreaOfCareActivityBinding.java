/*
 * Declares the binding for the area-of-care screen layout, with typed access to its list and
 * progress bar and a bindable AreaOfCareViewModel. The static inflate methods build the concrete
 * binding for R.layout.activity_area_of_care. setViewModel is left to the subclass, which turns
 * the model's state into view visibility.
 */
package org.kp.m.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.kp.m.settings.R;
import org.kp.m.settings.areaofcare.viewmodel.AreaOfCareViewModel;

public abstract class AreaOfCareActivityBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ProgressBar progressBar;
    public AreaOfCareViewModel viewModel;

    public AreaOfCareActivityBinding(final Object bindingComponent, final View root, final int localFieldCount, final RecyclerView recyclerView, final ProgressBar progressBar) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.progressBar = progressBar;
    }

    @NonNull
    public static AreaOfCareActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean isRoot) {
        // Delegates with the default binding component set through DataBindingUtil.
        return inflate(inflater, parent, isRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AreaOfCareActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean isRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns its binding, cast here to this type;
        // isRoot decides whether the inflated view is attached to parent.
        return (AreaOfCareActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_area_of_care, parent, isRoot, component);
    }

    public abstract void setViewModel(@Nullable AreaOfCareViewModel viewModel);
}
