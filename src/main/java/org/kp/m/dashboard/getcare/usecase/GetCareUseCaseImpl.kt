/*
 * Builds the dashboard's Get Care section and answers related feature, wait-time and chat
 * questions. getAllGetCareItems checks the kill switch, then entitlement, and only then loads
 * content through getAllCareItems. getAllCareItems reads the local cache first and otherwise
 * fetches from AEM, and fetchAlertDialogData reads the same cached response. The loaded response
 * goes through the untyped dataMapper to become section UI models. getWaitTime and its helpers
 * choose the shortest available remote wait time for the session user's age group, using fixed
 * sentinel minute values for the non-data cases.
 */
package org.kp.m.dashboard.getcare.usecase

import com.google.gson.reflect.TypeToken
import io.reactivex.Observable
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import org.kp.m.appflow.AppFlow
import org.kp.m.commons.Transformer2
import org.kp.m.commons.SessionManager
import org.kp.m.commons.config.MobileConfig
import org.kp.m.commons.content.AEMContentType
import org.kp.m.commons.repository.AemContentRepository
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.dashboard.getcare.repository.local.GetCareLocalRepository
import org.kp.m.dashboard.getcare.repository.remote.GetCareRemoteRepository
import org.kp.m.dashboard.getcare.repository.remote.responsemodel.GetCareAlerts
import org.kp.m.dashboard.getcare.repository.remote.responsemodel.GetCareResponse
import org.kp.m.dashboard.getcare.repository.remote.responsemodel.WaitTimeResponseItem
import org.kp.m.dashboard.home.model.GetCareModel
import org.kp.m.dashboard.repository.local.EntitlementChecker
import org.kp.m.dashboard.view.KillSwitchOrDeniedEntitlement
import org.kp.m.dashboard.view.Section
import org.kp.m.dashboard.view.viewholder.HeaderType
import org.kp.m.dashboard.view.viewholder.SubHeaderType
import org.kp.m.dashboard.viewmodel.DashboardUiModel
import org.kp.m.dashboard.viewmodel.DashboardUiModel.GetCareShimmerUiModel
import org.kp.m.dashboard.viewmodel.DashboardUiModel.HeaderUiModel
import org.kp.m.dashboard.viewmodel.DashboardUiModel.KillSwitchDeniedEntitlementUiModel
import org.kp.m.dashboard.viewmodel.DashboardUiModel.SubHeaderUiModel
import org.kp.m.domain.models.user.Region
import org.kp.m.findurgentcare.GetCareSections
import org.kp.m.memberchatprovider.MemberChatProvider
import org.kp.app.navigation.getChaWithKpRoute
import org.kp.app.navigation.ChatWithKPEntryTypes
import org.kp.app.navigation.MemberChatRouting
import org.kp.mobile.core.DataResult
import org.kp.mobile.core.exhaustive
import org.kp.m.core.access.AccessLevelProvider
import org.kp.m.core.access.Feature
import org.kp.m.core.access.FeatureAccessLevel
import org.kp.mobile.core.aem.FeatureContentKey
import org.kp.mobile.core.aem.LocalAemContentPreferenceRepo

