/*
 * Declares the binding for a single action button, carrying a cart-button view state and a click
 * listener as bound variables. A concrete subclass implements the two abstract setters to apply
 * them to the button.
 */
package org.kp.m.pharmacy.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ViewStateButtonBinding extends ViewDataBinding {

    public final android.widget.Button actionButton;
    /**
     * The view state and click listener are kept as separate variables, so each can be replaced
     * without touching the other.
     */
    public org.kp.m.pharmacy.medicationlist.viewmodel.GoToCartButtonState mViewState;
    public android.view.View.OnClickListener mClick;

    public ViewStateButtonBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button actionButton
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
    }

    public abstract void setViewState(@Nullable org.kp.m.pharmacy.medicationlist.viewmodel.GoToCartButtonState ViewState);
    public abstract void setClick(@Nullable android.view.View.OnClickListener Click);

}
