/*
 * Flattens an advice content response into one list of rows for display. Each advice section adds
 * a header row with its header text, then one row for each of its contact details.
 */
@file:JvmName("ContactsItemMapper")

package org.kp.m.getadvice

import org.kp.m.domain.isKpBlank
import org.kp.m.getadvice.data.model.GetAdviceContentResponse

fun GetAdviceContentResponse.toListOfContactsItemState(): List<ContactsItemState> {
    val listOfAdviceContentItem = mutableListOf<ContactsItemState>()

    // If the section list is null, the result is an empty list. A null detail list adds the header
    // row alone, and sections keep their order.
    this.adviceContent?.let { content ->
        content.forEach { adviceContent ->
            listOfAdviceContentItem.add(ContactsItemState(true, "", adviceContent.adviceContentHeader))
            // A detail row takes the contact number as is, but a blank name is replaced with an
            // empty string.
            adviceContent.adviceContentDetails?.let { contentDetails ->
                contentDetails.forEach {
                    listOfAdviceContentItem.add(
                        ContactsItemState(
                            false,
                            it.contactNumber,
                            if (it.name.isKpBlank()) "" else it.name,
                        )
                    )
                }
            }
        }
    }
    return listOfAdviceContentItem
}
