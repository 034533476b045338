/*
 * Binds one chat row for an incoming text-file attachment to its IncomingTextFileChatItemState and
 * to a ChatViewModel. Setting either one raises a dirty bit and requests a rebind. executeBindings
 * reads the item's loading flag, timestamp and file name, and shows either a progress bar with a
 * loading label or the file icon with the file name in the status text. The timestamp appears only
 * when the state allows it. A tap on the message background, wired on the initial pass, sends the
 * item's text content, file name and the root's context to the view model. The row observes no
 * LiveData, so only the two setters cause rebinds.
 */
package org.kp.m.memberserviceschat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.m.memberserviceschat.BR;
import org.kp.m.memberserviceschat.R;

public class ItemChatFileBindingImpl extends ItemChatIncomingTextFileAttachmentBinding implements org.kp.m.memberserviceschat.generated.callback.OnClickListenerWrapper.OnClickCallbackTarget {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ConstraintLayout mboundView0;
    /**
     * Click listener for the message background, source id 1.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    static {
        // With no includes and no views found only by id, all 6 slots come from the layout's tags.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemChatFileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ItemChatFileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 0 observed local fields, which is why onFieldChange handles no ids.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.fileIconImageView.setTag(null);
        this.progressBar.setTag(null);
        this.fileNameTextView.setTag(null);
        this.messageBackground.setTag(null);
        this.statusTextView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new org.kp.m.memberserviceschat.generated.callback.OnClickListenerWrapper(this, 1);
        // The first pass is a full rebind, so every view gets a value and the click listener is
        // wired.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the initial-binding flag; masks 0x5 and 0x4 both contain it, so the next
                // pass rewrites every view and wires the listener.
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
        // Accepts itemState and viewModel; other ids return false.
        if (BR.itemState == variableId) {
            setItemState((org.kp.m.memberserviceschat.chat.viewmodel.itemstate.IncomingTextFileChatItemState) variable);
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
    public void setItemState(@Nullable org.kp.m.memberserviceschat.chat.viewmodel.itemstate.IncomingTextFileChatItemState ItemState) {
        this.mItemState = ItemState;
        synchronized(this) {
            // 0x1 makes the next pass run the item-state block (mask 0x5).
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemState);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable org.kp.m.memberserviceschat.chat.viewmodel.ChatViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // No block in executeBindings tests 0x2; the click callback reads mViewModel when it
            // runs, so a new view model takes effect without waiting for a rebind.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty: with no observed fields, every call returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setter called during this pass
        // leaves its bit for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemStateFileName = null;
        boolean itemStateIsLoading = false;
        java.lang.String stringValueOfItemStateIsLoadingViewStatusTextViewResourcesGetStringProgressBarLoadingViewStatusTextViewResourcesGetStringProgressBarCompleted = null;
        boolean itemStateIsLoadingViewInvisibleViewGone = false;
        boolean itemStateIsTimeStampVisible = false;
        java.lang.String itemStateTimeStamp = null;
        org.kp.m.memberserviceschat.chat.viewmodel.itemstate.IncomingTextFileChatItemState itemState = mItemState;

        // 0x5 covers itemState and initial binding. With a null itemState the defaults stay: not
        // loading, and the timestamp is hidden and null.
        if ((dirtyFlags & 0x5L) != 0) {



                if (itemState != null) {
                    // read itemState.isTimeStampVisible
                    itemStateIsTimeStampVisible = itemState.isTimeStampVisible();
                    // read itemState.isLoading
                    itemStateIsLoading = itemState.isLoading();
                    // read itemState.timeStamp
                    itemStateTimeStamp = itemState.getTimeStamp();
                }
                // Sets the local bit 0x10 or 0x8 for the loading or not-loading branch; these bits
                // exist only in this pass and are never stored back into mDirtyFlags.
                if((dirtyFlags & 0x5L) != 0) {
                    if(itemStateIsLoading) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                // read !itemState.isLoading
                itemStateIsLoadingViewInvisibleViewGone = !itemStateIsLoading;
        }
        // the file name is only read while not loading
        if ((dirtyFlags & 0x8L) != 0) {

                if (itemState != null) {
                    // read itemState.fileName
                    itemStateFileName = itemState.getFileName();
                }
        }
        // Example: isLoading true gives the progress_bar_loading string; false gives the file
        // name, or null when itemState is null.
        if ((dirtyFlags & 0x5L) != 0) {

                // read itemState.isLoading ? @string/progress_bar_loading : itemState.fileName
                stringValueOfItemStateIsLoadingViewStatusTextViewResourcesGetStringProgressBarLoadingViewStatusTextViewResourcesGetStringProgressBarCompleted = itemStateIsLoading ? statusTextView.getResources().getString(R.string.progress_bar_loading) : itemStateFileName;
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // While loading, the icon is set invisible rather than gone and the progress bar is
            // shown; otherwise the icon shows and the bar is gone.
            org.kp.mobile.core.ViewBindingsKt.setVisibleOrInvisible(this.fileIconImageView, itemStateIsLoadingViewInvisibleViewGone);
            org.kp.mobile.core.ViewBindingsKt.setVisibleOrGone(this.progressBar, itemStateIsLoading);
            // The timestamp text is written, and its visibility follows isTimeStampVisible.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fileNameTextView, itemStateTimeStamp);
            org.kp.mobile.core.ViewBindingsKt.setVisibleOrGone(this.fileNameTextView, itemStateIsTimeStampVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusTextView, stringValueOfItemStateIsLoadingViewStatusTextViewResourcesGetStringProgressBarLoadingViewStatusTextViewResourcesGetStringProgressBarCompleted);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Wired only on a full invalidate; the listener stays in place through later rebinds.
            this.messageBackground.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        org.kp.m.memberserviceschat.chat.viewmodel.ChatViewModel viewModel = mViewModel;
        // itemState
        org.kp.m.memberserviceschat.chat.viewmodel.itemstate.IncomingTextFileChatItemState itemState = mItemState;
        // itemState != null
        boolean itemStateJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        itemStateJavaLangObjectNull = (itemState) != (null);
        // Both the view model and the item state must be set; otherwise a tap does nothing.
        if (viewModelJavaLangObjectNull && itemStateJavaLangObjectNull) {




            // Text content and file name are read when the tap happens, so the latest item state
            // set is used.
            viewModel.onTextFileClicked(itemState.getTextFileString(), itemState.getFileName(), getRoot().getContext());
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemState
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): initial binding
        flag 3 (0x8L): itemState.isLoading is false
        flag 4 (0x10L): itemState.isLoading is true
    flag mapping end*/
}
