/*
 * Supplies the app module's Transformer2 through a stateless factory. create() hands back one
 * shared instance, and each get() asks the module again and rejects null.
 */
package org.kp.m.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.commons.Transformer2;

public final class DataMapperFactory implements Factory<Transformer2> {
    @Override
    public Transformer2 get() {
        return providesDataMapper();
    }

    public static DataMapperFactory create() {
        return InstanceHolder.getInstance();
    }

    public static Transformer2 providesDataMapper() {
        return (Transformer2) Preconditions.checkNotNullFromProvides(AppModule.Companion.providesDataMapper());
    }

    /**
     * The nested class holds the shared instance, which is built when the holder class is first
     * initialised.
     */
    public abstract static class InstanceHolder {
        public static final DataMapperFactory INSTANCE = new DataMapperFactory();

        public static DataMapperFactory getInstance() {
            return INSTANCE;
        }
    }
}
