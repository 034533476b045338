/*
 * Produces a PrescriptionsDelegate from a BuildConfiguration. The single provider is resolved on
 * every get call and its value is handed to
 * PharmacyModule.Companion.providePharmacyPrescriptionDelegate. The result must be non-null, or
 * checkNotNullFromProvides throws. PharmacyRemoteRepositoryFactory takes a PrescriptionsDelegate
 * among its inputs, so this is a natural source for it.
 */
package org.kp.m.pharmacy.di;

import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.pharmacy.business.PrescriptionsDelegate;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PharmacyPrescriptionDelegateFactory implements Factory<PrescriptionsDelegate> {
    public final Provider<BuildConfiguration> buildConfigurationProvider;

    public PharmacyPrescriptionDelegateFactory(Provider<BuildConfiguration> provider) {
        this.buildConfigurationProvider = provider;
    }

    public static PharmacyPrescriptionDelegateFactory create(Provider<BuildConfiguration> provider) {
        return new PharmacyPrescriptionDelegateFactory(provider);
    }

    @Override // javax.inject.Provider
    public PrescriptionsDelegate get() {
        return providePharmacyPrescriptionDelegate(this.buildConfigurationProvider.get());
    }

    /**
     * Static form for a caller that already has the configuration. It adds only the null check to
     * the module call, turning a null delegate into a NullPointerException.
     */
    public static PrescriptionsDelegate providePharmacyPrescriptionDelegate(BuildConfiguration buildConfiguration) {
        return Preconditions.checkNotNullFromProvides(
                PharmacyModule.Companion.providePharmacyPrescriptionDelegate(buildConfiguration));
    }
}
