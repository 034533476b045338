/*
 * Concrete header-row binding that finds the row's eight id'd views and hands them to the base
 * class. It records two variables but binds no expressions, so its rebind cycle only clears dirty
 * bits. Creation maps the views, tags the root and calls invalidateAll, which schedules one
 * rebind. executeBindings then zeroes the flags, and hasPendingBindings reports false until
 * something invalidates again.
 */
package org.kp.m.linkaccount.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.kp.m.linkaccount.BR;

public class ItemLinkedAccountHeaderBindingImpl extends ItemLinkedAccountHeaderBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array: slot 0 is the root and slots 1 to 8
        // are the id'd views, hence the array size of 9 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(org.kp.m.linkaccount.R.id.tick_image, 1);
        sViewsWithIds.put(org.kp.m.linkaccount.R.id.heading_textview, 2);
        sViewsWithIds.put(org.kp.m.linkaccount.R.id.heading_subtext, 3);
        sViewsWithIds.put(org.kp.m.linkaccount.R.id.heading_desc, 4);
        sViewsWithIds.put(org.kp.m.linkaccount.R.id.start_guideline, 5);
        sViewsWithIds.put(org.kp.m.linkaccount.R.id.end_guideline, 6);
        sViewsWithIds.put(org.kp.m.linkaccount.R.id.padding_start_guideline, 7);
        sViewsWithIds.put(org.kp.m.linkaccount.R.id.bottom_dummy_space, 8);
    }
    /**
     * Bit set of pending changes; -1 marks everything dirty until the constructor's invalidateAll
     * narrows it to 0x4.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ItemLinkedAccountHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 9-element array using sViewsWithIds and
        // the root's tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ItemLinkedAccountHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields, so nothing in this layout is watched for changes. Each cast must
        // agree with the slot numbers in sViewsWithIds, e.g. slot 8 is the bottom space and slot 1
        // the tick image.
        super(bindingComponent, root, 0
            , (android.widget.Space) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.ImageView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's layout tag was only needed to locate it during mapping, so it is cleared
        // here.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding can find it from the
        // view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the whole-layout bit from the flag mapping below, so the next
                // executeBindings treats everything as changed.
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
        // Dispatches by BR id; an unknown id returns false so a caller can tell the variable does
        // not belong to this layout.
        if (BR.itemState == variableId) {
            setItemState((org.kp.m.linkaccount.viewmodel.itemstate.HeadingItemState) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((org.kp.m.linkaccount.linkedaoc.viewmodel.LinkedAccountSuccessViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the value: no expression reads itemState, so no dirty bit is set and no rebind
     * is requested.
     */
    public void setItemState(@Nullable org.kp.m.linkaccount.viewmodel.itemstate.HeadingItemState ItemState) {
        this.mItemState = ItemState;
    }
    @Override
    public void setViewModel(@Nullable org.kp.m.linkaccount.linkedaoc.viewmodel.LinkedAccountSuccessViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this always returns false and never triggers a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is bound in this layout; only the dirty flags are cleared.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): itemState
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
