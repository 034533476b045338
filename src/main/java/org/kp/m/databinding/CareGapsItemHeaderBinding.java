/*
 * Binds a header item state to one header TextView. The setter stores the state, sets bit 1 and
 * requests a rebind. executeBindings then reads and clears the bits under the object lock and
 * pushes the header text, its visibility and a top margin to the view. Bit 2 is the full-rebind
 * bit that invalidateAll sets, and mask 3 covers both bits.
 */
package org.kp.m.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.itemstates.DynamicCareGapsActionHeaderItemState;

public class CareGapsItemHeaderBinding extends ActionHeaderBinding {
    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewIds = null;
    /**
     * Pending-change bits, read and written only inside synchronized(this); the constructor sets
     * -1 and then invalidateAll narrows it to 2.
     */
    public long dirtyFlags;

    public CareGapsItemHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, viewIds));
    }

    public CareGapsItemHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[0]);
        this.dirtyFlags = -1;
        this.headerText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 136 is handled here; any other id returns false, so the caller learns
        // this binding does not own that variable.
        if (136 != variableId) {
            return false;
        }
        setItemState((DynamicCareGapsActionHeaderItemState) variable);
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and zeroed in one locked step, so a setter running during this pass
        // sets bits for the next pass instead of having them wiped.
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DynamicCareGapsActionHeaderItemState dynamicCareGapsActionHeaderItemState = this.itemState;
        long itemStateDirty = dirty & 3;
        String header;
        int marginTop;
        // A dirty pass with a null item state uses a null header and a zero margin, so the view is
        // overwritten rather than left with old values. Example: right after invalidateAll, dirty
        // is 2, 2 & 3 = 2, so the three view helpers run even if no state was ever set.
        if (itemStateDirty != 0 && dynamicCareGapsActionHeaderItemState != null) {
            header = dynamicCareGapsActionHeaderItemState.getHeader();
            marginTop = dynamicCareGapsActionHeaderItemState.getMarginTop();
        } else {
            header = null;
            marginTop = 0;
        }
        if (itemStateDirty != 0) {
            ViewBindingsKt.setTextOrEmpty(this.headerText, header);
            ViewBindingsKt.setVisibleWithTextOrGone(this.headerText, header);
            ViewBindingsKt.setLayoutTopMargin(this.headerText, marginTop);
        }
    }

    /**
     * The field is assigned before bit 1 is set and a rebind is requested, so the coming pass
     * reads the new state; notifyPropertyChanged(136) reports the same id that setVariable
     * accepts.
     */
    public void setItemState(@Nullable DynamicCareGapsActionHeaderItemState dynamicCareGapsActionHeaderItemState) {
        this.itemState = dynamicCareGapsActionHeaderItemState;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }
}
