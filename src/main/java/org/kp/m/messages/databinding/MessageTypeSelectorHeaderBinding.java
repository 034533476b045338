/*
 * Declares the header row of the message type selector, a single TextView, with item state and
 * view model slots. It also provides the static factories that inflate its layout. The
 * three-argument inflate supplies the default binding component from DataBindingUtil and delegates
 * to the four-argument form. That form hands R.layout.item_message_type_selector_header to
 * ViewDataBinding.inflateInternal.
 */
package org.kp.m.messages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.app.messages.R;
import org.kp.m.messages.messagetypeselector.viewmodel.MessageTypeViewModel;
import org.kp.m.messages.messagetypeselector.viewmodel.itemstate.MessageTypeHeaderItemState;

public abstract class MessageTypeSelectorHeaderBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.TextView headerTextView;
    public MessageTypeHeaderItemState itemState;
    public MessageTypeViewModel viewModel;

    public MessageTypeSelectorHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView headerTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerTextView = headerTextView;
    }

    @NonNull
    public static MessageTypeSelectorHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MessageTypeSelectorHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the new view joins root; the result is typed through the
        // explicit type argument.
        return ViewDataBinding.<MessageTypeSelectorHeaderBinding>inflateInternal(inflater, R.layout.item_message_type_selector_header, root, attachToRoot, component);
    }
}
