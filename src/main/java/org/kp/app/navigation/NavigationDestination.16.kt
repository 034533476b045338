package org.kp.app.navigation

import android.os.Parcelable

// Destinations the app can navigate to, grouped by feature.
sealed class NavigationDestination {

    /*
     * All object-based navigation destinations represent a navigation target that does not need to
     * pass any data.
     */
    sealed class SimpleDestination : NavigationDestination() {
        /**
         * Objects are singletons that carry no per-navigation state.
         */
        object BasicHomeScreen : SimpleDestination()
        object AppointmentsTab : SimpleDestination()
        object SettingsDestination : SimpleDestination()
        object HelpDestination : SimpleDestination()
        object BasicAboutScreen : SimpleDestination()
    }

    /**
     * navigation destinations without args
     */
    sealed class ActionDestination : NavigationDestination() {
        object ActionDestinationA : ActionDestination()
        object ActionDestinationB : ActionDestination()
        object ActionDestinationC : ActionDestination()
        object AccountNav : ActionDestination()
        object ActionDestinationE : ActionDestination()
    }

    /**
     * These destinations compare by value: two instances built with equal arguments are equal.
     */
    sealed class LaunchDestination2 : NavigationDestination() {

        /**
         * detail may be null, and two reminders are equal only when their details are equal.
         */
        data class SetReminderActivity(val detail: Parcelable?) : LaunchDestination2()

        /**
         * Every flag defaults to false and the count to zero, so MedicationList() with no
         * arguments is a valid destination.
         */
        data class MedicationList(
            val isLandingScreenActionItemFlow: Boolean = false,
            val refillablePrescriptionsCount: Int = 0,
            val recentRxTransferFlow: Boolean = false,
            val isOrderConfirmationFlow: Boolean = false,
            val isAutoRefillBannerVisibleFromOrderConfirmation: Boolean = false
        ) : LaunchDestination2()

        data class AddressList(val isFromLandingScreen: Boolean) : LaunchDestination2()
        data class OrderStatusList(
            val isSelf: Boolean,
            val relId: String,
            val relation: String,
            val digitalOrderStatus: String?,
            val isOrderStatusApiFailed: Boolean
        ) : LaunchDestination2()

        data class LaunchMedListPrescribedByActivity(
            val selectedDoctors: List<String>
        ) : LaunchDestination2()
    }

    /**
     * Kept apart from ActionDestination, so an exhaustive when over ActionDestination needs no
     * AuthLoginDestination branch.
     */
    sealed class ActionDestination2 : NavigationDestination() {
        object AuthLoginDestination : ActionDestination2()
    }

    /**
     * Container for the confirmation, launcher and transfer destinations.
     */
    sealed class ConfirmationEvent : NavigationDestination() {

        data class ConfirmationActivity(
            val isGmwFlow: Boolean = false,
            val recentRxTransferFlow: Boolean = false,
            val recentlyTransferredMessageIds: String = "",
        ) : ConfirmationEvent()

        data class LauncherActivity(
            val eligibleToTransferRx: Boolean,
            val isGmwFlow: Boolean,
        ) : ConfirmationEvent()

        data class TransferActivity(
            val isGmwFlow: Boolean,
        ) : ConfirmationEvent()
    }
    sealed class ScreenAction : NavigationDestination() {

        /**
         * Distinct from EmptyAction below, so a when branch matching one never matches the other.
         */
        object Empty : ScreenAction()

        data class Documents(
            val targetCategory: String = "",
            val categoryTitle: String = "",
            val isPremiumBilling: Boolean = false,
            val isFromCoverageAndCosts: Boolean = false,
            val isPremiumBillingInfo: Boolean = false
        ) : ScreenAction()

        data class DataSharingAuthorization(
            val settingsUrl: String
        ) : ScreenAction()

        data class AFFMWebview(
            val settingsUrl: String,
            val fromProfileScreen: Boolean
        ) : ScreenAction()

        data class ContactInfo(
            val isGmwFlow: Boolean = false,
            val isFromPEM: Boolean = false,
        ) : ScreenAction()

        object EmptyAction : ScreenAction()

        object RetryAction : ScreenAction()

        sealed class BaseAction: ScreenAction()


        data class AddAreaOfCareConfirmScreen(
            val selectedAreaOfCare: Int,
            val regionCode: String,
            val isKPWASelected: Boolean
        ) : ScreenAction()

        /**
         * Data classes compare every constructor property, so equality and hashCode here follow
         * the blocker's own equals and hashCode.
         */
        data class BlockerScreen(
            val blocker: Any
        ) : ScreenAction()
    }
}
