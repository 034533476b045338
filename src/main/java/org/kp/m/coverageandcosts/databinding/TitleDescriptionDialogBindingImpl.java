/*
 * Binds a dialog layout with a title, a description, a divider line and a cancel control, none of
 * which depend on any binding variable. The views are located through id-to-index entries, and the
 * constructor passes them to the base binding. The binding pass only clears the dirty flags, and
 * setVariable returns true for any id without storing anything.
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

public class TitleDescriptionDialogBindingImpl extends ItemCoverageDetailBaseBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;
    public final ConstraintLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Four id-mapped views fill indices 1 to 4; the root is index 0, which gives a views array
        // of 5.
        sparseIntArray.put(R.id.titleTextView, 1);
        sViewsWithIds.put(R.id.descriptionTextView, 2);
        sViewsWithIds.put(R.id.lineDividerView, 3);
        sViewsWithIds.put(R.id.cancelButton, 4);
    }

    @Override
    public void executeBindings() {
        // There are no variables to read, so a pass only clears the flags that invalidateAll set.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 only marks the binding as pending; executeBindings has nothing to bind for it.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id, so any variable set through the generic API is accepted and
        // discarded.
        return true;
    }

    public TitleDescriptionDialogBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    public TitleDescriptionDialogBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] views) {
        // The base constructor takes views 4, 2, 3 and 1 in that order; view 4 is the cancelButton
        // id and is passed cast to TextView.
        super(dataBindingComponent, view, 0, (TextView) views[4], (TextView) views[2], (View) views[3], (TextView) views[1]);
        // All bits are set until invalidateAll replaces them with 1.
        this.dirtyFlags = -1;
        ConstraintLayout constraintLayout = (ConstraintLayout) views[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag((Object) null);
        setRootTag(view);
        invalidateAll();
    }
}
