/*
 * Declares the views of a medical-bills info row: a bill title, a due amount, an icon, a separator
 * and the root layout.
 */
package org.kp.m.billpay.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class MedicalBillsInfoItemBaseBinding extends ViewDataBinding {
    public final TextView billTitleText;
    public final TextView dueAmountText;
    public final ImageView iconImage;
    public final View separatorView;
    public final ConstraintLayout rootLayout;

    /**
     * Stores the views in the order the subclass passes them; this class adds no binding logic.
     */
    public MedicalBillsInfoItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                           TextView billTitleText, TextView dueAmountText, ImageView iconImage,
                                           View separatorView, ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.billTitleText = billTitleText;
        this.dueAmountText = dueAmountText;
        this.iconImage = iconImage;
        this.separatorView = separatorView;
        this.rootLayout = rootLayout;
    }
}
