package org.kp.m.finddoctor.enterprisebooking.reviewandbook.usecase;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.commons.AppSettingsStore;
import org.kp.m.core.access.AccessLevelProvider;
import org.kp.m.domain.entitlements.EntitlementRepository;
import org.kp.m.finddoctor.enterprisebooking.appointmentslotting.repository.remote.AppointmentSlottingRemoteApi;
import org.kp.m.finddoctor.mycareteam.repository.remote.AppointmentBookingApi;
import org.kp.m.finddoctor.mycareteam.repository.remote.UserInfoApi;

public final class ReviewAndBookUseCaseFactory implements Factory<ReviewAndBookUseCaseImpl> {
    /**
     * Field names do not match what they supply: remoteProvider yields the UserInfoApi, while
     * remoteRepositoryProvider yields the AppointmentBookingApi.
     */
    public final Provider<UserInfoApi> remoteProvider;
    public final Provider<AppointmentBookingApi> remoteRepositoryProvider;
    public final Provider<AppSettingsStore> commonsProvider;
    public final Provider<Gson> gsonProvider;
    public final Provider<AccessLevelProvider> accessProvider;
    /**
     * Likewise, slottingRepositoryProvider yields the slotting remote API and entitlementsProvider
     * yields the EntitlementRepository.
     */
    public final Provider<AppointmentSlottingRemoteApi> slottingRepositoryProvider;
    public final Provider<EntitlementRepository> entitlementsProvider;

    public ReviewAndBookUseCaseFactory(Provider<UserInfoApi> remoteProvider,
                                       Provider<AppointmentBookingApi> remoteRepositoryProvider,
                                       Provider<AppSettingsStore> commonsProvider,
                                       Provider<Gson> gsonProvider,
                                       Provider<AccessLevelProvider> accessProvider,
                                       Provider<AppointmentSlottingRemoteApi> slottingRepositoryProvider,
                                       Provider<EntitlementRepository> entitlementsProvider) {
        // Only stores the providers and calls none of them, so building the factory does not yet
        // create any dependency.
        this.remoteProvider = remoteProvider;
        this.remoteRepositoryProvider = remoteRepositoryProvider;
        this.commonsProvider = commonsProvider;
        this.gsonProvider = gsonProvider;
        this.accessProvider = accessProvider;
        this.slottingRepositoryProvider = slottingRepositoryProvider;
        this.entitlementsProvider = entitlementsProvider;
    }

    /**
     * Static equivalent of the constructor, taking the providers in the same order.
     */
    public static ReviewAndBookUseCaseFactory create(Provider<UserInfoApi> remoteProvider,
                                                     Provider<AppointmentBookingApi> remoteRepositoryProvider,
                                                     Provider<AppSettingsStore> commonsProvider,
                                                     Provider<Gson> gsonProvider,
                                                     Provider<AccessLevelProvider> accessProvider,
                                                     Provider<AppointmentSlottingRemoteApi> slottingRepositoryProvider,
                                                     Provider<EntitlementRepository> entitlementsProvider) {
        return new ReviewAndBookUseCaseFactory(remoteProvider, remoteRepositoryProvider, commonsProvider,
                gsonProvider, accessProvider, slottingRepositoryProvider, entitlementsProvider);
    }

    /**
     * Takes already resolved values in exactly the order of the ReviewAndBookUseCaseImpl
     * constructor parameters and passes them through unchanged, so it can build an impl without
     * any providers at all.
     */
    public static ReviewAndBookUseCaseImpl newInstance(UserInfoApi userInfoApi,
                                                       AppointmentBookingApi appointmentBookingApi,
                                                       AppSettingsStore commons,
                                                       Gson gson,
                                                       AccessLevelProvider accessProvider,
                                                       AppointmentSlottingRemoteApi slottingRepository,
                                                       EntitlementRepository entitlementsProvider) {
        return new ReviewAndBookUseCaseImpl(userInfoApi, appointmentBookingApi, commons,
                gson, accessProvider, slottingRepository, entitlementsProvider);
    }

    @Override
    public ReviewAndBookUseCaseImpl get() {
        // Calls each provider's get() once, in field order, and passes the results straight to
        // newInstance; if any provider throws, no impl is built.
        return newInstance(remoteProvider.get(), remoteRepositoryProvider.get(), commonsProvider.get(),
                gsonProvider.get(), accessProvider.get(), slottingRepositoryProvider.get(), entitlementsProvider.get());
    }
}
