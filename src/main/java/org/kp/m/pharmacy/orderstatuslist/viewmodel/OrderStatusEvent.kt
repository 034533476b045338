/*
 * One-off events for the order list view; a details tap carries the order number.
 */
package org.kp.m.pharmacy.orderstatuslist.viewmodel

sealed class OrderStatusEvent {
    data class OrderDetailsClick(val orderNumber: String) : OrderStatusEvent()
}
