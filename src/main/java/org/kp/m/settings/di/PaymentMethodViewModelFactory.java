/*
 * Builds the payment method ViewModel from the build configuration, the analytics manager and a
 * WebView CookieManager. The three providers are stored at construction and resolved together in
 * get(). Their values go to the settings module's provide method.
 */
package org.kp.m.settings.di;

import android.webkit.CookieManager;

import androidx.lifecycle.ViewModel;

import dagger.internal.Preconditions;

import org.kp.m.analytics.AnalyticsManager2;
import org.kp.m.configuration.BuildConfiguration;

public final class PaymentMethodViewModelFactory implements dagger.internal.Factory {
    public final javax.inject.Provider configurationProvider;
    public final javax.inject.Provider analyticsProvider;
    /**
     * Expected to yield an android.webkit.CookieManager, which the module receives as its third
     * argument.
     */
    public final javax.inject.Provider cookieManagerProvider;

    public PaymentMethodViewModelFactory(javax.inject.Provider configurationProvider, javax.inject.Provider analyticsProvider, javax.inject.Provider cookieManagerProvider) {
        this.configurationProvider = configurationProvider;
        this.analyticsProvider = analyticsProvider;
        this.cookieManagerProvider = cookieManagerProvider;
    }

    public static PaymentMethodViewModelFactory create(javax.inject.Provider configurationProvider, javax.inject.Provider analyticsProvider, javax.inject.Provider cookieManagerProvider) {
        return new PaymentMethodViewModelFactory(configurationProvider, analyticsProvider, cookieManagerProvider);
    }

    /**
     * Throws NullPointerException rather than return a null ViewModel.
     */
    public static ViewModel providesPaymentMethodViewModel(BuildConfiguration buildConfiguration, AnalyticsManager2 analyticsManager2, CookieManager cookieManager) {
        return Preconditions.checkNotNullFromProvides(SettingsModule.Companion.providesPaymentMethodViewModel(buildConfiguration, analyticsManager2, cookieManager));
    }

    @Override
    public ViewModel get() {
        // Providers are queried on each call in the order configuration, analytics, cookie
        // manager, matching the module signature.
        return providesPaymentMethodViewModel((BuildConfiguration) this.configurationProvider.get(), (AnalyticsManager2) this.analyticsProvider.get(), (CookieManager) this.cookieManagerProvider.get());
    }
}
