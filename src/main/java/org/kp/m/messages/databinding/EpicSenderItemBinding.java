/*
 * Holds the views of a sender row with a single send button, plus a view model and an item state
 * for subclasses. The static inflate methods create the binding by inflating
 * R.layout.item_message_epic_sender. The three-argument form supplies the default binding
 * component and delegates to the four-argument one.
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
import org.kp.m.messages.composeepicmessage.viewmodel.ComposeEpicSenderViewModel;
import org.kp.m.messages.composeepicmessage.viewmodel.itemstates.EpicSenderMessageSelectionItemState;

public abstract class EpicSenderItemBinding extends ViewDataBinding {
    @Nullable
    public final android.widget.ImageButton sendButton;
    public ComposeEpicSenderViewModel mViewModel;
    public EpicSenderMessageSelectionItemState mItemState;

    public EpicSenderItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageButton sendButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sendButton = sendButton;
    }

                    @NonNull
                    public static EpicSenderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
                    // DataBindingUtil.getDefaultComponent returns the app-wide default component,
                    // or null if none was set.
                    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
                    }
                    @Deprecated
                    @NonNull
                    public static EpicSenderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
                        // inflateInternal inflates the layout and returns its binding; the cast
                        // assumes that layout is bound by this class or a subclass and throws
                        // ClassCastException otherwise.
                        return (EpicSenderItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_message_epic_sender, root, attachToRoot, component);
                    }
                    }
