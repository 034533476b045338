/*
 * Fills a payment-plan balance row from a PaymentPlanBalanceItemState. Every text, one text color,
 * the separator's visibility and the icon's content description come from the item's nested
 * MedicalBillsInfoItemState. Nothing is observed, so the row changes only after setInfoItem (bit
 * 0x1) or invalidateAll (bit 0x4) marks dirtyFlags and a rebind runs. setViewModel only stores the
 * model, and executeBindings never reads it.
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
import androidx.databinding.ViewDataBinding;

import org.kp.m.billpay.BR;
import org.kp.m.billpay.viewmodel.MedicalBillsInfoItemState;
import org.kp.m.billpay.viewmodel.PaymentPlanBalanceItemState;
import org.kp.m.billpay.viewmodel.PaymentPlanBalanceViewModel;
import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.core.textresource.TextResource;
import org.kp.m.core.textresource.TextResourceBindingsKt;

public class MedicalBillsInfoItemBinding extends PaymentPlanBalanceBinding  {



  @Nullable
  public static final ViewDataBinding.IncludedLayouts includedLayouts;
  /**
   * No id map and no includes, so all seven views are located through binding tags.
   */
  @Nullable
  public static final SparseIntArray viewIdMap;
  // views
  @NonNull
  public final ConstraintLayout mboundView0;
  // Dirty flags of pending bindings
  public long dirtyFlags = -1;

  static {
    includedLayouts = null;
    viewIdMap = null;
  }

  public MedicalBillsInfoItemBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Seven slots: index 0 is the root layout and 1 to 6 are the row's views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap));
  }
  public MedicalBillsInfoItemBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // No observed fields. Index mapping: icon 1, title 2, last-paid 3, bill title 4, due amount 5,
    // separator 6. The order of the base constructor's parameters decides which view lands in
    // which field.
    super(bindingComponent, root, 0
        , (TextView) bindings[4]
        , (ImageView) bindings[1]
        , (View) bindings[6]
        , (TextView) bindings[5]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        );
    this.billTitleText.setTag(null);
    this.iconImage.setTag(null);
    this.separatorView.setTag(null);
    this.dueAmountText.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.lastPaidText.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    // Replaces the initial all-bits value with 0x4 and schedules the first bind.
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // localize variables for thread safety
    // infoItem.medicalBillsInfoItemState.sboPaymentDueAmount()
    TextResource infoItemMedicalBillsInfoItemStateSboPaymentDueAmount = null;
    // infoItem.medicalBillsInfoItemState.lastPaymentMadeOn()
    TextResource infoItemMedicalBillsInfoItemStateLastPaymentMadeOn = null;
    // infoItem.medicalBillsInfoItemState.sboTextColor()
    int infoItemMedicalBillsInfoItemStateSboTextColor = 0;
    // infoItem.medicalBillsInfoItemState
    MedicalBillsInfoItemState infoItemMedicalBillsInfoItemState = null;
    // infoItem.medicalBillsInfoItemState.sboBillTitle()
    TextResource infoItemMedicalBillsInfoItemStateSboBillTitle = null;
    // infoItem.medicalBillsInfoItemState.getShowSepator()
    boolean infoItemMedicalBillsInfoItemStateShowSepator = false;
    // infoItem.medicalBillsInfoItemState.sboIconLabel(getRoot().getContext())
    String infoItemMedicalBillsInfoItemStateSboIconLabel = null;
    // infoItem.medicalBillsInfoItemState.sboAutomaticScheduleDue()
    TextResource infoItemMedicalBillsInfoItemStateSboAutomaticScheduleDue = null;
    // infoItem
    PaymentPlanBalanceItemState infoItem = mInfoItem;


    // 0x5 covers a new item or an invalidate; no code in this class sets 0x2.
    if ((dirtyFlags & 0x5L) != 0) {


      // A null item or null nested state leaves every TextResource null, the color 0 and the
      // separator flag false. Those values are then bound as they are.
      if (infoItem != null) {
        // read infoItem.medicalBillsInfoItemState
        infoItemMedicalBillsInfoItemState = infoItem.getMedicalBillsInfoItemState();
      }


      if (infoItemMedicalBillsInfoItemState != null) {
        // read infoItem.medicalBillsInfoItemState.sboPaymentDueAmount()
        infoItemMedicalBillsInfoItemStateSboPaymentDueAmount = infoItemMedicalBillsInfoItemState.sboPaymentDueAmount();
        // read infoItem.medicalBillsInfoItemState.lastPaymentMadeOn()
        infoItemMedicalBillsInfoItemStateLastPaymentMadeOn = infoItemMedicalBillsInfoItemState.lastPaymentMadeOn();
        // read infoItem.medicalBillsInfoItemState.sboTextColor()
        infoItemMedicalBillsInfoItemStateSboTextColor = infoItemMedicalBillsInfoItemState.sboTextColor();
        // read infoItem.medicalBillsInfoItemState.sboBillTitle()
        infoItemMedicalBillsInfoItemStateSboBillTitle = infoItemMedicalBillsInfoItemState.sboBillTitle();
        // read infoItem.medicalBillsInfoItemState.getShowSepator()
        infoItemMedicalBillsInfoItemStateShowSepator = infoItemMedicalBillsInfoItemState.getShowSepator();
        // read infoItem.medicalBillsInfoItemState.sboIconLabel(getRoot().getContext())
        infoItemMedicalBillsInfoItemStateSboIconLabel = infoItemMedicalBillsInfoItemState.sboIconLabel(getRoot().getContext());
        // read infoItem.medicalBillsInfoItemState.sboAutomaticScheduleDue()
        infoItemMedicalBillsInfoItemStateSboAutomaticScheduleDue = infoItemMedicalBillsInfoItemState.sboAutomaticScheduleDue();
      }
    }
    if ((dirtyFlags & 0x5L) != 0) {

      // billTitleText shows the automatic-schedule-due text and takes its color from sboTextColor,
      // while titleText shows sboBillTitle.
      TextResourceBindingsKt.setTextResource(this.billTitleText, infoItemMedicalBillsInfoItemStateSboAutomaticScheduleDue);
      ViewBindingsKt.setTextColor(this.billTitleText, infoItemMedicalBillsInfoItemStateSboTextColor);
      ViewBindingsKt.setVisibleOrGone(this.separatorView, infoItemMedicalBillsInfoItemStateShowSepator);
      TextResourceBindingsKt.setTextResource(this.dueAmountText, infoItemMedicalBillsInfoItemStateSboPaymentDueAmount);
      TextResourceBindingsKt.setTextResource(this.lastPaidText, infoItemMedicalBillsInfoItemStateLastPaymentMadeOn);
      TextResourceBindingsKt.setTextResource(this.titleText, infoItemMedicalBillsInfoItemStateSboBillTitle);
      // The content description is applied only when getBuildSdkInt() reports level 4 or higher,
      // the API level where View.setContentDescription first appeared.
      if (getBuildSdkInt() >= 4) {
        this.iconImage.setContentDescription(infoItemMedicalBillsInfoItemStateSboIconLabel);
      }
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
  /**
   * Overwrites the flags with 0x4, which lies inside 0x5, so the next pass rebinds every view.
   */
  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  /**
   * Sets 0x1, notifies observers of BR.infoItem and requests a rebind. A null item binds the
   * null-state values described in executeBindings.
   */
  public void setInfoItem(@Nullable PaymentPlanBalanceItemState InfoItem) {
    this.mInfoItem = InfoItem;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.infoItem);
    super.requestRebind();
  }

  /**
   * Accepts BR.infoItem and BR.viewModel; other ids return false, and a value of the wrong type
   * fails the cast.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.infoItem == variableId) {
      setInfoItem((PaymentPlanBalanceItemState) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((PaymentPlanBalanceViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Only stores the model: it sets no dirty bit, sends no notification and requests no rebind, and
   * binding never reads the value.
   */
  public void setViewModel(@Nullable PaymentPlanBalanceViewModel ViewModel) {
    this.mViewModel = ViewModel;
  }
  /**
   * Always false because this binding registers no field for observation.
   */
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
