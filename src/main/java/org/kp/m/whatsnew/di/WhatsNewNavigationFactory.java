/*
 * Supplies the NavigationLauncher from WhatsNewNavigationModule through one shared factory
 * instance; get() and the static method return the same launcher.
 */
package org.kp.m.whatsnew.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.navigation.di.NavigationLauncher;

public final class WhatsNewNavigationFactory implements Factory<NavigationLauncher> {

    /**
     * The holder class is loaded, and INSTANCE created, only on the first create() call, and JVM
     * class initialization makes that creation happen once.
     */
    public abstract static class InstanceHolder {
        public static final WhatsNewNavigationFactory INSTANCE = new WhatsNewNavigationFactory();

        public static WhatsNewNavigationFactory getInstance() {
            return INSTANCE;
        }
    }

    public static WhatsNewNavigationFactory create() {
        return InstanceHolder.getInstance();
    }

    public static NavigationLauncher providesNavigateToWhatsNewScreen() {
        return Preconditions.checkNotNullFromProvides(WhatsNewNavigationModule.INSTANCE.providesNavigateToWhatsNewScreen());
    }

    @Override
    public NavigationLauncher get() {
        return providesNavigateToWhatsNewScreen();
    }
}
