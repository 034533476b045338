/*
 * Derives the ServiceRegion used for doctor search from the SessionManager. get() resolves the
 * session manager on every call and passes it through providesDoctorSearchRegion to
 * FindDoctorModule.Companion, refusing a null region.
 */
package org.kp.m.finddoctor.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.commons.SessionManager;
import org.kp.m.finddoctor.ServiceRegion;

public final class DoctorSearchRegionFactory implements Factory {
    public final Provider commonsProvider;

    public DoctorSearchRegionFactory(Provider commonsProvider) {
        this.commonsProvider = commonsProvider;
    }

    @Override // javax.inject.Provider
    public ServiceRegion get() {
        return providesDoctorSearchRegion((SessionManager) this.commonsProvider.get());
    }

    public static DoctorSearchRegionFactory create(Provider commonsProvider) {
        return new DoctorSearchRegionFactory(commonsProvider);
    }

    public static ServiceRegion providesDoctorSearchRegion(SessionManager doctorSearchRegion) {
        // The parameter named doctorSearchRegion is the SessionManager, not a region. A null
        // result throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(FindDoctorModule.Companion.providesDoctorSearchRegion(doctorSearchRegion));
    }
}
