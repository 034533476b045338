/*
 * Binds a pharmacy detail row that shows a phone number label. Setting the item state marks bit
 * 0x1 and requests a rebind. executeBindings then pulls the label text from the state and uses it
 * both as the shown text and as the spoken description. The row reacts only to that state and to
 * full invalidation.
 */
package org.kp.m.locator.databinding;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.m.locator.BR;

public class PharmacyPhoneBinding extends PharmacyPhoneLabelBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout mboundView0;
    /**
     * Bits: 0x1 item state, 0x4 full rebind, and mask 0x5 covers both. The constructor's
     * invalidateAll replaces the initial all-ones value with 0x4.
     */
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public PharmacyPhoneBinding(@Nullable DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Two tagged views: the root at index 0 and the label text at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public PharmacyPhoneBinding(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.labelText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than OR-ed. 0x4 alone still passes mask 0x5, so the label is rebound
            // anyway.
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
        if (BR.viewState == variableId) {
            setViewState((org.kp.m.locator.pharmacylocator.pharmacydetail.viewmodel.itemState.PharmacyPhoneNumberLabelItemState) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((org.kp.m.locator.pharmacylocator.pharmacydetail.viewmodel.PharmacyDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewState(@Nullable org.kp.m.locator.pharmacylocator.pharmacydetail.viewmodel.itemState.PharmacyPhoneNumberLabelItemState ViewState) {
        this.mPhoneNumberItemState = ViewState;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewState);
        // Label text is read only in executeBindings, so the view changes after the requested
        // rebind runs, not here.
        super.requestRebind();
    }

    public void setViewModel(@Nullable org.kp.m.locator.pharmacylocator.pharmacydetail.viewmodel.PharmacyDetailViewModel ViewModel) {
        this.mPharmacyDetailViewModel = ViewModel;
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
            // Copying and zeroing under the lock lets a setter that runs mid-pass queue its bit
            // for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String viewStateGetPhoneNumberLabel = null;
        org.kp.m.locator.pharmacylocator.pharmacydetail.viewmodel.itemState.PharmacyPhoneNumberLabelItemState viewState = mPhoneNumberItemState;

        if ((dirtyFlags & 0x5L) != 0) {


            // A null state leaves the label null, and that null goes to the helper and the content
            // description as is.
            if (viewState != null) {
                // read viewState.getPhoneNumberLabel
                viewStateGetPhoneNumberLabel = viewState.getPhoneNumberLabel();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The same value feeds both text and description in one pass, so screen readers
            // announce the label that is shown.
            org.kp.mobile.core.ViewBindingsKt.setVisibleWithTextOrGone(this.labelText, viewStateGetPhoneNumberLabel);
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.labelText.setContentDescription(viewStateGetPhoneNumberLabel);
            }
        }
    }
}
