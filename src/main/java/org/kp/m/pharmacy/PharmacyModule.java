/*
 * Feature module singleton for pharmacy. It owns four injected caches, the session strings mrn and
 * the profile token, notification routing into the pharmacy landing screen, and the reset of
 * pharmacy state. injectDependencies fills the injected fields through a Dagger component, and
 * clearPharmacyCache and clearShoppingCart dereference those fields. Any path that clears must
 * therefore run injection first: cleanupCache does this itself, while loadModule relies on an
 * earlier call. Cart, order, selection and content state live in separate singletons, which
 * cleanUpCartRelatedCache resets without needing injection.
 */
package org.kp.m.pharmacy;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;
import org.kp.m.appflow.AppFlow;
import org.kp.m.commons.AppSettingsStore;
import org.kp.m.commons.BaseFeatureModule;
import org.kp.m.commons.KpSessionManager;
import org.kp.m.commons.ModuleResolver;
import org.kp.m.commons.ModuleResolverFactory;
import org.kp.m.commons.NavigationEntryImpl;
import org.kp.m.commons.SettingsManagerImpl;
import org.kp.m.commons.activity.BaseActivity;
import org.kp.m.commons.pushnotifications.PushNotificationInfo2;
import org.kp.m.commons.pushnotifications.PushNotificationInfoImpl;
import org.kp.m.commons.pushnotifications.PushNotificationType;
import org.kp.m.commons.util.DialogUtils;
import org.kp.m.commons.util.SessionCleaner;
import org.kp.m.commons.util.SqlUtils;
import org.kp.m.core.di.CoreComponent;
import org.kp.m.core.di.CoreComponentProviders;
import org.kp.m.domain.entitlements.EntitlementStore;
import org.kp.m.domain.killswitch.KillSwitch;
import org.kp.m.domain.models.entitlements.Entitlement;
import org.kp.m.memberchatprovider.di.UnreadNotifierComponent;
import org.kp.app.navigation.NavigationRequest;
import org.kp.app.navigation.NavigationType;
import org.kp.m.navigation.di.NavigationComponentLookup;
import org.kp.m.network.cache.MemoryCache;
import org.kp.m.pharmacy.data.model.ShoppingCartState;
import org.kp.m.pharmacy.data.model.PharmacyCartState;
import org.kp.m.pharmacy.data.model.PharmacyConfigCache;
import org.kp.m.pharmacy.data.model.PharmacyContentCache;
import org.kp.m.pharmacy.data.model.PharmacyDataDeleter;
import org.kp.m.pharmacy.data.model.PharmacyOrderSession;
import org.kp.m.pharmacy.data.model.PharmacySelectionState;
import org.kp.m.pharmacy.data.model.PrescriptionDataStore;
import org.kp.m.pharmacy.data.model.PrescriptionDataStoreImpl;
import org.kp.m.pharmacy.data.model.RxDetailItemCache;
import org.kp.m.pharmacy.di.DaggerPharmacyComponent;
import org.kp.m.pharmacy.landingscreen.view.LandingScreenActivity;
import org.kp.m.pharmacy.provider.PharmacyContract;
import org.kp.m.pharmacy.repository.local.Cleanable;
import org.kp.m.pharmacy.repository.local.PharmacyCache;
import org.kp.m.pharmacy.repository.local.PharmacyCacheStore;
import org.kp.m.pharmacy.revieworder.repository.local.ReviewOrderLocalDataSource;
import org.kp.m.qualtrics.di.QualtricsDaggerComponent;
import org.kp.m.pharmacy.R;
import org.kp.mdk.log.KaiserLogComponentProvider;

public class PharmacyModule extends BaseFeatureModule {
    /**
     * Created lazily by getInstance. It stays public and non-final.
     */
    public static PharmacyModule instance;
    /**
     * This field and the next three stay null until injectDependencies runs.
     * PharmacyModuleInjector assigns them.
     */
    public Cleanable autoRefillDatabaseCleaner;
    public ReviewOrderLocalDataSource healthPaymentAccountLocalRepository;
    public PharmacyCache pharmacyLocalRepository;
    /**
     * Raw list that registerNotificationResolver resets to empty and cleanupCache sets to null.
     */
    public List registeredListeners;
    public ShoppingCartState shoppingCart;
    /**
     * Empty until setMrnSub is called. cleanupCache resets it to empty.
     */
    public String mrn = "";
    /**
     * Reset to empty by both cleanUpCartRelatedCache and cleanupCache.
     */
    public String userProfileLtpa2Token = "";

