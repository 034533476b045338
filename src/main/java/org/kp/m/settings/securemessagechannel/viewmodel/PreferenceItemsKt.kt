/*
 * Turns secure-message preference categories and AEM text into the flat list of row states that
 * the preferences adapter renders. getPreferencesList is the entry point, and it returns an empty
 * list when there are no categories. Otherwise it puts a pretext header and a "receive about"
 * header first. Then, for each category, it adds a category header and, only when CCP is off, that
 * category's switch rows and a separator. Each smaller builder makes one kind of row, reading
 * labels from an AEM response that may be null.
 */
package org.kp.m.settings.securemessagechannel.viewmodel

import org.kp.m.commons.content.AemContentHelper.getValidAemContent
import org.kp.m.notificationsettingsprovider.repository.remote.responsemodel.PreferenceCategories
import org.kp.m.notificationsettingsprovider.repository.remote.responsemodel.SecureMessagePreferenceAemResponse
import org.kp.m.settings.view.HasPreferencesSectionType
import org.kp.m.settings.viewmodel.itemstate.PreferenceCategoryHeaderItemState
import org.kp.m.settings.viewmodel.itemstate.PreferencePretextItemState
import org.kp.m.settings.viewmodel.itemstate.PreferenceSectionHeaderItemState
import org.kp.m.settings.viewmodel.itemstate.PreferenceSeparatorItemState
import org.kp.m.settings.viewmodel.itemstate.PreferenceStatusItemState

/**
 * The category name serves as both the visible title and the accessibility label, and the row is
 * always enabled.
 */
internal fun createCategoryItem(category: PreferenceCategories, ccpEnabled: Boolean) =
    PreferenceCategoryHeaderItemState(
        titleAccessLabel = category.catName,
        title = category.catName,
        enabled = true,
        isCCPEnabled = ccpEnabled
    )

internal fun createHeaderItem(
    aemContent: SecureMessagePreferenceAemResponse?
) = PreferencePretextItemState(
    preText = getValidAemContent(aemContent?.headerTitle),
    preTextAccessLabel = getValidAemContent(aemContent?.headerTitleAda)
)

internal fun createReceiveAboutItem(aemContent: SecureMessagePreferenceAemResponse?) =
    PreferenceSectionHeaderItemState(
        title = getValidAemContent(aemContent?.receiveAboutTitle),
        titleAccessLabel = getValidAemContent(aemContent?.receiveAboutTitleAda),
        enabled = true,
    )

internal fun createPreferenceItems(
    category: PreferenceCategories,
    aemContent: SecureMessagePreferenceAemResponse?,
    ccpEnabled: Boolean
): List<PreferenceStatusItemState> {
    // Makes one row per preference, with subscribed as the inverse of unsubscribe. last() runs
    // only inside the lambda, so an empty preference list yields no rows and does not throw. For
    // three preferences, the divider flags are true, true, false.
    return category.preferences.map { preference ->
        PreferenceStatusItemState(
            displayName = preference.displayName,
            subscribed = !preference.unsubscribe,
            dividerVisibility = preference != category.preferences.last(),
            switchButtonAccessLabel = aemContent?.switchText,
            switchOffAccessLabel = aemContent?.switchTextOff,
            switchOnAccessLabel = aemContent?.switchTextOn,
            enabled = true,
            communicationCode = preference.communicationCode,
            isCCPEnabled = ccpEnabled,
            description = preference.description
        )
    }
}

// The header and "receive about" items come first, followed by the items of every category.
internal fun getPreferencesList(
    preferences: List<PreferenceCategories>,
    aemContent: SecureMessagePreferenceAemResponse?,
    ccpEnabled: Boolean
): List<HasPreferencesSectionType> {
    // With no categories, even the header and "receive about" rows are left out.
    return when (preferences.isEmpty()) {
        true -> emptyList()
        false -> {
            mutableListOf<HasPreferencesSectionType>().apply {
                preferences.forEach { category ->
                    mutableListOf<HasPreferencesSectionType>().apply {
                        add(createCategoryItem(category, ccpEnabled))
                        // With CCP enabled, each category shows only its header, with no switch
                        // rows and no separator.
                        if (ccpEnabled.not()) {
                            addAll(createPreferenceItems(category, aemContent, ccpEnabled))
                            // The separator flag is false only for the last category. For example,
                            // categories A and B with CCP off give: header, receive-about, A
                            // header, A rows, separator(true), B header, B rows, separator(false).
                            add(
                                PreferenceSeparatorItemState(
                                    category != preferences.last()
                                )
                            )
                        }
                    }.also { addAll(it) }
                }
            }.let { tail ->
                mutableListOf<HasPreferencesSectionType>().apply {
                    // The two header rows are built after the category rows, but plus places them
                    // in front of them.
                    add(createHeaderItem(aemContent))
                    add(createReceiveAboutItem(aemContent))
                }.plus(tail)
            }
        }
    }
}
