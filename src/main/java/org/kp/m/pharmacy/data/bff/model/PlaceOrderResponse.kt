/*
 * Gson model of the place-order result, with nine fields under serialized names, some of which
 * differ from the property names, such as transactionControlRefNo and orderLevelMsgScenario.
 * Equality compares every field, with lists compared element by element in order. hashCode folds
 * the same fields in the same order, so equal objects hash equally. hasMultipleOrder is the only
 * logic here and tells whether order holds more than one entry.
 */
package org.kp.m.pharmacy.data.bff.model

import com.google.gson.annotations.SerializedName

class PlaceOrderResponse(

    @SerializedName("date")
    val date: String?,

    @SerializedName("transactionControlRefNo")
    val transactionControlReferenceNumber: String?,

    @SerializedName("rejectedRx")
    val rejectedRx: List<RejectedRxDetails>?,

    @SerializedName("deliveryMethod")
    val deliveryMethod: String,

    @SerializedName("promiseDateTime")
    val promiseDateTime: String?,

    @SerializedName("orderLevelMsgScenario")
    val orderLevelMessageScenario: String?,

    @SerializedName("globalErrorCode")
    val globalErrorCode: String?,

    @SerializedName("placedRxWithPromiseTime")
    val placedRxWithPromiseTime: List<Any?>?,

    @SerializedName("order")
    val order: List<OrderInfo>?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlaceOrderResponse) return false

        if (date != other.date) return false
        if (transactionControlReferenceNumber != other.transactionControlReferenceNumber
        ) return false
        if (rejectedRx != other.rejectedRx) return false
        if (deliveryMethod != other.deliveryMethod) return false
        if (promiseDateTime != other.promiseDateTime) return false
        if (orderLevelMessageScenario != other.orderLevelMessageScenario
        ) return false
        if (globalErrorCode != other.globalErrorCode) return false
        if (placedRxWithPromiseTime != other.placedRxWithPromiseTime
        ) return false
        if (order != other.order) return false

        return true
    }

    /**
     * Returns true only for two or more entries. Null, an empty list or a single order all give
     * false, so a list of [a, b] yields true while [a] yields false.
     */
    fun hasMultipleOrder(): Boolean {
        return order != null && order.isNotEmpty() && order.size > 1
    }

    override fun hashCode(): Int {
        // Each step multiplies by 31 and adds the next field's hash, and a null field adds 0. Any
        // field added to the class must join both this chain and equals.
        var result = date?.hashCode() ?: 0
        result =
            31 * result + (transactionControlReferenceNumber?.hashCode() ?: 0)
        result = 31 * result + (rejectedRx?.hashCode() ?: 0)
        result = 31 * result + deliveryMethod.hashCode()
        result = 31 * result + (promiseDateTime?.hashCode() ?: 0)
        result = 31 * result + (orderLevelMessageScenario?.hashCode() ?: 0)
        result = 31 * result + (globalErrorCode?.hashCode() ?: 0)
        result = 31 * result + (placedRxWithPromiseTime?.hashCode() ?: 0)
        result = 31 * result + (order?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PlaceOrderResponse(date=$date, transactionControlReferenceNumber=$transactionControlReferenceNumber, rejectedRx=$rejectedRx, deliveryMethod=$deliveryMethod, promiseDateTime=$promiseDateTime, orderLevelMessageScenario=$orderLevelMessageScenario, globalErrorCode=$globalErrorCode, placedRxWithPromiseTime=$placedRxWithPromiseTime, order=$order)"
    }
}
