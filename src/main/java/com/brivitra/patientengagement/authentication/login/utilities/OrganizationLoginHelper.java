/*
 * Gathers login-page data for an organization and keeps a JSON copy of it per org and locale in a
 * private SharedPreferences file. loadLoginData copies phonebook texts, then fills the login
 * configuration from one of three sources: a prelogin-build web call, a config file URL, or a
 * cleared set. It then fills branding from the website theme or from the phonebook entry. Each
 * source that succeeds changes the same org object, writes it to the cache and calls the update
 * listener, once for the configuration part and once for branding. The class also stores starred
 * org ids as a caret-delimited string, ranks orgs by it and makes faded colors.
 */
package com.brivitra.patientengagement.authentication.login.utilities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;

import androidx.annotation.NonNull;

import com.brivitra.patientengagement.authentication.IAuthenticationComponentHostingApplication;
import com.brivitra.patientengagement.authentication.login.models.Banner;
import com.brivitra.patientengagement.authentication.login.models.GetLoginInformationResponse;
import com.brivitra.patientengagement.authentication.login.models.LoginConfigurationFile;
import com.brivitra.patientengagement.authentication.login.models.LoginTheme;
import com.brivitra.patientengagement.authentication.login.models.OrganizationLogin;
import com.brivitra.patientengagement.authentication.login.models.configparser.Feature;
import com.brivitra.patientengagement.authentication.login.models.menuitems.LoginFeature;
import com.brivitra.patientengagement.authentication.login.models.menuitems.LoginMethod;
import com.brivitra.patientengagement.core.component.ApplicationComponent;
import com.brivitra.patientengagement.core.component.ComponentAPIKey;
import com.brivitra.patientengagement.core.component.ComponentRegistry;
import com.brivitra.patientengagement.core.component.IAuthenticationComponentAPI;
import com.brivitra.patientengagement.core.component.IMyChartRefComponentAPI;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.utilities.GsonUtil;
import com.brivitra.patientengagement.core.utilities.LocaleUtil2;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.core.webservice.CompleteListener;
import com.brivitra.patientengagement.core.webservice.ErrorListener;
import com.brivitra.patientengagement.core.webservice.WebServiceException;

import java.util.List;

/**
 * Holds no state of its own; all members are static, and data lives in the _sys and org-cache
 * preference files.
 */
public class OrganizationLoginHelper {

    /**
     * Key in the _sys preferences file for the starred org ids, each followed by a caret; for
     * example, two ids are stored as A^B^.
     */
    public static final String PREF_WEBSERVERS = "Preference_Webservers";
    private static final String ORG_DATA_CACHE = "OrganizationLoginHelper.OrgCache";
    /**
     * Prefix of every cache key. The org id and locale are appended with no separator, so org 123
     * with en_US gives this prefix followed by 123en_US.
     */
    private static final String ORG_DATA_CACHE_KEY = "OrganizationLoginHelper.OrgCacheKey";

    /**
     * getFadedColor returns the given color with an alpha of 68 by default
     *
     * @param color         original color
     */
    public static int getFadedColor(int color) {
        //the 68/255 translates to 26.66% opacity
        return getFadedColor(color, 68);
    }

    /**
     * getFavoriteOrder returns the index of the passed in selectedFavorite's Organization ID from the starred organizations
     * in the sharedPrefs
     * @param activity                activity needed to retrieve sharedPrefs
     * @param selectedFavorite        comparison object
     * @return int index of favorite starred Organization ID
     */
    public static int getFavoriteOrder(Context activity, OrganizationLogin selectedFavorite) {
        //retrieves the starred organizations from sharedPrefs
        SharedPreferences sharedPrefs = activity.getSharedPreferences("_sys", Context.MODE_PRIVATE);
        //get the shared preference string
        String preferred = sharedPrefs.getString(PREF_WEBSERVERS, "");
        // The empty default means nothing is starred, so only the branded-app and custom-server
        // rules can produce a rank.
        return getFavoriteOrder(activity,selectedFavorite,preferred);
    }

