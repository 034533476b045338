/*
 * Binds a SlotEmptyItemState to a layout whose root is itself the message text view, showing the
 * state's noAvailabilityText. setState or setVariable stores the state, sets dirty bit 0x1 and
 * requests a rebind, and invalidateAll sets bit 0x2. executeBindings clears the flags under the
 * lock and, when either bit is set, reads the text, which is null if the state is null, and sets
 * it.
 */
package org.kp.m.finddoctor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.m.finddoctor.BindingVariables;
import org.kp.m.finddoctor.enterprisebooking.appointmentslotting.viewmodel.itemstate.SlotEmptyItemState;

public class NoAvailabilityBinding extends ItemAppointmentNoAvailabilityBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }


    public NoAvailabilityBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // One slot: the root view at index 0 is the message text view, so there is no separate
        // root field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public NoAvailabilityBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
          , (android.widget.TextView) bindings[0]
          );
        this.messageText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending state bit, but 0x2 alone passes the 0x3 mask, so the text
                // is still rebound.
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
        // Any id other than state returns false and leaves the stored state unchanged.
        if (BindingVariables.state == variableId) {
            setState((SlotEmptyItemState) variable);
        } else {
            variableSet = false;
        }

        return variableSet;

    }

    public void setState(@Nullable SlotEmptyItemState State) {
        // Stored before the dirty bit is set, so the pass that the rebind request triggers reads
        // this value.
        this.itemState = State;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(BindingVariables.state);
            super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock lets a setState that happens during the pass
            // schedule another pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String stateNoAvailabilityText = null;
        SlotEmptyItemState state = itemState;

        // Example: setState(null) sets 0x1, which passes the mask, and the text view is then given
        // null text.
        if ((dirtyFlags & 0x3L) != 0) {



                if (state != null) {
                    // read state.noAvailabilityText
                    stateNoAvailabilityText = state.getNoAvailabilityText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.messageText, stateNoAvailabilityText);
        }
    }
    /* flag mapping
        flag 0 (0x1L): state
        flag 1 (0x2L): null
    flag mapping end*/
}
