/*
 * Binds one back-of-card row: a BackCardItemState supplies the label and value texts, and a
 * BackCardViewModel supplies the phone-number click action. The setters store into inherited
 * fields, set a dirty bit and request a rebind. executeBindings refreshes the two texts when the
 * item state changes and attaches the click listener to the value view only on a full rebind. A
 * click reaches _internalCallbackOnClick through mCallback1, which reads both fields at click time
 * and hands the item's value to onClickPhoneNumber.
 */
package org.kp.m.dmc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class MemberIdCardItemBinding extends BackCardPhoneBinding implements org.kp.m.dmc.generated.callback.OnClickCallback.OnClickHandler {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  // Bit 0: item state changed; bit 1: view model changed; bit 2: full rebind requested.
  public long mDirtyFlags = -1L;

  /**
   * The single click listener, created with source id 1 in the constructor and reattached on each
   * full rebind.
   */
  @Nullable
  public final View.OnClickListener mCallback1;

  /**
   * The root layout from slot 0; the super constructor receives only slots 2 and 1.
   */
  @NonNull
  public final ConstraintLayout mboundView0;

  public MemberIdCardItemBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public MemberIdCardItemBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.titleView.setTag(null);
    this.valueView.setTag(null);
    mboundView0 = (ConstraintLayout) bindings[0];
    mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new org.kp.m.dmc.generated.callback.OnClickCallback(this, 1);
    invalidateAll();
  }

  /**
   * Sets only bit 0x4, the one bit that triggers both the text refresh (mask 0x5) and the
   * attaching of the listener.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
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

  /**
   * Two variable ids are accepted; any other id returns false.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (org.kp.m.dmc.BindingVariables.viewModel == variableId) {
      setViewModel((org.kp.m.dmc.memberidcard.details.viewmodel.BackCardViewModel) variable);
    }
    else if (org.kp.m.dmc.BindingVariables.itemState == variableId) {
      setItemState((org.kp.m.dmc.memberidcard.details.viewmodel.BackCardItemState) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Bit 0x2 is tested by neither mask in executeBindings, so no view is redrawn; the new view
   * model only takes effect on the next click.
   */
  public void setViewModel(@Nullable org.kp.m.dmc.memberidcard.details.viewmodel.BackCardViewModel ViewModel) {
    this.cardViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(org.kp.m.dmc.BindingVariables.viewModel);
    super.requestRebind();
  }
  /**
   * Bit 0x1 falls in mask 0x5, so the next pass refreshes the label and value text.
   */
  public void setItemState(@Nullable org.kp.m.dmc.memberidcard.details.viewmodel.BackCardItemState ItemState) {
    this.cardItemViewModel = ItemState;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(org.kp.m.dmc.BindingVariables.itemState);
    super.requestRebind();
  }

  /**
   * No observable fields are registered, so there is never a change to handle.
   */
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
    java.lang.String cardItemViewModelValue = null;
    java.lang.String cardItemViewModelLabel = null;
    org.kp.m.dmc.memberidcard.details.viewmodel.BackCardItemState cardItemViewModel = this.cardItemViewModel;

    // Example: after setItemState alone the flags are 0x1. Since 0x1 & 0x5 is nonzero the texts
    // refresh, and since 0x1 & 0x4 is zero the listener is not reattached. A null item state sets
    // both texts to null.
    if ((dirtyFlags & 0x5L) != 0) {
        if (cardItemViewModel != null) {
            // read cardItemViewModel.label
            cardItemViewModelLabel = cardItemViewModel.getLabel();
            // read cardItemViewModel.value
            cardItemViewModelValue = cardItemViewModel.getValue();
        }
    }
    if ((dirtyFlags & 0x5L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueView, cardItemViewModelValue);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, cardItemViewModelLabel);
    }
    if ((dirtyFlags & 0x4L) != 0) {
        this.valueView.setOnClickListener(mCallback1);
    }
  }

  /**
   * sourceId is not checked, because only one callback exists. The click is dropped unless the
   * view model, its onClickPhoneNumber function and the item state are all non-null. In that case
   * the function is called with the item's current value.
   */
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // cardItemViewModel != null
    boolean cardItemViewModelJavaLangObjectNull = false;
    // cardViewModel != null
    boolean cardViewModelJavaLangObjectNull = false;
    // cardItemViewModel
    org.kp.m.dmc.memberidcard.details.viewmodel.BackCardItemState cardItemViewModel = this.cardItemViewModel;
    // cardViewModel.onClickPhoneNumber != null
    boolean cardViewModelOnClickPhoneNumberJavaLangObjectNull = false;
    // cardViewModel.onClickPhoneNumber
    kotlin.jvm.functions.Function1 cardViewModelOnClickPhoneNumber = null;
    // cardViewModel
    org.kp.m.dmc.memberidcard.details.viewmodel.BackCardViewModel cardViewModel = this.cardViewModel;



    cardViewModelJavaLangObjectNull = (cardViewModel) != (null);
    if (cardViewModelJavaLangObjectNull) {


        cardItemViewModelJavaLangObjectNull = (cardItemViewModel) != (null);
        cardViewModelOnClickPhoneNumber = cardViewModel.getOnClickPhoneNumber();

        cardViewModelOnClickPhoneNumberJavaLangObjectNull = (cardViewModelOnClickPhoneNumber) != (null);
        if (cardViewModelOnClickPhoneNumberJavaLangObjectNull && cardItemViewModelJavaLangObjectNull) {


            cardViewModelOnClickPhoneNumber.invoke(cardItemViewModel.getValue());
        }
    }
  }
}
