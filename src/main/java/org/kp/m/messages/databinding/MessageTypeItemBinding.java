/*
 * Binds one message-type row from a MessageTypeItemState: name, description, type icon, next icon
 * and the name view's content description. A click on rootLayout sends the item's message type
 * value to the view model. Nothing is observed: the local field count is 0 and onFieldChange
 * always returns false. Views therefore refresh only when setItemState or invalidateAll mark bits.
 * setViewModel marks 0x2, but neither mask in executeBindings (0x5, 0x4) includes that bit. The
 * view model is used only at click time, when mViewModel is read.
 */
package org.kp.m.messages.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.core.textresource.TextResource;
import org.kp.m.core.textresource.TextResourceBindingsKt;
import org.kp.app.messages.BR;
import org.kp.m.messages.generated.callback.OnClickCallback;
import org.kp.m.messages.messagetypeselector.viewmodel.MessageTypeViewModel;
import org.kp.m.messages.messagetypeselector.viewmodel.itemstate.MessageTypeItemState;

public class MessageTypeItemBinding extends ItemMessageTypeSelectorBinding implements OnClickCallback.ClickHandler  {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  public final ConstraintLayout rootLayout;

  // listeners
  public final View.OnClickListener onClickListener;

  // 0x1L: itemState, 0x2L: viewModel, 0x4L: set by invalidateAll
  public long mDirtyFlags = -1L;

  public MessageTypeItemBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Six slots, all located by tag.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  public MessageTypeItemBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero local fields: no LiveData or observable is registered by this binding.
    super(bindingComponent, root, 0
        , (ImageView) bindings[5]
        , (TextView) bindings[4]
        , (AppCompatImageView) bindings[2]
        , (CardView) bindings[0]
        , (TextView) bindings[3]
        );

    this.nextIconView.setTag(null);
    // rootLayout is slot 1 and is held by this subclass rather than the base class.
    this.rootLayout = (ConstraintLayout) bindings[1];
    this.rootLayout.setTag(null);
    this.messageTypeDescriptionView.setTag(null);
    this.messageTypeIconView.setTag(null);
    this.cardView.setTag(null);
    this.messageTypeNameView.setTag(null);

    setRootTag(root);
    // listeners
    onClickListener = new OnClickCallback(this, 1);
    // Runs after onClickListener exists, so the first pass, which carries 0x4, can attach it.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces pending bits. 0x4 matches both masks, so the row content and the listener are
      // both applied.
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
    // Two variables are accepted, itemState and viewModel. Any other id returns false.
    if (BR.itemState == variableId) {
      setItemState((MessageTypeItemState) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((MessageTypeViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItemState(@Nullable MessageTypeItemState ItemState) {
    this.mItemState = ItemState;
    synchronized(this) {
      // Bit 0x1 is part of the 0x5 mask, so the next pass re-reads every item field.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.itemState);
    super.requestRebind();
  }
  public void setViewModel(@Nullable MessageTypeViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x2 triggers a pass but matches neither mask in executeBindings. A new view model
      // takes effect only when the next click reads mViewModel.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object,
      int fieldId) {
    // Always false, because this binding observes no fields.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    MessageTypeItemState itemState = mItemState;
    TextResource messageTypeItemStateMessageTypeName = null;
    TextResource messageTypeItemStateMessageTypeDescription = null;
    Integer messageTypeItemStateMessageTypeImage = null;
    Integer messageTypeItemStateNextIcon = null;
    TextResource messageTypeItemStateContentDescription = null;
    int messageTypeItemStateMessageTypeImageInt0 = 0;
    int messageTypeItemStateNextIconInt0 = 0;

    // 0x5 combines the itemState bit and the invalidateAll bit. setItemState leaves 0x1, and 0x1 &
    // 0x5 = 1, so the row rebinds. setViewModel alone leaves 0x2, and 0x2 & 0x5 = 0, so nothing is
    // rebound.
    if ((dirtyFlags & 0x5L) != 0) {



        // A null itemState leaves every value null, and the image ids then unbox to 0.
        if (itemState != null) {
          // read itemState.messageTypeName
          messageTypeItemStateMessageTypeName = itemState.getMessageTypeName();
          // read itemState.messageTypeDescription
          messageTypeItemStateMessageTypeDescription = itemState.getMessageTypeDescription();
          // read itemState.messageTypeImage
          messageTypeItemStateMessageTypeImage = itemState.getMessageTypeImage();
          // read itemState.nextIcon
          messageTypeItemStateNextIcon = itemState.getNextIcon();
          // read itemState.contentDescription
          messageTypeItemStateContentDescription = itemState.getContentDescription();
        }


        // read ViewDataBinding.safeUnbox(itemState.messageTypeImage)
        messageTypeItemStateMessageTypeImageInt0 = ViewDataBinding.safeUnbox(messageTypeItemStateMessageTypeImage);
        // read ViewDataBinding.safeUnbox(itemState.nextIcon)
        messageTypeItemStateNextIconInt0 = ViewDataBinding.safeUnbox(messageTypeItemStateNextIcon);
    }
    // batch finished
    if ((dirtyFlags & 0x5L) != 0) {
      // The two image ids come from safeUnbox, which yields 0 for a null Integer, so a missing id
      // reaches setImageResource as 0.
      ViewBindingsKt.setImageResource(this.nextIconView, messageTypeItemStateNextIconInt0);
      TextResourceBindingsKt.setTextResource(this.messageTypeDescriptionView, messageTypeItemStateMessageTypeDescription);
      ViewBindingsKt.setImageResource(this.messageTypeIconView, messageTypeItemStateMessageTypeImageInt0);
      TextResourceBindingsKt.setTextResource(this.messageTypeNameView, messageTypeItemStateMessageTypeName);
      // The content description comes from the item's own contentDescription resource and is set
      // on the name view, not on the row.
      ViewBindingsKt.setContentDescriptionFromTextResource(this.messageTypeNameView, messageTypeItemStateContentDescription);
    }
    if ((dirtyFlags & 0x4L) != 0) {
      // Attached only on 0x4 passes, so rebinding a new item state does not reattach it.
      this.rootLayout.setOnClickListener(this.onClickListener);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // localize variables for thread safety
    // itemState
    MessageTypeItemState itemState = mItemState;
    // itemState != null
    boolean itemStateJavaLangObjectNull = false;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    // viewModel
    MessageTypeViewModel viewModel = mViewModel;



    // Both values are read at click time. The message type value therefore comes from the item
    // state current at the click, not at the last binding pass.
    itemStateJavaLangObjectNull = (itemState) != (null);
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if ((viewModelJavaLangObjectNull) && (itemStateJavaLangObjectNull)) {




      // Reached only when both the item state and the view model are set. Otherwise the click is
      // dropped.
      viewModel.onMessageTypeClicked(itemState.getMessageTypeValue());
    }
  }
}
