/*
 * Binds an auto refill setup screen with an app bar, a toolbar and a recycler view inside a root
 * ConstraintLayout. A view model can be set by id through setVariable, but it is only stored.
 * setViewModel marks no flag and requests no rebind, and executeBindings reads no data, so binding
 * passes only clear mDirtyFlags. The constructor maps four view slots and ends with invalidateAll.
 */
package org.kp.m.pharmacy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import org.kp.m.pharmacy.BR;
import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.setupautorefill.viewmodel.SetUpAutoRefillViewModel;

public class SetupAutoRefillBinding4 extends AutoRefillSetupBinding {
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    public long mDirtyFlags;
    public final ConstraintLayout mboundView0;
    /**
     * Gives the app bar slot 1, the toolbar slot 2 and the recycler view slot 3; slot 0 is the
     * root layout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.app_toolbar, 1);
        sViewsWithIds.put(R.id.setup_auto_refill_toolbar, 2);
        sViewsWithIds.put(R.id.setup_auto_refill_recyclerview, 3);
    }

    public SetupAutoRefillBinding4(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Requests 4 slots: one for the root plus the three ids above.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, includedLayouts, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            // Only clears the flags; none of the views is changed here.
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings return true until the next
            // executeBindings.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override // org.kp.m.pharmacy.databinding.AutoRefillSetupBinding
    public void setViewModel(@Nullable SetUpAutoRefillViewModel setUpAutoRefillViewModel) {
        // Stores the reference without setting a dirty bit or calling requestRebind.
        this.mViewModel = setUpAutoRefillViewModel;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, @Nullable Object obj) {
        // Only the viewModel id is handled; an object of the wrong type for that id fails at the
        // cast.
        if (BR.viewModel == i) {
            setViewModel((SetUpAutoRefillViewModel) obj);
            return true;
        }
        return false;
    }

    public SetupAutoRefillBinding4(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The superclass takes the app bar, recycler view and toolbar in that order, so slots 1, 3
        // and 2 are passed in that sequence.
        super(dataBindingComponent, view, 0, (AppBarLayout) objArr[1], (RecyclerView) objArr[3], (Toolbar) objArr[2]);
        // Overwritten to 2 by the invalidateAll call below.
        this.mDirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.mboundView0 = constraintLayout;
        constraintLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
