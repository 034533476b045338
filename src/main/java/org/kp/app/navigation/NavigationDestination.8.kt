package org.kp.app.navigation

import android.os.Parcelable

/**
 * Sealed root, so a `when` over it with no `else` must list every subclass, and adding a
 * destination breaks such a `when` until it handles the new case.
 */
sealed class NavigationDestination {
    //@formatter:off
// <editor-fold desc="SimpleDestination">
    sealed class SimpleDestination : NavigationDestination() {

        /**
         * Argument-free destinations are singleton objects, so `==` and `is` checks on them match
         * the same instance.
         */
        object BasicHomeScreen : SimpleDestination()

        object AppointmentsTab : SimpleDestination()

        object SettingsDestination : SimpleDestination()

        object HelpDestination : SimpleDestination()

        object BasicAboutScreen : SimpleDestination()
    }

// </editor-fold>

// <editor-fold desc="Action Destination">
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

// </editor-fold>

// <editor-fold desc="Flow">
    sealed class Flow2 : NavigationDestination() {

        object DefaultScreenGroupEvent : Flow2()
    }

// </editor-fold>

// <editor-fold desc="BalanceDestination">
    sealed class BalanceDestination : NavigationDestination() {

        object Default : BalanceDestination()

        /**
         * Data classes compare by field values, so two launches with equal arguments are equal.
         */
        data class LaunchFilterDoctorResultsActivity(
            val userShouldBeLoggedIn: Boolean
        ) : BalanceDestination()

        data class LaunchSearchDoctorActivity(
            val userShouldBeLoggedIn: Boolean,
            val isFromGMW: Boolean,
            val isPCPForChild: Boolean,
            val isSelectDoctorSuccessful: Boolean,
            val isReturnToDashboard: Boolean
        ) : BalanceDestination()

        /**
         * Fields typed only as Parcelable accept any Parcelable, so the compiler does not check
         * which model is passed.
         */
        data class LaunchEnterpriseBookingCareTeamActivity(
            val careTeam: List<Parcelable>?,
            val proxyId: String,
            val patientGender: String?,
            val patientAge: Int?,
            val medicareStatus: Boolean,
            val ptPrimaryFacility: Parcelable?
        ) : BalanceDestination()

        data class LaunchScheduleAppointmentsActivity(
            val appointmentData: Parcelable?,
            val proxyId: String?,
            val patientGender: String?,
            val patientAge: Int?,
            val ptPrimaryFacilityData: Parcelable?,
            val appliedClinicians: String?
        ) : BalanceDestination()

        /**
         * Defaulted parameters sit between required ones, so callers must use named arguments to
         * omit them. Nullable flags defaulting to false keep null as a separate third value.
         */
        data class LaunchEnterpriseBookingReviewAndBookActivity(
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
            val isConfidentialFlow: Boolean?,
            val isAppointmentConfidential: Boolean? = false,
            val isBookSoonestAvailableAppointment: Boolean? = false,
            val availableClinicians: String? = "",
            val currentAppointmentData: Parcelable? = null
        ) : BalanceDestination()
    }
// </editor-fold>
  //@formatter:on
}
