/*
 * Typed handle for an incoming image attachment row. It holds the row's image, progress bar, time
 * stamp and caption views, plus two bound values: the row's IncomingChatImageItemState and the
 * ChatViewModel that receives clicks on the image.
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
import org.kp.m.memberserviceschat.chat.viewmodel.itemstate.IncomingChatImageItemState;

public abstract class ItemChatIncomingImageAttachmentMessageBinding extends ViewDataBinding {
    @NonNull
    public final TextView imageCaptionText;
    @NonNull
    public final ShapeableImageView imageView;
    /**
     * Null until setItemState runs; while it is null, the binding shows no time stamp and ignores
     * image clicks.
     */
    public IncomingChatImageItemState itemState;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView timeStampText;
    /**
     * Read only when the image is clicked, so changing it needs no rebind of the row's views.
     */
    public ChatViewModel viewModel;

    /**
     * Constructor order differs from field order: the image, then the progress bar, then the time
     * stamp text and last the caption text, so swapping the two TextView arguments would swap
     * their contents.
     */
    public ItemChatIncomingImageAttachmentMessageBinding(Object obj, View view, int i, ShapeableImageView shapeableImageView, ProgressBar progressBar2, TextView textView, TextView textView2) {
        super(obj, view, i);
        this.imageView = shapeableImageView;
        this.progressBar = progressBar2;
        this.timeStampText = textView;
        this.imageCaptionText = textView2;
    }

    @NonNull
    public static ItemChatIncomingImageAttachmentMessageBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemChatIncomingImageAttachmentMessageBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // The boolean is passed through as attachToParent, so true adds the row to viewGroup at
        // once.
        return (ItemChatIncomingImageAttachmentMessageBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_chat_incoming_image_attachment_message, viewGroup, z, obj);
    }

    public abstract void setItemState(@Nullable IncomingChatImageItemState incomingChatImageItemState);

    @Nullable
    public IncomingChatImageItemState getItemState() {
        return itemState;
    }

    public abstract void setViewModel(@Nullable ChatViewModel chatViewModel);

    @Nullable
    public ChatViewModel getViewModel() {
        return viewModel;
    }
}
