/*
 * Binds a checkout section footer layout with a ConstraintLayout root at slot 0 and one mapped
 * text view at slot 1. It accepts an item state through setVariable or setItemState, but the
 * setter only stores the value. executeBindings only clears mDirtyFlags, so no view is updated
 * from that state here.
 */
package org.kp.m.pharmacy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.kp.m.pharmacy.BR;

public class FooterMessageBinding extends CheckoutSectionFooterBinding  {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // There are no included layouts; only the footer message id is mapped, to slot 1.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(org.kp.m.pharmacy.R.id.footer_message, 1);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Starts at -1 so hasPendingBindings returns true until the constructor's invalidateAll sets
     * the value to 0x2.
     */
    public long mDirtyFlags = -1L;

    public FooterMessageBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public FooterMessageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are observed, so onFieldChange has nothing to route.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.itemState is accepted; any other id returns false.
        if (BR.itemState == variableId) {
            setItemState((org.kp.m.pharmacy.checkoutflow.viewmodel.itemstate.CheckoutSectionFooterItemState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItemState(@Nullable org.kp.m.pharmacy.checkoutflow.viewmodel.itemstate.CheckoutSectionFooterItemState ItemState) {
        // Writes the inherited field only; no dirty bit is set and no rebind is requested.
        this.mItemState = ItemState;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0x0L;
        }
    }
}
