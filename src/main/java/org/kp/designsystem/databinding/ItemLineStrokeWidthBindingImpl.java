/*
 * Binds the line-stroke-width item row. It fills a dp text, a label string and a px text, and
 * sizes the divider's layout params from one LineStrokeWidths value. The root ConstraintLayout is
 * kept in mboundView0 because the base class has no field for it. Setting the value marks bit 0x1
 * and invalidateAll marks bit 0x2. executeBindings takes and clears mDirtyFlags under the object
 * lock and rewrites all four views when either bit is set.
 */
package org.kp.designsystem.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.kp.designsystem.BR;

public class ItemLineStrokeWidthBindingImpl extends ItemLineStrokeWidthBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No view is bound by id alone; all five views come from tagged slots.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemLineStrokeWidthBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, indices 0 to 4: the root and the four views passed to the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemLineStrokeWidthBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is the dp text, slot 1 the label, slot 3 the px text and slot 4 the divider; the
        // casts fail if the layout puts other view types in these slots.
        super(bindingComponent, root, 0
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (android.view.View) bindings[4]
            );
        this.dpValueText.setTag(null);
        this.stringText.setTag(null);
        this.pxValueText.setTag(null);
        this.divider.setTag(null);
        // Assigned only after super returns, because a subclass field cannot be set before the
        // superclass constructor runs.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues a first full rebind so every view is filled even before a LineStrokeWidths value
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone replaces any earlier flags and still passes the 0x3 mask, so a full
                // rebind follows.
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
        // Only BR.lineStrokeWidth is handled; other ids return false without touching the binding.
        if (BR.lineStrokeWidth == variableId) {
            setLineStrokeWidth((org.kp.designsystem.linestrokewidths.view.LineStrokeWidths) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLineStrokeWidth(@Nullable org.kp.designsystem.linestrokewidths.view.LineStrokeWidths LineStrokeWidth) {
        // Written before the flag so the rebind that follows reads the new value; null is allowed.
        this.mLineStrokeWidth = LineStrokeWidth;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.lineStrokeWidth);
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
            // Zeroing under the same lock that setters use means a value set during binding leaves
            // a fresh flag for the next pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // lineStrokeWidth
        org.kp.designsystem.linestrokewidths.view.LineStrokeWidths lineStrokeWidth = mLineStrokeWidth;

        String stringViewStringAndroidResourcesGetStringRstringString = null;
        // After a set, 0x1 & 0x3 is nonzero, and so is 0x2 & 0x3 after invalidateAll; with flags 0
        // nothing is recomputed.
        if ((dirtyFlags & 0x3L) != 0) {
                // read lineStrokeWidth.stringId
                org.kp.designsystem.linestrokewidths.view.LineStrokeWidths lineStrokeWidthStringId = lineStrokeWidth;
                // Stays 0 when lineStrokeWidth is null, and that 0 is the id passed to getString.
                int lineStrokeWidthStringIdGetStringId = 0;
                if (lineStrokeWidthStringId != null) {
                    lineStrokeWidthStringIdGetStringId = lineStrokeWidthStringId.getStringId();
                }
                // read the root's Context.getString(lineStrokeWidth.stringId)
                stringViewStringAndroidResourcesGetStringRstringString = getRoot().getContext().getString(lineStrokeWidthStringIdGetStringId);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            org.kp.designsystem.view.TextViewBindingAdapters.setDimensionDpValueTextValue(this.dpValueText, lineStrokeWidth);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stringText, stringViewStringAndroidResourcesGetStringRstringString);
            org.kp.designsystem.view.TextViewBindingAdapters.setDimensionPxValueTextValue(this.pxValueText, lineStrokeWidth);
            // The vertical layout-params adapter receives the same, possibly null,
            // LineStrokeWidths object as the two value texts.
            org.kp.designsystem.view.TextViewBindingAdapters.setVerticalLayoutParams(this.divider, lineStrokeWidth);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): lineStrokeWidth
        flag 1 (0x2L): null
    flag mapping end*/
}
