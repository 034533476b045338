package org.kp.m.rxtransfer.databinding;

import android.view.View;
import android.widget.CheckBox;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Written from its callers (no copy exists in the tree under any name): the abstract binding of one allergy row (layout rx_transfer_allergies_row): its check box.
 */
public abstract class RxAllergiesBaseBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox allergiesCheckBox;

    public RxAllergiesBaseBinding(Object bindingComponent, View root, int localFieldCount, CheckBox allergiesCheckBox) {
        super(bindingComponent, root, localFieldCount);
        this.allergiesCheckBox = allergiesCheckBox;
    }
}
