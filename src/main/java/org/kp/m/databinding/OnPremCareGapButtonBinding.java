/*
 * Abstract data-binding base for the action button of an on-prem care gap. It holds the button and
 * bindable OnPremCareGapUiModel and HomeViewModel values that subclasses set through the two
 * abstract setters.
 */
package org.kp.m.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.kp.m.dashboard.viewmodel.DashboardUiModel;
import org.kp.m.dashboard.viewmodel.HomeViewModel;

public abstract class OnPremCareGapButtonBinding extends ViewDataBinding {
    @NonNull
    public final Button actionButton;

    /**
     * Button state and the home view model; both stay null until assigned.
     */
    public DashboardUiModel.OnPremCareGapUiModel mOnPremCareGapItem;
    public HomeViewModel mViewModel;

    public OnPremCareGapButtonBinding(Object _bindingComponent, View _root, int _localFieldCount, Button actionButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
    }

    /**
     * Implementations decide how the item reaches the button; null is permitted.
     */
    public abstract void setOnPremCareGapItem(@Nullable DashboardUiModel.OnPremCareGapUiModel onPremCareGapItem);

    public abstract void setViewModel(@Nullable HomeViewModel viewModel);
}
