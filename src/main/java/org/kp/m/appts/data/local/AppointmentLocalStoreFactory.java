/*
 * Dagger factory that builds an AppointmentContentRepository from a Context, a Gson, three
 * SharedPreferences and a LocalAemContentPreferenceRepo. create() only stores the six providers;
 * get() reads each one, casts it and hands the values to newInstance, which calls the repository
 * constructor, so every get() yields a new repository.
 */
package org.kp.m.appts.data.local;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.mobile.core.aem.LocalAemContentPreferenceRepo;

public final class AppointmentLocalStoreFactory implements Factory {

    public final Provider contextProvider;

    public final Provider gsonProvider;

    /**
     * This and the next two providers all yield SharedPreferences, so the compiler cannot catch
     * them being swapped; their position in the constructor and in get() decides which preferences
     * the repository receives.
     */
    public final Provider preferencesProvider;

    public final Provider preferences1Provider;

    public final Provider preferences2Provider;

    public final Provider aemContentProvider;

    public AppointmentLocalStoreFactory(Provider contextProvider,
                                        Provider gsonProvider,
                                        Provider preferencesProvider,
                                        Provider preferences1Provider,
                                        Provider preferences2Provider,
                                        Provider aemContentProvider) {
        this.contextProvider = contextProvider;
        this.gsonProvider = gsonProvider;
        this.preferencesProvider = preferencesProvider;
        this.preferences1Provider = preferences1Provider;
        this.preferences2Provider = preferences2Provider;
        this.aemContentProvider = aemContentProvider;
    }

    @Override
    public AppointmentContentRepository get() {
        // Casts happen here, not at creation, so a mis-bound provider only fails with
        // ClassCastException when the repository is first requested.
        return newInstance((Context) contextProvider.get(),
                (Gson) gsonProvider.get(),
                (SharedPreferences) preferencesProvider.get(),
                (SharedPreferences) preferences1Provider.get(),
                (SharedPreferences) preferences2Provider.get(),
                (LocalAemContentPreferenceRepo) aemContentProvider.get());
    }

    public static AppointmentLocalStoreFactory create(Provider contextProvider,
                                                      Provider gsonProvider,
                                                      Provider preferencesProvider,
                                                      Provider preferences1Provider,
                                                      Provider preferences2Provider,
                                                      Provider aemContentProvider) {
        return new AppointmentLocalStoreFactory(contextProvider,
                gsonProvider,
                preferencesProvider,
                preferences1Provider,
                preferences2Provider,
                aemContentProvider);
    }

    /**
     * The Gson parameter is named gsonProvider but receives the Gson value itself; the three
     * preference arguments are forwarded in the same order they arrive.
     */
    public static AppointmentContentRepository newInstance(Context context, Gson gsonProvider, SharedPreferences preferences,
                                                           SharedPreferences preferences1,
                                                           SharedPreferences preferences2,
                                                           LocalAemContentPreferenceRepo aemContentPreferenceRepo) {
        return new AppointmentContentRepository(context, gsonProvider, preferences, preferences1, preferences2, aemContentPreferenceRepo);
    }
}
