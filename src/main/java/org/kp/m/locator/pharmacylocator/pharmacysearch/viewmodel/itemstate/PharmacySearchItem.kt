/*
 * Models one pharmacy row in the search results as a list view item. It carries the display
 * strings for name, address, distance and closure notice, along with the source facility record.
 * It writes out value equality over all eight constructor fields, as a data class would, so lists
 * can compare rows by content.
 */
package org.kp.m.locator.pharmacylocator.pharmacysearch.viewmodel.itemstate

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.domain.models.facility.FacilityDetails
import org.kp.m.locator.pharmacylocator.pharmacysearch.view.PharmacyLocatorSearchSectionType

/**
 * temporaryCloseAda is private, so only equals, hashCode and toString read it.
 */
class PharmacySearchItem(
    val pharmacyName: String,
    val address: String?,
    val distance: String?,
    val isDistanceAvailable: Boolean,
    val isTemporaryClose: Boolean,
    private val temporaryCloseAda: String?,
    val temporaryCloseMsg: String?,
    val pharmacy: FacilityDetails
) : ViewTypeItem {

    /**
     * Every instance reports the same search-item type, whatever its content.
     */
    override val viewType: PharmacyLocatorSearchSectionType
        get() = PharmacyLocatorSearchSectionType.LOCATOR_SEARCH_ITEM

    /**
     * Two rows are equal only when all eight fields match, and pharmacy is compared through its
     * own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PharmacySearchItem) return false
        if (pharmacyName != other.pharmacyName) return false
        if (address != other.address) return false
        if (distance != other.distance) return false
        if (isDistanceAvailable != other.isDistanceAvailable) return false
        if (isTemporaryClose != other.isTemporaryClose) return false
        if (temporaryCloseAda != other.temporaryCloseAda) return false
        if (temporaryCloseMsg != other.temporaryCloseMsg) return false
        if (pharmacy != other.pharmacy) return false

        return true
    }

    /**
     * Fields are combined in the same order as equals with multiplier 31. A null adds 0 and a
     * boolean adds 1 or 0, so equal rows hash alike.
     */
    override fun hashCode(): Int {
        var result = pharmacyName.hashCode()
        result = 31 * result + (address?.hashCode() ?: 0)
        result = 31 * result + (distance?.hashCode() ?: 0)
        result = 31 * result + (if (isDistanceAvailable) 1 else 0)
        result = 31 * result + (if (isTemporaryClose) 1 else 0)
        result = 31 * result + (temporaryCloseAda?.hashCode() ?: 0)
        result = 31 * result + (temporaryCloseMsg?.hashCode() ?: 0)
        result = 31 * result + pharmacy.hashCode()
        return result
    }

    override fun toString(): String {
        return "PharmacySearchItem(pharmacyName=$pharmacyName, address=$address, distance=$distance, isDistanceAvailable=$isDistanceAvailable, isTemporaryClose=$isTemporaryClose, temporaryCloseAda=$temporaryCloseAda, temporaryCloseMsg=$temporaryCloseMsg, pharmacy=$pharmacy)"
    }
}
