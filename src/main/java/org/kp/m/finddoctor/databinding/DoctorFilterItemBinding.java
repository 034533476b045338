/*
 * Binds one text view, which is also the layout root, to the filter item text of a no-results item
 * state. setItemState stores the state, sets bit 0x1 and requests a rebind, and invalidateAll sets
 * 0x2; when either bit is set, executeBindings writes the text through setClickEventOnText.
 */
package org.kp.m.finddoctor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.kp.m.finddoctor.BR;

public class DoctorFilterItemBinding extends NoResultsFoundItemBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;

    public DoctorFilterItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: the root view itself, cast to the message text view below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public DoctorFilterItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[0]
            );
        // The root is the bound view, so its own tag is cleared before setRootTag marks it.
        this.messageText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier bits; 0x2 alone passes the 0x3 mask in executeBindings.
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
        // Only the itemState id is accepted; any other id returns false.
        if (BR.itemState == variableId) {
            setItemState((org.kp.m.finddoctor.doctorsearch.viewmodel.itemstate.DoctorSearchNoResultItemsItemState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemState(@Nullable org.kp.m.finddoctor.doctorsearch.viewmodel.itemstate.DoctorSearchNoResultItemsItemState ItemState) {
        this.itemState = ItemState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reset under the lock, so a setItemState during this pass is kept for the next one.
            mDirtyFlags = 0;
        }
        org.kp.m.finddoctor.doctorsearch.viewmodel.itemstate.DoctorSearchNoResultItemsItemState itemState = this.itemState;
        java.lang.String itemStateFilterItemText = null;



        if ((dirtyFlags & 0x3L) != 0) {



                // A null state leaves the text null, and that null is passed on unchanged.
                if (itemState != null) {
                    // read itemState.filterItemText
                    itemStateFilterItemText = itemState.getFilterItemText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The text reaches the view only through setClickEventOnText, with null, null, false,
            // false as the other arguments; no plain setText call is made.
            org.kp.mobile.core.ViewBindingsKt.setClickEventOnText(this.messageText, itemStateFilterItemText, null, null, false, false);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
