/*
 * Maps each navigable coverage-and-costs screen to the NavigationLauncher that opens it. Every
 * method returns a static object that the screen class already holds, so no launcher is created
 * here. The single INSTANCE is what the NavigationTo…Factory classes call into. There are ten
 * destinations, one per method.
 */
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

public final class NavigationDestinationsModule {
    /**
     * A shared instance; the methods read no instance state, so all callers can use it.
     */
    public static final NavigationDestinationsModule INSTANCE = new NavigationDestinationsModule();

    /**
     * Returns the stored launcher itself, so repeated calls yield the same reference.
     */
    public final NavigationLauncher providesNavigationToBenefitsAndCoverage() {
        return BenefitsAndCoverageActivity.BenefitsAndCoverageNavigationFactory;
    }

    public final NavigationLauncher providesNavigationToBillingAndClaims() {
        return BillingAndClaimsActivity.NavigationHandler;
    }

    public final NavigationLauncher providesNavigationToPopularSearches() {
        return PopularSearchesActivity.Companion;
    }

    public final NavigationLauncher providesNavigationToPendingClaimsList() {
        // Each screen's launcher is its companion, read under the name the screen declares for it.
        return PendingClaimsActivity.NavigationFactory;
    }

    public final NavigationLauncher providesNavigationToBestPractices() {
        return BestPracticesInfoActivity.Companion;
    }

    public final NavigationLauncher providesNavigationToImagePreview() {
        return ImagePreviewActivity.ImagePreviewNavigator;
    }

    public final NavigationLauncher providesNavigationToPendingClaimsAddInfo() {
        return PendingClaimAddInfoActivity.Companion;
    }

    public final NavigationLauncher providesNavigationToImageEditScreen() {
        return EditImageActivity.Companion;
    }

    /**
     * Points at CoverageAndCostsEstimatorWebViewActivity. providesNavigationToSecureWebView below
     * points at SecureWebViewActivity, so the two are separate destinations despite their similar
     * names.
     */
    public final NavigationLauncher providesNavigationToSecureFssoWebView() {
        return CoverageAndCostsEstimatorWebViewActivity.Companion;
    }

    public final NavigationLauncher providesNavigationToSecureWebView() {
        return SecureWebViewActivity.Companion;
    }
}
