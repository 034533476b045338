/*
 * Builds the ViewModel for the care-away screen on demand: the three stored providers are resolved
 * only when get() runs, and the results go through providesCareAwayViewModel to the
 * LoginProvidersModule companion. The returned value is null-checked before it leaves this class,
 * so get() either returns a ViewModel or throws.
 */
package org.kp.m.login.di;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.commons.SessionManager;
import org.kp.m.commons.presenter.AEMContentDelegate;
import org.kp.mdk.log.KaiserDeviceLog;

public final class CareAwayViewModelFactory implements Factory<ViewModel> {
    public final Provider<AEMContentDelegate> presenterProvider;
    public final Provider<SessionManager> commonsProvider;
    public final Provider<KaiserDeviceLog> logProvider;

    public CareAwayViewModelFactory(Provider<AEMContentDelegate> presenterProvider, Provider<SessionManager> commonsProvider, Provider<KaiserDeviceLog> logProvider) {
        this.presenterProvider = presenterProvider;
        this.commonsProvider = commonsProvider;
        this.logProvider = logProvider;
    }

    /**
     * Resolves all three providers afresh on each call, in constructor order, so any laziness or
     * sharing of instances comes from the providers themselves.
     */
    @Override public ViewModel get() {
        return providesCareAwayViewModel(presenterProvider.get(), commonsProvider.get(), logProvider.get());
    }

    public static CareAwayViewModelFactory create(Provider<AEMContentDelegate> presenterProvider, Provider<SessionManager> commonsProvider, Provider<KaiserDeviceLog> logProvider) {
        return new CareAwayViewModelFactory(presenterProvider, commonsProvider, logProvider);
    }

    public static ViewModel providesCareAwayViewModel(AEMContentDelegate presenter, SessionManager commons, KaiserDeviceLog log) {
        return checkNotNullFromProvides(LoginProvidersModule.Companion.providesCareAwayViewModel(presenter, commons, log));
    }
}
