/*
 * Builds the account-security ViewModel from six dependencies: analytics, session manager, kill
 * switch, account-security use case, session facade and device log. The wiring calls create once
 * with six providers, then calls get whenever a ViewModel is wanted. get resolves each provider,
 * casts the value to its expected type, and passes the values to the static provides method. That
 * method forwards them to SettingsModule.Companion and refuses a null result, and it can also be
 * called directly when the dependencies are already in hand.
 */
package org.kp.m.settings.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.mdk.log.KaiserDeviceLog;

public final class AccountSecurityViewModelFactory implements Factory {
    /**
     * The providers are raw types, so no compile-time check ties each one to the type that get
     * casts it to; a provider in the wrong slot only shows up as a ClassCastException when get
     * runs.
     */
    public final Provider accountSecurityUseCaseProvider;
    public final Provider analyticsProvider;
    public final Provider commonsProvider;
    public final Provider deviceLogProvider;
    public final Provider killSwitchProvider;
    public final Provider sessionProvider;

    @Override
    public ViewModel get() {
        // Each call asks every provider again, so whether ViewModels share the use case, session
        // objects or log depends on how those providers are scoped.
        return providesAccountSecurityViewModel(
                (org.kp.m.analytics.AnalyticsManager2) analyticsProvider.get(),
                (org.kp.m.commons.SessionManager) commonsProvider.get(),
                (org.kp.m.domain.killswitch.KillSwitch) killSwitchProvider.get(),
                (org.kp.m.settings.accountsecurity.usecase.AccountSecurityUseCase) accountSecurityUseCaseProvider.get(),
                (org.kp.mobile.session.SessionFacade) sessionProvider.get(),
                (KaiserDeviceLog) deviceLogProvider.get());
    }

    /**
     * Callers must pass providers in this order: analytics, commons, kill switch, use case,
     * session, device log. This is not the field order, and swapping two raw providers still
     * compiles.
     */
    public AccountSecurityViewModelFactory(
            Provider analyticsProvider,
            Provider commonsProvider,
            Provider killSwitchProvider,
            Provider accountSecurityUseCaseProvider,
            Provider sessionProvider,
            Provider deviceLogProvider) {
        this.analyticsProvider = analyticsProvider;
        this.commonsProvider = commonsProvider;
        this.killSwitchProvider = killSwitchProvider;
        this.accountSecurityUseCaseProvider = accountSecurityUseCaseProvider;
        this.sessionProvider = sessionProvider;
        this.deviceLogProvider = deviceLogProvider;
    }

    public static AccountSecurityViewModelFactory create(
            Provider analyticsProvider,
            Provider commonsProvider,
            Provider killSwitchProvider,
            Provider accountSecurityUseCaseProvider,
            Provider sessionProvider,
            Provider deviceLogProvider) {
        return new AccountSecurityViewModelFactory(
                analyticsProvider,
                commonsProvider,
                killSwitchProvider,
                accountSecurityUseCaseProvider,
                sessionProvider,
                deviceLogProvider);
    }

    public static ViewModel providesAccountSecurityViewModel(
            org.kp.m.analytics.AnalyticsManager2 analyticsManager,
            org.kp.m.commons.SessionManager sessionManager,
            org.kp.m.domain.killswitch.KillSwitch killSwitch,
            org.kp.m.settings.accountsecurity.usecase.AccountSecurityUseCase accountSecurityUseCase,
            org.kp.mobile.session.SessionFacade sessionFacade,
            KaiserDeviceLog deviceLog) {
        // checkNotNullFromProvides throws a NullPointerException when the module method returns
        // null, so callers never receive a null ViewModel.
        return Preconditions.checkNotNullFromProvides(SettingsModule.Companion.providesAccountSecurityViewModel(
                analyticsManager,
                sessionManager,
                killSwitch,
                accountSecurityUseCase,
                sessionFacade,
                deviceLog));
    }
}
