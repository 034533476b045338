/*
 * Creates the notification ViewModel from six dependencies: the settings use case, analytics
 * manager, app flow, access level provider, entitlement repository and kill switch. Each is held
 * as a provider from construction and resolved only inside get(). get() forwards the six values to
 * the settings module's static provide method, which null-checks the ViewModel before returning
 * it.
 */
package org.kp.m.settings.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Preconditions;

import org.kp.m.analytics.AnalyticsManager2;
import org.kp.m.appflow.AppFlow;
import org.kp.m.core.access.AccessLevelProvider;
import org.kp.m.domain.entitlements.EntitlementRepository;
import org.kp.m.domain.killswitch.KillSwitch;
import org.kp.m.settings.usecase.SettingsUseCase;

public final class NotificationViewModelFactory implements dagger.internal.Factory {
    /**
     * Supplies the SettingsUseCase, despite the generic field name.
     */
    public final javax.inject.Provider useCaseProvider;
    public final javax.inject.Provider analyticsProvider;
    public final javax.inject.Provider appFlowProvider;
    /**
     * Must yield an AccessLevelProvider, and the cast in get() enforces this at call time.
     */
    public final javax.inject.Provider accessProvider;
    public final javax.inject.Provider entitlementsProvider;
    /**
     * Must yield a KillSwitch, which is the last module argument.
     */
    public final javax.inject.Provider killSwitchProvider;

    public NotificationViewModelFactory(javax.inject.Provider useCaseProvider, javax.inject.Provider analyticsProvider, javax.inject.Provider appFlowProvider, javax.inject.Provider accessProvider, javax.inject.Provider entitlementsProvider, javax.inject.Provider killSwitchProvider) {
        this.useCaseProvider = useCaseProvider;
        this.analyticsProvider = analyticsProvider;
        this.appFlowProvider = appFlowProvider;
        this.accessProvider = accessProvider;
        this.entitlementsProvider = entitlementsProvider;
        this.killSwitchProvider = killSwitchProvider;
    }

    public static NotificationViewModelFactory create(javax.inject.Provider useCaseProvider, javax.inject.Provider analyticsProvider, javax.inject.Provider appFlowProvider, javax.inject.Provider accessProvider, javax.inject.Provider entitlementsProvider, javax.inject.Provider killSwitchProvider) {
        return new NotificationViewModelFactory(useCaseProvider, analyticsProvider, appFlowProvider, accessProvider, entitlementsProvider, killSwitchProvider);
    }

    /**
     * Returns the module's ViewModel, or throws NullPointerException if it is null.
     */
    public static ViewModel providesNotificationViewModel(SettingsUseCase settingsUseCase, AnalyticsManager2 analyticsManager2, AppFlow appFlow, AccessLevelProvider accessLevelProvider, EntitlementRepository entitlementRepository, KillSwitch killSwitch) {
        return Preconditions.checkNotNullFromProvides(SettingsModule.Companion.providesNotificationViewModel(settingsUseCase, analyticsManager2, appFlow, accessLevelProvider, entitlementRepository, killSwitch));
    }

    @Override
    public ViewModel get() {
        // All six providers are resolved on every call, in the order the module declares its
        // parameters. A wrongly typed binding fails with ClassCastException at its cast.
        return providesNotificationViewModel((SettingsUseCase) this.useCaseProvider.get(), (AnalyticsManager2) this.analyticsProvider.get(), (AppFlow) this.appFlowProvider.get(), (AccessLevelProvider) this.accessProvider.get(), (EntitlementRepository) this.entitlementsProvider.get(), (KillSwitch) this.killSwitchProvider.get());
    }
}
