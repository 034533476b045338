/*
 * Supplies a ViewModel from CoverageAndCostsModule.Companion with no inputs. A single shared
 * factory object handles every request and only passes the module's result through a null check.
 */
package org.kp.m.coverageandcosts.di;

import androidx.lifecycle.ViewModel;

public final class PendingClaimDetailsViewModelFactory implements dagger.internal.Factory {

    public static abstract class SingletonHolder {
        /**
         * Initialized with SingletonHolder; create() returns it every time.
         */
        public static final PendingClaimDetailsViewModelFactory INSTANCE = new PendingClaimDetailsViewModelFactory();

        public static PendingClaimDetailsViewModelFactory getInstance() {
            return INSTANCE;
        }
    }

    public static PendingClaimDetailsViewModelFactory create() {
        return SingletonHolder.getInstance();
    }

    public static ViewModel providePendingClaimDetailsViewModel() {
        // Throws NullPointerException if the module returns null.
        return dagger.internal.Preconditions.checkNotNullFromProvides(CoverageAndCostsModule.Companion.providePendingClaimDetailsViewModel());
    }

    @Override // javax.inject.Provider
    public ViewModel get() {
        return providePendingClaimDetailsViewModel();
    }
}
