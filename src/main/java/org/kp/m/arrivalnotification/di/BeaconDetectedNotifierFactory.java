/*
 * Provides the BeaconDetectionNotifier and needs no inputs. create() returns one shared factory
 * from InstanceHolder, and get() asks the Companion of ArrivalViewModelModule for the notifier and
 * rejects null.
 */
package org.kp.m.arrivalnotification.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.arrivalnotification.usecase.BeaconDetectionNotifier;

public final class BeaconDetectedNotifierFactory implements Factory {

    @Override
    public BeaconDetectionNotifier get() {
        return provideBeaconDetectedStateChangeNotifier();
    }

    public static BeaconDetectedNotifierFactory create() {
        return InstanceHolder.getInstance();
    }

    public static BeaconDetectionNotifier provideBeaconDetectedStateChangeNotifier() {
        return Preconditions.checkNotNullFromProvides(ArrivalViewModelModule.Companion.provideBeaconDetectedStateChangeNotifier());
    }

    /**
     * This holder class is initialized on first access, so INSTANCE is created once and lazily.
     * JVM class initialization runs only once, even when the first calls happen concurrently.
     */
    public abstract static class InstanceHolder {
        public static final BeaconDetectedNotifierFactory INSTANCE = new BeaconDetectedNotifierFactory();

        public static BeaconDetectedNotifierFactory getInstance() {
            return INSTANCE;
        }
    }
}
