/*
 * Supplies this feature's SharedPreferences by delegating to SharedPreferencesModule's companion,
 * and fails through checkNotNullFromProvides if that returns null.
 */
package org.kp.m.arrivalnotification.caregapsbff.di;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class CaregapsBffModule implements Factory {

    public static SharedPreferences provideSharedPreference(Application application) {
        return Preconditions.checkNotNullFromProvides(SharedPreferencesModule.Companion.provideSharedPreference(application));
    }
}
