/*
 * Maps each bill pay destination to the NavigationLauncher that its activity class holds
 * statically, so a caller needs only a NavigationLauncher and no direct reference to the activity.
 * Every method takes no parameters, touches no instance state and just reads a static member of an
 * activity class. The class keeps two separate static instances under different names, and either
 * one gives the same results.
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
import org.kp.m.billpay.presentation.activity.MyChartBillPayActivity;
import org.kp.m.billpay.view.PaymentPlanBalanceActivity;
import org.kp.m.billpay.view.RemainingBalanceActivity;
import org.kp.m.billpay.view.SingleBillingOfficeFAQWebViewActivity;
import org.kp.m.navigation.di.NavigationLauncher;

public final class BillPayNavigationModule {
    /**
     * INSTANCE and instance are distinct objects, so an identity comparison between them is false
     * even though their methods return the same launchers.
     */
    public static final BillPayNavigationModule INSTANCE = new BillPayNavigationModule();

    public static final BillPayNavigationModule instance = new BillPayNavigationModule();

    public final NavigationLauncher providesNavigationToInterstitialGuestPayScreen() {
        // The guest pay interstitial and the region picker expose their launchers under the names
        // Navigator and NavigationFactory rather than Companion, so renaming those members in the
        // activities breaks these methods.
        return InterstitialWebViewActivity.Navigator;
    }

    public final NavigationLauncher providesNavigationToRegionPickerScreen() {
        return RegionSelectorActivity.NavigationFactory;
    }

    /**
     * If an activity changes the object stored in its static member, the screen launched through
     * here changes with no edit to this class.
     */
    public final NavigationLauncher providesNavigationToFrontDoorPayBillsScreen() { return FrontDoorPayBillsActivity.Companion;}

    public final NavigationLauncher providesNavigationToBillPayScreen() {
        return MyChartBillPayActivity.Companion;
    }

    /**
     * The medical payment history and help category screens also use named members rather than
     * Companion.
     */
    public final NavigationLauncher providesNavigationToLaunchMedicalPaymentHistoryScreen() { return MedicalPaymentHistoryActivity.ActivityNavigator;}

    public final NavigationLauncher providesNavigationToLaunchMedicalBillsHelpCategoryScreen() { return MedicalBillsHelpCategoryActivity.CategoryNavigationHandler;}

    public final NavigationLauncher providesNavigationToLaunchMedicalBillsQuestionAndAnswerScreen() { return MedicalBillsQuestionAndAnswerActivity.Companion;}

    public final NavigationLauncher providesNavigationToRemainingBalanceScreen() {
        return RemainingBalanceActivity.Companion;
    }

    public final NavigationLauncher providesNavigationToPaymentPlanBalanceScreen() {
        return PaymentPlanBalanceActivity.Companion;
    }

    public final NavigationLauncher providesNavigationToSingleBillingOfficeFAQWebViewActivity() {
        return SingleBillingOfficeFAQWebViewActivity.Companion;
    }

    public final NavigationLauncher providesNavigationToCoverageInformation(){
        return CoverageInformationActivity.Companion;
    }

    public final NavigationLauncher providesNavigationToBenefitsSummary() {
        return BenefitClaimsSummaryActivity.Companion;
    }

    public final NavigationLauncher providesNavigationToMedicalBillsHelpScreen(){
        return MedicalBillsHelpActivity.Companion;
    }

}
