/*
 * Dagger factory that builds a new LocalAemContentRepository on each get call. Its three inputs
 * are a Gson instance, an Android Context and the local AEM content preference repo. All three
 * providers are resolved only when get runs.
 */
package org.kp.m.dashboard.caregaps.repository.local;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;
import javax.inject.Provider;

import org.kp.mobile.core.aem.LocalAemContentPreferenceRepo;

public final class CareGapsRepositoryFactory implements Factory<LocalAemContentRepository> {
    public final Provider<LocalAemContentPreferenceRepo> aemProvider;
    public final Provider<Context> contextProvider;
    public final Provider<Gson> gsonProvider;

    /**
     * Parameters come in the order Gson, Context, content preference repo, and create and
     * newInstance repeat that order. The field declaration order differs and has no effect on
     * wiring.
     */
    public CareGapsRepositoryFactory(Provider<Gson> aVar, Provider<Context> aVar2, Provider<LocalAemContentPreferenceRepo> aVar3) {
        this.gsonProvider = aVar;
        this.contextProvider = aVar2;
        this.aemProvider = aVar3;
    }

    @Override
    public LocalAemContentRepository get() {
        return newInstance(this.gsonProvider.get(), this.contextProvider.get(), this.aemProvider.get());
    }

    public static CareGapsRepositoryFactory create(Provider<Gson> aVar, Provider<Context> aVar2, Provider<LocalAemContentPreferenceRepo> aVar3) {
        return new CareGapsRepositoryFactory(aVar, aVar2, aVar3);
    }

    public static LocalAemContentRepository newInstance(Gson gson, Context context, LocalAemContentPreferenceRepo localAemContentPreferenceRepo) {
        return new LocalAemContentRepository(gson, context, localAemContentPreferenceRepo);
    }
}
