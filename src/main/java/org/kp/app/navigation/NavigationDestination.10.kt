package org.kp.app.navigation

import android.os.Parcelable
import java.io.Serializable

/**
 * Sealed, so a when over destinations can be exhaustive. Adding a subtype breaks every such when
 * without an else until the new case is handled.
 */
sealed class NavigationDestination {
    /* ------------------------------------------------------------
     * Action & Simple Destinations
     * ------------------------------------------------------------ */
    sealed class SimpleDestination : NavigationDestination() {
        /**
         * Objects are singletons: they carry no arguments and compare by identity.
         */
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

    /* ------------------------------------------------------------
     * Insurance Destinations
     * ------------------------------------------------------------ */

    sealed class InsuranceDestination : NavigationDestination() {
        /**
         * The empty companion gives a receiver for extension members declared on
         * InsuranceDestination.Companion.
         */
        companion object

        data class LaunchDepartmentList(
            val regionOfMembership: String,
            val departmentLabel: String,
            val departmentType: String,
            val searchOnly: Boolean,
            val flow: String?,
            val pickupPharmacyButtonText: String?,
            val spduTimeDisclaimerText: String?
        ) : InsuranceDestination()

        /**
         * Same fields as LaunchDepartmentList but a separate type. Instances with equal values are
         * never equal across the two classes, and each needs its own branch.
         */
        data class LaunchPharmacyLocatorList(
            val regionOfMembership: String,
            val departmentLabel: String,
            val departmentType: String,
            val searchOnly: Boolean,
            val flow: String?,
            val pickupPharmacyButtonText: String?,
            val spduTimeDisclaimerText: String?
        ) : InsuranceDestination()

        data class LaunchDepartmentDetail(
            val department: Serializable,
            val typeParamName: String,
            val searchOnly: Boolean,
            val flow: String,
            val spduTimeDisclaimerText: String
        ) : InsuranceDestination()

        /**
         * Login is required unless a caller passes false. Equality compares the filter list by
         * contents, so changing the list later changes equals and hashCode.
         */
        data class LaunchLocator(
            val presetFilterList: ArrayList<String>?,
            val isLoginRequired: Boolean = true
        ) : InsuranceDestination()

        data class LaunchNewPharmacyDetail(
            val department: Serializable,
            val spduTimeDisclaimerText: String,
            val isShowSelectPharmacy: Boolean = false,
            val pickupPharmacyButtonText: String? = null
        ) : InsuranceDestination()

        data class LaunchFacilityDetail(
            val userShouldBeLoggedIn: Boolean,
            val facilityDetailsNavigationModel: Parcelable?,
            val facilityId: Int
        ) : InsuranceDestination()

        data class LaunchPharmacySearch(
            val searchOnly: Boolean,
            val prescriptionOrderFlow: Boolean,
            val spduTimeDisclaimerText: String,
            val searchText: String?,
            val pickupPharmacyButtonText: String?
        ) : InsuranceDestination()
    }
}
