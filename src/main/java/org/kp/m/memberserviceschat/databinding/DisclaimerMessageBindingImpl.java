/*
 * Binds the disclaimer layout's two texts to the DisclaimerViewState held in the view model's
 * LiveData, and sends taps on the hyperlink text to the view model. mDirtyFlags records what
 * changed: 0x1 when the observed LiveData emits, 0x2 when setViewModel runs and 0x4 from
 * invalidateAll. Each change sets its bit and requests a rebind. executeBindings then takes and
 * clears the flags under the lock and applies them. The LiveData is registered at slot 0 inside
 * executeBindings, which is what routes its later emissions through onFieldChange.
 */
package org.kp.m.memberserviceschat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.core.viewmodel.BaseViewModel2;
import org.kp.m.memberserviceschat.BR;
import org.kp.m.memberserviceschat.R;
import org.kp.m.memberserviceschat.disclaimer.viewmodel.DisclaimerViewModel;
import org.kp.m.memberserviceschat.disclaimer.viewmodel.DisclaimerViewState;
import org.kp.m.memberserviceschat.generated.callback.OnClickListenerWrapper;

public class DisclaimerMessageBindingImpl
  extends DisclaimerMessageBinding implements OnClickListenerWrapper.OnClickCallbackTarget {
  public static final ViewDataBinding.IncludedLayouts includes = null;
  
  /**
   * Maps the parent layout id to slot 3 of the four-slot array that mapBindings fills. Slots 0 to
   * 2 are the views that the constructor reads by position.
   */
  public static final SparseIntArray viewIds = new SparseIntArray();
  
  public final View.OnClickListener clickListener;
  
  /**
   * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x4 before the
   * first bind.
   */
  public long mDirtyFlags = -1L;
  
  static {
    viewIds.put(R.id.disclaimer_parent_layout, 3);
  }
  
  public DisclaimerMessageBindingImpl(@Nullable DataBindingComponent paramDataBindingComponent, @NonNull View paramView) {
    this(paramDataBindingComponent, paramView, mapBindings(paramDataBindingComponent, paramView, 4, includes, viewIds));
  }
  
  public DisclaimerMessageBindingImpl(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject) {
    // Slot 2 is the hyperlink text, slot 1 the description and slot 0 the scroll view. The
    // argument 1 is the count of observed slots, which matches the single LiveData registered at
    // id 0.
    super(paramDataBindingComponent, paramView, 1, (TextView)paramArrayOfObject[2], (TextView)paramArrayOfObject[1], (NestedScrollView)paramArrayOfObject[0], (ConstraintLayout)paramArrayOfObject[3]);
    this.hyperLinkText.setTag(null);
    this.descriptionText.setTag(null);
    this.scrollView.setTag(null);
    setRootTag(paramView);
    // The id 1 comes back as the first argument of _internalCallbackOnClick, which overwrites it
    // because this layout has only one clickable view.
    this.clickListener = (View.OnClickListener)new OnClickListenerWrapper(this, 1);
    invalidateAll();
  }
  
  public final boolean onViewStateChanged(LiveData<Object> paramLiveData, int paramInt) {
    // Only a whole-object change (BR._all) marks bit 0x1. Any other property id is reported as not
    // handled.
    if (paramInt == BR._all) {
      synchronized (this) {
        this.mDirtyFlags |= 0x1L;
        return true;
      } 
    } 
    return false;
  }
  
  @Override
  public final void _internalCallbackOnClick(int paramInt, View paramView) {
    boolean bool;
    // The incoming id is reused as a flag that ends as 1 only when a view model is set. A tap that
    // arrives before setViewModel is therefore dropped.
    paramInt = 0;
    DisclaimerViewModel disclaimerViewModel = this.viewModel;
    if (disclaimerViewModel != null) {
      bool = true;
    } else {
      bool = false;
    } 
    if (bool)
      paramInt = 1; 
    if (paramInt != 0)
      disclaimerViewModel.onLearnMoreClicked(); 
  }
  
  @Override
  public void executeBindings() {
    long l;
    String str1 = null;
    String str2;
    synchronized (this) {
      l = this.mDirtyFlags;
      // Reading and clearing the flags together under the lock means a bit set during this pass is
      // kept for the next pass instead of being lost.
      this.mDirtyFlags = 0L;
    } 
    BaseViewModel2 disclaimerViewModel = this.viewModel;
    // Any of the three bits re-reads the view state. For example, after setViewModel l is 0x2, 0x2
    // & 0x7 is nonzero, and both texts refresh from the new model.
    if ((l & 0x7L) != 0L) {
      LiveData<Object> liveData;
      if (disclaimerViewModel != null) {
        liveData = disclaimerViewModel.getViewState();
      } else {
        liveData = null;
      } 
      // Registering on every pass moves the observer to the current model's LiveData. If the model
      // or its LiveData is null, the observer is dropped.
      updateLiveDataRegistration(0, liveData);
      DisclaimerViewState disclaimerViewState = (liveData != null) ? (DisclaimerViewState)liveData.getValue() : null;
      if (disclaimerViewState != null) {
        str1 = disclaimerViewState.getHyperLink();
        str2 = disclaimerViewState.getDescription();
      } else {
        str2 = null;
      } 
    } else {
      str2 = null;
    } 
    // The listener object never changes, so it is attached only on a full invalidation and not on
    // each data change.
    if ((l & 0x4L) != 0L)
      this.hyperLinkText.setOnClickListener(this.clickListener); 
    if ((0x7L & l) != 0L) {
      ViewBindingsKt.setTextOrEmpty(this.hyperLinkText, str1);
      ViewBindingsKt.setTextOrEmpty(this.descriptionText, str2);
    } 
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
      // Assigns instead of ORing. 0x4 alone still passes the 0x7 mask, so a full rebind also
      // refreshes both texts.
      this.mDirtyFlags = 4L;
    } 
    requestRebind();
  }
  
  @Override
  public boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2) {
    // Slot 0 is the only observed field, so any other id is not handled.
    if (paramInt1 != 0)
      return false; 
    return onViewStateChanged((LiveData<Object>)paramObject, paramInt2);
  }
  
  @Override
  public boolean setVariable(int paramInt, @Nullable Object paramObject) {
    boolean bool;
    // Only the viewModel id is accepted. Any other id returns false and leaves the state
    // unchanged.
    if (BR.viewModel == paramInt) {
      setViewModel((DisclaimerViewModel)paramObject);
      bool = true;
    } else {
      bool = false;
    } 
    return bool;
  }
  
  @Override
  public void setViewModel(@Nullable DisclaimerViewModel paramDisclaimerViewModel) {
    this.viewModel = paramDisclaimerViewModel;
    synchronized (this) {
      this.mDirtyFlags |= 0x2L;
    } 
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }
}
