/*
 * Holds the views of an outgoing file attachment chat row, along with the two values its bindings
 * read: the row's OutgoingFileChatItemState and the shared ChatViewModel. inflate creates the row.
 * The subclass's setters store each value in its field and request a rebind. The getters return
 * whatever was last stored, which may be null.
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
import org.kp.m.memberserviceschat.chat.viewmodel.itemstate.OutgoingFileChatItemState;

public abstract class OutgoingFileAttachmentBinding
  extends ViewDataBinding {
  /**
   * The view that the subclass gives the bubble background and the tap listener.
   */
  public final View clickTarget;
  
  public final TextView fileNameText;
  
  /**
   * Supplies the loading flag, the timestamp and its visibility, and the file name and bytes used
   * by the subclass's bindings and tap handler.
   */
  public OutgoingFileChatItemState itemState;
  
  public final ImageView imageView;
  
  public final ProgressBar progressBar;
  
  public final TextView timeStampText;
  
  /**
   * Used only by the subclass's tap handler; no view is bound from it.
   */
  public ChatViewModel viewModel;
  
  /**
   * The first TextView argument becomes timeStampText and the second fileNameText, with the
   * tap-target View between them. Swapping the two TextViews still compiles.
   */
  public OutgoingFileAttachmentBinding(Object paramObject, View paramView, int paramInt, ImageView paramImageView, ProgressBar paramProgressBar, TextView paramTextView1, View paramView1, TextView paramTextView2) {
    super(paramObject, paramView, paramInt);
    this.imageView = paramImageView;
    this.progressBar = paramProgressBar;
    this.timeStampText = paramTextView1;
    this.clickTarget = paramView1;
    this.fileNameText = paramTextView2;
  }
  
  @NonNull
  public static OutgoingFileAttachmentBinding inflate(@NonNull LayoutInflater paramLayoutInflater, @Nullable ViewGroup paramViewGroup, boolean paramBoolean) {
    // Delegates to the four-argument form with the default binding component.
    return inflate(paramLayoutInflater, paramViewGroup, paramBoolean, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  @NonNull
  public static OutgoingFileAttachmentBinding inflate(@NonNull LayoutInflater paramLayoutInflater, @Nullable ViewGroup paramViewGroup, boolean paramBoolean, @Nullable Object paramObject) {
    // Inflates item_chat_outgoing_file_attachement and attaches it to the parent only when the
    // boolean is true.
    return (OutgoingFileAttachmentBinding)ViewDataBinding.<OutgoingFileAttachmentBinding>inflateInternal(paramLayoutInflater, R.layout.item_chat_outgoing_file_attachement, paramViewGroup, paramBoolean, paramObject);
  }
  
  public abstract void setItemState(@Nullable OutgoingFileChatItemState paramOutgoingFileChatItemState);

    @Nullable
    public OutgoingFileChatItemState getItemState() {
        return itemState;
    }
  
  public abstract void setViewModel(@Nullable ChatViewModel paramChatViewModel);

    @Nullable
    public ChatViewModel getViewModel() {
        return viewModel;
    }
}
