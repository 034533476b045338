/*
 * Declares the member-injection entry points for the bill pay screens: an activity or fragment
 * passes itself to the matching inject overload so that its injectable fields get filled. The
 * interface holds no state. An implementing component, reached through BillPayComponentProvider
 * and BillPayComponents, does the actual work. Because these are overloads, Java picks the method
 * from the argument's declared type at compile time, so the caller must hold a reference typed as
 * the concrete screen class.
 */
package org.kp.m.billpay.di;

import org.kp.m.billpay.benefitclaims.view.BenefitClaimsSummaryActivity;
import org.kp.m.billpay.coveragecosts.view.CoverageInformationActivity;
import org.kp.m.billpay.frontdoorbillpay.view.FrontDoorPayBillsActivity;
import org.kp.m.billpay.guestpay.view.InterstitialWebViewActivity;
import org.kp.m.billpay.guestpay.view.RegionSelectorActivity;
import org.kp.m.billpay.medicalbillshelp.view.MedicalBillsHelpActivity;
import org.kp.m.billpay.medicalbillshelp.view.MedicalBillsHelpCategoryActivity;
import org.kp.m.billpay.medicalbillshelp.view.MedicalBillsQuestionAndAnswerActivity;
import org.kp.m.billpay.paymenthistory.view.MedicalPaymentHistoryActivity;
import org.kp.m.billpay.paymenthistory.view.MedicalPaymentHistoryBottomSheetFragment;
import org.kp.m.billpay.paymenthistory.view.PaymentHistoryFragment;
import org.kp.m.billpay.presentation.activity.BillPayViewBillActivity;
import org.kp.m.billpay.presentation.activity.MyChartBillPayActivity;
import org.kp.m.billpay.presentation.activity.MyChartBillPayWebActivity;
import org.kp.m.billpay.presentation.fragment.MedicalBillInfoBottomSheet;
import org.kp.m.billpay.presentation.fragment.MyChartBillPayFragment;
import org.kp.m.billpay.view.PaymentPlanBalanceActivity;
import org.kp.m.billpay.view.RemainingBalanceActivity;
import org.kp.m.billpay.view.SingleBillingOfficeFAQWebViewActivity;

/**
 * Adding a screen needs a new overload here whose parameter is that exact screen class, because
 * Dagger injects only the members visible on the declared parameter type, so a superclass
 * parameter would fill only superclass fields.
 */
public interface BillPayComponent {

    void inject(BillPayViewBillActivity activity);

    void inject(SingleBillingOfficeFAQWebViewActivity activity);

    void inject(RemainingBalanceActivity remainingBalanceActivity);

    void inject(PaymentPlanBalanceActivity paymentPlanBalanceActivity);

    void inject(CoverageInformationActivity activity);

    void inject(BenefitClaimsSummaryActivity activity);

    void inject(MyChartBillPayActivity myChartBillPayActivity);

    void inject(MyChartBillPayFragment myChartBillPayFragment);

    void inject(MyChartBillPayWebActivity myChartBillPayWebActivity);

    void inject(MedicalPaymentHistoryActivity activity);

    void inject(PaymentHistoryFragment paymentHistoryFragment);

    void inject(FrontDoorPayBillsActivity activity);

    void inject(MedicalPaymentHistoryBottomSheetFragment paymentHistoryBottomSheetFragment);

    void inject(InterstitialWebViewActivity interstitialWebViewActivity);

    void inject(RegionSelectorActivity activity);

    void inject(MedicalBillInfoBottomSheet medicalBillInfoBottomSheet);

    void inject(MedicalBillsHelpActivity medicalBillsHelpActivity);

    void inject(MedicalBillsHelpCategoryActivity medicalBillsHelpCategoryActivity);

    void inject(MedicalBillsQuestionAndAnswerActivity medicalBillsQuestionAndAnswerActivity);
}
