package org.kp.m.rxtransfer.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Written from its callers (no copy exists in the tree under any name): the abstract binding of the attention card (layout rx_transfer_attention_cardview): its text.
 */
public abstract class RxTransferTextBaseBinding extends ViewDataBinding {
    @NonNull
    public final TextView attentionText;

    public RxTransferTextBaseBinding(Object bindingComponent, View root, int localFieldCount, TextView attentionText) {
        super(bindingComponent, root, localFieldCount);
        this.attentionText = attentionText;
    }
}
