/*
 * Gives typed access to a preventive care proxy picker row's root layout, leading icon, action
 * icon and title, plus its item state and view model. It also inflates that row's layout.
 */
package org.kp.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.app.R;
import org.kp.m.dashboard.preventivecare.viewmodel.PreventiveCareViewModel;
import org.kp.m.dashboard.preventivecare.viewmodel.itemstate.PreventiveCareProxyPickerItemState;

public abstract class ItemPreventiveCareProxyBinding extends ViewDataBinding {
    public final ImageView actionIcon;
    public final ImageView iconView;
    public PreventiveCareProxyPickerItemState itemState;
    public final ConstraintLayout rootLayout;
    public final TextView titleText;
    public PreventiveCareViewModel viewModel;

    /**
     * The arguments arrive as leading icon, root layout, action icon, then title. Both icons are
     * ImageView, so mixing their positions would compile but swap the icon and actionIcon fields.
     */
    public ItemPreventiveCareProxyBinding(Object obj, View view, int i, ImageView imageView, ConstraintLayout constraintLayout, ImageView imageView2, TextView textView) {
        super(obj, view, i);
        this.iconView = imageView;
        this.rootLayout = constraintLayout;
        this.actionIcon = imageView2;
        this.titleText = textView;
    }

    @NonNull
    public static ItemPreventiveCareProxyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default data binding component, which supplies any binding adapters set
        // globally for the app.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemPreventiveCareProxyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the proxy picker row layout and casts its generated binding to this type.
        return (ItemPreventiveCareProxyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_preventive_care_proxy, root, attachToRoot, component);
    }
}
