/*
 * Supplies the contact-us NavigationLauncher through one shared factory. create() returns the
 * holder's static instance, and every get() asks NavigationModule, which returns
 * ContactUsNavigator.INSTANCE.
 */
package org.kp.m.contactus.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.navigation.di.NavigationLauncher;

public final class NavigateToContactUsFactory implements Factory<NavigationLauncher> {
    @Override
    public NavigationLauncher get() {
        return providesNavigateToContactUs();
    }

    public static NavigateToContactUsFactory create() {
        return NavigateToContactUsHolder.getInstance();
    }

    public static NavigationLauncher providesNavigateToContactUs() {
        return Preconditions.checkNotNullFromProvides(NavigationModule.INSTANCE.providesNavigateToContactUs());
    }

    /**
     * The holder class defers creating the shared factory until create() first touches it, and
     * then reuses that single object.
     */
    public static abstract class NavigateToContactUsHolder {
        public static final NavigateToContactUsFactory INSTANCE = new NavigateToContactUsFactory();

        public static NavigateToContactUsFactory getInstance() {
            return INSTANCE;
        }
    }
}
