/*
 * Dagger factory that builds a DynamicCareGapsContentRepository from a Gson instance, an Android
 * Context and the local content preference repo. Fields are alphabetical, but constructor, create
 * and newInstance all use the order Gson, Context, repo. get() pulls all three on every call and
 * returns a new repository.
 */
package org.kp.m.dashboard.dynamiccaregaps.repository.local;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.mobile.core.aem.LocalAemContentPreferenceRepo;

public final class DynamicCareGapsLocalSourceFactory implements Factory {
    public final Provider aemProvider;
    public final Provider contextProvider;
    public final Provider gsonProvider;

    /**
     * Argument order differs from field order; gsonProvider comes first because get() casts it to
     * Gson.
     */
    public DynamicCareGapsLocalSourceFactory(Provider gsonProvider, Provider contextProvider, Provider aemProvider) {
        this.gsonProvider = gsonProvider;
        this.contextProvider = contextProvider;
        this.aemProvider = aemProvider;
    }

    public static DynamicCareGapsLocalSourceFactory create(Provider gsonProvider, Provider contextProvider, Provider aemProvider) {
        return new DynamicCareGapsLocalSourceFactory(gsonProvider, contextProvider, aemProvider);
    }

    public static DynamicCareGapsContentRepository newInstance(Gson gson, Context context, LocalAemContentPreferenceRepo localAemContentPreferenceRepo) {
        return new DynamicCareGapsContentRepository(gson, context, localAemContentPreferenceRepo);
    }

    @Override
    public DynamicCareGapsContentRepository get() {
        // Each raw provider value is cast to its expected type; a mis-bound provider throws
        // ClassCastException.
        return newInstance((Gson) this.gsonProvider.get(), (Context) this.contextProvider.get(), (LocalAemContentPreferenceRepo) this.aemProvider.get());
    }
}
