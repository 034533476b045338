/*
 * Base binding for a proxy-picker bottom sheet that has a done button, title, divider, a
 * RecyclerView of proxies and start and end guidelines. The constructor stores the views it is
 * given and forwards the binding component, root view and observable-field count to
 * ViewDataBinding. Two static inflate methods build it from
 * R.layout.fragment_proxy_picker_bottom_sheet, and a subclass supplies setViewModel.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.kp.m.coverageandcosts.R;
import org.kp.m.coverageandcosts.viewmodel.ProxyPickerBottomSheetViewModel;

public abstract class ProxyPickerBottomSheetBinding extends ViewDataBinding {
    public final AppCompatButton doneButton;
    public final Guideline endGuideline;
    public final ConstraintLayout rootLayout;
    public final RecyclerView proxyRecyclerView;
    public final View dividerView;
    /**
     * Not final and not set by this constructor, so it is null until assigned.
     */
    public ProxyPickerBottomSheetViewModel viewModel;
    public final Guideline startGuideline;
    public final TextView titleTextView;

    public abstract void setViewModel(@Nullable ProxyPickerBottomSheetViewModel proxyPickerBottomSheetViewModel);

    /**
     * Views are taken in the order shown here, which differs from field order; callers must match
     * this order.
     */
    public ProxyPickerBottomSheetBinding(Object bindingComponent, View view, int localFieldCount, AppCompatButton doneButton, Guideline startGuideline, ConstraintLayout rootLayout, TextView titleTextView, View dividerView, RecyclerView proxyRecyclerView, Guideline endGuideline) {
        super(bindingComponent, view, localFieldCount);
        this.doneButton = doneButton;
        this.startGuideline = startGuideline;
        this.rootLayout = rootLayout;
        this.titleTextView = titleTextView;
        this.dividerView = dividerView;
        this.proxyRecyclerView = proxyRecyclerView;
        this.endGuideline = endGuideline;
    }

    @NonNull
    public static ProxyPickerBottomSheetBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ProxyPickerBottomSheetBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object bindingComponent) {
        // With attachToParent true the inflated root is added to viewGroup, and with false
        // viewGroup is used only for layout parameters. The result is cast to this type, so the
        // layout must produce this binding class.
        return (ProxyPickerBottomSheetBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_proxy_picker_bottom_sheet, viewGroup, attachToParent, bindingComponent);
    }
}
