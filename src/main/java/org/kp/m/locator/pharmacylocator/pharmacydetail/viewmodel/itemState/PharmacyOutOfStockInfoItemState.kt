/*
 * Out-of-stock section item holding a nullable message, its outOfStockMsgADA counterpart and a
 * nullable outOfStockRxs list of strings, tagged OUT_OF_STOCK_INFO.
 */
package org.kp.m.locator.pharmacylocator.pharmacydetail.viewmodel.itemState

import org.kp.m.locator.pharmacylocator.pharmacydetail.view.PharmacyDetailSectionType
import org.kp.m.core.view.itemstate.ViewTypeItem

data class PharmacyOutOfStockInfoItemState(
    val outOfStockMsg: String?,
    val outOfStockMsgADA: String?,
    val outOfStockRxs: List<String>?
) : ViewTypeItem {
    override val viewType = PharmacyDetailSectionType.OUT_OF_STOCK_INFO
}
