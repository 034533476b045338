/*
 * Abstract binding for the home screen header item, exposing its title text and menu image button
 * together with the home view model and header UI model. The inflate methods create the view tree
 * from item_home_header through ViewDataBinding and return it cast to this type.
 */
package org.kp.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.app.R;
import org.kp.m.dashboard.viewmodel.DashboardUiModel;
import org.kp.m.dashboard.viewmodel.HomeViewModel;

public abstract class HomeHeaderBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageButton menuButton;

    /**
     * Public binding variables; direct assignment does not schedule a rebind.
     */
    public HomeViewModel viewModel;

    public DashboardUiModel.HeaderUiModel uiModel;

    public HomeHeaderBinding(final Object bindingComponent, final View root, final int localFieldCount, final TextView titleText, final ImageButton menuButton) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.menuButton = menuButton;
    }

    @NonNull
    public static HomeHeaderBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup viewGroup, final boolean attachToParent) {
        // Delegates with DataBindingUtil's default component.
        return HomeHeaderBinding.inflate(inflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HomeHeaderBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToParent, @Nullable final Object component) {
        // With attachToParent true the inflated root is added to viewGroup; otherwise viewGroup
        // may still supply layout params to the root.
        return (HomeHeaderBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_home_header, viewGroup, attachToParent, component);
    }
}
