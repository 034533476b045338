/*
 * Binds one sent-message list row. The row's item state supplies the texts, attachment visibility
 * and time, and a single click listener on the root layout passes that item state to the
 * send-message view model. Setters mark bits in dirtyFlags and request a rebind, and
 * executeBindings takes and clears the bits under the lock, refreshing views only when a new item
 * state or a full invalidation is pending. No LiveData or observable is watched, so the views
 * change only when the item state is set again.
 */
package org.kp.m.messages.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.core.textresource.TextResource;
import org.kp.m.core.textresource.TextResourceBindingsKt;
import org.kp.app.messages.BindingVariables;
import org.kp.app.messages.R;
import org.kp.m.messages.generated.callback.OnClickCallback;
import org.kp.m.messages.newSendMessageFlow.viewmodel.NewSendMessageViewModel;
import org.kp.m.messages.newSendMessageFlow.viewmodel.itemstates.NewSendMessageItemState;

public class MessageSendItemBinding extends SentMessageItemBinding implements OnClickCallback.ClickHandler {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    // The arrow image and the divider are found by resource id into slots 5 and 6 of the bindings
    // array; they receive no bound values.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.arrow_imageview, 5);
    sViewsWithIds.put(R.id.divider, 6);
  }
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  @Nullable
  public final android.view.View.OnClickListener itemClickListener;

  /**
   * Bit 0x1 marks a new item state, 0x2 a new view model and 0x4 a full rebind that also sets the
   * click listener.
   */
  public long dirtyFlags = 0xffffffffffffffffL;
  public MessageSendItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven views are collected: slot 0 is the root ConstraintLayout, and the rest go to the base
    // class.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  public MessageSendItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 means there are no observed fields, which is why onFieldChange returns false.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
        , (android.widget.TextView) bindings[3]
        , (android.view.View) bindings[6]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[4]
        );
    this.attachmentTextView.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.newMessageTextView.setTag(null);
    this.senderTextView.setTag(null);
    this.unreadTextView.setTag(null);
    setRootTag(root);
    // listeners
    itemClickListener = new OnClickCallback(this, 1);
    // The single listener uses source id 1, so the click handler never looks at sourceId.
    // invalidateAll then sets 0x4 so that the first pass installs the listener.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Accepts the dataModel and viewModel ids. Any other id returns false and changes nothing.
    if (BindingVariables.dataModel == variableId) {
      setDataModel((NewSendMessageItemState) variable);
    }
    else if (BindingVariables.viewModel == variableId) {
      setViewModel((NewSendMessageViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setDataModel(@Nullable NewSendMessageItemState DataModel) {
    this.mDataModel = DataModel;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BindingVariables.dataModel);
    super.requestRebind();
  }
  /**
   * Setting only the view model leaves 0x2, and both 0x2 & 0x5 and 0x2 & 0x4 are 0, so no view is
   * touched. The model is read later, when the row is clicked.
   */
  public void setViewModel(@Nullable NewSendMessageViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      dirtyFlags |= 0x2L;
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
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    java.lang.String dataModelSubject = null;
    var dataModelAttachment = false;
    java.lang.String dataModelReceiverName = null;
    TextResource dataModelTimes = null;
    NewSendMessageItemState itemState = this.mDataModel;

    // Mask 0x5 covers a new item state or a full rebind. With a null item state, the texts and
    // time are applied as null and the attachment flag stays false.
    if ((dirtyFlags & 0x5L) != 0) {



            if (itemState != null) {
                // read itemState.getSubject()
                dataModelSubject = itemState.getSubject();
                // read itemState.isAttachmentVisible()
                dataModelAttachment = itemState.isAttachmentVisible();
                // read itemState.getReceiverName()
                dataModelReceiverName = itemState.getReceiverName();
                // read itemState.getTimes()
                dataModelTimes = itemState.getTimes();
            }
    }
    if ((dirtyFlags & 0x5L) != 0) {

        ViewBindingsKt.setVisibleOrGone(this.attachmentTextView, dataModelAttachment);
        // The receiver name and subject are also copied to the content descriptions below, which
        // are set only when the build SDK level is at least 4.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newMessageTextView, dataModelReceiverName);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.senderTextView, dataModelSubject);
        TextResourceBindingsKt.setTextResource(this.unreadTextView, dataModelTimes);
            if(getBuildSdkInt() >= 4) {
                this.newMessageTextView.setContentDescription(dataModelReceiverName);
                this.senderTextView.setContentDescription(dataModelSubject);
            }
    }
    if ((dirtyFlags & 0x4L) != 0) {

        // Set once per full rebind. The listener reads mDataModel and mViewModel at click time, so
        // later setter calls need not reinstall it.
        this.rootLayout.setOnClickListener(itemClickListener);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // itemState
    NewSendMessageItemState itemState = this.mDataModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    // viewModel
    NewSendMessageViewModel viewModel = this.mViewModel;



    // Only the view model is null-checked; the item state is passed through as it is, even when
    // null.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {


      viewModel.onNewSentMessageItemClick(itemState);
    }
  }
  /* flag mapping
      flag 0 (0x1L): dataModel
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
    flag mapping end*/
}
