/*
 * Binds an about-payment-history block so that tapping its info icon calls
 * onPaymentHistoryInfoClick on the current view model. Taps go through one ClickCallback with
 * source id 1 into _internalCallbackOnClick. Nothing is observed and no view shows view-model
 * data. executeBindings only attaches the listener when invalidateAll has set bit 0x2;
 * setViewModel sets 0x1, and the rebind it requests changes no view.
 */
package org.kp.m.billpay.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import org.kp.m.billpay.BR;
import org.kp.m.billpay.R;
import org.kp.m.billpay.generated.callback.ClickCallback;
import org.kp.m.billpay.paymenthistory.viewmodel.MedicalPaymentHistoryViewModel;

public class PaymentHistoryInfoBinding extends AboutPaymentHistoryBaseBinding implements ClickCallback.ClickHandler {

  @Nullable
  public static final IncludedLayouts includedLayouts;
  @Nullable
  public static final SparseIntArray viewIdMap;
  @Nullable
  public final View.OnClickListener mCallback1;
  // views
  @NonNull
  public final ConstraintLayout mboundView0;
  // Dirty flags of pending bindings
  public long dirtyFlags = -1;

  static {
    includedLayouts = null;
    // The header and description text views are found by id rather than by tag, at indices 2 and
    // 3.
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.about_payment_history_header_textview, 2);
    viewIdMap.put(R.id.about_payment_history_description_textview, 3);
  }

  public PaymentHistoryInfoBinding(@Nullable DataBindingComponent bindingComponent,
                                   @NonNull View root) {
    // Four slots: the root at 0, the icon at 1, then the two id-mapped text views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
  }

  public PaymentHistoryInfoBinding(DataBindingComponent bindingComponent, View root,
                                   Object[] bindings) {
    // Zero observed fields. Index 3 becomes the description, 2 the header and 1 the icon.
    super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (ImageView) bindings[1]
    );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.phInfoIcon.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new ClickCallback(this, 1);
    // Sets 0x2 so the first pass attaches the click listener.
    invalidateAll();
  }

  /**
   * There is only one callback, so sourceId is not checked. The model is read once into a local,
   * and a null model makes the tap do nothing.
   */
  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    // localize variables for thread safety
    // viewModel
    MedicalPaymentHistoryViewModel viewModel = mViewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;


    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {


      viewModel.onPaymentHistoryInfoClick();
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Only 0x2 from invalidateAll attaches the listener. A new view model needs no reattach
    // because the callback reads mViewModel at tap time.
    if ((dirtyFlags & 0x2L) != 0) {

      this.phInfoIcon.setOnClickListener(mCallback1);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((MedicalPaymentHistoryViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Stores the model, sets 0x1, notifies observers of BR.viewModel and requests a rebind.
   */
  @Override
  public void setViewModel(@Nullable MedicalPaymentHistoryViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }
}
