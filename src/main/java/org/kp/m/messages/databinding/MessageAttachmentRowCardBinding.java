/*
 * Abstract binding for the attachment row card layout item_messages_attachment_row_card. It
 * exposes six views: a remove button, the card layout, name and size texts, a progress bar and a
 * thumbnail image. It carries two variables, a CreateMessageViewModel and the row's
 * AttachmentDataItemState, and a subclass implements their abstract setters. inflate turns the
 * layout resource into this type through inflateInternal and a cast.
 */
package org.kp.m.messages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.app.messages.R;
import org.kp.m.messages.createmessage.viewmodel.CreateMessageViewModel;
import org.kp.m.messages.data.model.AttachmentDataItemState;

/**
 * Base class for Android data binding.
 */
public abstract class MessageAttachmentRowCardBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton removeButton;
    @NonNull
    public final ConstraintLayout cardLayout;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView sizeText;
    @NonNull
    public final ImageView thumbnailImage;
    // variables
    public CreateMessageViewModel viewModel;
    public AttachmentDataItemState viewState;

    public MessageAttachmentRowCardBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageButton removeButton
            , ConstraintLayout cardLayout
            , TextView nameText
            , ProgressBar progressBar
            , TextView sizeText
            , ImageView thumbnailImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.removeButton = removeButton;
        this.cardLayout = cardLayout;
        this.nameText = nameText;
        this.progressBar = progressBar;
        this.sizeText = sizeText;
        this.thumbnailImage = thumbnailImage;
    }

    @NonNull
    public static MessageAttachmentRowCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // This delegates with DataBindingUtil's default component, so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MessageAttachmentRowCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot
            , @Nullable Object component) {
        // The cast holds only if the binding created for this layout resource extends this type.
        // attachToRoot is passed through unchanged.
        return (MessageAttachmentRowCardBinding) inflateInternal(inflater, R.layout.item_messages_attachment_row_card, root, attachToRoot, component);
    }

    public abstract void setViewModel(@Nullable CreateMessageViewModel viewModel);

    public abstract void setViewState(@Nullable AttachmentDataItemState viewState);
}
