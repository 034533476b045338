/*
 * Builds a Transformer2 for the preventive care list by calling an instance method on the held
 * PreventiveCareModule. Its inputs are the preventive care feature use case and the session
 * manager, and get() reads both providers every time.
 */
package org.kp.m.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.commons.SessionManager;
import org.kp.m.commons.Transformer2;
import org.kp.m.dashboard.preventivecare.usecase.PreventiveCareFeatures;

public final class PreventiveListDataMapperFactory implements Factory<Transformer2> {
    /**
     * A null module here makes every get() throw NullPointerException.
     */
    public final PreventiveCareModule moduleInstance;
    /**
     * Must yield PreventiveCareFeatures. commonsProvider must yield SessionManager.
     */
    public final Provider useCaseProvider;
    public final Provider commonsProvider;

    public static PreventiveListDataMapperFactory create(PreventiveCareModule preventiveCareModule, Provider provider, Provider provider2) {
        return new PreventiveListDataMapperFactory(preventiveCareModule, provider, provider2);
    }

    public static Transformer2 providesPreventiveListDataMapper(PreventiveCareModule preventiveCareModule, PreventiveCareFeatures preventiveCareFeatures, SessionManager sessionManager) {
        // A null mapper from the module becomes a NullPointerException.
        return Preconditions.checkNotNullFromProvides(preventiveCareModule.providesPreventiveListDataMapper(preventiveCareFeatures, sessionManager));
    }

    public PreventiveListDataMapperFactory(PreventiveCareModule preventiveCareModule, Provider provider, Provider provider2) {
        this.moduleInstance = preventiveCareModule;
        this.useCaseProvider = provider;
        this.commonsProvider = provider2;
    }

    @Override
    public Transformer2 get() {
        return providesPreventiveListDataMapper(this.moduleInstance, (PreventiveCareFeatures) useCaseProvider.get(), (SessionManager) commonsProvider.get());
    }
}
