/*
 * Builds the LocalContactInfoRepository for Dagger from the current PharmacyOrderSession and the
 * SessionManager by delegating to PharmacyModule.Companion.providePharmacyContactInfoRepository.
 * The instance keeps one provider per input. get() resolves the order session first and the
 * session manager second, matching the provide method's parameters, and that static method throws
 * NullPointerException if the module returns null.
 */
package org.kp.m.pharmacy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.commons.SessionManager;
import org.kp.m.pharmacy.data.model.PharmacyOrderSession;
import org.kp.m.pharmacy.presentation.repository.local.LocalContactInfoRepository;

public final class PharmacyContactInfoRepositoryFactory implements Factory {
    public final Provider<PharmacyOrderSession> pharmacyProvider;
    /**
     * pharmacyProvider yields the order session and commonsProvider yields the SessionManager; the
     * names do not repeat the types.
     */
    public final Provider<SessionManager> commonsProvider;

    public PharmacyContactInfoRepositoryFactory(Provider<PharmacyOrderSession> pharmacyProvider, Provider<SessionManager> commonsProvider) {
        this.pharmacyProvider = pharmacyProvider;
        this.commonsProvider = commonsProvider;
    }

    public static PharmacyContactInfoRepositoryFactory create(Provider<PharmacyOrderSession> pharmacyProvider, Provider<SessionManager> commonsProvider) {
        return new PharmacyContactInfoRepositoryFactory(pharmacyProvider, commonsProvider);
    }

    public static LocalContactInfoRepository providePharmacyContactInfoRepository(PharmacyOrderSession pharmacyOrderSession, SessionManager sessionManager) {
        return Preconditions.checkNotNullFromProvides(PharmacyModule.Companion.providePharmacyContactInfoRepository(pharmacyOrderSession, sessionManager));
    }

    /**
     * Nothing is cached, so each call reads both providers again.
     */
    @Override
    public LocalContactInfoRepository get() {
        return providePharmacyContactInfoRepository(this.pharmacyProvider.get(), this.commonsProvider.get());
    }
}
