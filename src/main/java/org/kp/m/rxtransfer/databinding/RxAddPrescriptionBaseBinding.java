package org.kp.m.rxtransfer.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Written from its callers (no copy exists in the tree under any name): the abstract binding of the add-a-prescription card (layout rx_transfer_add_prescription_cardview): its text.
 */
public abstract class RxAddPrescriptionBaseBinding extends ViewDataBinding {
    @NonNull
    public final TextView addPrescriptionText;

    public RxAddPrescriptionBaseBinding(Object bindingComponent, View root, int localFieldCount, TextView addPrescriptionText) {
        super(bindingComponent, root, localFieldCount);
        this.addPrescriptionText = addPrescriptionText;
    }
}
