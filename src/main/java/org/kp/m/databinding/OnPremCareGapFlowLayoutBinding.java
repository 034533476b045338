package org.kp.m.databinding;

import android.view.View;

/**
 * Written from its caller, OnPremCareGapFlowLayoutBindingImpl: the on-prem care gap's button row
 * (view_on_prem_double_button), an on-prem care gap card binding (OnPremCareGapBinding: the care gap
 * item and the home view model it binds, which the home's row holder hands it).
 */
public abstract class OnPremCareGapFlowLayoutBinding extends OnPremCareGapBinding {

    protected OnPremCareGapFlowLayoutBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
