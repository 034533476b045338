/*
 * Binding for a tooltip layout with no variables. It only maps the arrow image, text, guideline,
 * close image and root layout into the fields of ContentBaseBinding. With nothing to bind,
 * executeBindings just clears mDirtyFlags.
 */
package org.kp.m.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.app.R;

public class PviTooltipLayoutBinding extends ContentBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    static {
        sIncludes = null;
        // Gives the four id-only views slots 1 to 4 in the mapped array; slot 0 is the root
        // layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_bottom_arrow, 1);
        sViewsWithIds.put(R.id.content_textview, 2);
        sViewsWithIds.put(R.id.pvi_tooltip_guideline, 3);
        sViewsWithIds.put(R.id.close, 4);
    }

    public PviTooltipLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus the four ids listed above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    
    public PviTooltipLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are cast in super's parameter order: close 4, text 2, arrow 1, guideline 3,
        // root 0.
        super(bindingComponent, root, 0, (ImageView) bindings[4], (TextView) bindings[2], (ImageView) bindings[1], (Guideline) bindings[3], (ConstraintLayout) bindings[0]);
        this.mDirtyFlags = -1;
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 1 exists, so a full invalidation is the only way to mark this binding
                // as pending.
                this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags is all a pass does, after which hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
