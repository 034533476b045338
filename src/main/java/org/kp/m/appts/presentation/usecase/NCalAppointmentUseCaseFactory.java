/*
 * Dagger factory that builds NCalAppointmentUseCaseImpl from an NCALAppointmentService provider.
 */
package org.kp.m.appts.presentation.usecase;

import org.kp.m.appts.data.http.ncal.NCALAppointmentService;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class NCalAppointmentUseCaseFactory implements Factory<NCalAppointmentUseCaseImpl> {

    public final Provider<NCALAppointmentService> ncalProvider;

    public NCalAppointmentUseCaseFactory(Provider<NCALAppointmentService> ncalProvider) {
        this.ncalProvider = ncalProvider;
    }

    public static NCalAppointmentUseCaseFactory create(Provider<NCALAppointmentService> ncalProvider) {
        return new NCalAppointmentUseCaseFactory(ncalProvider);
    }

    /**
     * Static entry for callers that already hold a service instance.
     */
    public static NCalAppointmentUseCaseImpl newInstance(NCALAppointmentService ncalService) {
        return new NCalAppointmentUseCaseImpl(ncalService);
    }

    @Override
    public NCalAppointmentUseCaseImpl get() {
        // Each call fetches the service from the provider and builds a new use case; any reuse
        // depends on how the provider and this factory are scoped.
        return newInstance(ncalProvider.get());
    }
}
