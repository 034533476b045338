/*
 * Binds a customer-service row whose only dynamic behaviour is a click on the action button, which
 * is forwarded to a MessageCenterMailboxViewModel. The title and subtitle text views are mapped by
 * id and never written here. setViewModel stores the view model and raises bit 0x1, while the
 * constructor's invalidateAll raises bit 0x2, and executeBindings attaches the button listener
 * only when 0x2 is set. Because the click handler reads mViewModel at tap time, a view model set
 * after binding still receives clicks.
 */
package org.kp.m.messages.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class CustomerServiceBinding extends CustomerServiceMessageItemBinding implements org.kp.m.messages.generated.callback.OnClickCallback.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The title and subtitle are found by id and put in slots 2 and 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(org.kp.app.messages.R.id.title_customer_service_textview, 2);
        sViewsWithIds.put(org.kp.app.messages.R.id.sub_title_customer_service_textview, 3);
    }

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    public final android.view.View.OnClickListener mCallback33;
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    public CustomerServiceBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root, 1 is the action button, and 2 and 3 are the two id-mapped
        // text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public CustomerServiceBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the button, then the subtitle from slot 3, then the title from slot
        // 2; swapping these casts would hand it the wrong views.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatButton) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Only the root and button tags are cleared; the id-mapped text views keep theirs.
        this.mboundView0.setTag(null);
        this.actionButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback33 = new org.kp.m.messages.generated.callback.OnClickCallback(this, 1);
        // Sets bit 0x2 so the first pass attaches the listener.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a bit set during the pass is kept for the next
        // one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only bit 0x2 is tested. The 0x1 bit from setViewModel triggers a pass that writes
        // nothing, because the listener reads the view model itself.
        if ((dirtyFlags & 0x2L) != 0) {

            this.actionButton.setOnClickListener(mCallback33);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, including the 0x1 bit that drives no view work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with 0x2 and discards any pending 0x1, which drives no view
            // update anyway.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the viewModel id is accepted; any other id returns false.
        if (org.kp.app.messages.BR.viewModel == variableId) {
            setViewModel((org.kp.m.messages.messagecentermailbox.viewmodel.MessageCenterMailboxViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields; every change is ignored.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    public void setViewModel(@Nullable org.kp.m.messages.messagecentermailbox.viewmodel.MessageCenterMailboxViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x1 is raised and a rebind requested, but executeBindings tests only 0x2.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(org.kp.app.messages.BR.viewModel);
        super.requestRebind();
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        org.kp.m.messages.messagecentermailbox.viewmodel.MessageCenterMailboxViewModel viewModel = this.mViewModel;

        // The view model is looked up on each tap. With none set the tap is ignored, and sourceId
        // is never checked.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onMessageCustomerServiceButtonClick();
        }
    }
}
