package org.kp.m.pharmacy.checkoutflow.viewmodel

/**
 * Two variants of the multiple-error banner, ADD or SELECT.
 */
enum class MultipleErrorBannerType {
    ADD,
    SELECT
}
