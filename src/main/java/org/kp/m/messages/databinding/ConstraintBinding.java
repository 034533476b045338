/*
 * Base binding for layouts whose one exposed view is a ConstraintLayout; subclasses pass that view
 * through the constructor and it is kept in rootLayout.
 */
package org.kp.m.messages.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ConstraintBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    public ConstraintBinding(Object any, View root, int localFieldCount, ConstraintLayout contentLayout) {
        super(any, root, localFieldCount);
        this.rootLayout = contentLayout;
    }
}
