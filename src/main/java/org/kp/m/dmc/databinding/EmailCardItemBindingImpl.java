/*
 * Concrete binding that renders an EmailCardItemState onto a single AppCompatCheckedTextView.
 * setItemState marks bit 0x1 and requests a rebind. executeBindings takes and clears the dirty
 * bits under the lock and reads checked, enabled, text, color resource and content description
 * from the state. It resolves the color through the root's Context and applies all five to the
 * view. The view model is only stored, and onFieldChange returns false because nothing is
 * observed.
 */
package org.kp.m.dmc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.m.dmc.BR;
import org.kp.m.dmc.emailcard.viewmodel.EmailCardViewModel;
import org.kp.m.dmc.emailcard.viewmodel.itemstates.EmailCardItemState;

public class EmailCardItemBindingImpl extends EmailCardItemBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * Bit 0x1 means itemState changed and bit 0x4 means a full refresh; the initial -1 has all
     * bits set, so the first pass binds everything.
     */
    public long mDirtyFlags = -1L;

    public EmailCardItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The root itself is the only bound view, so one slot is mapped, and index 0 is the
        // checked text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public EmailCardItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatCheckedTextView) bindings[0]);
        this.emailCard.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the full-refresh bit survives here, and it still falls inside executeBindings'
            // 0x5 mask.
            mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any variable ID other than itemState and viewModel.
        if (BR.itemState == variableId) {
            setItemState((EmailCardItemState) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((EmailCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemState(@Nullable EmailCardItemState ItemState) {
        this.itemState = ItemState;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemState);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable EmailCardViewModel ViewModel) {
        // Only the reference is stored; executeBindings never reads it, so no rebind is scheduled.
        this.viewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Taking and clearing the flags under the lock keeps a concurrent setItemState from being
        // lost: its bit lands in the fresh mDirtyFlags and triggers another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        EmailCardItemState itemState = this.itemState;
        boolean itemOjectIsChecked = false;
        String itemOjectContentDescription = null;
        boolean itemOjectEnabled = false;
        String itemOjectProxyName = null;
        int itemOjectItemColorGetRootGetContextGetColor = 0;
        int itemOjectItemColor = 0;

        // Mask 0x5 covers both the itemState bit 0x1 and the full-refresh bit 0x4.
        if ((dirtyFlags & 0x5L) != 0) {
                // With a null state, the row is bound unchecked and disabled, with null text and a
                // null content description.
                if (itemState != null) {
                    // read itemState.contentDescription(getRoot().getContext())
                    itemOjectContentDescription = itemState.getContentDescription(getRoot().getContext());
                    // read itemState.enabled
                    itemOjectEnabled = itemState.getEnabled();
                    // read itemState.itemColor
                    itemOjectItemColor = itemState.getItemColor();
                    // read itemState.proxyName
                    itemOjectProxyName = itemState.getProxyName();
                    // read itemState.isChecked
                    itemOjectIsChecked = itemState.getChecked();
                }
                // read getRoot().getContext().getColor(itemState.itemColor)
                itemOjectItemColorGetRootGetContextGetColor = getRoot().getContext().getColor(itemOjectItemColor);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.emailCard.setChecked(itemOjectIsChecked);
            this.emailCard.setEnabled(itemOjectEnabled);
            TextViewBindingAdapter.setText(this.emailCard, itemOjectProxyName);
            this.emailCard.setTextColor(itemOjectItemColorGetRootGetContextGetColor);
            // The content description is applied only when getBuildSdkInt() reports level 4 or
            // higher; on lower levels the view keeps whatever description it had.
            if (getBuildSdkInt() >= 4) {
                this.emailCard.setContentDescription(itemOjectContentDescription);
            }
        }
    }

}
