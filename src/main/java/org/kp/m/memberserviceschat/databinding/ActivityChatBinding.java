/*
 * Typed handle for the chat screen layout. It holds the layout's seven views and the ChatViewModel
 * bound to them, while ActivityChatBindingImpl supplies the binding logic. Callers obtain one
 * through inflate, then call setViewModel so the views can follow the model.
 */
package org.kp.m.memberserviceschat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.kp.m.memberserviceschat.R;
import org.kp.m.memberserviceschat.chat.viewmodel.ChatViewModel;

public abstract class ActivityChatBinding extends ViewDataBinding {
    @NonNull
    public final ImageView attachmentImageview;
    @NonNull
    public final ImageView cameraImageview;
    @NonNull
    public final ImageView galleryImageview;
    @NonNull
    public final View liveDivider;
    @NonNull
    public final AppCompatEditText messageEntryEditText;
    @NonNull
    public final RecyclerView messagesRecyclerView;
    @NonNull
    public final ImageView sendMessageButton;
    /**
     * Set through setViewModel and null until then, which is also what getViewModel returns.
     */
    public ChatViewModel viewModel;

    /**
     * Views arrive by position: the first three ImageViews are attachment, camera and gallery, and
     * the fourth is the send button, so ActivityChatBindingImpl must pass them in this order or
     * the buttons will be swapped.
     */
    public ActivityChatBinding(Object obj, View view, int i, ImageView imageView, ImageView imageView2, ImageView imageView3, View view2, AppCompatEditText appCompatEditText, RecyclerView recyclerView, ImageView imageView4) {
        super(obj, view, i);
        this.attachmentImageview = imageView;
        this.cameraImageview = imageView2;
        this.galleryImageview = imageView3;
        this.liveDivider = view2;
        this.messageEntryEditText = appCompatEditText;
        this.messagesRecyclerView = recyclerView;
        this.sendMessageButton = imageView4;
    }

    @NonNull
    public static ActivityChatBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityChatBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (ActivityChatBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_chat, viewGroup, z, obj);
    }

    public abstract void setViewModel(@Nullable ChatViewModel chatViewModel);

    @Nullable
    public ChatViewModel getViewModel() {
        return viewModel;
    }
}
