/*
 * Fills a row's question and description texts from a ConnectItemState, and uses the state only
 * when it is a QuestionItemState. setItemState, or setVariable with the itemState id, stores the
 * state and marks a dirty bit. executeBindings later clears the bits under the lock and writes
 * both texts in one pass. No LiveData or observable is registered, so a change inside an
 * already-set state appears only after the state is set again or invalidateAll runs.
 */
package org.kp.m.memberserviceschat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.m.memberserviceschat.BR;
import org.kp.m.memberserviceschat.connect.viewmodel.itemstate.ConnectItemState;
import org.kp.m.memberserviceschat.connect.viewmodel.itemstate.QuestionItemState;

/**
 * Binds a text row with no observed fields: the question and its subtitle of a QuestionItemState.
 */
public class ItemTextBindingImpl
  extends ItemChatIntentQuestionBinding {
  public static final ViewDataBinding.IncludedLayouts includes = null;
  public static final SparseIntArray viewIds = null;
  /**
   * Starts with every bit set, then the constructor's invalidateAll narrows it to 0x2.
   */
  public long mDirtyFlags = -1;
  public final ConstraintLayout mboundView0;
  /**
   * Declared in this class. setItemState is its only writer.
   */
  public ConnectItemState itemState;
  
  public ItemTextBindingImpl(@Nullable DataBindingComponent paramDataBindingComponent, @NonNull View paramView) {
    this(paramDataBindingComponent, paramView, mapBindings(paramDataBindingComponent, paramView, 3, includes, viewIds));
  }
  
  public ItemTextBindingImpl(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject) {
    // Slot 2 becomes the question text and slot 1 the description. Slot 0 is the root layout read
    // below.
    super(paramDataBindingComponent, paramView, 0, (TextView)paramArrayOfObject[2], (TextView)paramArrayOfObject[1]);
    this.questionTextView.setTag(null);
    this.descriptionTextView.setTag(null);
    this.mboundView0 = (ConstraintLayout)paramArrayOfObject[0];
    this.mboundView0.setTag(null);
    setRootTag(paramView);
    invalidateAll();
  }
  
  @Override
  public void executeBindings() {
    long l;
    synchronized (this) {
      l = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    } 
    // Bit 1 comes from setItemState and bit 2 from invalidateAll. Either one sets both texts from
    // the question row (null texts for any other item).
    if ((l & 0x3L) != 0L) {
      // A non-question state sets both texts to null, so texts from an earlier state never remain.
      QuestionItemState question = itemState instanceof QuestionItemState ? (QuestionItemState) itemState : null;
      TextViewBindingAdapter.setText((TextView)this.questionTextView, question != null ? question.getQuestion() : null);
      TextViewBindingAdapter.setText((TextView)this.descriptionTextView, question != null ? question.getSubtitle() : null);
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
      // Assigns instead of ORing, so a pending 0x1 is replaced. 0x2 alone still passes the 0x3
      // check.
      this.mDirtyFlags = 2L;
    } 
    requestRebind();
  }
  
  @Override
  public boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2) {
    // There are no observed fields, so no change is ever handled here.
    return false;
  }
  
  @Override
  public void setItemState(@Nullable ConnectItemState paramConnectItemState) {
    this.itemState = paramConnectItemState;
    synchronized (this) {
      this.mDirtyFlags |= 0x1L;
    } 
    notifyPropertyChanged(BR.itemState);
    super.requestRebind();
  }
  
  @Override
  public boolean setVariable(int paramInt, @Nullable Object paramObject) {
    boolean bool;
    // Only the itemState id is accepted. An object that is not a ConnectItemState fails the cast,
    // and a non-question subtype is stored but binds null texts.
    if (BR.itemState == paramInt) {
      setItemState((ConnectItemState)paramObject);
      bool = true;
    } else {
      bool = false;
    } 
    return bool;
  }
}
