/*
 * Binds one section header row: the header text view takes the section item state's name and is
 * shown or hidden by that state's visibility flag. The setter stores the state, sets bit 0x1 and
 * asks for a rebind. Bit 0x2 marks a full invalidation. executeBindings takes and clears the bits
 * under the lock, reads the state, and then writes both view properties whenever either bit is
 * set.
 */
package org.kp.mmr.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.medicalrecords.BR;

public class RomiSectionItemBindingImpl extends RomiSectionHeaderBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id table is used, so both views are found by their binding tags.
     */
    public static final SparseIntArray sViewsWithIds = null;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Starts at -1 until the constructor's invalidateAll sets it. It is guarded by this object's
     * lock.
     */
    public long dirtyFlags = -1L;

    public RomiSectionItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root layout in slot 0 and the header text view in slot 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public RomiSectionItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only bindings[1] goes to the superclass. The root is kept in this class's own field.
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[1]);
        rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        headerTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns the full-invalidation bit outright, replacing any pending bits, because 0x2
            // alone opens every branch.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only romiSectionItemState is handled. Any other id returns false, and a value of the
        // wrong type makes the cast throw.
        if (BR.romiSectionItemState == variableId) {
            setRomiSectionItemState((org.kp.m.mmr.romilist.viewmodel.itemstates.RomiSectionTitleItemState) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRomiSectionItemState(@Nullable org.kp.m.mmr.romilist.viewmodel.itemstates.RomiSectionTitleItemState RomiSectionItemState) {
        // Stores into the superclass field mRomiSectionHeaderItemState, which executeBindings
        // reads after taking the bits.
        this.mRomiSectionHeaderItemState = RomiSectionItemState;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies callbacks registered for the property id. requestRebind then schedules the bind
        // pass.
        notifyPropertyChanged(BR.romiSectionItemState);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change is ever reported.
        return false;
    }

    @Override
    public void executeBindings() {
        java.lang.String romiSectionItemStateSectionName = null;
        boolean romiSectionItemStateIsVisible = false;
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the bits together under the lock makes a concurrent setter mark
            // the next pass instead of being dropped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        org.kp.m.mmr.romilist.viewmodel.itemstates.RomiSectionTitleItemState romiSectionItemState = mRomiSectionHeaderItemState;

            // 0x3 covers the state bit and the full-invalidation bit. With a null state the name
            // stays null and visibility stays false.
            if ((dirtyFlags & 0x3L) != 0) {
                if (romiSectionItemState != null) {
                    // read romiSectionItemState.sectionName
                    romiSectionItemStateSectionName = romiSectionItemState.getSectionName();
                    // read romiSectionItemState.isVisible
                    romiSectionItemStateIsVisible = romiSectionItemState.isVisible();
                }
            }
        // Same mask as the read block above, so values are always read before any view is written
        // in a pass.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null name is handed to setTextOrEmpty as is. That helper decides what the view
            // shows for it.
            ViewBindingsKt.setTextOrEmpty(this.headerTextView, romiSectionItemStateSectionName);
            // The visibility flag is written on every matching pass, so a state whose flag turns
            // false updates the view on its next pass.
            ViewBindingsKt.setVisibleOrGone(this.headerTextView, romiSectionItemStateIsVisible);
        }
    }
}
