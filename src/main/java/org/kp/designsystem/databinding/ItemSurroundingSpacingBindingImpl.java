/*
 * Binds one surrounding-spacing item row. From a SurroundingSpacings value it fills a dp text, a
 * label and a px text, and pads paddingText by the spacing's dimension in pixels. setVariable with
 * BR.surroundingSpacings, or setSurroundingSpacings, stores the value and sets bit 0x1, and
 * invalidateAll sets bit 0x2. executeBindings takes and clears mDirtyFlags under the instance
 * lock, resolves both resources from the root view's Resources and rewrites all four views when
 * either bit is set.
 */
package org.kp.designsystem.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.kp.designsystem.BR;

public class ItemSurroundingSpacingBindingImpl extends ItemSurroundingSpacingBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No view is bound by id alone; all five views come from tagged slots.
        sViewsWithIds = null;
    }

    public ItemSurroundingSpacingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, indices 0 to 4, one for each view passed to the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemSurroundingSpacingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root layout, slot 2 the dp text, slot 1 the label, slot 3 the px text and
        // slot 4 the padded text.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            );
        this.rootLayout.setTag(null);
        this.dpValueText.setTag(null);
        this.stringText.setTag(null);
        this.pxValueText.setTag(null);
        this.paddingText.setTag(null);
        setRootTag(root);
        // Queues the first full rebind so every view is filled before any spacing is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone replaces earlier flags and still passes the 0x3 mask.
                mDirtyFlags = 0x2L;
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
        // Only BR.surroundingSpacings is handled; other ids return false and change nothing.
        if (BR.surroundingSpacings == variableId) {
            setSurroundingSpacings((org.kp.designsystem.spacings.surroundingspacings.view.SurroundingSpacings) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSurroundingSpacings(@Nullable org.kp.designsystem.spacings.surroundingspacings.view.SurroundingSpacings SurroundingSpacing) {
        // Written before the flag so the rebind that follows reads the new value; null is
        // accepted.
        this.mSurroundingSpacing = SurroundingSpacing;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.surroundingSpacings);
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
            dirtyFlags = mDirtyFlags;
            // The same lock guards the setters, so a value set during binding leaves a flag for
            // the next pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // surroundingSpacing
        org.kp.designsystem.spacings.surroundingspacings.view.SurroundingSpacings surroundingSpacing = mSurroundingSpacing;

        String stringViewPaddingTextAndroidResourcesGetStringRsurroundingSpacingStringIdString = null;
        int viewPaddingTextAndroidResourcesDimenRsurroundingSpacingDimen = 0;
        // After a set, 0x1 & 0x3 is nonzero, and 0x2 & 0x3 is nonzero after invalidateAll; with
        // flags 0 nothing is resolved or applied.
        if ((dirtyFlags & 0x3L) != 0) {
                android.content.res.Resources rootResources = getRoot().getContext().getResources();
                // read surroundingSpacing.stringId
                org.kp.designsystem.spacings.surroundingspacings.view.SurroundingSpacings surroundingSpacingStringId = surroundingSpacing;
                // read surroundingSpacing.dimenId
                org.kp.designsystem.spacings.surroundingspacings.view.SurroundingSpacings surroundingSpacingDimenId = surroundingSpacing;
                // Both ids stay 0 when surroundingSpacing is null; one null check covers both
                // reads because both locals hold the same object.
                int surroundingSpacingStringIdGetStringId = 0;
                int surroundingSpacingDimenIdGetDimenId = 0;
                if (surroundingSpacingStringId != null) {
                    surroundingSpacingDimenIdGetDimenId = surroundingSpacingDimenId.getDimenId();
                    surroundingSpacingStringIdGetStringId = surroundingSpacingStringId.getStringId();
                }
                // read the padding and the label from the root's resources
                if (rootResources != null) {
                    // The padding is truncated to whole pixels: 6.5dp at density 1.5 is 9.75 and
                    // gives 9, and at density 2.0 it is 13.0 and gives 13.
                    viewPaddingTextAndroidResourcesDimenRsurroundingSpacingDimen = rootResources.getDimensionPixelOffset(surroundingSpacingDimenIdGetDimenId);
                    stringViewPaddingTextAndroidResourcesGetStringRsurroundingSpacingStringIdString = rootResources.getString(surroundingSpacingStringIdGetStringId);
                }
        }
        // When the Resources were null, the label stays null and the padding falls back to 0 here.
        if ((dirtyFlags & 0x3L) != 0) {
            org.kp.designsystem.view.TextViewBindingAdapters.setDimensionDpValueTextValue(this.dpValueText, surroundingSpacing);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stringText, stringViewPaddingTextAndroidResourcesGetStringRsurroundingSpacingStringIdString);
            org.kp.designsystem.view.TextViewBindingAdapters.setDimensionPxValueTextValue(this.pxValueText, surroundingSpacing);
            // This single-value padding adapter applies the same pixel amount to all four sides of
            // paddingText.
            androidx.databinding.adapters.ViewBindingAdapter.setPadding(this.paddingText, viewPaddingTextAndroidResourcesDimenRsurroundingSpacingDimen);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): surroundingSpacing
        flag 1 (0x2L): null
    flag mapping end*/
}
