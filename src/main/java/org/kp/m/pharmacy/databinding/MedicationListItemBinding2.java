/*
 * Declares the binding contract for a medication list card with name and detail text, an action
 * button, an arrow image and a divider. A subclass fills in the views and implements the two
 * setters that bind a TeenItemState and the MedicationListViewModel, both of which accept null.
 */
package org.kp.m.pharmacy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.medicationlist.viewmodel.MedicationListViewModel;
import org.kp.m.pharmacy.medicationlist.viewmodel.itemstate.TeenItemState;

public abstract class MedicationListItemBinding2 extends ViewDataBinding {
    @NonNull
    public final AppCompatButton buttonAction;
    @NonNull
    public final CardView cardItem;
    @NonNull
    public final AppCompatImageView imageArrow;
    @NonNull
    public final AppCompatTextView textDetail;
    @NonNull
    public final AppCompatTextView textName;
    @NonNull
    public final View viewDivider;
    public TeenItemState mItemState;
    public MedicationListViewModel mViewModel;

    /**
     * Parameter order differs from field order; the two AppCompatTextView arguments share a type,
     * so swapping textName and textDetail in a subclass still compiles.
     */
    public MedicationListItemBinding2(Object obj, View view, int i, View viewDivider, AppCompatTextView textName, AppCompatButton appCompatButton, CardView cardView, AppCompatTextView textDetail, AppCompatImageView appCompatImageView) {
        super(obj, view, i);
        this.viewDivider = viewDivider;
        this.textName = textName;
        this.buttonAction = appCompatButton;
        this.cardItem = cardView;
        this.textDetail = textDetail;
        this.imageArrow = appCompatImageView;
    }

    public abstract void setItemState(@Nullable TeenItemState teenItemState);

    public abstract void setViewModel(@Nullable MedicationListViewModel medicationListViewModel);
}
