/*
 * Names the two checkout error banner cases: missing contact info, or a pickup item.
 */
package org.kp.m.pharmacy.checkoutflow.viewmodel

enum class CheckoutErrorBannerType {
    NO_CONTACT_INFO,
    HAS_PICKUP_ITEM
}
