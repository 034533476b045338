/*
 * Handles member sign-on and the session rebuild after a region switch. After a successful login
 * it stores the user and token, then fetches phone numbers, entitlements with proxy details, and
 * cross-region roles in parallel, writing them into the shared session manager and repositories. A
 * second parallel batch then runs the post-login calls (prompts, content config, configuration
 * task, urgent alerts, notification preferences and profile), and its result picks the next screen
 * as a SessionEvent. Most steps hand data to each other through side effects on oldSessionManager,
 * so a user must be set there before the data fetches run. Prompt state lives in the companion
 * object, so every instance shares it, and clearInterruptData resets it before each prompts
 * response is read.
 */
package org.kp.m.session.usecase

import android.content.Context
import android.util.Base64
import androidx.annotation.VisibleForTesting
import com.google.gson.Gson
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.json.JSONArray
import org.json.JSONObject
import org.kp.m.appflow.AppFlow
import org.kp.m.commons.AppSettingsStore
import org.kp.m.commons.SessionManager
import org.kp.m.commons.config.MobileConfig
import org.kp.m.commons.config.UserFeatureConfig
import org.kp.m.commons.content.AEMContentType
import org.kp.m.commons.gmw.GmwCookieStore
import org.kp.m.commons.content.ContentResult
import org.kp.m.commons.model.urgentalert.P1Alert
import org.kp.m.data.model.UrgentAlerts
import org.kp.m.commons.provider.ProxyObjectCreator
import org.kp.m.commons.repository.AemContentRepository
import org.kp.m.commons.service.castToAllAppModulesProvider
import org.kp.m.commons.termsandconditions.repository.remote.responsemodels.TermsAndConditions
import org.kp.m.commons.termsandconditions.repository.remote.responsemodels.isValidResponse
import org.kp.m.commons.util.CommonsUtil
import org.kp.m.commons.util.SessionCleaner
import org.kp.m.commons.util.aem.AemConfigurationTask
import org.kp.m.commons.util.PhoneNumberFormatter
import org.kp.mobile.core.DataResult as Result
import org.kp.m.core.access.AccessLevelProvider
import org.kp.m.core.access.Feature
import org.kp.m.core.access.FeatureAccessLevel
import org.kp.mobile.core.exhaustive
import org.kp.m.core.repository.local.CrossRegionRepository
import org.kp.m.core.repository.local.model.CrossRegionData
import org.kp.m.core.time.datetimeformats.DateTimeFormats
import org.kp.m.core.usersession.usecase.UserSessionManager
import org.kp.m.dataprovider.data.persistence.MessageConfigStore
import org.kp.m.domain.entitlements.EntitlementRepository
import org.kp.m.domain.entitlements.RelationshipEntitlements
import org.kp.m.domain.isNotKpBlank
import org.kp.m.domain.killswitch.FeatureStore
import org.kp.m.domain.killswitch.KillSwitch
import org.kp.m.domain.models.entitlements.Entitlement
import org.kp.m.domain.models.entitlements.EntitlementDecision
import org.kp.m.domain.models.proxy.Proxy
import org.kp.m.domain.models.proxy.ProxyDelegate
import org.kp.m.domain.models.proxy.ProxyPlanInformation
import org.kp.m.domain.models.user.Region
import org.kp.m.domain.models.user.CoverageInfo
import org.kp.m.domain.models.user.UserProfile2
import org.kp.m.domain.models.user.isCanUserAccessPEM
import org.kp.m.domain.models.user.isCareAwayFromHome
import org.kp.m.dynatrace.TraceManager
import org.kp.app.navigation.NavigationDestination
import org.kp.m.network.KpNetworkConfig
import org.kp.m.network.RemoteApiError
import org.kp.m.network.RemoteApiException
import org.kp.m.notificationsettingsprovider.usecase.NotificationSettingsProviderUseCase
import org.kp.m.session.repository.local.MobileAlertsLocalSource
import org.kp.m.session.repository.local.ProxyLocalSource
import org.kp.m.session.repository.remote.AppConfigRemoteSource
import org.kp.m.session.repository.remote.ContentConfigRemoteSource
import org.kp.m.session.repository.remote.PaperlessPromptRemoteSource
import org.kp.m.session.repository.remote.UrgentAlertRemoteSource
import org.kp.m.session.repository.remote.UserRemoteSource
import org.kp.m.session.repository.remote.responsemodel.AppConfigResponse
import org.kp.m.session.repository.remote.responsemodel.ContentConfigAPIResponse
import org.kp.m.session.repository.remote.responsemodel.DecodedAccessToken
import org.kp.m.session.repository.remote.responsemodel.Entitlement2
import org.kp.m.session.repository.remote.responsemodel.Errors2
import org.kp.m.session.repository.remote.responsemodel.GlobalAppConfig
import org.kp.m.session.repository.remote.responsemodel.MemberDelegate
import org.kp.m.session.repository.remote.responsemodel.MyChartDetail
import org.kp.m.session.repository.remote.responsemodel.PromptData
import org.kp.m.session.repository.remote.responsemodel.PromptDetails
import org.kp.m.session.repository.remote.responsemodel.ProxyDelegates
import org.kp.m.session.repository.remote.responsemodel.ProxyInformation
import org.kp.m.session.repository.remote.responsemodel.ProxyPlanInformation2
import org.kp.m.session.repository.remote.responsemodel.UisResponse
import org.kp.m.session.repository.remote.responsemodel.UserEntitlementsProxyInfoResponse
import org.kp.m.session.repository.remote.responsemodel.UserPhoneNumbersResponse
import org.kp.m.session.repository.remote.responsemodel.getEnrollmentUnit
import org.kp.m.session.repository.remote.responsemodel.isValid
import org.kp.m.session.repository.remote.responsemodel.toAEMContentMap
import org.kp.m.session.repository.remote.responsemodel.toWebInterceptRules
import org.kp.m.session.util.getProxyAgeFromDate
import org.kp.mdk.log.KaiserDeviceLog

/**
 * Adds the network, repository and navigation steps on top of the base login use case, which
 * receives the shared session manager, feature config, access level provider and logger. It also
 * implements SessionUseCase, whose overrides below are the entry points other layers call.
 */
