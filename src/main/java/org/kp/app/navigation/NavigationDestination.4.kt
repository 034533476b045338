package org.kp.app.navigation

import android.os.Parcelable
import java.net.URL

// Excerpt: this file is one section of the NavigationDestination class. It holds a group of its nested
// destination types, with their fields, equality and text forms. Members used here but declared in other sections:
// abstract class AccountCommand : NavigationDestination
// class LaunchAppointmentsListRoute : BillingCommand
// class LaunchCodeOfConductRoute : BillingCommand
// class LaunchEpicAppointmentDetailsRoute : BillingCommand
// abstract class AppointmentDestination : NavigationDestination
sealed class NavigationDestination {
    /**
     * Each group is sealed, so a when over its subtypes needs no else. Adding a subtype breaks the
     * compile of every such exhaustive when until it handles the new case.
     */
    sealed class SingleDestination : NavigationDestination() {
        object Closed : SingleDestination()
    }

    sealed class ModalDestination : NavigationDestination() {
        object ModalFirst : ModalDestination()

        object ModalSecond : ModalDestination()
    }

    sealed class ActionDestination : NavigationDestination() {
        object ActionFirst : ActionDestination()

        object ActionSecond : ActionDestination()
        object ActionThird : ActionDestination()

        object ActionFourth : ActionDestination()
        object ActionFifth : ActionDestination()
    }

    sealed class Outcome : NavigationDestination() {
        object Cancelled : Outcome()
        object Failed : Outcome()
        object Pending : Outcome()
        object ChatTab : Outcome()
        object Completed : Outcome()
    }

    sealed class Channel : NavigationDestination() {
        object Default : Channel()
    }

    sealed class BillingCommand : NavigationDestination() {

        object LaunchGetCareScreen : BillingCommand()

        object LaunchMessagesScreen : BillingCommand()

        /**
         * isNavigationFromPVIItinerary defaults to false, so two-argument calls leave it false.
         */
        data class LaunchPastVisitsScreen(
            val relationshipId: String,
            val isNavigatingFromMedicalRecord: Boolean,
            val isNavigationFromPVIItinerary: Boolean = false
        ) : BillingCommand()

        object LaunchProfileScreen : BillingCommand()

        data class LaunchScheduleAppointmentWebViewActivity(
            val isFromGetCare: Boolean,
            val isFromMessages: Boolean
        ) : BillingCommand()

        /**
         * Equality here follows the Parcelable model's own equals. Without an override, two
         * launches with equal-looking models compare unequal.
         */
        data class LaunchReScheduleAppointmentWebViewActivity(val ncalRescheduleWebviewUrlModel: Parcelable) : BillingCommand()

        data class LaunchReScheduleHealthClassWebViewActivity(val ncalRescheduleHealthClassModel: Parcelable) : BillingCommand()

        object LaunchSettingsScreen : BillingCommand()

        data class LaunchSurgeryChecklistWebViewActivity(
            val regionName: String,
            val surgeryChecklistURL: String,
            val surgeryChecklistWebHeader: String,
            val relationshipId: String
        ) : BillingCommand()

        data class LaunchSurgeryInstructionsWebViewActivity(
            val surgicalServiceTitle: String,
            val region: String,
            val location: String,
            val surgeryInstructionsWebHeader: String
        ) : BillingCommand()

        /**
         * Equality and hashCode of this data class go through java.net.URL, whose equals and
         * hashCode resolve the host name, so comparing or hashing this destination can block on
         * the network. A null url equals only another null url.
         */
        data class LaunchVideoVisitConsentForGuestFromURL(val url: URL?) : BillingCommand()

        data class LaunchViewMyHomePageWebActivity(val webUrl: String?) : BillingCommand()

        data class LaunchVideoVisitNowConsent(
            val appointmentInfo: Parcelable?,
            val userName: String
        ) : BillingCommand()

        /**
         * isHealthClass is nullable, so it has three states: true, false and unset. Test it with
         * == true rather than as a plain condition.
         */
        data class LaunchRescheduleAppointmentWebView(
            val encryptedCsnId: String,
            val relationshipId: String?,
            val bookingId: String?,
            val visitType: String?,
            val appointmentDate: String?,
            val appointmentTime: String?,
            val isHealthClass: Boolean?
        ) : BillingCommand()
    }
}
