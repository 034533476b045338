/*
 * Holds the views of the activity_region_selector layout together with the RegionSelectorViewModel
 * they display. The static inflate methods pass that layout id to ViewDataBinding.inflateInternal,
 * which returns a concrete subclass. That subclass hands the located views to the constructor here
 * and implements setViewModel to store the model and schedule a rebind.
 */
package org.kp.m.billpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.billpay.R;
import org.kp.m.billpay.guestpay.viewmodel.RegionSelectorViewModel;

public abstract class ActivityRegionSelectorBinding extends ViewDataBinding {
    public final View buttonSeparatorView;
    public final ConstraintLayout containerPicker;
    public final Button continueButton;
    public final TextView guestPayDescription;
    public final TextView guestPayLabel;
    public final AppCompatSpinner regionSpinner;
    public RegionSelectorViewModel viewModel;

    public abstract void setViewModel(@Nullable RegionSelectorViewModel regionSelectorViewModel);

    @NonNull
    public static ActivityRegionSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToRoot) {
        // Uses the default binding component registered through DataBindingUtil, so callers
        // without a custom component need only this overload.
        return inflate(inflater, container, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityRegionSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only because the layout id resolves to a subclass of this type. With
        // attachToRoot false, the binding is returned without its root being added to container.
        return (ActivityRegionSelectorBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_region_selector, container, attachToRoot, component);
    }

    /**
     * Only stores view references; the viewModel field stays null until a subclass setViewModel
     * runs. localFieldCount tells the base class how many observable fields it must track.
     */
    public ActivityRegionSelectorBinding(Object bindingComponent, View root, int localFieldCount, View buttonSeparatorView2, ConstraintLayout containerPicker2, Button continueButton2, TextView guestPayDescription2, TextView guestPayLabel2, AppCompatSpinner regionSpinner2) {
        super(bindingComponent, root, localFieldCount);
        this.buttonSeparatorView = buttonSeparatorView2;
        this.containerPicker = containerPicker2;
        this.continueButton = continueButton2;
        this.guestPayDescription = guestPayDescription2;
        this.guestPayLabel = guestPayLabel2;
        this.regionSpinner = regionSpinner2;
    }
}
