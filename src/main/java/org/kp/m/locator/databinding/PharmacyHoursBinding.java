/*
 * Binds a pharmacy hours row, a label and a value, to a PharmacyHoursItemState. setViewState
 * stores the state, marks bit 0 and schedules executeBindings. That pass passes the label and
 * value through setVisibleWithTextOrGone onto two text views and also sets each as that view's
 * content description. The detail view model is stored, but the binding pass never reads it.
 */
package org.kp.m.locator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.m.locator.BR;

public class PharmacyHoursBinding extends PharmacyHoursItemBinding {
    public static final ViewDataBinding.IncludedLayouts _includes = null;
    /**
     * Null because every bound view carries a binding tag, so none is looked up by ID.
     */
    public static final SparseIntArray _sViewsWithIds = null;
    /**
     * Bit 0 (0x1) marks a new item state and bit 2 (0x4) a full rebind. Bit 1 (0x2) is named for
     * the detail view model, but no setter sets it.
     */
    public long _dirtyFlags = -1L;
    public final ConstraintLayout _root;
    public PharmacyHoursBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0, the hours title at 1 and the hours value at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, _includes, _sViewsWithIds));
    }
    public PharmacyHoursBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 declares no observed fields, so onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (TextView) bindings[2]
        );
        this._root = (ConstraintLayout) bindings[0];
        this._root.setTag(null);
        this.hoursTitle.setTag(null);
        this.hoursValue.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (_dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 lies within the 0x5 mask, so this rebinds both views.
            _dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Accepts viewState and viewModel; any other id returns false.
        if (BR.viewState == variableId) {
            setViewState((org.kp.m.locator.pharmacylocator.pharmacydetail.viewmodel.itemState.PharmacyHoursItemState) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((org.kp.m.locator.pharmacylocator.pharmacydetail.viewmodel.PharmacyDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewState(@Nullable org.kp.m.locator.pharmacylocator.pharmacydetail.viewmodel.itemState.PharmacyHoursItemState viewState) {
        // Stored in mPharmacyHoursState, the only value executeBindings reads.
        this.mPharmacyHoursState = viewState;
        synchronized(this) {
            _dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewState);
        super.requestRebind();
    }
    public void setViewModel(@Nullable org.kp.m.locator.pharmacylocator.pharmacydetail.viewmodel.PharmacyDetailViewModel viewModel) {
        // Only stores the value, with no dirty bit and no rebind, since the binding pass does not
        // read this field.
        this.mPharmacyDetailViewModel = viewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = _dirtyFlags;
            _dirtyFlags = 0;
        }
        java.lang.String pharmacyHoursStateValue = null;
        java.lang.String pharmacyHoursStateLabel = null;
        org.kp.m.locator.pharmacylocator.pharmacydetail.viewmodel.itemState.PharmacyHoursItemState pharmacyHoursState = this.mPharmacyHoursState;

        // For example, after setViewState the flags are 0x1, and 0x1 & 0x5 = 1, so both views are
        // rebound.
        long dirtyFlags_1 = dirtyFlags & 0x5L;
        if (dirtyFlags_1 != 0) {
             // With no state both strings stay null.
             if(pharmacyHoursState != null) {
                 pharmacyHoursStateValue = pharmacyHoursState.getPharmacyHoursValue();
                 pharmacyHoursStateLabel = pharmacyHoursState.getPharmacyHoursLabel();
             }
        }
        if (dirtyFlags_1 != 0) {
            org.kp.mobile.core.ViewBindingsKt.setVisibleWithTextOrGone(this.hoursTitle, pharmacyHoursStateLabel);
            org.kp.mobile.core.ViewBindingsKt.setVisibleWithTextOrGone(this.hoursValue, pharmacyHoursStateValue);
            // Content descriptions are set only on platform level 4 or higher, the level that
            // added setContentDescription.
            if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 4) {
                // The label and value also serve as their spoken descriptions.
                this.hoursTitle.setContentDescription(pharmacyHoursStateLabel);
                this.hoursValue.setContentDescription(pharmacyHoursStateValue);
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): pharmacyHoursState
        flag 1 (0x2L): pharmacyDetailViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
