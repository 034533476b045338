/*
 * Maps the divider layout's views and stores the two variables, but binds nothing to the views.
 * Both setters only keep their references, and executeBindings just clears the dirty bits.
 * invalidateAll therefore schedules a pass whose only effect is resetting the flags to zero.
 */
package org.kp.m.locator.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.m.locator.BR;
import org.kp.m.locator.R;
import org.kp.m.locator.pharmacylocator.pharmacydetail.viewmodel.PharmacyDetailViewModel;
import org.kp.m.locator.pharmacylocator.pharmacydetail.viewmodel.itemState.PharmacyViewDividerItemState;

public class PharmacyDetailViewLineBindingImpl extends PharmacyDetailViewLineBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The line view is looked up by this id and placed at slot 1; slot 0 is the root
        // ConstraintLayout.
        sViewsWithIds.put(R.id.pharmacy_address, 1);
    }

    public final ConstraintLayout constraintLayout;
    public long mDirtyFlags;

    public PharmacyDetailViewLineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public PharmacyDetailViewLineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed fields, so onFieldChange has nothing to handle and returns
        // false.
        super(bindingComponent, root, 0, (View) bindings[1]);
        mDirtyFlags = -1;

        this.constraintLayout = (ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewState == variableId) {
            setViewState((PharmacyViewDividerItemState) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((PharmacyDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable PharmacyDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public void setViewState(@Nullable PharmacyViewDividerItemState viewState) {
        // Stores only; changing the state does not request a rebind.
        this.viewState = viewState;

    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing under the lock makes hasPendingBindings report false after this pass.
            this.mDirtyFlags = 0;
        }
    }
}
