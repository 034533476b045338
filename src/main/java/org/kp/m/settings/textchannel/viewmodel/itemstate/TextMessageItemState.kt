/*
 * Holds, as one immutable value, every display string a text-message settings screen needs:
 * titles, a no-mobile-number error, labels for the confirm and update buttons, and switch labels.
 * Most strings are paired with a variant ending in AccessibilityLabel or Ada.
 */
package org.kp.m.settings.textchannel.viewmodel.itemstate

/**
 * As a data class with only val properties, two states holding the same strings compare equal, and
 * a changed state must be built with copy. switchText has no paired variant, unlike switchTextOn
 * and switchTextOff.
 */
data class TextMessageItemState(
    val headerNoteTitle: String,
    val headerNoteTitleAccessibilityLabel: String,
    val sectionHeaderTitle: String,
    val sectionHeaderTitleAccessibilityLabel: String,
    val screenTitle: String,
    val screenTitleAccessibilityLabel:String,
    val receiveTextMessageTitle:String,
    val receiveTextMessageTitleAda:String,
    val mobileNumberTitle:String,
    val mobileNumberTitleAda:String,
    val noMobileNumberTitle:String,
    val noMobileNumberTitleAda:String,
    val noMobileNumberErrorMessage:String,
    val noMobileNumberErrorMessageAda:String,
    val confirmMobileNumberButtonText:String,
    val confirmMobileNumberButtonTextAda:String,
    val updateMobileNumberButtonText:String,
    val updateMobileNumberButtonTextAda:String,
    val switchTextOn:String,
    val switchTextOff:String,
    val switchText:String
)
