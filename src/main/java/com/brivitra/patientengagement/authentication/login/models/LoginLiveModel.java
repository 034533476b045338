/*
 * Holds the list of organizations offered at login, published as LiveData, and the one-shot flags
 * that decide whether a login, sign-up or pre-login method starts by itself for an organization.
 * getOrganizations creates the LiveData and calls loadOrganizations, which sets the status to
 * LOADING and asks a provider for phonebook entries. The provider answers through
 * onWebServiceComplete, which turns entries into OrganizationLogin objects and sends the local
 * "LoginFragment.PhonebookDataLoadedEvent" broadcast. Each OrganizationLogin gets this model as
 * its update listener, and onOrgUpdated passes updates on to weakly held listeners. The custom
 * server entry is kept in step in both the list and the "_sys" web server preference.
 */
package com.brivitra.patientengagement.authentication.login.models;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.brivitra.patientengagement.authentication.IAuthenticationComponentHostingApplication;
import com.brivitra.patientengagement.authentication.login.fragments.LoginFragment;
import com.brivitra.patientengagement.authentication.login.utilities.OrganizationLoginHelper;
import com.brivitra.patientengagement.authentication.models.LoadPhonebookEntriesResponse;
import com.brivitra.patientengagement.core.component.ComponentAPIKey;
import com.brivitra.patientengagement.core.component.ComponentRegistry;
import com.brivitra.patientengagement.core.component.DeepLinkComponent;
import com.brivitra.patientengagement.core.component.IAuthenticationComponentAPI;
import com.brivitra.patientengagement.core.component.IMyChartRefComponentAPI;
import com.brivitra.patientengagement.core.component.ApplicationComponent;
import com.brivitra.patientengagement.core.model.LiveModel;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.core.utilities.LocaleUtil2;
import com.brivitra.patientengagement.core.webservice.CompleteListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Acts both as the phonebook load callback and as the update listener handed to every
 * OrganizationLogin it builds.
 */
public class LoginLiveModel extends LiveModel implements CompleteListener<LoadPhonebookEntriesResponse>, OrganizationLoginHelper.IOrganizationUpdateListener {

    /**
     * Refreshed on each load so the asynchronous callback does not keep a Context alive; if it has
     * been collected by the time the response arrives, the load counts as failed.
     */
    private WeakReference<Context> _weakContext;
    /**
     * Null until getOrganizations or tryAddCustomServer creates it; its value is null while a load
     * runs and after a failed one.
     */
    private MutableLiveData<List<OrganizationLogin>> _orgs;
    private String _orgIdForAutoLaunchLogin;
    /**
     * One-shot requests: each is set by a setter and cleared by the matching should... getter the
     * first time it reads true.
     */
    private boolean _shouldAutoStartPreloginPasscode, _shouldAutoStartPreloginBiometrics, _shouldAutoStartPreloginUsernamePassword, _shouldAutoStartPreloginLoginMethod;
    private String _preloginExtensibilityAutoStartOrgId;
    private String _preloginExtensibilityAutoStartLoginMethodUri;
    /**
     * Keyed by org id; entries are never removed, and references that have been collected are
     * skipped when notifying.
     */
    private HashMap<String, List<WeakReference<OrganizationLoginHelper.IOrganizationUpdateListener>>> _orgListeners = new HashMap<>();
    /**
     * When true, the next getOrganizations builds a new LiveData and reloads.
     */
    private boolean _invalidData = false;
    private boolean _autoStartSignUp;
    private WeakReference<OrganizationLoginHelper.IOrganizationUpdateListener> _mainOrgUpdateListener;
    private boolean _shouldAutoStartOrgSelection;

    /**
     * Static, so it is shared by all instances; once set, shouldAutoStartSecondaryLogin no longer
     * checks the deep link org id.
     */
    private static boolean s_autoLaunchSecondaryLogin;

    public static final String PREF_WEBSERVERS = "Preference_Webservers";

    public LiveData<List<OrganizationLogin>> getOrganizations(Context context) {
        return getOrganizations(context, new DefaultOrganizationLoginProvider());
    }

