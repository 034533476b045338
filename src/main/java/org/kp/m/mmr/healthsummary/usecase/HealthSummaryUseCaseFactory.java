/*
 * Supplies HealthSummaryUseCaseImpl instances for Dagger. It holds five raw providers: the remote
 * API, the local source, a device log, a SessionManager and a KillSwitch. get() draws one value
 * from each, casts it to the type newInstance expects and builds a new use case on every call, so
 * nothing is shared between the instances it returns.
 */
package org.kp.m.mmr.healthsummary.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.commons.SessionManager;
import org.kp.m.domain.killswitch.KillSwitch;
import org.kp.m.mmr.healthsummary.repository.local.HealthSummaryLocalSource;
import org.kp.m.mmr.healthsummary.repository.remote.HealthSummaryApi;
import org.kp.mdk.log.KaiserDeviceLog;

public final class HealthSummaryUseCaseFactory implements Factory {
    public final Provider commonsProvider;
    public final Provider killSwitchProvider;
    public final Provider localSourceProvider;
    public final Provider logProvider;
    public final Provider remoteSourceProvider;

    /**
     * The parameter order is remote, local, log, session, kill switch, which differs from the
     * order the fields are declared in. create forwards its arguments in this same order.
     */
    public HealthSummaryUseCaseFactory(Provider remoteSourceProvider, Provider localSourceProvider, Provider logProvider, Provider commonsProvider, Provider killSwitchProvider) {
        this.remoteSourceProvider = remoteSourceProvider;
        this.localSourceProvider = localSourceProvider;
        this.logProvider = logProvider;
        this.commonsProvider = commonsProvider;
        this.killSwitchProvider = killSwitchProvider;
    }

    public static HealthSummaryUseCaseFactory create(Provider remoteSourceProvider, Provider localSourceProvider, Provider logProvider, Provider commonsProvider, Provider killSwitchProvider) {
        return new HealthSummaryUseCaseFactory(remoteSourceProvider, localSourceProvider, logProvider, commonsProvider, killSwitchProvider);
    }

    @Override
    public HealthSummaryUseCaseImpl get() {
        // The raw providers give Object, so a provider bound to the wrong type throws a
        // ClassCastException here rather than when the graph is built.
        return newInstance((HealthSummaryApi) this.remoteSourceProvider.get(), (HealthSummaryLocalSource) this.localSourceProvider.get(), (KaiserDeviceLog) this.logProvider.get(), (SessionManager) this.commonsProvider.get(), (KillSwitch) this.killSwitchProvider.get());
    }

    public static HealthSummaryUseCaseImpl newInstance(HealthSummaryApi healthSummaryApi, HealthSummaryLocalSource healthSummaryLocalSource, KaiserDeviceLog kaiserDeviceLog, SessionManager sessionManager, KillSwitch killSwitch) {
        return new HealthSummaryUseCaseImpl(healthSummaryApi, healthSummaryLocalSource, kaiserDeviceLog, sessionManager, killSwitch);
    }
}
