/*
 * Binding for a progress layout that has no variables: the progress bar and its text view are
 * found by resource id and handed to the parent, and a rebind has nothing to write. The one dirty
 * bit only lets hasPendingBindings report a pending pass after invalidateAll and none after
 * executeBindings.
 */
package org.kp.m.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.app.R;

public class ProgressBarBinding extends ProgressSpinnerBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // Pending rebind bits: 1 = initial bind.
    public long dirtyFlags;
    public final ConstraintLayout rootLayout;

    static {
        // Neither view carries an expression, so both are mapped by id into slots 1 and 2 of the
        // three-slot array, with slot 0 as the root.
        sViewsWithIds.put(R.id.black_progressbar, 1);
        sViewsWithIds.put(R.id.progressbar_textview, 2);
    }

    public ProgressBarBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    public ProgressBarBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (ProgressBar) objArr[1], (TextView) objArr[2]);
        // All bits start set, and invalidateAll then narrows them to the single bit 1.
        this.dirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        // Every variable id is accepted and its value discarded; no id is routed anywhere.
        return true;
    }

    @Override
    public void executeBindings() {
        // Clearing the single bit is the whole pass, after which hasPendingBindings reports false.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }
}
