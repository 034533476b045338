/*
 * Creates SwitchDoctorUseCaseImpl instances for Dagger from an access level provider, the
 * find-doctor cache and the session manager, each taken from its own Provider.
 */
package org.kp.m.finddoctor.usecase;

import dagger.internal.Factory;
import javax.inject.Provider;

import org.kp.m.commons.SessionManager;
import org.kp.m.core.access.AccessLevelProvider;
import org.kp.m.finddoctor.FindDoctorCache;

public final class ViewModelUseCaseFactory implements Factory<SwitchDoctorUseCaseImpl> {
    /**
     * The field names differ from the types they supply; in the constructor, get and newInstance
     * the order is access level, then cache, then session.
     */
    public final Provider<AccessLevelProvider> accessManagerProvider;
    public final Provider<FindDoctorCache> finddoctorProvider;
    public final Provider<SessionManager> commonsProvider;

    public ViewModelUseCaseFactory(Provider<AccessLevelProvider> accessManagerProvider, Provider<FindDoctorCache> finddoctorProvider, Provider<SessionManager> commonsProvider) {

        this.accessManagerProvider = accessManagerProvider;
        this.finddoctorProvider = finddoctorProvider;
        this.commonsProvider = commonsProvider;
    }

    @Override
    public SwitchDoctorUseCaseImpl get() {
        // Each get asks all three providers again and builds a new use case, so nothing is cached
        // here; the argument order must match the SwitchDoctorUseCaseImpl constructor.
        return newInstance(accessManagerProvider.get(), finddoctorProvider.get(), commonsProvider.get());
    }

    public static ViewModelUseCaseFactory create(Provider<AccessLevelProvider> accessManagerProvider, Provider<FindDoctorCache> finddoctorProvider, Provider<SessionManager> commonsProvider) {
        return new ViewModelUseCaseFactory(accessManagerProvider, finddoctorProvider, commonsProvider);
    }

    public static SwitchDoctorUseCaseImpl newInstance(AccessLevelProvider accessLevelProvider, FindDoctorCache findDoctorCache, SessionManager sessionManager) {
        return new SwitchDoctorUseCaseImpl(accessLevelProvider, findDoctorCache, sessionManager);
    }
}
