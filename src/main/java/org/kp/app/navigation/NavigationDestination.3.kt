package org.kp.app.navigation

import android.os.Parcelable

/**
 * Sealed, so a `when` over destinations can be exhaustive without an else branch. Adding a
 * subclass breaks such `when` expressions at compile time until the new case is handled.
 */
sealed class NavigationDestination {

    /**
     * These objects are singletons compared by identity. The data classes below are compared by
     * field values, so two commands with equal fields are equal.
     */
    sealed class SimpleDestination : NavigationDestination() {
        object BasicHomeScreen : SimpleDestination()
        object AppointmentsTab : SimpleDestination()
        object SettingsDestination : SimpleDestination()
        object HelpDestination : SimpleDestination()
        object BasicAboutScreen : SimpleDestination()
    }

    sealed class ActionDestination : NavigationDestination() {
        object ActionFirst : ActionDestination()
        object ActionSecond : ActionDestination()
        object ActionThird : ActionDestination()
        object ActionFourth : ActionDestination()
        object ActionFifth : ActionDestination()
    }

    sealed class ActionDestination2 : NavigationDestination() {
        object AuthLoginDestination : ActionDestination2()
    }

    sealed class BillingCommand : NavigationDestination() {
        object LaunchDestinationF : BillingCommand()
        object LaunchDestinationG : BillingCommand()

        /**
         * Nullable Booleans here have three states, with null distinct from false.
         */
        data class LaunchManageUsersNotificationActivity(
            val relationshipId: String?,
            val isFromApptDetails: Boolean?,
            val ncalIdentifiers: List<String>?,
            val bookingReason: String?,
            val isApptStartTimePassed: Boolean?
        ) : BillingCommand()

        data class LaunchAppointmentNotificationActivity(
            val notificationRelationshipId: String?,
            val appointmentRelationshipId: String?,
            val isFromManageNotifications: Boolean,
            val remindersDataModel: Parcelable?,
            val isFromApptDetails: Boolean?,
            val ncalIdentifiers: List<String>?,
            val bookingReason: String?,
            val isApptStartTimePassed: Boolean?
        ) : BillingCommand()

        /**
         * Only isNCal is required. Every other flag defaults to false, so callers set just the
         * ones that apply.
         */
        data class LaunchAppointmentsList(
            val isNCal: Boolean,
            val isFromGmw: Boolean = false,
            val isFromDoctorSelection: Boolean = false,
            val isInterimSignInLogin: Boolean = false,
            val isReturnToDashboard: Boolean = false,
            val userShouldBeLoggedIn: Boolean = false
        ) : BillingCommand()

        data class LaunchNcalAppointmentDetailsActivity(
            val ncalIdentifiers: List<String>?,
            val relId: String?,
            val isAppointmentPassed: Boolean?,
            val bookingReason: String?
        ) : BillingCommand()

        data class LaunchChooseProxyScreen(
            val appointmentType: String,
            val isFromGetCare: Boolean
        ) : BillingCommand()

        data class LaunchFindCareNowScreen(
            val deploymentDescriptor: String,
            val relId: String?,
            val isFromGetCare: Boolean
        ) : BillingCommand()

        data class LaunchCodeOfConductWebViewActivity(
            val title: String,
            val url: String,
            val trackAnalytics: Boolean
        ) : BillingCommand()

        data class LaunchEpicAppointmentDetailsActivity(
            val contactID: String?,
            val relId: String?,
            val isSurgery: Boolean,
            val isAppointmentPassed: Boolean,
            val isHealthClass: Boolean
        ) : BillingCommand()

        data class LaunchEpicFAQWebActivity(
            val webUrl: String?
        ) : BillingCommand()

        /**
         * A named companion lets extension functions be declared on BillingCommand.Factory and
         * called as BillingCommand.name().
         */
        companion object Factory
    }
}
