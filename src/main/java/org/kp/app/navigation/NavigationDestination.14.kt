package org.kp.app.navigation

// Simple destinations with no parameters
sealed class SimpleDestination : NavigationDestination() {
    /**
     * Singleton objects, so they compare by identity and need no is check in a when.
     */
    object BasicHomeScreen : SimpleDestination()
    object AppointmentsTab : SimpleDestination()
    object SettingsDestination : SimpleDestination()
    object HelpDestination : SimpleDestination()
    object BasicAboutScreen : SimpleDestination()
}

// Action destinations with no parameters
sealed class ActionDestination : NavigationDestination() {
    object ActionDestinationA : ActionDestination()

    object ActionDestinationB : ActionDestination()
    object ActionDestinationC : ActionDestination()
    object AccountNav : ActionDestination()
    object ActionDestinationE : ActionDestination()
}

// Message destinations
sealed class MessageDestination : NavigationDestination() {
    object DefaultMessageScreen : MessageDestination()

    // Abstract message screen base
    sealed class MessageScreenBase : MessageDestination()

    /**
     * Not sealed, so its subclasses can be declared in other files and modules; a when over
     * MessageDestination reaches them only through this one branch.
     */
    abstract class AbstractMessageDestination : MessageDestination()

    // with parameters
    data class LaunchInboxMessagesListScreen(
        val selectedProxyName: String,
        val relationshipId: String,
    ) : MessageDestination()

    /**
     * As a data class it compares by value, so two instances with the same proxy name and
     * relationship ID are equal and hash alike.
     */
    data class LaunchSentMessagesListScreen(
        val selectedProxyName: String,
        val relationshipId: String,
    ) : MessageDestination()

    data class LaunchDraftMessagesListScreen(
        val selectedProxyName: String,
        val relationshipId: String,
    ) : MessageDestination()

    data class LaunchMessageMyChartScreen(
        val sourceName: String,
    ) : MessageDestination()

    /**
     * Both flags are required, unlike LaunchCreateMessageScreen, whose flags all default to false.
     */
    data class LaunchMessageTypeSelectorScreen(
        val isFromGetCare: Boolean,
        val isFromNewDesign: Boolean,
    ) : MessageDestination()

    // Create message screen with parameters
    data class LaunchCreateMessageScreen(
        val messageType: String,
        val isFromDoctorSelection: Boolean = false,
        val isInterimSignInLogin: Boolean = false,
        val isReturnToDashboard: Boolean = false,
        val userShouldBeLoggedIn: Boolean = false,
        val isFromNewDesign: Boolean = false,
        val messageId: Int? = null,
        val relationshipId: String? = null,
        val isFromDraft: Boolean = false,
        val isFromGetCare: Boolean = false,
    ) : MessageDestination()

    data class LaunchComposeEpicScreen(
        val messageType: String,
    ) : MessageDestination()

    // Reply message screen with full parameters
    data class LaunchReplyMessageScreen(
        val messageType: String,
        val isFromDoctorSelection: Boolean,
        val isInterimSignInLogin: Boolean,
        val isReturnToDashboard: Boolean,
        val userShouldBeLoggedIn: Boolean,
        val isFromNewDesign: Boolean,
        val messageId: Int?,
        val parentMessageId: Int?,
        val relationshipId: String?,
        val systemId: String?,
        val hasAttachment: Boolean,
        val isFromDraft: Boolean,
        val selectedProxy: String?,
    ) : MessageDestination()

    /**
     * messageNum is non-null here, while the create and reply destinations allow a null messageId.
     */
    data class LaunchMessageDetailsScreen(
        val messageNum: Int,
        val folder: String,
    ) : MessageDestination()

    /**
     * Neither index has a default, and this class does not range-check them.
     */
    data class LaunchRecommendationsScreen(
        val selectedCategoryIndex: Int,
        val selectedSubCategoryIndex: Int,
        val selectedRecipient: String?,
    ) : MessageDestination()
}

//Channel

sealed class Channel : NavigationDestination() {
    object Default : Channel()
}

/**
 * A when over ActionDestination never matches AuthLoginDestination; it needs its own branch.
 */
sealed class ActionDestination2 : NavigationDestination() {
    object AuthLoginDestination : ActionDestination2()
}
