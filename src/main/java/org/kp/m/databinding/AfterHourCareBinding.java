/*
 * Abstract binding for the home screen's after-hours care item, exposing its title text, icon and
 * root constraint layout together with the home view model and the after-hour care UI model the
 * layout binds to. Callers get an instance from inflate, which inflates the layout through
 * ViewDataBinding and casts the result.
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
import org.kp.m.dashboard.viewmodel.DashboardUiModel;
import org.kp.m.dashboard.viewmodel.HomeViewModel;

public abstract class AfterHourCareBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * The view model and UI model are plain public fields here, so assigning either one does not
     * by itself schedule a rebind of the views.
     */
    public HomeViewModel viewModel;

    public DashboardUiModel.AfterHourCareUiModel uiModel;

    public AfterHourCareBinding(final Object bindingComponent, final View root, final int localFieldCount, final TextView titleText, final ImageView icon, final ConstraintLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.icon = icon;
        this.rootLayout = rootLayout;
    }

    @NonNull
    public static AfterHourCareBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup viewGroup, final boolean attachToParent) {
        // Delegates to the four-argument overload with DataBindingUtil's default component.
        return AfterHourCareBinding.inflate(inflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AfterHourCareBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToParent, @Nullable final Object component) {
        // Inflates item_home_after_hour_care and casts the result; with attachToParent false the
        // root comes back detached from viewGroup.
        return (AfterHourCareBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_home_after_hour_care, viewGroup, attachToParent, component);
    }
}
