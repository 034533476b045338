/*
 * Binds the header row of a notification takeover list, a single TextView that is also the layout
 * root. Setting an item state marks bit 0x1 and requests a rebind. executeBindings then copies the
 * state's header text resource and its accessibility string id onto the view. A null state gives a
 * null text resource and an id of 0.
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
import org.kp.m.dashboard.notificationtakeover.viewmodel.itemstate.NotificationTakeOverHeaderItemState;
import org.kp.m.core.textresource.TextResource;
import org.kp.m.core.textresource.TextResourceBindingsKt;

public class NotificationItemBinding2 extends ItemNotificationTakeOverHeaderBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    public final TextView headerView;
    /**
     * Holds -1 until the constructor's invalidateAll replaces it with the initial-bind bit 2.
     */
    public long dirtyFlags = -1;

    public NotificationItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public NotificationItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        headerView = (TextView) bindings[0];
        headerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and zeroed together under the lock, so a setter that runs
            // during the pass marks bits for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TextResource headerTextResource = null;
        int textResourceADA = 0;
        NotificationTakeOverHeaderItemState itemStateV = mItemState;

        // Mask 3 covers the item-state bit 1 and the initial bit 2. With a null state,
        // setTextResource gets null and setContentDescriptionOrEmpty gets 0.
        if ((dirtyFlags & 3L) != 0) {
            if (itemStateV != null) {
                headerTextResource = itemStateV.getHeaderText();
                textResourceADA = itemStateV.getHeaderTextADA();
            }
        }
        // batch finished
        if ((dirtyFlags & 3L) != 0) {
            TextResourceBindingsKt.setTextResource(this.headerView, headerTextResource);
            ViewBindingsKt.setContentDescriptionOrEmpty(this.headerView, textResourceADA);
        }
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
            // Assigning instead of OR-ing discards any earlier bits. This is enough because the
            // bit-2 pass rebinds everything.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The id 138 is also the one passed to notifyPropertyChanged by setItemstate.
        if (138 == variableId) {
            setItemstate((NotificationTakeOverHeaderItemState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemstate(@Nullable NotificationTakeOverHeaderItemState itemstate) {
        this.mItemState = itemstate;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(138);
        super.requestRebind();
    }

}
