package org.kp.m.rxtransfer.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Written from its callers (no copy exists in the tree under any name): the abstract binding of the choose-pharmacy step (layout fragment_select_pharmacy): its two included
 * parts, the chosen pharmacy and the no-pharmacy prompt, of which the screen shows one.
 */
public abstract class RxTransferIncludesBaseBinding extends ViewDataBinding {
    @NonNull
    public final RxTransferPharmacyPickUpBaseBinding pharmacyPickUpBinding;

    @NonNull
    public final RxTransferWithoutPharmacyBaseBinding withoutPharmacyBinding;

    public RxTransferIncludesBaseBinding(Object bindingComponent, View root, int localFieldCount, RxTransferPharmacyPickUpBaseBinding pharmacyPickUpBinding, RxTransferWithoutPharmacyBaseBinding withoutPharmacyBinding) {
        super(bindingComponent, root, localFieldCount);
        this.pharmacyPickUpBinding = pharmacyPickUpBinding;
        this.withoutPharmacyBinding = withoutPharmacyBinding;
    }
}