    public void onWebServiceComplete(LoadPhonebookEntriesResponse response) {
        Context context = _weakContext != null ? _weakContext.get() : null;
        Intent intent = new Intent("LoginFragment.PhonebookDataLoadedEvent");
        // A null response is also what DefaultOrganizationLoginProvider reports when there is no
        // hosting application.
        if(response == null || context == null) {
            _loadingStatus = LoadingStatus.FAILURE;
            _orgs.setValue(null);
        } else {
            _loadingStatus = LoadingStatus.SUCCESS;
            // The list is rebuilt when there is none yet or the response is not from cache; a
            // cached response over a populated list keeps the existing objects and their listeners
            // and only broadcasts.
            if(_orgs.getValue() == null || _orgs.getValue().size() == 0 || !response.getRetrievedFromCache()) {
                // Language code of the current locale, passed so each organization is built for
                // that language.
                String lang = LocaleUtil2.currentPELocale().getLanguage().getCode();
                List<OrganizationLogin> orgList = new ArrayList<>();
                for (IAuthenticationComponentAPI.PhonebookEntry entry : response.getPhonebookEntries()) {
                    orgList.add(OrganizationLogin.getInstance(context, entry, lang, LoginLiveModel.this));
                }
                _orgs.setValue(orgList);
                // Sent after setValue, so receivers of the broadcast already see the new list.
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
            }else {
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
            }
        }
    }

    private void ensureOrgIsFavorited(Context context, String orgId) {
        OrganizationLoginHelper.addWebServerToPreferred(context, orgId);
    }

    public void ensureOrgIsFavorited(Context context, OrganizationLogin org) {
        ensureOrgIsFavorited(context, org.getOrgId());
    }

    /**
     * Returns the same LiveData while the data is valid; after invalidation a new LiveData object
     * is returned, so observers of the old one must subscribe again to see the reload.
     */
    public LiveData<List<OrganizationLogin>> getOrganizations(Context context, IOrganizationLoginModelDataProvider organizationDataProvider) {
        if (_orgs == null || _invalidData) {
            _orgs = new MutableLiveData<>();

            // _orgs must exist before this call, because loadOrganizations sets its value and the
            // callback may run synchronously and write to it.
            loadOrganizations(context, organizationDataProvider);

            // Cleared only after the load has been started, so a later call does not start another
            // one.
            _invalidData = false;
        }

        return _orgs;
    }

    private void loadOrganizations(Context context, IOrganizationLoginModelDataProvider organizationDataProvider) {
        // Prevents a second request while one is in flight; the pending callback will fill _orgs.
        if (_loadingStatus == LoadingStatus.LOADING) {
            return;
        }

        _loadingStatus = LoadingStatus.LOADING;

        _weakContext = new WeakReference<>(context);
        // LiveData.setValue must run on the main thread, so loads are expected to start from it.
        _orgs.setValue(null);
        organizationDataProvider.loadPhonebookEntries(context, this);
    }

    /**
     * Returns an empty list unless the last load succeeded; organizations whose favorite order is
     * -1 are left out.
     */
    public List<OrganizationLogin> getFavoritedOrgs(Context context) {
        List<OrganizationLogin> favs = new ArrayList<>();
        if (_loadingStatus == LoadingStatus.SUCCESS && _orgs.getValue() != null) {
            for (OrganizationLogin org : _orgs.getValue()) {
                if (OrganizationLoginHelper.getFavoriteOrder(context, org) != -1) {
                    favs.add(org);
                }
            }
        }

        // Sorted ascending by favorite order, e.g. orders 2 and 0 give the organization with 0
        // first.
        Collections.sort(favs, (a, b) -> Integer.compare(OrganizationLoginHelper.getFavoriteOrder(context, a), OrganizationLoginHelper.getFavoriteOrder(context, b)));

        return favs;
    }

    /**
     * Reloads only after a failure and reuses the existing LiveData, so current observers receive
     * the result.
     */
    public void tryToReloadOrganizations(Context context) {
        if (_loadingStatus == LoadingStatus.FAILURE) {
            loadOrganizations(context, new DefaultOrganizationLoginProvider());
        }
    }

    /**
     * Listeners are grouped by org id; adding the same listener twice makes it notified twice.
     */
    public void addListener(OrganizationLogin organizationLogin, OrganizationLoginHelper.IOrganizationUpdateListener organizationUpdateListener) {
        if(!_orgListeners.containsKey(organizationLogin.getOrgId())) {
            _orgListeners.put(organizationLogin.getOrgId(), new ArrayList<>());
        }


        _orgListeners.get(organizationLogin.getOrgId()).add(new WeakReference<>(organizationUpdateListener));
    }

