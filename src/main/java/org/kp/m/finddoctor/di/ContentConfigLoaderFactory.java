/*
 * Supplies an AemConfigurationTask built from the local AEM content preference store, the
 * AemContentRepository, a Gson instance and the device log. get() resolves the four providers on
 * every call and passes them to providesContentConfigLoader. That method delegates to
 * FindDoctorModule.Companion and rejects null.
 */
package org.kp.m.finddoctor.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.commons.repository.AemContentRepository;
import org.kp.m.commons.util.aem.AemConfigurationTask;
import org.kp.mobile.core.aem.LocalAemContentPreferenceRepo;
import org.kp.mdk.log.KaiserDeviceLog;

public final class ContentConfigLoaderFactory implements Factory {
    /**
     * Yields a LocalAemContentPreferenceRepo, while repositoryProvider yields the
     * AemContentRepository. Swapping the two fails only at the casts in get().
     */
    public final Provider aemContentProvider;
    public final Provider deviceLogProvider;
    public final Provider gsonProvider;
    public final Provider repositoryProvider;

    /**
     * The constructor order here matches the field roles, not the alphabetical field order;
     * create() must pass providers the same way.
     */
    public ContentConfigLoaderFactory(Provider aemContentProvider, Provider repositoryProvider, Provider gsonProvider, Provider deviceLogProvider) {
        this.aemContentProvider = aemContentProvider;
        this.repositoryProvider = repositoryProvider;
        this.gsonProvider = gsonProvider;
        this.deviceLogProvider = deviceLogProvider;
    }

    @Override // javax.inject.Provider
    public AemConfigurationTask get() {
        // Each call resolves all providers again, so a new task may be built every time.
        return providesContentConfigLoader((LocalAemContentPreferenceRepo) this.aemContentProvider.get(), (AemContentRepository) this.repositoryProvider.get(), (Gson) this.gsonProvider.get(), (KaiserDeviceLog) this.deviceLogProvider.get());
    }

    public static ContentConfigLoaderFactory create(Provider aemContentProvider, Provider repositoryProvider, Provider gsonProvider, Provider deviceLogProvider) {
        return new ContentConfigLoaderFactory(aemContentProvider, repositoryProvider, gsonProvider, deviceLogProvider);
    }

    public static AemConfigurationTask providesContentConfigLoader(LocalAemContentPreferenceRepo preferenceRepo, AemContentRepository repository, Gson gson, KaiserDeviceLog deviceLog) {
        // A null from the module raises NullPointerException here.
        return Preconditions.checkNotNullFromProvides(FindDoctorModule.Companion.providesContentConfigLoader(preferenceRepo, repository, gson, deviceLog));
    }
}
