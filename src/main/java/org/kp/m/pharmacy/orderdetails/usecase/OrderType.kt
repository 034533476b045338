/*
 * Maps each order fulfillment type to the one-letter code held in its type property.
 */
package org.kp.m.pharmacy.orderdetails.usecase

enum class OrderType(val type: String) {
    PICKUP("P"),
    MAIL("M"),
    DELIVERY("D"),
    PRIORITY_PICKUP("S"),
    SAME_DAY_DELIVERY("T"),
    NEXT_DAY_DELIVERY("N"),
    KIOSK_PICKUP("K")
}
