/*
 * Holds the views of an outgoing image attachment chat row: the shaped image, a progress bar, a
 * timestamp and a message text. It also holds the row's OutgoingChatImageItemState and the shared
 * ChatViewModel. inflate builds the row from its layout. The abstract setters are where a subclass
 * records each value, and the getters return the fields as they stand, which are null until
 * written.
 */
package org.kp.m.memberserviceschat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import org.kp.m.memberserviceschat.R;
import org.kp.m.memberserviceschat.chat.viewmodel.ChatViewModel;
import org.kp.m.memberserviceschat.chat.viewmodel.itemstate.OutgoingChatImageItemState;

public abstract class OutgoingImageAttachmentBinding
  extends ViewDataBinding {
  public OutgoingChatImageItemState itemState;
  
  public final ShapeableImageView imageView;
  
  public final TextView messageText;
  
  public final ProgressBar progressBar;
  
  public final TextView timeStampText;
  
  public ChatViewModel viewModel;
  
  /**
   * The first TextView becomes timeStampText and the second messageText. Both share a type, so
   * swapped arguments still compile.
   */
  public OutgoingImageAttachmentBinding(Object paramObject, View paramView, int paramInt, ShapeableImageView paramShapeableImageView, ProgressBar paramProgressBar, TextView paramTextView1, TextView paramTextView2) {
    super(paramObject, paramView, paramInt);
    this.imageView = paramShapeableImageView;
    this.progressBar = paramProgressBar;
    this.timeStampText = paramTextView1;
    this.messageText = paramTextView2;
  }
  
  @NonNull
  public static OutgoingImageAttachmentBinding inflate(@NonNull LayoutInflater paramLayoutInflater, @Nullable ViewGroup paramViewGroup, boolean paramBoolean) {
    // Delegates to the four-argument form with the default binding component.
    return inflate(paramLayoutInflater, paramViewGroup, paramBoolean, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  @NonNull
  public static OutgoingImageAttachmentBinding inflate(@NonNull LayoutInflater paramLayoutInflater, @Nullable ViewGroup paramViewGroup, boolean paramBoolean, @Nullable Object paramObject) {
    // Inflates item_chat_outgoing_image_attachment_message and attaches it to the parent only when
    // the boolean is true.
    return (OutgoingImageAttachmentBinding)ViewDataBinding.<OutgoingImageAttachmentBinding>inflateInternal(paramLayoutInflater, R.layout.item_chat_outgoing_image_attachment_message, paramViewGroup, paramBoolean, paramObject);
  }
  
  /**
   * Implemented by a subclass; this class only holds the field that the getter below returns.
   */
  public abstract void setItemState(@Nullable OutgoingChatImageItemState paramOutgoingChatImageItemState);

    @Nullable
    public OutgoingChatImageItemState getItemState() {
        return itemState;
    }
  
  /**
   * Implemented by a subclass; getViewModel returns the field as last written, or null.
   */
  public abstract void setViewModel(@Nullable ChatViewModel paramChatViewModel);

    @Nullable
    public ChatViewModel getViewModel() {
        return viewModel;
    }
}
