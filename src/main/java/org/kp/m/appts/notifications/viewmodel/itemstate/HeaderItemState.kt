/*
 * Holds the text for the notification list's header row: a label and a selection prompt, each with
 * its own accessibility string. It tags itself with the HEADER view type.
 */
package org.kp.m.appts.notifications.viewmodel.itemstate

import org.kp.m.appts.notifications.view.NotificationViewType
import org.kp.m.core.view.itemstate.ViewTypeItem

class HeaderItemState(
    val label: String,
    val labelAda: String,
    val selectNotificationText: String,
    val selectNotificationAda: String
) : ViewTypeItem {

    override val viewType: NotificationViewType
        get() = NotificationViewType.HEADER

    /**
     * Equality compares all four strings, so two separately built headers with the same text are
     * equal.
     */
    override fun equals(other: Any?) =
        this === other || other is HeaderItemState &&
                label == other.label &&
                labelAda == other.labelAda &&
                selectNotificationText == other.selectNotificationText &&
                selectNotificationAda == other.selectNotificationAda

    /**
     * Each field is folded in with the multiplier 31: with hashes a, b, c and d the result is
     * ((a*31+b)*31+c)*31+d, which keeps the hash consistent with equals.
     */
    override fun hashCode(): Int {
        var result = label.hashCode()
        result = 31 * result + labelAda.hashCode()
        result = 31 * result + selectNotificationText.hashCode()
        result = 31 * result + selectNotificationAda.hashCode()
        return result
    }

    /**
     * The string is split across two literals only for line length; the output is one line.
     */
    override fun toString() =
        "HeaderItemState(label=$label, labelAda=$labelAda, selectNotificationText=$selectNotificationText," +
                " selectNotificationAda=$selectNotificationAda)"
}
