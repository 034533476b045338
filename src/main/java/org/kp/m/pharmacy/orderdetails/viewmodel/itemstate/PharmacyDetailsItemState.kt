package org.kp.m.pharmacy.orderdetails.viewmodel.itemstate

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.domain.models.facility.FacilityDetails
import org.kp.m.pharmacy.orderdetails.view.viewholder.OrderDetailsViewType

/**
 * The pickup pharmacy row of the order details (written from OrderDetailsViewModel, which builds
 * it from the order's department, and from PharmacyDetailBinding, which shows the department's
 * name and the address): the address also opens the map, whose marker reads mapMarkerADA.
 */
data class PharmacyDetailsItemState(
    val department: FacilityDetails?,
    val formattedAddress: String,
    val mapMarkerADA: String?,
    override val viewType: OrderDetailsViewType = OrderDetailsViewType.PHARMACY_DETAIL
) : ViewTypeItem
