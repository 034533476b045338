/*
 * Supplies the remote repository for reminder schedules from a context provider, build
 * configuration, session manager, app settings store and Gson. get() resolves four of the five
 * providers but passes contextProvider itself, unresolved, to the static provide method. That
 * method forwards everything to PharmacyModule.Companion and throws if the result is null.
 */
package org.kp.m.pharmacy.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.commons.AppSettingsStore;
import org.kp.m.commons.SessionManager;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.pharmacy.setreminder.repository.remote.RttScheduleRemoteRepository;

public final class SetReminderRepositoryFactory implements Factory<RttScheduleRemoteRepository> {
    /**
     * Declared as a raw Provider with no type argument, so the compiler does not check what it
     * yields. It is stored and forwarded as is and never resolved in this class.
     */
    public final Provider contextProvider;
    public final Provider<BuildConfiguration> configProvider;
    public final Provider<SessionManager> commonsProvider;
    public final Provider<AppSettingsStore> commonsBProvider;
    public final Provider<Gson> gsonProvider;

    @Override
    public RttScheduleRemoteRepository get() {
        // contextProvider is handed over as the Provider object, not a value, matching the module
        // method's parameter. The other four providers are resolved first.
        return provideSetReminderRepository(
                this.contextProvider,
                this.configProvider.get(),
                this.commonsProvider.get(),
                this.commonsBProvider.get(),
                this.gsonProvider.get());
    }

    public SetReminderRepositoryFactory(Provider contextProvider, Provider<BuildConfiguration> configProvider, Provider<SessionManager> commonsProvider, Provider<AppSettingsStore> commonsBProvider, Provider<Gson> gsonProvider) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
        this.commonsProvider = commonsProvider;
        this.commonsBProvider = commonsBProvider;
        this.gsonProvider = gsonProvider;
    }

    public static SetReminderRepositoryFactory create(Provider contextProvider, Provider<BuildConfiguration> configProvider, Provider<SessionManager> commonsProvider, Provider<AppSettingsStore> commonsBProvider, Provider<Gson> gsonProvider) {
        return new SetReminderRepositoryFactory(contextProvider, configProvider, commonsProvider, commonsBProvider, gsonProvider);
    }

    public static RttScheduleRemoteRepository provideSetReminderRepository(Provider contextProvider, BuildConfiguration config, SessionManager commons, AppSettingsStore commonsB, Gson gson) {
        return Preconditions.checkNotNullFromProvides(PharmacyModule.Companion.provideSetReminderRepository(contextProvider, config, commons, commonsB, gson));
    }
}
