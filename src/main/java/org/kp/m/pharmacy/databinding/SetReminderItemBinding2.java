/*
 * Binds a single text view, addTimeText, which is itself the root, for a set-reminder list row.
 * setItemState sets dirty bit 0x1 and requests a rebind; setViewModel only stores the view model.
 * executeBindings runs whenever bit 0x1 or the full-invalidate bit 0x4 is set. On those passes it
 * writes a null content description and null text to addTimeText.
 */
package org.kp.m.pharmacy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.kp.m.pharmacy.BR;

public class SetReminderItemBinding2 extends ItemStateAddTimeReminderViewBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Begins all ones, then 0x4 after the constructor's invalidateAll; 0x1 is the only variable
     * bit this binding sets.
     */
    public long mDirtyFlags = -1L;

    public SetReminderItemBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 1 view, and index 0 is both the root and addTimeText.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public SetReminderItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[0]
            );
        // Clears the tag that mapBindings used to locate the view.
        this.addTimeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Drops any pending bits in favor of 0x4, which matches the 0x5 mask in
                // executeBindings.
                mDirtyFlags = 0x4L;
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
        // An id other than these two returns false.
        if (BR.itemState == variableId) {
            setItemState((org.kp.m.pharmacy.setreminder.viewmodel.itemstate.SetReminderItemState) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((org.kp.m.pharmacy.setreminder.viewmodel.SetReminderViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemState(@Nullable org.kp.m.pharmacy.setreminder.viewmodel.itemstate.SetReminderItemState itemState) {
        synchronized(this) {
            // 0x1 & 0x5 = 0x1, so this setter leads to a bind pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemState);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable org.kp.m.pharmacy.setreminder.viewmodel.SetReminderViewModel viewModel) {
        // Sets no flag and requests no rebind.
        this.viewModel = viewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears under the setter's lock before the views are touched.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The content description is written only when getBuildSdkInt() returns 4 or more.
            if(getBuildSdkInt() >= 4) {
                this.addTimeText.setContentDescription((java.lang.CharSequence) null);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addTimeText, (java.lang.String) null);
        }
    }
    // flag mapping
    //         flag 0 (0x1L): itemState
    //         flag 2 (0x4L): null
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
}
