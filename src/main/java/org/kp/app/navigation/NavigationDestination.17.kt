package org.kp.app.navigation

import android.os.Parcelable
import java.io.Serializable

/**
 * Sealed hierarchy, so a `when` over a destination can be exhaustive without an else branch, and
 * adding a subtype forces every such `when` to handle it.
 */
sealed class NavigationDestination {
    /**
     * Parameterless actions are objects, so each is one shared instance compared by identity,
     * while the data classes below compare by their field values.
     */
    sealed class ScreenAction : NavigationDestination() {
        object Empty : ScreenAction()
        object Close : ScreenAction()
        object Dismiss : ScreenAction()
        object Done : ScreenAction()
        object Refresh : ScreenAction()
        object Back : ScreenAction()
        object Retry : ScreenAction()
        object Cancel : ScreenAction()

        /**
         * Every field has a default, so MyDocuments() with no arguments is a valid destination
         * with empty strings and all flags false.
         */
        data class MyDocuments(
            val targetCategory: String = "",
            val categoryTitle: String = "",
            val isPremiumBilling: Boolean = false,
            val isFromCoverageAndCosts: Boolean = false,
            val isPremiumBillingInfo: Boolean = false
        ) : ScreenAction()

        data class NotificationPreferences(
            val categoryTitle: String,
            val notificationChannel: String,
            val isFromBillPay: Boolean = false
        ) : ScreenAction()

        data class NotificationChannelScreen(val isFromChatWithDoctor: Boolean, val isFromGmw: Boolean = false, val isFromBillPay: Boolean = false) :
            ScreenAction()

        data class EmailPreference(val isBillPayFlow: Boolean) : ScreenAction()
        data class MfaPreference(val optionSelected: Boolean) : ScreenAction()

        data class EditEmailActivity(
            val contactInfoData: Parcelable
        ) : ScreenAction()

        data class InstantMRNSuccess(
            val selectedAreaOfCare: Int,
            val instantMrnCode: String,
            val isKPWASelected :Boolean
        ) : ScreenAction()

        /**
         * errorType may be null, and selectedAreaOfCare is 0 when omitted.
         */
        data class ErrorScreen(val businessError: String, val errorType: Serializable?, val selectedAreaOfCare: Int = 0) : ScreenAction()

        /**
         * Equality and hashing of this destination follow whatever equals the blocker object
         * implements.
         */
        data class BlockerScreen(val blocker: Any) : ScreenAction()

        /**
         * paperlessPromptPath, navigationDataExtra and contactMismatchPhoneNumbers may be null,
         * but globalConsentPromptsUrl may not.
         */
        data class LaunchPhoneNumberMismatchInterrupt(val paperlessPromptPath: String?,
                                                      val globalConsentPromptsUrl: List<kotlin.Pair>,
                                                      val navigationDataExtra: Any?,
                                                      val contactMismatchPhoneNumbers: List<String>?) : ScreenAction()
        data class PaperlessPromptWebView(val settingsUrl: String) : ScreenAction()
        data class PaymentMethod(
            val urlKey: String = "",
            val title: String = "",
            val cookieErrorTitle :String = "",
            val cookieErrorSubTitle:String ="",
            val cookieErrorDialogButton:String =""
        ) : ScreenAction()
    }

    sealed class FlowDestination : NavigationDestination() {
        object DefaultSettingsEvent : FlowDestination()
        object BackSettingsEvent : FlowDestination()
    }

    sealed class SimpleDestination : NavigationDestination() {
        object BasicHomeScreen : SimpleDestination()
        object BasicAboutScreen : SimpleDestination()
        object AppointmentsTab : SimpleDestination()
        object SettingsDestination : SimpleDestination()
        object HelpDestination : SimpleDestination()
    }

    sealed class ActionDestination : NavigationDestination() {
        object PrimaryAction : ActionDestination()
        object SecondaryAction : ActionDestination()
        object TertiaryAction : ActionDestination()
        object FinalAction : ActionDestination()
        object AccountNav : ActionDestination()
    }

    sealed class ScreenGroupFlow : NavigationDestination() {
        object DefaultScreenGroupEvent : ScreenGroupFlow()
    }

    sealed class Channel : NavigationDestination() {
        object Default : Channel()
    }
}
