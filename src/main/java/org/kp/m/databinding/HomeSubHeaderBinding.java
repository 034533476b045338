/*
 * Abstract binding for the home sub-header item: a single title text view bound to a sub-header UI
 * model, created through the static inflate methods from item_home_sub_header.
 */
package org.kp.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.app.R;
import org.kp.m.dashboard.viewmodel.DashboardUiModel;

public abstract class HomeSubHeaderBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;

    /**
     * Public binding variable with no setter here; direct assignment does not request a rebind.
     */
    public DashboardUiModel.SubHeaderUiModel uiModel;

    public HomeSubHeaderBinding(final Object bindingComponent, final View root, final int localFieldCount, final TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
    }

    @NonNull
    public static HomeSubHeaderBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup viewGroup, final boolean attachToParent) {
        // Passes DataBindingUtil's default component to the full overload.
        return HomeSubHeaderBinding.inflate(inflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HomeSubHeaderBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToParent, @Nullable final Object component) {
        // Inflates item_home_sub_header and casts its binding; whether the root joins viewGroup
        // follows attachToParent.
        return (HomeSubHeaderBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_home_sub_header, viewGroup, attachToParent, component);
    }
}
