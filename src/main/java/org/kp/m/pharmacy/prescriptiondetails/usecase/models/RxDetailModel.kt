/*
 * Immutable value holder bundling one pair of strings with twelve boolean flags, with data-class
 * equality, copy and componentN functions.
 */
package org.kp.m.pharmacy.prescriptiondetails.usecase.models

import kotlin.Pair as l
/**
 * The trackingText type l is kotlin.Pair through the import alias, so its two strings are read as
 * first and second.
 */
data class RxDetailModel(
    val cartStatus: Boolean,
    val isReminderEnabled: Boolean,
    val trackingText: l<String, String>,
    val checkRefillReminderOpted: Boolean,
    val isAutoRefillOpted: Boolean,
    val showReminderToTake: Boolean,
    val remindersToTakeSubscribed: Boolean,
    val isDeviceLevelNotificationEnabled: Boolean,
    val isAutoRefillEntitled: Boolean,
    val showAutoRefill: Boolean,
    val isGetPreferenceAPISuccess: Boolean,
    val isGetProfileAPISuccess: Boolean,
    val isAutoRefillSetUpEntitled: Boolean
)
