/*
 * Binds an outgoing chat image row. itemState supplies the loaded flag, the time stamp text and
 * its visibility, and a click on the image hands the item's bitmap and file name to ChatViewModel.
 * Setters record a dirty bit and request a rebind; executeBindings snapshots and clears the bits,
 * then updates only the views whose inputs changed. The view model is read only when a click
 * arrives, not during binding.
 */
package org.kp.m.memberserviceschat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.kp.m.memberserviceschat.BR;
import org.kp.m.memberserviceschat.generated.callback.OnClickListenerWrapper;

public class ItemChatOutgoingImageBindingImpl extends OutgoingImageAttachmentBinding implements OnClickListenerWrapper.OnClickCallbackTarget {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every bound view is found through its layout binding tag rather than by id.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout containerLayout;
    @NonNull
    public final android.view.View.OnClickListener imageClickListener;

    public ItemChatOutgoingImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: container 0, image 1, time stamp 2, message text 3, progress bar 4. The next
        // constructor reorders these into the parent's parameter order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemChatOutgoingImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Clearing the binding tags after mapping leaves the views' tags free for other use.
        this.imageView.setTag(null);
        this.progressBar.setTag(null);
        this.timeStampText.setTag(null);
        this.messageText.setTag(null);
        this.containerLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.containerLayout.setTag(null);
        setRootTag(root);
        // listeners
        imageClickListener = new OnClickListenerWrapper(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the unconditional pass. It makes executeBindings attach the click
                // listener and, through mask 0x5, refresh every itemState-driven view.
                mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.itemState == variableId) {
            setItemState((org.kp.m.memberserviceschat.chat.viewmodel.itemstate.OutgoingChatImageItemState) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((org.kp.m.memberserviceschat.chat.viewmodel.ChatViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemState(@Nullable org.kp.m.memberserviceschat.chat.viewmodel.itemstate.OutgoingChatImageItemState ItemState) {
        this.itemState = ItemState;
        synchronized(this) {
            // Bit 0x1 makes the next pass reread itemState. Since 0x1 & 0x4 is 0, the click
            // listener is not reattached.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemState);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable org.kp.m.memberserviceschat.chat.viewmodel.ChatViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is outside both mask 0x5 and 0x4, so a new view model triggers a pass that
            // changes no view. The click callback reads it when the image is tapped.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock means a setter that runs during this
            // pass leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        org.kp.m.memberserviceschat.chat.viewmodel.itemstate.OutgoingChatImageItemState ItemState = itemState;
        java.lang.String itemStateTimeStamp = null;
        boolean itemStateTimeStampVisible = false;
        boolean itemStateImageLoaded = false;

        // Example: after setItemState alone, the flags are 0x1. Because 0x1 & 0x5 = 1, the item is
        // read, while 0x1 & 0x4 = 0 skips the listener. A null itemState keeps the defaults: a
        // null time stamp and false passed to each visibility setter.
        if ((dirtyFlags & 0x5L) != 0) {



                if (ItemState != null) {
                    // read ItemState.imageLoaded
                    itemStateImageLoaded = ItemState.isImageLoaded();
                    // read ItemState.timeStampVisible
                    itemStateTimeStampVisible = ItemState.isTimeStampVisible();
                    // read ItemState.timeStamp
                    itemStateTimeStamp = ItemState.getTimeStamp();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.imageView.setOnClickListener(imageClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            org.kp.mobile.core.ViewBindingsKt.setVisibleOrGone(this.progressBar, itemStateImageLoaded);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeStampText, itemStateTimeStamp);
            org.kp.mobile.core.ViewBindingsKt.setVisibleOrGone(this.timeStampText, itemStateTimeStampVisible);
            org.kp.mobile.core.ViewBindingsKt.setVisibleOrGone(this.messageText, itemStateImageLoaded);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // itemState
        org.kp.m.memberserviceschat.chat.viewmodel.itemstate.OutgoingChatImageItemState itemState = this.itemState;
        // viewModel
        org.kp.m.memberserviceschat.chat.viewmodel.ChatViewModel viewModel = this.viewModel;

        // A click is ignored while either variable is still null.
        if (viewModel != null && itemState != null) {
            android.graphics.Bitmap itemStateImageBitmap = itemState.getImageBitmap();
            java.lang.String itemStateFileName = itemState.getFileName();
            viewModel.onEnlargeImageClicked(itemStateImageBitmap, true, itemStateFileName, itemStateFileName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemState
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
