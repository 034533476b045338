/*
 * Supplies the pharmacy order session from the pharmacy module's no-argument companion method,
 * failing with a NullPointerException if that method returns null.
 */
package org.kp.m.pharmacy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.pharmacy.data.model.PharmacyOrderSession;

public final class PharmacyOrderFactory implements Factory {
    @Override
    public PharmacyOrderSession get() {
        return providesPharmacyOrder();
    }

    public static PharmacyOrderFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static PharmacyOrderSession providesPharmacyOrder() {
        return Preconditions.checkNotNullFromProvides(PharmacyModule.Companion.providesPharmacyOrder());
    }

    /**
     * One factory instance is built when this holder is first initialized and is reused by every
     * create call.
     */
    public abstract static class InstanceHolder {
        public static final PharmacyOrderFactory INSTANCE = new PharmacyOrderFactory();
    }
}
