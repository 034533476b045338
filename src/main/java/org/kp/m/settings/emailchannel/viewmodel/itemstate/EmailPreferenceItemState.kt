package org.kp.m.settings.emailchannel.viewmodel.itemstate

/**
 * def: class represents the state of the email preference screen
 *
 * @param headerNoteTitle contains header note text
 * @param headerNoteTitleAda contains header note text for accessibility
 * @param sectionHeaderTitle contains header section title
 * @param sectionHeaderTitleAda contains header section title for accessibility
 * @param screenTitle contains title for screen
 * @param screenTitleAda contains title for screen for accessibility
 * @param receiveEmailTitle contains email preference title
 * @param receiveEmailTitleAda contains email preference title for accessibility
 * @param emailAddressTitle contains email address title
 * @param emailTitleAda contains email address title for accessibility
 * @param updateEmailButtonText contains update email button text
 * @param updateEmailButtonTextAda contains update email button text for accessibility
 * @param switchTextOn contains text for switch when on
 * @param switchTextOff contains text for switch when off
 * @param switchText contains text for switch
 * @param receiveAboutTitle contains more about title
 * @param receiveAboutTitleAda contains more about title text for accessibility
 */

data class EmailPreferenceItemState(
    val headerNoteTitle: String,
    val headerNoteTitleAda: String,
    val sectionHeaderTitle: String,
    val sectionHeaderTitleAda: String,
    val screenTitle: String,
    val screenTitleAda: String,
    val receiveEmailTitle: String,
    val receiveEmailTitleAda: String,
    val emailAddressTitle: String,
    val emailTitleAda: String,
    val updateEmailButtonText: String,
    val updateEmailButtonTextAda: String,
    val switchTextOn: String,
    val switchTextOff: String,
    val switchText: String,
    val receiveAboutTitle: String,
    val receiveAboutTitleAda: String


)
