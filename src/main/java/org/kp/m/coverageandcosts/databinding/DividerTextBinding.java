/*
 * Locates the five views of a layout with a title, description, divider line and OK text, and
 * passes them to CoverageCostsSummaryBinding. It has no binding variables: setVariable accepts any
 * id, executeBindings only clears the dirty bits, and no fields are observed.
 */
package org.kp.m.coverageandcosts.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.m.coverageandcosts.R;

public class DividerTextBinding extends CoverageCostsSummaryBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // None of these views carries a binding tag, so they are found through these IDs. Slots
        // 1–4 follow the root in slot 0.
        sViewsWithIds.put(R.id.titleTextView, 1);
        sViewsWithIds.put(R.id.descriptionTextView, 2);
        sViewsWithIds.put(R.id.lineDivider, 3);
        sViewsWithIds.put(R.id.okButton, 4);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public long mDirtyFlags = -1L;

    public DividerTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public DividerTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares zero observed fields. The array slots are passed in the order the parent
        // constructor takes them: description (2), divider (3), OK (4), title (1).
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (View) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id, so any variable set on this binding is reported as handled
        // and then discarded.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so a pass only resets the flags that hasPendingBindings reads.
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag in use; it stays set until the next executeBindings.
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
