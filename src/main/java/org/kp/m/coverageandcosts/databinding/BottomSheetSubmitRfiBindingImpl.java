/*
 * Maps the views of the inflated submit bottom sheet into the parent's fields and keeps a
 * dirty-flag word, though it has no expressions to evaluate. The constructor locates the views,
 * then marks everything dirty and requests a rebind. executeBindings only clears the flags, so
 * hasPendingBindings turns false after the first pass.
 */
package org.kp.m.coverageandcosts.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.m.coverageandcosts.R;

public class BottomSheetSubmitRfiBindingImpl extends BottomSheetSubmitRfiBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is reserved
        // for the root layout, so the ids take slots 1 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.uploadProgressTextView, 1);
        sViewsWithIds.put(R.id.loaderContainerView, 2);
        sViewsWithIds.put(R.id.loaderView, 3);
        sViewsWithIds.put(R.id.uploadProgressWarningTextView, 4);
    }
    // views
    @NonNull
    public final ConstraintLayout mRootLayout;

    /**
     * Starts at -1, which has every bit set, so the binding reports pending work even before
     * invalidateAll runs.
     */
    public long mDirtyFlags = -1L;
    public BottomSheetSubmitRfiBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: the root plus the four views mapped by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
public BottomSheetSubmitRfiBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot indices must match sViewsWithIds: slot 2 is the loader container, 3 the progress
        // bar, and 1 and 4 the two progress text views.
        super(bindingComponent, root, 0
            , (View) bindings[2]
            , (ProgressBar) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            );
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // No variable ids are checked, so every call reports success without storing anything.
        return variableSet;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, a pass does nothing but reset the flags.
            mDirtyFlags = 0;
        }
    }
}
