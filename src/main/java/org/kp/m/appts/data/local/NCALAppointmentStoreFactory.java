/*
 * Dagger factory that builds an NcalLocalAppointmentsStore around the NCalAppointmentsRepository
 * from its single provider; each get() makes a new store.
 */
package org.kp.m.appts.data.local;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.appts.base.ncal.NCalAppointmentsRepository;

public final class NCALAppointmentStoreFactory implements Factory {

    public final Provider ncalBaseProvider;

    public NCALAppointmentStoreFactory(Provider ncalBaseProvider) {
        this.ncalBaseProvider = ncalBaseProvider;
    }

    @Override
    public NcalLocalAppointmentsStore get() {
        // The raw provider's value is cast here, so a wrong binding fails with ClassCastException
        // on get(), not when the factory is created.
        return newInstance((NCalAppointmentsRepository) ncalBaseProvider.get());
    }

    public static NCALAppointmentStoreFactory create(Provider ncalBaseProvider) {
        return new NCALAppointmentStoreFactory(ncalBaseProvider);
    }

    public static NcalLocalAppointmentsStore newInstance(NCalAppointmentsRepository ncalAppointmentsRepository) {
        return new NcalLocalAppointmentsStore(ncalAppointmentsRepository);
    }

}
