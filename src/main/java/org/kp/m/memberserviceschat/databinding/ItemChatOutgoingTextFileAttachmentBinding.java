/*
 * Base binding for an outgoing text-file attachment row. It exposes the file icon, loading
 * spinner, time stamp, clickable container and file name views, plus ChatViewModel and
 * OutgoingTextFileChatItemState variables. The inflate methods build it from
 * item_chat_outgoing_text_file_attachement, and the subclass implements both setters so that
 * changing either variable marks the row for rebinding.
 */
package org.kp.m.memberserviceschat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.kp.m.memberserviceschat.R;

public abstract class ItemChatOutgoingTextFileAttachmentBinding extends ViewDataBinding {
    @NonNull
    public final ImageView fileIcon;
    @NonNull
    public final ProgressBar loadingProgress;
    @NonNull
    public final TextView timeStampText;
    /**
     * Typed as a plain View because the binding only sets its background and click listener.
     */
    @NonNull
    public final View attachmentContainer;
    @NonNull
    public final TextView fileNameText;

    /**
     * Both variables are stored on the binding. The subclass reads viewModel only when the
     * container is clicked, and reads itemState both during binding and on click.
     */
    public org.kp.m.memberserviceschat.chat.viewmodel.ChatViewModel viewModel;
    public org.kp.m.memberserviceschat.chat.viewmodel.itemstate.OutgoingTextFileChatItemState itemState;

    public ItemChatOutgoingTextFileAttachmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView fileIcon
        , ProgressBar loadingProgress
        , TextView timeStampText
        , View attachmentContainer
        , TextView fileNameText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fileIcon = fileIcon;
        this.loadingProgress = loadingProgress;
        this.timeStampText = timeStampText;
        this.attachmentContainer = attachmentContainer;
        this.fileNameText = fileNameText;
    }

    public abstract void setViewModel(@Nullable org.kp.m.memberserviceschat.chat.viewmodel.ChatViewModel viewModel);

    @Nullable
    public org.kp.m.memberserviceschat.chat.viewmodel.ChatViewModel getViewModel() {
        return viewModel;
    }
    public abstract void setItemState(@Nullable org.kp.m.memberserviceschat.chat.viewmodel.itemstate.OutgoingTextFileChatItemState itemState);

    @Nullable
    public org.kp.m.memberserviceschat.chat.viewmodel.itemstate.OutgoingTextFileChatItemState getItemState() {
        return itemState;
    }
    @NonNull
    public static ItemChatOutgoingTextFileAttachmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the app-wide default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemChatOutgoingTextFileAttachmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast assumes this layout id maps to a subclass of this binding.
        return androidx.databinding.ViewDataBinding.<ItemChatOutgoingTextFileAttachmentBinding>inflateInternal(inflater, R.layout.item_chat_outgoing_text_file_attachement, root, attachToRoot, component);
    }
}
