/*
 * Holds typed references to the views of an incoming text-file attachment row and inflates that
 * layout through ViewDataBinding.inflateInternal. It carries two variables: the row's
 * IncomingTextFileChatItemState and a shared ChatViewModel. A concrete subclass receives the
 * resolved views through the constructor and implements both abstract setters, deciding how each
 * marks the binding dirty. The getters return the stored fields, which are null until set.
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
import org.kp.m.memberserviceschat.chat.viewmodel.ChatViewModel;
import org.kp.m.memberserviceschat.chat.viewmodel.itemstate.IncomingTextFileChatItemState;

public abstract class ItemChatIncomingTextFileAttachmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView fileIconImageView;

  /**
   * Kept alongside statusTextView and fileIconImageView so the subclass can show progress for the
   * attachment.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView fileNameTextView;

  @NonNull
  public final View messageBackground;

  @NonNull
  public final TextView statusTextView;

  /**
   * Per-row state, replaced for each row the adapter binds.
   */
  public IncomingTextFileChatItemState mItemState;

  /**
   * The chat screen's view model, kept beside the per-row state so the row can reach screen-level
   * behaviour.
   */
  public ChatViewModel mViewModel;

  /**
   * Views are passed positionally by the subclass, so this parameter order must stay in step with
   * its casts.
   */
  public ItemChatIncomingTextFileAttachmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView fileIconImageView, ProgressBar progressBar,
      TextView fileNameTextView, View messageBackground, TextView statusTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fileIconImageView = fileIconImageView;
    this.progressBar = progressBar;
    this.fileNameTextView = fileNameTextView;
    this.messageBackground = messageBackground;
    this.statusTextView = statusTextView;
  }

  public abstract void setItemState(@Nullable IncomingTextFileChatItemState itemState);

    @Nullable
    public IncomingTextFileChatItemState getItemState() {
        return mItemState;
    }

  public abstract void setViewModel(@Nullable ChatViewModel viewModel);

    @Nullable
    public ChatViewModel getViewModel() {
        return mViewModel;
    }

  @NonNull
  public static ItemChatIncomingTextFileAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChatIncomingTextFileAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The resource passed here must be the attachment row layout, because inflateInternal builds
    // whichever binding class belongs to that layout.
    return ViewDataBinding.<ItemChatIncomingTextFileAttachmentBinding>inflateInternal(inflater, R.layout.item_chat_incoming_text_file_attachment, root, attachToRoot, component);
  }
}
