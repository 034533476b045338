/*
 * Binds a DateViewItemState to a row made of a single text view, putting the state's date string
 * into dateView with TextViewBindingAdapter.setText. setItemState marks bit 0x1 and invalidateAll
 * marks 0x2. executeBindings clears both bits under the lock before reading the date.
 */
package org.kp.m.pharmacy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.m.pharmacy.BR;

public class ReminderHistoryDateBinding extends DateViewBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The layout has no id-only views, so the map is null.
     */
    public static final SparseIntArray sViewsWithIds = null;

    /**
     * Pending-change bits, guarded by this: 0x1 for itemState and 0x2 for a full rebind. The
     * initial all-ones value is overwritten with 0x2 by the constructor's invalidateAll.
     */
    public long dirtyFlags = -1L;

    public ReminderHistoryDateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A single slot holds dateView, which is also the root view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public ReminderHistoryDateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[0]
            );
        this.dateView.setTag(null);
        setRootTag(root);
        // Schedules the first bind so dateView is set even before an item state arrives.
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
        // BR.itemState is the only accepted variable. Other ids return false, and a value of
        // another type fails the cast.
        if (BR.itemState == variableId) {
            setItemState((org.kp.m.pharmacy.reminderhistory.viewmodel.itemstate.DateViewItemState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemState(@Nullable org.kp.m.pharmacy.reminderhistory.viewmodel.itemstate.DateViewItemState ItemState) {
        // The state is stored first, then the bit is set under the lock, so the rebind that
        // follows reads the new reference.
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
        // Copying and clearing the bits in one locked step keeps a concurrent setItemState from
        // being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        org.kp.m.pharmacy.reminderhistory.viewmodel.itemstate.DateViewItemState itemState = this.mItemState;
        java.lang.String itemStateDate = null;

        // 0x3 covers an itemState change or a full rebind. A null state leaves the date null, and
        // that null is still passed to setText.
        if ((dirtyFlags & 0x3L) != 0) {

            if (itemState != null) {
                // read itemState.date
                itemStateDate = itemState.getDate();
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.dateView, itemStateDate);
        }
    }
    /* flag mapping
        flag 0 (0x1L): itemState
        flag 1 (0x2L): null
    flag mapping end*/
}
