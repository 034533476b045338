/*
 * Dagger factory that builds an EpicLocalAppointmentsStore around the EpicAppointmentsRepository
 * from its single provider; each get() makes a new store.
 */
package org.kp.m.appts.data.local;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.appts.base.epic.EpicAppointmentsRepository;

public final class EpicAppointmentStoreFactory implements Factory {

    public final Provider epicBaseProvider;

    public EpicAppointmentStoreFactory(Provider epicBaseProvider) {
        this.epicBaseProvider = epicBaseProvider;
    }

    @Override
    public EpicLocalAppointmentsStore get() {
        // The raw provider's value is cast here, so a wrong binding fails with ClassCastException
        // on get(), not at creation.
        return newInstance((EpicAppointmentsRepository) epicBaseProvider.get());
    }

    public static EpicAppointmentStoreFactory create(Provider epicBaseProvider) {
        return new EpicAppointmentStoreFactory(epicBaseProvider);
    }

    public static EpicLocalAppointmentsStore newInstance(EpicAppointmentsRepository appointmentsRepository) {
        return new EpicLocalAppointmentsStore(appointmentsRepository);
    }


}
