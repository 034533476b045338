/*
 * Binds the chat screen's views to the viewState LiveData of a ChatViewModel. Setting the model, a
 * viewState emission and invalidateAll each set a bit in dirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits, reads one ChatViewState and applies it: the
 * upload flag to the three attachment buttons' drawables and enabled state, the show-chat flag to
 * the root layout, the send flag to the text entry, and the labels as content descriptions.
 */
package org.kp.m.memberserviceschat.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.memberserviceschat.BR;
import org.kp.m.memberserviceschat.R;
import org.kp.m.memberserviceschat.chat.viewmodel.ChatViewModel;
import org.kp.m.memberserviceschat.chat.viewmodel.ChatViewState;

public class ActivityChatBindingImpl extends ActivityChatBinding {
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Views found by id instead of by binding tag, with their slots in the bindings array:
     * recycler view 5, divider 6, send button 7; slots 0 to 4 are tagged.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Bit 1 marks a viewState emission, bit 2 a new view model and bit 4 a full invalidate; any of
     * them (mask 7) makes executeBindings apply values.
     */
    public long dirtyFlags;
    @NonNull
    public final ConstraintLayout rootLayout;

    static {
        viewIdMap.put(R.id.messages_recycler_view, 5);
        viewIdMap.put(R.id.live_divider, 6);
        viewIdMap.put(R.id.send_message_button, 7);
    }