    /**
     * The static synchronized method and the inner block lock the same PharmacyModule.class
     * monitor, so the inner lock is simply re-entered. The first call builds the instance and
     * registers the notification resolver, which happens only once per created instance.
     */
    public static synchronized PharmacyModule getInstance() {
        PharmacyModule pharmacyModule;
        synchronized (PharmacyModule.class) {
            if (instance == null) {
                instance = new PharmacyModule();
                instance.registerNotificationResolver();
            }
            pharmacyModule = instance;
        }
        return pharmacyModule;
    }

    /**
     * Clears the whole shared MemoryCache obtained from getSingleton.
     */
    public final void clearMemoryCache() {
        MemoryCache.getSingleton().clear();
    }

    /**
     * Deletes every row behind PharmacyContract.contentUri through a fresh
     * PrescriptionDataStoreImpl, then removes all stored drug details.
     */
    public final void deletePrescriptionData(Context context) {
        PrescriptionDataStore prescriptionDataStore = new PrescriptionDataStoreImpl();
        // Built but not passed on; deletion below uses the content URI only
        QueryParameters queryParameters = new QueryParameters();
        queryParameters.setProjection(null);
        queryParameters.setOrder(SqlUtils.keyColumn);
        queryParameters.setSelection(null);
        queryParameters.setSelectionArgs(null);
        prescriptionDataStore.deleteAllData(context, PharmacyContract.contentUri);
        new PharmacyDataDeleter().deleteAllDrugDetails(context);
    }

    /**
     * Builds the component only when the cart or the local repository is still null, so repeated
     * calls do no work after a successful injection. The component combines core, navigation,
     * member chat and Qualtrics components before inject(this).
     */
    public final void injectDependencies(Context context) {
        if (this.shoppingCart == null || this.pharmacyLocalRepository == null) {
            CoreComponent provideCoreComponent = CoreComponentProviders.provideCoreComponent(context);
            DaggerPharmacyComponent.builder().coreComponent(provideCoreComponent).navigationComponent(NavigationComponentLookup.provideNavigationComponent(context)).memberChatProviderComponent(UnreadNotifierComponent.factory().create()).qualtricsComponent(QualtricsDaggerComponent.factory().create(provideCoreComponent)).build().inject(this);
        }
    }

    /**
     * Asks the resolver factory for the resolver handling pharmacy push notifications opened as
     * notification navigation, and registers this module with it.
     */
    public final void registerNotificationResolver() {
        PushNotificationInfoImpl pushNotificationInfoImpl = new PushNotificationInfoImpl(PushNotificationType.PHARMACY);
        ModuleResolver resolver = ModuleResolverFactory.getInstance().getResolver(new NavigationEntryImpl(pushNotificationInfoImpl, NavigationType.NOTIFICATION));
        // The listener list is reset before the null check, so it becomes an empty list even when
        // no resolver exists.
        this.registeredListeners = new ArrayList();
        if (resolver == null) {
            return;
        }
        resolver.register(pushNotificationInfoImpl, this);
    }

    /**
     * Works on the singletons directly instead of the injected fields, so it can run before
     * injection.
     */
    public void cleanUpCartRelatedCache(Context context) {
        ShoppingCartState.getInstance().getShoppingCartList().clear();
        ShoppingCartState.getInstance().setRegSpecialInstructions("");
        ShoppingCartState.getInstance().setHasToExpandAccessibilitySection(false);
        ShoppingCartState.getInstance().setAccessibilityOptionChecked(false);
        PharmacyCartState.getInstance().clear();
        PharmacyOrderSession.getInstance().clear();
        clearMemoryCache();
        RxDetailItemCache.getInstance().getRxDetailItemList().clear();
        PharmacySelectionState.getInstance().clear();
        PharmacyCacheStore.INSTANCE.clearAll();
        // clearPharmacyCache passes null here, so the prescription rows stay and callers needing
        // them removed must call deletePrescriptionData themselves.
        if (context != null) {
            deletePrescriptionData(context);
        }
        this.userProfileLtpa2Token = "";
    }