@Suppress("TooManyFunctions", "ForbiddenComment", "MaxLineLength", "MagicNumber")
class LoginUseCaseImpl(
    private val paperlessPromptRemoteSource: PaperlessPromptRemoteSource,
    private val oldSessionManager: SessionManager,
    private val userFeatureConfig: UserFeatureConfig,
    private val killSwitch: KillSwitch,
    private val userRemoteSource: UserRemoteSource,
    private val entitlementRepository: EntitlementRepository,
    private val proxyLocalSource: ProxyLocalSource,
    private val accessLevelProvider: AccessLevelProvider,
    private val crossRegionRepository: CrossRegionRepository,
    private val contentConfigRemoteSource: ContentConfigRemoteSource,
    private val mobileConfig: MobileConfig,
    private val aemConfigurationTask: AemConfigurationTask,
    private val urgentAlertRemoteSource: UrgentAlertRemoteSource,
    private val mobileAlertsLocalSource: MobileAlertsLocalSource,
    private val appSettingsStore: AppSettingsStore,
    private val context: Context,
    private val proxyObjectCreator: ProxyObjectCreator,
    private val traceManager: TraceManager,
    private val featureStore: FeatureStore,
    private val userSessionManager: UserSessionManager,
    private val appConfigRemoteSource: AppConfigRemoteSource,
    private val gson: Gson,
    private val notificationSettingsProviderUseCase: NotificationSettingsProviderUseCase,
    private val aemContentRepository: AemContentRepository,
    private val kpNetworkConfig: KpNetworkConfig,
    private val commonsUtil: CommonsUtil,
    private val logger: KaiserDeviceLog,
    private val appFlow: AppFlow
) : BaseLoginUseCaseImpl(
    oldSessionManager,
    userFeatureConfig,
    accessLevelProvider,
    logger
),
    SessionUseCase {

    // Turns the urgent-alerts result into the P1 alert to show. A Success with a non-null p1Alert
    // returns that alert. A Success without one, any Error (including the post-upgrade
    // INVALID_REQUEST result from fetchP1AndP2Alerts) and any other result type all fall back to
    // defaultP1Alert, so callers always get a non-null P1Alert.
    private fun resolveP1Alert(mobileUrgentAlertsResult: Result<UrgentAlerts>): P1Alert =
        when (mobileUrgentAlertsResult) {
            is Result.Success -> {
                traceManager.reportAction("KPM - LoginUseCaseImpl - updateContentConfig - Success")
                logger.d(
                    TAG,
                    "updateContentConfig Api call success"
                )
                mobileUrgentAlertsResult.data.mobileUrgentAlerts?.p1Alert
                    ?: defaultP1Alert()
            }
            else -> {
                traceManager.reportAction("KPM - LoginUseCaseImpl - updateContentConfig - else")
                logger.d(
                    TAG,
                    "updateContentConfig Api call failed"
                )
                defaultP1Alert()
            }
        }

    // Fallback alert that carries only the "P1Alert" label and a null second argument.
    // resolveP1Alert returns it whenever no alert came back.
    private fun defaultP1Alert(): P1Alert {
        return P1Alert("P1Alert", null)
    }

    // Waits for both the content-config fetch and the urgent-alert fetch. The combiner drops the
    // content-config result because its only effect, updating mobileConfig, already ran in its own
    // doOnSuccess. When isPostAppUpgrade is true, the alert side returns an error result without a
    // request, so the default alert is emitted.
    override fun updateContentConfig(isPostAppUpgrade: Boolean): Single<P1Alert> {
        return Single.zip(
            getUpdateContentConfigSingle(),
            fetchP1AndP2Alerts(isPostAppUpgrade)
        ) { _, mobileUrgentAlertsResult -> resolveP1Alert(mobileUrgentAlertsResult) }
    }

    private fun gatherUserInformation(
        userProfile: UserProfile2,
        oracleAccessManagerToken: String,
        responseHeaders: Map<String, String>?,
        notificationsData: NotificationsData?
    ): Single<SessionEvent> {
        traceManager.reportAction("KPM - LoginUseCaseImpl - gatherUserInformation")
        logger.d(TAG, "gatherUserInformation Api call")
        // The token goes on as a CharArray and becomes the password from which the session manager
        // derives its hashed password in gatherUserDataForNewSignOn.
        val password = oracleAccessManagerToken.toCharArray()
        // Success and Partial both carry a Boolean, and processPostLoginData uses it to choose
        // between post-login processing and logout. Only an outright failure logs out directly
        // here.
        return gatherUserDataForNewSignOn(userProfile, password, responseHeaders).flatMap { dataResult ->
            when (dataResult) {
                is Result.Success -> {
                    traceManager.reportAction("KPM - LoginUseCaseImpl - gatherUserInformation - Success")
                    logger.d(TAG, "gatherUserInformation API call success")
                    processPostLoginData(dataResult.data, notificationsData)
                }
                is Result.Partial -> {
                    traceManager.reportAction("KPM - LoginUseCaseImpl - gatherUserInformation - Partial")
                    logger.d(TAG, "gatherUserInformation API call Partial")
                    processPostLoginData(dataResult.data, notificationsData)
                }
                else -> {
                    traceManager.reportAction("KPM - LoginUseCaseImpl - gatherUserInformation - Failed")
                    logger.d(TAG, "gatherUserInformation API call failed")
                    // ExecuteLogout is built with 0 on both logout paths in this class.
                    Single.just(SessionEvent.ExecuteLogout(0))
                }
            }
        }
    }

    // Seeds the session with the signed-in user before any data is fetched, because the
    // phone-number, user-info and cross-region steps read oldSessionManager.user. With a null
    // profile nothing is set, and the fetch still runs against whatever user the session already
    // holds.
    override fun gatherUserDataForNewSignOn(
        userProfile: UserProfile2?,
        password: CharArray,
        responseHeaders: Map<String, String>?
    ): Single<Result<Boolean>> {
        userProfile?.let { user ->
            traceManager.reportAction("KPM - LoginUseCaseImpl - gatherUserDataForNewSignOn - set oldSessionManager")
            logger.d(TAG, "gatherUserDataForNewSignOn API call succeeded")
            oldSessionManager.user = user
            oldSessionManager.originalLoggedInUserGuid = user.guid
            oldSessionManager.createHashedPassword(password)
            oldSessionManager.createIvBytes()
            // The self proxy is created after the user is stored, so it is built from the new
            // profile rather than a previous one.
            proxyObjectCreator.createProxyObjectForSelf(context, user)
        }
        // When the sign-on response carried an "OB" header, its value goes to the cookie store;
        // otherwise the no-argument overload is called. storeOBCookie applies the same rule during
        // a region switch.
        if (responseHeaders != null && responseHeaders.containsKey(KPOB)) {
            traceManager.reportAction("KPM - LoginUseCaseImpl - gatherUserDataForNewSignOn - extractNStoreOBCookie(HEADER_OB)")
            GmwCookieStore.extractNStoreOBCookie(responseHeaders[KPOB])
        } else {
            traceManager.reportAction("KPM - LoginUseCaseImpl - gatherUserDataForNewSignOn - extractNStoreOBCookie")
            logger.d(TAG, "gatherUserDataForNewSignOn API call failed")
            GmwCookieStore.extractNStoreOBCookie()
        }
        // rebuildingSession = false makes cross-region roles come from the network instead of
        // stored rows, and makes a Partial entitlement response use the isFmOrPemOrCafhUser test.
        return getAllUserDataSingle(rebuildingSession = false)
    }

    // Maps the Boolean from gatherUserDataForNewSignOn to the next event. true forwards
    // kill-switch features to modules and runs the post-login batch; false logs out without
    // further calls.
    private fun processPostLoginData(
        isSuccess: Boolean,
        notificationsData: NotificationsData?
    ): Single<SessionEvent> = when (isSuccess) {
        true -> {
            traceManager.reportAction("KPM - LoginUseCaseImpl - processPostLoginData - onSuccess")
            logger.d(TAG, "processPostLoginData API call success")
            runKillSwitch()
            // promptData here is the companion field, read when the batch completes, so it holds
            // what processPromptsResponse stored during getPaperlessPromptsApiCall. The emitted
            // paperless path is not needed because makePostLoginCalls has already stored it in
            // paperlessPromptPath.
            makePostLoginCalls().map { showPromptOrDashboardActivity(notificationsData, promptData) }
        }
        false -> {
            traceManager.reportAction("KPM - LoginUseCaseImpl - processPostLoginData - onFailed")
            logger.d(TAG, "processPostLoginData API call failed")
            Single.just(SessionEvent.ExecuteLogout(0))
        }
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun runKillSwitch() {
        traceManager.reportAction("KPM - LoginUseCaseImpl - runKillSwitch")
        val killSwitchMap = HashMap<String, JSONObject?>()
        val map = featureStore.get(oldSessionManager.user.region)
        killSwitchMap["region"] = map
        oldSessionManager.appModules.forEach {
            it?.onKillSwitchTaskFinished(killSwitchMap)
        }
    }

    // On Success, replaces the kill-switch features and, when globalAppConfig is present, the
    // message configuration; non-success results pass through untouched. onErrorReturn turns
    // stream errors into Result.Error, so subscribers get a result instead of onError.
    override fun fetchAppConfig(): Single<Result<AppConfigResponse>> = appConfigRemoteSource.fetchAppConfig()
        .doOnSuccess {
            if (it is Result.Success) {
                traceManager.reportAction("KPM - LoginUseCaseImpl - fetchAppConfig - doOnSuccess - setOamMigrationEnabled")
                logger.d(TAG, "fetchAppConfig API call succeeded")
                // Called even when globalAppConfig is null; that clears both feature maps and
                // leaves them empty.
                setKillSwitchFeatures(it.data.globalAppConfig)
                it.data.globalAppConfig?.let { globalAppConfig ->
                    processMessageConfig(globalAppConfig)
                }
            }
        }.onErrorReturn {
            traceManager.reportAction("KPM - LoginUseCaseImpl - fetchAppConfig - onErrorReturn + ${it.message}")
            logger.d(TAG, "error in fetchAppConfig API call ")
            Result.Error(it)
        }

    // Rebuilds the kill-switch state from scratch, clearing both stores first so regions missing
    // from the new config keep no stale features. Each entry becomes a JSON object under its
    // region; for example, region R with features [a, b] is stored as {"features":["a","b"]}. A
    // non-null deprecated list is stored separately for the same region.
    fun setKillSwitchFeatures(globalAppConfig: GlobalAppConfig?) {
        traceManager.reportAction("KPM - LoginUseCaseImpl - setKillSwitchFeatures")
        killSwitch.clearFeaturesMap()
        featureStore.clearMapValues()
        globalAppConfig?.killSwitch?.forEach {
            val jsonObject = JSONObject()
            jsonObject.put(FEATURES, JSONArray(it.features))
            featureStore.put(it.region, jsonObject)
            it.deprecated?.let { deprecated ->
                featureStore.setDeprecatedFeatures(it.region, JSONArray(deprecated))
            }
        }
    }

    // Passes the message config, which may be null, to the process-wide MessageConfigStore
    // instance.
    private fun processMessageConfig(
        globalAppConfig: GlobalAppConfig?
    ) = MessageConfigStore.instance.setMessageConfig(globalAppConfig?.messageConfig)

    // Fetches the prompts list and reduces it to a non-null paperless path. A valid response
    // yields processPromptsResponse's path, or "" when it found none; an invalid response yields
    // "". An Error or any other result type is rethrown as a RemoteApiException with SYSTEM_ERROR,
    // which fails this Single and with it the whole zip in makePostLoginCalls.
    private fun getPaperlessPromptsApiCall(): Single<String> {
        traceManager.reportAction("KPM - LoginUseCaseImpl - getPaperlessPromptsApiCall")
        appFlow.recordFlow(TAG_FRONT_DOOR, TAG_FRONT_DOOR, "Api: Get paperless prompts-> Started")
        return paperlessPromptRemoteSource.fetchPaperlessPrompt().map { dataResult ->
            clearInterruptData()
            when (dataResult) {
                is Result.Success -> {
                    appFlow.recordFlow(
                        TAG_FRONT_DOOR,
                        TAG_FRONT_DOOR,
                        "Api: Get paperless prompts-> Success"
                    )
                    traceManager.reportAction("KPM - LoginUseCaseImpl - getPaperlessPromptsApiCall - Success")
                    logger.d(TAG, "getPaperlessPromptsApiCall API call succeeded")
                    with(dataResult.data) {
                        if (isValid()) {
                            processPromptsResponse(prompts)
                        } else {
                            null
                        }
                    } ?: ""
                }
                is Result.Error -> {
                    (dataResult.exception as? RemoteApiException)?.let {
                        appFlow.recordFlow(
                            TAG_FRONT_DOOR,
                            TAG_FRONT_DOOR,
                            "Api: Get paperless prompts-> Failed : Status code-> ${it.remoteApiError.httpStatusCode}"
                        )
                    }
                    traceManager.reportAction("KPM - LoginUseCaseImpl - getPaperlessPromptsApiCall - Error " + dataResult.exception?.message)
                    logger.e(TAG, "Error in getPaperlessPromptsApiCall API " + dataResult.exception?.message)
                    // The original exception message becomes the error body, or "" when it has
                    // none.
                    throw RemoteApiException(
                        remoteApiError = RemoteApiError.SYSTEM_ERROR,
                        responseErrorBody = dataResult.exception?.message ?: ""
                    )
                }
                else -> {
                    appFlow.recordFlow(TAG_FRONT_DOOR, TAG_FRONT_DOOR, "Api: Get paperless prompts-> Failed")
                    traceManager.reportAction("KPM - LoginUseCaseImpl - getPaperlessPromptsApiCall - Error")
                    logger.d(TAG, "Error in getPaperlessPromptsApiCall API")
                    throw RemoteApiException(
                        remoteApiError = RemoteApiError.SYSTEM_ERROR
                    )
                }
            }.exhaustive
        }
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun processPromptsResponse(promptsList: List<PromptDetails>): String? {
        clearInterruptData()
        promptsList.forEach { promptDetails ->
            when (PromptType.getType(promptDetails.promptId)) {
                PromptType.CONTACT_MISMATCH_PROMPT -> {
                    traceManager.reportAction("KPM - LoginUseCaseImpl - processPromptsResponse - CONTACT_MISMATCH_PROMPT")
                    promptData = promptDetails.promptData
                    promptData?.let {
                        traceManager.reportAction("KPM - LoginUseCaseImpl - processPromptsResponse - CONTACT_MISMATCH_PROMPT - add contactMismatchPhoneNumbers")
                        contactMismatchPhoneNumbers.add(it.pingNumber)
                        contactMismatchPhoneNumbers.add(it.eppNumber)
                    }
                    paperlessPromptPath = ""
                }
                PromptType.PAPERLESS_PROMPT -> {
                    traceManager.reportAction("KPM - LoginUseCaseImpl - processPromptsResponse - PAPERLESS_PROMPT")
                    paperlessPromptPath = promptDetails.promptUrlPath
                }
                PromptType.GLOBAL_CONSENT_TNC_PROMPT -> {
                    traceManager.reportAction("KPM - LoginUseCaseImpl - processPromptsResponse - GLOBAL_CONSENT_TNC_PROMPT")
                    processGlobalConsentItem(
                        PromptType.GLOBAL_CONSENT_TNC_PROMPT.id,
                        promptDetails.promptUrlPath
                    )
                }
                PromptType.GLOBAL_CONSENT_PAPERLESS_PROMPT -> {
                    traceManager.reportAction("KPM - LoginUseCaseImpl - processPromptsResponse - GLOBAL_CONSENT_PAPERLESS_PROMPT")
                    processGlobalConsentItem(
                        PromptType.GLOBAL_CONSENT_PAPERLESS_PROMPT.id,
                        promptDetails.promptUrlPath
                    )
                }
                PromptType.GLOBAL_CONSENT_HIPAA_PROMPT -> {
                    traceManager.reportAction("KPM - LoginUseCaseImpl - processPromptsResponse - GLOBAL_CONSENT_HIPAA_PROMPT")
                    processGlobalConsentItem(
                        PromptType.GLOBAL_CONSENT_HIPAA_PROMPT.id,
                        promptDetails.promptUrlPath
                    )
                }
                else -> {
                    traceManager.reportAction("KPM - LoginUseCaseImpl - processPromptsResponse - do nothing")
                }
            }.exhaustive
        }
        return paperlessPromptPath
    }

    // Appends (promptId, urlPath) into a new list, so earlier prompts keep their order. When
    // GLOBAL_CONSENT_TNC access is not GRANTED, the prompt is dropped and never reaches the
    // consent screen.
    private fun processGlobalConsentItem(promptId: String, urlPath: String) {
        if (isGlobalConsentTncGranted()) {
            traceManager.reportAction("KPM - LoginUseCaseImpl - processGlobalConsentItem - if")
            globalConsentPrompts =
                globalConsentPrompts + Pair(promptId, urlPath)
        }
    }

    // Resets all four prompt fields. contactMismatchPhoneNumbers gets a new list rather than being
    // cleared, so a reference read earlier from the companion keeps its old contents.
    private fun clearInterruptData() {
        traceManager.reportAction("KPM - LoginUseCaseImpl - clearInterruptData")
        paperlessPromptPath = null
        promptData = null
        contactMismatchPhoneNumbers = mutableListOf()
        globalConsentPrompts = listOf()
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    override fun shouldDisplayPaperlessPrompt(promptPath: String?): Boolean {
        traceManager.reportAction("KPM - LoginUseCaseImpl - shouldDisplayPaperlessPrompt")
        return promptPath?.isNotKpBlank() ?: false && isPromptsApiCallRequired()
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun setPaperlessPromptPath(path: String) {
        paperlessPromptPath = path
    }

    private fun hasGlobalConsentPrompts(): Boolean = globalConsentPrompts.isNotEmpty()

    // Global consent prompts are gathered only under GRANTED; any other access level makes
    // processGlobalConsentItem drop them.
    private fun isGlobalConsentTncGranted(): Boolean =
        accessLevelProvider.getAccessLevel(Feature.GLOBAL_CONSENT_TNC) == FeatureAccessLevel.GRANTED

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun shouldDisplayContactMismatchPrompt(promptData: PromptData?): Boolean {
        traceManager.reportAction("KPM - LoginUseCaseImpl - shouldDisplayContactMismatchPrompt")
        return promptData?.eppNumber.isNotKpBlank() && promptData?.pingNumber.isNotKpBlank()
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun showPromptOrDashboardActivity(
        notificationsData: NotificationsData?,
        promptData: PromptData?
    ): SessionEvent = when {
        hasGlobalConsentPrompts() -> {
            appFlow.recordFlow(
                TAG_FRONT_DOOR,
                TAG_DASHBOARD,
                "Launch global consent screen"
            )
            traceManager.reportAction("KPM - LoginUseCaseImpl - showPromptOrDashboardActivity - hasGlobalConsentPrompt")
            SessionEvent.Navigate(
                NavigationDestination.LaunchDestination.LaunchGlobalConsentPrompt(
                    globalConsentPrompts,
                    notificationsData,
                    contactMismatchPhoneNumbers.filterNotNull()
                )
            )
        }
        shouldDisplayContactMismatchPrompt(promptData) -> {
            appFlow.recordFlow(
                TAG_FRONT_DOOR,
                TAG_DASHBOARD,
                "Launch phone number mismatch screen"
            )
            traceManager.reportAction("KPM - LoginUseCaseImpl - showPromptOrDashboardActivity - shouldDisplayContactMismatchPrompt")
            SessionEvent.Navigate(
                NavigationDestination.ScreenAction.LaunchPhoneNumberMismatchInterrupt(
                    paperlessPromptPath,
                    globalConsentPrompts,
                    notificationsData,
                    contactMismatchPhoneNumbers.filterNotNull()
                )
            )
        }
        shouldDisplayPaperlessPrompt(paperlessPromptPath) -> {
            appFlow.recordFlow(
                TAG_FRONT_DOOR,
                TAG_DASHBOARD,
                "Launch paperless prompt screen"
            )
            traceManager.reportAction("KPM - LoginUseCaseImpl - showPromptOrDashboardActivity - shouldDisplayPaperlessPrompt")
            paperlessPromptPath?.run {
                SessionEvent.Navigate(
                    NavigationDestination.PaperlessRoute.LaunchPaperlessPrompt(
                        this,
                        notificationsData
                    )
                )
            } ?: SessionEvent.Navigate(processNotificationsData(notificationsData))
        }
        else -> {
            appFlow.recordFlow(
                TAG_FRONT_DOOR,
                TAG_DASHBOARD,
                "Launch dashboard screen"
            )
            traceManager.reportAction("KPM - LoginUseCaseImpl - showPromptOrDashboardActivity - else block")
            SessionEvent.Navigate(processNotificationsData(notificationsData))
        }
    }.exhaustive

    // After an app upgrade, no request is made and an INVALID_REQUEST error result is returned at
    // once. Otherwise alerts are requested for the user's region, or NATIONAL when the session has
    // no user. A Success is saved to the local alert source before it reaches the caller. Error
    // results pass on unchanged, with the HTTP status recorded only when the cause is a
    // RemoteApiException.
    private fun fetchP1AndP2Alerts(isPostAppUpgrade: Boolean): Single<Result<UrgentAlerts>> {
        appFlow.recordFlow(TAG_FRONT_DOOR, TAG_FRONT_DOOR, "Api: Fetch P1 and P2 alerts-> Started")
        if (isPostAppUpgrade) {
            traceManager.reportAction("KPM - LoginUseCaseImpl - fetchP1AndP2Alerts - RemoteApiError.INVALID_REQUEST")
            logger.d(TAG, "fetchP1AndP2Alerts API call invalid request")
            return Single.just(Result.Error(RemoteApiException(RemoteApiError.INVALID_REQUEST)))
        }
        var region = Region.NATIONAL
        // Region stays NATIONAL unless a user is present; the lookup uses the region code stored
        // on that user.
        oldSessionManager.user?.let {
            traceManager.reportAction("KPM - LoginUseCaseImpl - fetchP1AndP2Alerts - lookupByKpRegionCode")
            region = Region.lookupByKpRegionCode(oldSessionManager.user.region)
        }

        return urgentAlertRemoteSource.fetchUrgentAlert(
            region
        ).doOnSuccess { dataResult ->
            when (dataResult) {
                is Result.Success -> {
                    appFlow.recordFlow(
                        TAG_FRONT_DOOR,
                        TAG_FRONT_DOOR,
                        "Api: Fetch P1 and P2 alerts-> Success"
                    )
                    traceManager.reportAction("KPM - LoginUseCaseImpl - fetchP1AndP2Alerts - doOnSuccess - saveUrgentAlerts")
                    logger.d(TAG, "fetchP1AndP2Alerts API call succeeded")
                    mobileAlertsLocalSource.saveUrgentAlerts(dataResult.data)
                }
                is Result.Error -> {
                    if (dataResult.exception is RemoteApiException) {
                        appFlow.recordFlow(
                            TAG_FRONT_DOOR,
                            TAG_FRONT_DOOR,
                            "Api: Fetch P1 and P2 alerts-> Failed : Status code-> " + (dataResult.exception as RemoteApiException).remoteApiError.httpStatusCode
                        )
                    }
                }
                else -> {
                }
            }
        }
    }

    // For each delegates group with at least one member delegate, stores only the active ones in
    // the user session under the group's relationshipId, or "" when it is missing. A group whose
    // delegates are all inactive is still stored, with an empty list.
    private fun processDelegateInfo(delegateListFromServer: List<ProxyDelegates>?) {
        delegateListFromServer?.run {
            traceManager.reportAction("KPM - LoginUseCaseImpl - processDelegateInfo - addActiveDelegates")
            forEach { proxyDelegate ->
                if (!proxyDelegate.memberDelegates.isNullOrEmpty()) {
                    oldSessionManager.userSession.putDelegate(
                        proxyDelegate.relationshipId ?: "",
                        addActiveDelegates(proxyDelegate.memberDelegates)
                    )
                }
            }
        }
    }

    // onErrorReturn sits before doOnSuccess, so upstream errors are first converted to
    // Result.Error. The Error branch then logs their HTTP status when the cause is a
    // RemoteApiException. On Success, the mobile config is updated from the response's web
    // intercept rules and content map. Upstream errors therefore do not fail the zips that include
    // this Single.
    private fun getUpdateContentConfigSingle(): Single<Result<ContentConfigAPIResponse>> =
        run {
            appFlow.recordFlow(TAG_FRONT_DOOR, TAG_FRONT_DOOR, "Api: Fetch content config-> Started")
            contentConfigRemoteSource.fetchContentConfig()
                .onErrorReturn {
                    appFlow.recordFlow(TAG_FRONT_DOOR, TAG_FRONT_DOOR, "Api: Fetch content config-> Failed")
                    traceManager.reportAction("KPM - LoginUseCaseImpl - getUpdateContentConfigSingle onErrorReturn")
                    logger.e(TAG, "getUpdateContentConfigSingle API call Error")
                    Result.Error(it)
                }
        }.doOnSuccess { dataResult ->
            when (dataResult) {
                is Result.Success -> {
                    appFlow.recordFlow(
                        TAG_FRONT_DOOR,
                        TAG_FRONT_DOOR,
                        "Api: Fetch content config-> Success"
                    )
                    logger.d(TAG, "getUpdateContentConfigSingle API call success")
                    mobileConfig.updateConfigFromContentService(
                        dataResult.data.toWebInterceptRules(),
                        dataResult.data.toAEMContentMap(logger)
                    )
                }
                is Result.Error -> {
                    if (dataResult.exception is RemoteApiException) {
                        appFlow.recordFlow(
                            TAG_FRONT_DOOR,
                            TAG_FRONT_DOOR,
                            "Api: Fetch content config-> Failed : Status code-> " + (dataResult.exception as RemoteApiException).remoteApiError.httpStatusCode
                        )
                    }
                }
                else -> {}
            }
        }

    // Runs the configuration task for the logged-in user's region. makePostLoginCalls ignores its
    // value and only waits for it to emit.
    private fun contentLoaderSingle() =
        run {
            traceManager.reportAction("KPM - LoginUseCaseImpl - contentLoaderSingle")
            aemConfigurationTask.runConfigurationTask(oldSessionManager.loggedInUserRegion)
        }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun addActiveDelegates(memberDelegates: List<MemberDelegate>?): List<ProxyDelegate> =
        memberDelegates?.map { delegate ->
            ProxyDelegate(
                delegate.proxyId ?: "",
                delegate.idType ?: "",
                delegate.relationshipId ?: "",
                delegate.proxyName ?: "",
                delegate.relation ?: "",
                delegate.fromDate ?: "",
                delegate.toDate ?: "",
                delegate.myChartStatus ?: ""
            )
        }?.filter { it.status.equals("Active", true) } ?: emptyList()

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun removeInactiveProxies(proxyInformation: ProxyInformation?): List<Proxy> {
        traceManager.reportAction("KPM - LoginUseCaseImpl - removeInactiveProxies")
        return proxyInformation?.proxies?.map {
            Proxy(
                it.patientId ?: "",
                it.idType ?: "",
                it.relationshipId ?: "",
                it.patientName ?: "",
                it.relation ?: "",
                it.fromDate ?: "",
                it.toDate ?: "",
                it.myChartStatus ?: "",
                it.deploymentDescriptor ?: "",
                getProxyAgeFromDate(
                    it.dateOfBirth,
                    DateTimeFormats.YearMonthDay.YYYY_MM_DD_DASH_WITH_ZONE
                ),
                null
            ).apply {
                planInfos = mapProxyPlanInfos(it.planInfos)
            }
        }?.filter { it.status != "Inactive" } ?: emptyList()
    }

    // Creates one ProxyPlanInformation per server entry, keeping only selfFunded; null input gives
    // an empty list.
    private fun mapProxyPlanInfos(
        planInfos: List<ProxyPlanInformation2>?
    ): List<ProxyPlanInformation> {
        val proxyPlanInfo = mutableListOf<ProxyPlanInformation>()
        planInfos?.forEach {
            proxyPlanInfo.add(ProxyPlanInformation(it.selfFunded))
        }
        return proxyPlanInfo
    }

    // Runs phone numbers, entitlements with proxy details, and cross-region data together and
    // emits once all three finish. The phone-number result matters only for the user fields it
    // sets. A cross-region Error overrides the entitlement result; for example, Partial(true) plus
    // a RESPONSE_VALIDATION_FAILED cross-region error becomes Error. Otherwise the entitlement
    // result passes through unchanged.
    private fun getAllUserDataSingle(rebuildingSession: Boolean): Single<Result<Boolean>> {
        traceManager.reportAction("KPM - LoginUseCaseImpl - getAllUserDataSingle")
        // getCrossRegionSingle is called while this zip is assembled, so on sign-on
        // isEntitledtoKPWA reads whatever entitlements the repository holds at that moment, before
        // this response's entitlements are added.
        return Single.zip(
            fetchUserPhoneNumbers(),
            getUserDataSingle(rebuildingSession),
            getCrossRegionSingle(
                rebuildingSession = rebuildingSession,
                deleteCrossRegionData = true
            )
        ) { _, userEntitlementResult, crossRegionResult ->
            if (crossRegionResult is Result.Error) {
                traceManager.reportAction("KPM - LoginUseCaseImpl - getAllUserDataSingle - onError ${crossRegionResult.exception?.message}")
                logger.d(TAG, "getAllUserDataSingle API call error")
                Result.Error(crossRegionResult.exception)
            } else {
                userEntitlementResult
            }
        }
    }

    // processUserEntitlementResponse runs inside map, so every session write derived from the
    // response happens on the thread that delivers the result.
    private fun getUserDataSingle(rebuildingSession: Boolean): Single<Result<Boolean>> {
        appFlow.recordFlow(TAG_FRONT_DOOR, TAG_FRONT_DOOR, "Api: Get entitlements and proxy details-> Started")
        traceManager.reportAction("KPM - LoginUseCaseImpl - getUserDataSingle")
        return userRemoteSource.getUserEntitlementsAndProxyDetails(rebuildingSession)
            .map { processUserEntitlementResponse(it, rebuildingSession) }
    }

    // Success writes every section into the session and returns Success(true). Partial writes the
    // same data and logs the partial errors, then decides whether sign-on may continue. Restricted
    // users always get Partial(true): isFmOrNMPOrPemUser decides this when rebuilding,
    // isFmOrPemOrCafhUser otherwise. Everyone else gets Partial of allowSignOnForRegularMember.
    private fun processUserEntitlementResponse(
        it: Result<UserEntitlementsProxyInfoResponse>,
        rebuildingSession: Boolean
    ): Result<Boolean> = when (it) {
        is Result.Success -> {
            appFlow.recordFlow(TAG_FRONT_DOOR, TAG_FRONT_DOOR, "Api: Get entitlements and proxy details-> Success")
            traceManager.reportAction("KPM - LoginUseCaseImpl - onProcessUserEntitlementResponse - Success")
            logger.d(TAG, "onProcessUserEntitlementResponse API call succeeded")
            processResults(it.data)
            Result.Success(true)
        }
        is Result.Partial -> {
            appFlow.recordFlow(TAG_FRONT_DOOR, TAG_FRONT_DOOR, "Api: Get entitlements and proxy details-> Success")
            traceManager.reportAction("KPM - LoginUseCaseImpl - onProcessUserEntitlementResponse - Partial")
            logger.d(TAG, "onProcessUserEntitlementResponse API call partial")
            processResults(it.data)
            processUserEntitlementPartialResponse(it)
            val isRestrictedUser = if (rebuildingSession) {
                traceManager.reportAction("KPM - LoginUseCaseImpl - onProcessUserEntitlementResponse - rebuildingSession == true")
                userFeatureConfig.isFmOrNMPOrPemUser(oldSessionManager.user)
            } else {
                traceManager.reportAction("KPM - LoginUseCaseImpl - onProcessUserEntitlementResponse - rebuildingSession == false")
                userFeatureConfig.isFmOrPemOrCafhUser(oldSessionManager.user)
            }
            if (isRestrictedUser) {
                traceManager.reportAction("KPM - LoginUseCaseImpl - onProcessUserEntitlementResponse - isRestrictedUser == true")
                Result.Partial(true)
            } else {
                traceManager.reportAction("KPM - LoginUseCaseImpl - onProcessUserEntitlementResponse - isRestrictedUser == false")
                // For a regular member, Partial(false) makes processPostLoginData log out during
                // sign-on, and makes processUserDataResultMapper skip the post-login calls during
                // a region switch.
                Result.Partial(allowSignOnForRegularMember(it.data.executionContext?.errors))
            }
        }
        else -> {
            // Any other result is treated as an Error. The cause is kept only when it is a
            // RemoteApiException; any other cause becomes a null exception in the returned Error.
            val remoteApiException = (it as Result.Error).exception as? RemoteApiException
            traceManager.logSignInErrorInDynatace("Member Sign On Request Failed", null, remoteApiException?.remoteApiError?.httpStatusCode)
            appFlow.recordFlow(
                TAG_FRONT_DOOR,
                TAG_FRONT_DOOR,
                "Api: Get entitlements and proxy details-> Failed : Status code-> ${remoteApiException?.remoteApiError?.httpStatusCode}"
            )
            traceManager.reportAction("KPM - LoginUseCaseImpl - onProcessUserEntitlementResponse - Failed " + remoteApiException?.message)
            logger.d(TAG, "onProcessUserEntitlementResponse API call failed")
            Result.Error(remoteApiException)
        }
    }

    // Reports partial errors only for users for whom isFmOrPemOrCafhUser is false. The report is
    // one string of "code-message" pairs joined with ", "; codes A and B with messages x and y
    // give "A-x, B-y". With no errors list, the reported text is null.
    private fun processUserEntitlementPartialResponse(it: Result.Partial<UserEntitlementsProxyInfoResponse>) {
        traceManager.reportAction("KPM - LoginUseCaseImpl - onProcessUserEntitlementResponse")
        if (!userFeatureConfig.isFmOrPemOrCafhUser(oldSessionManager.user)) {
            traceManager.reportAction("KPM - LoginUseCaseImpl - onProcessUserEntitlementResponse - if")
            val logMessages =
                it.data.executionContext?.errors?.map { error -> "${error.code}-${error.message}" }
            traceManager.logSignInPartialInfoInDynatrace(
                "Member Sign On Partial Response",
                logMessages?.joinToString(separator = ", "),
                null
            )
        }
    }

    // Order matters here. processProxyInfo must run before processEntitlementsInfo, because the
    // second entitlement notification reads the active proxy count that setProxies has just
    // written. Delegate groups are stored before proxies, and processProxyInfo then adds the self
    // delegates on top.
    private fun processResults(decodedResponse: UserEntitlementsProxyInfoResponse) {
        traceManager.reportAction("KPM - LoginUseCaseImpl - processResults")
        processMyChartDetails(decodedResponse.myChartDetails)
        processUserInfo(decodedResponse.uisResponse)
        processDelegateInfo(decodedResponse.delegates)
        processProxyInfo(decodedResponse.proxyInformation, decodedResponse.delegates)
        processEntitlementsInfo(decodedResponse.entitlements)
    }

    // Builds coverage from the first plan info only, using "", false or 0 for anything missing,
    // and replaces the session's userAccount. The personalization id comes from the first ebiz
    // account, and only when it has a pznId; otherwise the user keeps its previous one. That step
    // dereferences oldSessionManager.user, so the user must already be set.
    private fun processUserInfo(uisResponse: UisResponse?) {
        traceManager.reportAction("KPM - LoginUseCaseImpl - processUserInfo")
        val planInfo = uisResponse?.membershipAccountInfo?.planInfos?.firstOrNull()
        uisResponse?.ebizAccountInfo?.let { ebizAccountInfo ->
            if (ebizAccountInfo.isNotEmpty() && ebizAccountInfo[0].pznId != null) {
                oldSessionManager.user.personalizationId = ebizAccountInfo[0].pznId.toString()
            }
        }
        val userAccount = CoverageInfo(
            uisResponse?.gender ?: "",
            planInfo?.coverageStartDate ?: "",
            planInfo?.isDualChoice ?: false,
            planInfo?.purchaserCategory ?: "",
            planInfo?.consumerPlanType ?: "",
            planInfo?.purchaserName ?: "",
            planInfo?.productType ?: "",
            planInfo?.purchaserId ?: 0,
            uisResponse?.membershipAccountInfo?.getEnrollmentUnit(),
            planInfo?.selfFunded ?: false,
            uisResponse?.rxReturningNewMember ?: false,
            uisResponse?.rxNewMember ?: false
        ).apply {
            dateOfBirth = uisResponse?.dateOfBirth
            homeRegion = uisResponse?.membershipAccountInfo?.homeRegion ?: ""
            addresses = uisResponse?.contactInfo?.addresses ?: emptyList()
        }
        oldSessionManager.userAccount = userAccount
    }

    // Only entries with IDType "WPRINTERNAL" are used, and their ID is written to the self proxy,
    // so with several such entries the last one wins.
    private fun processMyChartDetails(myChartDetails: List<MyChartDetail>?) {
        myChartDetails?.forEach {
            if (it.IDType == "WPRINTERNAL") {
                oldSessionManager.userSession.apply {
                    selfProxy.wprInternalId = it.ID
                }
            }
        }
    }

    // Gives each proxy whose relationshipId matches a delegates group the ID of that group's
    // "WPRINTERNAL" detail; with several such details, the last one in the list wins. Proxies
    // without a matching group keep their current ID. The proxies are changed in place before
    // processProxyInfo stores them in the session and the local source.
    private fun linkWprInternalIds(proxies: List<Proxy>, proxiesDelegatesInfo: List<ProxyDelegates>?) {

        proxies.forEach { proxy ->
            proxiesDelegatesInfo?.forEach { proxyDelegates ->
                proxyDelegates.myChartDetails?.forEach { myChartDetails ->
                    proxies.filter { it.relationshipId == proxyDelegates.relationshipId && myChartDetails.IDType == "WPRINTERNAL" }
                        .forEach {
                            it.wprInternalId = myChartDetails.ID
                        }
                }
            }
        }
    }

    // Sets the self proxy's deployment descriptor from deploymentId, or null when it is absent.
    // Active proxies are linked, stored in the session and saved locally only when at least one
    // remains after filtering; if all are inactive, neither store is written. Modules are notified
    // with null whether or not proxies were stored. Delegates listed directly on the proxy
    // information go under the self proxy's relationshipId.
    private fun processProxyInfo(
        proxyInformation: ProxyInformation?,
        proxiesDelegatesInfo: List<ProxyDelegates>?
    ) {
        traceManager.reportAction("KPM - LoginUseCaseImpl - processProxyInfo")
        val appModules = oldSessionManager.appModules.filterNotNull()
        oldSessionManager.userSession.selfProxy.deploymentDescriptor =
            proxyInformation?.deploymentId
        if (proxyInformation?.proxies != null) {
            traceManager.reportAction("KPM - LoginUseCaseImpl - processProxyInfo - removeInactiveProxies")
            val updatedProxies = removeInactiveProxies(proxyInformation)
            if (updatedProxies.isNotEmpty()) {
                traceManager.reportAction("KPM - LoginUseCaseImpl - processProxyInfo - add proxy info")
                linkWprInternalIds(updatedProxies, proxiesDelegatesInfo)
                oldSessionManager.userSession.setProxies(updatedProxies)
                proxyLocalSource.insertProxyDetails(updatedProxies)
            }
        }
        appModules.forEach { it.onProxyListTaskFinished(null) }
        if (!proxyInformation?.delegates.isNullOrEmpty()) {
            oldSessionManager.userSession.putDelegate(
                oldSessionManager.userSession.selfProxy.relationshipId,
                addActiveDelegates(proxyInformation?.delegates)
            )
        }
    }

    // Adds one RelationshipEntitlements per person that has a member entitlements list, even an
    // empty one; persons with a null list are skipped. Every non-null module is then notified
    // twice with the full entitlement set: first with true and 1, then with false and the count of
    // active proxies excluding self, which processProxyInfo has already stored.
    private fun processEntitlementsInfo(entitlementsFromServer: List<Entitlement2>?) {
        entitlementsFromServer?.let {
            traceManager.reportAction("KPM - LoginUseCaseImpl - processEntitlementsInfo - addEntitlements")
            it.forEach { information ->
                val entitlementList = mutableListOf<EntitlementDecision>()
                information.memberEntitlements?.let { memberEntitlements ->
                    memberEntitlements.forEach { entitlement ->
                        entitlementList.add(
                            EntitlementDecision(
                                entitlement.decision,
                                entitlement.shortId
                            )
                        )
                    }
                    val relationshipEntitlements =
                        RelationshipEntitlements(entitlementList, information.personIdentifier.id)
                    entitlementRepository.addEntitlements(relationshipEntitlements)
                }
            }
        }
        oldSessionManager.appModules.filterNotNull().forEach {
            it.onEntitlementTaskFinished(
                true,
                1,
                entitlementRepository.getEntitlements()
            )
        }
        oldSessionManager.appModules.filterNotNull().forEach {
            it.onEntitlementTaskFinished(
                false,
                oldSessionManager.userSession.getActiveProxyListWithoutSelf().size,
                entitlementRepository.getEntitlements()
            )
        }
    }

    // Clears session caches on the main thread first; the following steps run in flatMap only
    // after that cleanup emits. They recreate the self proxy for the current user, store the OB
    // cookie and forward kill-switch features. They then refetch all user data on the IO scheduler
    // with rebuildingSession = true, so cross-region order is rebuilt from stored rows instead of
    // the network.
    override fun rebuildSessionForRegionSwitch(responseHeaders: Map<String, String>?): Single<Result<Pair<Boolean, String>>> {
        traceManager.reportAction("KPM - LoginUseCaseImpl - rebuildSessionForRegionSwitch")
        logger.d(TAG, "rebuildSessionForRegionSwitch Api call")
        return clearSessionCache().flatMap {
            proxyObjectCreator.createProxyObjectForSelf(
                context, oldSessionManager.user
            )
            storeOBCookie(responseHeaders)
            runKillSwitch()
            getAllUserDataSingle(rebuildingSession = true).subscribeOn(Schedulers.io())
        }.flatMap { allDataResponse ->
            processUserDataResult(allDataResponse)
        }
    }

    // Success and Partial are treated alike, both passing their Boolean to
    // processUserDataResultMapper. Anything else becomes an Error with the original cause, or a
    // null cause when the result is not an Error.
    private fun processUserDataResult(allDataResponse: Result<Boolean>): Single<Result<Pair<Boolean, String>>> =
        when (allDataResponse) {
            is Result.Success -> {
                logger.d(TAG, "rebuildSessionForRegionSwitch API call succeeded")
                processUserDataResultMapper(allDataResponse.data)
            }
            is Result.Partial -> {
                traceManager.reportAction("KPM - LoginUseCaseImpl - rebuildSessionForRegionSwitch - Partial")
                logger.d(TAG, "rebuildSessionForRegionSwitch API call failed")
                processUserDataResultMapper(allDataResponse.data)
            }
            else -> {
                val error = allDataResponse as? Result.Error
                traceManager.reportAction("KPM - LoginUseCaseImpl - rebuildSessionForRegionSwitch - onError " + error?.exception?.message)
                logger.e(TAG, "error in rebuildSessionForRegionSwitch API call")
                Single.just(Result.Error(error?.exception))
            }
        }

    // Applies the same header rule as gatherUserDataForNewSignOn: the "OB" header value when
    // present, otherwise the no-argument overload.
    private fun storeOBCookie(responseHeaders: Map<String, String>?) {
        if (responseHeaders != null && responseHeaders.containsKey(KPOB)) {
            traceManager.reportAction("KPM - LoginUseCaseImpl - rebuildSessionForRegionSwitch - extractNStoreOBCookie(HEADER_OB)")
            GmwCookieStore.extractNStoreOBCookie(responseHeaders[KPOB])
        } else {
            traceManager.reportAction("KPM - LoginUseCaseImpl - rebuildSessionForRegionSwitch - extractNStoreOBCookie")
            GmwCookieStore.extractNStoreOBCookie()
        }
    }

    // fromCallable defers the cleanup until subscription, and subscribeOn makes it run on the
    // Android main thread; the Single emits Unit once the cleanup returns.
    private fun clearSessionCache(): Single<Unit> {
        traceManager.reportAction("KPM - LoginUseCaseImpl - clearSessionCache")
        return Single.fromCallable {
            cleanupSessionCache()
        }.subscribeOn(AndroidSchedulers.mainThread())
    }

    // Cleanup covers every app module the application context provides, together with the user
    // session manager, with the flag passed as false.
    private fun cleanupSessionCache() {
        val appModules = context.castToAllAppModulesProvider().allAppModules
        SessionCleaner.cleanup(
            context,
            appModules,
            userSessionManager,
            false
        )
    }

    // Recomputes precedence over stored cross-region rows without a network call. Rows are sorted
    // by areaOfCare; the row whose region code matches the user's region gets 0 and is flagged
    // current, and every other row gets its sorted index plus one. With three rows sorted first,
    // second, third and the second matching, precedences are 1, 0, 3. Success(Unit) is emitted
    // once the update completes.
    private fun rebuildAreaOfCareData(): Single<Result<Unit>> {
        traceManager.reportAction("KPM - LoginUseCaseImpl - rebuildAreaOfCareData")
        return crossRegionRepository.getAllCrossRegionData()
            .flatMap { crossRegionDataList ->
                crossRegionDataList.sortedBy { it.areaOfCare }
                    .mapIndexed { index, crossRegionData ->
                        val areaOfCare = Region.lookupByKpRegionCode(crossRegionData.areaOfCare)
                        val currentRegion =
                            Region.lookupByKpRegionCode(oldSessionManager.user.region)
                        val isCurrentRegion = areaOfCare.kpRegionCode == currentRegion.kpRegionCode
                        crossRegionData.copy(
                            orderOfPrecedence = if (isCurrentRegion) 0 else index + 1,
                            isCurrentRegion = isCurrentRegion
                        )
                    }.let { updatedCrossRegionDataList ->
                        crossRegionRepository.updateCrossRegionData(updatedCrossRegionDataList)
                            .toSingleDefault<Result<Unit>>(Result.Success(Unit))
                    }
            }
    }

    // During a region switch, stored rows are reused through rebuildAreaOfCareData. On sign-on,
    // roles are fetched from the network, passing the isEntitledtoKPWA answer obtained when this
    // method runs.
    private fun getCrossRegionSingle(rebuildingSession: Boolean, deleteCrossRegionData: Boolean): Single<Result<Unit>> {
        appFlow.recordFlow(
            TAG_FRONT_DOOR,
            TAG_FRONT_DOOR,
            "Api: Get cross region info for user-> Started"
        )
        if (rebuildingSession) {
            traceManager.reportAction("KPM - LoginUseCaseImpl - getCrossRegionSingle - rebuildingSession == true")
            return rebuildAreaOfCareData()
        }
        return userRemoteSource.getCrossRegionInfoForUser(isEntitledtoKPWA())
            .flatMap { result ->
                if (result is Result.Success && result.data.isValid()) {
                    appFlow.recordFlow(
                        TAG_FRONT_DOOR,
                        TAG_FRONT_DOOR,
                        "Api: Get cross region info for user-> Success"
                    )
                    // An empty but valid mapping list clears stored rows and succeeds. Otherwise
                    // rows get the same precedence rule as rebuildAreaOfCareData, and stored rows
                    // are deleted before the new ones are written, so no row from an earlier
                    // sign-on survives.
                    if (result.data.roleMappings.isEmpty()) {
                        traceManager.reportAction("KPM - LoginUseCaseImpl - getCrossRegionSingle - deleteAllCrossRegionData")
                        crossRegionRepository.deleteAllCrossRegionData()
                            .map { Result.Success(Unit) }
                    } else {
                        traceManager.reportAction("KPM - LoginUseCaseImpl - getCrossRegionSingle - updateCrossRegionData")
                        result.data.roleMappings.sortedBy { it.areaOfCare }
                            .mapIndexed { index, responseModel ->
                                val areaOfCare =
                                    Region.lookupByKpRegionCode(responseModel.areaOfCare)
                                val currentRegion =
                                    Region.lookupByKpRegionCode(oldSessionManager.user.region)
                                val isCurrentRegion =
                                    areaOfCare.kpRegionCode == currentRegion.kpRegionCode
                                CrossRegionData(
                                    responseModel.guid,
                                    responseModel.role,
                                    responseModel.areaOfCare,
                                    if (isCurrentRegion) 0 else index + 1,
                                    isCurrentRegion
                                )
                            }.let { crossRegionDataList ->
                                crossRegionRepository.deleteAllCrossRegionData()
                                    .flatMap {
                                        crossRegionRepository.updateCrossRegionData(crossRegionDataList)
                                            .toSingleDefault<Result<Unit>>(Result.Success(Unit))
                                    }
                            }
                    }
                } else {
                    // Only an Error whose cause is RESPONSE_VALIDATION_FAILED is passed on as
                    // Error, which then fails getAllUserDataSingle. Other errors, invalid Success
                    // data and other result types become Success(Unit), so sign-on continues
                    // without cross-region data.
                    traceManager.reportAction("KPM - LoginUseCaseImpl - getCrossRegionSingle - Result.Failed")
                    val areaOfCareResult: Result<Unit> = if (result is Result.Error) {
                        traceManager.reportAction("KPM - LoginUseCaseImpl - getCrossRegionSingle - Result.Error")
                        val exception = result.exception as? RemoteApiException
                        if (exception != null && exception.remoteApiError == RemoteApiError.RESPONSE_VALIDATION_FAILED) {
                            traceManager.reportAction("KPM - LoginUseCaseImpl - getCrossRegionSingle - RemoteApiError.RESPONSE_VALIDATION_FAILED")
                            appFlow.recordFlow(
                                TAG_FRONT_DOOR,
                                TAG_FRONT_DOOR,
                                "Api: Get cross region info for user-> Failed : Status code-> ${exception.remoteApiError.httpStatusCode}"
                            )
                            Result.Error(exception)
                        } else {
                            traceManager.reportAction("KPM - LoginUseCaseImpl - getCrossRegionSingle - other error")
                            appFlow.recordFlow(
                                TAG_FRONT_DOOR,
                                TAG_FRONT_DOOR,
                                "Api: Get cross region info for user-> Failed"
                            )
                            Result.Success(Unit)
                        }
                    } else {
                        Result.Success(Unit)
                    }
                    // getAllUserDataSingle passes true, so on sign-on any failed or invalid fetch
                    // clears the stored rows. The computed result is emitted after the delete
                    // finishes.
                    if (deleteCrossRegionData) {
                        traceManager.reportAction("KPM - LoginUseCaseImpl - getCrossRegionSingle - deleteAllCrossRegionData")
                        crossRegionRepository.deleteAllCrossRegionData()
                            .map { areaOfCareResult }
                    } else {
                        traceManager.reportAction("KPM - LoginUseCaseImpl - getCrossRegionSingle - do nothing")
                        Single.just(areaOfCareResult)
                    }
                }
            }
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun allowSignOnForRegularMember(errors: List<Errors2>?): Boolean {
        traceManager.reportAction("KPM - LoginUseCaseImpl - allowSignOnForRegularMember")
        val fourErrors = errors?.filter {
            it.code == "2021" ||
                    it.code == "2022" ||
                    it.code == "2023"
        } ?: emptyList()
        return errors?.size == fourErrors.size
    }

    // true runs the post-login batch on the IO scheduler and pairs true with its paperless path.
    // false skips the batch and pairs false with "". A failure inside the batch fails this Single
    // rather than becoming an Error result.
    private fun processUserDataResultMapper(result: Boolean): Single<Result<Pair<Boolean, String>>> =
        when (result) {
            true -> {
                traceManager.reportAction("KPM - LoginUseCaseImpl - processUserDataResult - if")
                makePostLoginCalls()
                    .subscribeOn(Schedulers.io())
                    .map { paperlessPromptUrlPath -> Result.Success(Pair(result, paperlessPromptUrlPath)) }
            }
            else -> {
                traceManager.reportAction("KPM - LoginUseCaseImpl - processUserDataResult - else")
                Single.just(Result.Success(Pair(result, "")))
            }
        }

    // On Success, stores on the current user both the numbers formatted for display and the raw
    // list, treating a missing list as empty. Results pass on unchanged, and getAllUserDataSingle
    // ignores the emitted value.
    private fun fetchUserPhoneNumbers(): Single<Result<UserPhoneNumbersResponse>> {
        appFlow.recordFlow(TAG_FRONT_DOOR, TAG_FRONT_DOOR, "Api: Get user phone number-> Started")
        return userRemoteSource.getUserPhoneNumbers().doOnSuccess {
            when (it) {
                is Result.Success -> {
                    appFlow.recordFlow(
                        TAG_FRONT_DOOR,
                        TAG_FRONT_DOOR,
                        "Api: Get user phone number-> Success"
                    )
                    traceManager.reportAction("KPM - LoginUseCaseImpl - getUserPhoneNumbersSingle - doOnSuccess")
                    logger.d(TAG, "getUserPhoneNumbersSingle API call succeeded")
                    val phoneNumbers = it.data.listPhoneNumbersResponse?.phoneNumbers ?: emptyList()
                    val user = oldSessionManager.user
                    user.userPhoneNumbers = PhoneNumberFormatter.getPhoneNumbersToDisplay(phoneNumbers, logger)
                    user.phoneNumbers = phoneNumbers
                }
                is Result.Error -> {
                    if (it.exception is RemoteApiException) {
                        appFlow.recordFlow(
                            TAG_FRONT_DOOR,
                            TAG_FRONT_DOOR,
                            "Api: Get user phone number-> Failed : Status code-> " + (it.exception as RemoteApiException).remoteApiError.httpStatusCode
                        )
                    }
                }
                else -> {}
            }
        }
    }

    // True only when isCareAwayFromHome, isCanUserAccessPEM and isUserNonMember are all false for
    // the current user and the "PAPERLESS_PROMPT" kill-switch feature is enabled. If any one of
    // these fails, the paperless prompt is suppressed.
    override fun isPromptsApiCallRequired(): Boolean {
        traceManager.reportAction("KPM - LoginUseCaseImpl - isPromptsApiCallRequired")
        return !(oldSessionManager.user.isCareAwayFromHome() || oldSessionManager.user.isCanUserAccessPEM() || userFeatureConfig.isUserNonMember(oldSessionManager.user) || !killSwitch.getFeatureEnabled(
            "PAPERLESS_PROMPT"
        ))
    }

    // Reports only when a message is present; a non-numeric errorCode is passed on as a null code.
    override fun onLoginFailure(errorMessage: String?, errorDetails: String?, errorCode: String) {
        logger.d(TAG, "onLoginFailure Api call")
        errorMessage?.let {
            traceManager.reportAction("KPM - LoginUseCaseImpl - onLoginFailure - let")
            traceManager.logSignInErrorInDynatace(it, errorDetails, errorCode.toIntOrNull())
        }
    }

    // A null profile ends the flow with Completed and nothing else. Otherwise the login id from
    // the token is put on the user, and a user with the "UNM" business role gets Idle without the
    // access token being stored. Every other user has the token stored in the network config and
    // the user session manager before gatherUserInformation builds its calls.
    override fun onLoginSuccessful(
        userProfile: UserProfile2?,
        oracleAccessManagerToken: String,
        accessToken: String,
        responseHeaders: Map<String, String>?,
        notificationsData: NotificationsData?
    ): Single<SessionEvent> {
        // Called before the profile is checked, so it runs even when the profile is null or the
        // role check stops the flow.
        userSessionManager.startListeningToMyChartAppFlow()
        return userProfile?.let { user ->
            traceManager.reportAction("KPM - LoginUseCaseImpl - onLoginSuccessful - setAccessToken,addOBSSOCookie")
            logger.d(TAG, "onLoginSuccessful Api call")
            user.userId = retrieveLoginIdFromToken(accessToken)
            if (hasNonMemberBizAccountRole(user.bizAccountRoles)) {
                Single.just(SessionEvent.Idle)
            } else {
                kpNetworkConfig.accessToken = accessToken
                userSessionManager.accessToken = accessToken
                gatherUserInformation(user, oracleAccessManagerToken, responseHeaders, notificationsData)
            }
        } ?: Single.just(SessionEvent.Completed)
    }

    // Decodes the token's claims segment and returns the kpLoginID claim as characters. Dashes and
    // underscores are mapped to "+" and "/" so the standard decoder (flag 0) accepts the URL-safe
    // alphabet. Only JSON syntax errors are caught and give null; a token without a second
    // segment, or with invalid Base64, throws to the caller.
    fun retrieveLoginIdFromToken(token: String): CharArray? {
        traceManager.reportAction("KPM - LoginUseCaseImpl - retrieveLoginIdFromToken")
        logger.d(TAG, "retrieveLoginIdFromToken Api call")
        return try {
            // The claims are in the second, base64url-encoded segment of the token
            return Base64.decode(
                token.split(".")[1].replace("-", "+").replace("_", "/"),
                0
            ).let {
                Gson().fromJson(String(it), DecodedAccessToken::class.java).kpLoginID.toCharArray()
            }
        } catch (e: com.google.gson.JsonSyntaxException) {
            traceManager.reportAction("KPM - LoginUseCaseImpl - retrieveLoginIdFromToken - catch")
            logger.e(TAG, e.toString())
            return null
        }
    }

    // Decodes the token the same way as retrieveLoginIdFromToken but returns the kpRegionID claim,
    // parsed with the injected Gson; a JSON syntax error gives null.
    override fun retrieveRegionFromToken(token: String): String? {
        traceManager.reportAction("KPM - LoginUseCaseImpl - retrieveRegionFromToken")
        logger.d(TAG, "retrieveRegionFromToken Api call")
        return try {
            return Base64.decode(
                token.split(".")[1].replace("-", "+").replace("_", "/"),
                0
            ).let {
                gson.fromJson(String(it), DecodedAccessToken::class.java).kpRegionID
            }
        } catch (e: com.google.gson.JsonSyntaxException) {
            traceManager.reportAction("KPM - LoginUseCaseImpl - retrieveRegionFromToken - catch")
            logger.e(TAG, e.toString())
            return null
        }
    }

    // Runs six calls together and emits the paperless prompt path once all of them finish. The
    // other five matter only for their side effects, and an error from any call, such as the
    // exception getPaperlessPromptsApiCall throws, fails the whole Single. The first completion
    // while the session is not logged in marks it logged in and starts keep-alive, display and
    // login-record updates; later runs skip that block.
    override fun makePostLoginCalls(): Single<String> {
        return Single.zip(
            getPaperlessPromptsApiCall(),
            getUpdateContentConfigSingle(),
            contentLoaderSingle(),
            fetchP1AndP2Alerts(false),
            notificationSettingsProviderUseCase.fetchPreferences(true),
            notificationSettingsProviderUseCase.fetchProfile(true)
        ) { paperlessPromptUrlPath, _, _, _, _, _ ->
            traceManager.reportAction("KPM - LoginUseCaseImpl - makePostLoginCalls - setPaperlessPromptPath")
            setPaperlessPromptPath(paperlessPromptUrlPath)
            if (!oldSessionManager.isLoggedIn) {
                traceManager.reportAction("KPM - LoginUseCaseImpl - makePostLoginCalls - Update user login records")
                oldSessionManager.setLoggedIn()
                userSessionManager.startServerKeepAlive()
                oldSessionManager.updateDisplayConfiguration()
                appSettingsStore.updateUserLoginRecords()
            }
            paperlessPromptUrlPath
        }
    }

    // A null role list counts as not having the "UNM" role.
    private fun hasNonMemberBizAccountRole(roles: List<String>?): Boolean {
        traceManager.reportAction("KPM - LoginUseCaseImpl - hasNonMemberBizAccountRole")
        logger.d(TAG, "hasNonMemberBizAccountRole API call")
        return roles?.contains("UNM") ?: false
    }

    // When isGCFeatureEnabled is false, returns AccessDenied with empty terms and makes no
    // request. Otherwise it fetches the terms content. JSON content that converts to a valid
    // response gives Success. Content that fails validation gives Error with an
    // IllegalArgumentException holding the JSON. A non-Success result or one that is not a
    // ContentResult gives an Error without a cause.
    override fun fetchTermsAndConditions(): Single<Result<TermsAndConditions>> {
        return if (isGCFeatureEnabled()) {
            traceManager.reportAction("KPM - LoginUseCaseImpl - fetchTermsAndConditions - isGCFeatureEnabled == true")
            aemContentRepository.fetchAemContent(
                AEMContentType.MOBILE_TERMS_AND_CONDITIONS
            ).map { result ->
                val jsonContent = ((result as? Result.Success)?.data as? ContentResult)?.jsonContent
                if (jsonContent != null) {
                    logger.d(TAG, "fetchTermsAndConditions Api call success")
                    TermsAndConditions.convert(
                        gson,
                        context,
                        jsonContent,
                        commonsUtil
                    ).run {
                        if (isValidResponse()) {
                            traceManager.reportAction("KPM - LoginUseCaseImpl - fetchTermsAndConditions - isValidResponse == true")
                            logger.d(
                                TAG,
                                "fetchTermsAndConditions Api call success"
                            )
                            Result.Success(this)
                        } else {
                            traceManager.reportAction("KPM - LoginUseCaseImpl - fetchTermsAndConditions - isValidResponse == false")
                            logger.e(
                                TAG,
                                "Error while parsing terms and conditions AEM content: ${jsonContent.toString()}"
                            )
                            Result.Error(IllegalArgumentException(jsonContent.toString()))
                        }
                    }
                } else {
                    traceManager.reportAction("KPM - LoginUseCaseImpl - fetchTermsAndConditions - onError")
                    logger.e(
                        TAG,
                        "Error while fetching terms and conditions"
                    )
                    Result.Error()
                }
            }
        } else {
            traceManager.reportAction("KPM - LoginUseCaseImpl - fetchTermsAndConditions - AccessDenied(TermsAndConditions)")
            logger.d(TAG, "fetchTermsAndConditions Api call failed")
            Single.just(
                Result.AccessDenied(
                    TermsAndConditions(
                        "",
                        ""
                    )
                )
            )
        }
    }

    // Returns the companion list, which reflects the last prompts response processed by any
    // instance and is emptied by clearInterruptData.
    override fun getGlobalConsentPrompts(): List<Pair<String, String>> {
        return globalConsentPrompts
    }

    // True when the "CRACAFH" kill-switch feature is disabled.
    override fun isCAFHBlockerScreenKilled(): Boolean {
        traceManager.reportAction("KPM - LoginUseCaseImpl - isCAFHBlockerScreenKilled")
        return !killSwitch.getFeatureEnabled("CRACAFH")
    }

    // Checks the entitlement repository for the current user's guid; getCrossRegionSingle passes
    // the answer to the cross-region request.
    fun isEntitledtoKPWA(): Boolean {
        traceManager.reportAction("KPM - LoginUseCaseImpl - isEntitledtoKPWA")
        logger.d(TAG, "isEntitledtoKPWA Api call")
        return entitlementRepository.hasEntitlement(
            oldSessionManager.getGuId(),
            Entitlement.APPLICATION_FEATURES_MOBILE_KPWA_AOC
        )
    }

    // Holds constants and the prompt state. As companion properties, the state exists once per
    // class, is shared by every LoginUseCaseImpl, and persists across sign-ons until
    // clearInterruptData resets it.
    companion object {

        private const val TAG = "Session:LoginUseCaseImpl"
        private const val TAG_FRONT_DOOR = "FrontDoor"
        private const val TAG_DASHBOARD = "Dashboard"
        /**
         * Header key that gatherUserDataForNewSignOn and storeOBCookie look up in the response
         * headers.
         */
        private const val KPOB = "OB"
        /**
         * Null until a paperless or contact-mismatch prompt is processed, and "" right after a
         * contact-mismatch prompt.
         */
        private var paperlessPromptPath: String? = null
        /**
         * Key under which setKillSwitchFeatures stores each region's feature array.
         */
        private const val FEATURES = "features"
        /**
         * Readable from outside, but written only inside this class, from the data of a
         * contact-mismatch prompt.
         */
        var promptData: PromptData? = null
            private set
        /**
         * Holds the ping number then the epp number for each contact-mismatch prompt; either may
         * be null, and readers filter nulls out.
         */
        var contactMismatchPhoneNumbers: MutableList<String?> = mutableListOf()
            private set
        /**
         * Ordered (promptId, urlPath) pairs; a non-empty list gives the consent screen top
         * priority in showPromptOrDashboardActivity.
         */
        private var globalConsentPrompts = listOf<Pair<String, String>>()

        /**
         * Positional factory over the constructor. Parameter names differ from the constructor's,
         * but each argument lands in the same position; for example, configLoader becomes
         * aemConfigurationTask and htmlResource becomes commonsUtil.
         */
        fun create(
            paperlessPromptRemoteRepository: PaperlessPromptRemoteSource,
            oldSessionManager: SessionManager,
            config: UserFeatureConfig,
            killSwitch: KillSwitch,
            userEntitlementsProxyInfoRemoteRepository: UserRemoteSource,
            entitlementManager: EntitlementRepository,
            userEntitlementProxyInfoLocalRepository: ProxyLocalSource,
            featureAccessManager: AccessLevelProvider,
            coreDataLocalRepository: CrossRegionRepository,
            contentConfigRemoteRepository: ContentConfigRemoteSource,
            mobileConfig: MobileConfig,
            configLoader: AemConfigurationTask,
            importantAlertRepository: UrgentAlertRemoteSource,
            importantAlertLocalRepository: MobileAlertsLocalSource,
            settingsManager: AppSettingsStore,
            appContext: Context,
            proxyManager: ProxyObjectCreator,
            traceManager: TraceManager,
            killSwitchManager: FeatureStore,
            sessionManager: UserSessionManager,
            appUpgradeRemoteRepository: AppConfigRemoteSource,
            gson: Gson,
            notificationSettingsProviderUseCase: NotificationSettingsProviderUseCase,
            aemContentRepository: AemContentRepository,
            remoteRequestConfig: KpNetworkConfig,
            htmlResource: CommonsUtil,
            logger: KaiserDeviceLog,
            appFlow: AppFlow
        ) = LoginUseCaseImpl(
            paperlessPromptRemoteRepository,
            oldSessionManager,
            config,
            killSwitch,
            userEntitlementsProxyInfoRemoteRepository,
            entitlementManager,
            userEntitlementProxyInfoLocalRepository,
            featureAccessManager,
            coreDataLocalRepository,
            contentConfigRemoteRepository,
            mobileConfig,
            configLoader,
            importantAlertRepository,
            importantAlertLocalRepository,
            settingsManager,
            appContext,
            proxyManager,
            traceManager,
            killSwitchManager,
            sessionManager,
            appUpgradeRemoteRepository,
            gson,
            notificationSettingsProviderUseCase,
            aemContentRepository,
            remoteRequestConfig,
            htmlResource,
            logger,
            appFlow
        )
    }
}
