/*
 * Declares the binding contract for an incoming file attachment row: an icon, a loading indicator,
 * file name and time stamp text, and a clickable attachment view. It carries two variables. An
 * IncomingFileChatItemState supplies what is shown, and a ChatViewModel receives clicks. The
 * subclass implements both setters, and inflation uses the
 * item_chat_incoming_file_attachement_message layout.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.memberserviceschat.R;

public abstract class ChatFileAttachmentMessageBinding extends ViewDataBinding {
    @NonNull
    public final ImageView fileIcon;
    @NonNull
    public final ProgressBar loadingIndicator;
    @NonNull
    public final TextView timeStamp;
    @NonNull
    public final View attachmentView;
    @NonNull
    public final TextView fileName;
    /**
     * Holds the state last given to setItemState. The subclass reads it during binding and again
     * when the attachment is tapped.
     */
    public org.kp.m.memberserviceschat.chat.viewmodel.itemstate.IncomingFileChatItemState mItemState;
    /**
     * Holds the view model last given to setViewModel. It is read only when the attachment is
     * tapped, so while it is null, taps do nothing.
     */
    public org.kp.m.memberserviceschat.chat.viewmodel.ChatViewModel mViewModel;

    public ChatFileAttachmentMessageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView fileIcon
        , ProgressBar loadingIndicator
        , TextView timeStamp
        , View attachmentView
        , TextView fileName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fileIcon = fileIcon;
        this.loadingIndicator = loadingIndicator;
        this.timeStamp = timeStamp;
        this.attachmentView = attachmentView;
        this.fileName = fileName;
    }
    public abstract void setItemState(@Nullable org.kp.m.memberserviceschat.chat.viewmodel.itemstate.IncomingFileChatItemState ItemState);

    @Nullable
    public org.kp.m.memberserviceschat.chat.viewmodel.itemstate.IncomingFileChatItemState getItemState() {
        return mItemState;
    }
    public abstract void setViewModel(@Nullable org.kp.m.memberserviceschat.chat.viewmodel.ChatViewModel ViewModel);

    @Nullable
    public org.kp.m.memberserviceschat.chat.viewmodel.ChatViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ChatFileAttachmentMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ChatFileAttachmentMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Both variables start null, so callers set them after inflating.
        return ViewDataBinding.<ChatFileAttachmentMessageBinding>inflateInternal(inflater, R.layout.item_chat_incoming_file_attachement_message, root, attachToRoot, component);
    }
}
