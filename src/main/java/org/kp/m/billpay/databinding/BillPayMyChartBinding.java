/*
 * Holds direct references to the MyChart bill pay screen's views, so code reaches each one by
 * field instead of looking it up. The constructor hands the root view and the observed-field count
 * to ViewDataBinding, then stores each passed view in the field of the same name. The fields are
 * final, so every view reference is fixed for the binding's life. The view model is the one piece
 * of changing state: setViewModel is its only declared way in, and mViewModel starts null until a
 * value is put there.
 */
package org.kp.m.billpay.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import org.kp.m.billpay.viewmodel.MyChartBillPayViewModel;

/**
 * Base of the MyChart bill pay layout's binding (activity_bill_pay_my_chart), written from its only
 * caller, BillPayMyChartBindingImpl: the views in the order its constructor passes them, each named
 * after its id in the layout, and the view model the implementation stores.
 */
public abstract class BillPayMyChartBinding extends ViewDataBinding {
  /**
   * Public and final: callers set its text, listeners and visibility directly, but cannot swap
   * this button for another view.
   */
  public final Button buttonViewPayBill;
  public final View dividerHospitalBill;
  /**
   * A ConstraintLayout Group sets the visibility of every view it references at once, so hiding a
   * group hides all of those views together; the four Group fields below work the same way.
   */
  public final Group groupDentalBill;
  public final Group groupDividerBills;
  public final Group groupHospitalBill;
  public final Group groupProfessionalBill;
  public final Group groupVentureBill;
  public final View myChartAcHolderNameDividerLine;
  public final View myChartMedBillsDividerLine;
  public final View myChartMedBillsGap;
  public final View myChartProfessionalBillsDentalDividerLine;
  public final View myChartProfessionalBillsDividerLine;
  public final View myChartProfessionalBillsVentureDividerLine;
  public final View myChartSumOfBillDividerLine;
  public final ScrollView scrollviewBillPay;
  public final TextView tvBillPayMyChartAcHolderName;
  public final TextView tvBillPayMyChartHospitalBill;
  public final TextView tvBillPayMyChartHospitalBillLabel;
  public final TextView tvBillPayMyChartMedicalBillLabel;
  public final TextView tvBillPayMyChartProfessionalBill;
  public final TextView tvBillPayMyChartProfessionalBillDental;
  public final TextView tvBillPayMyChartProfessionalBillDentalLabel;
  public final TextView tvBillPayMyChartProfessionalBillLabel;
  public final TextView tvBillPayMyChartProfessionalBillVenture;
  public final TextView tvBillPayMyChartProfessionalBillVentureLabel;
  public final TextView tvBillPayMyChartSumOfBill;
  public final TextView tvBillPayMyChartSumOfBillLabel;
  public final TextView tvBillPayMyChartViewBillHistoryLabel;
  public final TextView tvMcBillPayLoadFailedView;
  public final ConstraintLayout rootLayout;
  public final View viewNonGuarantorMyChart;

  /**
   * Public and not final, so it starts null; null may also be set on purpose, since the setter's
   * parameter is marked Nullable.
   */
  public MyChartBillPayViewModel mViewModel;

