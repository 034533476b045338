/*
 * Binds an outgoing text message row from its OutgoingItemState: the message text, the time stamp
 * and its visibility, and a bubble background that differs for the last message. setItemState
 * marks bit 0x1 and requests a rebind. executeBindings snapshots and clears the flags, reads the
 * state once, picks the background, and pushes all four values to the views together.
 */
package org.kp.m.memberserviceschat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import org.kp.m.memberserviceschat.BR;
import org.kp.m.memberserviceschat.R;

public class ItemChatOutgoingMessageBindingImpl extends ItemChatOutgoingMessageBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout containerLayout;

    public ItemChatOutgoingMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: container at 0, message text at 1, time stamp at 2. The next constructor
        // passes them to the parent with the time stamp first, then the message.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemChatOutgoingMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.timeStampText.setTag(null);
        this.containerLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.messageText.setTag(null);
        setRootTag(root);
        // Runs after the field initializers, so it replaces the all-ones start value with 0x2 and
        // schedules the first pass that fills every view.
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 has no variable behind it, but it lies in mask 0x3. An invalidated binding
                // therefore rewrites the text, visibility and background even when itemState is
                // unchanged.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.itemState == variableId) {
            setItemState((org.kp.m.memberserviceschat.chat.viewmodel.itemstate.OutgoingItemState) variable);
        }
        else {
            // Unknown ids return false, so the caller can see that the variable does not belong to
            // this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemState(@Nullable org.kp.m.memberserviceschat.chat.viewmodel.itemstate.OutgoingItemState ItemState) {
        this.itemState = ItemState;
        synchronized(this) {
            // Bit 0x1 also lies in mask 0x3, so any new state, null included, redoes the full
            // update.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemState);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock: a setter that races with this pass leaves its bit set
            // for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        org.kp.m.memberserviceschat.chat.viewmodel.itemstate.OutgoingItemState ItemState = itemState;
        java.lang.String itemStateTimeStamp = null;
        java.lang.String itemStateMessageText = null;
        boolean itemStateIsLastMessage = false;
        boolean itemStateTimeStampVisible = false;
        android.graphics.drawable.Drawable messageTextAndroidGraphicsDrawableDrawableCompatDrawableJavaLangObjectIntInt = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null state the defaults hold: both texts are null, the time stamp
                // visibility is false, and isLastMessage is false, which selects the ordinary
                // outgoing background.
                if (ItemState != null) {
                    // read ItemState.isLastMessage
                    itemStateIsLastMessage = ItemState.isLastMessage();
                    // read ItemState.timeStampVisible
                    itemStateTimeStampVisible = ItemState.isTimeStampVisible();
                    // read ItemState.messageText
                    itemStateMessageText = ItemState.getMessageText();
                    // read ItemState.timeStamp
                    itemStateTimeStamp = ItemState.getTimeStamp();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemStateIsLastMessage) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read AppCompatResources.getDrawable(messageText.getContext(), isLastMessage ? R.drawable.background_chat_last_outgoing_message : R.drawable.background_chat_outgoing_message)
                if(itemStateIsLastMessage) {
                    messageTextAndroidGraphicsDrawableDrawableCompatDrawableJavaLangObjectIntInt = AppCompatResources.getDrawable(this.messageText.getContext(), R.drawable.background_chat_last_outgoing_message
                        )
                        ;
                }
                else {
                    messageTextAndroidGraphicsDrawableDrawableCompatDrawableJavaLangObjectIntInt = AppCompatResources.getDrawable(this.messageText.getContext(), R.drawable.background_chat_outgoing_message
                        )
                        ;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All four setters run in the same branch, so the background and message text always
            // change together with the time stamp.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeStampText, itemStateTimeStamp);
            org.kp.mobile.core.ViewBindingsKt.setVisibleOrGone(this.timeStampText, itemStateTimeStampVisible);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.messageText, messageTextAndroidGraphicsDrawableDrawableCompatDrawableJavaLangObjectIntInt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, itemStateMessageText);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemState
        flag 1 (0x2L): null
    flag mapping end*/
}
