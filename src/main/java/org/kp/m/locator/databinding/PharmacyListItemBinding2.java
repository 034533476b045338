/*
 * Fills one pharmacy list row from a PharmacyLocatorListViewState: four text views, plus content
 * descriptions on the icon and the distance text. setViewState sets bit 1 and invalidateAll sets
 * bit 2. executeBindings handles both bits through the single mask 3.
 */
package org.kp.m.locator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.m.locator.BR;
import org.kp.m.locator.pharmacylocator.pharmacylist.viewmodel.PharmacyLocatorListViewState;

public class PharmacyListItemBinding2 extends PharmacyListItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    public static final SparseIntArray viewIdMap = null;

    public long dirtyFlags;

    @NonNull
    public final ConstraintLayout rootLayout;

    public PharmacyListItemBinding2(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Six slots: the root ConstraintLayout at 0 and the five views passed to the superclass at
        // 1 to 5.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, includes, viewIdMap));
    }

    public PharmacyListItemBinding2(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0, (TextView) bindings[3], (TextView) bindings[2], (ImageView) bindings[1], (TextView) bindings[5], (TextView) bindings[4]);
        this.dirtyFlags = -1L;
        this.nameText.setTag(null);
        this.addressText.setTag(null);
        this.icon.setTag(null);
        this.distanceText.setTag(null);
        // The superclass has no field for the root, so this class keeps its own reference and
        // clears its tag as well.
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        this.temporaryCloseText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        String errorContent;
        String pharmacyAddress;
        String title;
        String linkContent;
        String errorADA;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        PharmacyLocatorListViewState pharmacyLocatorListViewState = this.viewState;
        // When neither bit is pending, or the state is null, all five strings become null. With a
        // null state but a pending bit, the views below are still written, which clears their
        // earlier values.
        if ((dirtyFlags & 3) == 0 || pharmacyLocatorListViewState == null) {
            errorContent = null;
            pharmacyAddress = null;
            title = null;
            linkContent = null;
            errorADA = null;
        } else {
            errorContent = pharmacyLocatorListViewState.getErrorContent();
            linkContent = pharmacyLocatorListViewState.getLinkContent();
            errorADA = pharmacyLocatorListViewState.getErrorADA();
            title = pharmacyLocatorListViewState.getTitle();
            pharmacyAddress = pharmacyLocatorListViewState.getPharmacyAddress();
        }
        if ((dirtyFlags & 3) != 0) {
            this.nameText.setText(errorContent);
            TextViewBindingAdapter.setText(this.addressText, title);
            this.distanceText.setText(linkContent);
            TextViewBindingAdapter.setText(this.temporaryCloseText, pharmacyAddress);
            // Content descriptions are written only when the build SDK value is at least 4; below
            // that, only the texts change.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.icon.setContentDescription(errorADA);
                // The distance text gets the same string as both its visible text and its content
                // description.
                this.distanceText.setContentDescription(linkContent);
            }
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 lies within mask 3, so the first pass after construction writes every view.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Only viewState is accepted; any other id returns false and leaves the binding unchanged.
        if (BR.viewState != variableId) {
            return false;
        }
        setViewState((PharmacyLocatorListViewState) value);
        return true;
    }

    @Override // org.kp.m.locator.databinding.PharmacyListItemBinding
    public void setViewState(@Nullable PharmacyLocatorListViewState pharmacyLocatorListViewState) {
        this.viewState = pharmacyLocatorListViewState;
        synchronized (this) {
            // Both bits share one branch in executeBindings, so the pass this triggers rewrites
            // all the row's views together.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.viewState);
        super.requestRebind();
    }
}
