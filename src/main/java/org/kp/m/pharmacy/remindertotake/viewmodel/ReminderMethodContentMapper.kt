/*
 * Builds the reminder-method screen's text model from the content response, passing each response
 * field through AemContentHelper.getValidAemContent in the constructor's order. A null response is
 * accepted: every field lookup then yields null, and the helper decides what text results. The
 * arguments are positional, so the nth field read here fills the nth model property. Several names
 * differ between the two sides; for example, pushNotificationsTitle fills mobileDeviceNotification
 * and closeTitle fills closeButtonTitle.
 */
@file:JvmName("ReminderMethodContentMapper")

package org.kp.m.pharmacy.remindertotake.viewmodel

import org.kp.m.commons.content.AemContentHelper
import org.kp.m.pharmacy.data.model.aem.PharmacyReminderMethodScreenResponse

fun getReminderMethodContentModelData(response: PharmacyReminderMethodScreenResponse?): ReminderMethodContentModel {
    // Adding or reordering a model property means moving the matching argument here too, since
    // every argument is a String and a misplaced one still compiles.
    return ReminderMethodContentModel(
        AemContentHelper.getValidAemContent(response?.screenTitle),
        AemContentHelper.getValidAemContent(response?.screenTitleADA),
        AemContentHelper.getValidAemContent(response?.remindersToTakeTitle),
        AemContentHelper.getValidAemContent(response?.remindersToTakeTitleADA),
        AemContentHelper.getValidAemContent(response?.pushNotificationsTitle),
        AemContentHelper.getValidAemContent(response?.textMessagesTitle),
        AemContentHelper.getValidAemContent(response?.emailNotificationsTitle),
        AemContentHelper.getValidAemContent(response?.manageOtherNotificationButton),
        AemContentHelper.getValidAemContent(response?.pushNotificationsTitleAda),
        AemContentHelper.getValidAemContent(response?.textMessagesTitleAda),
        AemContentHelper.getValidAemContent(response?.emailNotificationsTitleADA),
        AemContentHelper.getValidAemContent(response?.manageOtherNotificationButtonADA),
        AemContentHelper.getValidAemContent(response?.nextButton),
        AemContentHelper.getValidAemContent(response?.nextButtonADA),
        AemContentHelper.getValidAemContent(response?.alertTitle),
        AemContentHelper.getValidAemContent(response?.alertMessage),
        AemContentHelper.getValidAemContent(response?.yesButtonTitle),
        AemContentHelper.getValidAemContent(response?.noButtonTitle),
        AemContentHelper.getValidAemContent(response?.attentionAda),
        AemContentHelper.getValidAemContent(response?.settingsTitle),
        AemContentHelper.getValidAemContent(response?.settingsTitleADA),
        AemContentHelper.getValidAemContent(response?.settingsButtonTitle),
        AemContentHelper.getValidAemContent(response?.settingsButtonTitleAda),
        AemContentHelper.getValidAemContent(response?.closeTitle),
        AemContentHelper.getValidAemContent(response?.closeTitleADA)
    )
}
