/*
 * Binds thirty views of the bill-pay layout to the fields of BillPayMyChartBinding, and keeps one
 * variable, the view model. The static id table tells mapBindings which slot each view goes into.
 * The second constructor casts those slots into the superclass fields in the order of its own
 * parameters. The dirty flags are the only shared state: invalidateAll sets a bit and asks for a
 * rebind, executeBindings clears the flags, and hasPendingBindings reports whether any bit is set.
 * No view is written from the view model, so a binding pass only resets the flags.
 */
package org.kp.m.billpay.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.m.billpay.BR;
import org.kp.m.billpay.viewmodel.MyChartBillPayViewModel;

public class BillPayMyChartBindingImpl extends BillPayMyChartBinding {
  /**
   * There are no included layouts, so mapBindings gets null for them.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the bindings array. Slot 0 holds the root, so the ids fill
   * slots 1 to 30.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(org.kp.m.billpay.R.id.view_non_guarantor_my_chart, 1);
    sViewsWithIds.put(org.kp.m.billpay.R.id.button_view_pay_bill, 2);
    sViewsWithIds.put(org.kp.m.billpay.R.id.scrollview_bill_pay, 3);
    sViewsWithIds.put(org.kp.m.billpay.R.id.tv_bill_pay_my_chart_ac_holder_name, 4);
    sViewsWithIds.put(org.kp.m.billpay.R.id.my_chart_ac_holder_name_divider_line, 5);
    sViewsWithIds.put(org.kp.m.billpay.R.id.tv_bill_pay_my_chart_sum_of_bill_label, 6);
    sViewsWithIds.put(org.kp.m.billpay.R.id.tv_bill_pay_my_chart_sum_of_bill, 7);
    sViewsWithIds.put(org.kp.m.billpay.R.id.my_chart_sum_of_bill_divider_line, 8);
    sViewsWithIds.put(org.kp.m.billpay.R.id.my_chart_med_bills_gap, 9);
    sViewsWithIds.put(org.kp.m.billpay.R.id.my_chart_med_bills_divider_line, 10);
    sViewsWithIds.put(org.kp.m.billpay.R.id.tv_bill_pay_my_chart_medical_bill_label, 11);
    sViewsWithIds.put(org.kp.m.billpay.R.id.tv_bill_pay_my_chart_view_bill_history_label, 12);
    sViewsWithIds.put(org.kp.m.billpay.R.id.tv_bill_pay_my_chart_professional_bill_label, 13);
    sViewsWithIds.put(org.kp.m.billpay.R.id.tv_bill_pay_my_chart_professional_bill, 14);
    sViewsWithIds.put(org.kp.m.billpay.R.id.my_chart_professional_bills_divider_line, 15);
    sViewsWithIds.put(org.kp.m.billpay.R.id.tv_bill_pay_my_chart_professional_bill_dental_label, 16);
    sViewsWithIds.put(org.kp.m.billpay.R.id.tv_bill_pay_my_chart_professional_bill_dental, 17);
    sViewsWithIds.put(org.kp.m.billpay.R.id.my_chart_professional_bills_dental_divider_line, 18);
    sViewsWithIds.put(org.kp.m.billpay.R.id.tv_bill_pay_my_chart_professional_bill_venture_label, 19);
    sViewsWithIds.put(org.kp.m.billpay.R.id.tv_bill_pay_my_chart_professional_bill_venture, 20);
    sViewsWithIds.put(org.kp.m.billpay.R.id.my_chart_professional_bills_venture_divider_line, 21);
    sViewsWithIds.put(org.kp.m.billpay.R.id.tv_bill_pay_my_chart_hospital_bill_label, 22);
    sViewsWithIds.put(org.kp.m.billpay.R.id.tv_bill_pay_my_chart_hospital_bill, 23);
    sViewsWithIds.put(org.kp.m.billpay.R.id.divider_hospital_bill, 24);
    sViewsWithIds.put(org.kp.m.billpay.R.id.group_professional_bill, 25);
    sViewsWithIds.put(org.kp.m.billpay.R.id.group_dental_bill, 26);
    sViewsWithIds.put(org.kp.m.billpay.R.id.group_venture_bill, 27);
    sViewsWithIds.put(org.kp.m.billpay.R.id.group_hospital_bill, 28);
    sViewsWithIds.put(org.kp.m.billpay.R.id.group_divider_bills, 29);
    sViewsWithIds.put(org.kp.m.billpay.R.id.tv_mc_bill_pay_load_failed_view, 30);
  }

  public BillPayMyChartBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The 31 must stay one more than the highest slot in sViewsWithIds; a view id added without
    // raising it would index past the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
  }
  public BillPayMyChartBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The casts must follow the order of the superclass constructor's parameters. A cast throws
    // ClassCastException if the view in that slot changes type.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[2]
        , (android.view.View) bindings[24]
        , (androidx.constraintlayout.widget.Group) bindings[26]
        , (androidx.constraintlayout.widget.Group) bindings[29]
        , (androidx.constraintlayout.widget.Group) bindings[28]
        , (androidx.constraintlayout.widget.Group) bindings[25]
        , (androidx.constraintlayout.widget.Group) bindings[27]
        , (android.view.View) bindings[5]
        , (android.view.View) bindings[10]
        , (android.view.View) bindings[9]
        , (android.view.View) bindings[18]
        , (android.view.View) bindings[15]
        , (android.view.View) bindings[21]
        , (android.view.View) bindings[8]
        , (android.widget.ScrollView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[23]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[30]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.view.View) bindings[1]
        );
    // Clears the tag on the root layout after mapping. setRootTag then records this binding on the
    // root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // The field initializer has already run here, so this replaces the all-ones start value of
    // mDirtyFlags before any rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs; 0x2 is the only bit this class sets.
        mDirtyFlags = 0x2L;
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
    // Only the viewModel id is accepted, and any other id returns false. A value of the wrong type
    // throws ClassCastException, while null passes through.
    if (BR.viewModel == variableId) {
      setViewModel((MyChartBillPayViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable MyChartBillPayViewModel viewModel) {
    // Stores the model without setting a dirty bit or requesting a rebind.
    this.mViewModel = viewModel;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clearing the flags is all a binding pass does here.
      mDirtyFlags = 0;
    }
  }
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
