/*
 * Binds one incoming chat message row to an IncomingItemState. The first constructor maps the row
 * into six slots, and the second casts them into the base class fields and queues a full bind.
 * setItemState raises bit 0x1 and invalidateAll sets bit 0x2. executeBindings does its work when
 * either bit is set, reading every state property once and then applying text, visibility, top
 * padding and background together. The binding observes no fields, so it redraws only when the
 * state object is replaced or the whole binding is invalidated.
 */
package org.kp.m.memberserviceschat.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.memberserviceschat.BR;
import org.kp.m.memberserviceschat.R;
import org.kp.m.memberserviceschat.chat.viewmodel.itemstate.IncomingItemState;

public class ItemChatIncomingMessageBindingImpl extends ItemChatIncomingMessageBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The row includes no nested layouts, so there are no child bindings to manage.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the barrier is found by id (slot 5); slots 0 to 4 carry binding expressions and are
        // located through their layout tags.
        sViewsWithIds.put(R.id.barrier, 5);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    public ItemChatIncomingMessageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ItemChatIncomingMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (Barrier) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (View) bindings[1]
            );
        // Clears the binding tags applied at inflation so they do not linger as view tags.
        this.timeStampTextView.setTag(null);
        this.messageTextView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.agentNameTextView.setTag(null);
        this.intentBackground.setTag(null);
        setRootTag(root);
        // Queues the initial bind, so even a row with no state set shows the null-state defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone passes the 0x3 checks in executeBindings, so invalidation redoes
                // every view.
                mDirtyFlags = 0x2L;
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
        // Only BR.itemState is accepted; other ids return false so the caller knows the variable
        // was not set.
        if (BR.itemState == variableId) {
            setItemState((IncomingItemState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemState(@Nullable IncomingItemState ItemState) {
        this.mItemState = ItemState;
        // Bit 0x1 alone is enough to refresh every view, because all of them depend on the item
        // state.
        synchronized(this) {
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
        // Taking and clearing the flags under the lock lets a state change made during binding
        // schedule another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean itemStateLastMessage = false;
        String itemStateMessageText = null;
        IncomingItemState itemState = mItemState;
        boolean itemStateIsAgentNameVisible = false;
        boolean itemStateIsTimeStampVisible = false;
        String itemStateSenderName = null;
        String itemStateTimeStamp = null;
        Drawable intentBackgroundDrawable = null;
        float messageTextViewPaddingTop = 0.0F;
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null state every local keeps its default: texts null, both visibility
                // flags false, and lastMessage false, so the row gets the option-selected
                // background and m_surrounding_spacing as its top padding.
                if (itemState != null) {
                    // read itemState.lastMessage
                    itemStateLastMessage = itemState.isLastMessage();
                    // read itemState.timeStampVisible
                    itemStateIsTimeStampVisible = itemState.isTimeStampVisible();
                    // read itemState.messageText
                    itemStateMessageText = itemState.getMessageText();
                    // read itemState.agentNameVisible
                    itemStateIsAgentNameVisible = itemState.isAgentNameVisible();
                    // read itemState.senderName
                    itemStateSenderName = itemState.getSenderName();
                    // read itemState.timeStamp
                    itemStateTimeStamp = itemState.getTimeStamp();
                }

                if((dirtyFlags & 0x3L) != 0) {
                    if(itemStateLastMessage) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(itemStateIsAgentNameVisible) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
            // lastMessage true selects the question background; false, including a null state,
            // selects the option-selected background.
            intentBackgroundDrawable = AppCompatResources.getDrawable(intentBackground.getContext(), itemStateLastMessage ? R.drawable.background_chat_intent_question : R.drawable.background_chat_intent_option_selected);
            // When the agent name is shown, the smaller-named xs spacing is used as top padding;
            // otherwise m spacing. For example, agentNameVisible true yields the
            // xs_surrounding_spacing dimension in pixels.
            messageTextViewPaddingTop = this.messageTextView.getResources().getDimension(itemStateIsAgentNameVisible ? org.kp.mobile.core.R.dimen.xs_surrounding_spacing : org.kp.mobile.core.R.dimen.m_surrounding_spacing);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // All views are written together from the locals, so a partly filled state still
            // updates every view consistently.
            TextViewBindingAdapter.setText(this.timeStampTextView, itemStateTimeStamp);
            ViewBindingsKt.setVisibleOrGone(this.timeStampTextView, itemStateIsTimeStampVisible);
            ViewBindingAdapter.setPaddingTop(this.messageTextView, messageTextViewPaddingTop);
            TextViewBindingAdapter.setText(this.messageTextView, itemStateMessageText);
            TextViewBindingAdapter.setText(this.agentNameTextView, itemStateSenderName);
            ViewBindingsKt.setVisibleOrGone(this.agentNameTextView, itemStateIsAgentNameVisible);
            ViewBindingAdapter.setBackground(this.intentBackground, intentBackgroundDrawable);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemState
        flag 1 (0x2L): null
        flag 2 (0x4L): itemState.agentNameVisible
        flag 3 (0x8L): itemState.agentNameVisible
        flag 4 (0x10L): itemState.lastMessage
        flag 5 (0x20L): itemState.lastMessage
    flag mapping end*/
}
