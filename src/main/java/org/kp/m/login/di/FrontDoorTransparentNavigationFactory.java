/*
 * Supplies the launcher for FrontDoorTransparentActivity as a Dagger factory with no inputs. The
 * factory is a single object in the holder class, and create hands back that object. get calls the
 * static provides method, which takes FrontDoorTransparentActivity.Navigator from
 * NavigationProvidersModule.INSTANCE and checks that it is not null.
 */
package org.kp.m.login.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.navigation.di.NavigationLauncher;

public final class FrontDoorTransparentNavigationFactory implements Factory<NavigationLauncher> {

    public abstract static class FrontDoorTransparentNavigationHolder {
        /**
         * Every create call shares this one instance, which is safe to share because the factory
         * holds no fields.
         */
        public static final FrontDoorTransparentNavigationFactory INSTANCE = new FrontDoorTransparentNavigationFactory();

        public static FrontDoorTransparentNavigationFactory getInstance() {
            return INSTANCE;
        }
    }

    public static FrontDoorTransparentNavigationFactory create() {
        return FrontDoorTransparentNavigationHolder.getInstance();
    }

    public static NavigationLauncher providesFrontDoorTransparent() {
        // A null return from the module raises a NullPointerException here instead of injecting
        // null.
        return (NavigationLauncher) Preconditions.checkNotNullFromProvides(NavigationProvidersModule.INSTANCE.providesFrontDoorTransparent());
    }

    @Override
    public NavigationLauncher get() {
        return providesFrontDoorTransparent();
    }
}
