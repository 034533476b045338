/*
 * Maps the views of the unlink heading layout into UnlinkAccountHeadingBinding and keeps the bound
 * variables, but pushes nothing into those views: executeBindings only clears mDirtyFlags. Both
 * setters simply store their value, so the heading views keep whatever content the layout itself
 * gives them. Dirty tracking still works through invalidateAll and hasPendingBindings, so a
 * pending flag is reported until the next pass clears it.
 */
package org.kp.m.linkaccount.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.kp.m.linkaccount.BR;
import org.kp.m.linkaccount.R;
import org.kp.m.linkaccount.viewmodel.LinkAccountViewModel;
import org.kp.m.linkaccount.viewmodel.itemstate.HeadingItemState;

public class UnlinkAccountHeadingBindingImpl extends UnlinkAccountHeadingBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // All seven child views are found by id and placed in slots 1 to 7; slot 0 holds the root.
        sViewsWithIds.put(R.id.heading_textview, 1);
        sViewsWithIds.put(R.id.heading_subtext, 2);
        sViewsWithIds.put(R.id.heading_desc, 3);
        sViewsWithIds.put(R.id.start_guideline, 4);
        sViewsWithIds.put(R.id.end_guideline, 5);
        sViewsWithIds.put(R.id.padding_start_guideline, 6);
        sViewsWithIds.put(R.id.bottom_dummy_space, 7);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public UnlinkAccountHeadingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root plus seven id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public UnlinkAccountHeadingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow base-constructor order, e.g. headingTextView is slot 1 and bottomDummySpace
        // is slot 7; a mismatch would fail a cast or swap same-typed views.
        super(bindingComponent, root, 0
            , (android.widget.Space) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Only the root carries a tag to clear, since no child view has a binding expression.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the 0x4 bit so hasPendingBindings reports true until the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // An unknown id returns false; a value of the wrong type throws ClassCastException.
        if (BR.itemState == variableId) {
            setItemState((HeadingItemState) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((LinkAccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemState(@Nullable HeadingItemState ItemState) {
        // Stored without a dirty bit or rebind, because no view reads it.
        this.mItemState = ItemState;
    }
    @Override
    public void setViewModel(@Nullable LinkAccountViewModel ViewModel) {
        // Likewise stored only.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so nothing is ever reported as changed.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing to apply; clearing the flags makes hasPendingBindings return false
            // afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
