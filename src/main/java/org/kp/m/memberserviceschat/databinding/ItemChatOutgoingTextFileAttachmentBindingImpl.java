/*
 * Binds an outgoing text-file attachment row. While itemState reports loading, the spinner is
 * driven visible, the icon hidden, and the name slot shows the loading string; otherwise the name
 * slot shows the file name. The bubble background follows time stamp visibility. Setters record
 * dirty bits and request a rebind; executeBindings snapshots the bits, reads itemState once and
 * updates only the affected views, and a click on the container sends the item's text and file
 * name to ChatViewModel.
 */
package org.kp.m.memberserviceschat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import org.kp.m.memberserviceschat.BR;
import org.kp.m.memberserviceschat.R;
import org.kp.m.memberserviceschat.generated.callback.OnClickListenerWrapper;

public class ItemChatOutgoingTextFileAttachmentBindingImpl extends ItemChatOutgoingTextFileAttachmentBinding implements OnClickListenerWrapper.OnClickCallbackTarget {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout containerLayout;
    @NonNull
    public final android.view.View.OnClickListener attachmentClickListener;

    public ItemChatOutgoingTextFileAttachmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: container 0, attachment container 1, file icon 2, file name 3, time stamp 4,
        // progress bar 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ItemChatOutgoingTextFileAttachmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.fileIcon.setTag(null);
        this.loadingProgress.setTag(null);
        this.timeStampText.setTag(null);
        this.attachmentContainer.setTag(null);
        this.fileNameText.setTag(null);
        this.containerLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.containerLayout.setTag(null);
        setRootTag(root);
        // listeners
        attachmentClickListener = new OnClickListenerWrapper(this, 1);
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
                // 0x4 is the unconditional bit. It lies in mask 0x5 for the state-driven views and
                // in the 0x4 check that attaches the click listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.itemState == variableId) {
            setItemState((org.kp.m.memberserviceschat.chat.viewmodel.itemstate.OutgoingTextFileChatItemState) variable);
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
    public void setItemState(@Nullable org.kp.m.memberserviceschat.chat.viewmodel.itemstate.OutgoingTextFileChatItemState ItemState) {
        this.itemState = ItemState;
        synchronized(this) {
            // 0x1 is in mask 0x5, so a new state refreshes the row. Because 0x4 is not set, the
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
            // 0x2 falls outside both 0x5 and 0x4, so a new view model changes no view. It is read
            // only inside the click callback.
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
            // Copying and zeroing under the lock keeps a concurrent setter's bit for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        org.kp.m.memberserviceschat.chat.viewmodel.itemstate.OutgoingTextFileChatItemState ItemState = itemState;
        boolean itemStateIsLoading = false;
        java.lang.String itemStateTimeStamp = null;
        boolean itemStateIsTimeStampVisible = false;
        android.graphics.drawable.Drawable attachmentContainerAndroidGraphicsDrawableDrawableCompatDrawableJavaLangObjectIntInt = null;
        java.lang.String fileNameTextStringJavaLangStringJavaLangObject = null;

        if ((dirtyFlags & 0x5L) != 0) {



                // A null state leaves the defaults: not loading, a null time stamp, and time stamp
                // visibility false.
                if (ItemState != null) {
                    // read ItemState.timeStampVisible
                    itemStateIsTimeStampVisible = ItemState.isTimeStampVisible();
                    // read ItemState.isLoading()
                    itemStateIsLoading = ItemState.isLoading();
                    // read ItemState.timeStamp
                    itemStateTimeStamp = ItemState.getTimeStamp();
                }
            if((dirtyFlags & 0x5L) != 0) {
                // The bits 0x8 to 0x40 live only in this local copy and record which branch each
                // condition took; 0x8 means not loading.
                if(itemStateIsTimeStampVisible) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(itemStateIsLoading) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read AppCompatResources.getDrawable(attachmentContainer.getContext(), isTimeStampVisible ? R.drawable.background_chat_last_outgoing_message : R.drawable.background_chat_outgoing_message)
                if(itemStateIsTimeStampVisible) {
                    attachmentContainerAndroidGraphicsDrawableDrawableCompatDrawableJavaLangObjectIntInt = AppCompatResources.getDrawable(this.attachmentContainer.getContext(), R.drawable.background_chat_last_outgoing_message
                        )
                        ;
                }
                else {
                    attachmentContainerAndroidGraphicsDrawableDrawableCompatDrawableJavaLangObjectIntInt = AppCompatResources.getDrawable(this.attachmentContainer.getContext(), R.drawable.background_chat_outgoing_message
                        )
                        ;
                }
        }
        // The file name is read only when not loading, because the loading text replaces it. A
        // null state leaves it null.
        if ((dirtyFlags & 0x8L) != 0) {

                if (ItemState != null) {
                    // read ItemState.fileName
                    fileNameTextStringJavaLangStringJavaLangObject = ItemState.getFileName();
                }
        }
        java.lang.String fileNameTextStringExtensionsKtGetStringCoreStringsProgressBarLoadingViewDataBindingUtilItemState = null;

        if ((dirtyFlags & 0x5L) != 0) {

            // Example: isLoading true shows the progress_bar_loading string, while false with
            // fileName notes.txt shows notes.txt.
            fileNameTextStringExtensionsKtGetStringCoreStringsProgressBarLoadingViewDataBindingUtilItemState = itemStateIsLoading ? this.fileNameText.getResources().getString(R.string.progress_bar_loading): fileNameTextStringJavaLangStringJavaLangObject;
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The icon gets the negated loading flag and the spinner the flag itself, so the two
            // swap as loading changes.
            org.kp.mobile.core.ViewBindingsKt.setVisibleOrInvisible(this.fileIcon, !itemStateIsLoading);
            org.kp.mobile.core.ViewBindingsKt.setVisibleOrGone(this.loadingProgress, itemStateIsLoading);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeStampText, itemStateTimeStamp);
            org.kp.mobile.core.ViewBindingsKt.setVisibleOrGone(this.timeStampText, itemStateIsTimeStampVisible);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.attachmentContainer, attachmentContainerAndroidGraphicsDrawableDrawableCompatDrawableJavaLangObjectIntInt);
            // Trace for a null state: 0x8 is set, yet no name is read, so the name view receives
            // null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fileNameText, fileNameTextStringExtensionsKtGetStringCoreStringsProgressBarLoadingViewDataBindingUtilItemState);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached once per invalidation; state changes alone leave the existing listener in
            // place.
            this.attachmentContainer.setOnClickListener(attachmentClickListener);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // itemState
        org.kp.m.memberserviceschat.chat.viewmodel.itemstate.OutgoingTextFileChatItemState itemState = this.itemState;
        // viewModel
        org.kp.m.memberserviceschat.chat.viewmodel.ChatViewModel viewModel = this.viewModel;

        // Ignored while either variable is null. Otherwise the root view's context is passed along
        // with the text and file name.
        if (viewModel != null && itemState != null) {
            viewModel.onTextFileClicked(itemState.getTextFileString(), itemState.getFileName(), getRoot().getContext());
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
