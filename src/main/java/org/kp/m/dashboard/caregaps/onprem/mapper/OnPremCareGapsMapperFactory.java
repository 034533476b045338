/*
 * Supplies OnPremGreetingMapper objects for Dagger through one shared factory that holds no state.
 * create returns the holder's single instance, and get builds a new mapper each time.
 */
package org.kp.m.dashboard.caregaps.onprem.mapper;

import dagger.internal.Factory;

public final class OnPremCareGapsMapperFactory implements Factory<OnPremGreetingMapper> {
    public static OnPremCareGapsMapperFactory create() {
        return InstanceHolder.getInstance();
    }

    @Override
    public OnPremGreetingMapper get() {
        return newInstance();
    }

    public static OnPremGreetingMapper newInstance() {
        return new OnPremGreetingMapper();
    }

    // Holds the shared factory instance.
    public abstract static class InstanceHolder {
        /**
         * Created when InstanceHolder is first initialized, so the shared factory exists only once
         * something uses the holder.
         */
        public static final OnPremCareGapsMapperFactory INSTANCE = new OnPremCareGapsMapperFactory();

        public static OnPremCareGapsMapperFactory getInstance() {
            return INSTANCE;
        }
    }
}
