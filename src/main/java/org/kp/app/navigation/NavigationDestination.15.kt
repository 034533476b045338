package org.kp.app.navigation

import android.os.Parcelable
import java.io.Serializable

/**
 * Sealed, so a when over destinations with no else branch must be updated for each new subtype.
 */
sealed class NavigationDestination {

    /**
     * Singleton objects carrying no data; they compare by identity.
     */
    sealed class SimpleDestination: NavigationDestination() {
        object BasicHomeScreen: SimpleDestination()
        object AppointmentsTab: SimpleDestination()
        object SettingsDestination: SimpleDestination()
        object HelpDestination: SimpleDestination()
        object BasicAboutScreen: SimpleDestination()
        //Add more destination without data here
    }

    sealed class ActionDestination: NavigationDestination() {
        object ActionDestinationA: ActionDestination()
        object ActionDestinationB: ActionDestination()
        object ActionDestinationC: ActionDestination()
        object AccountNav : ActionDestination()
        object ActionDestinationE: ActionDestination()
    }

    sealed class ActionDestination2: NavigationDestination(){
        object AuthLoginDestination : ActionDestination2()
    }

    sealed class PaperlessRoute: NavigationDestination() {
        /**
         * navigationDataExtra is typed Any?, so the compiler checks nothing about it, and equality
         * depends on that value's own equals.
         */
        data class LaunchPaperlessPrompt(val promptPath: String,
                                         val navigationDataExtra: Any?) : PaperlessRoute()
    }

    sealed class ClaimRoute: NavigationDestination() {
        data class LaunchBestPractices(val claimNumber: String?): ClaimRoute()
        /**
         * fileNamesList is a mutable ArrayList, and data class equals and hashCode read its
         * contents, so changing it after the route is stored in a hashed set or map changes its
         * hash.
         */
        data class LaunchEditImageScreen(val filePath: String?,
                                         val fileName: String?,
                                         val claimId: String?,
                                         val fileNamesList: ArrayList<String>?): ClaimRoute()
        data class LaunchPendingClaimsAddInfo(val rfiClaim: Serializable?): ClaimRoute()
        data class LaunchSelectedImagePreviewScreen(val imageUrl: String?,
                                                    val imageName: String?): ClaimRoute()
    }


    sealed class LaunchDestination2: NavigationDestination() {
        object LaunchDefaultActivity: LaunchDestination2()
        data class AddressList(val isFromLandingScreen: Boolean): LaunchDestination2()
        data class FilterMedList(val medicationFilters: Parcelable?, val hasRefillablePrescriptions: Boolean?): LaunchDestination2()
        /**
         * Every parameter has a default, so LandingScreenActivity() with no arguments is valid;
         * equality compares all eight fields.
         */
        data class LandingScreenActivity(val skipLandingScreen: Boolean = false, val refillablePrescriptionsCount: Int = 0, val navigationFlow: Parcelable? = null, val rxNumber: String? = null, val isL1TakeOverDismissed: Boolean? = null, val isGmwFlow: Boolean = false, val orderId: String? = null, val isMedListDeeplinkFlow: Boolean = false): LaunchDestination2()
        data class LaunchDayFrequencyTypeActivity(val frequencyUserPreferences: Parcelable?): LaunchDestination2()
        data class LaunchMedListPrescribedByActivity(val selectedDoctors: List<String>): LaunchDestination2()
        data class LaunchNewMobileNumberActivity(val rxNumber: String): LaunchDestination2()
        data class LaunchOrderDetailsActivity(
            val orderId : String,
            val isSelf: Boolean,
            val relID: String,
            val relation: String,
            val isFromOrderFlow: Boolean
        ): LaunchDestination2()
        data class LaunchPharmacyAddUpdateAddressActivity(val crudType: Int,
                                                          val addressLabel: String? = null,
                                                          val isDefaultAddress: Boolean? = null): LaunchDestination2()

        object StaticScreenRouteJ: LaunchDestination2()
        object StaticScreenRouteK : LaunchDestination2()
        object StaticScreenRouteL: LaunchDestination2()
    }


}
