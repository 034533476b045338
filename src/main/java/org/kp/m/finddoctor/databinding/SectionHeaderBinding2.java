/*
 * Binds a sub-header item state, set through setGroupName, to a divider and a title text.
 * setGroupName stores the item, sets bit 0x2 and requests a rebind; executeBindings then takes and
 * clears the bits and updates both views when 0x2 or the rebind-all bit 0x4 is set. setViewModel
 * only stores the view model, so a view-model change schedules no pass and no view reads it.
 */
package org.kp.m.finddoctor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.finddoctor.BindingVariables;
import org.kp.m.finddoctor.doctordetail.viewmodel.ProviderDetailViewModel;

public class SectionHeaderBinding2 extends DoctorSubHeaderBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final ConstraintLayout mboundView0;
    // 0x2L: groupName, 0x4L: rebind all
    public long mDirtyFlags = -1L;

    public SectionHeaderBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root and 1 and 2 hold the divider and title passed to the
        // superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public SectionHeaderBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (View) bindings[1]
                , (AppCompatTextView) bindings[2]);
        this.divider.setTag(null);
        this.titleText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending 0x2 bit with 0x4, which the 0x6 mask also accepts, so the item
            // state is still rebound.
            mDirtyFlags = 4L;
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
        // Returns false for any id other than viewModel or groupName, so the caller knows the
        // variable was not taken.
        if (BindingVariables.viewModel == variableId) {
            setViewModel((ProviderDetailViewModel) variable);
        } else if (BindingVariables.groupName == variableId) {
            setGroupName((org.kp.m.finddoctor.doctordetail.viewmodel.itemstate.SubHeaderItemState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets no dirty bit and requests no rebind, and executeBindings never reads mViewModel.
     */
    public void setViewModel(@Nullable ProviderDetailViewModel viewModel) {
        this.mViewModel = viewModel;
    }

    /**
     * Although the name says groupName, the value is the whole SubHeaderItemState that
     * executeBindings reads.
     */
    public void setGroupName(@Nullable org.kp.m.finddoctor.doctordetail.viewmodel.itemstate.SubHeaderItemState groupName) {
        this.mItemState = groupName;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.groupName);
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
            // Copying and zeroing under the lock lets a setGroupName call made during this pass
            // schedule another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean itemStateisAllCaps = false;
        boolean itemStateshowDivider = false;
        java.lang.String itemStategetSectionName = null;
        org.kp.m.finddoctor.doctordetail.viewmodel.itemstate.SubHeaderItemState itemState = mItemState;

        // Mask 0x6 is groupName 0x2 plus rebind-all 0x4: after setGroupName, 0x2 & 0x6 = 2 and the
        // branch runs.
        if ((dirtyFlags & 0x6L) != 0) {



                // Without an item, the views are bound with a null section name and false for the
                // divider and all-caps flags.
                if (itemState != null) {
                    // read itemState.allCaps
                    itemStateisAllCaps = itemState.isAllCaps();
                    // read itemState.showDivider
                    itemStateshowDivider = itemState.getShowDivider();
                    // read itemState.sectionName
                    itemStategetSectionName = itemState.getSectionName();
                }
        }

        if ((dirtyFlags & 0x6L) != 0) {

            ViewBindingsKt.setVisibleOrGone(this.divider, itemStateshowDivider);
            ViewBindingsKt.setVisibleWithTextOrGone(this.titleText, itemStategetSectionName);
            // The all-caps flag is applied only when the build SDK is 14 or higher; on lower
            // builds the title keeps its default casing.
            if (getBuildSdkInt() >= 14) {
                this.titleText.setAllCaps(itemStateisAllCaps);
            }
        }
    }
}
