/*
 * Notice message section item holding noticeMessage and noticeMessageADA, both nullable, and
 * tagged with the PHARMACY_LOCATOR_ERROR_MSG section type.
 */
package org.kp.m.locator.pharmacylocator.pharmacydetail.viewmodel.itemState

import org.kp.m.locator.pharmacylocator.pharmacydetail.view.PharmacyDetailSectionType
import org.kp.m.core.view.itemstate.ViewTypeItem

data class PharmacyNoticeMessageItemState(
    val noticeMessage: String?,
    val noticeMessageADA: String?
) : ViewTypeItem {
    override val viewType = PharmacyDetailSectionType.PHARMACY_LOCATOR_ERROR_MSG
}
