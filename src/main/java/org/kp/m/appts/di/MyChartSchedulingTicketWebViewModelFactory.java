/*
 * Builds the MyChart scheduling-ticket web ViewModel by resolving a BuildConfiguration and a
 * SessionManager from providers and passing them to AppointmentsDiModule. Every get() fetches both
 * values again, and a null result from the module is rejected.
 */
package org.kp.m.appts.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.commons.SessionManager;
import org.kp.m.configuration.BuildConfiguration;

public final class MyChartSchedulingTicketWebViewModelFactory implements Factory {
    public final AppointmentsDiModule provider;
    /**
     * Cast to BuildConfiguration; it must stay first, since the module method takes the
     * configuration before the session.
     */
    public final Provider configurationProvider;
    /**
     * Cast to SessionManager in get().
     */
    public final Provider commonsHelper;

    @Override
    public ViewModel get() {
        // Both providers are raw, so a wrong binding fails here with a ClassCastException.
        return provideMyChartSchedulingTicketWebViewModel(provider,
            (BuildConfiguration) configurationProvider.get(),
            (SessionManager) commonsHelper.get());
    }

    public MyChartSchedulingTicketWebViewModelFactory(AppointmentsDiModule provider,
                                                      Provider configurationProvider,
                                                      Provider commonsHelper) {
        this.provider = provider;
        this.configurationProvider = configurationProvider;
        this.commonsHelper = commonsHelper;
    }

    public static MyChartSchedulingTicketWebViewModelFactory create(AppointmentsDiModule provider,
                                                                    Provider configurationProvider,
                                                                    Provider commonsHelper) {
        return new MyChartSchedulingTicketWebViewModelFactory(provider,
                configurationProvider,
                commonsHelper);
    }

    public static ViewModel provideMyChartSchedulingTicketWebViewModel(AppointmentsDiModule instance,
                                                                       BuildConfiguration configurationProvider,
                                                                       SessionManager commonsHelper) {
        // Throws a NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(instance.provideMyChartSchedulingTicketWebViewModel(
                configurationProvider,
                commonsHelper));
    }
}
