/*
 * Assigns the given view-model factory to the ratings and reviews activity's field, as a static
 * setter called from outside the activity's construction.
 */
package org.kp.m.finddoctor.presentation.activity.ratings;

import org.kp.m.core.di.ViewModelFactory2;

public abstract class RatingsReviewsActivityMembersInjector {
    public static void injectRatingsReviewsViewModelFactory(RatingsReviewsActivity ratingsReviewsActivity, ViewModelFactory2 viewModelFactory) {
        ratingsReviewsActivity.ratingsReviewsViewModelFactory = viewModelFactory;
    }
}
