package org.kp.m.rxtransfer.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Written from its callers (no copy exists in the tree under any name): the abstract binding of the invalid-character banner (layout invalid_character_layout): the banner view the
 * form and allergies screens hand to the character filters.
 */
public abstract class AbstractRxAlertBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout invalidCharacterCounterView;

    public AbstractRxAlertBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout invalidCharacterCounterView) {
        super(bindingComponent, root, localFieldCount);
        this.invalidCharacterCounterView = invalidCharacterCounterView;
    }
}
