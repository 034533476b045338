/*
 * Groups the paperless banner flag with its preference data and text type.
 */
package org.kp.m.coverageandcosts.usecase.models

/**
 * All three values are required, and only isShowGoPaperless can be reassigned.
 */
data class PaperlessPreferenceInfo(
    var isShowGoPaperless: Boolean,
    val docPreferencesData: String?,
    val goPaperlessBannerTextType: String?
)
