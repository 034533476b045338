/*
 * Declares the operations of the coverage-and-costs feature. Remote fetches cover billing, health
 * payment accounts, member transition, pending claims, paperless preferences and combined
 * information, and most of them emit a DataResult through a Single. Next to them sit synchronous
 * helpers that turn a DataResult into model objects, filter which sections to show, and read or
 * store the selected proxy and the user migration status.
 */
package org.kp.m.coverageandcosts.usecase;

import io.reactivex.Single;
import java.util.List;

import org.kp.mobile.core.DataResult;
import org.kp.mobile.core.aem.DualChoiceMessageModel;
import org.kp.m.coverageandcosts.repository.remote.responsemodels.CoverageAndCostFeature;
import org.kp.m.coverageandcosts.repository.remote.responsemodels.CoverageAndCostSection;
import org.kp.m.coverageandcosts.usecase.models.PaperlessPreferenceInfo;
import org.kp.m.coverageandcosts.usecase.models.PremiumBillingData;
import org.kp.m.coverageandcosts.viewmodel.CoverageAndCostsEvent;
import org.kp.m.domain.models.proxy.Proxy;

public interface CoverageAndCostsUseCase {

    /**
     * A raw Single, so the emitted type is unchecked; fetchMemberTransitionInformation is declared
     * the same way.
     */
    Single fetchCoverageAndCostDetails();

    Single<DataResult<org.kp.m.coverageandcosts.repository.remote.responsemodels.BillingsAndClaimResponseModel>> getBillingAndClaimsAemContent();

    /**
     * Takes a date of birth, like the balance lookup in HealthPaymentApi.
     */
    Single<DataResult<org.kp.m.coverageandcosts.usecase.models.HealthPaymentEligibilityBalanceInfo>> fetchHealthPaymentBalance(String dateOfBirth);

    Single<DataResult<org.kp.m.coverageandcosts.repository.remote.responsemodels.HealthPaymentAccountEligibilityResponse>> fetchHealthPaymentAccountEligibility();

    Single<DataResult<org.kp.m.coverageandcosts.repository.remote.responsemodels.BillingDetailsResponse>> fetchCurrentBalanceInfo();

    Single fetchMemberTransitionInformation();

    Single<DataResult<org.kp.m.coverageandcosts.repository.remote.responsemodels.PremiumBillingResponse>> fetchUserMigrationAndPremiumBillingData();

    Single<DataResult<org.kp.m.coverageandcosts.pendingclaims.repositories.remote.responsemodels.PendingClaimSummaryResponse>> fetchPendingClaimSummary();

    Single<DataResult<org.kp.m.coverageandcosts.repository.remote.responsemodels.GetPaperlessPreferencesResponse>> fetchPaperlessPreferencesLandingData();

    Single<DataResult<org.kp.m.coverageandcosts.usecase.models.CoverageAndCostInformation>> fetchCoverageAndCostInformation(CoverageAndCostsEvent event);

    /**
     * Takes the sections plus five boolean flags, a coverage info string and a proxy feature list,
     * and returns a list of sections.
     */
    List<CoverageAndCostSection> filterDisplayableFeatures(boolean showPaperLess, List<CoverageAndCostSection> sections, boolean isNonTieredPlanFlag, String coverageInfoResponse, boolean showPendingClaimInfo, boolean showYourPlanInfo, List<CoverageAndCostFeature> proxyList, boolean showDTView);

    void setUserMigrationStatus(boolean userMigrationStatus);

    boolean getUserMigrationStatus();

    boolean isShowProxyPicker();

    DualChoiceMessageModel getDualChoiceContent(CoverageAndCostsEvent eventCode);

    /**
     * Reduces a raw DataResult to a single boolean; the two methods after it map results to
     * paperless and premium-billing models.
     */
    boolean handlePendingClaimsResponse(DataResult result);

    PaperlessPreferenceInfo processGoPaperlessPreference(DataResult result);

    PremiumBillingData processPremiumBillingResponse(DataResult result);

    void saveSelectedProxy(Proxy member);

    Proxy getSelectedProxyUser();

    void resetProxy();

    boolean isDualChoiceFeatureEnabled();
}
