/*
 * Binds a message-type header row. headerTextView shows the TextResource from
 * itemState.getMessageTypeTitle() through TextResourceBindingsKt.setTextResource. Two dirty bits
 * are used, 0x1 from setItemState and 0x4 from invalidateAll, and executeBindings reacts to either
 * through mask 0x5. The view model is accepted as a variable, but no expression reads it. No
 * observable field is registered, so onFieldChange never asks for a rebind.
 */
package org.kp.m.messages.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.m.core.textresource.TextResource;
import org.kp.m.core.textresource.TextResourceBindingsKt;
import org.kp.app.messages.BR;
import org.kp.m.messages.messagetypeselector.viewmodel.MessageTypeViewModel;
import org.kp.m.messages.messagetypeselector.viewmodel.itemstate.MessageTypeHeaderItemState;

/**
 * Databinding implementation class for [MessageTypeSelectorHeaderBinding]
 */
public class MessageTypeItemBindingImpl extends MessageTypeSelectorHeaderBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    public MessageTypeItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public MessageTypeItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are reserved because nothing is observed. Only bindings[1], the header
        // text view, is passed up.
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
        );
        // bindings[0] is the root ConstraintLayout. Its tag is cleared below along with the
        // header's.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.headerTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces the all-ones start value with the invalidate bit, which mask 0x5 picks
            // up on the first pass.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // itemState is checked before viewModel, and an id matching neither returns false.
        if (BR.itemState == variableId) {
            setItemState((MessageTypeHeaderItemState) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((MessageTypeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * This only stores the reference. It sets no dirty bit and requests no rebind, since
     * executeBindings never reads the view model.
     */
    public void setViewModel(@Nullable MessageTypeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public void setItemState(@Nullable MessageTypeHeaderItemState itemState) {
        this.itemState = itemState;
        synchronized (this) {
            // Bit 0x1 is in mask 0x5, so the title is re-read on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemState);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no registered fields there is nothing to react to, so every call returns false.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flags are snapshotted and cleared under the lock, so a setItemState during
            // binding schedules another pass.
            mDirtyFlags = 0;
        }
        MessageTypeHeaderItemState itemState = this.itemState;
        TextResource messageTypeTitleTextResource = null;

        if ((dirtyFlags & 0x5L) != 0) {
            // A null itemState passes a null TextResource to setTextResource.
            if (itemState != null) {
                // read itemState.messageTypeTitle
                messageTypeTitleTextResource = itemState.getMessageTypeTitle();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextResourceBindingsKt.setTextResource(this.headerTextView, messageTypeTitleTextResource);
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
