/*
 * Sets a sub-header text view from a SubHeaderItemState, using its SubHeaderType's title resource
 * and its text. setSubHeader raises dirty bit 1, and invalidateAll sets bit 2 for a full rebind.
 * executeBindings takes and clears the flags under the lock. When either bit is set, it hands the
 * resource id and the text to PEMBindingAdapters.setTextOrResource.
 */
package org.kp.m.login.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.m.login.BR;
import org.kp.m.login.pemdashboard.view.PEMBindingAdapters;
import org.kp.m.login.pemdashboard.view.viewholders.SubHeaderType;
import org.kp.m.login.pemdashboard.viewmodel.itemstate.SubHeaderItemState;

public class SubHeaderBinding extends ItemPemSubHeaderBinding {
    public static final SparseIntArray viewsWithIds = null;
    public static final IncludedLayouts includedLayouts = null;
    public long dirtyFlags;

    @SuppressWarnings("UnusedDeclaration")
    public SubHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 1 is the array length; the only mapped view is the TextView at index 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includedLayouts, viewsWithIds));
    }

    public SubHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[0]);
        // -1 is overwritten by invalidateAll's 2 within this constructor.
        dirtyFlags = -1L;
        this.subHeaderText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean pending = false;
            if (dirtyFlags != 0L) {
                pending = true;
            }
            return pending;
        }
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public boolean setVariable(int i, @Nullable Object obj) {
        // Any id other than subHeader returns false and stores nothing.
        if (BR.subHeader != i) {
            return false;
        }
        setSubHeader((SubHeaderItemState) obj);
        return true;
    }

    public void setSubHeader(@Nullable SubHeaderItemState subHeaderItemState) {
        mSubHeaderItem = subHeaderItemState;
        synchronized (this) {
            // After construction the flags go from 2 to 3 here. executeBindings then sees 3 & 3 =
            // 3 and binds once for both causes.
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.subHeader);
        super.requestRebind();
    }

    public void executeBindings() {
        String text;
        int titleRes;
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        SubHeaderItemState subHeaderItemState = mSubHeaderItem;
        // bit 0: subHeader changed, bit 1: full rebind
        if ((flags & 3) != 0) {
            SubHeaderType subHeaderType = null;
            if (subHeaderItemState != null) {
                subHeaderType = subHeaderItemState.getSubHeaderType();
                text = subHeaderItemState.getSubHeaderText();
            } else {
                text = null;
            }
            // Stays 0 when the item or its type is null. With no item at all, the adapter gets 0
            // and null text.
            titleRes = 0;
            if (subHeaderType != null) {
                titleRes = subHeaderType.getTitleRes();
            }
            if ((flags & 3) != 0) {
                PEMBindingAdapters.setTextOrResource(this.subHeaderText, titleRes, text);
            }
        }
    }
}
