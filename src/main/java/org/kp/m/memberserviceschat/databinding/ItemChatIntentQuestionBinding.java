/*
 * Abstract binding for a connect-screen list row with a question text and a description text,
 * inflated from item_chat_intent_question. A subclass supplies setItemState to push a
 * ConnectItemState into these views.
 */
package org.kp.m.memberserviceschat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.memberserviceschat.R;
import org.kp.m.memberserviceschat.connect.viewmodel.itemstate.ConnectItemState;

public abstract class ItemChatIntentQuestionBinding extends ViewDataBinding {
    public final TextView questionTextView;
    public final TextView descriptionTextView;

    @NonNull
    public static ItemChatIntentQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemChatIntentQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast needs the layout to be bound to a subclass of this type.
        return (ItemChatIntentQuestionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_chat_intent_question, root, attachToRoot, component);
    }

    public ItemChatIntentQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView questionTextView
            , TextView descriptionTextView
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.questionTextView = questionTextView;
        this.descriptionTextView = descriptionTextView;
    }

    /**
     * This class keeps no item-state field, so storing the state is left to the subclass.
     */
    public abstract void setItemState(@Nullable ConnectItemState ItemState);
}
