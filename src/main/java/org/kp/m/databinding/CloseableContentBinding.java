/*
 * Concrete binding for a closeable content card that binds no data. Its constructor maps three
 * views from the inflated tree and hands them to ContentCardBinding. mDirtyFlags starts at -1, is
 * set to 1 by invalidateAll, and is cleared by executeBindings without touching any view.
 * hasPendingBindings therefore reports true only between an invalidation and the next binding
 * pass.
 */
package org.kp.m.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.app.R;

public class CloseableContentBinding extends ContentCardBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 and 2 are filled from these ids, and slot 0 holds the tagged root
        // ConstraintLayout, which fills the three-slot array passed to mapBindings.
        sViewsWithIds.put(R.id.content_textview, 1);
        sViewsWithIds.put(R.id.close, 2);
    }

    public long mDirtyFlags;

    public CloseableContentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public CloseableContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[2], (TextView) bindings[1], (ConstraintLayout) bindings[0]);
        this.mDirtyFlags = -1L;
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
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
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ignores the value and reports any id as handled.
        boolean handled = true;
        return handled;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
