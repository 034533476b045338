/*
 * Declares the binding type for an on-prem care gap card, holding a HomeViewModel and an
 * OnPremCareGapUiModel item whose setters each subclass must implement.
 */
package org.kp.m.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.kp.m.dashboard.viewmodel.HomeViewModel;
import org.kp.m.dashboard.viewmodel.DashboardUiModel.OnPremCareGapUiModel;

public abstract class OnPremCareGapBinding extends ViewDataBinding {
    public HomeViewModel mViewModel;
    public OnPremCareGapUiModel mOnPremCareGapItem;

    public OnPremCareGapBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setOnPremCareGapItem(@Nullable OnPremCareGapUiModel onPremCareGapItem);

    public abstract void setViewModel(@Nullable HomeViewModel viewModel);
}
