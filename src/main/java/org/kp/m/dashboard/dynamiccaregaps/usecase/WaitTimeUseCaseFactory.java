/*
 * Dagger-style provider that builds a WaitTimeAemUseCaseImpl around the
 * DynamicCareGapsContentSource from its single raw provider. It constructs a new use case on every
 * get().
 */
package org.kp.m.dashboard.dynamiccaregaps.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.dashboard.dynamiccaregaps.repository.local.DynamicCareGapsContentSource;

public final class WaitTimeUseCaseFactory implements Factory {
    public final Provider localRepoProvider;

    public WaitTimeUseCaseFactory(Provider localRepoProvider) {
        this.localRepoProvider = localRepoProvider;
    }

    public static WaitTimeUseCaseFactory create(Provider localRepoProvider) {
        return new WaitTimeUseCaseFactory(localRepoProvider);
    }

    public static WaitTimeAemUseCaseImpl newInstance(DynamicCareGapsContentSource dynamicCareGapsContentSource) {
        return new WaitTimeAemUseCaseImpl(dynamicCareGapsContentSource);
    }

    @Override // javax.inject.Provider
    public WaitTimeAemUseCaseImpl get() {
        // A provider bound to another type fails with ClassCastException at this cast.
        return newInstance((DynamicCareGapsContentSource) this.localRepoProvider.get());
    }
}
