/*
 * Binds a GreetingItemState onto the layout's only view, the PEMGreetingTextView. It passes the
 * item to two PEMBindingAdapters methods, one for the text and one for the content description.
 * setGreetingItem stores the item, sets bit 0 and requests a rebind. executeBindings clears the
 * bits under the lock and calls both adapters whenever the item bit or the one-time bit is set.
 */
package org.kp.m.login.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.m.login.BR;
import org.kp.m.login.pemdashboard.view.PEMBindingAdapters;
import org.kp.m.login.pemdashboard.view.PEMGreetingTextView;
import org.kp.m.login.pemdashboard.viewmodel.GreetingItemState;

public class ItemPemGreetingBindingImpl extends ItemPemGreetingBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    // bit 0: greetingItem, bit 1: one-time bindings
    public long mDirtyFlags = -1L;

    public ItemPemGreetingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: the greeting view is the layout root and sits in slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    // connecting xml ids and variables
    public ItemPemGreetingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (PEMGreetingTextView) bindings[0]);

        this.greetingView.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with the one-time bit 0x2, so the first pass runs both adapters
        // even before an item is set, passing a null item.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GreetingItemState greetingItem_ = this.greetingItem;

        // Mask 0x3 covers both bits: the flags are 0x1 after setGreetingItem and 0x2 after
        // invalidateAll, and either way both adapters run, with the item passed even when it is
        // null.
        if ((dirtyFlags & 0x3L) != 0) {
            // greeting text and its content description come from the greeting item
            PEMBindingAdapters.setPEMGreetingText(this.greetingView, greetingItem_);
            PEMBindingAdapters.setPEMGreetingContentDescription(this.greetingView, greetingItem_);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the greetingItem id is accepted; any other id returns false without touching the
        // flags.
        if (BR.greetingItem != variableId) {
            return false;
        }
        setGreetingItem((GreetingItemState) variable);
        return true;
    }

    public void setGreetingItem(@Nullable GreetingItemState greetingItem) {
        // The item is stored before the bit is set, so the scheduled pass sees the new value.
        this.greetingItem = greetingItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.greetingItem);
        super.requestRebind();
    }
}
