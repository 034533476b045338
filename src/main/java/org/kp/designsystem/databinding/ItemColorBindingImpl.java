/*
 * Connects one Colors value to the three views of a color item. setColor or setVariable stores the
 * value and raises bit 0x1, and invalidateAll raises bit 0x2. requestRebind then leads to
 * executeBindings, which takes and clears the flags under a lock. If either bit is set, it passes
 * the value to three adapter methods for the hex text, the name text and the root background.
 */
package org.kp.designsystem.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.kp.designsystem.BR;
import org.kp.designsystem.colors.view.Colors;
import org.kp.designsystem.view.TextViewBindingAdapters;

public class ItemColorBindingImpl extends ItemColorBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No ids are mapped, so mapBindings collects only tagged views, and the casts below take
        // them from slots 0 to 2.
        sViewsWithIds = null;
    }

    public ItemColorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemColorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.hexTextView.setTag(null);
        this.colorTextView.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.color is accepted; any other id leaves the binding unchanged and returns false.
        if (BR.color == variableId) {
            setColor((org.kp.designsystem.colors.view.Colors) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setColor(@Nullable org.kp.designsystem.colors.view.Colors Color) {
        this.mColor = Color;
        synchronized(this) {
            // OR keeps any flags still waiting, so a pending full rebind is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.color);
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
            // Copying and clearing the flags in one lock means a value set during the view updates
            // raises a new flag for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Colors color = mColor;

        // 0x3L covers the color bit and the full-rebind bit. For example, after the constructor
        // the flags are 0x2L, and 0x2 & 0x3 is nonzero, so the views are filled even while the
        // color is null.
        if ((dirtyFlags & 0x3L) != 0) {
                TextViewBindingAdapters.setColorHexTextValue(this.hexTextView, color);
                TextViewBindingAdapters.setColorTextValue(this.colorTextView, color);
                TextViewBindingAdapters.setColorBackground(this.rootLayout, color);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): color
        flag 1 (0x2L): null
    flag mapping end*/
}