  /**
   * Many parameters share the types View and TextView, so swapping two arguments of one type still
   * compiles and silently binds the wrong view to a field; callers must keep this exact order.
   */
  public BillPayMyChartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonViewPayBill, View dividerHospitalBill, Group groupDentalBill,
      Group groupDividerBills, Group groupHospitalBill, Group groupProfessionalBill,
      Group groupVentureBill, View myChartAcHolderNameDividerLine, View myChartMedBillsDividerLine,
      View myChartMedBillsGap, View myChartProfessionalBillsDentalDividerLine,
      View myChartProfessionalBillsDividerLine, View myChartProfessionalBillsVentureDividerLine,
      View myChartSumOfBillDividerLine, ScrollView scrollviewBillPay,
      TextView tvBillPayMyChartAcHolderName, TextView tvBillPayMyChartHospitalBill,
      TextView tvBillPayMyChartHospitalBillLabel, TextView tvBillPayMyChartMedicalBillLabel,
      TextView tvBillPayMyChartProfessionalBill, TextView tvBillPayMyChartProfessionalBillDental,
      TextView tvBillPayMyChartProfessionalBillDentalLabel,
      TextView tvBillPayMyChartProfessionalBillLabel, TextView tvBillPayMyChartProfessionalBillVenture,
      TextView tvBillPayMyChartProfessionalBillVentureLabel, TextView tvBillPayMyChartSumOfBill,
      TextView tvBillPayMyChartSumOfBillLabel, TextView tvBillPayMyChartViewBillHistoryLabel,
      TextView tvMcBillPayLoadFailedView, ConstraintLayout rootLayout, View viewNonGuarantorMyChart) {
    // Java requires the base constructor to run first; it gets the binding component, the root
    // view and the number of local fields the binding observes, all before any view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonViewPayBill = buttonViewPayBill;
    this.dividerHospitalBill = dividerHospitalBill;
    this.groupDentalBill = groupDentalBill;
    this.groupDividerBills = groupDividerBills;
    this.groupHospitalBill = groupHospitalBill;
    this.groupProfessionalBill = groupProfessionalBill;
    this.groupVentureBill = groupVentureBill;
    this.myChartAcHolderNameDividerLine = myChartAcHolderNameDividerLine;
    this.myChartMedBillsDividerLine = myChartMedBillsDividerLine;
    this.myChartMedBillsGap = myChartMedBillsGap;
    this.myChartProfessionalBillsDentalDividerLine = myChartProfessionalBillsDentalDividerLine;
    this.myChartProfessionalBillsDividerLine = myChartProfessionalBillsDividerLine;
    this.myChartProfessionalBillsVentureDividerLine = myChartProfessionalBillsVentureDividerLine;
    this.myChartSumOfBillDividerLine = myChartSumOfBillDividerLine;
    this.scrollviewBillPay = scrollviewBillPay;
    this.tvBillPayMyChartAcHolderName = tvBillPayMyChartAcHolderName;
    this.tvBillPayMyChartHospitalBill = tvBillPayMyChartHospitalBill;
    this.tvBillPayMyChartHospitalBillLabel = tvBillPayMyChartHospitalBillLabel;
    this.tvBillPayMyChartMedicalBillLabel = tvBillPayMyChartMedicalBillLabel;
    this.tvBillPayMyChartProfessionalBill = tvBillPayMyChartProfessionalBill;
    this.tvBillPayMyChartProfessionalBillDental = tvBillPayMyChartProfessionalBillDental;
    this.tvBillPayMyChartProfessionalBillDentalLabel = tvBillPayMyChartProfessionalBillDentalLabel;
    this.tvBillPayMyChartProfessionalBillLabel = tvBillPayMyChartProfessionalBillLabel;
    this.tvBillPayMyChartProfessionalBillVenture = tvBillPayMyChartProfessionalBillVenture;
    this.tvBillPayMyChartProfessionalBillVentureLabel = tvBillPayMyChartProfessionalBillVentureLabel;
    this.tvBillPayMyChartSumOfBill = tvBillPayMyChartSumOfBill;
    this.tvBillPayMyChartSumOfBillLabel = tvBillPayMyChartSumOfBillLabel;
    this.tvBillPayMyChartViewBillHistoryLabel = tvBillPayMyChartViewBillHistoryLabel;
    this.tvMcBillPayLoadFailedView = tvMcBillPayLoadFailedView;
    this.rootLayout = rootLayout;
    this.viewNonGuarantorMyChart = viewNonGuarantorMyChart;
  }

  /**
   * Abstract, so each concrete binding decides how the view model reaches the layout's
   * expressions; a null argument is accepted.
   */
  public abstract void setViewModel(@Nullable MyChartBillPayViewModel viewModel);
}
