/*
 * Binds a three-button bill-type filter to a payment-history view model. Each button's
 * ClickCallback reports a source id to _internalCallbackOnClick, which sends a triple with exactly
 * one true flag to onBillTypeItemSelected. The view model's viewState LiveData is observed as
 * local field 0; a change marks a dirty bit, and executeBindings copies three selection flags into
 * the buttons' selected state. A long dirtyFlags word, locked on this, records what changed: 0x1
 * the state value, 0x2 a new view model, 0x4 a full invalidate that also attaches listeners.
 */
package org.kp.m.billpay.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import org.kp.m.billpay.BR;
import org.kp.m.billpay.R;
import org.kp.m.billpay.generated.callback.ClickCallback;
import org.kp.m.billpay.paymenthistory.viewmodel.MedicalPaymentHistoryBottomSheetViewState;
import org.kp.m.billpay.paymenthistory.viewmodel.PaymentHistoryBindingAdapters;
import org.kp.m.billpay.paymenthistory.viewmodel.PaymentHistoryViewModel;
import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.core.viewmodel.BaseViewModel2;

public class BillTypeFilterBinding extends PaymentHistoryButtonsBinding implements ClickCallback.ClickHandler {


  /**
   * No included layouts, so mapBindings needs only the id map.
   */
  @Nullable
  public static final ViewDataBinding.IncludedLayouts includedLayouts;
  /**
   * Views found by id rather than by binding tag, with their index in the bindings array: the
   * separator at 5 and the flow at 6.
   */
  @Nullable
  public static final SparseIntArray viewIdMap;
  /**
   * Attached to thirdButton; it reports source id 2, which selects (false, true, false).
   */
  @Nullable
  public final View.OnClickListener mCallback1;
  /**
   * Attached to secondButton; it reports source id 3, which selects (false, false, true).
   */
  @Nullable
  public final View.OnClickListener mCallback3;
  /**
   * Attached to firstButton; it reports source id 1, which selects (true, false, false).
   */
  @Nullable
  public final View.OnClickListener mCallback2;
  // views
  @NonNull
  public final ConstraintLayout mboundView0;
  // Dirty flags of pending bindings
  public long dirtyFlags = -1;

