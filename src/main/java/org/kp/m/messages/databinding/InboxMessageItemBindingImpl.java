/*
 * Binds one inbox list row from a NewInboxMessageItemState: sender, subject and time texts,
 * attachment and new-message indicators, and an unread accessibility label. A tap on the whole row
 * is passed to NewInboxMessageViewModel.onNewInboxMessageItemClick together with the row's item
 * state. The setters raise dirty bits (0x1 for the data model, 0x2 for the view model) and request
 * a rebind. executeBindings recomputes all text and visibility when the data-model bit or the
 * full-rebind bit (0x4) is pending, and it attaches the row listener only on a full rebind. The
 * click handler reads both fields at click time.
 */
package org.kp.m.messages.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.core.textresource.TextResource;
import org.kp.m.core.textresource.TextResourceBindingsKt;
import org.kp.app.messages.BindingVariables;
import org.kp.app.messages.R;
import org.kp.m.messages.generated.callback.OnClickCallback;
import org.kp.m.messages.newInboxMessageFlow.viewmodel.NewInboxMessageViewModel;
import org.kp.m.messages.newInboxMessageFlow.viewmodel.itemstates.NewInboxMessageItemState;

public class InboxMessageItemBindingImpl extends ItemMessageListInboxBinding implements
        OnClickCallback.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the arrow and the divider need id entries, at slots 7 and 8.
     */
    public static final SparseIntArray sViewsWithIds;
    public final View.OnClickListener mOnClickListener;
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout mRootLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.arrow_imageview, 7);
        sViewsWithIds.put(R.id.divider, 8);
    }

    public InboxMessageItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root at 0 and eight views at 1 through 8, passed to the superclass in
        // its parameter order rather than in slot order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public InboxMessageItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[7], (TextView) bindings[5], (View) bindings[8], (AppCompatImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[4], (TextView) bindings[6]);
        this.attachmentTextView.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.newMessageTextView.setTag(null);
        this.senderTextView.setTag(null);
        this.unreadTextView.setTag(null);
        this.subjectTextView.setTag(null);
        this.timesTextView.setTag(null);
        setRootTag(root);
        // listeners
        mOnClickListener = new OnClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full-rebind bit 0x4; on its own it makes both the data block (mask 0x5) and the
                // listener block (mask 0x4) run.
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
        if (BindingVariables.dataModel == variableId) {
            setDataModel((NewInboxMessageItemState) variable);
        }
        else if (BindingVariables.viewModel == variableId) {
            setViewModel((NewInboxMessageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDataModel(@Nullable NewInboxMessageItemState DataModel) {
        this.mDataModel = DataModel;
        synchronized(this) {
            // Bit 0x1 is part of the 0x5 mask, so a new item state refreshes every text and
            // visibility.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.dataModel);
        super.requestRebind();
    }
    public void setViewModel(@Nullable NewInboxMessageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is in neither mask, so setting the view model changes no view; the click
            // handler reads mViewModel directly.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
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
            // The snapshot and clear happen under the lock, so bits raised while binding survive
            // for the next pass.
            mDirtyFlags = 0;
        }
        boolean dataModelIsAttachmentVisible = false;
        String dataModelSenderName = null;
        String dataModelSubject = null;
        TextResource dataModelTimes = null;
        boolean dataModelIsNewMessage = false;
        boolean dataModelIsMessageSeen = false;
        NewInboxMessageItemState dataModel = mDataModel;
        String unreadAccessLabel = null;

        // Mask 0x5 means the data-model bit or a full rebind; for example, flags of 0x2 from
        // setViewModel alone give 0x2 & 0x5 = 0, and the row keeps its current content.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null data model, the texts stay null and all three visibility flags stay
                // false, and those values are still applied below.
                if (dataModel != null) {
                    // read dataModel.isAttachmentVisible
                    dataModelIsAttachmentVisible = dataModel.isAttachmentVisible();
                    // read dataModel.senderName
                    dataModelSenderName = dataModel.getSenderName();
                    // read dataModel.subject
                    dataModelSubject = dataModel.getSubject();
                    // read dataModel.times
                    dataModelTimes = dataModel.getTimes();
                    // read dataModel.isNewMessage
                    dataModelIsNewMessage = dataModel.isNewMessage();
                    // read dataModel.isMessageSeen
                    dataModelIsMessageSeen = dataModel.isMessageSeen();
                }


                // read String.format(unreadTextView.getResources().getString(R.string.unread_message_access_label), dataModel.senderName)
                unreadAccessLabel = String.format(unreadTextView.getResources().getString(R.string.unread_message_access_label), dataModelSenderName);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            ViewBindingsKt.setVisibleOrGone(this.attachmentTextView, dataModelIsAttachmentVisible);
            // The new-message label and the unread sender line both use isNewMessage, so they show
            // and hide together, while the plain sender line follows isMessageSeen instead.
            ViewBindingsKt.setVisibleOrGone(this.newMessageTextView, dataModelIsNewMessage);
            TextViewBindingAdapter.setText(this.senderTextView, dataModelSenderName);
            ViewBindingsKt.setVisibleOrGone(this.senderTextView, dataModelIsMessageSeen);
            // The unread line shows the same sender name as the plain sender line; only its
            // content description differs, using the formatted unread label.
            TextViewBindingAdapter.setText(this.unreadTextView, dataModelSenderName);
            ViewBindingsKt.setVisibleOrGone(this.unreadTextView, dataModelIsNewMessage);
            TextViewBindingAdapter.setText(this.subjectTextView, dataModelSubject);
            TextResourceBindingsKt.setTextResource(this.timesTextView, dataModelTimes);
            // View.setContentDescription needs API level 4 or later.
            if (getBuildSdkInt() >= 4) {
                this.senderTextView.setContentDescription(dataModelSenderName);
                this.unreadTextView.setContentDescription(unreadAccessLabel);
                this.subjectTextView.setContentDescription(dataModelSubject);
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The whole row is the click target. The listener is attached only on a full rebind,
            // because the listener object itself never changes.
            this.mRootLayout.setOnClickListener(mOnClickListener);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , View view) {
        // dataModel
        NewInboxMessageItemState dataModel = mDataModel;
        // viewModel
        NewInboxMessageViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelNotNull = (viewModel) != (null);
        // Without a view model the tap is dropped; when a model exists, the current data model is
        // passed even if it is null.
        if (viewModelNotNull) {



            viewModel.onNewInboxMessageItemClick(dataModel);
        }
    }
}
