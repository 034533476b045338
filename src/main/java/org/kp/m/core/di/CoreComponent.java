/*
 * Defines what the core dependency graph exposes. A builder takes the Application, analytics keys,
 * variant and build metadata, and its build call returns a component. The component's provision
 * methods hand out shared services for networking, feature flags, access, analytics, logging and
 * local storage.
 */
package org.kp.m.core.di;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;

import org.kp.m.analytics.AnalyticsManager2;
import org.kp.m.analytics.BlueTriangleManager;
import org.kp.m.analytics.TargetManager;
import org.kp.m.analytics.quantum.QuantumMetricManager;
import org.kp.m.appflow.AppFlow;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.core.access.AccessLevelProvider;
import org.kp.m.core.access.FeatureOverrides;
import org.kp.mobile.core.aem.LocalAemContentPreferenceRepo;
import org.kp.m.core.config.DeveloperConfig;
import org.kp.m.core.refresh.PharmacyApiCallPolicy;
import org.kp.m.core.repository.local.CrossRegionRepository;
import org.kp.m.core.usersession.usecase.UserSessionManager;
import org.kp.m.domain.entitlements.EntitlementRepository;
import org.kp.m.domain.killswitch.FeatureStore;
import org.kp.m.domain.killswitch.KillSwitch;
import org.kp.m.dynatrace.TraceManager;
import org.kp.m.network.KpNetworkConfig;
import org.kp.m.network.NetworkConnectivity;
import org.kp.m.network.RequestExecutor;
import org.kp.mdk.log.KaiserDeviceLog;

/**
 * This is exposed to the Application. The application can access this
 * through the "getCoreComponent" method and use the provision methods to retrieve
 * core components.
 */
public interface CoreComponent {

    /**
     * Each setter returns the builder so the inputs can be chained, and build is the final call
     * that turns the collected values into a CoreComponent.
     */
    interface CoreComponentBuilder {
        CoreComponentBuilder application(Application application);

        /**
         * The two key setters and the variant setter all take plain strings, so only the method
         * called decides which input a value becomes.
         */
        CoreComponentBuilder buildQuantumMetricUUIdKey(String s);

        CoreComponentBuilder buildAdobeAppIdKey(String s);

        CoreComponentBuilder buildVariant(String s);
        
        // App name
        CoreComponentBuilder buildAppName(String s);

        // Version name
        CoreComponentBuilder buildVersion(String s);

        // Version code
        CoreComponentBuilder buildCode(long s);

        // Debuggable
        CoreComponentBuilder isDebuggable(boolean b);

        CoreComponent build();
    }

    /**
     * A plain Context is returned here; code that needs the Application type itself has
     * providesApplicationContext.
     */
    Context provideContext();

    NetworkConnectivity provideConnectivityService();

    RequestExecutor provideRemoteApiExecutor();

    /**
     * Several method names differ from their return types, such as FeatureStore here and
     * FeatureOverrides, AccessLevelProvider and PharmacyApiCallPolicy below, so the declared type
     * is the reliable guide to what each method returns.
     */
    FeatureStore provideKillSwitchManager();

    KillSwitch provideKillSwitch();

    Application providesApplicationContext();

    LocalAemContentPreferenceRepo providesAemContentPreference();

    CrossRegionRepository provideCoreDataLocalRepository();

    BuildConfiguration providesBuildConfiguration();

    FeatureOverrides provideFeatureToggleManager();

    EntitlementRepository providesEntitlementManager();

    AccessLevelProvider provideFeatureAccessManager();

    QuantumMetricManager provideQuantumMetricManager();

    BlueTriangleManager provideBlueTriangleManager();

    DeveloperConfig provideDeveloperConfig();

    TargetManager providesTargetManager();

    PharmacyApiCallPolicy providesAppRefreshAccess();

    UserSessionManager provideSessionManager();

    KaiserDeviceLog provideLogger();

    Gson provideGson();

    KpNetworkConfig provideRemoteRequestConfig();

    AppFlow providesAppFlow();

    AnalyticsManager2 providesAnalyticsManager();

    TraceManager providesTraceManager();
}
