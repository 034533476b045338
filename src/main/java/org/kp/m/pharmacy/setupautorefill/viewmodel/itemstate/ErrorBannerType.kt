/*
 * Names each kind of error banner the auto-refill setup tells apart.
 */
package org.kp.m.pharmacy.setupautorefill.viewmodel.itemstate

enum class ErrorBannerType {
    ADDRESS, NO_PAYMENT_CARD, CARD_EXPIRED, MOBILE, CARD_EXPIRING_SOON
}
