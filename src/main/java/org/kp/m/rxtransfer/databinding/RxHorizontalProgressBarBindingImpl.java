/*
 * Concrete binding for the horizontal progress layout. A static table maps two view ids to slots 1
 * and 2, and the constructor unpacks them from a three-slot array with the root in slot 0. With no
 * variables, observed fields or expressions, the binding only tracks one dirty bit.
 */
package org.kp.m.rxtransfer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import org.kp.m.rxtransfer.R;

public class RxHorizontalProgressBarBindingImpl extends RxHorizontalProgressBarBinding {
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;
    @NonNull
    public final ConstraintLayout mboundView0;

    static {
        // progressbarTV lands in slot 1 and is cast to TextView as stepIndicator; the progress bar
        // id lands in slot 2.
        sViewsWithIds.put(R.id.progressbarTV, 1);
        sViewsWithIds.put(R.id.rx_transfer_progressbar, 2);
    }

    public RxHorizontalProgressBarBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    public RxHorizontalProgressBarBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (TextView) objArr[1], (ProgressBar) objArr[2]);
        this.mDirtyFlags = -1;
        this.mboundView0 = (ConstraintLayout) objArr[0];
        this.mboundView0.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        // Accepts every id and stores nothing, so callers always see success.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There is nothing to push to views; clearing the flag is the whole rebind, after
            // which hasPendingBindings returns false.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 1 exists here; ActivityRxPrescriptionTransferBindingImpl calls this from
            // its own invalidateAll.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }
}
