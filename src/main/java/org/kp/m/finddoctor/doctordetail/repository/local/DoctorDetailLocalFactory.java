/*
 * Dagger provider that builds DoctorDetailLocalRepository from a session manager, a location
 * database helper and a find-doctor cache. get() resolves each of the three injected providers and
 * hands the results to the static newInstance, which calls the constructor; create only wraps the
 * providers in a new factory.
 */
package org.kp.m.finddoctor.doctordetail.repository.local;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.commons.SessionManager;
import org.kp.m.commons.provider.locations.LocationDatabaseHelper;
import org.kp.m.finddoctor.FindDoctorCache;

public final class DoctorDetailLocalFactory implements Factory
{
    /**
     * These are raw Provider types, so the casts in get() are checked only at runtime. A binding
     * of the wrong type fails there with a ClassCastException.
     */
    public final Provider commonsProvider;
    public final Provider locationsProvider;
    public final Provider findDoctorProvider;

    public DoctorDetailLocalFactory(Provider commonsProvider, Provider locationsProvider, Provider findDoctorProvider)
    {
        this.commonsProvider = commonsProvider;
        this.locationsProvider = locationsProvider;
        this.findDoctorProvider = findDoctorProvider;
    }

    public static DoctorDetailLocalFactory create(Provider commonsProvider, Provider locationsProvider, Provider findDoctorProvider)
    {
        return new DoctorDetailLocalFactory(commonsProvider, locationsProvider, findDoctorProvider);
    }

    public static DoctorDetailLocalRepository newInstance(SessionManager sessionManager, LocationDatabaseHelper locationDatabaseHelper, FindDoctorCache findDoctorCache)
    {
        return new DoctorDetailLocalRepository(sessionManager, locationDatabaseHelper, findDoctorCache);
    }

    /**
     * Each call resolves all three providers again and constructs a new repository. Whether the
     * dependencies are shared depends on their bindings.
     */
    @Override
    public DoctorDetailLocalRepository get()
    {
        return newInstance((SessionManager) commonsProvider.get(), (LocationDatabaseHelper) locationsProvider.get(), (FindDoctorCache) findDoctorProvider.get());
    }
}
