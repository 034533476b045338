/*
 * Supplies a MemberAccessBlockerRemoteRepository, whatever the class name suggests, by resolving a
 * SessionManager, a RequestExecutor, a Gson and a log instance and handing them to the
 * LoginProvidersModule companion. Construction only stores the providers, and nothing is resolved
 * until get() is called. The static provide method can also be called directly with ready
 * instances and applies the same null check.
 */
package org.kp.m.login.di;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.commons.SessionManager;
import org.kp.m.login.memberaccessblocker.repository.remote.MemberAccessBlockerRemoteRepository;
import org.kp.m.network.RequestExecutor;
import org.kp.mdk.log.KaiserDeviceLog;

public final class FetchAemContentRepoFactory implements Factory<MemberAccessBlockerRemoteRepository> {
    public final Provider<SessionManager> commonsProvider;
    public final Provider<RequestExecutor> networkProvider;
    public final Provider<Gson> gsonProvider;
    public final Provider<KaiserDeviceLog> kaiserDeviceLogProvider;

    public FetchAemContentRepoFactory(Provider<SessionManager> commonsProvider, Provider<RequestExecutor> networkProvider, Provider<Gson> gsonProvider, Provider<KaiserDeviceLog> kaiserDeviceLogProvider) {
        this.commonsProvider = commonsProvider;
        this.networkProvider = networkProvider;
        this.gsonProvider = gsonProvider;
        this.kaiserDeviceLogProvider = kaiserDeviceLogProvider;
    }

    /**
     * Each call resolves the four providers in the same order as the parameters of
     * provideFetchAemContentRepo and passes the results straight through.
     */
    @Override public MemberAccessBlockerRemoteRepository get() {
        return provideFetchAemContentRepo(commonsProvider.get(), networkProvider.get(), gsonProvider.get(),
                kaiserDeviceLogProvider.get());
    }

    public static FetchAemContentRepoFactory create(Provider<SessionManager> commonsProvider, Provider<RequestExecutor> networkProvider, Provider<Gson> gsonProvider, Provider<KaiserDeviceLog> kaiserDeviceLogProvider) {
        return new FetchAemContentRepoFactory(commonsProvider, networkProvider, gsonProvider, kaiserDeviceLogProvider);
    }

    public static MemberAccessBlockerRemoteRepository provideFetchAemContentRepo(SessionManager commons, RequestExecutor network, Gson gson, KaiserDeviceLog kaiserDeviceLog) {
        // checkNotNullFromProvides throws a NullPointerException if the companion returns null, so
        // a missing repository fails here rather than later.
        return checkNotNullFromProvides(LoginProvidersModule.Companion.provideFetchAemContentRepo(commons, network, gson, kaiserDeviceLog));
    }
}
