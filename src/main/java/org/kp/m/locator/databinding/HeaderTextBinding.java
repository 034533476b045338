/*
 * Shows one TextResource in a single header text view. setHeader stores the value, sets bit 1 and
 * requests a rebind. executeBindings applies the stored value when bit 1 or bit 2 is pending; bit
 * 2 is the one invalidateAll sets.
 */
package org.kp.m.locator.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.m.core.textresource.TextResource;
import org.kp.m.core.textresource.TextResourceBindingsKt;
import org.kp.m.locator.BR;

public class HeaderTextBinding extends HeaderBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    public static final SparseIntArray viewIdMap = null;

    public long dirtyFlags;

    public HeaderTextBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // One slot, index 0, holding the header text view.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 1, includes, viewIdMap));
    }

    public HeaderTextBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0, (AppCompatTextView) bindings[0]);
        this.dirtyFlags = -1L;
        this.headerText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Read after the lock is released; a header set during this pass raises bit 1 again, so
        // the next pass applies it.
        TextResource textResource = this.mHeader;
        // Mask 3 covers bit 1 (setHeader) and bit 2 (invalidateAll); a null header is passed to
        // setTextResource unchanged.
        if ((dirtyFlags & 3) != 0) {
            TextResourceBindingsKt.setTextResource(this.headerText, textResource);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 makes the first pass apply the header even if setHeader was never called.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // org.kp.m.locator.databinding.HeaderBinding
    public void setHeader(@Nullable TextResource textResource) {
        this.mHeader = textResource;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.header);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Only the header variable is handled; any other id returns false.
        if (BR.header != variableId) {
            return false;
        }
        setHeader((TextResource) value);
        return true;
    }
}
