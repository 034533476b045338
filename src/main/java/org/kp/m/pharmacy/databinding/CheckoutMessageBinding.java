/*
 * Binds a MedicalExceptionItemState to a checkout message row by writing the state's message
 * TextResource into descriptionView through setTextResource. setItemState marks bit 0x1,
 * invalidateAll marks bit 0x2, and each call asks for a rebind. executeBindings later takes both
 * bits, reads the message and applies it. The delivery address view and the error alert image are
 * located only by id and receive no values here.
 */
package org.kp.m.pharmacy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.BR;
import org.kp.m.pharmacy.R;

public class CheckoutMessageBinding extends CheckoutMediCalExceptionBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that carry no binding expression are found by id instead. delivery_address_view goes
     * into slot 2 of the bindings array and address_error_alert_imageview into slot 3.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.delivery_address_view, 2);
        sViewsWithIds.put(R.id.address_error_alert_imageview, 3);
    }
    // views
    public final ConstraintLayout containerLayout;

    /**
     * Pending-change bits, read and written only while holding this: 0x1 means itemState changed
     * and 0x2 means a full rebind. The field starts with every bit set, and the constructor's
     * invalidateAll then narrows it to 0x2.
     */
    public long dirtyFlags = -1L;

    public CheckoutMessageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has four slots: 0 is the root ConstraintLayout, 1 is the tagged
        // descriptionView, and 2 and 3 are the id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public CheckoutMessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (TextView) bindings[1]
            , (View) bindings[2]
            );
        // Clearing the tag removes the marker that mapBindings used to find this view.
        this.descriptionView.setTag(null);
        this.containerLayout = (ConstraintLayout) bindings[0];
        this.containerLayout.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so the row reflects the current state even before any
        // setItemState call, while that state is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.itemState is accepted, and any other id returns false. A non-null value of the
        // wrong type fails the cast with a ClassCastException.
        if (BR.itemState == variableId) {
            setItemState((org.kp.m.pharmacy.checkoutflow.viewmodel.itemstate.MedicalExceptionItemState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemState(@Nullable org.kp.m.pharmacy.checkoutflow.viewmodel.itemstate.MedicalExceptionItemState ItemState) {
        this.mItemState = ItemState;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemState);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The bits are copied and cleared under the lock. A setter that runs meanwhile then sets
        // bits for the next pass instead of having them wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        org.kp.m.core.textresource.TextResource itemStateMessage = null;
        org.kp.m.pharmacy.checkoutflow.viewmodel.itemstate.MedicalExceptionItemState itemState = this.mItemState;

        // 0x3 covers both an itemState change and a full rebind. When itemState is null the
        // message stays null and is still handed to setTextResource.
        if ((dirtyFlags & 0x3L) != 0) {

            if (itemState != null) {
                // read itemState.message
                itemStateMessage = itemState.getMessage();
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {

            org.kp.m.core.textresource.TextResourceBindingsKt.setTextResource(this.descriptionView, itemStateMessage);
        }
    }
    /* flag mapping
        flag 0 (0x1L): itemState
        flag 1 (0x2L): null
    flag mapping end*/
}