    public void ensureOrganizationsAreLoaded(Context context) {
        if(_orgs != null && _orgs.getValue() != null) {
            String lang = LocaleUtil2.currentPELocale().getLanguage().getCode();
            for (OrganizationLogin org : _orgs.getValue()) {
                org.ensureFullyLoaded(context, lang, this);
            }
        }
    }

    /**
     * Hands out the URI only once; later calls return null until setAutoStartLoginMethodUri is
     * called again, while the org id stays set.
     */
    public String getAutoStartPreloginLoginMethod() {
        if(_shouldAutoStartPreloginLoginMethod) {
            _shouldAutoStartPreloginLoginMethod = false;
            return _preloginExtensibilityAutoStartLoginMethodUri;
        }
        return null;
    }

    public String getAutoStartPreloginOrgId() {
        return _preloginExtensibilityAutoStartOrgId;
    }

    public String getOrgIdForAutoLaunchLogin(){
        return _orgIdForAutoLaunchLogin;
    }

    /**
     * Linear search returning the first match, or null when nothing is loaded or no id matches.
     */
    public OrganizationLogin getOrganization(String orgId) {
        if (_orgs != null && _orgs.getValue() != null) {
            for(OrganizationLogin org : _orgs.getValue()) {
                if(StringUtils2.isEqual(org.getOrgId(), orgId)) {
                    return org;
                }
            }
        }
        return null;
    }

    /**
     * Takes effect on the next getOrganizations call, not immediately.
     */
    public void invalidateLoginModelOrgs() {
        _invalidData = true;
    }

    public void listenForOrgUpdates(OrganizationLoginHelper.IOrganizationUpdateListener orgUpdateListener){
        _mainOrgUpdateListener = new WeakReference<>(orgUpdateListener);
    }

    public void markAutoStartSecondaryLogin(){
        s_autoLaunchSecondaryLogin = true;
    }

    /**
     * Setting the same list again makes observers run after entries were changed in place.
     */
    public void notifyOrgChanged(){
        if(_orgs != null) {
            _orgs.setValue(_orgs.getValue());
        }
    }

    @Override
    public void onOrgUpdated(OrganizationLogin org) {
        // Per-organization listeners are notified before the main listener.
        if(_orgListeners.containsKey(org.getOrgId())) {
            for(WeakReference<OrganizationLoginHelper.IOrganizationUpdateListener> orgListener : _orgListeners.get(org.getOrgId())) {
                OrganizationLoginHelper.IOrganizationUpdateListener listener = orgListener.get();
                if(listener != null) {
                    listener.onOrgUpdated(org);
                }
            }
        }

        if(_mainOrgUpdateListener != null) {
            OrganizationLoginHelper.IOrganizationUpdateListener listener = _mainOrgUpdateListener.get();
            if(listener != null) {
                listener.onOrgUpdated(org);
            }
        }

    }

    public void onPhonebookChanged(Context context){
        // Set before the null check so the next getOrganizations reloads even when no context is
        // given.
        _invalidData = true;
        if(context == null){
            return;
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences("_sys", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        ApplicationComponent applicationComponent = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.Application, ApplicationComponent.class);
        // The stored web server string is reset to the branded app's org id, or to empty when
        // there is no application component or the app is not branded.
        String serversString = "";
        if(applicationComponent != null && applicationComponent.isBrandedApp()){
            serversString = applicationComponent.getBrandedAppOrgId(context);
        }
        editor.putString(PREF_WEBSERVERS, serversString);
        editor.apply();
        IMyChartRefComponentAPI api = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.MyChartRef, IMyChartRefComponentAPI.class);
        if(api != null){
            api.handlePreferredOrganizationsChanged();
        }
    }

    /**
     * Also adds the org to the preferred web servers so it is present when the list is shown.
     */
    public void setAutoStartLoginForOrg(Context context, String orgId, boolean shouldOpenSignUp) {
        _orgIdForAutoLaunchLogin = orgId;
        _autoStartSignUp = shouldOpenSignUp;
        ensureOrgIsFavorited(context,  orgId);
    }

    /**
     * Pre-login setters share one org id field, so the last call decides which organization it
     * refers to.
     */
    public void setAutoStartLoginMethodUri(String orgId, String loginMethodUri){
        _shouldAutoStartPreloginLoginMethod = true;
        _preloginExtensibilityAutoStartOrgId = orgId;
        _preloginExtensibilityAutoStartLoginMethodUri = loginMethodUri;
    }

