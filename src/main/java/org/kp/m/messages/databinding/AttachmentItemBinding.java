/*
 * Binds one attachment row: a thumbnail, a name and a size taken from an AttachmentDataItemState,
 * plus two click targets that report to a CreateMessageViewModel. Each setter stores its variable,
 * sets a dirty bit and asks for a rebind. executeBindings then takes and clears the bits under the
 * lock, reads the state once and pushes the text and image into the views. Bit 0 marks viewState,
 * bit 1 marks viewModel and bit 2 marks a full invalidation. The two OnClickCallback listeners
 * share this object as their handler and are told apart by id in _internalCallbackOnClick: 1 for
 * the card, 2 for the remove button.
 */
package org.kp.m.messages.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.app.messages.BR;
import org.kp.app.messages.MessageBindingAdapters;
import org.kp.app.messages.R;
import org.kp.m.messages.composeepicmessage.repository.local.LocalAttachment;
import org.kp.m.messages.createmessage.viewmodel.CreateMessageViewModel;
import org.kp.m.messages.data.model.AttachmentDataItemState;
import org.kp.m.messages.generated.callback.OnClickCallback;

public class AttachmentItemBinding extends MessageAttachmentRowCardBinding implements OnClickCallback.ClickHandler {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // The progress bar has no binding expression, so it is found by id rather than by tag and
        // lands in slot 6 of the bindings array.
        sViewsWithIds.put(R.id.progress_bar_image, 6);
    }

    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final android.view.View.OnClickListener mCallback2;
    @NonNull
    public final android.view.View.OnClickListener mCallback1;
    /**
     * Starts with every bit set, but the constructor's invalidateAll call replaces this with bit 2
     * before any binding pass runs.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public AttachmentItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are seven slots: index 0 is the root layout, 1 to 5 are the tagged views, and 6 is
        // the progress bar from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public AttachmentItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields; none of this row's inputs are watched,
        // which is why onFieldChange always returns false. The casts depend on the slot order
        // shown in the array.
        super(bindingComponent, root, 0
                , (android.widget.ImageButton) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.ProgressBar) bindings[6]
                , (android.widget.TextView) bindings[4]
                , (android.widget.ImageView) bindings[2]
        );
        // Each tagged view has its tag cleared once mapBindings has used it to find the view; the
        // progress bar is found by id and keeps its tag.
        this.removeButton.setTag(null);
        this.cardLayout.setTag(null);
        this.nameText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.sizeText.setTag(null);
        this.thumbnailImage.setTag(null);
        // Stores this binding on the root view so the binding can be looked up from the view
        // later.
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickCallback(this, 2);
        mCallback1 = new OnClickCallback(this, 1);
        // Runs last so that the first binding pass finds both listeners already created.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 2 is set, yet it drives both the listener step and the text and image step,
            // because the masks 0x4 and 0x5 in executeBindings both include it.
            mDirtyFlags = 0b100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means a binding pass is due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, so the caller learns that the variable is not part of this
        // layout.
        if (BR.viewState == variableId) {
            setViewState((AttachmentDataItemState) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((CreateMessageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewState(@Nullable AttachmentDataItemState ViewState) {
        this.viewState = ViewState;
        synchronized(this) {
            mDirtyFlags |= 0b1L;
        }
        notifyPropertyChanged(BR.viewState);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable CreateMessageViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // No mask in executeBindings tests bit 1 on its own, so a new viewModel changes no
            // view; the click handler reads the field when the click happens.
            mDirtyFlags |= 0b10L;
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
            // Copying and clearing the flags in one locked step means a setter that runs during
            // this pass sets fresh bits and schedules another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewStateAttachmentType = null;
        java.lang.String viewStateAttachmentName = null;
        java.lang.String viewStateSize = null;
        AttachmentDataItemState viewState = this.viewState;
        java.lang.String viewStateSizeToString = null;
        LocalAttachment viewStateLocalAttachment = null;
        java.lang.String viewStateLocalAttachmentFilePath = null;

        // 0x5 means bit 0 or bit 2, that is, a new viewState or a full invalidation. With a null
        // viewState the name, type and file path all stay null.
        if ((dirtyFlags & 0x5L) != 0) {
            if (viewState != null) {
                // read viewState.attachmentType
                viewStateAttachmentType = viewState.getAttachmentType();
                // read viewState.attachmentName
                viewStateAttachmentName = viewState.getAttachmentName();
                // read viewState.size
                viewStateSize = viewState.getSize();
                // read viewState.localAttachment
                viewStateLocalAttachment = viewState.getLocalAttachment();
            }
            // read String.format(sizeText.getResources().getString(R.string.attachment_size_text), viewState.size)
            viewStateSizeToString = java.lang.String.format(sizeText.getResources().getString(R.string.attachment_size_text), viewStateSize);
            if (viewStateLocalAttachment != null) {
                // read viewState.localAttachment.filePath
                viewStateLocalAttachmentFilePath = viewStateLocalAttachment.getFilePath();
            }
        }
        // Listeners are attached only on a full invalidation (bit 2), which happens at
        // construction, because they never change afterwards.
        if ((dirtyFlags & 0x4L) != 0) {
            this.removeButton.setOnClickListener(mCallback2);
            this.cardLayout.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, viewStateAttachmentName);
            TextViewBindingAdapter.setText(this.sizeText, viewStateSizeToString);
            // The thumbnail source is the local attachment's file path, which stays null when
            // either the state or its local attachment is null; the progress bar and the type go
            // to the same adapter.
            MessageBindingAdapters.loadUrlImage(this.thumbnailImage, viewStateLocalAttachmentFilePath, this.progressBar, viewStateAttachmentType);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each OnClickCallback in the constructor: 2 for the remove
        // button, 1 for the card.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // viewState
                AttachmentDataItemState viewState = this.viewState;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewState != null
                boolean viewStateJavaLangObjectNull = false;
                // viewModel
                CreateMessageViewModel viewModel = this.viewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                viewStateJavaLangObjectNull = (viewState) != (null);
                if (viewModelJavaLangObjectNull && viewStateJavaLangObjectNull) {



                    // A delete reaches the view model only when both viewModel and viewState are
                    // set; otherwise the click does nothing.
                    viewModel.onDeleteDraftAttachmentClickEvent(viewState.getMessageId(), viewState.getAttachmentId(), viewState.getMessageRelationshipId());
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewState
                AttachmentDataItemState viewState = this.viewState;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                CreateMessageViewModel viewModel = this.viewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Only viewModel is checked here, so a null viewState is passed through as it
                    // is.
                    viewModel.onAttachmentPreviewClick(viewState);
                }
                break;
            }
        }
    }
}
