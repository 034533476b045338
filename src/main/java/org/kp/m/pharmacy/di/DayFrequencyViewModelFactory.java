/*
 * Provides the day-frequency view model from the pharmacy module's companion method, which takes
 * no inputs; the factory has no state, so one shared instance serves every caller.
 */
package org.kp.m.pharmacy.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DayFrequencyViewModelFactory implements Factory {
    @Override
    public ViewModel get() {
        return provideDayFrequencyViewModel();
    }

    public static DayFrequencyViewModelFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static ViewModel provideDayFrequencyViewModel() {
        return Preconditions.checkNotNullFromProvides(PharmacyModule.Companion.provideDayFrequencyViewModel());
    }

    /**
     * The holder's static field is created when the holder class is first used, so create makes
     * its single instance lazily.
     */
    public abstract static class InstanceHolder {
        public static final DayFrequencyViewModelFactory INSTANCE = new DayFrequencyViewModelFactory();
    }
}