  static {
    includedLayouts = null;
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.bill_type_separator, 5);
    viewIdMap.put(R.id.bill_type_flow, 6);
  }

  public BillTypeFilterBinding(@Nullable DataBindingComponent bindingComponent,
                               @NonNull View root) {
    // Seven slots: index 0 is the root ConstraintLayout, 1 to 4 hold the label and the three
    // buttons, and 5 and 6 hold the id-mapped views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap));
  }

  public BillTypeFilterBinding(DataBindingComponent bindingComponent, View root,
                               Object[] bindings) {
    // One observed local field, the viewState LiveData at id 0. The array indices decide which
    // view fills which field; index 1 holds the label text view.
    super(bindingComponent, root, 1
            , (AppCompatButton) bindings[2]
            , (Flow) bindings[6]
            , (View) bindings[5]
            , (TextView) bindings[3 - 2]
            , (AppCompatButton) bindings[3]
            , (AppCompatButton) bindings[4]
    );
    // Clearing the tags after mapping removes the markers that mapBindings used to locate these
    // views.
    this.firstButton.setTag(null);
    this.labelTextView.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.thirdButton.setTag(null);
    this.secondButton.setTag(null);
    // Links the root view to this binding so the binding can be found from the view later.
    setRootTag(root);
    // listeners
    mCallback1 = new ClickCallback(this, 2);
    mCallback3 = new ClickCallback(this, 3);
    mCallback2 = new ClickCallback(this, 1);
    // Sets 0x4 and schedules the first bind, which is the pass that attaches the click listeners.
    invalidateAll();
  }

  /**
   * Dispatches on the source id given to each ClickCallback; an id other than 1, 2 or 3 does
   * nothing.
   */
  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    switch (sourceId) {
      case 1: {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        PaymentHistoryViewModel viewModel = mViewModel;


        // mViewModel was copied into a local first, so the null check and the call see the same
        // object even if setViewModel runs in between. With no view model the click is ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


          // Reached from firstButton through mCallback2.
          viewModel.onBillTypeItemSelected(true, false, false);
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        PaymentHistoryViewModel viewModel = mViewModel;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


          // Reached from thirdButton through mCallback1.
          viewModel.onBillTypeItemSelected(false, true, false);
        }
        break;
      }
      case 3: {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        PaymentHistoryViewModel viewModel = mViewModel;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


          // Reached from secondButton through mCallback3.
          viewModel.onBillTypeItemSelected(false, false, true);
        }
        break;
      }
    }
  }

  /**
   * Local field 0 is the LiveData registered in executeBindings; any other id reports no change.
   */
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeViewModelViewState((LiveData) object, fieldId);
    }
    return false;
  }

  /**
   * Only a BR._all notice marks the state dirty, and that is the id a LiveData value change
   * delivers. Returning true tells the framework to schedule a rebind.
   */
  public final boolean onChangeViewModelViewState(LiveData ViewModelViewState, int fieldId) {
    switch (fieldId) {
      case BR._all: {
        synchronized (this) {
          dirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    // The flags are copied and cleared under the lock, so a change that arrives during binding
    // sets new bits and causes another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // localize variables for thread safety
    // viewModelUnPaidBillTypeSelected
    boolean viewModelUnPaidBillTypeSelected = false;
    // viewModelPremiumBillsSelected
    boolean viewModelPremiumBillsSelected = false;
    // viewModelViewState
    MedicalPaymentHistoryBottomSheetViewState viewModelViewState = null;
    // viewModel.viewState
    LiveData viewModelViewState1 = null;
    // viewModelAllOtherBillTypeSelected
    boolean viewModelAllOtherBillTypeSelected = false;
    // viewModel
    BaseViewModel2 viewModel = mViewModel;


    // 0x7 covers every bit, so any change re-reads the state. For example, setViewModel alone
    // leaves 0x2, and 0x2 & 0x7 is non-zero.
    if ((dirtyFlags & 0x7L) != 0) {


      if (viewModel != null) {
        // read viewModel.viewState
        viewModelViewState1 = viewModel.getViewState();
      }
      // Registered again on every such pass, so local field 0 tracks the LiveData of the current
      // view model.
      updateLiveDataRegistration(0, viewModelViewState1);


      if (viewModelViewState1 != null) {
        // read viewModel.viewState.value
        viewModelViewState = (MedicalPaymentHistoryBottomSheetViewState) viewModelViewState1.getValue();
      }


      // With no view model or no value yet, all three flags stay false and every button is bound
      // as unselected.
      if (viewModelViewState != null) {
        // read viewModel.viewState.value.premiumBillTypesSelected
        viewModelPremiumBillsSelected = viewModelViewState.isPremiumBillTypesSelected();
        // read viewModel.viewState.value.allBillTypesSelected
        viewModelAllOtherBillTypeSelected = viewModelViewState.isAllBillTypesSelected();
        // read viewModel.viewState.value.medicalBillTypesSelected
        viewModelUnPaidBillTypeSelected = viewModelViewState.isMedicalBillTypesSelected();
      }
    }
    // Only invalidateAll sets 0x4, so the listeners and the header adapter are applied once per
    // invalidate, not on each state change.
    if ((dirtyFlags & 0x4L) != 0) {

      // Pairing of buttons to callbacks: the first button sends id 1, the second id 3 and the
      // third id 2. Swapping a callback here changes which triple that button sends.
      this.firstButton.setOnClickListener(mCallback2);
      ViewBindingsKt.enableAccessibilityHeader(this.labelTextView, true);
      this.secondButton.setOnClickListener(mCallback3);
      this.thirdButton.setOnClickListener(mCallback1);
    }
    if ((dirtyFlags & 0x7L) != 0) {

      // The first button follows allBillTypesSelected, the second premiumBillTypesSelected and the
      // third medicalBillTypesSelected.
      PaymentHistoryBindingAdapters.isSelected(this.firstButton, viewModelAllOtherBillTypeSelected);
      PaymentHistoryBindingAdapters.isSelected(this.secondButton, viewModelPremiumBillsSelected);
      PaymentHistoryBindingAdapters.isSelected(this.thirdButton, viewModelUnPaidBillTypeSelected);
    }
  }

  /**
   * True while any dirty bit is set, including the initial value of -1, which has every bit set.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Overwrites the flags rather than ORing them, but 0x4 falls inside the 0x7 mask, so the next
   * pass still rebinds everything.
   */
  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  /**
   * Accepts only BR.viewModel; any other id returns false. A value of another type fails the cast.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((PaymentHistoryViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Sets 0x2 and requests a rebind. Listeners already attached keep working because each click
   * reads mViewModel when it happens.
   */
  @Override
  public void setViewModel(@Nullable PaymentHistoryViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized (this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }
}
