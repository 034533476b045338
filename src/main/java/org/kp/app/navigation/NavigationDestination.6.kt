package org.kp.app.navigation

import android.os.Parcelable
import java.io.Serializable

// Destinations the app can navigate to, grouped by feature.
sealed class NavigationDestination {

    sealed class BalanceDestination : NavigationDestination() {
        object LaunchHome : BalanceDestination()

        data class LaunchFilterDoctorResultsActivity(
            val userShouldBeLoggedIn: Boolean
        ) : BalanceDestination()

        /**
         * Nullable flags keep null distinct from false; only isOtherClinicianTab has a default, so
         * it is the one argument callers may leave out.
         */
        data class LaunchAppointmentSlottingPageActivity(
            val appointmentData: Parcelable?,
            val isBookSoonestAvailableAppointment: Boolean,
            val isFromHomePage: Boolean,
            val proxyId: String?,
            val patientGender: String?,
            val patientAge: Int?,
            val appliedClinicians: String?,
            val isFromHomeSlottingPage: Boolean,
            val ptPrimaryFacilityData: Parcelable?,
            val isRescheduleFlow: Boolean?,
            val oldAppointmentData: Parcelable?,
            val isConfidentialFlow: Boolean?,
            val isOtherClinicianTab:Boolean = false
        ) : BalanceDestination()

        /**
         * Equality of this data class depends on the equals of the Parcelable and Serializable
         * payloads it holds.
         */
        data class LaunchAppointmentConfirmationPageActivity(
            val careTeamMemberItem: Parcelable?,
            val proxyName: String?,
            val comments: String?,
            val patientInstructions: String?,
            val address: String?,
            val appointmentReminderTxt: String?,
            val zipCode: String?,
            val confirmAppointmentData: Serializable?,
            val isRescheduleFlow: Boolean?,
            val isConfirmationFlow: Boolean?,
            val confirmationTitle: String?,
            val confirmationDesc: String?,
            val confirmationAdaLabel: String?
        ) : BalanceDestination()
    }

    sealed class HelpDestination : NavigationDestination() {
        object LaunchDefault : HelpDestination()
        data class LaunchDmc(
            val isGmwFlow: Boolean = false
        ) : HelpDestination()

        data class LaunchMemberCheckIn(
            val relId: String
        ) : HelpDestination()
    }

    sealed class SimpleDestination : NavigationDestination() {
        object BasicHomeScreen : SimpleDestination()
        object SettingsDestination : SimpleDestination()
        object AppointmentsTab : SimpleDestination()
        /**
         * Shares its simple name with the sealed HelpDestination group; outside SimpleDestination,
         * write SimpleDestination.HelpDestination to reach this object rather than the group.
         */
        object HelpDestination : SimpleDestination()
        object BasicAboutScreen : SimpleDestination()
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

    sealed class SingleDestination : NavigationDestination() {
        object Closed : SingleDestination()
    }

    sealed class ApiLogEvent : NavigationDestination() {

        /**
         * Extends NavigationDestination directly, not ApiLogEvent, so an exhaustive when over
         * ApiLogEvent does not have to handle it despite the nesting.
         */
        sealed class ApiLogBase : NavigationDestination()

        object ApiLogStart : ApiLogEvent()

        /**
         * Data class equality means two ApiLogDetails with the same apiLogId compare equal.
         */
        data class ApiLogDetails(
            val apiLogId: Long
        ) : ApiLogEvent()

        object ApiLogClear : ApiLogEvent()

        object ApiLogExport : ApiLogEvent()

        object ApiLogShare : ApiLogEvent()

        object ApiLogFilter : ApiLogEvent()

        object ApiLogRefresh : ApiLogEvent()
        object ApiLogSort : ApiLogEvent()
        object ApiLogOpen : ApiLogEvent()
        object ApiLogCancel : ApiLogEvent()
        object ApiLogRetry : ApiLogEvent()
        object ApiLogReset : ApiLogEvent()
        object ApiLogClose : ApiLogEvent()
    }
}
