/*
 * Builds the contact-us use case from eight dependencies: configuration, entitlements, session
 * manager, kill switch, build configuration, mobile config, remote source and the member chat
 * provider. The constructor and create() only store the providers. get() resolves all eight at
 * call time, in the order the module method expects, and passes them to provideContactUsUseCase,
 * which delegates to ContactUsModule and rejects a null. The factory holds no instance, so
 * repeated get() calls invoke the module again unless a caller wraps it in a caching provider, as
 * DaggerContactUsComponent does with DoubleCheck.
 */
package org.kp.m.contactus.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.commons.SessionManager;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.contactus.ContactUsConfiguration;
import org.kp.m.contactus.info.repository.remote.ContactUsRemoteSource;
import org.kp.m.contactus.info.usecase.ContactUsUseCase;
import org.kp.m.commons.config.MobileConfig;
import org.kp.m.domain.entitlements.EntitlementRepository;
import org.kp.m.domain.killswitch.KillSwitch;
import org.kp.m.memberchatprovider.MemberChatProvider;

public final class ContactUsUseCaseFactory implements Factory<ContactUsUseCase> {
    /**
     * Each field is final and set once by the constructor, so the set of providers cannot change
     * after the factory is built.
     */
    public final Provider<ContactUsConfiguration> contactUsProvider;

    public final Provider<EntitlementRepository> entitlementsProvider;

    public final Provider<SessionManager> sessionManagerProvider;

    public final Provider<KillSwitch> killSwitchProvider;

    public final Provider<BuildConfiguration> buildConfigProvider;

    public final Provider<MobileConfig> mobileConfigProvider;

    public final Provider<ContactUsRemoteSource> aemRepoProvider;
    /**
     * Resolves to a MemberChatProvider, passed as the module's final argument.
     */
    public final Provider<MemberChatProvider> unreadNotifierProvider;


    @Override
    public ContactUsUseCase get() {
        // Each provider is resolved only here, so upstream providers are not called until a use
        // case is actually requested, and a failing provider throws at this point rather than at
        // construction.
        return provideContactUsUseCase(contactUsProvider.get(), entitlementsProvider.get(), sessionManagerProvider.get(), killSwitchProvider.get(), buildConfigProvider.get(),
                mobileConfigProvider.get(), aemRepoProvider.get(), unreadNotifierProvider.get());
    }

    public ContactUsUseCaseFactory(Provider<ContactUsConfiguration> contactUsProvider,
                                   Provider<EntitlementRepository> entitlementsProvider,
                                   Provider<SessionManager> sessionManagerProvider,
                                   Provider<KillSwitch> killSwitchProvider,
                                   Provider<BuildConfiguration> buildConfigProvider,
                                   Provider<MobileConfig> mobileConfigProvider,
                                   Provider<ContactUsRemoteSource> aemRepoProvider,
                                   Provider<MemberChatProvider> unreadNotifierProvider) {
        this.contactUsProvider = contactUsProvider;
        this.entitlementsProvider = entitlementsProvider;
        this.sessionManagerProvider = sessionManagerProvider;
        this.killSwitchProvider = killSwitchProvider;
        this.buildConfigProvider = buildConfigProvider;
        this.mobileConfigProvider = mobileConfigProvider;
        this.aemRepoProvider = aemRepoProvider;
        this.unreadNotifierProvider = unreadNotifierProvider;
    }

    /**
     * The last parameter is stored as unreadNotifierProvider; create() does nothing beyond calling
     * the constructor with the same eight providers.
     */
    public static ContactUsUseCaseFactory create(Provider<ContactUsConfiguration> contactUsProvider,
                                                 Provider<EntitlementRepository> entitlementsProvider,
                                                 Provider<SessionManager> sessionManagerProvider,
                                                 Provider<KillSwitch> killSwitchProvider,
                                                 Provider<BuildConfiguration> buildConfigProvider,
                                                 Provider<MobileConfig> mobileConfigProvider,
                                                 Provider<ContactUsRemoteSource> aemRepoProvider,
                                                 Provider<MemberChatProvider> unreadManagerProvider) {
        return new ContactUsUseCaseFactory(contactUsProvider, entitlementsProvider, sessionManagerProvider, killSwitchProvider, buildConfigProvider, mobileConfigProvider,
                aemRepoProvider, unreadManagerProvider);
    }

    public static ContactUsUseCase provideContactUsUseCase(ContactUsConfiguration contactUsConfig, EntitlementRepository entitlementsManager, SessionManager sessionManager, KillSwitch killSwitch, BuildConfiguration buildConfig, MobileConfig mobileConfig, ContactUsRemoteSource aemRepo, MemberChatProvider managerInstance) {
        // A null from the module surfaces here as a NullPointerException rather than later, at the
        // point where the use case is first used.
        return Preconditions.checkNotNullFromProvides(ContactUsModule.INSTANCE.provideContactUsUseCase(contactUsConfig, entitlementsManager, sessionManager, killSwitch, buildConfig,
                mobileConfig, aemRepo, managerInstance));
    }
}
