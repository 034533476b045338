package org.kp.m.coverageandcosts.di;

import org.kp.m.coverageandcosts.pendingclaims.view.BestPracticesInfoActivity;
import org.kp.m.coverageandcosts.pendingclaims.view.EditImageActivity;
import org.kp.m.coverageandcosts.pendingclaims.view.ImagePreviewActivity;
import org.kp.m.coverageandcosts.pendingclaims.view.PendingClaimAddInfoActivity;
import org.kp.m.coverageandcosts.pendingclaims.view.PendingClaimsActivity;
import org.kp.m.coverageandcosts.view.BenefitsAndCoverageActivity;
import org.kp.m.coverageandcosts.view.BillingAndClaimsActivity;
import org.kp.m.coverageandcosts.view.CoverageAndCostsEstimatorWebViewActivity;
import org.kp.m.coverageandcosts.view.PopularSearchesActivity;
import org.kp.m.coverageandcosts.view.SecureWebViewActivity;
import org.kp.m.navigation.di.NavigationLauncher;

/**
 * Maps each navigation entry point to the launcher held on the target activity's companion. It has
 * no state, so the one INSTANCE serves every factory.
 */
public final class NavigationDestinationsModule {
    public static final NavigationDestinationsModule INSTANCE = new NavigationDestinationsModule();

    public final NavigationLauncher providesNavigationToBenefitsAndCoverage() {
        return BenefitsAndCoverageActivity.Companion;
    }

    public final NavigationLauncher providesNavigationToBillingAndClaims() {
        return BillingAndClaimsActivity.Companion;
    }

    public final NavigationLauncher providesNavigationToPopularSearches() {
        return PopularSearchesActivity.Companion;
    }

    public final NavigationLauncher providesNavigationToPendingClaimsList() {
        // PendingClaimsActivity and CoverageAndCostsEstimatorWebViewActivity expose their launcher
        // as companion, while the others use Companion. Follow each class's own field name.
        return PendingClaimsActivity.companion;
    }

    public final NavigationLauncher providesNavigationToBestPractices() {
        return BestPracticesInfoActivity.Companion;
    }

    public final NavigationLauncher providesNavigationToImagePreview() {
        return ImagePreviewActivity.Companion;
    }

    public final NavigationLauncher providesNavigationToPendingClaimsAddInfo() {
        return PendingClaimAddInfoActivity.Companion;
    }

    public final NavigationLauncher providesNavigationToImageEditScreen() {
        return EditImageActivity.Companion;
    }

    /**
     * The SecureFsso destination opens CoverageAndCostsEstimatorWebViewActivity, while the secure
     * web view below opens SecureWebViewActivity. These are two separate screens.
     */
    public final NavigationLauncher providesNavigationToSecureFssoWebView() {
        return CoverageAndCostsEstimatorWebViewActivity.companion;
    }

    public final NavigationLauncher providesNavigationToSecureWebView() {
        return SecureWebViewActivity.Companion;
    }
}
