/*
 * Binds one text view, which is also the layout's root, to the label of a NoReminderItemState.
 * With a single variable, the dirty bits are 0x1 for a new item and 0x2 for a full refresh, and
 * mask 0x3 covers both. There are no listeners or click callbacks. setItemState marks 0x1 and
 * requests a rebind, and executeBindings clears the bits under the lock and then writes the label.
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

public class ReminderHistoryItemBinding extends NoReminderItemBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewsWithIds = null;
    public long mDirtyFlags = -1L;

    public ReminderHistoryItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A count of 1 is enough because the root view itself is bindings[0], the message text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includedLayouts, viewsWithIds));
    }

    public ReminderHistoryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[0]
            );
        this.messageText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Here 0x2 is the full-refresh bit, not a view-model bit as in the other bindings.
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
        // Only itemState is accepted; any other id returns false.
        if (org.kp.m.pharmacy.BR.itemState == variableId) {
            setItemState((org.kp.m.pharmacy.reminderhistory.viewmodel.itemstate.NoReminderItemState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemState(@Nullable org.kp.m.pharmacy.reminderhistory.viewmodel.itemstate.NoReminderItemState ItemState) {
        this.mItemState = ItemState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(org.kp.m.pharmacy.BR.itemState);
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
            mDirtyFlags = 0;
        }
        org.kp.m.pharmacy.reminderhistory.viewmodel.itemstate.NoReminderItemState itemState = mItemState;

        java.lang.String itemStateLabel = null;

        // Either bit triggers the read, so a full refresh also rereads the label.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null item state leaves the label null, and that null is passed to setText,
                // replacing any earlier text.
                if (itemState != null) {
                    // read itemState.label
                    itemStateLabel = itemState.getLabel();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.messageText, itemStateLabel);
        }
    }
}
