/*
 * Binds a single health need list item to a HealthNeedItemViewState. The item's label becomes the
 * text of itemTitleText, and its ada value becomes that view's content description. setItemState
 * stores the state and marks dirty bit 0x1, and invalidateAll marks 0x2. executeBindings clears
 * the bits under the lock and, if either bit was set, reads both strings and applies them. Nothing
 * is observed, so a change inside the same state object shows only after setItemState or
 * invalidateAll is called again.
 */
package org.kp.m.gmw.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.m.gmw.BR;
import org.kp.m.gmw.R;

public class ItemStateBindingImpl extends ItemHealthNeedsBinding  {

    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The bullet image has no binding expression and sits in slot 2. Slots 0 and 1 are the
        // tagged root layout and title.
        sViewsWithIds.put(R.id.bullet1_imageview, 2);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Bit 0x1 means a new item state and 0x2 means a full rebind. The starting value of -1 marks
     * every bit dirty.
     */
    public long mDirtyFlags = -1L;
    public ItemStateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemStateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The bullet image and title are passed up as slots 2 and 1. A local field count of 0
        // means nothing is observed.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.itemTitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Any variable id other than BR.itemState is rejected with false, leaving the state
        // unchanged.
        if (BR.itemState == variableId) {
            setItemState((org.kp.m.gmw.viewmodel.itemstate.HealthNeedItemViewState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemState(@Nullable org.kp.m.gmw.viewmodel.itemstate.HealthNeedItemViewState ItemState) {
        this.mItemState = ItemState;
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
            mDirtyFlags = 0;
        }
        java.lang.String ItemStateLabel = null;
        org.kp.m.gmw.viewmodel.itemstate.HealthNeedItemViewState ItemState = this.mItemState;
        java.lang.String ItemStateAda = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // When the state is null, both label and ada stay null, and the title and its
                // content description are cleared.
                if (ItemState != null) {
                    // read ItemState.label
                    ItemStateLabel = ItemState.getLabel();
                    // read ItemState.ada
                    ItemStateAda = ItemState.getAda();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 4
            if (getBuildSdkInt() >= 4) {
                this.itemTitleText.setContentDescription(ItemStateAda);
            }
            // For example, after setItemState the flags are 0x1. 0x1 & 0x3 is nonzero, so both the
            // content description and the label are written in the same pass.
            TextViewBindingAdapter.setText(this.itemTitleText, ItemStateLabel);
        }
    }
}
