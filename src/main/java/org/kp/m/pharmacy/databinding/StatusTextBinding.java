/*
 * Binds a single status TextView, which is also the root, for a pharmacy landing-screen title row.
 * setItemState sets dirty bit 0x1 and requests a rebind, and invalidateAll sets 0x2. When either
 * bit is set, executeBindings passes 0 for the background and text colors and null for the text to
 * the shared binding adapters.
 */
package org.kp.m.pharmacy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.kp.m.pharmacy.BR;

public class StatusTextBinding extends ItemPharmacyLandingTitleRowBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    /**
     * All ones at first, then 0x2 after the constructor; 0x1 is item state.
     */
    public long mDirtyFlags = -1L;
    // views
    public final android.widget.TextView statusText;

    public StatusTextBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 1 view, and index 0 is the status text, which is also the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public StatusTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes no views here, so this class holds statusText itself.
        super(bindingComponent, root, 0
            );
        this.statusText = (android.widget.TextView) bindings[0];
        this.statusText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full invalidate is bit 0x2 because this binding has one variable.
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
        // Only the itemState id is accepted; any other id returns false.
        if (BR.itemState == variableId) {
            setItemState((org.kp.m.pharmacy.landingscreen.viewmodel.itemState.BaseLandingScreenItemState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemState(@Nullable org.kp.m.pharmacy.landingscreen.viewmodel.itemState.BaseLandingScreenItemState itemState) {
        synchronized(this) {
            // 0x1 & 0x3 = 0x1, so the next executeBindings pass runs.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemState);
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
            // Copies and clears under the setter's lock, so a bit set during the pass is kept for
            // the next one.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            org.kp.mobile.core.ViewBindingsKt.setViewBackgroundColor(this.statusText, (int) 0);
            org.kp.mobile.core.ViewBindingsKt.setTextColor(this.statusText, (int) 0);
            org.kp.m.pharmacy.PharmacyBindingAdapters.textOrContentUnavailable(this.statusText, (java.lang.String) null);
        }
    }
    // flag mapping
    //         flag 0 (0x1L): itemState
    //         flag 1 (0x2L): null
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
}
