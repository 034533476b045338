/*
 * Supplies the prescription data store implementation from the pharmacy module's no-argument
 * companion method; the factory holds no state and is shared as one instance through its holder
 * class.
 */
package org.kp.m.pharmacy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.pharmacy.data.model.PrescriptionDataStoreImpl;

public final class PharmacyCacheImplFactory implements Factory {
    @Override
    public PrescriptionDataStoreImpl get() {
        return providePharmacyCacheImpl();
    }

    public static PharmacyCacheImplFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static PrescriptionDataStoreImpl providePharmacyCacheImpl() {
        // Each call goes back to the module method, and a null result raises a
        // NullPointerException instead of being returned.
        return Preconditions.checkNotNullFromProvides(PharmacyModule.Companion.providePharmacyCacheImpl());
    }

    public abstract static class InstanceHolder {
        public static final PharmacyCacheImplFactory INSTANCE = new PharmacyCacheImplFactory();
    }
}
