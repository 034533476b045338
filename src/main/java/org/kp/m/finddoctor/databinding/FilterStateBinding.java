/*
 * Holds the views of a filter-state row: a ConstraintLayout root, the state text at slot 1 and the
 * clear-filter image at slot 2. No variable feeds any view, so executeBindings only clears
 * mDirtyFlags and the views keep whatever was set on them elsewhere.
 */
package org.kp.m.finddoctor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import org.kp.m.finddoctor.R;

public class FilterStateBinding extends IconTextBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.filter_state_textview, 1);
        // Slot numbers must match the constructor casts: 2 is passed as the ImageView and 1 as the
        // TextView.
        sViewsWithIds.put(R.id.clear_filer_imageview, 2);
    }

    /**
     * Only invalidateAll sets a bit, 0x1, marking a pass that does nothing but clear the flags.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    public FilterStateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (TextView) bindings[1]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public FilterStateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots hold the root at 0 and the two views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
        return variableSet;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flags makes hasPendingBindings return false after this pass.
            mDirtyFlags = 0;
        }
    }
}
