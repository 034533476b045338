/*
 * Produces a ViewModel for Dagger by passing the analytics manager from its provider to
 * SettingsModule.Companion.providesCafhActionBlocker. The provider is stored unread until get()
 * runs.
 */
package org.kp.m.settings.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.analytics.AnalyticsManager2;

import javax.inject.Provider;

public final class CafhActionBlockerFactory implements Factory<ViewModel> {

    private final Provider<AnalyticsManager2> analyticsProvider;

    public CafhActionBlockerFactory(Provider<AnalyticsManager2> analyticsProvider) {
        this.analyticsProvider = analyticsProvider;
    }

    public static CafhActionBlockerFactory create(Provider<AnalyticsManager2> analyticsProvider) {
        return new CafhActionBlockerFactory(analyticsProvider);
    }

    public static ViewModel providesCafhActionBlocker(AnalyticsManager2 analyticsManager) {
        // The module's result passes a null check, which throws a NullPointerException instead of
        // returning null.
        return Preconditions.checkNotNullFromProvides(SettingsModule.Companion.providesCafhActionBlocker(analyticsManager));
    }
    @Override
    public ViewModel get() {
        // Every call re-reads the provider and asks the module again.
        return providesCafhActionBlocker(analyticsProvider.get());
    }
}
