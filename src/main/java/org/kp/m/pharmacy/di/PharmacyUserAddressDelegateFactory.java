/*
 * Builds a GetUserAddressDelegate from a BuildConfiguration. The provider is kept until get(),
 * whose value goes through PharmacyModule.Companion and a null check.
 */
package org.kp.m.pharmacy.di;

import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.pharmacy.business.GetUserAddressDelegate;

public final class PharmacyUserAddressDelegateFactory implements dagger.internal.Factory {
    public final javax.inject.Provider<BuildConfiguration> appConfiguration;

    public PharmacyUserAddressDelegateFactory(javax.inject.Provider<BuildConfiguration> appConfiguration) {
        this.appConfiguration = appConfiguration;
    }

    public static PharmacyUserAddressDelegateFactory create(javax.inject.Provider<BuildConfiguration> appConfiguration) {
        return new PharmacyUserAddressDelegateFactory(appConfiguration);
    }

    /**
     * Can be called directly with a ready BuildConfiguration. A null return from the module raises
     * NullPointerException rather than passing through.
     */
    public static GetUserAddressDelegate providePharmacyUserAddressDelegate(BuildConfiguration buildConfiguration) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(PharmacyModule.Companion.providePharmacyUserAddressDelegate(buildConfiguration));
    }

    @Override
    public GetUserAddressDelegate get() {
        return providePharmacyUserAddressDelegate(appConfiguration.get());
    }
}
