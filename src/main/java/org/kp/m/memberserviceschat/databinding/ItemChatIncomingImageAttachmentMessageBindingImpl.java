/*
 * Binds an incoming image row to its IncomingChatImageItemState and routes image clicks to
 * ChatViewModel. A new item state or invalidateAll marks dirtyFlags and requests a rebind.
 * executeBindings then copies the state's loaded flag, time stamp and time stamp visibility onto
 * the views. The view model is read only at click time, so no pass is needed when it alone
 * changes.
 */
package org.kp.m.memberserviceschat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.imageview.ShapeableImageView;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.memberserviceschat.BR;
import org.kp.m.memberserviceschat.chat.viewmodel.ChatViewModel;
import org.kp.m.memberserviceschat.chat.viewmodel.itemstate.IncomingChatImageItemState;
import org.kp.m.memberserviceschat.generated.callback.OnClickListenerWrapper;

public class ItemChatIncomingImageAttachmentMessageBindingImpl extends ItemChatIncomingImageAttachmentMessageBinding implements OnClickListenerWrapper.OnClickCallbackTarget {
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * No views are found by id; all five slots in the bindings array come from binding tags in the
     * layout.
     */
    public static final SparseIntArray viewIdMap = null;
    public final View.OnClickListener clickListener;
    /**
     * Bit 1 is a new item state, bit 2 a new view model and bit 4 a full invalidate; views are
     * refreshed on mask 5, and the click listener is set on bit 4.
     */
    public long dirtyFlags;
    @NonNull
    public final ConstraintLayout rootLayout;

    public ItemChatIncomingImageAttachmentMessageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
    }

    public ItemChatIncomingImageAttachmentMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed fields, so changes inside the item state reach the views only
        // after setItemState or invalidateAll.
        super(bindingComponent, root, 0, (ShapeableImageView) bindings[1], (ProgressBar) bindings[4], (TextView) bindings[3], (TextView) bindings[2]);
        this.dirtyFlags = -1L;
        this.imageView.setTag(null);
        this.progressBar.setTag(null);
        this.timeStampText.setTag(null);
        this.imageCaptionText.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        setRootTag(root);
        // One wrapper serves as the image's listener; its id 1 reaches _internalCallbackOnClick as
        // sourceId, which is not checked there.
        this.clickListener = new OnClickListenerWrapper(this, 1);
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
            // Bit 4 alone covers both the item-state refresh (mask 5) and attaching the click
            // listener.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so there is never a field change to act on.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object object) {
        // Handles the two layout variables; any other id returns false.
        if (BR.itemState == variableId) {
            setItemState((IncomingChatImageItemState) object);
        }
        else if (BR.viewModel != variableId) {
            return false;
        }
        else {
            setViewModel((ChatViewModel) object);
        }
        return true;
    }

    @Override // org.kp.m.memberserviceschat.databinding.ItemChatIncomingImageAttachmentMessageBinding
    public void setItemState(@Nullable IncomingChatImageItemState itemState) {
        this.itemState = itemState;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.itemState);
        super.requestRebind();
    }

    @Override // org.kp.m.memberserviceschat.databinding.ItemChatIncomingImageAttachmentMessageBinding
    public void setViewModel(@Nullable ChatViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 2 falls outside mask 5, so this rebind leaves the views as they are, and the new
            // model is used at the next click.
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags2;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        IncomingChatImageItemState itemState = this.itemState;
        // Nonzero for a new item state or a full invalidate; for example, flags 2 from
        // setViewModel alone give j2 = 0.
        long j2 = 5 & dirtyFlags2;
        boolean itemStateIsImageLoaded;
        boolean itemStateIsTimeStampVisible;
        String itemStateTimeStamp;
        // A null item state leaves the loaded flag and time stamp visibility false and the text
        // null.
        if (j2 != 0 && itemState != null) {
            itemStateIsImageLoaded = itemState.isImageLoaded();
            itemStateIsTimeStampVisible = itemState.isTimeStampVisible();
            itemStateTimeStamp = itemState.getTimeStamp();
        } else {
            itemStateIsImageLoaded = false;
            itemStateTimeStamp = null;
            itemStateIsTimeStampVisible = false;
        }
        // The listener is attached once per full invalidate, not on each item change, since it
        // reads the current state when clicked.
        if ((dirtyFlags2 & 4) != 0) {
            this.imageView.setOnClickListener(this.clickListener);
        }
        if (j2 != 0) {
            // The progress bar and the caption both take their visibility from isImageLoaded.
            ViewBindingsKt.setVisibleOrGone(this.progressBar, itemStateIsImageLoaded);
            TextViewBindingAdapter.setText(this.timeStampText, itemStateTimeStamp);
            ViewBindingsKt.setVisibleOrGone(this.timeStampText, itemStateIsTimeStampVisible);
            ViewBindingsKt.setVisibleOrGone(this.imageCaptionText, itemStateIsImageLoaded);
        }
    }

    @Override // org.kp.m.memberserviceschat.generated.callback.OnClickListenerWrapper.OnClickCallbackTarget
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        IncomingChatImageItemState incomingChatImageItemState = this.itemState;
        ChatViewModel chatViewModel = this.viewModel;
        boolean viewModelNotNull = true;
        boolean viewModelNotNull2 = chatViewModel != null;
        // The click is dropped unless both the item state and the view model are set; when both
        // are set, the bitmap, file name and file id go to onEnlargeImageClicked along with false.
        if (incomingChatImageItemState == null) {
            viewModelNotNull = false;
        }
        if (viewModelNotNull2 && viewModelNotNull) {
            chatViewModel.onEnlargeImageClicked(incomingChatImageItemState.getImageBitmap(), false, incomingChatImageItemState.getFileName(), incomingChatImageItemState.getFileId());
        }
    }
}
