package org.kp.app.navigation

import android.location.Location
import android.os.Parcelable

/**
 * Sealed, so a `when` over destinations can be exhaustive; adding a subclass makes every
 * exhaustive `when` fail to compile until it handles the new case.
 */
sealed class NavigationDestination {
    sealed class SimpleDestination : NavigationDestination() {
        object BasicHomeScreen : SimpleDestination()
        object AppointmentsTab : SimpleDestination()

        object SettingsDestination : SimpleDestination()

        object HelpDestination : SimpleDestination()

        object BasicAboutScreen : SimpleDestination()
    }

    sealed class ActionDestination : NavigationDestination() {

        object ActionDestinationA : ActionDestination()

        object ActionDestinationB : ActionDestination()

        object ActionDestinationC : ActionDestination()

        object AccountNav : ActionDestination()

        object ActionDestinationE : ActionDestination()
    }

    sealed class ActionDestination2 : NavigationDestination() {

        object AuthLoginDestination : ActionDestination2()
    }

    sealed class BalanceDestination : NavigationDestination() {

        object LaunchHome : BalanceDestination()

        /**
         * Data classes compare by field values, so two launches with equal arguments are equal.
         */
        data class LaunchFilterDoctorResultsActivity(
            val userShouldBeLoggedIn: Boolean
        ) : BalanceDestination()

        data class LaunchDisclaimerActivity(
            val userShouldBeLoggedIn: Boolean,
            val regionID: String?
        ) : BalanceDestination()

        data class LaunchDoctorSelectionActivity(val signInTarget: String, val providerId: String?) :
            BalanceDestination()

        data class LaunchDoctorSearchResultActivity(
            val userShouldBeLoggedIn: Boolean,
            val selectedRegionId: String,
            val searchText: String?,
            val providerType: String?,
            val planType: String?,
            val practiceArea: String?,
            val selectedLocation: String?,
            val searchKeyword: String?,
            val isGeoLocationAllowed: Boolean,
            val lastLocation: Location?,
            val isAwayFromHome: Boolean,
            val zipCode: String?,
            val freeSearchText: String?
        ) :
            BalanceDestination()

        /**
         * `position` has a default but comes before the required `userShouldBeLoggedIn`, so
         * callers that leave it out must pass the later arguments by name.
         */
        data class LaunchDoctorDetailActivity(
            val careTeamResourceId: String?,
            val isShowOneDoctor: Boolean,
            val position: Int? = null,
            val userShouldBeLoggedIn: Boolean,
            val selectDoctorSuccessful: Boolean = false,
            val fromSelectDoctorFlow: Boolean = false,
            val fromViewMyLocationsClick: Boolean = false
        ) : BalanceDestination()

        /**
         * `isBookSoonestAvailableAppointment` is nullable with a `false` default, so it has three
         * states. `isRescheduleFlow` has no default and must always be passed, even as null.
         */
        data class LaunchConfidentialAppointmentActivity(
            val proxyIndex: Int,
            val appointmentData: Parcelable?,
            val showSlottingPage: Boolean,
            val isFromHomePage: Boolean,
            val isFromHomeSlottingPage: Boolean,
            val proxyId: String?,
            val patientAge: Int?,
            val isRescheduleFlow: Boolean?,
            val oldAppointmentData: Parcelable? = null,
            val ptPrimaryFacilityData: Parcelable?,
            val isBookSoonestAvailableAppointment: Boolean? = false,
            val availableClinicians: String = ""
        ) : BalanceDestination()
    }
}
