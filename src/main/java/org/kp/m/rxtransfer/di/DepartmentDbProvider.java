/*
 * Produces the facility location database used by the pharmacy search chain. get() obtains a
 * Context from the injected provider and passes it to the module's companion, and a null result
 * from that call is rejected by checkNotNullFromProvides with an exception.
 */
package org.kp.m.rxtransfer.di;

import android.content.Context;

import dagger.internal.Preconditions;

import org.kp.m.locationsprovider.locationdb.repository.local.FacilityLocationDatabase;

public final class DepartmentDbProvider implements dagger.internal.Factory {
    public final javax.inject.Provider contextProvider;

    public DepartmentDbProvider(javax.inject.Provider contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override // javax.inject.Provider
    public FacilityLocationDatabase get() {
        // The cast expects a Context; the component supplies its ContextProvider here.
        return provideDepartmentDb((Context) this.contextProvider.get());
    }

    public static DepartmentDbProvider create(javax.inject.Provider contextProvider) {
        return new DepartmentDbProvider(contextProvider);
    }

    public static FacilityLocationDatabase provideDepartmentDb(Context context) {
        return Preconditions.checkNotNullFromProvides(RxTransferModule.Companion.provideDepartmentDb(context));
    }
}
