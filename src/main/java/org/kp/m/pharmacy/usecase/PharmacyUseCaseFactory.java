/*
 * Dagger factory that builds an OrderStatusUseCase from fourteen providers, covering order-detail
 * sources, a pharmacy cache, entitlements, session, location, the pharmacy module, an Android
 * Context, pharmacy use cases, logging, notification settings, Gson, an order session and access
 * levels. The constructor and create only store providers. get resolves each provider once per
 * call and forwards the values to newInstance, which passes them to the OrderStatusUseCase
 * constructor in the same fixed order.
 */
package org.kp.m.pharmacy.usecase;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;
import javax.inject.Provider;

import org.kp.m.commons.SessionManager;
import org.kp.m.commons.util.LocationHelper;
import org.kp.m.pharmacy.PharmacyModule;
import org.kp.m.pharmacy.data.model.PharmacyOrderSession;
import org.kp.m.pharmacy.orderdetails.repository.local.OrderDetailsLocalDataSource;
import org.kp.m.pharmacy.orderdetails.repository.remote.OrderDetailsRemoteDataSource;
import org.kp.m.pharmacy.repository.local.PharmacyCache;
import org.kp.m.domain.entitlements.EntitlementRepository;
import org.kp.m.notificationsettingsprovider.usecase.NotificationSettingsProviderUseCase;
import org.kp.m.core.access.AccessLevelProvider;
import org.kp.mdk.log.KaiserDeviceLog;

public final class PharmacyUseCaseFactory implements Factory<OrderStatusUseCase> {
    /**
     * Providers, not resolved values, are stored, so every get call asks each provider again and
     * the provider decides how long the result lives.
     */
    public final Provider<OrderDetailsRemoteDataSource> orderDetailsRemoteSourceProvider;
    public final Provider<OrderDetailsLocalDataSource> orderDetailsLocalSourceProvider;
    public final Provider<PharmacyCache> pharmacyLocalSourceProvider;
    /**
     * Several field names here differ from the types they supply: this one yields an
     * EntitlementRepository, and the next two yield a SessionManager and a LocationHelper. Match
     * dependencies by type parameter, not by name.
     */
    public final Provider<EntitlementRepository> entitlementsUseCaseProvider;
    public final Provider<SessionManager> commonsUtilProvider;
    public final Provider<LocationHelper> dateUtilProvider;
    public final Provider<PharmacyModule> pharmacyHostProvider;
    public final Provider<Context> contextProvider;
    public final Provider<PharmacyUseCases> pharmacyNavigationProvider;
    public final Provider<KaiserDeviceLog> deviceLogProvider;
    public final Provider<NotificationSettingsProviderUseCase> notificationSettingsUseCaseProvider;
    public final Provider<Gson> gsonProvider;
    public final Provider<PharmacyOrderSession> pharmacyProxyProvider;
    public final Provider<AccessLevelProvider> accessCheckerProvider;

    /**
     * Assigns the fourteen providers with no checks; a null provider is accepted here and fails
     * only when get calls it, with a NullPointerException.
     */
    public PharmacyUseCaseFactory(
            Provider<OrderDetailsRemoteDataSource> orderDetailsRemoteSourceProvider,
            Provider<OrderDetailsLocalDataSource> orderDetailsLocalSourceProvider,
            Provider<PharmacyCache> pharmacyLocalSourceProvider,
            Provider<EntitlementRepository> entitlementsUseCaseProvider,
            Provider<SessionManager> commonsUtilProvider,
            Provider<LocationHelper> dateUtilProvider,
            Provider<PharmacyModule> pharmacyHostProvider,
            Provider<Context> contextProvider,
            Provider<PharmacyUseCases> pharmacyNavigationProvider,
            Provider<KaiserDeviceLog> deviceLogProvider,
            Provider<NotificationSettingsProviderUseCase> notificationSettingsUseCaseProvider,
            Provider<Gson> gsonProvider,
            Provider<PharmacyOrderSession> pharmacyProxyProvider,
            Provider<AccessLevelProvider> accessCheckerProvider) {
        this.orderDetailsRemoteSourceProvider = orderDetailsRemoteSourceProvider;
        this.orderDetailsLocalSourceProvider = orderDetailsLocalSourceProvider;
        this.pharmacyLocalSourceProvider = pharmacyLocalSourceProvider;
        this.entitlementsUseCaseProvider = entitlementsUseCaseProvider;
        this.commonsUtilProvider = commonsUtilProvider;
        this.dateUtilProvider = dateUtilProvider;
        this.pharmacyHostProvider = pharmacyHostProvider;
        this.contextProvider = contextProvider;
        this.pharmacyNavigationProvider = pharmacyNavigationProvider;
        this.deviceLogProvider = deviceLogProvider;
        this.notificationSettingsUseCaseProvider = notificationSettingsUseCaseProvider;
        this.gsonProvider = gsonProvider;
        this.pharmacyProxyProvider = pharmacyProxyProvider;
        this.accessCheckerProvider = accessCheckerProvider;
    }

