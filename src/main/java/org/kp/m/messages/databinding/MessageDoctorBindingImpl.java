/*
 * Binds a footer layout with a title, a subtitle and an action button, and sends button clicks to
 * the mailbox view model's onMessageYourDoctorButtonClick. setViewModel stores the view model
 * reference, which is read only when a click arrives. Binding therefore consists of attaching the
 * one click listener on a full bind. No LiveData or observable is watched.
 */
package org.kp.m.messages.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import org.kp.app.messages.BR;
import org.kp.app.messages.R;

public class MessageDoctorBindingImpl extends MessageCenterFooterBinding  implements org.kp.m.messages.generated.callback.OnClickCallback.ClickHandler {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;
    public static final android.util.SparseIntArray VIEW_ID_MAP;
    public final View.OnClickListener clickListener;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public long dirtyFlags = -1L;

    static {
        INCLUDED_LAYOUTS = null;
        VIEW_ID_MAP = new android.util.SparseIntArray();
        // The title and subtitle are found by id at indexes 2 and 3; the four slots are root,
        // button, title and subtitle.
        VIEW_ID_MAP.put(R.id.title_message_doctor_textview, 2);
        VIEW_ID_MAP.put(R.id.sub_title_message_doctor_textview, 3);
    }

    public MessageDoctorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDED_LAYOUTS, VIEW_ID_MAP));
    }

    public MessageDoctorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base class order: button (index 1), then subtitle (index 3), then
        // title (index 2), with 0 observed fields.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatButton) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.actionButton.setTag(null);
        setRootTag(root);
        // Source id 1 identifies this listener; the click handler does not check it because no
        // other callback exists.
        this.clickListener = new org.kp.m.messages.generated.callback.OnClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the invalidate-all bit 0x2 leads to any work in executeBindings.
            dirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((org.kp.m.messages.messagecentermailbox.viewmodel.MessageCenterMailboxViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable org.kp.m.messages.messagecentermailbox.viewmodel.MessageCenterMailboxViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 0x1 is recorded, but executeBindings does not act on it; the click handler reads
            // the new view model directly.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Runs on construction and after any later invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {

            this.actionButton.setOnClickListener(this.clickListener);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        org.kp.m.messages.messagecentermailbox.viewmodel.MessageCenterMailboxViewModel viewModel = this.mViewModel;


        // Clicks made while no view model is set are dropped.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onMessageYourDoctorButtonClick();
        }
    }

    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
