/*
 * Builds the "how can we help you" screen's ViewModel from nine dependencies: two care-team use
 * cases, the session manager, a kill switch, entitlements, analytics, the device log, the access
 * level and the app flow. The constructor stores one provider for each. get() resolves every
 * provider on each call, casts the values and passes them to providesHowCanWeHelpYouViewModel.
 * That method delegates to FindDoctorModule.Companion and rejects a null result.
 */
package org.kp.m.finddoctor.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.analytics.AnalyticsManager2;
import org.kp.m.appflow.AppFlow;
import org.kp.m.commons.SessionManager;
import org.kp.m.core.access.AccessLevelProvider;
import org.kp.m.domain.entitlements.EntitlementRepository;
import org.kp.m.domain.killswitch.KillSwitch;
import org.kp.m.finddoctor.enterprisebooking.careteam.usecase.CareTeamUseCase;
import org.kp.m.finddoctor.mycareteam.usecase.MyCareTeamUseCase;
import org.kp.mdk.log.KaiserDeviceLog;

public final class HowCanWeHelpYouViewModelFactory implements Factory {
    /**
     * Yields an AccessLevelProvider, which the static method receives as accessFeature.
     */
    public final Provider accessProvider;
    public final Provider analyticsProvider;
    public final Provider appFlowProvider;
    public final Provider commonsProvider;
    public final Provider deviceLogProvider;
    /**
     * Yields a CareTeamUseCase, while useCaseProvider yields a MyCareTeamUseCase. With raw
     * providers, confusing the two shows up only as a ClassCastException in get().
     */
    public final Provider enterpriseCareTeamUseCaseProvider;
    /**
     * Yields an EntitlementRepository, received by the static method as
     * findDoctorEntitlementsUseCase.
     */
    public final Provider entitlementsProvider;
    public final Provider killSwitchProvider;
    public final Provider useCaseProvider;

    /**
     * The order is: use case, session manager, enterprise use case, kill switch, entitlements,
     * analytics, device log, access, app flow. Note that the kill switch comes after the
     * enterprise use case here but before it in the care team factory. create() passes providers
     * straight through, so callers must match this order exactly.
     */
    public HowCanWeHelpYouViewModelFactory(Provider useCaseProvider, Provider commonsProvider, Provider enterpriseCareTeamUseCaseProvider, Provider killSwitchProvider, Provider entitlementsProvider, Provider analyticsProvider, Provider deviceLogProvider, Provider accessProvider, Provider appFlowProvider) {
        this.useCaseProvider = useCaseProvider;
        this.commonsProvider = commonsProvider;
        this.enterpriseCareTeamUseCaseProvider = enterpriseCareTeamUseCaseProvider;
        this.killSwitchProvider = killSwitchProvider;
        this.entitlementsProvider = entitlementsProvider;
        this.analyticsProvider = analyticsProvider;
        this.deviceLogProvider = deviceLogProvider;
        this.accessProvider = accessProvider;
        this.appFlowProvider = appFlowProvider;
    }

    @Override // javax.inject.Provider
    public ViewModel get() {
        // Providers are asked left to right with nothing cached. A provider that throws stops
        // creation before later ones are asked, and each successful call may build a fresh
        // ViewModel.
        return providesHowCanWeHelpYouViewModel((MyCareTeamUseCase) this.useCaseProvider.get(), (SessionManager) this.commonsProvider.get(), (CareTeamUseCase) this.enterpriseCareTeamUseCaseProvider.get(), (KillSwitch) this.killSwitchProvider.get(), (EntitlementRepository) this.entitlementsProvider.get(), (AnalyticsManager2) this.analyticsProvider.get(), (KaiserDeviceLog) this.deviceLogProvider.get(), (AccessLevelProvider) this.accessProvider.get(), (AppFlow) this.appFlowProvider.get());
    }

    public static HowCanWeHelpYouViewModelFactory create(Provider useCaseProvider, Provider commonsProvider, Provider enterpriseCareTeamUseCaseProvider, Provider killSwitchProvider, Provider entitlementsProvider, Provider analyticsProvider, Provider deviceLogProvider, Provider accessProvider, Provider appFlowProvider) {
        return new HowCanWeHelpYouViewModelFactory(useCaseProvider, commonsProvider, enterpriseCareTeamUseCaseProvider, killSwitchProvider, entitlementsProvider, analyticsProvider, deviceLogProvider, accessProvider, appFlowProvider);
    }

    public static ViewModel providesHowCanWeHelpYouViewModel(MyCareTeamUseCase useCase, SessionManager commons, CareTeamUseCase enterpriseCareTeamUseCase, KillSwitch killSwitch, EntitlementRepository findDoctorEntitlementsUseCase, AnalyticsManager2 analyticsManager, KaiserDeviceLog deviceLog, AccessLevelProvider accessFeature, AppFlow appFlow) {
        // Throws NullPointerException when the module returns null. The result is typed only as
        // ViewModel, so callers cast it to the concrete class they need.
        return Preconditions.checkNotNullFromProvides(FindDoctorModule.Companion.providesHowCanWeHelpYouViewModel(useCase, commons, enterpriseCareTeamUseCase, killSwitch, findDoctorEntitlementsUseCase, analyticsManager, deviceLog, accessFeature, appFlow));
    }
}
