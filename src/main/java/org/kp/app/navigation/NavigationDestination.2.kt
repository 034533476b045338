package org.kp.app.navigation

import android.os.Parcelable
import java.io.Serializable

/**
 * Sealed, so a `when` over it can be exhaustive without an else branch, and every new destination
 * must be declared in this package and module. Each nested sealed class narrows the branches a
 * handler must cover.
 */
sealed class NavigationDestination {
    sealed class SimpleDestination : NavigationDestination() {
        object SettingsDestination : SimpleDestination()
        object HelpDestination : SimpleDestination()
        object BasicAboutScreen : SimpleDestination()
        object AppointmentsTab : SimpleDestination()
        object BasicHomeScreen : SimpleDestination()
    }

    sealed class ActionDestination : NavigationDestination() {
        object ActionDestinationA : ActionDestination()
        object ActionDestinationB : ActionDestination()
        object ActionDestinationC : ActionDestination()
        object ActionDestinationE : ActionDestination()
        object AccountNav : ActionDestination()

    }

    sealed class ActionDestination2 : NavigationDestination() {
        object AuthLoginDestination : ActionDestination2()
    }

    sealed class Flow2 : NavigationDestination() {
        object DefaultScreenGroupEvent : Flow2()
    }


    sealed class FlowDestination : NavigationDestination() {
        object DefaultSettingsEvent : FlowDestination()
        object BackSettingsEvent : FlowDestination()
    }

    /**
     * Data classes compare by their constructor values, so two commands with the same arguments
     * are equal. Objects are single instances with no state.
     */
    sealed class AccountCommand : NavigationDestination() {
        /**
         * Any Parcelable is accepted, so the compiler does not check which model is passed; the
         * receiver must cast it.
         */
        data class CovidResourceListActivity constructor(val careModel: Parcelable) : AccountCommand()
        data class LaunchGenericWebview constructor(
            val url: String,
            val webViewTitle: String,
            val interceptionEnabled: Boolean = false,
            val genericUrl: Boolean = true,
        ) :
            AccountCommand()

        sealed class LaunchBaseDestination : AccountCommand()
        sealed class PendingLaunchDestination : AccountCommand()

        /**
         * navigationData is nullable but has no default, so callers must pass null explicitly.
         */
        data class DashboardActivity constructor(
            val navigationData: NavigationRequest?,
            val isFromLogin: Boolean = false,
            val toMessage: Boolean = false,
            val isFromNewDesign: Boolean = false,
        ) : AccountCommand()

        data class LaunchKpathRegularApptWebview constructor(
            val relId: String,
            val deploymentDescriptor: String,
            val isNavigationFromDashBoard: Boolean = false,
        ) : AccountCommand()

        data class ProfileSettings constructor(val isFromChatWithDoctor: Boolean) : AccountCommand()
        object LaunchHomeDestination : AccountCommand()
        object LaunchDefaultDestination : AccountCommand()
        object LaunchBackDestination : AccountCommand()
        data class LaunchMakeAnAppointmentWebview constructor(val relId: String) : AccountCommand()
        data class LaunchKpathMultipleApptWebview constructor(
            val relId: String,
            val deploymentDescriptor: String,
        ) : AccountCommand()

        data class LaunchPharmacyWebview constructor(
            val qrCodeWebViewTitle: String,
            val qrCodeUrl: String,
        ) : AccountCommand()

        /**
         * session is typed Any?, so any value, including null, compiles here.
         */
        data class LaunchFrontDoorTransparentActivity constructor(
            val session: Any?,
            val isInterimSignIn: Boolean,
            val providerId: String?,
            val isShowProgressFromMobile: Boolean = false,
        ) :
            AccountCommand()

        data class LaunchEvisitWebview constructor(
            val relId: String,
            val deploymentDescriptor: String,
            val eVisitType: String,
        ) : AccountCommand()

        data class PreventiveCareListActivity constructor(val relationshipId: String) : AccountCommand()

        /**
         * launchedFromDashboard defaults to true, unlike the other Boolean flags in this file,
         * which default to false.
         */
        data class LaunchNotificationTakeOverActivity constructor(
            val buttonText: Int,
            val launchedFromDashboard: Boolean = true,
        ) : AccountCommand()

        /**
         * Every property defaults to null, so a call with no arguments is valid.
         */
        data class LaunchSplashActivity constructor(
            val notificationMetaData: Serializable? = null,
            val notificationMessage: Serializable? = null,
            val logoutReasonCode: Int? = null,
        ) : AccountCommand()

        data class DynamicCareGapsListActivity constructor(val isOnPrem: Boolean, val deptId: String?) :
            AccountCommand()

        data class DynamicCareGapsDetailActivity constructor(val careGapsDetailPageData: Parcelable) :
            AccountCommand()

        data class WaitTimeDetailActivity constructor(val waitTimeDetailPageData: Parcelable) :
            AccountCommand()
    }
}
