/*
 * Binds a reminder header's label and its accessibility text to a single text view that is also
 * the layout root. setItemState marks bit 0x1 and requests a rebind. executeBindings takes and
 * clears the dirty bits and, when the item state or a full refresh is flagged, sets the content
 * description and the text from the item state.
 */
package org.kp.m.pharmacy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.BR;

public class ReminderLabelBindingImpl extends ReminderToTakeHeaderViewBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }

    public long dirtyFlags = -1;

    public ReminderLabelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Only one view is mapped, so index 0 is both the root and the header text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public ReminderLabelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root view is cast to AppCompatTextView, so the layout root must be that type or
        // construction fails with a ClassCastException.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatTextView) bindings[0]
        );
        this.headerText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x2 is the full-refresh bit here; the item state uses 0x1.
                dirtyFlags = 0x2L;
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
        // HeaderItemState is the only variable; any other id returns false.
        if (BR.itemState == variableId) {
            setItemState((org.kp.m.pharmacy.remindertotake.viewmodel.itemstate.HeaderItemState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemState(@Nullable org.kp.m.pharmacy.remindertotake.viewmodel.itemstate.HeaderItemState ItemState) {
        this.itemState = ItemState;
        synchronized (this) {
            // OR-ing keeps a pending full refresh together with the new item-state bit.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemState);
        super.requestRebind();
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
            // Clearing inside the lock means a setter that runs during executeBindings sets bits
            // for a later pass instead of being reset.
            this.dirtyFlags = 0;
        }
        org.kp.m.pharmacy.remindertotake.viewmodel.itemstate.HeaderItemState itemState = this.itemState;
        java.lang.String itemStateLabelAda = null;
        java.lang.String itemStateLabel = null;

        // Mask 0x3 covers both bits; for example, after only setItemState the flags are 0x1, and
        // 0x1 & 0x3 is nonzero, so both strings are read again.
        if ((dirtyFlags & 0x3L) != 0) {



                if (itemState != null) {
                    // read itemState.labelAda
                    itemStateLabelAda = itemState.getLabelAda();
                    // read itemState.label
                    itemStateLabel = itemState.getLabel();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The content description is applied before the text and only when getBuildSdkInt()
            // reports at least 4; a null item state sets both to null.
            if (getBuildSdkInt() >= 4) {
                this.headerText.setContentDescription(itemStateLabelAda);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerText, itemStateLabel);
        }
    }
}