    @Override
    public OrderStatusUseCase get() {
        // Java evaluates these arguments left to right, so providers are queried in field order;
        // if one throws, the later ones are never called and no OrderStatusUseCase is built.
        return newInstance(
                orderDetailsRemoteSourceProvider.get(),
                orderDetailsLocalSourceProvider.get(),
                pharmacyLocalSourceProvider.get(),
                entitlementsUseCaseProvider.get(),
                commonsUtilProvider.get(),
                dateUtilProvider.get(),
                pharmacyHostProvider.get(),
                contextProvider.get(),
                pharmacyNavigationProvider.get(),
                deviceLogProvider.get(),
                notificationSettingsUseCaseProvider.get(),
                gsonProvider.get(),
                pharmacyProxyProvider.get(),
                accessCheckerProvider.get());
    }

    /**
     * Static counterpart of the constructor, taking the same fourteen providers in the same order
     * and returning a new factory; nothing is resolved here.
     */
    public static PharmacyUseCaseFactory create(
            Provider<OrderDetailsRemoteDataSource> orderDetailsRemoteSourceProvider,
            Provider<OrderDetailsLocalDataSource> orderDetailsLocalSourceProvider,
            Provider<PharmacyCache> pharmacyLocalSourceProvider,
            Provider<EntitlementRepository> entitlementsUseCaseProvider,
            Provider<SessionManager> commonsUtilProvider,
            Provider<LocationHelper> dateUtilProvider,
            Provider<PharmacyModule> pharmacyHostProvider,
            Provider<Context> contextProvider,
            Provider<PharmacyUseCases> pharmacyNavigationProvider,
            Provider<KaiserDeviceLog> deviceLogProvider,
            Provider<NotificationSettingsProviderUseCase> notificationSettingsUseCaseProvider,
            Provider<Gson> gsonProvider,
            Provider<PharmacyOrderSession> pharmacyProxyProvider,
            Provider<AccessLevelProvider> accessCheckerProvider) {
        return new PharmacyUseCaseFactory(
                orderDetailsRemoteSourceProvider,
                orderDetailsLocalSourceProvider,
                pharmacyLocalSourceProvider,
                entitlementsUseCaseProvider,
                commonsUtilProvider,
                dateUtilProvider,
                pharmacyHostProvider,
                contextProvider,
                pharmacyNavigationProvider,
                deviceLogProvider,
                notificationSettingsUseCaseProvider,
                gsonProvider,
                pharmacyProxyProvider,
                accessCheckerProvider);
    }

    /**
     * Builds an OrderStatusUseCase from already resolved values without any provider; get funnels
     * through here, so any change to the OrderStatusUseCase constructor has to be mirrored in this
     * parameter list, in get and in create.
     */
    public static OrderStatusUseCase newInstance(
            OrderDetailsRemoteDataSource orderDetailsRemoteSource,
            OrderDetailsLocalDataSource orderDetailsLocalSource,
            PharmacyCache pharmacyLocalSource,
            EntitlementRepository entitlementsUseCase,
            SessionManager commonsUtil,
            LocationHelper dateUtil,
            PharmacyModule pharmacyHost,
            Context context,
            PharmacyUseCases pharmacyNavigation,
            KaiserDeviceLog deviceLog,
            NotificationSettingsProviderUseCase notificationSettingsUseCase,
            Gson gson,
            PharmacyOrderSession pharmacyProxy,
            AccessLevelProvider accessChecker) {
        // Arguments pass straight through in parameter order, and the factory keeps no reference
        // to the result, so each get returns a fresh object from this new expression.
        return new OrderStatusUseCase(
                orderDetailsRemoteSource,
                orderDetailsLocalSource,
                pharmacyLocalSource,
                entitlementsUseCase,
                commonsUtil,
                dateUtil,
                pharmacyHost,
                context,
                pharmacyNavigation,
                deviceLog,
                notificationSettingsUseCase,
                gson,
                pharmacyProxy,
                accessChecker);
    }
}
