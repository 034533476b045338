/*
 * Shows the proxy name from a MessageCenterMailboxViewModel's view state on the card. setViewModel
 * and view-state LiveData changes set bits in mDirtyFlags under the object lock and request a
 * rebind. The bits are 0x2 for a new view model, 0x1 for a view-state change and 0x4 for
 * invalidateAll. executeBindings then takes those bits, re-registers the LiveData as observed
 * field 0 and writes the name. invalidateAll must end the constructor so the first pass runs
 * before any variable is set.
 */
package org.kp.m.messages.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import org.kp.app.messages.BR;
import org.kp.app.messages.R;
import org.kp.m.messages.messagecentermailbox.viewmodel.MessageCenterMailboxViewModel;
import org.kp.m.messages.messagecentermailbox.viewmodel.MessageCenterMailboxViewState;

public class MailboxProxyCardBindingImpl extends MailboxProxyCardBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These ids fill slots 2 (card container) and 3 (image). Slots 0 and 1, the root layout and
     * the name text, are the views whose tags the constructor clears.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.mailbox_proxy_list_card_container, 2);
        sViewsWithIds.put(R.id.proxy_imageview, 3);
    }
    public long mDirtyFlags = -1L;

    public MailboxProxyCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, read back as indices 0 to 3 by the other constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public MailboxProxyCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root layout is slot 0, so the card container passed first comes from slot 2.
        super(bindingComponent, root, 1
                , (androidx.cardview.widget.CardView) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (android.widget.TextView) bindings[1]
        );
        this.rootLayout.setTag(null);
        this.proxyNameTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits; 0x4 alone passes the 0x7 test in executeBindings.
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
        // Returns false for any id other than viewModel, so callers can tell the variable was not
        // taken.
        if (BR.viewModel == variableId) {
            setViewModel((MessageCenterMailboxViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MessageCenterMailboxViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Example: starting from zero this leaves 0x2. Since 0x2 & 0x7 = 2, the name is
            // rebound.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onViewStateChanged((LiveData<MessageCenterMailboxViewState>) object, fieldId);
        }
        return false;
    }

    public final boolean onViewStateChanged(LiveData<MessageCenterMailboxViewState> ViewState, int fieldId) {
        // Only a whole-object change marks 0x1; other field ids cause no rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing under the lock lets notifications during binding queue another
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewStateProxyName = null;
        androidx.lifecycle.LiveData<MessageCenterMailboxViewState> mboundView1ViewViewState = null;
        MessageCenterMailboxViewModel mboundView1ViewViewModel = this.viewModel;
        MessageCenterMailboxViewState mboundView1ViewViewModelViewStateGetValue = null;

        if ((dirtyFlags & 0x7L) != 0) {


                if (mboundView1ViewViewModel != null) {
                    mboundView1ViewViewState = mboundView1ViewViewModel.getViewState();
                }
                // Done on each pass so that field 0 follows whichever LiveData the current view
                // model exposes.
                updateLiveDataRegistration(0, mboundView1ViewViewState);


                // A null view model, a null LiveData or no value yet all leave the name null.
                mboundView1ViewViewModelViewStateGetValue = (mboundView1ViewViewState != null) ? mboundView1ViewViewState.getValue() : null;


                if (mboundView1ViewViewModelViewStateGetValue != null) {
                    viewStateProxyName = mboundView1ViewViewModelViewStateGetValue.getProxyName();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The name, possibly null, is handed to setTextOrEmpty.
            org.kp.mobile.core.ViewBindingsKt.setTextOrEmpty(this.proxyNameTextView, viewStateProxyName);
        }
    }
}
