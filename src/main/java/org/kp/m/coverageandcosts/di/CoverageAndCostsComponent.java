/*
 * Declares one inject method for each screen class that takes its dependencies from this feature's
 * graph, seventeen in all. Java picks the overload from the argument's compile-time type, so each
 * screen has to be passed as its own class. Ten of the targets are the destinations
 * NavigationDestinationsModule returns launchers for. The other seven are bottom sheets and a
 * dialog fragment that have inject methods but no launcher in that module.
 */
package org.kp.m.coverageandcosts.di;

import org.kp.m.coverageandcosts.pendingclaims.view.BestPracticesInfoActivity;
import org.kp.m.coverageandcosts.pendingclaims.view.EditImageActivity;
import org.kp.m.coverageandcosts.pendingclaims.view.ImagePreviewActivity;
import org.kp.m.coverageandcosts.pendingclaims.view.PendingClaimAddInfoActivity;
import org.kp.m.coverageandcosts.pendingclaims.view.PendingClaimsActivity;
import org.kp.m.coverageandcosts.pendingclaims.view.PendingClaimDetailsBottomSheet;
import org.kp.m.coverageandcosts.pendingclaims.view.RfiBottomSheetDialogFragment;
import org.kp.m.coverageandcosts.view.BenefitsAndCoverageActivity;
import org.kp.m.coverageandcosts.view.BillingAndClaimsActivity;
import org.kp.m.coverageandcosts.view.CoverageAndCostsEstimatorWebViewActivity;
import org.kp.m.coverageandcosts.view.FilterBottomSheet;
import org.kp.m.coverageandcosts.view.HealthPaymentsAccountBottomSheet;
import org.kp.m.coverageandcosts.view.PopularSearchesActivity;
import org.kp.m.coverageandcosts.view.PremiumBillingResourceBottomSheet;
import org.kp.m.coverageandcosts.view.ProxyPickerBottomSheetFragment;
import org.kp.m.coverageandcosts.view.SearchItemDetailedBottomSheet;
import org.kp.m.coverageandcosts.view.SecureWebViewActivity;

public interface CoverageAndCostsComponent {
    /**
     * A new screen that needs injection needs its own overload here; no shared supertype overload
     * exists to fall back on.
     */
    void inject(CoverageAndCostsEstimatorWebViewActivity coverageAndCostsEstimatorWebViewActivity);

    void inject(SecureWebViewActivity secureWebViewActivity);

    void inject(BillingAndClaimsActivity activity);

    void inject(PopularSearchesActivity activity);

    void inject(BenefitsAndCoverageActivity activity);

    void inject(PendingClaimsActivity activity);

    void inject(BestPracticesInfoActivity activity);

    void inject(EditImageActivity activity);

    void inject(ImagePreviewActivity activity);

    void inject(PendingClaimAddInfoActivity activity);

    /**
     * Only the parameter type chooses this overload; the parameter's name plays no part in which
     * method a call binds to.
     */
    void inject(RfiBottomSheetDialogFragment pendingClaimsFragment);

    void inject(PendingClaimDetailsBottomSheet pendingClaimsBottomSheet);

    void inject(ProxyPickerBottomSheetFragment searchDetailedInfoFragment);

    void inject(SearchItemDetailedBottomSheet searchItemDetailedBottomSheet);

    void inject(HealthPaymentsAccountBottomSheet healthPaymentsAccountBottomSheet);

    void inject(FilterBottomSheet filterBottomSheet);

    void inject(PremiumBillingResourceBottomSheet premiumBillingResourceBottomSheet);
}
