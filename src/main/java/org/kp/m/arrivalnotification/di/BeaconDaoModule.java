/*
 * Exposes one static helper. It gets a BeaconDao for a given Context from the Companion of
 * ArrivalViewModelModule and turns a null result into NullPointerException.
 */
package org.kp.m.arrivalnotification.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.locationsprovider.locationdb.repository.local.BeaconDao;

public abstract class BeaconDaoModule implements Factory {
    public static BeaconDao provideBeaconDao(Context context) {
        return Preconditions.checkNotNullFromProvides(ArrivalViewModelModule.Companion.provideBeaconDao(context));
    }
}
