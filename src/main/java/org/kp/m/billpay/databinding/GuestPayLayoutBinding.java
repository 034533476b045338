/*
 * Binds a RegionSelectorViewModel to a layout whose inner ConstraintLayout holds two included
 * sub-layouts, and forwards the view model, lifecycle owner, invalidation and execution to both
 * included bindings. State lives in mDirtyFlags, a bit set guarded by synchronized(this): bit 1
 * marks a header change, 2 a content change, 4 a new view model and 8 a full invalidate. Setters
 * and change handlers only set bits and request a rebind. executeBindings later reads and clears
 * the bits and acts on them, so the order is set, request, execute.
 */
package org.kp.m.billpay.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import org.kp.m.billpay.BR;
import org.kp.m.billpay.R;
import org.kp.m.billpay.guestpay.viewmodel.RegionSelectorViewModel;

public class GuestPayLayoutBinding extends ActivityFrontDoorPayBillsBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    @NonNull
    public final ConstraintLayout mboundView0;

    @NonNull
    public final ConstraintLayout mboundView1;

    static {
        // Slot 1, the inner ConstraintLayout, holds the two includes, which mapBindings puts at
        // slots 2 and 3 of four.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(1, new String[]{"include_medical_billpay_steps", "include_help_paying_your_bills"}, new int[]{2, 3}, new int[]{R.layout.include_medical_billpay_steps, R.layout.include_help_paying_your_bills});
        sViewsWithIds = null;
    }

    public GuestPayLayoutBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    public GuestPayLayoutBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 2, (GuestPayItemBinding) bindings[3], (GuestPayBinding) bindings[2]);
        // -1 is replaced by 8 when invalidateAll runs at the end of this constructor.
        this.mDirtyFlags = -1L;
        // Registering the includes as contained routes their rebind requests through this binding.
        setContainedBinding(this.headerBinding);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.mboundView0 = constraintLayout;
        constraintLayout.setTag(null);
        ConstraintLayout constraintLayout2 = (ConstraintLayout) bindings[1];
        this.mboundView1 = constraintLayout2;
        constraintLayout2.setTag(null);
        setContainedBinding(this.contentBinding);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Accepts only a whole-object change (BR._all). Bit 1 is not tested in executeBindings, so the
     * effect is a pass that reruns the includes. The content handler below does the same with bit
     * 2.
     */
    public final boolean onChangeHeaderBinding(GuestPayItemBinding binding, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    public final boolean onChangeContentBinding(GuestPayBinding binding, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so a setter that runs during this pass leaves its bit
        // for the next one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        RegionSelectorViewModel regionSelectorViewModel = this.mViewModel;
        // Mask 12 is bits 4 and 8: after setViewModel or invalidateAll, the view model, possibly
        // null, goes to both includes. A lone include change skips this step, since 1 & 12 = 0.
        if ((dirtyFlags & 12) != 0) {
            this.headerBinding.setViewModel(regionSelectorViewModel);
            this.contentBinding.setViewModel(regionSelectorViewModel);
        }
        ViewDataBinding.executeBindingsOn(this.contentBinding);
        ViewDataBinding.executeBindingsOn(this.headerBinding);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.contentBinding.hasPendingBindings()) {
            return true;
        }
        return this.headerBinding.hasPendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so bit 8 alone drives the next full pass; both includes are
            // invalidated too.
            this.mDirtyFlags = 8L;
        }
        this.contentBinding.invalidateAll();
        this.headerBinding.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Local field 0 is the header include and 1 the content include; other ids return false.
        if (localFieldId == 0) {
            return onChangeHeaderBinding((GuestPayItemBinding) obj, fieldId);
        }
        if (localFieldId != 1) {
            return false;
        }
        return onChangeContentBinding((GuestPayBinding) obj, fieldId);
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.contentBinding.setLifecycleOwner(lifecycleOwner);
        this.headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object obj) {
        if (BR.viewModel != variableId) {
            return false;
        }
        setViewModel((RegionSelectorViewModel) obj);
        return true;
    }

    @Override // org.kp.m.billpay.databinding.ActivityFrontDoorPayBillsBinding
    public void setViewModel(@Nullable RegionSelectorViewModel regionSelectorViewModel) {
        // Bit 4 makes the next pass hand this value, possibly null, to both includes.
        this.mViewModel = regionSelectorViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
}
