/*
 * Binds the map item state to the fragment container's content description. Setting a new
 * viewState sets bit 0x1 and schedules a rebind. executeBindings snapshots and clears the bits,
 * then reads the text from the state and applies it to the container.
 */
package org.kp.m.locator.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import org.kp.m.locator.BR;
import org.kp.m.locator.pharmacylocator.pharmacydetail.viewmodel.PharmacyDetailViewModel;
import org.kp.m.locator.pharmacylocator.pharmacydetail.viewmodel.itemState.ItemStateLocationMap;

public class PharmacyDetailLocationMapBindingImpl extends PharmacyDetailLocationMapBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id table is needed: both views, the root at slot 0 and the map container at slot 1, are
     * found through their binding tags.
     */
    public static final SparseIntArray sViewsWithIds = null;
    public final ConstraintLayout constraintLayout;
    public long mDirtyFlags;

    public PharmacyDetailLocationMapBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public PharmacyDetailLocationMapBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FragmentContainerView) bindings[1]);
        mDirtyFlags = -1;

        this.mapFragment.setTag(null);
        this.constraintLayout = (ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-invalidation bit; mask 0x5 in executeBindings covers it together
            // with the viewState bit.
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
            setViewState((ItemStateLocationMap) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((PharmacyDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable PharmacyDetailViewModel viewModel) {
        // Only stores the reference; no dirty bit is set and no rebind is requested.
        this.viewModel = viewModel;
    }

    public void setViewState(@Nullable ItemStateLocationMap viewState) {
        this.viewState = viewState;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewState);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ItemStateLocationMap viewState = this.viewState;

        String googleMapAda = null;

        if ((dirtyFlags & 0x5L) != 0) {


            // With a null state, googleMapAda stays null, so the container's content description
            // is set to null on this pass.
            if (viewState != null) {
                googleMapAda = viewState.getGoogleMapAda();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The description is applied only when the build SDK level reported by ViewDataBinding
            // is 4 or higher.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.mapFragment.setContentDescription(googleMapAda);
            }
        }
    }
}
