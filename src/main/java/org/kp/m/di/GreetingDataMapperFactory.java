/*
 * Supplies a Transformer2 mapper for greetings from a static method on the greeting module, not
 * through a companion. Since no inputs are needed, create() returns one shared factory.
 */
package org.kp.m.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.commons.Transformer2;

public final class GreetingDataMapperFactory implements Factory<Transformer2> {

    public abstract static class InstanceHolder {
        /**
         * The holder defers creating this instance until it is first accessed.
         */
        public static final GreetingDataMapperFactory INSTANCE = new GreetingDataMapperFactory();

        public static GreetingDataMapperFactory getInstance() {
            return INSTANCE;
        }
    }

    public static GreetingDataMapperFactory create() {
        return InstanceHolder.getInstance();
    }

    public static Transformer2 providesGreetingDataMapper() {
        // A null result from the module becomes a NullPointerException.
        return Preconditions.checkNotNullFromProvides(GreetingModule.providesGreetingDataMapper());
    }

    @Override
    public Transformer2 get() {
        return providesGreetingDataMapper();
    }
}
