/*
 * Turns fetched preference categories and per-channel content into the rows of the preferences
 * screen. getPreferencesItemState first resolves the channel's content into a single
 * NotificationPreferencesItemState. It then builds a pretext row, a section header row and one
 * status row for each preference in the matching category, in that order. That one item state
 * supplies the strings for every row, while the use case's feature and device flags are read as
 * each row is built. When content is absent, the item state is null, and getValidAemContent
 * receives null for every string.
 */
package org.kp.m.settings.notificationPreferences.viewmodel.itemState

import org.kp.m.commons.content.AemContentHelper.getValidAemContent
import org.kp.mobile.core.exhaustive
import org.kp.m.notificationsettingsprovider.NotificationChannelType
import org.kp.m.notificationsettingsprovider.NotificationPreferenceType
import org.kp.m.notificationsettingsprovider.repository.remote.responsemodel.EmailPreferenceAemResponse
import org.kp.m.notificationsettingsprovider.repository.remote.responsemodel.PreferenceCategories
import org.kp.m.notificationsettingsprovider.repository.remote.responsemodel.PushNotificationAemResponse
import org.kp.m.notificationsettingsprovider.repository.remote.responsemodel.SecureMessagePreferenceAemResponse
import org.kp.m.notificationsettingsprovider.repository.remote.responsemodel.TextMessageAemResponse
import org.kp.m.settings.usecase.SettingsUseCase
import org.kp.m.settings.view.HasPreferencesSectionType
import org.kp.m.settings.viewmodel.itemstate.PreferencePretextItemState
import org.kp.m.settings.viewmodel.itemstate.PreferenceSectionHeaderItemState
import org.kp.m.settings.viewmodel.itemstate.PreferenceStatusItemState

// region: EXTERNAL TYPE -> CONTRACT (ITEM STATE)

private fun channelItemState(
    notificationChannelType: String,
    useCase: SettingsUseCase
): NotificationPreferencesItemState? {
    // Any channel type other than push, email and text uses the channel-specific AEM content
    return when (notificationChannelType) {
        // Each converter returns null for null content, so the result is null whenever the
        // selected channel's content is null.
        NotificationChannelType.PUSH_NOTIFICATION.type -> pushAemToItemState(useCase.pushNotificationAemContent)
        NotificationChannelType.EMAIL.type -> emailAemToItemState(useCase.emailNotificationAemContent)
        NotificationChannelType.TEXT_MESSAGE.type -> textMessageAemToItemState(useCase.textNotificationAemContent)
        else -> secureMessageAemToItemState(useCase.getChannelNotificationAemContent(notificationChannelType))
    }.exhaustive
}

/**
 * Copies push content field by field, taking the header note and screen title accessibility labels
 * from their own dedicated fields.
 */
fun pushAemToItemState(pushResponse: PushNotificationAemResponse?): NotificationPreferencesItemState? {
    return pushResponse?.let {
        NotificationPreferencesItemState(
            headerNoteTitle = it.headerNoteTitle,
            headerNoteTitleAccessibilityLabel = it.headerNoteTitleAccessibilityLabel,
            sectionHeaderTitle = it.receiveAboutTitle,
            sectionHeaderTitleAccessibilityLabel = it.receiveAboutTitleAda,
            screenTitle = it.screenTitle,
            screenTitleAccessibilityLabel = it.screenTitleAccessibilityLabel,
            switchText = it.switchText,
            switchTextOff = it.switchTextOff,
            switchTextOn = it.switchTextOn
        )
    }
}

/**
 * Null input gives null. The header note accessibility label reuses the visible header text, while
 * the screen title label comes from screenTitleAda.
 */
fun emailAemToItemState(emailResponse: EmailPreferenceAemResponse?): NotificationPreferencesItemState? {
    return emailResponse?.let {
        NotificationPreferencesItemState(
            headerNoteTitle = it.headerNoteTitle,
            headerNoteTitleAccessibilityLabel = it.headerNoteTitle,
            sectionHeaderTitle = it.receiveAboutTitle,
            sectionHeaderTitleAccessibilityLabel = it.receiveAboutTitleAda,
            screenTitle = it.screenTitle,
            screenTitleAccessibilityLabel = it.screenTitleAda,
            switchText = it.switchText,
            switchTextOff = it.switchTextOff,
            switchTextOn = it.switchTextOn
        )
    }
}

/**
 * Uses the same mapping as emailAemToItemState, applied to content looked up by the channel type
 * string.
 */
fun secureMessageAemToItemState(secureResponse: SecureMessagePreferenceAemResponse?):
        NotificationPreferencesItemState? {
    return secureResponse?.let {
        NotificationPreferencesItemState(
            headerNoteTitle = it.headerNoteTitle,
            headerNoteTitleAccessibilityLabel = it.headerNoteTitle,
            sectionHeaderTitle = it.receiveAboutTitle,
            sectionHeaderTitleAccessibilityLabel = it.receiveAboutTitleAda,
            screenTitle = it.screenTitle,
            screenTitleAccessibilityLabel = it.screenTitleAda,
            switchText = it.switchText,
            switchTextOff = it.switchTextOff,
            switchTextOn = it.switchTextOn
        )
    }
}

