/*
 * Abstract binding for the receiver selection list item layout. It exposes the item's action
 * button and holds the item state and the view model the layout binds. The static inflate methods
 * build it from that layout through the data binding library, and the shorter one uses the default
 * binding component.
 */
package org.kp.m.messages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.app.messages.R;
import org.kp.m.messages.composeepicmessage.viewmodel.ComposeEpicMessageViewModel;
import org.kp.m.messages.composeepicmessage.viewmodel.itemstates.EpicReceiverMessageSelectionItemState;

public abstract class ItemMessageEpicReceiverBinding extends ViewDataBinding {

    public final ImageButton actionButton;

    /**
     * Bound values for one item: its selection state and the shared view model.
     */
    public EpicReceiverMessageSelectionItemState itemState;
    public ComposeEpicMessageViewModel viewModel;

    public ItemMessageEpicReceiverBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          ImageButton actionButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
    }

    /**
     * Uses DataBindingUtil's default component, which is null unless the app has set one.
     */
    @NonNull
    public static ItemMessageEpicReceiverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * inflateInternal inflates R.layout.item_message_epic_receiver and returns its binding; root
     * and attachToRoot are passed through unchanged.
     */
    @Deprecated
    @NonNull
    public static ItemMessageEpicReceiverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return inflateInternal(inflater, R.layout.item_message_epic_receiver, root, attachToRoot, component);
    }
}
