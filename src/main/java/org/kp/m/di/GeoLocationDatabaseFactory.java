/*
 * Supplies a GeoLocationDatabase that AppModule.Companion.provideGeoLocationDatabase builds from a
 * Context, and rejects a null result with NullPointerException.
 */
package org.kp.m.di;

import android.content.Context;

import org.kp.m.dashboard.repository.local.GeoLocationDatabase;

public final class GeoLocationDatabaseFactory implements dagger.internal.Factory {
    public final javax.inject.Provider contextProvider;

    public GeoLocationDatabaseFactory(javax.inject.Provider contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static GeoLocationDatabaseFactory create(javax.inject.Provider contextProvider) {
        return new GeoLocationDatabaseFactory(contextProvider);
    }

    public static GeoLocationDatabase provideGeoLocationDatabase$app_release(Context context) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.Companion.provideGeoLocationDatabase(context));
    }

    @Override // javax.inject.Provider
    public GeoLocationDatabase get() {
        // The Context is fetched from its provider on each call and this factory keeps no copy of
        // the database. Whether callers share one database is therefore decided outside this
        // factory.
        return provideGeoLocationDatabase$app_release((Context) this.contextProvider.get());
    }
}
