/*
 * Builds the care team screen's ViewModel from seven dependencies: two care-team use cases, the
 * session manager, a kill switch, analytics, the device log and the access level. The constructor
 * stores the providers. get() resolves each provider on every call, casts the values and passes
 * them to providesCareTeamViewModel in constructor order. That method delegates to
 * FindDoctorModule.Companion and rejects a null result.
 */
package org.kp.m.finddoctor.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.analytics.AnalyticsManager2;
import org.kp.m.commons.SessionManager;
import org.kp.m.core.access.AccessLevelProvider;
import org.kp.m.domain.killswitch.KillSwitch;
import org.kp.m.finddoctor.enterprisebooking.careteam.usecase.CareTeamUseCase;
import org.kp.m.finddoctor.mycareteam.usecase.MyCareTeamUseCase;
import org.kp.mdk.log.KaiserDeviceLog;

public final class CareTeamViewModelFactory implements Factory {
    /**
     * The raw Provider fields are type-checked only by the casts in get().
     */
    public final Provider accessProvider;
    public final Provider analyticsProvider;
    public final Provider commonsProvider;
    public final Provider deviceLogProvider;
    /**
     * This provider yields a CareTeamUseCase, while useCaseProvider yields a MyCareTeamUseCase.
     * Mixing the two up compiles and only fails at the cast.
     */
    public final Provider enterpriseCareTeamUseCaseProvider;
    public final Provider killSwitchProvider;
    public final Provider useCaseProvider;

    /**
     * The required order is: use case, session manager, kill switch, enterprise use case,
     * analytics, device log, access. create() passes providers straight through in this order, so
     * callers must match it.
     */
    public CareTeamViewModelFactory(Provider useCaseProvider, Provider commonsProvider, Provider killSwitchProvider, Provider enterpriseCareTeamUseCaseProvider, Provider analyticsProvider, Provider deviceLogProvider, Provider accessProvider) {
        this.useCaseProvider = useCaseProvider;
        this.commonsProvider = commonsProvider;
        this.killSwitchProvider = killSwitchProvider;
        this.enterpriseCareTeamUseCaseProvider = enterpriseCareTeamUseCaseProvider;
        this.analyticsProvider = analyticsProvider;
        this.deviceLogProvider = deviceLogProvider;
        this.accessProvider = accessProvider;
    }

    @Override // javax.inject.Provider
    public ViewModel get() {
        // Providers are asked left to right; if one throws, creation stops and later providers are
        // never asked.
        return providesCareTeamViewModel((MyCareTeamUseCase) this.useCaseProvider.get(), (SessionManager) this.commonsProvider.get(), (KillSwitch) this.killSwitchProvider.get(), (CareTeamUseCase) this.enterpriseCareTeamUseCaseProvider.get(), (AnalyticsManager2) this.analyticsProvider.get(), (KaiserDeviceLog) this.deviceLogProvider.get(), (AccessLevelProvider) this.accessProvider.get());
    }

    public static CareTeamViewModelFactory create(Provider useCaseProvider, Provider commonsProvider, Provider killSwitchProvider, Provider enterpriseCareTeamUseCaseProvider, Provider analyticsProvider, Provider deviceLogProvider, Provider accessProvider) {
        return new CareTeamViewModelFactory(useCaseProvider, commonsProvider, killSwitchProvider, enterpriseCareTeamUseCaseProvider, analyticsProvider, deviceLogProvider, accessProvider);
    }

    public static ViewModel providesCareTeamViewModel(MyCareTeamUseCase useCase, SessionManager commons, KillSwitch killSwitch, CareTeamUseCase enterpriseCareTeamUseCase, AnalyticsManager2 analyticsManager, KaiserDeviceLog deviceLog, AccessLevelProvider accessLevelProvider) {
        // Throws NullPointerException when the module returns null, so a ViewModel is always
        // returned on success.
        return Preconditions.checkNotNullFromProvides(FindDoctorModule.Companion.providesCareTeamViewModel(useCase, commons, killSwitch, enterpriseCareTeamUseCase, analyticsManager, deviceLog, accessLevelProvider));
    }
}
