/*
 * Supplies Dagger with the wayfinding utility object from AppModule.Companion and needs no
 * dependencies. create returns the one factory kept in a nested holder, and get routes through the
 * null-checked static method.
 */
package org.kp.m.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.wayfinding.PointrUtils;

public final class PointrUtilsFactory implements Factory {
    @Override
    public PointrUtils get() {
        return providePointrUtils();
    }

    public static PointrUtilsFactory create() {
        return PointrUtilsHolder.getInstance();
    }

    public static PointrUtils providePointrUtils() {
        return Preconditions.checkNotNullFromProvides(AppModule.Companion.providePointrUtils());
    }

    public abstract static class PointrUtilsHolder {
        /**
         * Initialized once, together with the holder class.
         */
        public static final PointrUtilsFactory INSTANCE = new PointrUtilsFactory();

        public static PointrUtilsFactory getInstance() {
            return INSTANCE;
        }
    }
}
