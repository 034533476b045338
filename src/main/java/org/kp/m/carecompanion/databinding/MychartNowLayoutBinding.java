/*
 * Abstract holder that exposes one ConstraintLayout from its layout as rootLayout, stored after
 * ViewDataBinding records the component, root view and local field count.
 */
package org.kp.m.carecompanion.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class MychartNowLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    public MychartNowLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }
}
