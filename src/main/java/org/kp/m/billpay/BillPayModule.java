/*
 * Plugs the bill-pay feature into the app's module system and reacts to its lifecycle events.
 * getInstance creates one shared instance, keeps the device log in a static field, and registers
 * the module with the push-notification resolver for the BILLPAY type. loadModule starts the
 * bill-pay activity when a navigation request carries push-notification data. initialize and
 * cleanupCache clear the shared payment data cache, and cleanupCache also resets a dual-choice
 * preference. onKillSwitchTaskFinished copies seven feature flags from the fetched kill-switch map
 * into the KillSwitch singleton.
 */
package org.kp.m.billpay;

import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;
import org.kp.m.appflow.AppFlow;
import org.kp.m.billpay.data.model.BillPaymentDataCache;
import org.kp.m.billpay.presentation.activity.MyChartBillPayActivity;
import org.kp.m.commons.BaseFeatureModule;
import org.kp.m.commons.ModuleResolver;
import org.kp.m.commons.ModuleResolverFactory;
import org.kp.m.commons.NavigationEntryImpl;
import org.kp.m.commons.SettingsManagerImpl;
import org.kp.m.commons.pushnotifications.PushNotificationInfo2;
import org.kp.m.commons.pushnotifications.PushNotificationInfoImpl;
import org.kp.m.commons.pushnotifications.PushNotificationType;
import org.kp.m.commons.util.SessionCleaner;
import org.kp.m.domain.entitlements.RelationshipEntitlements;
import org.kp.m.domain.killswitch.KillSwitch;
import org.kp.m.domain.models.proxy.Proxy;
import org.kp.app.navigation.NavigationRequest;
import org.kp.app.navigation.NavigationType;
import org.kp.mdk.log.KaiserDeviceLog;
import org.kp.mdk.log.KaiserLogComponentProvider;

public class BillPayModule extends BaseFeatureModule {
    /**
     * volatile makes the fully built instance visible to other threads in the double-checked
     * getInstance.
     */
    public static volatile BillPayModule instance = null;
    /**
     * Set only when the first getInstance call creates the instance, and later arguments are
     * ignored. Until then it is null for clearDualChoicePreferences and the kill-switch checks.
     */
    public static KaiserDeviceLog deviceLog = null;

    public static BillPayModule getInstance(KaiserDeviceLog kaiserDeviceLog) {
        // Double-checked locking: the outer check skips the lock once an instance exists, and the
        // inner one stops two threads that both saw null from creating two modules.
        if (instance == null) {
            synchronized (BillPayModule.class) {
                if (instance == null) {
                    deviceLog = kaiserDeviceLog;
                    instance = new BillPayModule();
                    instance.registerResolver();
                }
            }
        }
        return instance;
    }

    /**
     * Looks up the resolver for BILLPAY notification navigation and registers this module with it.
     * If no resolver is found, registration is skipped silently.
     */
    public final void registerResolver() {
        PushNotificationInfoImpl pushNotificationInfoImpl = new PushNotificationInfoImpl(PushNotificationType.BILLPAY);
        ModuleResolver resolver = ModuleResolverFactory.getInstance().getResolver(new NavigationEntryImpl(pushNotificationInfoImpl, NavigationType.NOTIFICATION));
        if (resolver != null) {
            resolver.register(pushNotificationInfoImpl, this);
        }
    }

    @Override // org.kp.m.commons.BaseFeatureModule
    public String getModuleName() {
        return "Medical Bill Pay";
    }

    @Override // org.kp.m.commons.BaseFeatureModule
    public void loadModule(Context context, NavigationRequest navigationRequest, AppFlow appFlow) {
        // A null request does nothing, and a request whose data is not PushNotificationInfo2 only
        // logs an error.
        if (navigationRequest != null) {
            KaiserLogComponentProvider.getKaiserDeviceLog().i("Medical Bill Pay", "Load module navigationData not null");
            if (navigationRequest.getData() instanceof PushNotificationInfo2) {
                appFlow.recordFlow("NavigationCntrlr", "MyChartBillPay", "PN -> Navigator to MyChartBillPay");
                KaiserLogComponentProvider.getKaiserDeviceLog().i("Medical Bill Pay", "Load module navigationData  instanceof PushNotificationMessage");
                Intent intent = new Intent(context, getLaunchActivity());
                // NEW_TASK lets the start succeed from a non-activity context, and CLEAR_TOP
                // reuses an existing MyChartBillPayActivity by clearing the activities above it.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_FROM_BACKGROUND);
                context.startActivity(intent);
                return;
            }
            KaiserLogComponentProvider.getKaiserDeviceLog().e("Medical Bill Pay", "Unable to load module");
        }
    }

