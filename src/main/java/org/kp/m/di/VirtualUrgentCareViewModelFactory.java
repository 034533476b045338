/*
 * Builds the virtual urgent care ViewModel from seven dependencies: the build configuration,
 * dashboard feature flags, the virtual urgent care alert use case, the MyChart data change
 * publisher, the session manager, app flow and the device log. The constructor and create() only
 * store the providers. get() resolves each one, casts it and calls
 * provideVirtualUrgentCareViewModel$app_release, which forwards to
 * AppModule.Companion.provideVirtualUrgentCareViewModel. A null ViewModel from the module raises
 * NullPointerException.
 */
package org.kp.m.di;

import androidx.lifecycle.ViewModel;

import org.kp.m.appflow.AppFlow;
import org.kp.m.commons.SessionManager;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.dashboard.usecase.DashboardFeatureFlags;
import org.kp.m.sharedfeatures.enterprisebooking.utils.MyChartDataChangePublisher;
import org.kp.m.virtualurgentcare.usecase.VirtualUrgentCareAlertUseCase;
import org.kp.mdk.log.KaiserDeviceLog;

public final class VirtualUrgentCareViewModelFactory implements dagger.internal.Factory {
    /**
     * The Provider fields are raw, and each element type is enforced only by the cast applied in
     * get(). A wrongly bound provider is therefore not caught at construction.
     */
    public final javax.inject.Provider buildConfigurationProvider;
    public final javax.inject.Provider dashboardFeatureFlagsProvider;
    public final javax.inject.Provider virtualUrgentCareAlertUseCaseProvider;
    public final javax.inject.Provider myChartDataChangePublisherProvider;
    public final javax.inject.Provider sessionManagerProvider;
    public final javax.inject.Provider appFlowProvider;
    public final javax.inject.Provider kaiserDeviceLogProvider;

    /**
     * Arguments fill the fields by position, so their order must stay in step with create() and
     * with the casts in get().
     */
    public VirtualUrgentCareViewModelFactory(javax.inject.Provider buildConfigurationProvider, javax.inject.Provider dashboardFeatureFlagsProvider, javax.inject.Provider virtualUrgentCareAlertUseCaseProvider, javax.inject.Provider myChartDataChangePublisherProvider, javax.inject.Provider sessionManagerProvider, javax.inject.Provider appFlowProvider, javax.inject.Provider kaiserDeviceLogProvider) {
        this.buildConfigurationProvider = buildConfigurationProvider;
        this.dashboardFeatureFlagsProvider = dashboardFeatureFlagsProvider;
        this.virtualUrgentCareAlertUseCaseProvider = virtualUrgentCareAlertUseCaseProvider;
        this.myChartDataChangePublisherProvider = myChartDataChangePublisherProvider;
        this.sessionManagerProvider = sessionManagerProvider;
        this.appFlowProvider = appFlowProvider;
        this.kaiserDeviceLogProvider = kaiserDeviceLogProvider;
    }

    public static VirtualUrgentCareViewModelFactory create(javax.inject.Provider buildConfigurationProvider, javax.inject.Provider dashboardFeatureFlagsProvider, javax.inject.Provider virtualUrgentCareAlertUseCaseProvider, javax.inject.Provider myChartDataChangePublisherProvider, javax.inject.Provider sessionManagerProvider, javax.inject.Provider appFlowProvider, javax.inject.Provider kaiserDeviceLogProvider) {
        return new VirtualUrgentCareViewModelFactory(buildConfigurationProvider, dashboardFeatureFlagsProvider, virtualUrgentCareAlertUseCaseProvider, myChartDataChangePublisherProvider, sessionManagerProvider, appFlowProvider, kaiserDeviceLogProvider);
    }

    /**
     * This static method's name differs from the module method it calls, which has no suffix.
     * Callers that already hold the dependencies use this one and get the same null check as
     * get().
     */
    public static ViewModel provideVirtualUrgentCareViewModel$app_release(BuildConfiguration buildConfiguration, DashboardFeatureFlags dashboardFeatureFlags, VirtualUrgentCareAlertUseCase virtualUrgentCareAlertUseCase, MyChartDataChangePublisher myChartDataChangePublisher, SessionManager sessionManager, AppFlow appFlow, KaiserDeviceLog kaiserDeviceLog) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.Companion.provideVirtualUrgentCareViewModel(buildConfiguration, dashboardFeatureFlags, virtualUrgentCareAlertUseCase, myChartDataChangePublisher, sessionManager, appFlow, kaiserDeviceLog));
    }

    @Override // javax.inject.Provider
    public ViewModel get() {
        // Java evaluates the arguments left to right, so the seven providers are queried in field
        // order on each call. A provider that throws prevents both the later queries and the
        // module call.
        return provideVirtualUrgentCareViewModel$app_release((BuildConfiguration) this.buildConfigurationProvider.get(), (DashboardFeatureFlags) this.dashboardFeatureFlagsProvider.get(), (VirtualUrgentCareAlertUseCase) this.virtualUrgentCareAlertUseCaseProvider.get(), (MyChartDataChangePublisher) this.myChartDataChangePublisherProvider.get(), (SessionManager) this.sessionManagerProvider.get(), (AppFlow) this.appFlowProvider.get(), (KaiserDeviceLog) this.kaiserDeviceLogProvider.get());
    }
}
