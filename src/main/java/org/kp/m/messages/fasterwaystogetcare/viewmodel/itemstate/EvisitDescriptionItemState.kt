/*
 * Holds the e-visit description row for the faster-ways-to-get-care list, tagged with the
 * EVISITS_DESCRIPTION view type so it can be told apart from the list's other rows. Equality and
 * hashing cover all four constructor values, so two instances built from the same text, phone
 * numbers and flag compare equal.
 */
package org.kp.m.messages.fasterwaystogetcare.viewmodel.itemstate

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.messages.fasterwaystogetcare.view.FasterWaysToGetCareViewType

class EvisitDescriptionItemState(
    val getCareEvisitsText: String?,
    val getCareEvisitsPhoneNumberOne: String?,
    val getCareEvisitsPhoneNumberTwo: String?,
    val isPhoneNumberAvailable: Boolean
) : ViewTypeItem {
    /**
     * Fixed for every instance, so leaving it out of equals and hashCode cannot let two equal
     * objects differ in view type.
     */
    override val viewType: FasterWaysToGetCareViewType = FasterWaysToGetCareViewType.EVISITS_DESCRIPTION

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EvisitDescriptionItemState) return false

        if (getCareEvisitsText != other.getCareEvisitsText) return false
        if (getCareEvisitsPhoneNumberOne != other.getCareEvisitsPhoneNumberOne) return false
        if (getCareEvisitsPhoneNumberTwo != other.getCareEvisitsPhoneNumberTwo) return false
        if (isPhoneNumberAvailable != other.isPhoneNumberAvailable) return false

        return true
    }

    override fun hashCode(): Int {
        // Nullable values hash through Kotlin's Any?.hashCode, which gives 0 for null, so all
        // nulls with the flag false hash to 0, and setting only the flag gives 1.
        var result = getCareEvisitsText.hashCode()
        result = 31 * result + getCareEvisitsPhoneNumberOne.hashCode()
        result = 31 * result + getCareEvisitsPhoneNumberTwo.hashCode()
        result = 31 * result + (if (isPhoneNumberAvailable) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "EvisitDescriptionItemState" +
                "(getCareEvisitsText=$getCareEvisitsText" +
                ", getCareEvisitsPhoneNumberOne=$getCareEvisitsPhoneNumberOne" +
                ", getCareEvisitsPhoneNumberTwo=$getCareEvisitsPhoneNumberTwo" +
                ", isPhoneNumberAvailable=$isPhoneNumberAvailable)"
    }
}
