/*
 * Binds the mail-order amount option's item state to two text views inside a constraint layout.
 * Setters record which inputs changed as bits in dirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits and, if the item state or a full refresh is flagged, copies
 * its label, price detail and visibility into the views. The view-model variable is accepted but
 * only stored.
 */
package org.kp.m.pharmacy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.BR;

public class MailOrderPriceBindingImpl extends AmountOptionsMailOrderBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // No views are looked up by id; every bound view is located through the tags that
        // mapBindings reads.
        sViewsWithIds = null;
    }

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Starts with every bit set, so the object reports pending bindings before the constructor
     * replaces this with the full-refresh bit.
     */
    public long dirtyFlags = -1;

    public MailOrderPriceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects three views: index 0 is the root layout, 1 the description view and
        // 2 the title view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public MailOrderPriceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 2 goes to the title and index 1 to the description, matching the superclass
        // parameter order rather than array order.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        this.titleView.setTag(null);
        this.descriptionView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Bit 0x4 means refresh everything; it is assigned, not OR-ed, so it replaces any
                // bits set before.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR ids are compared in order; an id that matches neither variable leaves variableSet
        // false so the caller knows it was ignored.
        if (BR.itemState == variableId) {
            setItemState((org.kp.m.pharmacy.prescriptiondetails.viewmodel.itemstate.AmountOptionsMailOrderItemState) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((org.kp.m.pharmacy.prescriptiondetails.viewmodel.PrescriptionDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemState(@Nullable org.kp.m.pharmacy.prescriptiondetails.viewmodel.itemstate.AmountOptionsMailOrderItemState ItemState) {
        this.itemState = ItemState;
        synchronized (this) {
            // Bit 0x1 marks the item state dirty; OR-ing keeps any full-refresh bit already
            // pending.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemState);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable org.kp.m.pharmacy.prescriptiondetails.viewmodel.PrescriptionDetailViewModel ViewModel) {
        // Only stores the view model; it sets no dirty bit and requests no rebind, and
        // executeBindings never reads it.
        this.viewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // The flags are copied and cleared under the lock, so a setter that runs during
            // binding sets fresh bits for the next pass instead of being lost.
            this.dirtyFlags = 0;
        }
        org.kp.m.pharmacy.prescriptiondetails.viewmodel.itemstate.AmountOptionsMailOrderItemState itemState = this.itemState;
        boolean itemStateMailOrderPriceDetailVisibility = false;
        java.lang.String itemStateMailOrderLabel = null;
        java.lang.String itemStateMailOrderPriceDetail = null;

        // Mask 0x5 covers the item-state bit and the full-refresh bit; for example, after only
        // setItemState the flags are 0x1, and 0x1 & 0x5 is nonzero, so the values are read.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null item state leaves the defaults, so both texts become null and visibility
                // is false.
                if (itemState != null) {
                    // read itemState.mailOrderPriceDetailVisibility
                    itemStateMailOrderPriceDetailVisibility = itemState.getMailOrderPriceDetailVisibility();
                    // read itemState.mailOrderLabel
                    itemStateMailOrderLabel = itemState.getMailOrderLabel();
                    // read itemState.mailOrderPriceDetail
                    itemStateMailOrderPriceDetail = itemState.getMailOrderPriceDetail();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, itemStateMailOrderPriceDetail);
            // The same price-detail visibility flag drives both views, so the title and
            // description are shown or hidden together.
            org.kp.mobile.core.ViewBindingsKt.setVisibleOrGone(this.titleView, itemStateMailOrderPriceDetailVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionView, itemStateMailOrderLabel);
            org.kp.mobile.core.ViewBindingsKt.setVisibleOrGone(this.descriptionView, itemStateMailOrderPriceDetailVisibility);
        }
    }
}