class GetCareUseCaseImpl(
    private val aemContentRepository: AemContentRepository,
    private val dexCareWaitTimeRepository: GetCareRemoteRepository,
    private val killSwitchAndEntitlementRepository: EntitlementChecker,
    private val dataMapper: Transformer2<Any?, Any?>,
    private val localAemRepo: LocalAemContentPreferenceRepo,
    private val getCareLocalRepo: GetCareLocalRepository,
    private val mobileConfig: MobileConfig,
    private val appFlow: AppFlow,
    private val buildConfiguration: BuildConfiguration,
    private val kpSessionManager: SessionManager,
    private val memberServicesChatUnreadChangeNotifier: MemberChatProvider,
    private val featureAccessManager: AccessLevelProvider
) : GetCareUseCase {

    /**
     * Emits synchronously as Success so the section can render a header, a loading subheader and
     * three shimmer rows before real content arrives.
     */
    override fun getLoadingStatus(): Single<DataResult<Pair<Section, List<DashboardUiModel>>>> =
        Single.just(DataResult.Success(Pair(Section.GET_CARE, getInitialGetCareItems())))

    override fun getAllGetCareItems(): Single<DataResult<Pair<Section, List<DashboardUiModel>>>> {
        return when {
            // The kill switch is checked before entitlement, so a disabled feature shows its kill
            // switch message even to a user who is also not entitled. Only this branch reads
            // message content from the local AEM store.
            !killSwitchAndEntitlementRepository.checkGetCareFeatureIsEnabled() ->
                localAemRepo.getKillSwitchAemContent(FeatureContentKey.GET_CARE)
                    .map {
                        DataResult.AccessDenied(
                            Pair(
                                Section.GET_CARE, listOf(
                                    KillSwitchDeniedEntitlementUiModel(
                                        KillSwitchOrDeniedEntitlement.GET_CARE_KILL_SWITCH,
                                        killSwitchMessage = it.killSwitchMessage
                                    )
                                )
                            )
                        )
                    }
            // Entitlement denial carries no message, so the UI model gets null plus the
            // denied-entitlement flag.
            !killSwitchAndEntitlementRepository.checkGetCareIsEntitlement() ->
                Single.just(
                    DataResult.AccessDenied(
                        Pair(
                            Section.GET_CARE, listOf(
                                KillSwitchDeniedEntitlementUiModel(
                                    KillSwitchOrDeniedEntitlement.GET_CARE_DENIED_ENTITLEMENT,
                                    null,
                                    isGetCareDeniedEntitlement = true
                                )
                            )
                        )
                    )
                )
            else -> {
                // Recorded when this method is called, not when the returned Single is subscribed.
                appFlow.recordFlow(
                    "GetCare DASHBOARD",
                    "GetCare DASHBOARD",
                    "GetCareRepository:getAllGetCareItems API:Started"
                )
                getAllCareItems()
                    .map {
                        // Only Success logs as success, so the Partial produced by
                        // emptyErrorResult after a failed fetch is logged as ERROR.
                        logGetCareItemsResult(it)
                        // dataMapper is typed Any? to Any?, so its result must be cast. Only the
                        // DataResult class is checked at runtime; the type arguments are erased.
                        @Suppress("UNCHECKED_CAST")
                        dataMapper.transform(it) as DataResult<Pair<Section, List<DashboardUiModel>>>
                    }
            }
        }
    }

    /**
     * Returns null when no virtual urgent care path is configured for the user's content region.
     */
    override fun getVirtualUrgentCareWebViewUrl(): String? {
        val url = mobileConfig.fetchAEMContentURLForType(
            AEMContentType.VIRTUAL_URGENT_CARE, getUserRegion().kpContentRegion
        )
        // The environment's web base URL and the AEM path are joined directly, with no separator
        // added.
        return if (url != null)
            "${buildConfiguration.environmentConfiguration.webBaseUrlForCurrentLocale}$url"
        else null
    }

    /**
     * The entitlement lookup, keyed by the self proxy's id, runs only after the feature access
     * level is GRANTED; otherwise the answer is false without consulting entitlements.
     */
    override fun isMyChartEnabled(): Boolean {
        val isMyChartAppointmentFlagEnabled =
            featureAccessManager.getAccessLevel(Feature.MY_CHART_APPOINTMENT_BOOKING) == FeatureAccessLevel.GRANTED
        return if (isMyChartAppointmentFlagEnabled) {
            val relId = kpSessionManager.userSession.selfProxy.proxyId
            killSwitchAndEntitlementRepository.isUserEntitledForMyChartAppointmentBooking(relId)
        } else {
            false
        }
    }

    /**
     * All three checks must pass. && short-circuits, so the entitlement lookup runs only when both
     * feature levels are GRANTED.
     */
    override fun isMyChartAvailableForCovidStatus(relId: String): Boolean {
        return featureAccessManager.getAccessLevel(Feature.MYCHART_COVID_STATUS) == FeatureAccessLevel.GRANTED
                && featureAccessManager.getAccessLevel(Feature.KP_MY_CHART_LOGIN) == FeatureAccessLevel.GRANTED
                && killSwitchAndEntitlementRepository.isEntitledForCovidMyChart(relId)
    }

    private fun getAllCareItems(): Single<DataResult<GetCareResponse>> {
        // Items are served from the local cache when it has them. Only Success results are
        // stored, so a failed fetch is not cached and the next call goes back to AEM.
        return if (getCareLocalRepo.isGetCareAvailable())
            getCareLocalRepo.getCareItems()
        else
            aemContentRepository.fetchTypedAemContent<GetCareResponse>(
                AEMContentType.GET_CARE,
                object : TypeToken<GetCareResponse>() {}.type
            )
                .onErrorReturn { emptyErrorResult(it) }
                .doOnSuccess { if (it is DataResult.Success) getCareLocalRepo.setGetCareItems(it.data) }
    }

    /**
     * Turns the unread count into a flag: 0 gives false, and 3 gives true.
     */
    override fun getChatWithDoctorUnReadMessageObservable(): Observable<Boolean> =
        memberServicesChatUnreadChangeNotifier.getChatWithDoctorUnreadMessagesCountObservable().map { it > 0 }

    override fun getChatWithDoctorSessionActiveObservable(): Observable<Boolean> =
        memberServicesChatUnreadChangeNotifier.getChatWithDoctorSessionActiveObservable()

    /**
     * The route is derived from the entry type. The alert variant below always uses the
     * chat-with-a-doctor route.
     */
    override fun getMemberServiceChatNavigation(chatWithKPEntryTypes: ChatWithKPEntryTypes) =
        getChatNavigation(getChaWithKpRoute(chatWithKPEntryTypes), chatWithKPEntryTypes)

    override fun getAlertToChatNavigation(chatWithKPEntryTypes: ChatWithKPEntryTypes) =
        getChatNavigation(MemberChatRouting.CHAT_WITH_A_DOCTOR, chatWithKPEntryTypes)

    /**
     * Uses the same cache as the dashboard items. A Success whose alerts are null, and any
     * non-Success result, become Error.
     */
    override fun fetchAlertDialogData(): Single<DataResult<GetCareAlerts>> =
        getAllCareItems().map { response ->
            when (response) {
                is DataResult.Success -> {
                    response.data.getCareAlerts?.let {
                        DataResult.Success(it)
                    } ?: DataResult.Error()
                }
                else -> DataResult.Error()
            }.exhaustive
        }

    companion object {
        /**
         * The throwable is ignored. The result is a blank id and an empty item list.
         */
        private fun emptyErrorResult(it: Throwable): DataResult<GetCareResponse> {
            return DataResult.Partial(GetCareResponse("", emptyList()))
        }
    }

    private fun getChatNavigation(router: MemberChatRouting, entryType: ChatWithKPEntryTypes) =
        memberServicesChatUnreadChangeNotifier.getNavigationKey(router, entryType)

    private fun getInitialGetCareItems() = listOf(
        HeaderUiModel(HeaderType.GET_CARE),
        SubHeaderUiModel(SubHeaderType.LOADING),
        GetCareShimmerUiModel("FIRST"),
        GetCareShimmerUiModel("SECOND"),
        GetCareShimmerUiModel("THIRD")
    )


    /**
     * Started is recorded even for NCal users, whose path never records Success or ERROR.
     */
    override fun getWaitTime(): Single<WaitTime> {
        appFlow.recordFlow(
            "GetCare Funnel",
            "GetCare Funnel",
            "GetCareRepository:getWaitTime API:Started"
        )
        // NCal users get -2 without a remote call. This is the same value the error path returns,
        // so callers cannot tell the two cases apart.
        return if (isNCalUser())
            Single.just(WaitTime(-2, ""))
        else
            dexCareWaitTimeRepository.getWaitTime().map { model -> model.toWaitTimeModel() }
    }

    private fun DataResult<List<WaitTimeResponseItem>>.toWaitTimeModel() = when (this) {
        is DataResult.Success -> {
            appFlow.recordFlow(
                "GetCare Funnel",
                "GetCare Funnel",
                "GetCareRepository:getWaitTime API:Success"
            )
            // Worked example: entry A is available with qualifiers ["Adult"] and 900 s; entry B is
            // available with ["pediatric"] and 300 s. For an adult only A matches, giving 15
            // minutes. With no match the result is -1 plus an unavailable reason.
            data.filter { wait ->
                wait.available == true && wait.assignmentQualifiers.any { userAgeGroupMatches(it) }
            }.minByOrNull { it.waitTime }?.let {
                // toMinutes truncates, so 899 seconds gives 14 minutes.
                WaitTime(TimeUnit.SECONDS.toMinutes(it.waitTime).toInt(), "")
            } ?: WaitTime(-1, data.findUnavailableReason())
        }
        else -> WaitTime(-2, "").also {
            appFlow.recordFlow(
                "GetCare Funnel",
                "GetCare Funnel",
                "GetCareRepository:getWaitTime API:ERROR"
            )
        }
    }.exhaustive

    /**
     * Only entries explicitly marked unavailable for the user's age group qualify. A null
     * availability counts as neither available nor unavailable. The result is null when no entry
     * matches.
     */
    private fun List<WaitTimeResponseItem>.findUnavailableReason() =
        firstOrNull { wait ->
            wait.available == false && wait.assignmentQualifiers.any { userAgeGroupMatches(it) }
        }?.reason

    /**
     * Qualifiers are compared case-insensitively against "pediatric" or "adult", so "Adult"
     * matches.
     */
    private fun userAgeGroupMatches(qualifier: String) =
        getUserAgeGroup().equals(qualifier, ignoreCase = true)

    private fun getUserAgeGroup() = if (isPediatricAge(kpSessionManager.user.age))
        "pediatric"
    else
        "adult"

    /**
     * Read from the session user on every call, so results follow the current session.
     */
    private fun isNCalUser() = kpSessionManager.user.isNCalUser

    /**
     * Maps the session user's region code to a Region, whose content region selects the AEM URL.
     */
    private fun getUserRegion(): Region = Region.lookupByKpRegionCode(kpSessionManager.user.region)

    /**
     * Age is parsed as a float: "17.5" counts as pediatric and "18" as adult. A non-numeric age
     * throws NumberFormatException.
     */
    private fun isPediatricAge(age: String) = age.toFloat() < 18

    /**
     * Records the outcome of the dashboard content load. exhaustive forces the when to be used as
     * an expression.
     */
    private fun logGetCareItemsResult(result: DataResult<*>) {
        when (result) {
            is DataResult.Success ->
                appFlow.recordFlow(
                    "GetCare DASHBOARD",
                    "GetCare DASHBOARD",
                    "GetCareRepository:getAllGetCareItems API:Success"
                )
            else ->
                appFlow.recordFlow(
                    "GetCare DASHBOARD",
                    "GetCare DASHBOARD",
                    "GetCareRepository:getAllGetCareItems API:ERROR"
                )
        }.exhaustive
    }

    /**
     * True only when the native COVID resource feature is GRANTED, the model asks for the native
     * UI, and its section id maps to CV_VAX.
     */
    override fun isCovidResourceNativeEnable(dataModel: GetCareModel): Boolean =
        featureAccessManager.getAccessLevel(Feature.COVID_19_RESOURCE_NATIVE_UI) == FeatureAccessLevel.GRANTED &&
                dataModel.isCovidResourceNativeUI &&
                GetCareSections.getFromId(dataModel.sectionId) == GetCareSections.CV_VAX
}
