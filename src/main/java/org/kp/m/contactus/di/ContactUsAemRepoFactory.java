/*
 * Supplies the remote source used by the contact-us feature. get() pulls a session manager,
 * request executor, Gson and logger from its four providers at call time and hands them to the
 * static provide method, which delegates to the shared ContactUsModule instance and rejects a null
 * result. Nothing is cached here, so each get() repeats the lookups and the module call. Any reuse
 * of one instance comes from whatever wraps this factory.
 */
package org.kp.m.contactus.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.commons.SessionManager;
import org.kp.m.contactus.info.repository.remote.ContactUsRemoteSource;
import org.kp.m.network.RequestExecutor;
import org.kp.mdk.log.KaiserDeviceLog;

public final class ContactUsAemRepoFactory implements Factory<ContactUsRemoteSource> {
    /**
     * Yields the SessionManager, which becomes the first argument of the module call.
     */
    public final Provider<SessionManager> remoteExecutorProvider;

    public final Provider<RequestExecutor> networkExecutorProvider;

    public final Provider<Gson> gsonProvider;

    public final Provider<KaiserDeviceLog> loggerProvider;


    @Override
    public ContactUsRemoteSource get() {
        // Providers are resolved here rather than in the constructor, so none of the four is
        // touched until a remote source is actually requested.
        return provideAemContentRepoForMemberServiceContactUs(remoteExecutorProvider.get(), networkExecutorProvider.get(), gsonProvider.get(), loggerProvider.get());
    }

    public ContactUsAemRepoFactory(Provider<SessionManager> remoteExecutorProvider,
                                   Provider<RequestExecutor> networkExecutorProvider,
                                   Provider<Gson> gsonProvider,
                                   Provider<KaiserDeviceLog> loggerProvider) {
        this.remoteExecutorProvider = remoteExecutorProvider;
        this.networkExecutorProvider = networkExecutorProvider;
        this.gsonProvider = gsonProvider;
        this.loggerProvider = loggerProvider;
    }

    public static ContactUsAemRepoFactory create(Provider<SessionManager> remoteExecutorProvider,
                                                 Provider<RequestExecutor> networkExecutorProvider,
                                                 Provider<Gson> gsonProvider,
                                                 Provider<KaiserDeviceLog> loggerProvider) {
        return new ContactUsAemRepoFactory(remoteExecutorProvider, networkExecutorProvider, gsonProvider, loggerProvider);
    }

    public static ContactUsRemoteSource provideAemContentRepoForMemberServiceContactUs(
            SessionManager remoteExecutor, RequestExecutor networkExecutor, Gson gson, KaiserDeviceLog kaiserDeviceLog) {
        // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
        // callers never receive a null remote source.
        return Preconditions.checkNotNullFromProvides(ContactUsModule.INSTANCE.provideAemContentRepoForMemberServiceContactUs(remoteExecutor, networkExecutor, gson, kaiserDeviceLog));
    }
}
