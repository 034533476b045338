/*
 * Binds an order-details payment info card made of nine TextViews (indexes 1 to 9) under a root
 * ConstraintLayout (index 0). The single variable, paymentInfoItemState, arrives through
 * setVariable; its setter sets dirty bit 1, notifies observers and requests a rebind.
 * executeBindings reads and clears mDirtyFlags under the lock. When bit 1 or the invalidateAll bit
 * 2 is set, it sets the text of the eight tagged views to null and passes false to
 * setVisibleOrGone for five of them.
 */
package org.kp.m.pharmacy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.pharmacy.BR;
import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.orderdetails.viewmodel.itemstate.OrderDetailsItemState;

public class PaymentInfoBinding extends PaymentInfoBindingBase {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ConstraintLayout rootLayout;
    public long mDirtyFlags;

    public PaymentInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 views are mapped: the root at 0 and eight tagged text views at 1 to 8. The card-type
        // text view at 9 is found only through its id, so executeBindings never sets it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public PaymentInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[9], (TextView) bindings[5], (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[8], (TextView) bindings[7], (TextView) bindings[6], (TextView) bindings[1]);
        // Starts with every bit set; invalidateAll at the end of the constructor narrows this to
        // bit 2 and schedules the first pass.
        this.mDirtyFlags = -1L;

        this.optionalNoteTextView.setTag(null);
        this.optionalDetailTextView.setTag(null);
        this.detailTextView.setTag(null);
        this.subtitleTextView.setTag(null);
        this.secondaryNoteTextView.setTag(null);
        this.secondaryDetailTextView.setTag(null);
        this.secondaryTitleTextView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleTextView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.paymentInfoItemState == variableId) {
            setPaymentInfoItemState((OrderDetailsItemState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPaymentInfoItemState(@Nullable OrderDetailsItemState paymentInfoItemState) {
        // Only bit 1 is set here. The argument is not stored, and executeBindings reads nothing
        // from it.
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        this.notifyPropertyChanged(BR.paymentInfoItemState);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Mask 3 is bit 1 (setter) plus bit 2 (invalidateAll). Example: after construction the
        // flags are 2, and 2 & 3 = 2. The first pass therefore nulls all eight texts, and any
        // later setter call gives the same result.
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.optionalNoteTextView, null);
            // The optional note, optional detail and the three secondary views get false for
            // visibility. The title, subtitle and detail views keep their visibility and only lose
            // their text.
            ViewBindingsKt.setVisibleOrGone(this.optionalNoteTextView, false);
            TextViewBindingAdapter.setText(this.optionalDetailTextView, null);
            ViewBindingsKt.setVisibleOrGone(this.optionalDetailTextView, false);
            TextViewBindingAdapter.setText(this.detailTextView, null);
            TextViewBindingAdapter.setText(this.subtitleTextView, null);
            TextViewBindingAdapter.setText(this.secondaryNoteTextView, null);
            ViewBindingsKt.setVisibleOrGone(this.secondaryNoteTextView, false);
            ViewBindingsKt.setVisibleOrGone(this.secondaryDetailTextView, false);
            TextViewBindingAdapter.setText(this.secondaryDetailTextView, null);
            ViewBindingsKt.setVisibleOrGone(this.secondaryTitleTextView, false);
            TextViewBindingAdapter.setText(this.secondaryTitleTextView, null);
            TextViewBindingAdapter.setText(this.titleTextView, null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the card-type text view is registered by id. It lands at index 9 and receives no
        // bound value.
        sViewsWithIds.put(R.id.card_type_textview, 9);
    }
}
