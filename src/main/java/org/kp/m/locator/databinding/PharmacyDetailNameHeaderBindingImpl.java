/*
 * Binds a pharmacy name header item state to three text views: pharmacy name, facility name and
 * distance. setViewState stores the state, raises bit 0x1 and requests a rebind. executeBindings
 * reads four strings when bit 0x1 or the invalidateAll bit 0x4 is set. It sets each view's content
 * description, then its text and visibility through setVisibleWithTextOrGone. setViewModel only
 * stores the view model: it raises no flag, and executeBindings never reads it.
 */
package org.kp.m.locator.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.kp.m.locator.BR;

public class PharmacyDetailNameHeaderBindingImpl extends PharmacyDetailNameHeaderBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    // state
    public long mDirtyFlags = -1L;

    public PharmacyDetailNameHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are mapped: the root at 0 and the three header text views at 1 to 3. No id
        // table is needed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public PharmacyDetailNameHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.headerCityTextView.setTag(null);
        this.headerSubtitleTextView.setTag(null);
        this.headerTitleTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The 0x5 mask in executeBindings covers 0x1 and 0x4, so a full invalidation re-reads
            // the view state. Bit 0x2 is not used by this binding.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // viewState is checked first, then viewModel. Any other id returns false.
        if (BR.viewState == variableId) {
            setViewState((org.kp.m.locator.pharmacylocator.pharmacydetail.viewmodel.itemState.PharmacyNameHeaderItemState) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((org.kp.m.locator.pharmacylocator.pharmacydetail.viewmodel.PharmacyDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the model only. executeBindings does not read it, so no dirty bit is raised and no
     * rebind is requested.
     */
    public void setViewModel(@Nullable org.kp.m.locator.pharmacylocator.pharmacydetail.viewmodel.PharmacyDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }
    public void setViewState(@Nullable org.kp.m.locator.pharmacylocator.pharmacydetail.viewmodel.itemState.PharmacyNameHeaderItemState ViewState) {
        this.mViewState = ViewState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewState);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All four start null, so a null viewState passes null to every description and to every
        // setVisibleWithTextOrGone call.
        java.lang.String distanceText = null;
        java.lang.String distanceTextADA = null;
        java.lang.String facilityName = null;
        java.lang.String pharmacyName = null;
        org.kp.m.locator.pharmacylocator.pharmacydetail.viewmodel.itemState.PharmacyNameHeaderItemState viewState = this.mViewState;

        if ((dirtyFlags & 0x5L) != 0) {
            if (viewState != null) {
                // read viewState.distanceTextADA
                distanceTextADA = viewState.getDistanceTextADA();
                // read viewState.facilityName
                facilityName = viewState.getFacilityName();
                // read viewState.pharmacyName
                pharmacyName = viewState.getPharmacyName();
                // read viewState.distanceText
                distanceText = viewState.getDistanceText();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The distance view's content description uses distanceTextADA, while its visible text
            // uses distanceText. The other two views use the same string for both description and
            // text.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.headerCityTextView.setContentDescription(distanceTextADA);
                this.headerSubtitleTextView.setContentDescription(facilityName);
                this.headerTitleTextView.setContentDescription(pharmacyName);
            }
            org.kp.mobile.core.ViewBindingsKt.setVisibleWithTextOrGone(this.headerCityTextView, distanceText);
            org.kp.mobile.core.ViewBindingsKt.setVisibleWithTextOrGone(this.headerSubtitleTextView, facilityName);
            org.kp.mobile.core.ViewBindingsKt.setVisibleWithTextOrGone(this.headerTitleTextView, pharmacyName);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewState
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