    /**
     * Keeps the red, green and blue channels and replaces only the alpha; for example, opaque red
     * 0xFFFF0000 with alpha 68 becomes 0x44FF0000.
     */
    public static int getFadedColor(int color, int alpha) {
        int replicatedRed = Color.red(color);
        int replicatedGreen = Color.green(color);
        int replicatedBlue = Color.blue(color);
        return Color.argb(alpha, replicatedRed, replicatedGreen, replicatedBlue);
    }

    public static int getFavoriteOrder(Context activity, OrganizationLogin selectedFavorite,
                                       String preferredWebservers){
        // Blank entries in the parsed list are skipped below, but their positions still count
        // toward the index of later entries.
        List<String> preferredWebserverList = StringUtils2.parseDelimited(preferredWebservers,'^');

        ApplicationComponent applicationComponent = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.Application, ApplicationComponent.class);
        // The branded app's own org gets rank 0 before the star list is consulted. A null
        // application component skips the branded check and also the custom-server check below.
        if (applicationComponent != null && applicationComponent.isBrandedApp() && selectedFavorite.getOrgId().equals(applicationComponent.getBrandedAppOrgId(activity))) {
            //the branded app's own org comes first
            return 0;
        } else if (selectedFavorite.getOrgId().equalsIgnoreCase("CUSTOMSERVERORGID")) {
            //the custom server org comes first when custom servers are enabled
            if (applicationComponent != null && applicationComponent.isCustomServerEnabled()) {
                // With custom servers disabled, this org gets -1 and is not looked up in the star
                // list.
                return 0;
            }
        } else {
            //a starred org's order is its index in the starred orgs
            for (int i = 0; i < preferredWebserverList.size(); i++) {
                if (!StringUtils2.isNullOrWhiteSpace(preferredWebserverList.get(i))) {
                    if (StringUtils2.isEqual(preferredWebserverList.get(i), selectedFavorite.getOrgId())) {
                        // The rank is the raw list index, blanks included. This match uses
                        // StringUtils2.isEqual, whereas the custom server id above is compared
                        // ignoring case.
                        return i;
                    }
                }
            }
        }
        // -1 means the org has no rank.
        return -1;
    }

    //loads images and items needed for branding
    public static void loadBranding(final Context context, String locale, OrganizationLogin org, IAuthenticationComponentAPI.PhonebookEntry phonebookEntry, IOrganizationUpdateListener updateListener) {
        // Also serves as the fallback when the website theme fails to load.
        loadBrandingFromPhonebook(context, locale, org, phonebookEntry, updateListener);
    }

    /**
     * addWebServerToPreferred adds the webServer to the saved preferred list in preferences
     * @param context activity to store into preferences
     * @param webServer the webServer to be added
     */
    public static void addWebServerToPreferred(Context context, String webServer){
        // A null or empty id is ignored: nothing is written and no component is notified.
        if(!StringUtils2.isNullOrEmpty(webServer)){
            SharedPreferences sharedPrefs = context.getSharedPreferences("_sys", Context.MODE_PRIVATE);
            String preferred = sharedPrefs.getString(PREF_WEBSERVERS, "");
            // An id already in the list is not appended again; otherwise it is added with a
            // trailing caret, so A^ plus B gives A^B^.
            if (!StringUtils2.contains(preferred, "\\^", webServer, true)) {
                preferred += webServer + "^";
            }
            SharedPreferences.Editor editor = sharedPrefs.edit();
            editor.putString(PREF_WEBSERVERS, preferred);
            // commit writes synchronously, so the component notified next already sees the stored
            // list. The write and the notification happen even when the id was already present.
            editor.commit();

            IMyChartRefComponentAPI myChartRefComponentAPI = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.MyChartRef, IMyChartRefComponentAPI.class);
            if (myChartRefComponentAPI != null) {
                myChartRefComponentAPI.handlePreferredOrganizationsChanged();
            }
        }
    }

    /**
     * cache an organization to sharedPrefs cache
     * this does a blocking save that uses commit rather than apply
     */
    public static void cacheOrganization(Context context, OrganizationLogin org, String locale) {
        // Same blocking write that every load path uses after changing an org.
        storeDataIntoCache(context, org, locale);
    }

    /**
     * clears out any loaded configuration data, then caches the clean org.
     */
    private static void clearLoginConfig(final Context context, final OrganizationLogin org, String locale, final IOrganizationUpdateListener updateListener) {
        // The org ends up with no config info but with hasConfigData true, so it reads as loaded
        // with nothing to show rather than as still pending.
        org.clearOutAllInfo();
        org.setHasConfigData(true);
        storeDataIntoCache(context, org, locale);
        // Runs synchronously inside loadLoginData, before branding is started.
        updateListener.onOrgUpdated(org);
    }

    /**
     * gets organization information from the cache or returns null if no information could be retrieved
     *
     * @return organizationLogin
     */
    public static OrganizationLogin getDataFromCache(Context context, String orgId, String locale) {
        SharedPreferences prefs = context.getSharedPreferences(ORG_DATA_CACHE, Context.MODE_PRIVATE);
        // The key must be built from the same org id and locale that storeDataIntoCache used; a
        // different locale returns null.
        String json = prefs.getString(getOrgCacheKey(orgId, locale), null);

        if (StringUtils2.isNullOrWhiteSpace(json)) {
            return null;
        }

        // Gson rebuilds the whole object from the JSON that storeDataIntoCache wrote.
        return GsonUtil.getGson().fromJson(json, OrganizationLogin.class);
    }

    private static String getOrgCacheKey(String orgId, String locale) {
        return ORG_DATA_CACHE_KEY + orgId + locale;
    }

    //loads branding images and items from phonebook
    private static void loadBrandingFromPhonebook(final Context context, String locale, final OrganizationLogin org, IAuthenticationComponentAPI.PhonebookEntry phonebookEntry, final IOrganizationUpdateListener updateListener) {
        // The theme is built from the phonebook entry, and any background image URL from an
        // earlier load is cleared.
        org.setLoginTheme(new LoginTheme(context, phonebookEntry));
        org.setBackgroundImageUrl(null);
        org.setHasBrandingData(true);
        storeDataIntoCache(context, org, locale);
        updateListener.onOrgUpdated(org);
    }

    //loads branding images and items from the website
    private static void loadBrandingFromWebsite(final Context context, final String locale, final OrganizationLogin org, final IAuthenticationComponentAPI.PhonebookEntry phonebookEntry, String websiteLocale, final IOrganizationUpdateListener updateListener) {
        // Without a hosting application, branding falls back to the phonebook at once.
        IAuthenticationComponentHostingApplication authHost = IAuthenticationComponentHostingApplication.getInstance();
        if (authHost != null) {
            IAuthenticationComponentHostingApplication.IThemeListener themeListener = new IAuthenticationComponentHostingApplication.IThemeListener() {
                @Override
                public void onThemeLoaded(IPETheme theme) {
                    LoginTheme loginTheme = new LoginTheme(context, theme);
                    org.setLoginTheme(loginTheme);
                    org.setBackgroundImageUrl(theme.getBackgroundImageUrl());
                    org.setHasBrandingData(true);
                    cacheOrganization(context, org, locale);
                    updateListener.onOrgUpdated(org);
                }

                @Override
                public void onThemeFailed() {
                    // A failed theme falls back to phonebook branding through loadBranding, so
                    // this part still calls the update listener.
                    loadBranding(context, locale, org, phonebookEntry, updateListener);
                }
            };

            // The theme listener may run after the configuration part has already finished and
            // reported the org.
            authHost.loadThemeForServer(phonebookEntry, true, websiteLocale, themeListener);
        }
        else {
            loadBrandingFromPhonebook(context, locale, org, phonebookEntry, updateListener);
        }
    }
    
    private static void loadLoginConfigData(final Context context, final OrganizationLogin org, String loginConfigFileUrl, final String locale, final IOrganizationUpdateListener updateListener) {
        // Texts and features from a config file are resolved with the given locale while they are
        // copied into the org.
        URLConfigurationWebServiceAPI.loadConfigFile(loginConfigFileUrl, new URLConfigurationWebServiceAPI.ILoadingListener() {
            @Override
            public void onFailure() {
                //Do nothing Now
            }

            @Override
            public void onSuccess(@NonNull LoginConfigurationFile data) {

                // Each part is cleared before it is refilled, so a reload replaces old data
                // instead of adding to it. The banner is cleared even when the new file has none.
                org.clearInfoBanner();
                if(data.getInfoBanner()!=null){
                    if (data.getInfoBanner().getShortText() != null) {
                        org.setInfoBannerShortText(data.getInfoBanner().getShortText().getString(locale));
                    }

                    if (data.getInfoBanner().getLongText() != null) {
                        org.setInfoBannerLongText(data.getInfoBanner().getLongText().getString(locale), false);
                    }

                    if (data.getInfoBanner().getFeature() != null) {
                        org.setInfoBannerFeature(new LoginFeature(data.getInfoBanner().getFeature(), locale));
                    }
                    // A config file yields only two banner types: WARNING when the file flags a
                    // warning banner, otherwise INFO.
                    org.setBannerType(data.getInfoBanner().isWarningBanner() ? Banner.BannerType.WARNING : Banner.BannerType.INFO);
                }

                org.clearLoginFeatures();

                if (data.getFeatures() != null &&
                   data.getFeatures().getFeatures() != null) {
                    for (Feature feature : data.getFeatures().getFeatures()) {
                        org.addLoginFeature(new LoginFeature(feature, locale));
                    }
                }

                org.clearLoginMethods();

                if (data.getLoginMethods() != null &&
                   data.getLoginMethods().getFeatures() != null) {
                    for (Feature feature : data.getLoginMethods().getFeatures()) {
                        org.addLoginMethod(new LoginMethod(feature, locale));
                    }
                }

                // This source never adds support features, so the org's support list is left
                // empty.
                org.clearSupportFeatures();

                org.setHasConfigData(true);
                cacheOrganization(context, org, locale);
                updateListener.onOrgUpdated(org);
            }
        });
    }

    private static void loadLoginConfigDataFromIC(final Context context, final OrganizationLogin org, String linkUrl, final String locale, final IOrganizationUpdateListener updateListener) {
        // The prelogin-build server returns ready-made features, methods and banner texts, so they
        // are added as they arrive, with no locale step.
        URLConfigurationWebServiceAPI.loadConfigFileFromIC(linkUrl, org.getPhonebookEntry().getWebsiteName(), new CompleteListener<GetLoginInformationResponse>() {
            @Override
            public void onWebServiceComplete(GetLoginInformationResponse response) {
                org.clearInfoBanner();
                if(response.getInfoBanner()!=null){
                    if (response.getInfoBanner().getShortText() != null) {
                        org.setInfoBannerShortText(response.getInfoBanner().getShortText());
                    }

                    if (response.getInfoBanner().getLongText() != null) {
                        org.setInfoBannerLongText(response.getInfoBanner().getLongText(),true);
                    }

                    if (response.getInfoBanner().getFeature() != null) {
                        org.setInfoBannerFeature(response.getInfoBanner().getFeature());
                    }
                    org.setBannerType(response.getInfoBanner().getBannerType());
                }

                org.clearLoginFeatures();
                if (response.getFeatures() != null) {
                    for (LoginFeature feature : response.getFeatures()) {
                        org.addLoginFeature(feature);
                    }
                }

                org.clearLoginMethods();
                if (response.getMethods() != null) {
                    for (LoginMethod method : response.getMethods()) {
                        org.addLoginMethod(method);
                    }
                }

                org.clearSupportFeatures();
                // Unlike the config file, this source can supply support features.
                if (response.getSupportFeatures() != null) {
                    for (LoginFeature feature : response.getSupportFeatures()) {
                        org.addSupportFeature(feature);
                    }
                }

                org.setHasConfigData(true);
                cacheOrganization(context, org, locale);
                updateListener.onOrgUpdated(org);
            }
        }, new ErrorListener() {
            @Override
            public void onWebServiceError(WebServiceException ex) {
                //Do nothing Now
            }
        });
    }

    /**
     * load server specific data/urls necessary for the login page into the organizationlogin object
     * @param context Activity context
     * @param organizationLogin Organization to be updated
     * @param phonebookEntry IAuthenticationComponentAPI.PhonebookEntry object
     * @param locale locale, ie: en_US
     * @param updateListener Update listener, notified when the organization is updated
     */
    public static void loadLoginData(final Context context, final OrganizationLogin organizationLogin, IAuthenticationComponentAPI.PhonebookEntry phonebookEntry, String locale, IOrganizationUpdateListener updateListener) {

        // Data right from Phonebook
        organizationLogin.setUsernameText(phonebookEntry.getUsernameText());
        // Set before the loads start, so an org cached and reported by a load that finishes at
        // once already holds these fields.
        organizationLogin.setPasswordText(phonebookEntry.getPasswordText());
        organizationLogin.setOrgLoginLogo(phonebookEntry.getOrgLoginLogoUrl());

        // A prelogin build takes precedence over a config file URL. With neither, the config part
        // is cleared and reported at once.
        if(phonebookEntry.hasPreloginBuild()){
            loadLoginConfigDataFromIC(context, organizationLogin, phonebookEntry.getUrl(), locale, updateListener);
        }
        else {
            String loginConfigUrl = phonebookEntry.getLoginConfigFileUrl();
            if (!StringUtils2.isNullOrWhiteSpace(loginConfigUrl)) {
                loadLoginConfigData(context, organizationLogin, loginConfigUrl, locale, updateListener);
            } else {
                clearLoginConfig(context, organizationLogin, locale, updateListener);
            }
        }

        // Branding is started without waiting for the configuration listener, and both parts write
        // to the same org object.
        if (!StringUtils2.isNullOrWhiteSpace(phonebookEntry.getWebsiteBrandingUrl())) {
            // The website theme is requested with the current app locale's code, which is separate
            // from the locale used in the cache key.
            loadBrandingFromWebsite(context, locale, organizationLogin, phonebookEntry, LocaleUtil2.currentPELocale().getCode(), updateListener);
        }
        else {
            loadBrandingFromPhonebook(context, locale, organizationLogin, phonebookEntry, updateListener);
        }
    }

    /**
     * Stores OrganizationLogin data into shared preference cache
     * @param context Activity context
     * @param org OrganizationLogin organization that was created
     * @param locale String locale
     */
    @SuppressLint("ApplySharedPref")
    private static void storeDataIntoCache(final Context context, final OrganizationLogin org, final String locale) {
        // The whole org is serialized, and it is stored under its own org id and the given locale.
        String json = GsonUtil.getGson().toJson(org);
        SharedPreferences prefs = context.getSharedPreferences(ORG_DATA_CACHE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(getOrgCacheKey(org.getOrgId(), locale), json);
        // commit blocks until the write finishes, so getDataFromCache called afterwards sees the
        // new data.
        editor.commit();
    }

    // LISTENERS
    public interface IOrganizationUpdateListener {

        /**
         * Receives the same org object that was passed in, already written to the cache.
         */
        void onOrgUpdated(OrganizationLogin updatedOrganization);
    }
}
