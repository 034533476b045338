package org.kp.m.databinding;

import android.view.View;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import org.kp.m.dashboard.viewmodel.DashboardUiModel;
import org.kp.m.dashboard.viewmodel.HomeViewModel;

/**
 * Written from its caller, OnPremCareGapFlowLayoutBindingImpl: the on-prem care gap's button row
 * (view_on_prem_double_button), with the care gap item and the home view model it binds.
 */
public abstract class OnPremCareGapFlowLayoutBinding extends ViewDataBinding {
    protected DashboardUiModel.OnPremCareGapUiModel mOnPremCareGapItem;
    protected HomeViewModel mViewModel;

    protected OnPremCareGapFlowLayoutBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setOnPremCareGapItem(@Nullable DashboardUiModel.OnPremCareGapUiModel onPremCareGapItem);

    public abstract void setViewModel(@Nullable HomeViewModel viewModel);
}
