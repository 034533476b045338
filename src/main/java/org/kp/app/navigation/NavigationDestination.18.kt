package org.kp.app.navigation

import android.os.Parcelable

// The NavigationDestination class: its nested command and destination types for launching
// screens, web views, tooltips and the pickers that go with them.
sealed class NavigationDestination {

    // Basic destinations without special parameters
    sealed class SimpleDestination : NavigationDestination() {
        object BasicHomeScreen : SimpleDestination()
        object AppointmentsTab : SimpleDestination()
        object SettingsDestination : SimpleDestination()
        object HelpDestination : SimpleDestination()
        object BasicAboutScreen : SimpleDestination()
    }

    sealed class ActionDestination : NavigationDestination() {
        object Open : ActionDestination()
        object Close : ActionDestination()
        object Refresh : ActionDestination()
        object AccountNav : ActionDestination()
        object Exit : ActionDestination()
    }

    // Screen destinations, some with parameters
    sealed class ScreenAction : NavigationDestination() {
        object Empty : ScreenAction()
        object EmptyAction : ScreenAction()
        object EmptyScreen : ScreenAction()
        object ReviewScreen : ScreenAction()
        object ConfirmScreen : ScreenAction()

        /**
         * A plain class, not a data class, so equality is by identity: two ChannelScreen values
         * with the same fields are not equal.
         */
        class ChannelScreen(val channelName: String, val analyticsTag: String) :
            ScreenAction()

        /**
         * Typed as Any, so equals and hashCode of this data class depend on the blocker's own
         * equals.
         */
        data class BlockerScreen(val blocker: Any) :
            ScreenAction()

        /**
         * A bare TermsAndCondition() means shown after login and not returning to the dashboard.
         */
        data class TermsAndCondition(
            val isAfterLogin: Boolean = true,
            val returnToDashboard: Boolean = false
        ) : ScreenAction()

        data class TextPreference(val isBillPayFlow: Boolean = false) : ScreenAction()

        data class UpdatePhoneNumberActivity(
            val listOfPhoneNumbers: List<Parcelable>?,
            val guId: String,
            val action: String,
            val promptPath: String?,
            val navigationDataExtra: Any?,
            val previousScreen: String?,
        ) : ScreenAction()

        sealed class BaseAction : ScreenAction()
    }

    // Web view commands
    sealed class WebViewCommand : NavigationDestination() {
        /**
         * Abstract rather than sealed, so subclasses may live in other files; a when over
         * WebViewCommand can still cover them with one is BaseWebView branch.
         */
        abstract class BaseWebView : WebViewCommand()

        data class LaunchVirtualUrgentCareWebView(
            val title: String,
            val relId: String?,
            val url: String?,
            val entryPoint: ChatWithKPEntryTypes? = null,
            val isFlowFromViewAllCareOptionDashboard: Boolean = false
        ) : WebViewCommand()

        /**
         * Shares its simple name with ProxyPickerCommand.LaunchProxyPicker, so references must be
         * qualified by the outer class to pick the right one.
         */
        data class LaunchProxyPicker(
            val title: String,
            val navigationType: ProxyPickerNavigationType,
            val webUrl: String?
        ) : WebViewCommand()
    }

    // Tooltip commands
    sealed class ToolTipCommand : NavigationDestination() {
        data class LaunchToolTip(
            val tooltipType: ToolTipType,
            val tooltipMessage: String? = null,
            val accessLabel: String? = null
        ) : ToolTipCommand()
    }

    // Wayfinding commands
    sealed class WayfindingCommand : NavigationDestination() {
        data class LaunchWayfindingEntryScreen(val facilityID: Int?) : WayfindingCommand()
    }

    // Proxy Picker Commands
    sealed class ProxyPickerCommand : NavigationDestination() {
        data class LaunchProxyPicker(
            val title: String,
            val header: String,
            val buttonText: String,
            val proxyPickerType: ProxyPickerType
        ) : ProxyPickerCommand()
    }

    // Whats New Commands
    sealed class WhatsNewCommand : NavigationDestination() {
        /**
         * Equality follows whatsNew's equals.
         */
        data class LaunchWhatsNewScreen(val whatsNew: Parcelable) : WhatsNewCommand()
    }
}
