/*
 * Shows a PageUpdateItemState's last-update string in lastUpdateText through
 * setVisibleWithTextOrGone. setItemState stores the state, sets bit 0x1 and requests a rebind,
 * while invalidateAll sets 0x4. setViewModel only stores the ProviderDetailViewModel, so it
 * neither marks the binding dirty nor schedules a rebind, and no view reads it. executeBindings
 * copies and clears the flags, then passes getLastUpdate(), or null when the state is null, to the
 * view.
 */
package org.kp.m.finddoctor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.finddoctor.BindingVariables;
import org.kp.m.finddoctor.doctordetail.viewmodel.ProviderDetailViewModel;
import org.kp.m.finddoctor.doctordetail.viewmodel.itemstate.PageUpdateItemState;

public class LastUpdateBinding extends DoctorLastUpdateBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * Bit 0x1 marks an item-state change and 0x4 a full refresh; no method sets bit 0x2.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public LastUpdateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatTextView) bindings[1]
        );
        this.lastUpdateText.setTag(null);
        // The root is kept here because the superclass receives only the text view at slot 1.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public LastUpdateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots hold the root at 0 and the text at 1; sViewsWithIds is null because no extra
        // view is looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
        if (BindingVariables.itemState == variableId) {
            setItemState((PageUpdateItemState) variable);
        } else if (BindingVariables.viewModel == variableId) {
            setViewModel((ProviderDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItemState(@Nullable PageUpdateItemState ItemState) {
        this.mItemState = ItemState;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.itemState);
        super.requestRebind();
    }

    public void setViewModel(@Nullable ProviderDetailViewModel ViewModel) {
        // Unlike setItemState, this touches no dirty bit and calls no requestRebind.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // itemState != null
        boolean itemStateJavaLangObjectNull = false;
        // itemState
        PageUpdateItemState itemState = mItemState;
        // itemState.getLastUpdate()
        String itemStateGetLastUpdate = null;

        // Mask 0x5 covers an item-state change and a full refresh; with flags 0x4, 0x4 & 0x5 = 4,
        // so the text is reread and reapplied.
        if ((dirtyFlags & 0x5L) != 0) {

            itemStateJavaLangObjectNull = (itemState) != (null);
            if (itemStateJavaLangObjectNull) {


                itemStateGetLastUpdate = itemState.getLastUpdate();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // When the state is null the string stays null, and that null is what the view
            // receives.
            ViewBindingsKt.setVisibleWithTextOrGone(this.lastUpdateText, itemStateGetLastUpdate);
        }
    }
}
