/*
 * Non-null alert text and icon labels, plus whether the alert is expanded.
 */
package org.kp.m.finddoctor.searchDoctor.usecase

data class RegionalMessageContent(
    val alertHeadingText: String,
    val alertText: String,
    val plusIconAda: String,
    val minusIconAda: String,
    val expandView: Boolean
)
