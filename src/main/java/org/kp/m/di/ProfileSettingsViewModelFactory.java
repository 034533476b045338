/*
 * Builds the profile settings ViewModel for Dagger from nine dependencies held as providers. The
 * constructor and create store them in a fixed order. get resolves all nine on every call, casts
 * each to the type at its position, and hands them to the static provide method, which calls
 * AppModule.Companion and null-checks the result. Only position ties a provider to a parameter, so
 * changes to the dependency list must touch the constructor, create, get and the provide method
 * together.
 */
package org.kp.m.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import org.kp.m.analytics.AnalyticsManager2;
import org.kp.m.appflow.AppFlow;
import org.kp.m.arrivalnotification.usecase.ArrivalDetectionUseCase;
import org.kp.m.commons.SessionManager;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.dashboard.profilesettings.landingpage.usecase.LandingPageUseCase;
import org.kp.m.domain.killswitch.KillSwitch;
import org.kp.m.qualtrics.QualtricsManager;
import org.kp.mdk.log.KaiserDeviceLog;

public final class ProfileSettingsViewModelFactory implements Factory {
    /**
     * By position the fields supply LandingPageUseCase, AnalyticsManager2, the manager type read
     * from messagesProvider, KillSwitch, SessionManager, BuildConfiguration, the device log,
     * ArrivalDetectionUseCase and AppFlow.
     */
    public final Provider userOptionsCheckerProvider;
    public final Provider appFlowProvider;
    public final Provider messagesProvider;
    /**
     * Read as KillSwitch; the device log comes from secureAppSettingsStoreProvider.
     */
    public final Provider kaiserDeviceLogProvider;
    public final Provider sharedLegacyUserUseCaseProvider;
    /**
     * Read as BuildConfiguration and passed to the module as buildConfiguration.
     */
    public final Provider hasFafaEntitlementUseCaseProvider;
    public final Provider secureAppSettingsStoreProvider;
    /**
     * Read as ArrivalDetectionUseCase, which create receives as
     * appointmentsDowntimeCheckerProvider.
     */
    public final Provider legacyUserUseCaseProvider;
    public final Provider environmentConfigurationProvider;

    public ProfileSettingsViewModelFactory(Provider userOptionsCheckerProvider, Provider appFlowProvider, Provider messagesProvider, Provider kaiserDeviceLogProvider, Provider sharedLegacyUserUseCaseProvider, Provider hasFafaEntitlementUseCaseProvider, Provider secureAppSettingsStoreProvider, Provider legacyUserUseCaseProvider, Provider environmentConfigurationProvider) {
        this.userOptionsCheckerProvider = userOptionsCheckerProvider;
        this.appFlowProvider = appFlowProvider;
        this.messagesProvider = messagesProvider;
        this.kaiserDeviceLogProvider = kaiserDeviceLogProvider;
        this.sharedLegacyUserUseCaseProvider = sharedLegacyUserUseCaseProvider;
        this.hasFafaEntitlementUseCaseProvider = hasFafaEntitlementUseCaseProvider;
        this.secureAppSettingsStoreProvider = secureAppSettingsStoreProvider;
        this.legacyUserUseCaseProvider = legacyUserUseCaseProvider;
        this.environmentConfigurationProvider = environmentConfigurationProvider;
    }

    @Override
    public ViewModel get() {
        // All nine lookups run left to right on each call, so this factory caches no dependency. A
        // provider bound to another type throws ClassCastException before the module method runs.
        return provideProfileSettingsViewModel((LandingPageUseCase)userOptionsCheckerProvider.get(), (AnalyticsManager2)appFlowProvider.get(), (QualtricsManager)messagesProvider.get(), (KillSwitch)kaiserDeviceLogProvider.get(), (SessionManager)sharedLegacyUserUseCaseProvider.get(), (BuildConfiguration)hasFafaEntitlementUseCaseProvider.get(), (KaiserDeviceLog)secureAppSettingsStoreProvider.get(), (ArrivalDetectionUseCase)legacyUserUseCaseProvider.get(), (AppFlow)environmentConfigurationProvider.get());
    }

    /**
     * Arguments keep their positions. userWorkFlowsUseCaseProvider becomes
     * userOptionsCheckerProvider and supplies LandingPageUseCase. The appFlowProvider argument
     * ends up in environmentConfigurationProvider, while the field named appFlowProvider receives
     * the analytics provider.
     */
    public static ProfileSettingsViewModelFactory create(Provider userWorkFlowsUseCaseProvider, Provider provideAnalyticsManagerProvider, Provider provideQualtricsManagerProvider, Provider kaiserKillswitchProvider, Provider sessionManagerProvider, Provider buildConfigurationProvider, Provider provideKaiserDeviceLogProvider, Provider appointmentsDowntimeCheckerProvider, Provider appFlowProvider) {
        return new ProfileSettingsViewModelFactory(userWorkFlowsUseCaseProvider, provideAnalyticsManagerProvider, provideQualtricsManagerProvider, kaiserKillswitchProvider, sessionManagerProvider, buildConfigurationProvider, provideKaiserDeviceLogProvider, appointmentsDowntimeCheckerProvider, appFlowProvider);
    }

    public static ViewModel provideProfileSettingsViewModel(LandingPageUseCase userWorkFlowUseCase, AnalyticsManager2 provideAnalyticsManager, QualtricsManager provideQualtricsManager, KillSwitch kaiserKillswitch, SessionManager sessionManager, BuildConfiguration buildConfiguration, KaiserDeviceLog provideKaiserDeviceLog, ArrivalDetectionUseCase appointmentsDowntimeChecker, AppFlow appFlow) {
        // Throws NullPointerException if AppModule.Companion returns null.
        return Preconditions.checkNotNullFromProvides(AppModule.Companion.provideProfileSettingsViewModel(userWorkFlowUseCase, provideAnalyticsManager, provideQualtricsManager, kaiserKillswitch, sessionManager, buildConfiguration, provideKaiserDeviceLog, appointmentsDowntimeChecker, appFlow));
    }
}
