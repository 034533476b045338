/*
 * Creates the phone number mismatch ViewModel from the analytics manager, its use case and the
 * device log. The constructor records three providers. get() resolves them, casts each to its type
 * and hands them to the settings module, then returns the module's result once it passes the null
 * check.
 */
package org.kp.m.settings.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Preconditions;

import org.kp.m.analytics.AnalyticsManager2;
import org.kp.m.settings.phonenumbermismatch.usecase.PhoneNumberMismatchUseCase;
import org.kp.mdk.log.KaiserDeviceLog;

public final class PhoneNumberMismatchViewModelFactory implements dagger.internal.Factory {
    /**
     * Analytics comes before the use case here, in both the fields and the module parameters.
     */
    public final javax.inject.Provider analyticsProvider;
    public final javax.inject.Provider useCaseProvider;
    public final javax.inject.Provider deviceLogProvider;

    public PhoneNumberMismatchViewModelFactory(javax.inject.Provider analyticsProvider, javax.inject.Provider useCaseProvider, javax.inject.Provider deviceLogProvider) {
        this.analyticsProvider = analyticsProvider;
        this.useCaseProvider = useCaseProvider;
        this.deviceLogProvider = deviceLogProvider;
    }

    public static PhoneNumberMismatchViewModelFactory create(javax.inject.Provider analyticsProvider, javax.inject.Provider useCaseProvider, javax.inject.Provider deviceLogProvider) {
        return new PhoneNumberMismatchViewModelFactory(analyticsProvider, useCaseProvider, deviceLogProvider);
    }

    /**
     * A static path to the module. A null ViewModel throws NullPointerException.
     */
    public static ViewModel providesPhoneNumberMismatchViewModel(AnalyticsManager2 analyticsManager2, PhoneNumberMismatchUseCase phoneNumberMismatchUseCase, KaiserDeviceLog kaiserDeviceLog) {
        return Preconditions.checkNotNullFromProvides(SettingsModule.Companion.providesPhoneNumberMismatchViewModel(analyticsManager2, phoneNumberMismatchUseCase, kaiserDeviceLog));
    }

    @Override
    public ViewModel get() {
        // Each call resolves all three providers again, and a wrong binding fails at its cast.
        return providesPhoneNumberMismatchViewModel((AnalyticsManager2) this.analyticsProvider.get(), (PhoneNumberMismatchUseCase) this.useCaseProvider.get(), (KaiserDeviceLog) this.deviceLogProvider.get());
    }
}
