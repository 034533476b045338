/*
 * Shows a slot day's title in a single TextView from a SlotDayItemState. setState stores the state
 * and marks bit 0x1, invalidateAll marks bit 0x2, and executeBindings copies and clears the bits
 * under the object lock. It then writes the day title only when one of those bits is set. A null
 * state sets the text to null.
 */
package org.kp.m.finddoctor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.m.finddoctor.BindingVariables;
import org.kp.m.finddoctor.enterprisebooking.appointmentslotting.viewmodel.itemstate.SlotDayItemState;

public class AppointmentSlotItemBinding2 extends AppointmentSlotDayBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds = null;


    /**
     * Pending-change bits: 0x1 means a new state and 0x2 means a full invalidation. They are
     * guarded by synchronized(this) in every access.
     */
    public long mDirtyFlags;

    public AppointmentSlotItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Only one view is mapped; index 0 is the day TextView, which is also the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public AppointmentSlotItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[0]
        );
        // Starts with all bits set; invalidateAll then narrows this to 0x2 for the first pass.
        this.mDirtyFlags = -1L;
        this.dayText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs; 0x2 alone still passes the 0x3 mask, so the title is
            // read on the next pass.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the state variable is handled; other ids report false.
        if (BindingVariables.state == variableId) {
            setState((SlotDayItemState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed field by field, so no change can dirty the binding here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String dayTextAndroidTextDayTitle = null;
        SlotDayItemState State = this.mItemState;

        // Example: after setState the flags are 0x1, and 0x1 & 0x3 is non-zero, so getDayTitle is
        // called again.
        if ((dirtyFlags & 0x3L) != 0) {

            if (State != null) {
                // read State.dayTitle
                dayTextAndroidTextDayTitle = State.getDayTitle();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.dayText, dayTextAndroidTextDayTitle);
        }
    }

    /**
     * Assigns the state first, so the rebind requested below reads the new value.
     */
    public void setState(@Nullable SlotDayItemState State) {
        this.mItemState = State;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.state);
        super.requestRebind();
    }
}
