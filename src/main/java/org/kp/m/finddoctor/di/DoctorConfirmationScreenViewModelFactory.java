/*
 * Builds the doctor confirmation screen's ViewModel from an EntitlementRepository,
 * FeatureOverrides and the SessionManager. get() resolves the three providers on every call and
 * passes them to providesDoctorConfirmationScreenViewModel, which delegates to
 * FindDoctorModule.Companion and rejects null.
 */
package org.kp.m.finddoctor.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.commons.SessionManager;
import org.kp.m.core.access.FeatureOverrides;
import org.kp.m.domain.entitlements.EntitlementRepository;

public final class DoctorConfirmationScreenViewModelFactory implements Factory {
    /**
     * In this factory accessProvider yields FeatureOverrides, while the care team factory's field
     * of the same name yields AccessLevelProvider. Only the cast in get() decides which.
     */
    public final Provider accessProvider;
    public final Provider commonsProvider;
    public final Provider entitlementsProvider;

    /**
     * The order is: entitlements, access, session manager.
     */
    public DoctorConfirmationScreenViewModelFactory(Provider entitlementsProvider, Provider accessProvider, Provider commonsProvider) {
        this.entitlementsProvider = entitlementsProvider;
        this.accessProvider = accessProvider;
        this.commonsProvider = commonsProvider;
    }

    @Override // javax.inject.Provider
    public ViewModel get() {
        // Every call resolves all three providers and keeps nothing.
        return providesDoctorConfirmationScreenViewModel((EntitlementRepository) this.entitlementsProvider.get(), (FeatureOverrides) this.accessProvider.get(), (SessionManager) this.commonsProvider.get());
    }

    public static DoctorConfirmationScreenViewModelFactory create(Provider entitlementsProvider, Provider accessProvider, Provider commonsProvider) {
        return new DoctorConfirmationScreenViewModelFactory(entitlementsProvider, accessProvider, commonsProvider);
    }

    public static ViewModel providesDoctorConfirmationScreenViewModel(EntitlementRepository findDoctorEntitlementsUseCase, FeatureOverrides accessFeature, SessionManager sessionManager) {
        // Throws NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(FindDoctorModule.Companion.providesDoctorConfirmationScreenViewModel(findDoctorEntitlementsUseCase, accessFeature, sessionManager));
    }
}
