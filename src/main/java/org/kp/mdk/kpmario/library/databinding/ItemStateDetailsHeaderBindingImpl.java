/*
 * Fills the environment details header from an EnvironmentDetailsHeaderItemState: the icon, the
 * name, the origin from the local flag, the selected marker's visibility and the status. The
 * status is passed both as text and as the EnvironmentStatus value to an adapter. setItemState
 * sets bit 0x1, invalidateAll sets 0x2, and executeBindings runs its one block when either bit of
 * mask 0x3 is set. The title view is found by id through VIEW_ID_MAP and is not bound to data
 * here.
 */
package org.kp.mdk.kpmario.library.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import org.kp.mdk.kpmario.library.BR;
import org.kp.mdk.kpmario.library.R;
import org.kp.mdk.kpmario.library.environment.details.itemstates.EnvironmentDetailsHeaderItemState;

public class ItemStateDetailsHeaderBindingImpl extends ItemStateDetailsHeaderBinding {

    @Nullable
    public static final IncludedLayouts INCLUDES = null;
    @Nullable
    public static final SparseIntArray VIEW_ID_MAP;

    static {
        // Maps the title view's id to slot 6, so mapBindings finds that view by id rather than by
        // a binding tag.
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.environment_name_title_text_view, 6);
    }

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // property dirty flags
    public long dirtyFlags = -1L;

    public ItemStateDetailsHeaderBindingImpl(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        // There are seven slots: 0 is the root, 1 to 5 are the tagged views and 6 is the id-mapped
        // title view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, INCLUDES,
                VIEW_ID_MAP));
    }

    public ItemStateDetailsHeaderBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root,
            @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[6]
                , (TextView) bindings[5]
                , (ImageView) bindings[2]
                , (TextView) bindings[4]
        );
        // initialize properties
        this.iconView.setTag(null);
        // titleView is left out of these setTag calls because it was found by id and carries no
        // binding tag.
        this.nameView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.originView.setTag(null);
        this.selectedIconView.setTag(null);
        this.statusView.setTag(null);
        setRootTag(root);
        // Sets 0x2 so the first pass binds every view, even before an item state is set.
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-rebind bit here, because the layout has only one variable, which
            // uses 0x1.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any id other than itemState returns false.
        if (BR.itemState == variableId) {
            setItemState((EnvironmentDetailsHeaderItemState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemState(@Nullable EnvironmentDetailsHeaderItemState ItemState) {
        this.mItemState = ItemState;
        synchronized (this) {
            // Bits 0x1 and 0x2 together form the 0x3 mask tested in executeBindings.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemState);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is nothing to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The copy and clear happen under the lock, so a bit set during this pass is kept for
            // the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // itemState
        final org.kp.mdk.kpmario.library.environment.details.itemstates.EnvironmentDetailsHeaderItemState itemState = mItemState;
        // itemState.currentlySelected
        boolean itemStateCurrentlySelected = false;
        // itemState.displayIconRes
        int itemStateDisplayIconRes = 0;
        // itemState.status
        org.kp.mdk.kpmario.library.environment.EnvironmentStatus itemStateStatus = null;
        // itemState.isLocal
        boolean itemStateIsLocal = false;
        // itemState.name
        java.lang.String itemStateName = null;
        // itemState.status.toString()
        java.lang.String itemStateStatusToString = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null item state leaves the defaults: icon id 0, a null name and status, and false
            // for both local and selected.
            if (itemState != null) {
                // read itemState.currentlySelected
                itemStateCurrentlySelected = itemState.getCurrentlySelected();
                // read itemState.displayIconRes
                itemStateDisplayIconRes = itemState.getDisplayIconRes();
                // read itemState.status
                itemStateStatus = itemState.getStatus();
                // read itemState.isLocal
                itemStateIsLocal = itemState.isLocal();
                // read itemState.name
                itemStateName = itemState.getName();
            }
            // Checked on its own because the status may be null even when the item state is not;
            // in that case the status text stays null.
            if (itemStateStatus != null) {
                // read itemState.status.toString()
                itemStateStatusToString = itemStateStatus.toString();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All six adapter calls run together whenever 0x1 or 0x2 is set; no single field is
            // rebound on its own.
            org.kp.mdk.kpmario.library.environment.EnvironmentBindingAdapters.setEnvironmentImage(this.iconView, itemStateDisplayIconRes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, itemStateName);
            org.kp.mdk.kpmario.library.environment.EnvironmentBindingAdapters.setOrigin(this.originView, itemStateIsLocal);
            org.kp.mdk.kpmario.library.core.views.BindingAdapters.setVisibility(this.selectedIconView, itemStateCurrentlySelected);
            // statusView receives the text first, and setEnvironmentStatus then runs on the same
            // view with the status value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusView, itemStateStatusToString);
            org.kp.mdk.kpmario.library.environment.EnvironmentBindingAdapters.setEnvironmentStatus(this.statusView, itemStateStatus);
        }
    }
    /* flag mapping
        flag 0 (0x1L): itemState
        flag 1 (0x2L): null
    flag mapping end*/
}
