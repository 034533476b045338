/*
 * Supplies a SessionCleaner to Dagger through one shared factory object. Both get and the static
 * provide method delegate to WayfindingModule2.provideApplicationContextUtil.
 */
package org.kp.m.wayfinding.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.commons.util.SessionCleaner;

public final class ApplicationContextUtilFactory implements Factory {

    /**
     * The holder delays building INSTANCE until getInstance is first called, and JVM class
     * initialization makes that happen once. create therefore returns the same factory on every
     * call.
     */
    public abstract static class ApplicationContextUtilFactoryHolder {
        public static final ApplicationContextUtilFactory INSTANCE = new ApplicationContextUtilFactory();

        public static ApplicationContextUtilFactory getInstance() {
            return INSTANCE;
        }
    }

    @Override
    public SessionCleaner get() {
        return provideApplicationContextUtil();
    }

    public static ApplicationContextUtilFactory create() {
        return ApplicationContextUtilFactoryHolder.getInstance();
    }

    public static SessionCleaner provideApplicationContextUtil() {
        // checkNotNullFromProvides throws if the module returns null, so get never hands out null.
        return Preconditions.checkNotNullFromProvides(WayfindingModule2.provideApplicationContextUtil());
    }
}
