/*
 * Builds the login fragment's ViewModel as a Dagger factory that holds two providers, one for an
 * AlertsUseCase and one for a device log. Each get call pulls a value from both providers and
 * passes them to the companion provides method on LoginProvidersModule. Whether those values are
 * shared between calls depends on how the providers themselves are scoped. A null ViewModel
 * returned by the module is rejected with an exception.
 */
package org.kp.m.login.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.session.usecase.AlertsUseCase;
import org.kp.mdk.log.KaiserDeviceLog;

public final class LoginFragmentViewModelFactory implements Factory<ViewModel> {
    public final Provider<KaiserDeviceLog> deviceLogProvider;
    /**
     * Despite its name, this provider supplies the AlertsUseCase argument.
     */
    public final Provider<AlertsUseCase> sessionUseCaseProvider;

    /**
     * The parameters take the alerts provider first and the log provider second, and create passes
     * them in that same order.
     */
    public LoginFragmentViewModelFactory(Provider<AlertsUseCase> sessionUseCaseProvider,
                                         Provider<KaiserDeviceLog> deviceLogProvider) {
        this.sessionUseCaseProvider = sessionUseCaseProvider;
        this.deviceLogProvider = deviceLogProvider;
    }

    public static LoginFragmentViewModelFactory create(Provider<AlertsUseCase> sessionUseCaseProvider,
                                                       Provider<KaiserDeviceLog> deviceLogProvider) {
        return new LoginFragmentViewModelFactory(sessionUseCaseProvider, deviceLogProvider);
    }

    public static ViewModel providesLoginFragmentViewModel(AlertsUseCase alertsUseCase, KaiserDeviceLog deviceLog) {
        // The result is typed as the base ViewModel, so the caller chooses the concrete class;
        // checkNotNullFromProvides throws if the module returns null.
        return (ViewModel) Preconditions.checkNotNullFromProvides(LoginProvidersModule.Companion.providesLoginFragmentViewModel(alertsUseCase, deviceLog));
    }

    @Override
    public ViewModel get() {
        // Both providers are read on every call, so two get calls can produce two distinct
        // ViewModels.
        return providesLoginFragmentViewModel((AlertsUseCase) this.sessionUseCaseProvider.get(), (KaiserDeviceLog) this.deviceLogProvider.get());
    }
}
