/*
 * Holds the manage-notification row's message and button label, each paired with an Ada variant,
 * and reports the MANAGE_NOTIFICATION section type so the list can place it.
 */
package org.kp.m.pharmacy.refillreminder.viewmodel.itemstate

import org.kp.m.pharmacy.refillreminder.view.RefillReminderSectionType
import org.kp.m.pharmacy.refillreminder.view.RefillReminderSectionTypeProvider

class ManageNotificationItemState(
    val message: String ,
    val messageAda: String ,
    val manageNotification: String ,
    val manageNotificationAda: String ,
) : RefillReminderSectionTypeProvider {
    override fun getRefillReminderSectionType() = RefillReminderSectionType.MANAGE_NOTIFICATION
    /**
     * Equality is by content across all four strings, so a rebuilt state with identical text
     * compares equal to the previous one.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ManageNotificationItemState) return false

        if (message != other.message) return false
        if (messageAda != other.messageAda) return false
        if (manageNotification != other.manageNotification) return false
        if (manageNotificationAda != other.manageNotificationAda) return false

        return true
    }

    /**
     * Folds the same four fields that equals checks, in the same order, using the multiplier 31,
     * so any two states that are equal also share a hash.
     */
    override fun hashCode(): Int {
        var result = message.hashCode()
        result = 31 * result + messageAda.hashCode()
        result = 31 * result + manageNotification.hashCode()
        result = 31 * result + manageNotificationAda.hashCode()
        return result
    }

    override fun toString(): String {
        return "ManageNotificationItemState(message=$message, messageAda=$messageAda, manageNotification=$manageNotification, manageNotificationAda=$manageNotificationAda)"
    }
}
