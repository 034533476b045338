/*
 * Holds the title and icon views of a prescribed-by row with slots for its item state and the
 * prescription detail view model. A subclass passes in the inflated views and implements both
 * setters. Nothing here reads the two fields, so how they reach the views depends on that
 * subclass.
 */
package org.kp.m.pharmacy.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.prescriptiondetails.viewmodel.PrescriptionDetailViewModel;
import org.kp.m.pharmacy.prescriptiondetails.viewmodel.itemstate.PrescribedByItemState;

public abstract class PrescriptionDetailsItemBinding2 extends ViewDataBinding {

    public final AppCompatTextView titleView;

    public final AppCompatImageView iconView;

    public PrescribedByItemState mItemState;
    public PrescriptionDetailViewModel mViewModel;

    public PrescriptionDetailsItemBinding2(Object _bindingComponent, View _root,
        int _localFieldCount, AppCompatTextView titleView, AppCompatImageView iconView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;

        this.iconView = iconView;
    }

    public abstract void setItemState(@Nullable PrescribedByItemState itemState);

    public abstract void setViewModel(@Nullable PrescriptionDetailViewModel vm);

}
