/*
 * Binds a no-results item layout that has a title and a message text view. The itemState variable,
 * passed through setItemState or setVariable, is not stored: it only sets dirty bit 0x1, notifies
 * observers and requests a rebind. invalidateAll sets bit 0x2. On any pass that finds either bit
 * set, executeBindings gives both text views null text.
 */
package org.kp.m.finddoctor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.m.finddoctor.BindingVariables;

public class DoctorSearchItemBinding extends ItemDoctorSearchNoResultsFoundBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }


    public DoctorSearchItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: index 0 is the root ConstraintLayout, and indices 1 and 2 are the two text
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public DoctorSearchItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
          , (AppCompatTextView) bindings[2]
          , (AppCompatTextView) bindings[1]
         );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.messageText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidate bit; it passes the 0x3 mask, so both texts are bound on
                // the next pass.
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
        if (BindingVariables.itemState == variableId) {
            setItemState((org.kp.m.finddoctor.doctorsearch.viewmodel.itemstate.DoctorSearchListItemState) variable);
        } else {
            variableSet = false;
        }

        return variableSet;

    }

    public void setItemState(@Nullable org.kp.m.finddoctor.doctorsearch.viewmodel.itemstate.DoctorSearchListItemState ItemState) {
            // The argument is not kept, so the next pass depends only on the dirty bit this sets.
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(BindingVariables.itemState);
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
            // Reading and clearing the flags under one lock keeps a bit that is set during the
            // pass for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Example: flags 0x1 or 0x2 each pass the 0x3 mask and both texts are set to null; with
        // flags 0 neither view is touched.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, (java.lang.String) null);
            TextViewBindingAdapter.setText(this.messageText, (java.lang.String) null);
        }
    }
    /* flag mapping
        flag 0 (0x1L): itemState
        flag 1 (0x2L): null
    flag mapping end*/
}
