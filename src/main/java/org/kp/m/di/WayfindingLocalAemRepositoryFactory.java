/*
 * Builds the local wayfinding data source from four inputs: Gson, a Context, the local content
 * preference repository and SharedPreferences. They go to the app module's companion method, and
 * get() reads every provider on each call.
 */
package org.kp.m.di;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.mobile.core.aem.LocalAemContentPreferenceRepo;
import org.kp.m.wayfinding.local.WayfindingLocalDataSource;

public final class WayfindingLocalAemRepositoryFactory implements Factory<WayfindingLocalDataSource> {
    /**
     * The four raw providers must yield Gson, Context, LocalAemContentPreferenceRepo and
     * SharedPreferences, in constructor order.
     */
    public final Provider gsonProvider;
    public final Provider contextProvider;
    public final Provider aemRepositoryProvider;
    public final Provider preferencesProvider;

    public static WayfindingLocalAemRepositoryFactory create(Provider provider, Provider provider2, Provider provider3, Provider provider4) {
        // The argument positions fix which provider feeds which input. For example, provider4
        // becomes the preferences source.
        return new WayfindingLocalAemRepositoryFactory(provider, provider2, provider3, provider4);
    }

    public static WayfindingLocalDataSource providesWayfindingLocalAemRepository(Gson gson, Context context, LocalAemContentPreferenceRepo localAemContentPreferenceRepo, SharedPreferences sharedPreferences) {
        // A null data source from the module becomes a NullPointerException.
        return Preconditions.checkNotNullFromProvides(AppModule.Companion.providesWayfindingLocalAemRepository(gson, context, localAemContentPreferenceRepo, sharedPreferences));
    }

    public WayfindingLocalAemRepositoryFactory(Provider provider, Provider provider2, Provider provider3, Provider provider4) {
        this.gsonProvider = provider;
        this.contextProvider = provider2;
        this.aemRepositoryProvider = provider3;
        this.preferencesProvider = provider4;
    }

    @Override
    public WayfindingLocalDataSource get() {
        // The casts follow the constructor order, so a provider in the wrong place throws
        // ClassCastException.
        return providesWayfindingLocalAemRepository((Gson) gsonProvider.get(),
                (Context) contextProvider.get(),
                (LocalAemContentPreferenceRepo) aemRepositoryProvider.get(),
                (SharedPreferences) preferencesProvider.get());
    }
}
