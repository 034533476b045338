package org.kp.app.navigation

import java.io.Serializable

/**
 * Sealed at every level, so a `when` over these types can be exhaustive and adding a subclass
 * makes each such `when` handle it.
 */
sealed class NavigationDestination {

    /**
     * Each object has a single instance, so equality is identity.
     */
    sealed class ActionDestination: NavigationDestination() {
        object ActionDestinationA : ActionDestination()
        object ActionDestinationB : ActionDestination()
        object ActionDestinationC : ActionDestination()
        object AccountNav : ActionDestination()
        object ActionDestinationE : ActionDestination()

    }
    /**
     * Data classes compare by their arguments, so two destinations built with equal values are
     * equal.
     */
    sealed class ScreenDestination: NavigationDestination() {
        data class MedicalRecordProxyListActivity(val featureId: String = ""): ScreenDestination()
        data class LaunchQuestionnairesScreen(val relationshipId: String, val title : String): ScreenDestination()
        data class LaunchTestResultsScreen(val relationshipId: String, val proxyName : String, val deploymentDescriptor: String): ScreenDestination()
        data class LaunchUpComingTestsScreen(val relationshipId: String, val deploymentDescriptor: String): ScreenDestination()
        data class LaunchPersonalActionPlanScreen(val relationshipId: String): ScreenDestination()
        /**
         * Null and an empty list are different values, so data-class equality treats them as
         * different destinations.
         */
        data class LaunchVaccinationRecordActivity(val immunizationKeys: List<String>?): ScreenDestination()
        data class LaunchShareMyRecordScreen(val relationshipId: String, val deploymentDescriptor: String): ScreenDestination()
        data class LaunchRomiScreen(val proxyName : String, val relationshipId: String, val myChat: Boolean): ScreenDestination()
        data class LaunchMedicalRecordDetailScreen(val type : String, val proxyId: String, val relationshipId: String): ScreenDestination()
        /**
         * The payload accepts any Serializable or null; isPem defaults to false, so callers may
         * omit it.
         */
        data class LaunchMedicalRecordItemsScreen(val proxyId: String, val pushNotificationInfo:Serializable?, val shouldInterceptToPAPScreen : Boolean,val isPem: Boolean = false)  : ScreenDestination()
        data class LaunchRomiItemDetailActivity(val relID: String,val medicalRequesiItemId:String, val webUrl: String, val webScreenId: String): ScreenDestination()
        object EmptyScreen: ScreenDestination()
    }

    sealed class ModalDestination:NavigationDestination() {
        object ModalFirst : ModalDestination()
        object ModalSecond : ModalDestination()
    }

    sealed class SimpleDestination : NavigationDestination() {
        object BasicHomeScreen : SimpleDestination()
        object AppointmentsTab : SimpleDestination()
        object SettingsDestination : SimpleDestination()
        object HelpDestination : SimpleDestination()
        object BasicAboutScreen : SimpleDestination()

    }

    sealed class SingleDestination : NavigationDestination() {
        object Closed : SingleDestination()
    }
}