    public void setAutoStartOrgSelection(boolean shouldAutoStartOrgSelection) {
        _shouldAutoStartOrgSelection = shouldAutoStartOrgSelection;
    }

    public void setOrgIdForAutoLaunchLogin(String orgId){
        this._orgIdForAutoLaunchLogin = orgId;
    }

    public void setShouldAutoStartPreloginBiometics(String orgId) {
        _shouldAutoStartPreloginBiometrics = true;
        _preloginExtensibilityAutoStartOrgId = orgId;
    }

    public void setShouldAutoStartPreloginPasscode(String orgId) {
        _shouldAutoStartPreloginPasscode = true;
        _preloginExtensibilityAutoStartOrgId = orgId;
    }

    public void setShouldAutoStartPreloginUsernamePassword(String orgId) {
        _shouldAutoStartPreloginUsernamePassword = true;
        _preloginExtensibilityAutoStartOrgId = orgId;
    }

    public boolean shouldAutoStartOrgSelection() {
        return _shouldAutoStartOrgSelection;
    }

    public boolean shouldAutoStartPreloginBiometrics(){
        if(_shouldAutoStartPreloginBiometrics) {
            _shouldAutoStartPreloginBiometrics = false;
            return true;
        }
        return false;
    }

    public boolean shouldAutoStartPreloginPasscode(){
        if(_shouldAutoStartPreloginPasscode) {
            _shouldAutoStartPreloginPasscode = false;
            return true;
        }
        return false;
    }

    public boolean shouldAutoStartPreloginUsernamePassword(){
        if(_shouldAutoStartPreloginUsernamePassword) {
            _shouldAutoStartPreloginUsernamePassword = false;
            return true;
        }
        return false;
    }

    /**
     * A pending explicit login for this org is consumed first; it is skipped when that request was
     * for sign-up instead.
     */
    public boolean shouldAutoStartSecondaryLogin(OrganizationLogin org) {
        if (!StringUtils2.isNullOrWhiteSpace(_orgIdForAutoLaunchLogin)) {
            if (!_autoStartSignUp) {
                if (org.getOrgId().equals(_orgIdForAutoLaunchLogin)) {
                    _orgIdForAutoLaunchLogin = null;
                    return true;
                }
            }
        }
        // Once a secondary login was auto-started, or markAutoStartSecondaryLogin was called, the
        // deep link path is not used.
        if(s_autoLaunchSecondaryLogin){
            return false;
        }
        DeepLinkComponent deepLinkComponent = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.DeepLinkManager, DeepLinkComponent.class);
        if(deepLinkComponent != null) {
            String orgId = deepLinkComponent.getOrgIdCachePreLogin();
            if(StringUtils2.isNullOrWhiteSpace(orgId)) {
                return false;
            }

            // Matches the cached id exactly or as a prefix before a dash: cached "ABC" matches
            // "ABC" and "ABC-2" but not "ABCD".
            if(org.getOrgId().equals(orgId) || org.getOrgId().startsWith(orgId + "-")) {
                s_autoLaunchSecondaryLogin = true;
                return true;
            }
        }

