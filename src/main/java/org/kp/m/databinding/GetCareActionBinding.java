/*
 * Gives typed access to the five views of the item_get_care_action row: a title, a subtitle, an
 * icon, an action button and an arrow, which the constructor stores once. The view model and card
 * model live in plain public fields with no setter, so nothing here schedules a rebind when they
 * change. Instances come from inflate, whose short form supplies the default binding component
 * before it calls ViewDataBinding.inflateInternal.
 */
package org.kp.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.app.R;
import org.kp.m.dashboard.getcareoption.view.DashboardUiModel;
import org.kp.m.dashboard.getcareoption.viewmodel.GetCareViewModel;

/**
 * Holds the get care action row's views. handler holds a DashboardUiModel.DashboardCardUiModel, used
 * alongside the view model.
 */
public abstract class GetCareActionBinding extends ViewDataBinding {
    /**
     * Null until assigned; this class reads neither this field nor handler itself.
     */
    public GetCareViewModel viewModel;
    public DashboardUiModel.DashboardCardUiModel handler;
    public final TextView titleView;
    public final TextView subtitleView;
    public final ImageView iconView;
    public final ImageButton actionButton;
    public final ImageView arrowView;
    public GetCareActionBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleView, TextView subtitleView, ImageView iconView, ImageButton actionButton, ImageView arrowView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.iconView = iconView;
        this.actionButton = actionButton;
        this.arrowView = arrowView;
    }
    @NonNull
    public static GetCareActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Takes an explicit, possibly null, binding component, and the cast assumes
     * item_get_care_action yields this type.
     */
    @Deprecated
    @NonNull
    public static GetCareActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (GetCareActionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_get_care_action, root, attachToRoot, bindingComponent);
    }
}
