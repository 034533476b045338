/*
 * Binds an OrderErrorItemState to a status row with a title text, a message text and a pill-bottle
 * image. setItemState stores the state, sets a dirty bit and requests a rebind. executeBindings
 * takes and clears the bits under the lock and writes both texts when the state or a full
 * invalidation is pending. The row has no click handling and no view model.
 */
package org.kp.m.pharmacy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.pharmacy.BR;
import org.kp.m.pharmacy.PharmacyBindingAdapters;
import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.orderstatuslist.viewmodel.itemstate.OrderErrorItemState;

public class OrderStatusItemBindingImpl extends OrderStatusErrorBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Dirty bits: 0x1 is the item state and 0x2 a full invalidation. With a single variable, the
     * invalidation bit here is 0x2 rather than 0x4.
     */
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 3 is the pill-bottle image, found by its id since no expression binds it.
        sViewsWithIds.put(R.id.pill_bottle_imageview, 3);
    }

    public OrderStatusItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root layout, 1 and 2 are the texts, and 3 is the image.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public OrderStatusItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[3]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.messageText.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // model fields
        java.lang.String description = null;
        java.lang.String summary = null;
        OrderErrorItemState itemState = this.itemState;

        // 0x3 covers both bits, so any pending change rewrites the texts.
        if ((dirtyFlags & 0x3L) != 0) {
            if (itemState != null) {
                // read model.title
                description = itemState.getTitle();
                // read model.subTitle
                summary = itemState.getSubTitle();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            PharmacyBindingAdapters.textOrContentUnavailable(this.titleText, summary);
            // The subtitle also goes to setVisibleOrGone on titleText, so that view's visibility
            // is decided from the same string it displays.
            ViewBindingsKt.setVisibleOrGone(this.titleText, summary);
            PharmacyBindingAdapters.textOrContentUnavailable(messageText, description);
        }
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
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x2 is set, which together with 0x1 makes up the 0x3 mask.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // itemState is the only variable this layout accepts; any other id returns false.
        if (BR.itemState == variableId) {
            setItemState((OrderErrorItemState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemState(@Nullable OrderErrorItemState resource) {
        this.itemState = resource;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemState);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked here.
        return false;
    }

}
