/*
 * Builds a UserProfileManager, the type PharmacyUseCaseFactory takes as its
 * pharmacyUserProfileDelegate input. It works from a BuildConfiguration, read through a provider
 * at get() time and passed to PharmacyModule.Companion, whose result must not be null.
 */
package org.kp.m.pharmacy.di;

import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.pharmacy.business.UserProfileManager;

public final class PharmacyUserProfileDelegateFactory implements dagger.internal.Factory {
    public final javax.inject.Provider<BuildConfiguration> appConfiguration;

    public PharmacyUserProfileDelegateFactory(javax.inject.Provider<BuildConfiguration> appConfiguration) {
        this.appConfiguration = appConfiguration;
    }

    public static PharmacyUserProfileDelegateFactory create(javax.inject.Provider<BuildConfiguration> appConfiguration) {
        return new PharmacyUserProfileDelegateFactory(appConfiguration);
    }

    public static UserProfileManager providePharmacyUserProfileDelegate(BuildConfiguration buildConfiguration) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(PharmacyModule.Companion.providePharmacyUserProfileDelegate(buildConfiguration));
    }

    @Override
    public UserProfileManager get() {
        // Each call reads the configuration provider and asks the module again; nothing is kept
        // between calls.
        return providePharmacyUserProfileDelegate(appConfiguration.get());
    }
}
