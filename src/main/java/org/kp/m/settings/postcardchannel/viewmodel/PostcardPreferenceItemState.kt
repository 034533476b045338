/*
 * Plain holder for the postcard screen's texts, filled one-to-one by the view model from the use
 * case's content. Most texts have a matching Ada field beside them, and the switch has separate
 * on, off and label texts.
 */
package org.kp.m.settings.postcardchannel.viewmodel

data class PostcardPreferenceItemState(
    val screenTitle: String,
    val screenTitleAda: String,
    val headerNoteTitle: String,
    val headerNoteTitleAda: String,
    val greenTitle: String,
    val greenTitleAda: String,
    val greenContent: String,
    val greenContentAda: String,
    val greenImageAda: String,
    val appointmentReminderTitle: String,
    val appointmentReminderTitleAda: String,
    val appointmentReminderContent: String,
    val appointmentReminderContentAda: String,
    val switchTextOn: String,
    val switchTextOff: String,
    val switchText: String,
    val receiveAboutTitle: String,
    val receiveAboutTitleAda: String
)
