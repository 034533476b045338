package org.kp.m.rxtransfer.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import org.kp.m.widget.KPEditText;

/**
 * Written from its callers (no copy exists in the tree under any name): the abstract binding of the one-line transfer field (layout rx_transfer_edit_text), with the views the form
 * screen reads: its label, the edit text, its counter and the helper text under it.
 */
public abstract class AbstractRxEditTextBinding extends ViewDataBinding {
    @NonNull
    public final TextView nameLabel;

    @NonNull
    public final KPEditText rxEditText;

    @NonNull
    public final TextView rxCounter;

    @NonNull
    public final TextView rxHelperText;

    public AbstractRxEditTextBinding(Object bindingComponent, View root, int localFieldCount, TextView nameLabel, KPEditText rxEditText, TextView rxCounter, TextView rxHelperText) {
        super(bindingComponent, root, localFieldCount);
        this.nameLabel = nameLabel;
        this.rxEditText = rxEditText;
        this.rxCounter = rxCounter;
        this.rxHelperText = rxHelperText;
    }
}
