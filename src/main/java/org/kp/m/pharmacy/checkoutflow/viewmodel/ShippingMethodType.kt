package org.kp.m.pharmacy.checkoutflow.viewmodel

/**
 * The two fulfilment methods at checkout, shipping or pickup.
 */
enum class ShippingMethodType {
    SHIPPING,
    PICKUP
}
