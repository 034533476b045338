/*
 * Builds PhoneNumberMismatchUseCaseImpl objects for Dagger from four providers: the session use
 * case, the phone-update service, the contact-info service and the local content preference
 * repository. get() resolves all four on each call and passes them in constructor order. create()
 * wraps the providers in a factory. newInstance() constructs directly from already resolved
 * objects.
 */
package org.kp.m.settings.phonenumbermismatch.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.mobile.core.aem.LocalAemContentPreferenceRepo;
import org.kp.m.session.usecase.SessionUseCase;
import org.kp.m.settings.contactinfo.repository.remote.ContactInfoRemoteService;
import org.kp.m.settings.contactinfo.repository.remote.UpdatePhoneRemoteService;

public final class PhoneNumberMismatchUseCaseFactory implements Factory<PhoneNumberMismatchUseCaseImpl> {
    public final Provider<SessionUseCase> sessionUseCaseProvider;
    /**
     * Despite its name, this provider supplies the UpdatePhoneRemoteService, the second
     * constructor argument.
     */
    public final Provider<UpdatePhoneRemoteService> contactInfoRemoteRepositoryProvider;
    /**
     * Supplies the ContactInfoRemoteService, which goes third. The two service types are distinct,
     * so swapping them here would fail to compile.
     */
    public final Provider<ContactInfoRemoteService> contactInfoRemoteSourceProvider;
    public final Provider<LocalAemContentPreferenceRepo> aemContentRepositoryProvider;

    public PhoneNumberMismatchUseCaseFactory(Provider<SessionUseCase> sessionUseCaseProvider, Provider<UpdatePhoneRemoteService> contactInfoRemoteRepositoryProvider, Provider<ContactInfoRemoteService> contactInfoRemoteSourceProvider, Provider<LocalAemContentPreferenceRepo> aemContentRepositoryProvider) {
        this.sessionUseCaseProvider = sessionUseCaseProvider;
        this.contactInfoRemoteRepositoryProvider = contactInfoRemoteRepositoryProvider;
        this.contactInfoRemoteSourceProvider = contactInfoRemoteSourceProvider;
        this.aemContentRepositoryProvider = aemContentRepositoryProvider;
    }

    @Override // javax.inject.Provider
    public PhoneNumberMismatchUseCaseImpl get() {
        // Order must match the PhoneNumberMismatchUseCaseImpl constructor. Each provider is called
        // once per get(), so the sharing of instances is decided by the providers.
        return newInstance(this.sessionUseCaseProvider.get(), this.contactInfoRemoteRepositoryProvider.get(), this.contactInfoRemoteSourceProvider.get(), this.aemContentRepositoryProvider.get());
    }

    public static PhoneNumberMismatchUseCaseFactory create(Provider<SessionUseCase> sessionUseCaseProvider, Provider<UpdatePhoneRemoteService> contactInfoRemoteRepositoryProvider, Provider<ContactInfoRemoteService> contactInfoRemoteSourceProvider, Provider<LocalAemContentPreferenceRepo> aemContentRepositoryProvider) {
        return new PhoneNumberMismatchUseCaseFactory(sessionUseCaseProvider, contactInfoRemoteRepositoryProvider, contactInfoRemoteSourceProvider, aemContentRepositoryProvider);
    }

    /**
     * Used by get(), and callable directly when the dependencies are already at hand, for example
     * in tests.
     */
    public static PhoneNumberMismatchUseCaseImpl newInstance(SessionUseCase sessionUseCase, UpdatePhoneRemoteService updatePhoneRemoteService, ContactInfoRemoteService contactInfoRemoteService, LocalAemContentPreferenceRepo localAemContentPreferenceRepo) {
        return new PhoneNumberMismatchUseCaseImpl(sessionUseCase, updatePhoneRemoteService, contactInfoRemoteService, localAemContentPreferenceRepo);
    }
}
