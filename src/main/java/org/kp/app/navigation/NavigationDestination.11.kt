package org.kp.app.navigation

import java.io.Serializable

/**
 * Sealed, so a `when` over a destination can be exhaustive without an else branch. Adding a
 * subtype here makes every such `when` fail to compile until it handles the new case.
 */
sealed class NavigationDestination {
    sealed class LaunchDestination : NavigationDestination() {
        /**
         * Objects are single instances that carry no arguments and compare by identity.
         */
        object DefaultLaunch : LaunchDestination()
        object PlaceholderLaunch : LaunchDestination()

        /**
         * As a data class, equality and hashCode cover every constructor property, including the
         * nullable push payloads. Two logins are unequal if any field differs.
         */
        data class LaunchLogin(
            val signInTarget: String,
            val providerId: String,
            val pushNotificationMessage: Serializable?,
            val pushNotificationMetaData: Serializable?,
            val loginSource: String?,
            val deepLink: String?,
        ) : LaunchDestination()

        data class LaunchPEMBlockerScreen(val isAfterLogin: Boolean) : LaunchDestination()
        data class LaunchCAFHBlockerScreen(val isAfterLogin: Boolean) : LaunchDestination()
        /**
         * Equality also relies on navigationDataExtra's own equals, since it is typed Any?.
         */
        data class LaunchGlobalConsentPrompt(
            val globalConsentPrompts: List<l>,
            val navigationDataExtra: Any?,
            val contactMismatchPhoneNumbers: List<String>,
        ) : LaunchDestination()
    }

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

    sealed class AccountDestination : NavigationDestination() {
        object DefaultExternal : AccountDestination()
        data class LaunchLearnMoreScreen(
            val mmrUrlEndpoint: String,
            val mmrLearnMoreRouting: String
        ) : AccountDestination()

        data class LaunchMedicalRecordDetailNewScreen(
            val type: String,
            val proxyId: String,
            val relationshipId: String
        ) :
            AccountDestination()

        data class LaunchMMRPapActivity(
            val relId: String,
            val finishActivityOnBackPress: Boolean
        ) : AccountDestination()

        data class LaunchImmunizationsScreen(
            val proxyId: String,
            val relationshipId: String
        ) :
            AccountDestination()

        data class LaunchImmunizationNewScreen(
            val proxyId: String,
            val relationshipId: String
        ) :
            AccountDestination()

        data class LaunchLettersScreen(val relationshipId: String, val deploymentDescriptor: String) :
            AccountDestination()

        data class LaunchHealthCareReminderActivity(
            val webViewTitle: String,
            val webUrl: String,
            val relID: String
        ) : AccountDestination()

        data class LaunchEyewearPrescriptionScreen(
            val proxyName: String,
            val relationshipId: String
        ) : AccountDestination()

        data class LaunchCovidVaccinationRecordActivity(
            val relID: String,
            val webViewTitle: String,
            val webUrl: String
        ) : AccountDestination()

        /**
         * The empty companion gives extension functions a receiver, so they can be called as
         * AccountDestination.name().
         */
        companion object
    }
}
