/*
 * Abstract data-binding holder for a row with an icon and a label, with slots for a title item
 * state and a proceed click listener that concrete subclasses apply through the two abstract
 * setters.
 */
package org.kp.m.pharmacy.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.checkoutflow.viewmodel.itemstate.TitleItemState;

public abstract class CheckoutProceedBinding2 extends ViewDataBinding {
    public final ImageView icon;
    public final TextView label;
    public TitleItemState itemState;
    public View.OnClickListener onProceedClick;

    public CheckoutProceedBinding2(Object bindingComponent, View root, int localFieldCount, ImageView icon, TextView label) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.label = label;
    }

    /**
     * Both setters accept null, so implementations must cope with a row that has no listener or no
     * item state.
     */
    public abstract void setOnProceedClick(@Nullable View.OnClickListener onProceedClick);

    public abstract void setItemState(@Nullable TitleItemState itemState);


}
