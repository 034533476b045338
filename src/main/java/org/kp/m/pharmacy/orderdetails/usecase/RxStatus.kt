/*
 * Ties each order item status to its string in status. Most strings are camelCase, but
 * INPROGRESS_RAR_PENDING uses inProgress_rar_pending with underscores.
 */
package org.kp.m.pharmacy.orderdetails.usecase

/**
 * Rx order item status
 */
enum class RxStatus(val status: String) {
    FAILED("failed"),
    ON_HOLD("onHold"),
    READY_FOR_PICKUP("readyForPickup"),
    SHIPPED("shipped"),
    IN_PROGRESS("inProgress"),
    NEW("new"),
    CANCELED("canceled"),
    COMPLETE("complete"),
    PICKED_UP("pickedUp"),
    AUTHORIZATION_PENDING("authorizationPending"),
    INPROGRESS_RAR_PENDING("inProgress_rar_pending")
}
