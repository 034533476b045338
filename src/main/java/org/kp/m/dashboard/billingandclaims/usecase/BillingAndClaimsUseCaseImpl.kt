/*
 * Builds the billing-and-claims dashboard section from an app center read out of locally stored
 * content preferences. The center is looked up once, on first use, and that result is shared by
 * the name, description and feature-name getters. getAllBillingsAndClaimsData emits a header, a
 * sub-header and a view-detail row only when the page-split flag is on and isCareAwayFromHome is
 * false for the session user. Otherwise it emits an empty list, as getLoadingStatus always does.
 * Both methods return an already-completed Single wrapping a Success.
 */
package org.kp.m.dashboard.billingandclaims.usecase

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

class BillingAndClaimsUseCaseImpl(
    private val localAemContentPreferenceRepo: LocalAemContentPreferenceRepo,
    private val kaiserDeviceLog: KaiserDeviceLog,
    private val pageSplitUseCase: PageSplitFeatureFlags,
    private val sessionManager: UserSessionManager
) :
    BillingAndClaimsUseCase {

    companion object{
        private const val TAG = "App:BillingAndClaimsUseCaseImpl"
    }

    /**
     * Returns null when the center list is null or empty, when no center has this id, or when
     * reading preferences throws JsonSyntaxException, which is logged.
     */
    private fun findBillingAndClaimsCenter(): MobileAppCenter? {
        // Only JsonSyntaxException is caught, so any other exception from the repository reaches
        // the caller.
        return try {
            val appCenterList = localAemContentPreferenceRepo.getContentFromSharedPreferences().appCenterList
            if (appCenterList.isNullOrEmpty()) null
            else {
                appCenterList.find {
                    it.centerId == "BillingAndClaims"
                }
            }
        } catch (ex: JsonSyntaxException) {
            kaiserDeviceLog.e(TAG, "Exception: ${ex.message}")
            null
        }
    }

    /**
     * The lookup result, including null, is cached for the life of this instance, so later
     * preference changes are not seen. If the lookup throws, lazy runs it again on the next
     * access.
     */
    private val appCenterLazy = lazy { findBillingAndClaimsCenter() }

    private fun getBillingAndClaimsCenter(): MobileAppCenter? {
        return appCenterLazy.value
    }

    private fun getBillingFeatureName(): String {
        return getBillingAndClaimsCenter()?.featuresOnDashboard?.let {
            // indexOfFirst gives -1 when no feature has this code, and that becomes an empty name.
            // A null center or a null feature list also gives an empty string.
            val index = it.indexOfFirst { fod -> fod.featureCode == "BillingAndClaims" }
            if (index != -1) {
                it[index].featureName
            } else ""
        } ?: ""
    }

    private fun getCenterName(): String {
        return getBillingAndClaimsCenter()?.centerName ?: ""
    }

    private fun getCenterDescription(): String {
        return getBillingAndClaimsCenter()?.centerDescription ?: ""
    }

    override fun getAllBillingsAndClaimsData(): Single<DataResult<Pair<Section, List<DashboardUiModel>>>> {
        val starterList = mutableListOf<DashboardUiModel>()

        // When the section is hidden, the result is still a Success, but it carries an empty list.
        if (shouldShowBillingAndClaims()) {
            starterList.add(DashboardUiModel.HeaderUiModel(
                headerType = HeaderType.BILLING_AND_CLAIMS, headerText = getCenterName()
            ))

            starterList.add(
                DashboardUiModel.SubHeaderUiModel(
                subHeaderType = SubHeaderType.BILLING_AND_CLAIMS,
                subHeaderText = getCenterDescription()
            ))

            // This is the third and last row, and it is built with no separator.
            starterList.add(
                DashboardUiModel.ViewDetailUiModel(
                    type = ViewMoreType.BILLING_AND_CLAIMS,
                    titleText = getBillingFeatureName(),
                    shouldShowSeparator = false
                ))
        }

        return Single.just(DataResult.Success(Pair(Section.BILLING_AND_CLAIMS, starterList)))
    }

    override fun getLoadingStatus(): Single<DataResult<Pair<Section, List<DashboardUiModel>>>> {
        return Single.just(DataResult.Success(Pair(Section.BILLING_AND_CLAIMS, emptyList<DashboardUiModel>())))
    }

    /**
     * Because && short-circuits, the session user is read only when the page-split flag is on.
     */
    private fun shouldShowBillingAndClaims(): Boolean {
        return pageSplitUseCase.isShowHidePageSplitUI()
                && sessionManager.user.isCareAwayFromHome().not()
    }
}
