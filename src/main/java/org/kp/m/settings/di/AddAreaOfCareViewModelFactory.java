/*
 * Supplies the add-area-of-care ViewModel from five providers: analytics, build configuration,
 * area-of-care use case, session manager and app flow. get resolves and casts them, then the
 * static method passes them in that order to
 * SettingsModule.Companion.providesAddAreaOfCareViewModel. Either path gives the same null-checked
 * result.
 */
package org.kp.m.settings.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddAreaOfCareViewModelFactory implements Factory {
    public final Provider analyticsProvider;
    public final Provider appFlowProvider;
    public final Provider areaOfCareUseCaseProvider;
    public final Provider commonsProvider;
    public final Provider configurationProvider;

    @Override
    public ViewModel get() {
        // The argument order must match the module method's parameters, so configurationProvider
        // is read second even though it is the last field declared.
        return providesAddAreaOfCareViewModel(
                (org.kp.m.analytics.AnalyticsManager2) analyticsProvider.get(),
                (org.kp.m.configuration.BuildConfiguration) configurationProvider.get(),
                (org.kp.m.settings.areaofcare.usecase.AreaOfCareUseCase) areaOfCareUseCaseProvider.get(),
                (org.kp.m.commons.SessionManager) commonsProvider.get(),
                (org.kp.m.appflow.AppFlow) appFlowProvider.get());
    }

    /**
     * The providers are raw, so passing them in an order other than this one compiles, then fails
     * with a ClassCastException on the first get.
     */
    public AddAreaOfCareViewModelFactory(
            Provider analyticsProvider,
            Provider configurationProvider,
            Provider areaOfCareUseCaseProvider,
            Provider commonsProvider,
            Provider appFlowProvider) {
        this.analyticsProvider = analyticsProvider;
        this.configurationProvider = configurationProvider;
        this.areaOfCareUseCaseProvider = areaOfCareUseCaseProvider;
        this.commonsProvider = commonsProvider;
        this.appFlowProvider = appFlowProvider;
    }

    public static AddAreaOfCareViewModelFactory create(
            Provider analyticsProvider,
            Provider configurationProvider,
            Provider areaOfCareUseCaseProvider,
            Provider commonsProvider,
            Provider appFlowProvider) {
        return new AddAreaOfCareViewModelFactory(
                analyticsProvider,
                configurationProvider,
                areaOfCareUseCaseProvider,
                commonsProvider,
                appFlowProvider);
    }

    public static ViewModel providesAddAreaOfCareViewModel(
            org.kp.m.analytics.AnalyticsManager2 analyticsManager,
            org.kp.m.configuration.BuildConfiguration buildConfiguration,
            org.kp.m.settings.areaofcare.usecase.AreaOfCareUseCase areaOfCareUseCase,
            org.kp.m.commons.SessionManager sessionManager,
            org.kp.m.appflow.AppFlow appFlow) {
        // A null from the module method turns into a NullPointerException here instead of a null
        // ViewModel.
        return Preconditions.checkNotNullFromProvides(SettingsModule.Companion.providesAddAreaOfCareViewModel(
                analyticsManager,
                buildConfiguration,
                areaOfCareUseCase,
                sessionManager,
                appFlow));
    }
}
