/*
 * Holds the text and visibility flags for a rating survey screen with a rating step and a thanks
 * step.
 */
package org.kp.m.gmw.viewmodel.itemstate

/**
 * The last three fields default to an empty status with both steps hidden, so callers need only
 * supply the text.
 */
data class GmwSurveyViewState(
    val close: AccessibleText,
    val ratingMessageTitle: String,
    val ratingMessageSubTitle: String,
    val ratingMessageRate: String,
    val ratingMessageComment: String,
    val ratingMessageCommentTextField: String,
    val ratingMessageSubmit: String,
    val thanksMessageAccess: String,
    val thanksMessageTitle: String,
    val thanksMessageSubTitle: String,
    val veryPoor: AccessibleText,
    val poor: AccessibleText,
    val neutral: AccessibleText,
    val good: AccessibleText,
    val excellent: AccessibleText,
    val rattingStatus: String = "",
    val isRatingVisible: Boolean = false,
    val isThanksVisible: Boolean = false
)
