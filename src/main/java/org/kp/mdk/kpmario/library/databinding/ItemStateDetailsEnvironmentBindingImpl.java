/*
 * Fills the environment detail row from an EnvironmentDetailsItemState. The title view gets a
 * string resource id and the value view gets a plain string. setItemState sets bit 0x1 and
 * requests a rebind, and invalidateAll sets 0x4. executeBindings clears the bits and writes both
 * texts when either bit of mask 0x5 is set. The view model is accepted and stored, but it never
 * marks anything dirty.
 */
package org.kp.mdk.kpmario.library.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import org.kp.mdk.kpmario.library.BR;
import org.kp.mdk.kpmario.library.environment.details.EnvironmentDetailsViewModel;
import org.kp.mdk.kpmario.library.environment.details.itemstates.EnvironmentDetailsItemState;

public class ItemStateDetailsEnvironmentBindingImpl extends ItemStateDetailsEnvironmentBinding {

    @Nullable
    public static final IncludedLayouts INCLUDES = null;
    @Nullable
    public static final SparseIntArray VIEW_ID_MAP = null;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // property dirty flags
    public long dirtyFlags = -1L;

    public ItemStateDetailsEnvironmentBindingImpl(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        // There are three slots: index 0 is the root ConstraintLayout, 1 is the title view and 2
        // is the value view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDES,
                VIEW_ID_MAP));
    }

    public ItemStateDetailsEnvironmentBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root,
            @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (TextView) bindings[2]
        );
        // initialize properties
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The views are held in fields from here on, so their binding tags are cleared.
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.valueView.setTag(null);
        setRootTag(root);
        // Sets 0x4 so the first pass writes both texts even if setItemState is never called.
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
            // 0x4 is this layout's full-rebind bit; bit 0x2 is not assigned by any setter here.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any id other than itemState or viewModel returns false.
        if (BR.itemState == variableId) {
            setItemState((EnvironmentDetailsItemState) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((EnvironmentDetailsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemState(@Nullable EnvironmentDetailsItemState ItemState) {
        this.mItemState = ItemState;
        synchronized (this) {
            // Together with the full-rebind bit 0x4, this 0x1 makes up the 0x5 mask tested in
            // executeBindings.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemState);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable EnvironmentDetailsViewModel ViewModel) {
        // Only stores the reference; with no dirty bit and no requestRebind, setting a view model
        // alone starts no binding pass.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A local field count of 0 means no observable field can report a change.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and zeroed under the lock, so bits set by a setter during the
            // pass survive for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // itemState
        final org.kp.mdk.kpmario.library.environment.details.itemstates.EnvironmentDetailsItemState itemState = mItemState;
        // itemState.value
        java.lang.String itemStateValue = null;
        // itemState.title
        int itemStateTitle = 0;

        if ((dirtyFlags & 0x5L) != 0) {
            // With a null item state, the title stays 0 and the value stays null, and both are
            // still written to the views.
            if (itemState != null) {
                // read itemState.value
                itemStateValue = itemState.getValue();
                // read itemState.title
                itemStateTitle = itemState.getTitle();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The int overload of setText resolves itemStateTitle as a string resource id, while
            // the value goes through TextViewBindingAdapter as plain text.
            this.titleView.setText(itemStateTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueView, itemStateValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): itemState
        flag 2 (0x4L): null
    flag mapping end*/
}
