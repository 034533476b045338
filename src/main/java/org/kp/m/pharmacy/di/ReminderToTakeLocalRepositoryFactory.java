/*
 * Builds the SetReminderLocalDataSource for Dagger from a PrescriptionDataStoreImpl and an Android
 * Context, via PharmacyModule.Companion.provideReminderToTakeLocalRepository$pharmacy_release. The
 * factory stores one provider per input. get() resolves the data store first and the context
 * second and passes them to the static method, which throws NullPointerException when the module
 * yields null.
 */
package org.kp.m.pharmacy.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.pharmacy.data.model.PrescriptionDataStoreImpl;
import org.kp.m.pharmacy.setreminder.repository.local.SetReminderLocalDataSource;

public final class ReminderToTakeLocalRepositoryFactory implements Factory {
    public final Provider<PrescriptionDataStoreImpl> reminderProvider;
    /**
     * Takes a plain Context, where several sibling factories take the Application.
     */
    public final Provider<Context> contextProvider;

    public ReminderToTakeLocalRepositoryFactory(Provider<PrescriptionDataStoreImpl> reminderProvider, Provider<Context> contextProvider) {
        this.reminderProvider = reminderProvider;
        this.contextProvider = contextProvider;
    }

    public static ReminderToTakeLocalRepositoryFactory create(Provider<PrescriptionDataStoreImpl> reminderProvider, Provider<Context> contextProvider) {
        return new ReminderToTakeLocalRepositoryFactory(reminderProvider, contextProvider);
    }

    public static SetReminderLocalDataSource provideReminderToTakeLocalRepository$pharmacy_release(PrescriptionDataStoreImpl prescriptionDataStoreImpl, Context context) {
        return Preconditions.checkNotNullFromProvides(PharmacyModule.Companion.provideReminderToTakeLocalRepository$pharmacy_release(prescriptionDataStoreImpl, context));
    }

    /**
     * Reads both providers again on each call; the class caches nothing.
     */
    @Override
    public SetReminderLocalDataSource get() {
        return provideReminderToTakeLocalRepository$pharmacy_release(this.reminderProvider.get(), this.contextProvider.get());
    }
}
