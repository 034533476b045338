/*
 * Decides where the app goes after sign-in by turning optional notification data into a
 * NavigationDestination. processNotificationsData tests its cases in a fixed order: WAS region,
 * restricted users, a valid deep link, a push message, a MyChart notification, an interim sign-in,
 * and finally the plain dashboard. Deep links pass through getNavigationFromDeepLink, which
 * repeats the region and user checks before getNavigationData builds a URL request. Restricted
 * users are sent by getUserNavigation to a placeholder, a blocker screen, the dashboard or a back
 * destination. The open methods let subclasses change these routes.
 */
package org.kp.m.session.usecase

import android.webkit.URLUtil
import androidx.annotation.VisibleForTesting
import java.net.MalformedURLException
import java.net.URL
import org.kp.m.commons.NavigationEntryImpl
import org.kp.m.commons.SessionManager
import org.kp.m.commons.config.UserFeatureConfig
import org.kp.m.commons.pushnotifications.PushNotificationInfo2
import org.kp.m.commons.pushnotifications.PushNotificationType
import org.kp.m.core.access.AccessLevelProvider
import org.kp.m.core.access.Feature
import org.kp.m.core.access.FeatureAccessLevel
import org.kp.mobile.core.exhaustive
import org.kp.m.domain.isKpBlank
import org.kp.m.domain.models.user.isCanUserAccessPEM
import org.kp.m.domain.models.user.isCareAwayFromHome
import org.kp.app.navigation.NavigationDestination
import org.kp.app.navigation.NavigationDestination.AccountCommand.DashboardActivity
import org.kp.app.navigation.NavigationDestination.AccountCommand.LaunchBackDestination
import org.kp.app.navigation.NavigationDestination.LaunchDestination.LaunchCAFHBlockerScreen as CafHBlockerScreen
import org.kp.app.navigation.NavigationDestination.LaunchDestination.DefaultLaunch
import org.kp.app.navigation.NavigationDestination.LaunchDestination.LaunchPEMBlockerScreen as PemBlockerScreen
import org.kp.app.navigation.NavigationDestination.LaunchDestination.MemberBlockerKey as PlaceholderLaunch
import org.kp.app.navigation.NavigationDestination.BalanceDestination.LaunchDoctorSelectionActivity as LaunchDoctorSelection
import org.kp.app.navigation.NavigationRequest
import org.kp.app.navigation.NavigationType
import org.kp.mdk.log.KaiserDeviceLog

