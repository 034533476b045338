/*
 * Renders an IncomingFileChatItemState into the attachment row and forwards taps to the
 * ChatViewModel. Setters record a dirty bit and request a rebind. executeBindings then reads
 * loading, time stamp, visibility and file name from the state and updates the views. A click
 * listener, built once in the constructor, reads both variables at the moment of the tap. While
 * the state is loading, the row shows a loading string in place of the file name, swaps the icon
 * for the progress bar, and skips reading the name.
 */
package org.kp.m.memberserviceschat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.kp.m.memberserviceschat.BR;
import org.kp.m.memberserviceschat.R;

public class ChatFileAttachmentMessageBindingImpl extends ChatFileAttachmentMessageBinding implements org.kp.m.memberserviceschat.generated.callback.OnClickListenerWrapper.OnClickCallbackTarget {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;

    public ChatFileAttachmentMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, matching the casts below: 0 is the root, 1 the attachment view, 2 the icon, 3
        // the file name, 4 the time stamp and 5 the progress bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ChatFileAttachmentMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.fileIcon.setTag(null);
        this.loadingIndicator.setTag(null);
        this.timeStamp.setTag(null);
        this.attachmentView.setTag(null);
        this.fileName.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new org.kp.m.memberserviceschat.generated.callback.OnClickListenerWrapper(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 falls inside the 0x5 mask and, on its own, also triggers attaching the
                // click listener, so one invalidate redoes every view.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.itemState == variableId) {
            setItemState((org.kp.m.memberserviceschat.chat.viewmodel.itemstate.IncomingFileChatItemState) variable);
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
    public void setItemState(@Nullable org.kp.m.memberserviceschat.chat.viewmodel.itemstate.IncomingFileChatItemState ItemState) {
        this.mItemState = ItemState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemState);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable org.kp.m.memberserviceschat.chat.viewmodel.ChatViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // No block in executeBindings tests bit 0x2, so the rebind requested here updates no
            // views. The new view model takes effect at the next tap.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean itemStateIsTimeStampVisible = false;
        java.lang.String itemStateTimeStamp = null;
        boolean itemStateLoadingFileNameProgressBarLoading = false;
        boolean itemStateLoading = false;
        org.kp.m.memberserviceschat.chat.viewmodel.itemstate.IncomingFileChatItemState itemState = mItemState;
        java.lang.String itemStateFileName = null;
        java.lang.String itemStateLoadingFileNameProgressBarLoadingFileNameFileNameJavaLangObjectNullJavaLangObjectNull = null;

        // Runs when the state changed (0x1) or after a full invalidate (0x4).
        if ((dirtyFlags & 0x5L) != 0) {



                if (itemState != null) {
                    // read itemState.timeStampVisible
                    itemStateIsTimeStampVisible = itemState.isTimeStampVisible();
                    // read itemState.loading
                    itemStateLoading = itemState.isLoading();
                    // read itemState.timeStamp
                    itemStateTimeStamp = itemState.getTimeStamp();
                }
            // Picks a branch bit for the file-name choice: 0x10 when loading, 0x8 otherwise. Only
            // 0x8 makes the next block call getFileName.
            if((dirtyFlags & 0x5L) != 0) {
                if(itemStateLoading) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read !itemState.loading
                itemStateLoadingFileNameProgressBarLoading = !itemStateLoading;
        }
        // Runs only when not loading, so getFileName is skipped while the loading text is shown. A
        // null state still sets 0x8, but the name stays null.
        if ((dirtyFlags & 0x8L) != 0) {

                if (itemState != null) {
                    // read itemState.fileName
                    itemStateFileName = itemState.getFileName();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

                // read itemState.loading ? fileName.getResources().getString(R.string.progress_bar_loading) : itemState.fileName
                itemStateLoadingFileNameProgressBarLoadingFileNameFileNameJavaLangObjectNullJavaLangObjectNull = (itemStateLoading) ? fileName.getResources().getString(R.string.progress_bar_loading) : itemStateFileName;
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The icon and the indicator take opposite flags: !loading goes to the icon through
            // setVisibleOrInvisible, and loading goes to the indicator through setVisibleOrGone.
            org.kp.mobile.core.ViewBindingsKt.setVisibleOrInvisible(this.fileIcon, itemStateLoadingFileNameProgressBarLoading);
            org.kp.mobile.core.ViewBindingsKt.setVisibleOrGone(this.loadingIndicator, itemStateLoading);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeStamp, itemStateTimeStamp);
            org.kp.mobile.core.ViewBindingsKt.setVisibleOrGone(this.timeStamp, itemStateIsTimeStampVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fileName, itemStateLoadingFileNameProgressBarLoadingFileNameFileNameJavaLangObjectNullJavaLangObjectNull);
        }
        // Runs only on invalidate, because the listener object never changes and reads the
        // variables itself when tapped.
        if ((dirtyFlags & 0x4L) != 0) {

            this.attachmentView.setOnClickListener(mCallback2);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // itemState
        org.kp.m.memberserviceschat.chat.viewmodel.itemstate.IncomingFileChatItemState itemState = mItemState;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        org.kp.m.memberserviceschat.chat.viewmodel.ChatViewModel viewModel = mViewModel;
        // itemState != null
        boolean itemStateJavaLangObjectNull = false;



        // Both variables must be non-null. If either is null, the tap is dropped without an error.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            itemStateJavaLangObjectNull = (itemState) != (null);
            if (itemStateJavaLangObjectNull) {


                // Passes the state's file bytes and name with the root view's context, all read at
                // tap time rather than at bind time.
                viewModel.onFileClicked(itemState.getFileByteArray(),itemState.getFileName(), getRoot().getContext());
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemState
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): itemState.loading ? fileName.getResources().getString(R.string.progress_bar_loading) : itemState.fileName
        flag 4 (0x10L): itemState.loading ? fileName.getResources().getString(R.string.progress_bar_loading) : itemState.fileName
    flag mapping end*/
}
