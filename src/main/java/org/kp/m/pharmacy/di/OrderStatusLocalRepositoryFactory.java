/*
 * Supplies an OrderDetailsLocalDataSource, even though the factory and its provide method speak of
 * an order-status local repository. It needs six inputs: the Application, a
 * PharmacyBffRequestBase, a PrescriptionDataStoreImpl, the SessionManager, a DepartmentLocator and
 * a device log. Each sits behind a Provider. get resolves all six in that order and passes them to
 * the static provide method, which calls PharmacyModule.Companion and rejects null.
 */
package org.kp.m.pharmacy.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.commons.SessionManager;
import org.kp.m.locationsprovider.locator.business.DepartmentLocator;
import org.kp.m.pharmacy.business.bff.PharmacyBffRequestBase;
import org.kp.m.pharmacy.data.model.PrescriptionDataStoreImpl;
import org.kp.m.pharmacy.orderdetails.repository.local.OrderDetailsLocalDataSource;
import org.kp.mdk.log.KaiserDeviceLog;

public final class OrderStatusLocalRepositoryFactory implements Factory<OrderDetailsLocalDataSource> {
  public final Provider<Application> applicationProvider;

  /**
   * Provider of PharmacyBffRequestBase, the same type that PrescriptionBffDelegateFactory in this
   * package produces.
   */
  public final Provider<PharmacyBffRequestBase> bffDelegateProvider;

  /**
   * Named as an order data model but typed as PrescriptionDataStoreImpl.
   */
  public final Provider<PrescriptionDataStoreImpl> orderDataModelProvider;

  public final Provider<SessionManager> commonsProvider;

  public final Provider<DepartmentLocator> locatorServiceProvider;

  public final Provider<KaiserDeviceLog> kaiserDeviceLogProvider;

  /**
   * Only stores the six Providers; nothing is resolved until get.
   */
  public OrderStatusLocalRepositoryFactory(Provider<Application> applicationProvider,
      Provider<PharmacyBffRequestBase> bffDelegateProvider,
      Provider<PrescriptionDataStoreImpl> orderDataModelProvider,
      Provider<SessionManager> commonsProvider,
      Provider<DepartmentLocator> locatorServiceProvider,
      Provider<KaiserDeviceLog> kaiserDeviceLogProvider) {
    this.applicationProvider = applicationProvider;
    this.bffDelegateProvider = bffDelegateProvider;
    this.orderDataModelProvider = orderDataModelProvider;
    this.commonsProvider = commonsProvider;
    this.locatorServiceProvider = locatorServiceProvider;
    this.kaiserDeviceLogProvider = kaiserDeviceLogProvider;
  }

  @Override
  public OrderDetailsLocalDataSource get() {
    // Resolution order is application, BFF request base, data store, session, locator, log. If any
    // Provider throws, the rest are skipped and no data source is built.
    return provideOrderStatusLocalRepository(applicationProvider.get(), 
        bffDelegateProvider.get(), 
        orderDataModelProvider.get(), 
        commonsProvider.get(), 
        locatorServiceProvider.get(), 
        kaiserDeviceLogProvider.get());
  }

  public static OrderStatusLocalRepositoryFactory create(
      Provider<Application> applicationProvider,
      Provider<PharmacyBffRequestBase> bffDelegateProvider,
      Provider<PrescriptionDataStoreImpl> orderDataModelProvider,
      Provider<SessionManager> commonsProvider,
      Provider<DepartmentLocator> locatorServiceProvider,
      Provider<KaiserDeviceLog> kaiserDeviceLogProvider) {
    return new OrderStatusLocalRepositoryFactory(applicationProvider,
        bffDelegateProvider,
        orderDataModelProvider,
        commonsProvider,
        locatorServiceProvider,
        kaiserDeviceLogProvider);
  }

  public static OrderDetailsLocalDataSource provideOrderStatusLocalRepository(
      Application application, PharmacyBffRequestBase bffDelegate,
      PrescriptionDataStoreImpl orderDataModel, SessionManager commons,
      DepartmentLocator locatorService, KaiserDeviceLog kaiserDeviceLog) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(PharmacyModule.Companion.provideOrderStatusLocalRepository(application, 
        bffDelegate, 
        orderDataModel, 
        commons, 
        locatorService, 
        kaiserDeviceLog));
  }
}