        return false;
    }

    /**
     * Returns true once for the matching org, then clears the sign-up flag; the org id stays set.
     */
    public boolean shouldAutoStartSignUp(OrganizationLogin org) {
        if (!StringUtils2.isNullOrWhiteSpace(_orgIdForAutoLaunchLogin)) {
            if (_autoStartSignUp) {
                if (org.getOrgId().equals(_orgIdForAutoLaunchLogin)) {
                    boolean autoStartSignUp = _autoStartSignUp;
                    _autoStartSignUp = false;
                    return autoStartSignUp;
                }
            }
        }
        return false;
    }

    /**
     * Returns false while loading, when the custom entry already exists, or when the host
     * application or its custom entry is missing.
     */
    public boolean tryAddCustomServer(Context context, LoginFragment loginFragment) {
        if(context == null || loginFragment == null){
            return false;
        }
        if(_loadingStatus == LoadingStatus.LOADING){
            return false;
        }
        List<OrganizationLogin> list = new ArrayList<>();
        if(_orgs != null && _orgs.getValue() != null) {
            // The current list is changed in place and then set again so observers are notified.
            list = _orgs.getValue();
        }else{
            // With no list yet, the LiveData is created here and the fragment observes it as both
            // lifecycle owner and observer, since getOrganizations was not used.
            _orgs = new MutableLiveData<>();
            _orgs.observe(loginFragment, loginFragment);
        }
        for(OrganizationLogin org : list){
            if(org.getOrgId().equals("CUSTOMSERVERORGID")){
                return false;
            }
        }

        IAuthenticationComponentHostingApplication component = IAuthenticationComponentHostingApplication.getInstance();
        if(component == null){
            return false;
        }

        IAuthenticationComponentAPI.PhonebookEntry entry = component.getCustomServerPhonebookEntry(context);
        if(entry == null){
            return false;
        }

        OrganizationLogin customOrg = OrganizationLogin.getInstance(context, entry, LocaleUtil2.currentPELocale().getLanguage().getCode(), this);

        list.add(customOrg);

        SharedPreferences sharedPreferences = context.getSharedPreferences("_sys", Context.MODE_PRIVATE);
        // The custom id is put in front of the stored string, e.g. "A^" becomes
        // "CUSTOMSERVERORGID^A^", and "" becomes "CUSTOMSERVERORGID^".
        String serversString = "CUSTOMSERVERORGID^" + sharedPreferences.getString(PREF_WEBSERVERS, "");
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(PREF_WEBSERVERS, serversString);
        editor.apply();

        // Marked as a successful load so getFavoritedOrgs and the reload logic treat the list as
        // loaded.
        _loadingStatus = LoadingStatus.SUCCESS;
        _orgs.setValue(list);
        IMyChartRefComponentAPI api = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.MyChartRef, IMyChartRefComponentAPI.class);
        if(api != null){
            api.handlePreferredOrganizationsChanged();
        }
        return true;
    }

    public boolean tryRemoveCustomServer(Context context){
        if(context == null){
            return false;
        }
        if(_loadingStatus == LoadingStatus.LOADING){
            return false;
        }
        if(_orgs != null && _orgs.getValue() != null) {
            List<OrganizationLogin> list = _orgs.getValue();
            OrganizationLogin found = null;
            // Walks the whole list and keeps the last entry with the custom id.
            for(OrganizationLogin org : list){
                if(org.getOrgId().equals("CUSTOMSERVERORGID")){
                    found = org;
                }
            }
            if(found == null){
                return false;
            }
            list.remove(found);

            SharedPreferences sharedPreferences = context.getSharedPreferences("_sys", Context.MODE_PRIVATE);
            // Removes every "CUSTOMSERVERORGID^" token, e.g. "CUSTOMSERVERORGID^A^" becomes "A^".
            String serversString = sharedPreferences.getString(PREF_WEBSERVERS, "").replace("CUSTOMSERVERORGID^", "");
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString(PREF_WEBSERVERS, serversString);
            editor.apply();

            // An empty list counts as a failure, which lets tryToReloadOrganizations load again.
            _loadingStatus = list.size() == 0 ? LoadingStatus.FAILURE : LoadingStatus.SUCCESS;
            _orgs.setValue(list);
            IMyChartRefComponentAPI api = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.MyChartRef, IMyChartRefComponentAPI.class);
            if(api != null){
                api.handlePreferredOrganizationsChanged();
            }
            return true;
        }
        return false;
    }

    /**
     * Loading strategy passed to getOrganizations; an implementation reports through the callback,
     * with null for failure.
     */
    public interface IOrganizationLoginModelDataProvider{
        void loadPhonebookEntries(Context context, CompleteListener<LoadPhonebookEntriesResponse> callback);
    }

    public static class DefaultOrganizationLoginProvider implements IOrganizationLoginModelDataProvider{

        /**
         * Private, so only LoginLiveModel can create it.
         */
        private DefaultOrganizationLoginProvider() {}

        @Override
        public void loadPhonebookEntries(Context context, CompleteListener<LoadPhonebookEntriesResponse> callback) {
            IAuthenticationComponentHostingApplication application = IAuthenticationComponentHostingApplication.getInstance();
            if(application != null) {
                application.loadPhonebookEntries(context, callback);
            }else{
                // With no hosting application, failure is reported synchronously, which sets the
                // status to FAILURE before loadOrganizations returns.
                callback.onWebServiceComplete(null);
            }
        }
    }

}
