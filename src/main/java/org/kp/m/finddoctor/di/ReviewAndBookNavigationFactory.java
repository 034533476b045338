/*
 * Dagger factory for the review-and-book NavigationLauncher. It has no inputs, so create() returns
 * a single holder-held instance, and get() forwards to NavigationDestinations.
 */
package org.kp.m.finddoctor.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.navigation.di.NavigationLauncher;

public final class ReviewAndBookNavigationFactory implements Factory {

    @Override
    public NavigationLauncher get() {
        return provideNavigationToEnterpriseBookingReviewAndBookActivity();
    }

    public static ReviewAndBookNavigationFactory create() {
        return ReviewAndBookNavigationHolder.getInstance();
    }

    public static NavigationLauncher provideNavigationToEnterpriseBookingReviewAndBookActivity() {
        // Delegates to the shared NavigationDestinations instance and throws NullPointerException
        // if that method returns null.
        return Preconditions.checkNotNullFromProvides(NavigationDestinations.INSTANCE.provideNavigationToEnterpriseBookingReviewAndBookActivity());
    }

    /**
     * Built once by JVM class initialization on the first getInstance() call.
     */
    public abstract static class ReviewAndBookNavigationHolder {
        public static final ReviewAndBookNavigationFactory INSTANCE = new ReviewAndBookNavigationFactory();

        public static ReviewAndBookNavigationFactory getInstance() {
            return INSTANCE;
        }
    }
}
