package org.kp.m.rxtransfer.databinding;

import android.view.View;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import org.kp.m.rxtransfer.landingscreen.viewmodel.RxTransferLandingViewModel;

/**
 * Written from its callers (no copy exists in the tree under any name): the abstract binding of the transfer
 * landing screen's alert banner (layout include_rx_transfer_alert_view), which the landing screen's binding
 * includes and hands its view model.
 */
public abstract class RxLandingBaseBinding extends ViewDataBinding {
    @Nullable
    public RxTransferLandingViewModel viewModel;

    public RxLandingBaseBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(@Nullable RxTransferLandingViewModel viewModel);
}
