/*
 * Binds one horizontal-spacing item row. It locates seven views and holds one HorizontalSpacings
 * value, from which it fills a dp text, a px text, a label string and the spacer's layout params.
 * setVariable or setHorizontalSpacing sets bit 0x1 in mDirtyFlags and requests a rebind, while
 * invalidateAll sets bit 0x2. executeBindings later reads and clears mDirtyFlags under the
 * instance lock and, when either bit is set, rewrites all four views together.
 */
package org.kp.designsystem.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.kp.designsystem.BR;
import org.kp.designsystem.R;

public class ItemHorizontalSpacingBindingImpl extends ItemHorizontalSpacingBinding {

    /**
     * No layouts are included, so mapBindings has no nested bindings to build.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Two views that have ids but no bound expressions get fixed slots 5 and 6, after the
        // slots 0 to 4 that the constructor clears of tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.horizontalSpacingStartPadding, 5);
        sViewsWithIds.put(R.id.horizontalSpacingEndPadding, 6);
    }

    public ItemHorizontalSpacingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 7 slots, indices 0 to 6, which covers the highest index 6
        // used in sViewsWithIds and in the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ItemHorizontalSpacingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the view type the base constructor expects, so a layout with a
        // different view in a slot fails here. The 0 is the number of observed local fields, which
        // is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (android.view.View) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Only the five views in slots 0 to 4 have their tags cleared; the two views found by id
        // keep theirs.
        this.dpValueTextView.setTag(null);
        this.stringTextView.setTag(null);
        this.pxValueTextView.setTag(null);
        this.spacer.setTag(null);
        this.rootLayout.setTag(null);
        // Ties the root view to this binding so the binding can be found again from that view.
        setRootTag(root);
        // Marks a full rebind before any variable is set, so the first executeBindings fills every
        // view even while horizontalSpacing is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs: 0x2 alone replaces the initial all-ones value or a
                // pending 0x1, and both lead to the same full rebind under the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, for example 0x1 after a set or 0x2 after
            // invalidateAll, until executeBindings resets it to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for BR.horizontalSpacing; other ids leave the binding unchanged and
        // return false. A value of another type fails the cast.
        boolean variableSet = true;
        if (BR.horizontalSpacing == variableId) {
            setHorizontalSpacing((org.kp.designsystem.spacings.horizontalspacings.view.HorizontalSpacings) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHorizontalSpacing(@Nullable org.kp.designsystem.spacings.horizontalspacings.view.HorizontalSpacings HorizontalSpacing) {
        // The field is written before the flag is set, so the rebind that the flag triggers reads
        // the new value. Null is accepted.
        this.mHorizontalSpacing = HorizontalSpacing;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.horizontalSpacing);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing under one lock means a setter that runs during binding
            // raises a new flag for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // horizontalSpacing
        org.kp.designsystem.spacings.horizontalspacings.view.HorizontalSpacings horizontalSpacing = mHorizontalSpacing;

        String stringViewHorizontalSpacingStringAndroidStringResourcesGetStringRhorizontalSpacingString = null;
        // The 0x3 mask covers both the variable bit and the invalidate bit: after a set, 0x1 & 0x3
        // = 0x1 and the views rebind; with flags 0 all work is skipped.
        if ((dirtyFlags & 0x3L) != 0) {
                // read horizontalSpacing.stringId
                org.kp.designsystem.spacings.horizontalspacings.view.HorizontalSpacings horizontalSpacingStringId = horizontalSpacing;
                // Stays 0 when horizontalSpacing is null, and that 0 is then passed to getString.
                int horizontalSpacingStringIdGetStringId = 0;
                if (horizontalSpacingStringId != null) {
                    horizontalSpacingStringIdGetStringId = horizontalSpacingStringId.getStringId();
                }
                // read the root's Resources.getString(horizontalSpacing.stringId)
                android.content.res.Resources rootResources = getRoot().getContext().getResources();
                stringViewHorizontalSpacingStringAndroidStringResourcesGetStringRhorizontalSpacingString = null;
                if (rootResources != null) {
                    stringViewHorizontalSpacingStringAndroidStringResourcesGetStringRhorizontalSpacingString = rootResources.getString(horizontalSpacingStringIdGetStringId);
                }
        }
        // The TextViewBindingAdapters methods receive the HorizontalSpacings object itself,
        // possibly null, and work out the dp text, the px text and the spacer size from it.
        if ((dirtyFlags & 0x3L) != 0) {
            org.kp.designsystem.view.TextViewBindingAdapters.setDimensionDpValueTextValue(this.dpValueTextView, horizontalSpacing);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stringTextView, stringViewHorizontalSpacingStringAndroidStringResourcesGetStringRhorizontalSpacingString);
            org.kp.designsystem.view.TextViewBindingAdapters.setDimensionPxValueTextValue(this.pxValueTextView, horizontalSpacing);
            org.kp.designsystem.view.TextViewBindingAdapters.setHorizontalLayoutParams(this.spacer, horizontalSpacing);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): horizontalSpacing
        flag 1 (0x2L): null
    flag mapping end*/
}
