/*
 * Binds an outgoing file row from its OutgoingFileChatItemState and forwards taps to the
 * ChatViewModel with the file's bytes, its name and the row's context. mDirtyFlags uses 0x1 for
 * setItemState, 0x2 for setViewModel and 0x4 for invalidateAll. Within one pass, executeBindings
 * adds 0x8 or 0x10 for not loading or loading, and 0x20 or 0x40 for timestamp hidden or shown.
 * Only 0x1 and 0x4 refresh the views, so a new view model changes only where later taps go. No
 * observable is registered, so changes inside a set state appear only after setItemState runs
 * again.
 */
package org.kp.m.memberserviceschat.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.memberserviceschat.BR;
import org.kp.m.memberserviceschat.R;
import org.kp.m.memberserviceschat.chat.viewmodel.ChatViewModel;
import org.kp.m.memberserviceschat.chat.viewmodel.itemstate.OutgoingFileChatItemState;
import org.kp.m.memberserviceschat.generated.callback.OnClickListenerWrapper;

public class OutgoingFileAttachmentBindingImpl
  extends OutgoingFileAttachmentBinding
  implements OnClickListenerWrapper.OnClickCallbackTarget {
  public static final ViewDataBinding.IncludedLayouts includes = null;
  
  public static final SparseIntArray viewIds = null;
  
  public final View.OnClickListener clickListener;
  
  public long mDirtyFlags = -1L;
  
  public final ConstraintLayout mboundView0;
  
  public OutgoingFileAttachmentBindingImpl(@Nullable DataBindingComponent paramDataBindingComponent, @NonNull View paramView) {
    this(paramDataBindingComponent, paramView, mapBindings(paramDataBindingComponent, paramView, 6, includes, viewIds));
  }
  
  public OutgoingFileAttachmentBindingImpl(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject) {
    // Slot 1 is the tap target, 2 the image, 3 the file name, 4 the timestamp, 5 the progress bar
    // and 0 the root layout.
    super(paramDataBindingComponent, paramView, 0, (ImageView)paramArrayOfObject[2], (ProgressBar)paramArrayOfObject[5], (TextView)paramArrayOfObject[4], (View)paramArrayOfObject[1], (TextView)paramArrayOfObject[3]);
    this.imageView.setTag(null);
    this.progressBar.setTag(null);
    this.timeStampText.setTag(null);
    this.clickTarget.setTag(null);
    this.fileNameText.setTag(null);
    this.mboundView0 = (ConstraintLayout)paramArrayOfObject[0];
    this.mboundView0.setTag(null);
    setRootTag(paramView);
    // The id 1 reaches _internalCallbackOnClick as its first argument, where it is overwritten.
    this.clickListener = (View.OnClickListener)new OnClickListenerWrapper(this, 1);
    invalidateAll();
  }
  
  @Override
  public final void _internalCallbackOnClick(int paramInt, View paramView) {
    OutgoingFileChatItemState outgoingFileChatItemState = this.itemState;
    ChatViewModel chatViewModel = this.viewModel;
    byte b;
    // Both flags must be 1 for the call to happen. With no view model or no item state, the tap is
    // ignored.
    if (chatViewModel != null) {
      paramInt = 1;
    } else {
      paramInt = 0;
    } 
    if (outgoingFileChatItemState != null) {
      b = 1;
    } else {
      b = 0;
    } 
    if ((paramInt & b) != 0)
      chatViewModel.onFileClicked(outgoingFileChatItemState.getFileByteArray(), outgoingFileChatItemState.getFileName(), getRoot().getContext()); 
  }
  
  @Override
  public void executeBindings() {
    long l;
    synchronized (this) {
      l = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    } 
    OutgoingFileChatItemState outgoingFileChatItemState = this.itemState;
    boolean loading = false;
    boolean timeStampVisible = false;
    boolean notLoading = false;
    String timeStamp = null;
    Drawable drawable = null;
    // With a null state the defaults apply: loading is false, so the image is visible and the
    // progress bar hidden. The timestamp is also hidden with the plain background, and both texts
    // are null.
    if ((l & 0x5L) != 0L) {
      if (outgoingFileChatItemState != null) {
        timeStampVisible = outgoingFileChatItemState.isTimeStampVisible();
        loading = outgoingFileChatItemState.isLoading();
        timeStamp = outgoingFileChatItemState.getTimeStamp();
      } 
      // Extra bits record which branch of each conditional is needed
      if (timeStampVisible) {
        l |= 0x40L;
      } else {
        l |= 0x20L;
      } 
      if (loading) {
        l |= 0x10L;
      } else {
        l |= 0x8L;
      } 
      // A shown timestamp selects the last-outgoing-message background; otherwise the plain
      // outgoing one is used. The drawable is loaded with the tap target's context.
      drawable = AppCompatResources.getDrawable(this.clickTarget.getContext(), timeStampVisible ? R.drawable.background_chat_last_outgoing_message : R.drawable.background_chat_outgoing_message);
      notLoading = !loading;
    } 
    String fileName = null;
    // The name is read only on the not-loading branch (0x8). Example: after setItemState with
    // loading false and the timestamp shown, l = 0x1 | 0x40 | 0x8 = 0x49, so the name is read and
    // shown.
    if ((l & 0x8L) != 0L && outgoingFileChatItemState != null)
      fileName = outgoingFileChatItemState.getFileName(); 
    String str = null;
    if ((l & 0x5L) != 0L)
      if (loading) {
        // While loading, the file name text shows the loading string from resources instead of the
        // name.
        str = this.fileNameText.getResources().getString(R.string.progress_bar_loading);
      } else {
        str = fileName;
      }  
    if ((l & 0x5L) != 0L) {
      // The image uses the invisible variant of the visibility helpers, while the progress bar and
      // the timestamp use the gone variant.
      ViewBindingsKt.setVisibleOrInvisible(this.imageView, notLoading);
      ViewBindingsKt.setVisibleOrGone(this.progressBar, loading);
      TextViewBindingAdapter.setText(this.timeStampText, (CharSequence)timeStamp);
      ViewBindingsKt.setVisibleOrGone((View)this.timeStampText, timeStampVisible);
      ViewBindingAdapter.setBackground(this.clickTarget, drawable);
      TextViewBindingAdapter.setText(this.fileNameText, (CharSequence)str);
    } 
    // The listener never changes, so it is attached only on a full invalidation.
    if ((l & 0x4L) != 0L)
      this.clickTarget.setOnClickListener(this.clickListener); 
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0L)
        return true; 
      return false;
    } 
  }
  
  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Replaces pending bits with 0x4. That bit also passes the 0x5 mask, so a full rebind
      // refreshes every view.
      this.mDirtyFlags = 4L;
    } 
    requestRebind();
  }
  
  @Override
  public boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2) {
    // There are no observed fields, so nothing is handled.
    return false;
  }
  
  @Override
  public void setItemState(@Nullable OutgoingFileChatItemState paramOutgoingFileChatItemState) {
    this.itemState = paramOutgoingFileChatItemState;
    synchronized (this) {
      this.mDirtyFlags |= 0x1L;
    } 
    notifyPropertyChanged(BR.itemState);
    super.requestRebind();
  }
  
  @Override
  public boolean setVariable(int paramInt, @Nullable Object paramObject) {
    // itemState and viewModel are the only accepted ids. Any other id returns false without
    // changing anything.
    if (BR.itemState == paramInt) {
      setItemState((OutgoingFileChatItemState)paramObject);
      return true;
    } 
    if (BR.viewModel != paramInt)
      return false; 
    setViewModel((ChatViewModel)paramObject);
    return true;
  }
  
  @Override
  public void setViewModel(@Nullable ChatViewModel paramChatViewModel) {
    this.viewModel = paramChatViewModel;
    synchronized (this) {
      // 0x2 lies outside every mask that executeBindings checks, so the rebind requested here
      // changes no view.
      this.mDirtyFlags |= 0x2L;
    } 
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }
}
