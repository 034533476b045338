/*
 * Shows or hides a whole separator row according to a PreferenceSeparatorItemState. The
 * constructor resolves the root and the three divider views by id, and invalidateAll then
 * schedules a first pass. setItemState records the state and sets dirty bit 0x1. executeBindings
 * reads and clears the bits under a lock; when either the item state bit or the full-rebind bit is
 * set, it passes the state's visible flag to setVisibleOrGone for the root layout.
 */
package org.kp.m.settings.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.settings.R;
import org.kp.m.settings.SettingsBR;
import org.kp.m.settings.viewmodel.itemstate.PreferenceSeparatorItemState;

public class ItemDividersBindingImpl extends SmartNotificationsSeparatorBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the three divider ids to slots 1 to 3 of the four-slot bindings array; slot 0 holds the
     * root layout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.divider_top, 1);
        sViewsWithIds.put(R.id.divider_middle, 2);
        sViewsWithIds.put(R.id.divider_bottom, 3);
    }
    // views
    public final ConstraintLayout rootLayout;

    public ItemDividersBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ItemDividersBindingImpl(DataBindingComponent bindingComponent,
                                   View root,
                                   Object[] bindings) {
        // Slots go in as 3, 2, 1, which by sViewsWithIds are the bottom, middle and top dividers.
        super(bindingComponent, root, 0
                , (View) bindings[3]
                , (View) bindings[2]
                , (View) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 0x2; because executeBindings tests the 0x3 mask, this alone makes it
            // recompute visibility from whatever itemState holds.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (SettingsBR.itemState == variableId) {
            // A non-null value of another type fails this cast with ClassCastException; any other
            // variable id leaves state untouched and returns false.
            setItemState((PreferenceSeparatorItemState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemState(@Nullable PreferenceSeparatorItemState itemState) {
        this.itemState = itemState;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(SettingsBR.itemState);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so the whole pass uses one state even if setItemState runs
        // meanwhile.
        PreferenceSeparatorItemState itemState = this.itemState;

        boolean itemStateVisible = false;
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null state the flag stays false; for example, setItemState(null) followed
                // by a rebind passes false for the root layout.
                if (itemState != null) {
                    // read itemState.visible
                    itemStateVisible = itemState.getVisible();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ViewBindingsKt.setVisibleOrGone(rootLayout, itemStateVisible);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemState
        flag 1 (0x2L): null
    flag mapping end*/
}
