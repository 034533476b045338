/*
 * Holds the views of preventivecare_destination_proxy_picker: a title, a RecyclerView list, a
 * divider, an action button, two Guidelines and an inner ConstraintLayout. It also holds a
 * PreventiveCareViewModel field for the abstract setViewModel. The static inflate helpers inflate
 * that layout and cast the result to this type.
 */
package org.kp.m.databinding;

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

import org.kp.app.R;
import org.kp.m.dashboard.preventivecare.viewmodel.PreventiveCareViewModel;

public abstract class PreventiveCareDestinationProxyPickerBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton actionButton;
    @NonNull
    public final View divider;
    @NonNull
    public final Guideline endGuideline;
    @NonNull
    public final RecyclerView proxyList;
    /**
     * rootLayout is handed in like any other view; the binding's own root is passed separately as
     * _root.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final Guideline startGuideline;
    @NonNull
    public final TextView titleText;
    /**
     * Not assigned in this class.
     */
    public PreventiveCareViewModel mViewModel;

    /**
     * Parameters arrive in a different order from the field declarations: button, start guideline,
     * title, root layout, divider, list, end guideline. Both Guidelines share a type, so swapping
     * them compiles without error and only places them wrongly.
     */
    public PreventiveCareDestinationProxyPickerBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton actionButton2, Guideline startGuideline2, TextView titleText2, ConstraintLayout rootLayout2, View divider2, RecyclerView proxyList2, Guideline endGuideline2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton2;
        this.startGuideline = startGuideline2;
        this.titleText = titleText2;
        this.rootLayout = rootLayout2;
        this.divider = divider2;
        this.proxyList = proxyList2;
        this.endGuideline = endGuideline2;
    }

    @NonNull
    public static PreventiveCareDestinationProxyPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates using DataBindingUtil's default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PreventiveCareDestinationProxyPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast throws ClassCastException if the layout's binding is not this type.
        return (PreventiveCareDestinationProxyPickerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.preventivecare_destination_proxy_picker, root, attachToRoot, component);
    }

    public abstract void setViewModel(@Nullable PreventiveCareViewModel viewModel);
}
