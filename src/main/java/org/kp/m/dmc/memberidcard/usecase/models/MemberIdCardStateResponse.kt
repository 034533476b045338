/*
 * Bundles a result state, the list of card data and an optional QR content into one value. Its
 * equals, hashCode and toString are written out by hand and cover all three fields, the way a data
 * class would.
 */
package org.kp.m.dmc.memberidcard.usecase.models

import org.kp.m.dmc.memberidcard.repository.remote.responsemodels.MembershipCardData
import org.kp.m.dmc.memberidcard.usecase.MemberIdCardResources
import org.kp.m.dmc.repository.remote.responsemodels.QrCodeContent

class MemberIdCardStateResponse(
    val errorState: MemberIdCardResources,
    val memberIdCards: List<MembershipCardData>,
    var qrCodeContent: QrCodeContent?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MemberIdCardStateResponse) return false

        if (errorState != other.errorState) return false
        if (memberIdCards != other.memberIdCards) return false
        // List equality compares element by element in order, so the same cards in another order
        // make two responses unequal.
        if (qrCodeContent != other.qrCodeContent) return false

        return true
    }

    override fun hashCode(): Int {
        var result = errorState.hashCode()
        result = 31 * result + memberIdCards.hashCode()
        // A null qrCodeContent adds 0 to the hash. Because that field is a var, reassigning it
        // changes both the hash and equality.
        result = 31 * result + (qrCodeContent?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MemberIdCardStateResponse(errorState=$errorState, memberIdCards=$memberIdCards, qrCodeContent=$qrCodeContent)"
    }
}
