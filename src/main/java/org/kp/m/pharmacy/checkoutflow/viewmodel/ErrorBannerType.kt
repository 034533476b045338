package org.kp.m.pharmacy.checkoutflow.viewmodel

/**
 * Error banner kinds for checkout: address, cart, delivery time, payment card, pharmacy and expiry
 * problems.
 */
enum class ErrorBannerType {
    ADDRESS,
    CART,
    SDD_TIME,
    MULTIPLE_CARDS_ADDED,
    NO_PAYMENT_CARD,
    CARD_EXPIRED,
    EMPTY_ZIP,
    NO_PHARMACY,
    INVALID_PHARMACY,
    PAYMENT_FAILED,
    DELIVERY_WINDOW_EXPIRED
}
