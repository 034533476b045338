/*
 * Binds one selectable recipient row. An EpicReceiverMessageSelectionItemState supplies the
 * recipient text, text color, enabled flag, content description and a state icon, and a tap
 * anywhere on the row is forwarded with that item state to a ComposeEpicMessageViewModel. Setters
 * set dirty bits and request a rebind; executeBindings copies and clears them under a lock and
 * refreshes only the views tied to changed inputs. The view model is read only when the row is
 * clicked, so changing it alone updates no view.
 */
package org.kp.m.messages.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.kp.app.messages.BR;
import org.kp.m.messages.composeepicmessage.viewmodel.ComposeEpicMessageViewModel;
import org.kp.m.messages.composeepicmessage.viewmodel.itemstates.EpicReceiverMessageSelectionItemState;

public class EpicSenderItemBindingImpl extends ItemMessageEpicReceiverBinding implements org.kp.m.messages.generated.callback.OnClickCallback.ClickHandler {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.TextView recipientText;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback12;

    public EpicSenderItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has three slots: the root layout at 0, the image button at 1 and the
        // recipient text at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public EpicSenderItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only the button goes to the parent constructor; the root and recipient views are kept in
        // this subclass.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recipientText = (android.widget.TextView) bindings[2];
        this.recipientText.setTag(null);
        this.actionButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback12 = new org.kp.m.messages.generated.callback.OnClickCallback(this, 1);
        // Starts with a full refresh so the row is filled and the click listener attached before
        // first display.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites every bit with the full-refresh bit 0x4, which the 0x6 masks in
                // executeBindings also match.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids not handled here return false; a known id given the wrong type throws on the cast.
        if (BR.epicReceiverViewModel == variableId) {
            setEpicReceiverViewModel((ComposeEpicMessageViewModel) variable);
        }
        else if (BR.itemState == variableId) {
            setItemState((EpicReceiverMessageSelectionItemState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEpicReceiverViewModel(@Nullable ComposeEpicMessageViewModel EpicReceiverViewModel) {
        // Stored into the inherited viewModel field that the click handler reads; bit 0x1 is
        // tested by no mask in executeBindings.
        this.viewModel = EpicReceiverViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.epicReceiverViewModel);
        super.requestRebind();
    }
    public void setItemState(@Nullable EpicReceiverMessageSelectionItemState ItemState) {
        this.itemState = ItemState;
        synchronized(this) {
            // Bit 0x2 marks the item state and is matched by both 0x6 masks.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.itemState);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is tracked, consistent with the zero local-field count passed to the
        // parent.
        return false;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock so bits set by a concurrent setter survive for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int itemStateIsSelectedInt0 = 0;
        java.lang.String itemStateGetRecipient = null;
        org.kp.m.messages.composeepicmessage.viewmodel.itemstates.EpicReceiverMessageSelectionItemState itemState = this.itemState;
        int itemStateGetStateIcon = 0;
        int itemStateGetTextColor = 0;
        int textViewColorAndroidColorItemStateGetTextColor = 0;
        int itemStateGetContentDescription = 0;
        // itemState.isSelected()
        boolean itemStateIsSelected = false;

        // 0x6 tests the item-state or full-refresh bits: flags 0x1 alone give 0x1 & 0x6 = 0 and
        // skip all view work, while 0x2 or 0x4 re-read every value.
        if ((dirtyFlags & 0x6L) != 0) {

                // If itemState is null, the recipient stays null, the icon, description and color
                // ids stay 0, and selected stays false.
                if (itemState != null) {
                    // read itemState.isSelected()
                    itemStateIsSelected = itemState.isSelected();
                    // read itemState.getStateIcon()
                    itemStateGetStateIcon = itemState.getStateIcon();
                    // read itemState.getRecipient()
                    itemStateGetRecipient = itemState.getRecipient();
                    // read itemState.getContentDescription()
                    itemStateGetContentDescription = itemState.getContentDescription();
                    // read itemState.getTextColor()
                    itemStateGetTextColor = itemState.getTextColor();
                }

                // read getRoot().getContext().getColor(itemState.getTextColor())
                textViewColorAndroidColorItemStateGetTextColor = getRoot().getContext().getColor(itemStateGetTextColor);
            // read itemState.isSelected() ? 1 : 0
            itemStateIsSelectedInt0 = itemStateIsSelected
                    ? 1
                    : 0;
        }
        // The click listener object never changes, so it is attached only on a full refresh.
        if ((dirtyFlags & 0x4L) != 0) {

            this.rootLayout.setOnClickListener(mCallback12);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The selected flag is turned into 1 or 0 above and compared back here, so a selected
            // item leaves the text enabled and an unselected one disables it.
            this.recipientText.setEnabled(itemStateIsSelectedInt0 != 0);
            this.recipientText.setTextColor(textViewColorAndroidColorItemStateGetTextColor);
            org.kp.mobile.core.ViewBindingsKt.setTextOrEmpty(this.recipientText, itemStateGetRecipient);
            // Passes the description resource id, boxed into an Integer, together with the
            // recipient text; the other two arguments are null.
            org.kp.mobile.core.ViewBindingsKt.setFormattedContentDescriptionOrEmpty(this.recipientText, java.lang.Integer.valueOf(itemStateGetContentDescription), null, itemStateGetRecipient, null);
            // The button image comes from the item state's icon id and is refreshed together with
            // the text.
            org.kp.mobile.core.ViewBindingsKt.setImageResource(this.actionButton, itemStateGetStateIcon);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): epicReceiverViewModel
        flag 1 (0x2L): itemState
        flag 2 (0x4L): null
    flag mapping end*/
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        org.kp.m.messages.composeepicmessage.viewmodel.ComposeEpicMessageViewModel viewModel = this.viewModel;
        // itemState
        org.kp.m.messages.composeepicmessage.viewmodel.itemstates.EpicReceiverMessageSelectionItemState itemState = this.itemState;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Copying both fields to locals keeps the check and the call on the same objects even if a
        // setter runs meanwhile; without a model the tap is ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            // The item state is passed as read, so it is null if no item was ever set.
            viewModel.onItemClick(itemState);
        }
    }
}
