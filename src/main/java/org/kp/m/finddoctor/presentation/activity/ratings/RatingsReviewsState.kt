package org.kp.m.finddoctor.presentation.activity.ratings

/**
 * What the reviews screen is told when a page of reviews could not be had: Loading for the first
 * page, Failed for a further page of comments.
 */
sealed class RatingsReviewsState {
    object Loading : RatingsReviewsState()
    object Failed : RatingsReviewsState()
}
