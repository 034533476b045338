package org.kp.app.navigation

import java.io.Serializable

/**
 * Sealed, so a `when` over destinations with no else branch must list every subtype, and adding a
 * destination breaks each such `when` until it is handled.
 */
sealed class NavigationDestination {

    /**
     * Objects are single instances matched by identity; the data classes compare by field values.
     */
    sealed class SimpleDestination : NavigationDestination() {
        object BasicHomeScreen : SimpleDestination()
        object AppointmentsTab : SimpleDestination()
        object SettingsDestination : SimpleDestination()
        object HelpDestination : SimpleDestination()
        object BasicAboutScreen : SimpleDestination()
    }

    sealed class AppointmentDestination : NavigationDestination() {
        /**
         * Abstract but not sealed, so its subclasses may live outside this file; one `is` branch
         * covers them all.
         */
        abstract class LaunchBaseEmpty : AppointmentDestination()
        object LaunchUnnamedB : AppointmentDestination()
        object LaunchUnnamedE : AppointmentDestination()
        object LaunchUnnamedH : AppointmentDestination()
        object LaunchUnnamedK : AppointmentDestination()
        abstract class LaunchBaseEmpty2 : AppointmentDestination()

        data class LaunchBenefitsClaims(
            val title: String,
            val targetUrl: String
        ) : AppointmentDestination()

        /**
         * Logged-in is assumed unless the caller passes false; LaunchFrontDoorPayBillsScreen has
         * no such default.
         */
        data class LaunchInterstitialGuestPay(
            val targetUrl: String,
            val userShouldBeLoggedIn: Boolean = true
        ) : AppointmentDestination()

        data class LaunchFrontDoorPayBillsScreen(
            val userShouldBeLoggedIn: Boolean
        ) : AppointmentDestination()

        data class LaunchMedicalBillsHelpCategoryScreen(
            val category: String
        ) : AppointmentDestination()

        data class LaunchMedicalBillsQuestionAndAnswerScreen(
            val category: String,
            val question: String,
            val answer: String
        ) : AppointmentDestination()

        data class LaunchMedicalPaymentHistoryScreen(
            val userMigrationStatus: Boolean
        ) : AppointmentDestination()

        /**
         * Equality and hashCode of this destination depend on the Parcelable's own equals.
         */
        data class LaunchRemainingBalanceScreen(
            val remainingBalanceDueInfo: android.os.Parcelable,
            val hasOnlyStatementCharges: Boolean
        ) : AppointmentDestination()
    }
    sealed class ActionDestination2 : NavigationDestination() {
        object AuthLoginDestination : ActionDestination2()
    }

    sealed class ActionDestination : NavigationDestination() {
        object ActionDestinationA : ActionDestination()
        object ActionDestinationB : ActionDestination()
        object ActionDestinationC : ActionDestination()
        object AccountNav : ActionDestination()
        object ActionDestinationE : ActionDestination()
    }

    sealed class ClaimsDestination : NavigationDestination() {
        data class LaunchContactUs(
            val returnToDashboard: Boolean,
            val userShouldBeLoggedIn: Boolean = true
        ) : ClaimsDestination()
    }

    sealed class DocumentsDestination : NavigationDestination() {
        object WebViewDestinationA : DocumentsDestination()
        object WebViewDestinationB : DocumentsDestination()
        /**
         * proxyRelationShipId defaults to an empty string, so it is null only when a caller passes
         * null; docPrefData has no default and must always be given, though it may be null.
         */
        data class LaunchSecureWebView(
            val title: String,
            val targetUrl: String,
            val analyticsTag: String,
            val docPrefData: String?,
            val featureName: String,
            val proxyRelationShipId: String? = "",
            val isWellnessBenefits: Boolean = false,
            val isBenefitsForSelfFundedUser: Boolean = false,
            val launchFrom: String = "",
            val isGmwFlow: Boolean = false
        ) : DocumentsDestination()

        data class LaunchFssoWebView(
            val title: String,
            val targetFssoUrl: String,
            val analyticsTag: String,
            val launchFrom: String
        ) : DocumentsDestination()

        data class LaunchPopularSearches(
            val searchCategory: Serializable?
        ) : DocumentsDestination()

        object WebViewDestinationD : DocumentsDestination()
    }

    sealed class BillingDestination : NavigationDestination() {
        object TestUserDestinationA : BillingDestination()
        data class SelectTestUser(
            val environmentTitle: String
        ) : BillingDestination()
    }
}
