/*
 * Builds the dashboard's benefits and coverage section from cached AEM content. The matching app
 * center is looked up lazily from the shared-preference content, and that one lookup feeds the
 * header, sub-header and view-more rows. Rows appear only when the page split flag is on and
 * isCareAwayFromHome is false for the current user. Either way, the list is wrapped in a single
 * Success value tagged with the section.
 */
package org.kp.m.dashboard.coverageandbenefits.usecase

import com.google.gson.JsonSyntaxException
import io.reactivex.Single
import org.kp.mobile.core.DataResult
import org.kp.mobile.core.aem.LocalAemContentPreferenceRepo
import org.kp.mobile.core.aem.MobileAppCenter
import org.kp.m.core.usersession.usecase.UserSessionManager
import org.kp.m.dashboard.usecase.PageSplitFeatureFlags
import org.kp.m.dashboard.view.Section
import org.kp.m.dashboard.view.viewholder.HeaderType
import org.kp.m.dashboard.view.viewholder.SubHeaderType
import org.kp.m.dashboard.view.viewholder.ViewMoreType
import org.kp.m.dashboard.viewmodel.DashboardUiModel
import org.kp.m.domain.models.user.isCareAwayFromHome
import org.kp.mdk.log.KaiserDeviceLog

class BenefitsAndCoverageUseCaseImpl(
    private val localAemContentPreferenceRepo: LocalAemContentPreferenceRepo,
    private val kaiserDeviceLog: KaiserDeviceLog,
    private val pageSplitUseCase: PageSplitFeatureFlags,
    private val sessionManager: UserSessionManager
) : CoverageAndBenefitsUseCase {

    /**
     * Lazy, so preferences are read at most once per instance; a null result is cached too, so
     * content saved later is not picked up by this instance.
     */
    private val benefitsCenter: MobileAppCenter? by lazy {
        findBenefitsAndCoverageCenter()
    }

    @Suppress("NestedBlockDepth")
    private fun findBenefitsAndCoverageCenter(): MobileAppCenter? {
        try {
            // Only exceptions of type JsonSyntaxException are logged and turned into null; any other exception
            // propagates to the caller.
            val aemAppCenterList = localAemContentPreferenceRepo.getContentFromSharedPreferences().appCenterList
            // A null or empty list falls through to the null return.
            if (!aemAppCenterList.isNullOrEmpty()) {
                for (mobileAppCenter in aemAppCenterList) {
                    // The first center whose id equals the constant wins; the same constant also
                    // selects the dashboard feature in getBenefitsFeatureName.
                    if (mobileAppCenter.centerId == BENEFITS_FEATURE_CODE_ID) {
                        return mobileAppCenter
                    }
                }
            }
        } catch (e: JsonSyntaxException) {
            kaiserDeviceLog.e(TAG, "Exception: ${e.message}")
        }
        return null
    }

    /**
     * Searches the center's dashboard features for the code equal to the center id constant; a
     * missing center, feature list or match yields an empty title.
     */
    private fun getBenefitsFeatureName(): String =
        benefitsCenter
            ?.featuresOnDashboard
            ?.firstOrNull { it.featureCode == BENEFITS_FEATURE_CODE_ID }
            ?.featureName.orEmpty()

    /**
     * Empty when no center was found, so the header gets blank text rather than null.
     */
    private fun getCenterName(): String = benefitsCenter?.centerName.orEmpty()

    private fun getCenterDescription(): String = benefitsCenter?.centerDescription.orEmpty()

    private fun shouldShowBenefitsAndCoverage(): Boolean {
        // With the flag off, or isCareAwayFromHome true, the section has no rows; the user is read
        // on every call.
        return pageSplitUseCase.isShowHidePageSplitUI && !sessionManager.user.isCareAwayFromHome()
    }

    @Suppress("unused")
    override fun getAllBenefitsAndCoverageData(): Single<DataResult<Pair<Section, List<DashboardUiModel>>>> {
        // When hidden, this still emits Success with an empty list for the section rather than an
        // error.
        return Single.just(
            mutableListOf<DashboardUiModel>().apply {
                // Rows are added in the fixed order header, sub-header, view-more.
                if (shouldShowBenefitsAndCoverage()) {
                    add(
                        DashboardUiModel.HeaderUiModel(
                            headerType = HeaderType.BENEFITS_AND_COVERAGE,
                            headerText = getCenterName()
                        )
                    )
                    add(
                        DashboardUiModel.SubHeaderUiModel(
                            subHeaderType = SubHeaderType.BENEFITS_AND_COVERAGE,
                            subHeaderText = getCenterDescription()
                        )
                    )
                    add(
                        DashboardUiModel.ViewDetailUiModel(
                            type = ViewMoreType.BENEFITS_AND_COVERAGE,
                            shouldShowSeparator = false,
                            titleText = getBenefitsFeatureName()
                        )
                    )
                }
            }.let { listItems ->
                DataResult.Success(
                    Pair(
                        Section.BENEFITS_AND_COVERAGE,
                        listItems
                    )
                )
            }
        )
    }

    @Suppress("unused")
    override fun getLoadingStatus(): Single<DataResult<Pair<Section, List<DashboardUiModel>>>> {
        // Loading uses the same shape as a hidden section: Success with an empty list.
        return Single.just(
            DataResult.Success(Pair(Section.BENEFITS_AND_COVERAGE, emptyList()))
        )
    }

    companion object {
        /**
         * Used both as the app center id and as the dashboard feature code.
         */
        private const val BENEFITS_FEATURE_CODE_ID = "BenefitsAndCoverage"
        private const val TAG = "App:BenefitsAndCoverageUseCaseImpl"
    }
}
