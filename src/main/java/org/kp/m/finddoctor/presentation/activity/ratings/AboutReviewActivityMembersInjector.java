/*
 * Assigns the given view-model factory to the about-review activity's field, as a static setter
 * called from outside the activity's construction.
 */
package org.kp.m.finddoctor.presentation.activity.ratings;

import org.kp.m.core.di.ViewModelFactory2;

public abstract class AboutReviewActivityMembersInjector {
    public static void injectAboutReviewViewModelFactory(AboutReviewSystemActivity aboutReviewSystemActivity, ViewModelFactory2 viewModelFactory) {
        aboutReviewSystemActivity.aboutReviewViewModelFactory = viewModelFactory;
    }
}
