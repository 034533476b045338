/*
 * Fills the order-confirmation activity's dependency fields, one static method per field, each a
 * single assignment with no checks. Nothing ties the calls to one another, so they can run in any
 * order. A field whose method is never called keeps its default value. Several method names do not
 * match the field they write: injectMAppFlow sets appFlowManager, injectMKaiserDeviceLog sets
 * deviceLog, and injectMShoppingCart sets pharmacyConfig.
 */
package org.kp.m.pharmacy.presentation.activity;

import org.kp.m.analytics.AnalyticsManager2;
import org.kp.m.appflow.AppFlow;
import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.domain.entitlements.EntitlementRepository;
import org.kp.m.navigation.di.Navigator;
import org.kp.m.pharmacy.data.model.ShoppingCartState;
import org.kp.m.pharmacy.repository.local.PharmacyCache;
import org.kp.m.qualtrics.QualtricsManager;
import org.kp.m.sharedfeatures.rating.ReviewFlowLauncher;
import org.kp.mdk.log.KaiserDeviceLog;

public abstract class PharmacyOrderConfirmationInjector {
  public static void injectInAppRatingManager(
      PharmacyOrderConfirmationActivity target, ReviewFlowLauncher inAppRatingManager) {
    target.ratingManager = inAppRatingManager;
  }

  public static void injectMAnalyticsManager(
      PharmacyOrderConfirmationActivity target, AnalyticsManager2 mAnalyticsManager) {
    target.analyticsManager = mAnalyticsManager;
  }

  public static void injectMAppFlow(PharmacyOrderConfirmationActivity target,
      AppFlow mAppFlow) {
    target.appFlowManager = mAppFlow;
  }

  public static void injectMEntitlementsManager(
      PharmacyOrderConfirmationActivity target, EntitlementRepository mEntitlementsManager) {
    target.entitlementsManager = mEntitlementsManager;
  }

  public static void injectMKaiserDeviceLog(
      PharmacyOrderConfirmationActivity target,
      KaiserDeviceLog mKaiserDeviceLog) {
    target.deviceLog = mKaiserDeviceLog;
  }

  public static void injectMNavigator(PharmacyOrderConfirmationActivity target,
      Navigator mNavigator) {
    target.navigator = mNavigator;
  }

  public static void injectMPharmacyLocalRepository(
      PharmacyOrderConfirmationActivity target, PharmacyCache mPharmacyLocalRepository) {
    target.pharmacyLocalRepository = mPharmacyLocalRepository;
  }

  /**
   * The ShoppingCartState instance is stored in the pharmacyConfig field, not in a field named
   * after the cart.
   */
  public static void injectMShoppingCart(
      PharmacyOrderConfirmationActivity target, ShoppingCartState pharmacyConfig) {
    target.pharmacyConfig = pharmacyConfig;
  }

  public static void injectMViewModelFactory(
      PharmacyOrderConfirmationActivity target, ViewModelFactory2 viewModelFactory2) {
    target.viewModelFactory = viewModelFactory2;
  }

  public static void injectQualtricsProvider(
      PharmacyOrderConfirmationActivity target, QualtricsManager qualtricsManager) {
    target.qualtricsManager = qualtricsManager;
  }


}
