/*
 * Immutable holder of the nullable texts for the auto-refill part of prescription details, where
 * most texts come paired with an ADA variant.
 */
package org.kp.m.pharmacy.prescriptiondetails.viewmodel

/**
 * Any field may be null, so callers must cope with absent text; setUpAutoRefill and stopAutoRefill
 * have no ADA partner, and onLabel pairs with autoRefillOnADA.
 */
data class AutoRefillContentModel(
    val autoRefillTitle: String?,
    val autoRefillTitleADA: String?,
    val turnedOffAutoRefillMessage: String?,
    val turnedOffAutoRefillMessageADA: String?,
    val turnedOnAutoRefillMessage: String?,
    val turnedOnAutoRefillMessageADA: String?,
    val updateMyNumber: String?,
    val updateMyNumberADA: String?,
    val autoRefillDisclaimerMessage: String?,
    val autoRefillDisclaimerMessageADA: String?,
    val learnMoreAutoRefillLink: String?,
    val learnMoreAutoRefillLinkADA: String?,
    val prescriptionDeliveredInfo: String?,
    val prescriptionDeliveredInfoADA: String?,
    val setUpAutoRefill: String?,
    val stopAutoRefill: String?,
    val onLabel: String?,
    val autoRefillOnADA: String?
)