    public Class<?> getLaunchActivity() {
        return MyChartBillPayActivity.class;
    }

    @Override // org.kp.m.commons.BaseFeatureModule
    public boolean requiresSQLiteTables() {
        return true;
    }

    @Override // org.kp.m.commons.BaseFeatureModule
    public List<String> getCreateTableScripts() {
        return null;
    }

    @Override // org.kp.m.commons.BaseFeatureModule
    public int initialize() {
        // Clears the cached payment data before the base class initializes, then returns the base
        // result unchanged.
        BillPaymentDataCache.getInstance().clearData();
        return super.initialize();
    }

    @Override // org.kp.m.commons.BaseFeatureModule
    public String[] getTableNames() {
        return new String[0];
    }

    @Override // org.kp.m.commons.BaseFeatureModule
    public String[] getViewNames() {
        return new String[0];
    }

    @Override // org.kp.m.commons.BaseFeatureModule
    public void cleanupCache(Context context) {
        // Base cleanup runs first, then the cached payment data and the coverage-costs dual-choice
        // display flag are reset.
        super.cleanupCache(context);
        BillPaymentDataCache.getInstance().clearData();
        clearDualChoicePreferences();
    }

    @Override // org.kp.m.commons.BaseFeatureModule
    public void clearDualChoicePreferences() {
        SettingsManagerImpl.getInstance(SessionCleaner.getInstance().getApplicationContext(), deviceLog).setCoverageCostsDualChoiceMessageDisplayState(false);
    }

    @Override // org.kp.m.commons.BaseFeatureModule
    public void onKillSwitchTaskFinished(HashMap<String, JSONObject> hashMap) {
        // After the base class has processed the same map, KillSwitch.isFeaturedEnabled reads the
        // state of each of the seven feature keys from the fetched map, and the result is stored
        // in the shared KillSwitch instance.
        super.onKillSwitchTaskFinished(hashMap);
        KillSwitch killSwitch = KillSwitch.INSTANCE;
        killSwitch.setFeatureEnabled("MC_MBP", KillSwitch.isFeaturedEnabled("MC_MBP", hashMap, deviceLog));
        killSwitch.setFeatureEnabled("CC_EAB", KillSwitch.isFeaturedEnabled("CC_EAB", hashMap, deviceLog));
        killSwitch.setFeatureEnabled("CC_CLS", KillSwitch.isFeaturedEnabled("CC_CLS", hashMap, deviceLog));
        killSwitch.setFeatureEnabled("MC_GBP", KillSwitch.isFeaturedEnabled("MC_GBP", hashMap, deviceLog));
        killSwitch.setFeatureEnabled("MC_PB", KillSwitch.isFeaturedEnabled("MC_PB", hashMap, deviceLog));
        killSwitch.setFeatureEnabled("MMC_BAC", KillSwitch.isFeaturedEnabled("MMC_BAC", hashMap, deviceLog));
        killSwitch.setFeatureEnabled("MMC_CAB", KillSwitch.isFeaturedEnabled("MMC_CAB", hashMap, deviceLog));
    }

    @Override // org.kp.m.commons.BaseFeatureModule
    public void onEntitlementTaskFinished(boolean forSelf, int proxyCount, List<RelationshipEntitlements> entitlements) {
        // Only delegates to the base class, so this module adds no entitlement handling.
        super.onEntitlementTaskFinished(forSelf, proxyCount, entitlements);
    }

    @Override // org.kp.m.commons.BaseFeatureModule
    public void onProxyListTaskFinished(List<Proxy> list) {
        super.onProxyListTaskFinished(list);
    }
}