    /**
     * Injects first because clearPharmacyCache below dereferences injected fields.
     */
    @Override
    public void cleanupCache(Context context) {
        injectDependencies(context);
        super.cleanupCache(context);
        clearPharmacyCache();
        // Needed because clearPharmacyCache skipped database deletion by passing a null context.
        deletePrescriptionData(context);
        AppSettingsStore settingsManagerImpl = SettingsManagerImpl.getInstance(context, KaiserLogComponentProvider.getKaiserDeviceLog());
        settingsManagerImpl.removePharmacyDualChoiceMsgShown();
        settingsManagerImpl.removePharmacyLocatorDualChoiceMsgShown();
        // Sets the preference API status back to true after a cleanup.
        settingsManagerImpl.setPreferenceApiStatus(true);
        this.mrn = "";
        // Set to null rather than emptied. It becomes an empty list again only when
        // registerNotificationResolver runs.
        this.registeredListeners = null;
        this.userProfileLtpa2Token = "";
    }

    /**
     * Resets all cart-related state, except the prescription rows, plus content, configuration,
     * review order data and repository values. Each line from the review order clear onward throws
     * a NullPointerException if injection has not run.
     */
    public void clearPharmacyCache() {
        cleanUpCartRelatedCache(null);
        PharmacyContentCache.getInstance().clearPharmacyContentJsonResponse();
        PharmacyConfigCache.getInstance().clearPharmacyConfigurationJsonResponse();
        this.healthPaymentAccountLocalRepository.clearAll();
        this.pharmacyLocalRepository.setMemberBenefitWaiverDetails(null);
        this.pharmacyLocalRepository.setSelectedProxy(null);
        this.pharmacyLocalRepository.clearOrderStatusResponse();
        // The visit counter starts again from zero, as on a first visit.
        this.pharmacyLocalRepository.setPharmacyLandingScreenVisitCounter(0);
        this.pharmacyLocalRepository.resetRxTransferHistoryData();
        this.autoRefillDatabaseCleaner.clean();
        this.pharmacyLocalRepository.setPharmacyConfigurationResponse(null);
        this.pharmacyLocalRepository.clearAutoRefillExclusionResponse();
    }

    /**
     * Uses the injected cart, so it throws a NullPointerException before injection. Unlike
     * cleanUpCartRelatedCache, it touches nothing else.
     */
    public void clearShoppingCart() {
        this.shoppingCart.getShoppingCartList().clear();
        this.shoppingCart.setRegSpecialInstructions("");
        this.shoppingCart.setHasToExpandAccessibilitySection(false);
        this.shoppingCart.setAccessibilityOptionChecked(false);
    }

    /**
     * This method, getTableNames and getViewNames return null, consistent with
     * requiresSQLiteTables returning false.
     */
    @Override
    public List<String> getCreateTableScripts() {
        return null;
    }

    /**
     * Reads the "RX" kill switch flag that onKillSwitchTaskFinished stores.
     */
    public boolean getIsPharmacyNativeEnabled() {
        return KillSwitch.INSTANCE.getFeatureEnabled("RX");
    }

    public Class<?> getLaunchActivity() {
        return LandingScreenActivity.class;
    }

    @Override
    public String getModuleName() {
        return "Pharmacy";
    }

    @Override
    public String[] getTableNames() {
        return null;
    }

    public String getUserProfileLTPA2Token() {
        return this.userProfileLtpa2Token;
    }

    @Override
    public String[] getViewNames() {
        return null;
    }

    /**
     * This check and the next two look up entitlements for the current session's GUID.
     */
    public boolean hasBFFEntitlementForPharmacyDrugImage() {
        return EntitlementStore.getInstance().hasEntitlement(KpSessionManager.getInstance().getGuId(), Entitlement.APPLICATION_BACKEND_PHARMACY_CENTER_BFF);
    }

    public boolean hasBFFEntitlementForPlaceOrder() {
        return EntitlementStore.getInstance().hasEntitlement(KpSessionManager.getInstance().getGuId(), Entitlement.APPLICATION_BACKEND_PHARMACY_PLACE_ORDER_BFF);
    }

    public boolean hasBFFTrialClaimsEntitled() {
        return EntitlementStore.getInstance().hasEntitlement(KpSessionManager.getInstance().getGuId(), Entitlement.PHARMACY_BFF_TRIAL_CLAIMS);
    }

