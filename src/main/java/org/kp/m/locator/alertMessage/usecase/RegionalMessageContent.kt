/*
 * Display-ready regional alert; showDivider defaults to true.
 */
package org.kp.m.locator.alertMessage.usecase

data class RegionalMessageContent(
    val alertHeadingText: String,
    val alertText: String,
    val plusIconAda: String,
    val minusIconAda: String,
    val expandView: Boolean,
    val showDivider: Boolean = true
)
