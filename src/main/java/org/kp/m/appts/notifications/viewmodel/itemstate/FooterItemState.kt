/*
 * Holds the text for the notification list's footer row (label, accessible label, member-services
 * text) and a proxy flag, and tags itself with the FOOTER view type.
 */
package org.kp.m.appts.notifications.viewmodel.itemstate

import org.kp.m.appts.notifications.view.NotificationViewType
import org.kp.m.core.view.itemstate.ViewTypeItem

class FooterItemState(
    val label: String,
    val labelAda: String,
    val memberServices: String,
    val isProxy: Boolean
) : ViewTypeItem {

    override val viewType: NotificationViewType
        get() = NotificationViewType.FOOTER

    /**
     * Two footers are equal when all four fields match, not only when they are the same object.
     */
    override fun equals(other: Any?) =
        this === other || other is FooterItemState &&
                label == other.label &&
                labelAda == other.labelAda &&
                memberServices == other.memberServices &&
                isProxy == other.isProxy

    override fun hashCode(): Int {
        var result = label.hashCode()
        result = 31 * result + labelAda.hashCode()
        result = 31 * result + memberServices.hashCode()
        // The flag adds 1 or 0, so footers that differ only in isProxy hash one apart.
        result = 31 * result + if (isProxy) 1 else 0
        return result
    }

    override fun toString() =
        "FooterItemState(label=$label, labelAda=$labelAda, memberServices=$memberServices, isProxy=$isProxy)"
}