    public ActivityChatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, viewIdMap));
    }

    public ActivityChatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observed field, slot 0, for the viewState LiveData; the casts rely on
        // the layout's slot numbers, for example slot 1 is the text entry and slot 4 the
        // attachment button.
        super(bindingComponent, root, 1, (ImageView) bindings[4], (ImageView) bindings[2], (ImageView) bindings[3], (View) bindings[6], (AppCompatEditText) bindings[1], (RecyclerView) bindings[5], (ImageView) bindings[7]);
        this.dirtyFlags = -1L;
        this.attachmentImageview.setTag(null);
        this.cameraImageview.setTag(null);
        this.galleryImageview.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        this.messageEntryEditText.setTag(null);
        setRootTag(root);
        // dirtyFlags becomes 4, so the first pass applies every value.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the flags; bit 4 alone passes every mask-7 check.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onViewStateChanged((LiveData) object, fieldId);
    }

    public final boolean onViewStateChanged(LiveData liveData, int fieldId) {
        // LiveData changes arrive with BR._all; returning false for any other id means there is
        // nothing to rebind.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object object) {
        if (BR.viewModel != variableId) {
            return false;
        }
        setViewModel((ChatViewModel) object);
        return true;
    }

    @Override // org.kp.m.memberserviceschat.databinding.ActivityChatBinding
    public void setViewModel(@Nullable ChatViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // The next pass re-reads viewState from this model and moves the slot 0 registration
            // to it.
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags2;
        // Taking and clearing the flags under the lock means a change landing mid-pass sets fresh
        // bits and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ChatViewModel chatViewModel = this.viewModel;
        // Nonzero when the model was set, viewState emitted or the binding was invalidated; for
        // example, flags 2 give j3 = 2.
        long j3 = dirtyFlags2 & 7;
        boolean viewModelViewStateIsUploadEnabled = false;
        String viewModelCameraButtonAccessLabel = null;
        Drawable attachmentButtonDrawable = null;
        String viewModelGalleryButtonAccessLabel;
        boolean viewModelIsSendMessageEnable;
        boolean viewModelIsShowChat;
        String viewModelFileButtonAccessLabel;
        Drawable cameraButtonDrawable;
        Drawable galleryButtonDrawable;
        if (j3 != 0) {
            // A null model gives a null LiveData, which drops the slot 0 registration, and every
            // value below falls back to false or null.
            LiveData<ChatViewState> viewModelViewState = chatViewModel != null ? chatViewModel.getViewState() : null;
            // Emissions reach onFieldChange only once a lifecycle owner is set on the binding.
            updateLiveDataRegistration(0, viewModelViewState);
            ChatViewState viewState = viewModelViewState != null ? viewModelViewState.getValue() : null;
            if (viewState != null) {
                viewModelViewStateIsUploadEnabled = viewState.isUploadEnabled();
                viewModelCameraButtonAccessLabel = viewState.getCameraButtonAccessLabel();
                viewModelGalleryButtonAccessLabel = viewState.getGalleryButtonAccessLabel();
                viewModelIsSendMessageEnable = viewState.isSendMessageEnable();
                viewModelIsShowChat = viewState.isShowChat();
                viewModelFileButtonAccessLabel = viewState.getFileButtonAccessLabel();
            } else {
                viewModelIsSendMessageEnable = false;
                viewModelIsShowChat = false;
                viewModelFileButtonAccessLabel = null;
                viewModelGalleryButtonAccessLabel = null;
            }
            if (j3 != 0) {
                long dirtyFlags3;
                long j;
                if (viewModelViewStateIsUploadEnabled) {
                    dirtyFlags3 = dirtyFlags2 | 16 | 64;
                    j = 256;
                } else {
                    dirtyFlags3 = dirtyFlags2 | 8 | 32;
                    j = 128;
                }
                dirtyFlags2 = dirtyFlags3 | j;
            }
            // Each button picks its normal or disabled drawable from the upload flag; when
            // isUploadEnabled is false, this picks ic_camera_disabled.
            cameraButtonDrawable = AppCompatResources.getDrawable(this.cameraImageview.getContext(),
                    viewModelViewStateIsUploadEnabled ? R.drawable.ic_camera : R.drawable.ic_camera_disabled);
            attachmentButtonDrawable = AppCompatResources.getDrawable(this.attachmentImageview.getContext(),
                    viewModelViewStateIsUploadEnabled ? R.drawable.ic_attachment : R.drawable.ic_attachment_disabled);
            galleryButtonDrawable = viewModelViewStateIsUploadEnabled
                    ? AppCompatResources.getDrawable(this.galleryImageview.getContext(), R.drawable.ic_gallery)
                    : AppCompatResources.getDrawable(this.galleryImageview.getContext(), R.drawable.ic_gallery_disabled);
        } else {
            // Reached only when no bit in mask 7 is set; the apply block below is then skipped
            // too, so these defaults never reach the views.
            viewModelIsSendMessageEnable = false;
            viewModelIsShowChat = false;
            viewModelFileButtonAccessLabel = null;
            galleryButtonDrawable = null;
            viewModelCameraButtonAccessLabel = null;
            cameraButtonDrawable = null;
            viewModelGalleryButtonAccessLabel = null;
        }
        if ((dirtyFlags2 & 7) != 0) {
            // Drawable and enabled state share the upload flag, so a disabled drawable always
            // comes with a disabled button.
            ViewBindingAdapter.setBackground(this.attachmentImageview, attachmentButtonDrawable);
            this.attachmentImageview.setEnabled(viewModelViewStateIsUploadEnabled);
            ViewBindingAdapter.setBackground(this.cameraImageview, cameraButtonDrawable);
            this.cameraImageview.setEnabled(viewModelViewStateIsUploadEnabled);
            ViewBindingAdapter.setBackground(this.galleryImageview, galleryButtonDrawable);
            this.galleryImageview.setEnabled(viewModelViewStateIsUploadEnabled);
            ViewBindingsKt.setVisibleOrGone(this.rootLayout, viewModelIsShowChat);
            // Only the text entry follows isSendMessageEnable; the send button has no binding
            // here.
            this.messageEntryEditText.setEnabled(viewModelIsSendMessageEnable);
            // setContentDescription needs API level 4, hence the guard.
            if (getBuildSdkInt() >= 4) {
                this.attachmentImageview.setContentDescription(viewModelFileButtonAccessLabel);
                this.cameraImageview.setContentDescription(viewModelCameraButtonAccessLabel);
                this.galleryImageview.setContentDescription(viewModelGalleryButtonAccessLabel);
            }
        }
    }
}
