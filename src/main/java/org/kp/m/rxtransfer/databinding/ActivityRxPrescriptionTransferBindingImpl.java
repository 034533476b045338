/*
 * Concrete binding for the prescription-transfer activity layout. A static table places an
 * included progress-bar layout at slot 1 and three view ids at slots 2 to 4, and mapBindings fills
 * a five-slot array that the second constructor unpacks. No variables are bound, so
 * executeBindings only clears the dirty word and runs the included binding.
 */
package org.kp.m.rxtransfer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import org.kp.m.rxtransfer.R;
import org.kp.m.rxtransfer.BR;

public class ActivityRxPrescriptionTransferBindingImpl extends ActivityRxPrescriptionTransferBinding {
    @Nullable
    public static final IncludedLayouts sIncludes = new IncludedLayouts(5);
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;
    @NonNull
    public final ConstraintLayout mboundView0;

    static {
        // Index 0 is the layout holding the include; it puts the progress-bar layout in slot 1,
        // which the constructor casts to RxHorizontalProgressBarBinding.
        sIncludes.setIncludes(0, new String[]{"rx_transfer_horizontal_progress_bar"}, new int[]{1},
                new int[]{R.layout.rx_transfer_horizontal_progress_bar});
        sViewsWithIds.put(R.id.divider_view, 2);
        sViewsWithIds.put(R.id.rx_transfer_prescription_fragment_container, 3);
        sViewsWithIds.put(R.id.rx_launcher_continue, 4);
    }

    public ActivityRxPrescriptionTransferBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    public ActivityRxPrescriptionTransferBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Local field count 1: field 0 is the progress-bar sub-binding, whose changes arrive
        // through onFieldChange.
        super(dataBindingComponent, view, 1, (View) objArr[2], (RxHorizontalProgressBarBinding) objArr[1], (Button) objArr[4], (FrameLayout) objArr[3]);
        // -1 marks every bit dirty, but invalidateAll at the end overwrites it with 2.
        this.mDirtyFlags = -1;
        this.mboundView0 = (ConstraintLayout) objArr[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.progressBarLayout);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        if (i == 0) {
            return onChangeProgressBarLayout((RxHorizontalProgressBarBinding) obj, i2);
        }
        return false;
    }

    public final boolean onChangeProgressBarLayout(RxHorizontalProgressBarBinding rxHorizontalProgressBarBinding, int i) {
        // Only the BR.progress_bar_text1 property sets bit 1; returning true lets the base class
        // schedule a rebind, and other property ids are ignored.
        if (i == BR.progress_bar_text1) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        // There are no expressions of its own, so the only work is the included binding's pending
        // bindings.
        executeBindingsOn(this.progressBarLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.progressBarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the full-invalidate bit, above bit 1, which is used for progress-bar
            // changes; the child is invalidated too, so both rebind.
            this.mDirtyFlags = 2;
        }
        this.progressBarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        // Stores nothing and reports every id as handled.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.progressBarLayout.setLifecycleOwner(lifecycleOwner);
    }
}