/**
 * Uses the same mapping as emailAemToItemState. Null text content yields a null item state.
 */
fun textMessageAemToItemState(textResponse: TextMessageAemResponse?): NotificationPreferencesItemState? {
    return textResponse?.let {
        NotificationPreferencesItemState(
            headerNoteTitle = it.headerNoteTitle,
            headerNoteTitleAccessibilityLabel = it.headerNoteTitle,
            sectionHeaderTitle = it.receiveAboutTitle,
            sectionHeaderTitleAccessibilityLabel = it.receiveAboutTitleAda,
            screenTitle = it.screenTitle,
            screenTitleAccessibilityLabel = it.screenTitleAda,
            switchText = it.switchText,
            switchTextOff = it.switchTextOff,
            switchTextOn = it.switchTextOn
        )
    }
}
// endregion

// region: EXTERNAL TYPES -> CONTRACT (ITEM STATES)
fun getPreferencesItemState(
    preferences: List<PreferenceCategories>,
    category: String,
    useCase: SettingsUseCase,
    notificationChannelType: String
): Pair<List<HasPreferencesSectionType>, NotificationPreferencesItemState?> {

    // An empty category list returns no rows and null content without reading any channel content.
    // A non-empty list whose categories all miss the requested name still yields the pretext and
    // header rows.
    return if (preferences.isEmpty()) {
        Pair(listOf(), null)
    } else {
        // Resolved once and shared, so every row's strings come from the same channel's content.
        val channelItemState = channelItemState(notificationChannelType, useCase)
        // Only categories whose catName equals category contribute, and their rows are
        // concatenated in list order. For example, two matching categories with 2 and 3
        // preferences give 5 status rows.
        val statusItemStateList =
            preferences.filter { categories -> categories.catName == category }.flatMap { preferenceCategories ->
                preferenceStatusItemStates(preferenceCategories, channelItemState, useCase)
            }
        // The row order is fixed: pretext at index 0, section header at index 1, and status rows
        // from index 2 on. For example, 3 preferences produce a 5-row list.
        val list = mutableListOf<HasPreferencesSectionType>().apply {
            add(preTextItemState(channelItemState))
            add(sectionHeaderItemState(channelItemState, useCase))
            addAll(statusItemStateList)
        }
        // The item state is returned as well because some of its strings, such as the screen
        // title, appear in no row.
        Pair(list, channelItemState)
    }
}

/**
 * Builds one toggle row for each remaining preference of a single category. Each toggle's
 * accessibility labels come from the switch texts of the shared item state.
 */
private fun preferenceStatusItemStates(
    categories: PreferenceCategories,
    itemState: NotificationPreferencesItemState?,
    useCase: SettingsUseCase
): List<PreferenceStatusItemState> {
    // The reminder-to-take preference is hidden unless the use case allows it
    val preferences = categories.preferences.toMutableList().apply {
        // removeIf acts on the copy made by toMutableList, so categories.preferences itself is
        // left unchanged.
        this.removeIf {
            !useCase.shouldShowReminderToTakePreference() &&
                it.communicationCode == NotificationPreferenceType.REMINDER_TO_TAKE.communicationCode
        }
    }
    // A row's divider is hidden when its preference equals the last one, so with 3 preferences
    // only the first two rows show one. subscribed is the inverse of unsubscribe, and both enabled
    // flags are read from the use case for each row.
    return preferences.map { preference ->
        PreferenceStatusItemState(
            displayName = preference.displayName,
            subscribed = !preference.unsubscribe,
            dividerVisibility = preference != preferences.last(),
            switchButtonAccessLabel = getValidAemContent(itemState?.switchText),
            switchOnAccessLabel = getValidAemContent(itemState?.switchTextOn),
            switchOffAccessLabel = getValidAemContent(itemState?.switchTextOff),
            enabled = useCase.isDeviceLevelNotificationEnabled(),
            communicationCode = preference.communicationCode,
            isCCPEnabled = useCase.isCCPFeatureEnabled(),
            description = preference.description
        )
    }
}

/**
 * getValidAemContent receives null for both strings when the channel content is null.
 */
private fun preTextItemState(itemState: NotificationPreferencesItemState?): PreferencePretextItemState =
    PreferencePretextItemState(
        preText = getValidAemContent(itemState?.headerNoteTitle),
        preTextAccessLabel = getValidAemContent(itemState?.headerNoteTitleAccessibilityLabel)
    )

/**
 * The header's enabled flag uses the same device-level check as every status row, so the header
 * and its toggles agree.
 */
private fun sectionHeaderItemState(
    itemState: NotificationPreferencesItemState?,
    useCase: SettingsUseCase
): PreferenceSectionHeaderItemState = PreferenceSectionHeaderItemState(
    title = getValidAemContent(itemState?.sectionHeaderTitle),
    titleAccessLabel = getValidAemContent(itemState?.sectionHeaderTitleAccessibilityLabel),
    enabled = useCase.isDeviceLevelNotificationEnabled(),
)
// endregion
