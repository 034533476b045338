/*
 * Binds the line-spacing item row. It reads the dimension resource named by a LineSpacings value,
 * converts it to a pixel offset and applies it as extra line spacing on lineSpacingText, then has
 * spLineSpacingText describe that spacing. setVariable and setLineSpacing store the value and set
 * bit 0x1, and invalidateAll sets bit 0x2. executeBindings consumes the flags under the object
 * lock and runs both steps when either bit is set; the second step takes lineSpacingText after the
 * first has updated it.
 */
package org.kp.designsystem.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.kp.designsystem.BR;

public class ItemLineSpacingBindingImpl extends ItemLineSpacingBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No view is bound by id alone, so all three views come from slots 0 to 2.
        sViewsWithIds = null;
    }

    public ItemLineSpacingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots, indices 0 to 2, one for each view handed to the base constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemLineSpacingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root ConstraintLayout, slot 2 the text whose spacing is set, and slot 1
        // the text that reports it.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            );
        this.rootLayout.setTag(null);
        this.lineSpacingText.setTag(null);
        this.spLineSpacingText.setTag(null);
        setRootTag(root);
        // Queues the first full rebind so both texts are filled even before a LineSpacings value
        // arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier flags with 0x2 alone, which is enough for the 0x3 mask in
                // executeBindings to rebind every view.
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
        // Only BR.lineSpacing is accepted; any other id returns false and changes nothing.
        boolean variableSet = true;
        if (BR.lineSpacing == variableId) {
            setLineSpacing((org.kp.designsystem.linespacings.view.LineSpacings) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLineSpacing(@Nullable org.kp.designsystem.linespacings.view.LineSpacings LineSpacing) {
        // Null is stored as is; executeBindings then looks up dimension id 0.
        this.mLineSpacing = LineSpacing;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.lineSpacing);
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
            // Taking and clearing the flags in one locked step keeps a set made during binding
            // pending for the next pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // lineSpacing
        org.kp.designsystem.linespacings.view.LineSpacings lineSpacing = mLineSpacing;

        // Stays 0 when the resources are null, so the extra line spacing is then set to 0.
        int viewLineSpacingIntAndroidResourcesDimenRlineSpacingDimen = 0;
        if ((dirtyFlags & 0x3L) != 0) {
                android.content.res.Resources rootResources = getRoot().getContext().getResources();
                // read lineSpacing.dimenId
                org.kp.designsystem.linespacings.view.LineSpacings lineSpacingDimenId = lineSpacing;
                // Falls back to 0 when lineSpacing is null.
                int lineSpacingDimenIdGetDimenId = 0;
                if (lineSpacingDimenId != null) {
                    lineSpacingDimenIdGetDimenId = lineSpacingDimenId.getDimenId();
                }
                // read Resources.getDimensionPixelOffset(lineSpacing.dimenId)
                if (rootResources != null) {
                    // getDimensionPixelOffset truncates the scaled value to whole pixels: 4.5dp at
                    // density 2.0 is 9.0 and gives 9, while at density 1.5 it is 6.75 and gives 6.
                    viewLineSpacingIntAndroidResourcesDimenRlineSpacingDimen = rootResources.getDimensionPixelOffset(lineSpacingDimenIdGetDimenId);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Must run before the label step below, which is handed lineSpacingText only after its
            // spacing has been set here.
            androidx.databinding.adapters.TextViewBindingAdapter.setLineSpacingExtra(this.lineSpacingText, viewLineSpacingIntAndroidResourcesDimenRlineSpacingDimen);
        }
        // This runs on full invalidation and whenever lineSpacing is set (0x1), so the label is
        // recomputed for the new spacing.
        if ((dirtyFlags & 0x3L) != 0) {
            org.kp.designsystem.view.TextViewBindingAdapters.setSpLineSpacingOfTextView(this.spLineSpacingText, this.lineSpacingText);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): lineSpacing
        flag 1 (0x2L): null
    flag mapping end*/
}
