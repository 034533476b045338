/*
 * Binds one medication list row by copying the label of a NotEntitledItemState into titleText. The
 * root ConstraintLayout and the pill bottle image are mapped but take no data. setItemState stores
 * the state, sets the item-state bit and requests a rebind. executeBindings then takes and clears
 * the dirty bits under the object's lock and writes the label if the item-state or
 * full-invalidation bit is set. The constructor calls invalidateAll, so the first pass always
 * runs, and a row with no state gets null text.
 */
package org.kp.m.pharmacy.databinding;

import org.kp.m.pharmacy.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.m.pharmacy.BR;
import org.kp.m.pharmacy.medicationlist.viewmodel.itemstate.NotEntitledItemState;

public class MedicationListItemBinding extends NotEntitledItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout mboundView0;
    // 0x1: item state changed, 0x2: full invalidation
    public long mDirtyFlags = -1L;

    static {
        // Maps the pill bottle image id to slot 2 of the bindings array, so mapBindings finds that
        // view even though no expression binds it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pill_bottle_imageview, 2);
    }

    public MedicationListItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are mapped: 0 is the root layout, 1 the title text and 2 the pill bottle
        // image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public MedicationListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatTextView) bindings[1]
                , (AppCompatImageView) bindings[2]
        );
        // Clears the tag that mapBindings used to locate this view.
        this.titleText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);
        // Replaces the initial -1 dirty value with only the full-invalidation bit, so the first
        // pass binds everything once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, whether from a setter or from invalidateAll, means a binding pass is
            // still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the itemState id is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (BR.itemState == variableId) {
            setItemState((NotEntitledItemState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered here, so every field change is reported as not
        // handled.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing the flags under the same lock means a setter that runs during
            // this pass either lands in this snapshot or stays set for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelLabel = null;
        NotEntitledItemState viewModel = this.mItemState;

        // 0x3 covers both the item-state bit and the full-invalidation bit; after setItemState
        // alone the flags are 0x1, 0x1 & 0x3 is non-zero, and the label is read again.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                viewModelLabel = viewModel.getLabel();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelLabel);
        }
    }

    @Override
    public void setItemState(@Nullable NotEntitledItemState viewModel) {
        this.mItemState = viewModel;
        synchronized (this) {
            // The bit is ORed in so that a pending full invalidation is kept rather than
            // overwritten.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemState);
        super.requestRebind();
    }

}