    /**
     * Needs both the express pickup entitlement and the place-order entitlement. For example,
     * express pickup granted but place-order denied gives false.
     */
    public boolean hasExpressPickupEntitled() {
        return EntitlementStore.getInstance().hasEntitlement(KpSessionManager.getInstance().getGuId(), Entitlement.PHARMACY_EXPRESS_PICKUP) && hasBFFEntitlementForPlaceOrder();
    }

    /**
     * Checks the rapid delivery entitlement with the self lookup instead of a GUID, and also
     * requires the place-order entitlement.
     */
    public boolean hasRapidDeliveryEntitled() {
        return EntitlementStore.getInstance().hasEntitlementForSelf(Entitlement.PHARMACY_RAPID_DELIVERY) && hasBFFEntitlementForPlaceOrder();
    }

    @Override
    public int initialize() {
        // Turns off access when the proxy response fails, before the base initialization runs.
        setAllowAccessOnProxyResposeFailure(false);
        // Uses the application context held by SessionCleaner to clear both dual-choice message
        // flags on every initialize.
        AppSettingsStore settingsManagerImpl = SettingsManagerImpl.getInstance(SessionCleaner.getInstance().getApplicationContext(), KaiserLogComponentProvider.getKaiserDeviceLog());
        settingsManagerImpl.removePharmacyDualChoiceMsgShown();
        settingsManagerImpl.removePharmacyLocatorDualChoiceMsgShown();
        return super.initialize();
    }

    @Override
    public void loadModule(Context context, NavigationRequest navigationRequest, AppFlow appFlow) {
        // A null request returns silently without clearing anything or logging.
        if (navigationRequest == null) {
            return;
        }
        // Runs for any non-null request, including ones that end at the error log below, and needs
        // prior injection.
        clearPharmacyCache();
        // Only push notification data opens a screen. Any other data falls through to the error
        // log.
        if (navigationRequest.getData() instanceof PushNotificationInfo2) {
            appFlow.recordFlow("NavigationCntrlr", "PharmacyHome", "PN -> Navigator to PharmacyHome");
            Intent buildIntentForPharmacyPrescriptionActivity = PharmacyIntentFactory.buildIntentForPharmacyPrescriptionActivity(context);
            // Adds FLAG_ACTIVITY_NEW_TASK to the CLEAR_TOP already set. NEW_TASK lets a
            // non-Activity context start the activity.
            buildIntentForPharmacyPrescriptionActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Checked in order: a disabled "RX" switch shows the kill switch dialog, then a failed
            // self-entitlement request shows a service error. Only if both pass does the activity
            // start.
            if (!getInstance().getIsPharmacyNativeEnabled()) {
                BaseActivity.createAndShowKillswitchDialog(context);
                return;
            } else if (KpSessionManager.getInstance().getIsEntitlementForSelfRequestFailed()) {
                DialogUtils.createAlertDialog(context, org.kp.m.commons.R.string.general_service_error, context.getString(org.kp.m.commons.R.string.general_service_error_body), R.string.button_ok, 0, null).show();
                return;
            } else {
                // The order id from the notification rides along as the "orderId" extra. For
                // example, a notification with RX on and a successful entitlement request opens
                // the landing screen with that extra.
                buildIntentForPharmacyPrescriptionActivity.putExtra("orderId", ((PushNotificationInfo2) navigationRequest.getData()).getOrderId());
                context.startActivity(buildIntentForPharmacyPrescriptionActivity);
                return;
            }
        }
        KaiserLogComponentProvider.getKaiserDeviceLog().e("Pharmacy:PharmacyModule", "Unable to load module");
    }

    /**
     * Lets the base class handle the kill switch results first, then recomputes the "RX" flag from
     * the map and stores it for getIsPharmacyNativeEnabled.
     */
    @Override
    public void onKillSwitchTaskFinished(HashMap<String, JSONObject> hashMap) {
        super.onKillSwitchTaskFinished(hashMap);
        String killSwitchKey = "RX";
        KillSwitch.INSTANCE.setFeatureEnabled(killSwitchKey, KillSwitch.isFeaturedEnabled(killSwitchKey, hashMap, KaiserLogComponentProvider.getKaiserDeviceLog()));
    }

    @Override
    public boolean requiresSQLiteTables() {
        return false;
    }

    public void setMrnSub(String mrn) {
        this.mrn = mrn;
    }

    public void setUserProfileLTPA2Token(String userProfileLtpa2Token) {
        this.userProfileLtpa2Token = userProfileLtpa2Token;
    }
}
