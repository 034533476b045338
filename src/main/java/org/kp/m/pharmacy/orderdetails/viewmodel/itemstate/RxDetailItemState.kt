/*
 * Holds one prescription row of the order-details list: drug, recipient, error and copay text,
 * plus accessibility strings and a background drawable id.
 */
package org.kp.m.pharmacy.orderdetails.viewmodel.itemstate

import androidx.annotation.DrawableRes
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.data.model.PrescriptionDetails
import org.kp.m.pharmacy.orderdetails.view.BackgroundType
import org.kp.m.pharmacy.orderdetails.view.viewholder.OrderDetailsViewType

/**
 * isErrorMessageClickable is computed from errorMsg only when the object is built. copy(errorMsg =
 * ...) keeps the old flag, because copy defaults each unchanged field to its current value, so
 * pass both together.
 */
data class RxDetailItemState(
    val drugName: String?,
    val orderedFor: String,
    val imageUrl: String?,
    val roundedCornerBackgroundType: Int = BackgroundType.NORMAL.backgroundDrawableId,
    val showError: Boolean = false,
    val errorMsg: String? = "",
    val prescriptionDetails: PrescriptionDetails? = null,
    val proxyRelation: String,
    val rxDetailsADA: String = "",
    val rxErrorADA: String = "",
    val digitalRxStatus: String = "",
    val orderType: String = "",
    val pharmacyPhoneNumber: String?,
    val copayLabel: String? = "",
    val copayAmount: String? = "",
    val isPaymentError: Boolean = false,
    val digitalOrderStatus: String = "",
    val isErrorMessageClickable: Boolean = errorMsg.isErrorMessageContainsPhoneNumber(),
    @DrawableRes val errorIconColorPair: Pair<Int, Int?>,
    override val viewType: OrderDetailsViewType = OrderDetailsViewType.RX_DETAIL
) : ViewTypeItem
