/*
 * Builds the dashboard's COVID-19 care section as a Single of DataResult holding a Pair of
 * Section.COVID_19_CARE and a list of UI models. When feature access and entitlement both allow
 * it, the urgent alert for the session user's region is fetched and its urgent notice card becomes
 * one Covid19CareUiModel. Otherwise, and when the fetch result is not a Success or has no card,
 * the section comes back with an empty list.
 */
package org.kp.m.dashboard.covidcare.usecase

import io.reactivex.Single
import org.kp.m.commons.SessionManager
import org.kp.mobile.core.DataResult
import org.kp.m.core.access.AccessLevelProvider
import org.kp.m.core.access.Feature
import org.kp.m.core.access.FeatureAccessLevel
import org.kp.m.dashboard.repository.local.EntitlementChecker
import org.kp.m.dashboard.view.Section
import org.kp.m.dashboard.viewmodel.DashboardUiModel
import org.kp.m.data.model.UrgentAlerts
import org.kp.m.domain.models.user.Region
import org.kp.m.domain.takeIfNotKpBlank
import org.kp.m.session.repository.remote.UrgentAlertRemoteSource

class CovidCareItemUseCase(
    private val featureAccessManager: AccessLevelProvider,
    private val importantAlertRepository: UrgentAlertRemoteSource,
    private val kpSessionManager: SessionManager,
    private val killSwitchAndEntitlementRepository: EntitlementChecker
) : CovidCareUseCase {

    /**
     * The gate is checked again on every call, and when it fails no alert request is made at all.
     */
    override fun getCovid19CareItem(): Single<DataResult<*>> {
        return if (isCovidCareCentreEnabled()) {
            fetchUrgentAlertItem()
        } else {
            defaultCovid19CareItem()
        }
    }

    private fun defaultCovid19CareItem(): Single<DataResult<*>> {
        return Single.just(emptyCovid19CareItem())
    }

    private fun fetchUrgentAlertItem(): Single<DataResult<*>> {
        // The region comes from the session user's region code, so a user must be present in
        // kpSessionManager before this runs.
        return importantAlertRepository.fetchUrgentAlert(Region.lookupByKpRegionCode(kpSessionManager.user.region))
            .map {
                // Non-Success results are turned into an empty section and not passed on, so the
                // dashboard still gets a COVID_19_CARE entry.
                if (it is DataResult.Success) {
                    // The cast expects a Success payload of UrgentAlerts; any other payload type
                    // throws inside map and the Single ends with an error.
                    val urgentNoticeCardAlert = (it.data as UrgentAlerts).urgentNoticeCardAlert
                    if (urgentNoticeCardAlert != null) {
                        // Blank fields fall back to "". The title fills both header and
                        // webViewTitle. The endpoint prefers the relative URL, then the full URL,
                        // then "".
                        DataResult.Success(
                            Pair(
                                Section.COVID_19_CARE, listOf(
                                    DashboardUiModel.Covid19CareUiModel(
                                        header = urgentNoticeCardAlert.title.takeIfNotKpBlank()
                                            ?: "",
                                        description = urgentNoticeCardAlert.alertText.takeIfNotKpBlank()
                                            ?: "",
                                        button = urgentNoticeCardAlert.getCareButtonTitle.takeIfNotKpBlank()
                                            ?: "",
                                        buttonAccessLabel = urgentNoticeCardAlert.getCareButtonAccessLabel.takeIfNotKpBlank()
                                            ?: "",
                                        webViewTitle = urgentNoticeCardAlert.title.takeIfNotKpBlank()
                                            ?: "",
                                        webViewEndPoint = urgentNoticeCardAlert.alertFullTextRelativeUrl.takeIfNotKpBlank()
                                            ?: urgentNoticeCardAlert.alertFullTextUrl.takeIfNotKpBlank()
                                            ?: ""
                                    )
                                )
                            )
                        )
                    } else {
                        return@map emptyCovid19CareItem()
                    }
                } else {
                    return@map emptyCovid19CareItem()
                }
            }
    }

    /**
     * The section key is kept even when there is nothing to show, so callers always receive
     * COVID_19_CARE with a list, possibly empty.
     */
    private fun emptyCovid19CareItem() = DataResult.Success(
        Pair(
            Section.COVID_19_CARE,
            emptyList<DashboardUiModel>()
        )
    )

    /**
     * Both checks must pass. Because && short-circuits, the entitlement is only consulted once
     * access is GRANTED.
     */
    private fun isCovidCareCentreEnabled() =
        featureAccessManager.getAccessLevel(Feature.COVID_CARE_CENTRE) == FeatureAccessLevel.GRANTED &&
                killSwitchAndEntitlementRepository.isEntitledToCovidCareCentre()
}
