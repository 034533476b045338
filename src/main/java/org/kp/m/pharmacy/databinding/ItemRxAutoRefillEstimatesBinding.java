/*
 * Holds the root layout and the title, cost and date text views of an auto-refill estimate row,
 * plus item-state and view-model fields; setItemState is left to subclasses, and no inflate method
 * is declared here.
 */
package org.kp.m.pharmacy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ItemRxAutoRefillEstimatesBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView estimatedCost;

    @NonNull
    public final AppCompatTextView estimatedDate;

    @NonNull
    public final AppCompatTextView estimatedTitle;

    public org.kp.m.pharmacy.setupautorefill.viewmodel.itemstate.PrescriptionItemState mItemState;

    public org.kp.m.pharmacy.setupautorefill.viewmodel.SetUpAutoRefillViewModel mViewModel;

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Arguments come root, title, cost, date; i is the observed-field count for the superclass.
     */
    public ItemRxAutoRefillEstimatesBinding(Object obj, View view, int i, ConstraintLayout constraintLayout, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3) {
        super(obj, view, i);
        this.rootLayout = constraintLayout;
        this.estimatedTitle = appCompatTextView;
        this.estimatedCost = appCompatTextView2;
        this.estimatedDate = appCompatTextView3;
    }

    /**
     * The only abstract setter here; mViewModel has none in this class.
     */
    public abstract void setItemState(@Nullable org.kp.m.pharmacy.setupautorefill.viewmodel.itemstate.PrescriptionItemState jVar);
}
