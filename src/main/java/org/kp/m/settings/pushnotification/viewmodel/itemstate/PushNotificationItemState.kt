/*
 * Bundles each display string for the push notification settings content into one immutable value,
 * which the view state carries as contentItemState. Most visible texts are paired with a screen
 * reader label.
 */
package org.kp.m.settings.pushnotification.viewmodel.itemstate

/**
 * All sixteen fields are required and non-null, so whoever builds this state must supply every
 * string.
 */
data class PushNotificationItemState(
    val headerNoteTitle: String,
    val headerNoteTitleAccessibilityLabel: String,
    val sectionHeaderTitle: String,
    val sectionHeaderTitleAccessibilityLabel: String,
    val screenTitle: String,
    val screenTitleAccessibilityLabel: String,
    val switchText: String,
    val switchTextOff: String,
    val switchTextOn: String,
    val attentionIconAccessibilityLabel: String,
    val settingsDescription: String,
    val settingsDescriptionAccessibilityLabel: String,
    val settingsLinkText: String,
    val settingsLinkAccessibilityLabel: String,
    val headerTitle: String,
    val headerTitleAda: String,
) {

    /**
     * This mirrors the generated data class format and lists all sixteen fields in declaration
     * order. Any field added to the constructor must also be added here, or it will not appear in
     * logs.
     */
    override fun toString(): String {
        return "PushNotificationItemState(" +
            "headerNoteTitle=$headerNoteTitle, " +
            "headerNoteTitleAccessibilityLabel=$headerNoteTitleAccessibilityLabel, " +
            "sectionHeaderTitle=$sectionHeaderTitle, " +
            "sectionHeaderTitleAccessibilityLabel=$sectionHeaderTitleAccessibilityLabel, " +
            "screenTitle=$screenTitle, " +
            "screenTitleAccessibilityLabel=$screenTitleAccessibilityLabel, " +
            "switchText=$switchText, " +
            "switchTextOff=$switchTextOff, " +
            "switchTextOn=$switchTextOn, " +
            "attentionIconAccessibilityLabel=$attentionIconAccessibilityLabel, " +
            "settingsDescription=$settingsDescription, " +
            "settingsDescriptionAccessibilityLabel=$settingsDescriptionAccessibilityLabel, " +
            "settingsLinkText=$settingsLinkText, " +
            "settingsLinkAccessibilityLabel=$settingsLinkAccessibilityLabel, " +
            "headerTitle=$headerTitle, " +
            "headerTitleAda=$headerTitleAda" +
            ")"
    }
}
