package org.kp.m.finddoctor.presentation.activity.ratings

import org.kp.m.finddoctor.model.ratings.DoctorReviews

/**
 * The reviews shown for a doctor, and whether a further page of comments can be asked for.
 */
data class RatingsReviewsUiModel(
    val doctorReviews: DoctorReviews,
    val hasMoreComments: Boolean
)
