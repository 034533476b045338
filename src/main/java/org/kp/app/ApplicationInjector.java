/*
 * Lets a dependency-injection component fill the application object's fields after that object is
 * built, with one static method per field. Each method copies its argument straight into the
 * matching field with no check. A null argument leaves the field null, and a repeat call replaces
 * the earlier value. The class is abstract, has only static members and keeps no state of its own.
 * Any field read before its setter runs still holds its default.
 */
package org.kp.app;

import org.kp.m.analytics.AnalyticsManager2;
import org.kp.m.appflow.AppFlow;
import org.kp.m.arrivalnotification.usecase.ArrivalDetectionHandler;
import org.kp.m.arrivalnotification.usecase.ArrivalDetectionStream;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.core.access.AccessLevelProvider;
import org.kp.m.domain.entitlements.EntitlementRepository;
import org.kp.m.locationsprovider.arrivalnotification.local.OnPremBeaconSettings;
import org.kp.m.network.KpNetworkConfig;
import org.kp.mcoe.kplocationawareness.AwarenessManager;

public abstract class ApplicationInjector {


  public static void injectAnalyticsManager(KaiserApplication instance, AnalyticsManager2 analyticsManager) {

    instance.analyticsManager  = analyticsManager;
  }

  public static void injectAppFlow(KaiserApplication instance, AppFlow appFlow) {

    instance.appFlow  = appFlow;
  }

  /**
   * The handler argument goes into the field named for a service use case; only the names differ,
   * and the assignment is direct.
   */
  public static void injectArrivalDetectionServiceUseCase(KaiserApplication instance, ArrivalDetectionHandler arrivalDetectionServiceUseCase) {

    instance.arrivalDetectionServiceUseCase  = arrivalDetectionServiceUseCase;
  }

  public static void injectAwarenessManager(KaiserApplication instance, AwarenessManager awarenessManager) {

    instance.awarenessManager  = awarenessManager;
  }

  public static void injectBuildConfiguration(KaiserApplication instance, BuildConfiguration configuration) {

    instance.buildConfiguration  = configuration;
  }

  /**
   * Despite the manager name, the repository goes into the entitlements field.
   */
  public static void injectEntitlementManager(KaiserApplication instance, EntitlementRepository entitlements) {

    instance.entitlements  = entitlements;
  }

  public static void injectFeatureAccessManager(KaiserApplication instance, AccessLevelProvider featureAccessManager) {

    instance.featureAccessManager  = featureAccessManager;
  }

  public static void injectOnPremBeaconNotificationLocalRepo(KaiserApplication instance, OnPremBeaconSettings repo) {

    instance.onPremBeaconNotificationLocalRepo  = repo;
  }

  public static void injectOnPremEventObserver(KaiserApplication instance, ArrivalDetectionStream onPremEventObserver) {

    instance.onPremEventObserver  = onPremEventObserver;
  }

  public static void injectRemoteRequestConfig(KaiserApplication instance, KpNetworkConfig networkConfig) {

    instance.remoteRequestConfig  = networkConfig;
  }
}
