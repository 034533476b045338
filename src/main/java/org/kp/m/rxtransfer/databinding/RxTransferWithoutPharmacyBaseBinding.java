package org.kp.m.rxtransfer.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Written from its callers (no copy exists in the tree under any name): the abstract binding of the choose-pharmacy step when no pharmacy is known (layout
 * include_rx_transfer_without_pharmacy): sub-header, attention notice and the choose-a-pharmacy button.
 */
public abstract class RxTransferWithoutPharmacyBaseBinding extends ViewDataBinding {
    @NonNull
    public final TextView subHeaderText;

    @NonNull
    public final View attentionContainer;

    @NonNull
    public final TextView attentionText;

    @NonNull
    public final Button noPharmacyButton;

    public RxTransferWithoutPharmacyBaseBinding(Object bindingComponent, View root, int localFieldCount, TextView subHeaderText, View attentionContainer, TextView attentionText, Button noPharmacyButton) {
        super(bindingComponent, root, localFieldCount);
        this.subHeaderText = subHeaderText;
        this.attentionContainer = attentionContainer;
        this.attentionText = attentionText;
        this.noPharmacyButton = noPharmacyButton;
    }
}
