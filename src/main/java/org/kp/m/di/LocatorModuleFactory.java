/*
 * Supplies the LocatorManager from the app module's companion method with no inputs, so create()
 * shares one factory instance held in the nested class.
 */
package org.kp.m.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.locator.LocatorManager;

public final class LocatorModuleFactory implements Factory<LocatorManager> {

    public abstract static class InstanceHolder {
        /**
         * Built the first time the holder class is used.
         */
        public static final LocatorModuleFactory INSTANCE = new LocatorModuleFactory();

        public static LocatorModuleFactory getInstance() {
            return INSTANCE;
        }
    }

    public static LocatorModuleFactory create() {
        return InstanceHolder.getInstance();
    }

    public static LocatorManager provideLocatorModule() {
        // The null check turns a missing manager into a NullPointerException.
        return Preconditions.checkNotNullFromProvides(AppModule.Companion.provideLocatorModule());
    }

    @Override
    public LocatorManager get() {
        return provideLocatorModule();
    }
}
