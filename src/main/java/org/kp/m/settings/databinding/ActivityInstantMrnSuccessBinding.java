/*
 * Holds references to the views of the activity_instant_mrn_success layout, plus a slot for the
 * screen's InstantMRNSuccessViewModel. Callers get an instance through inflate, which passes
 * through the four-argument overload to inflate that layout. They then hand over the view model
 * through setViewModel, which a concrete subclass implements so that it can schedule rebinding.
 */
package org.kp.m.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.kp.m.settings.R;
import org.kp.m.settings.instantmrnsuccess.viewmodel.InstantMRNSuccessViewModel;

public abstract class ActivityInstantMrnSuccessBinding extends ViewDataBinding {


    public final View confirmationView;
    public final Button continueButton;
    public final RecyclerView recyclerView;
    public final Space topSpacing;
    /**
     * Plain public field; InstantMrnSuccessBindingImpl writes it inside setViewModel, so assigning
     * it directly skips the dirty bit and rebind request that setViewModel adds.
     */
    public InstantMRNSuccessViewModel viewModel;

    public ActivityInstantMrnSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount
            , View confirmationView
            , Button continueButton
            , RecyclerView recyclerView
            , Space topSpacing
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmationView = confirmationView;
        this.continueButton = continueButton;
        this.recyclerView = recyclerView;
        this.topSpacing = topSpacing;
    }

    @NonNull
    public static ActivityInstantMrnSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component, so callers need not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityInstantMrnSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates activity_instant_mrn_success through ViewDataBinding.inflateInternal; root and
        // attachToRoot have LayoutInflater's usual meaning.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_instant_mrn_success, root, attachToRoot, component);
    }

    public abstract void setViewModel(@Nullable InstantMRNSuccessViewModel viewModel);
}