abstract class BaseLoginUseCaseImpl(
    private val sessionManager: SessionManager,
    private val commonsConfig: UserFeatureConfig,
    private val featureAccessManager: AccessLevelProvider,
    private val logger: KaiserDeviceLog
) : DeepLinkUseCase {

    /**
     * Only GRANTED counts, so any other access level for the global consent feature gives false.
     */
    open fun isGCFeatureEnabled(): Boolean {
        return featureAccessManager.getAccessLevel(Feature.GLOBAL_CONSENT_TNC) == FeatureAccessLevel.GRANTED
    }

    /**
     * The first matching branch wins. A WAS-region user gets DefaultLaunch even when a deep link
     * is present, and a user caught by the restricted check never reaches deep-link or
     * notification handling.
     */
    override fun processNotificationsData(notificationsData: NotificationsData?): NavigationDestination {
        return when {
            isWasRegion() -> DefaultLaunch
            // This gate uses isFmOrPemOrCafhUser, while getNavigationFromDeepLink uses the
            // separate isFmOrNMPOrPemUser check.
            commonsConfig.isFmOrPemOrCafhUser(sessionManager.user) -> getUserNavigation()
            hasValidDeepLink(notificationsData) -> {
                val link = notificationsData?.deepLink
                // The deep-link path runs its own region and user checks again before it reads the
                // link.
                getNavigationFromDeepLink(link)
            }
            hasPushNotificationMessage(notificationsData) -> {
                val navigationRequest = NavigationEntryImpl(notificationsData?.pushNotificationMessage,
                        notificationsData?.pushNotificationMetadata, NavigationType.NOTIFICATION)
                DashboardActivity(navigationRequest, true)
            }
            isMyChartNotification(notificationsData) -> {
                val navigationRequest = NavigationEntryImpl(null, null, NavigationType.EPIC_MY_CHART_NOTIFICATION)
                DashboardActivity(navigationRequest, true)
            }
            // Both the flag and a provider id are required here, and the id is then passed to
            // doctor selection with the LINK_DOCTOR key.
            checkIsInterimSignIn(notificationsData) -> {
                val providerNpmIdExtra = notificationsData?.interimSignInProviderIdExtra
                LaunchDoctorSelection("LINK_DOCTOR", providerNpmIdExtra)
            }
            else -> DashboardActivity(null, true)
        }
    }

    private fun hasPushNotificationMessage(notificationsData: NotificationsData?): Boolean {
        return notificationsData != null && isNotificationMessagePresent(notificationsData.pushNotificationMessage)
    }

    private fun isNotificationMessagePresent(pushNotificationInfo: PushNotificationInfo2?) =
            pushNotificationInfo != null

    /**
     * A null link, a blank link or one with an unsupported scheme falls through to the dashboard
     * with no request attached.
     */
    open fun getNavigationFromDeepLink(deepLink: String?): NavigationDestination {
        return when {
            isWasRegion() -> DefaultLaunch
            isFmOrNMPOrPemUser() -> getUserNavigation()
            isValidLink(deepLink) -> DashboardActivity(getNavigationData(deepLink), true)
            else -> DashboardActivity(null, true)
        }.exhaustive
    }

    private fun isWasRegion() = "WAS" == sessionManager.user.region

    private fun isMyChartNotification(notificationsData: NotificationsData?) =
            notificationsData != null && notificationsData.notificationType == PushNotificationType.MYCHART

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun checkIsInterimSignIn(notificationsData: NotificationsData?): Boolean {
        // isInterimSignIn must be exactly true, so a null value counts as false.
        return notificationsData?.isInterimSignIn == true && notificationsData.interimSignInProviderIdExtra != null
    }

    fun isFmOrNMPOrPemUser() = commonsConfig.isFmOrNMPOrPemUser(sessionManager.user)

    /**
     * Order matters here. A user who is a former or non-member and also has PEM or CAFH access
     * gets PlaceholderLaunch. Only a user who matches none of the checks and is not logged in gets
     * LaunchBackDestination.
     */
    private fun getUserNavigation(): NavigationDestination {
        return when {
            isUserFormerMemberOrNonMember() -> PlaceholderLaunch
            canUserAccessPEM() -> PemBlockerScreen(true)
            isCareAwayFromHome() -> CafHBlockerScreen(true)
            sessionManager.isLoggedIn() -> DashboardActivity(null)
            else -> { LaunchBackDestination }
        }.exhaustive
    }

    fun isUserFormerMemberOrNonMember() = commonsConfig.isUserFormerMemberOrNonMember(sessionManager.user)


    private fun hasValidDeepLink(notificationsData: NotificationsData?): Boolean {
        return notificationsData != null && isValidLink(notificationsData.deepLink)
    }

    /**
     * A link passes when it is non-null, not blank by isKpBlank, and either an http or https URL
     * by URLUtil.isNetworkUrl or a kpflagship: link.
     */
    override fun isValidLink(deepLink: String?): Boolean {
        return deepLink != null && !deepLink.isKpBlank() &&
                (URLUtil.isNetworkUrl(deepLink) || isKpFlagshipLink(deepLink))
    }

    private fun isKpFlagshipLink(link: String) =
            link.length >= 11 && link.substring(0, 11).compareTo("kpflagship:", true) == 0

    open fun getNavigationData(deepLink: String?): NavigationRequest? {
        if (deepLink == null) {
            return null
        } else {
            try {
                // kpflagship links are opened as https URLs
                val deepLinkUrl = if (isKpFlagshipLink(deepLink)) {
                    deepLink.replaceFirst("kpflagship".toRegex(), "https")
                } else {
                    deepLink
                }
                // The URL constructor throws MalformedURLException for an unknown protocol or bad
                // syntax, and that exception is caught below.
                val deepLinkURL = URL(deepLinkUrl)
                return NavigationEntryImpl(deepLinkURL, NavigationType.URL)
            } catch (malformedUrl: MalformedURLException) {
                // A bad link is logged and turned into null, so the caller opens the dashboard
                // with no request instead of crashing.
                logger.e("Session:BaseLoginUseCaseImpl", " improper link $deepLink")
                return null
            }

        }
    }

    private fun isCareAwayFromHome() = sessionManager.user.isCareAwayFromHome()

    fun canUserAccessPEM(): Boolean {
        return sessionManager.user.isCanUserAccessPEM()
    }

    companion object
}
