/*
 * Holds one organization's login-screen configuration (feature, method and support lists, banner
 * texts, theme, image URLs, field labels) together with in-memory state for the current session.
 * The Gson-annotated fields hold the configuration data, while the transient fields (phonebook
 * entry, last attempt type, loaded language) hold runtime state. getInstance takes a cached
 * instance from OrganizationLoginHelper or makes a new one, attaches the phonebook entry, resets
 * the runtime state and calls ensureFullyLoaded, which asks the helper to load data only for
 * favorite organizations. Getters fall back to string resources or phonebook data when configured
 * values are blank, so most of them expect the phonebook entry to be set.
 */
package com.brivitra.patientengagement.authentication.login.models;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.authentication.R;
import com.brivitra.patientengagement.authentication.login.models.menuitems.LoginFeature;
import com.brivitra.patientengagement.authentication.login.models.menuitems.LoginMethod;
import com.brivitra.patientengagement.authentication.login.utilities.OrganizationLoginHelper;
import com.brivitra.patientengagement.authentication.login.utilities.PreloginDeeplinkManager;
import com.brivitra.patientengagement.core.component.ApplicationComponent;
import com.brivitra.patientengagement.core.component.ComponentAPIKey;
import com.brivitra.patientengagement.core.component.ComponentRegistry;
import com.brivitra.patientengagement.core.component.IAuthenticationComponentAPI;
import com.brivitra.patientengagement.core.images.ImageDataSource;
import com.brivitra.patientengagement.core.images.ImageSource;
import com.brivitra.patientengagement.core.images.LocalDrawableImage;
import com.brivitra.patientengagement.core.model.LiveModel;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.google.gson.annotations.SerializedName;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * Model class that acts as controller for an organizations configured login experience.
 */
public class OrganizationLogin{

    /**
     * Set by callers through setLastAttemptType; only Biometric and Passcode make
     * disableSecondaryLoginMethodForLastAttempt remove anything.
     */
    public enum LoginAttemptType { UsernamePassword, Biometric, Passcode, Token, OAuthToken, Other }

    // Members that are only stored in-memory.
    @Nullable
    private transient LiveModel _preloginCovidLiveModel;
    /**
     * Reset to Other by the constructor and by both factories, so a cached instance never carries
     * over a previous session's attempt.
     */
    private transient LoginAttemptType _lastAttemptType;
    /**
     * Language of the last load that was started; null means no load has been started, so
     * ensureFullyLoaded will load.
     */
    private transient String _loadedDataForLanguage;
    /**
     * Reattached on every getInstance call, and getOrgId, getOrgName and hasSupportOptions
     * dereference it without a null check.
     */
    private transient IAuthenticationComponentAPI.PhonebookEntry _phonebook;

    // Members that are read from configuration data JSON.
    @SerializedName("Features")             private final List<LoginFeature> _features = new ArrayList<>();
    @SerializedName("Methods")              private final List<LoginMethod> _loginMethods = new ArrayList<>();
    @SerializedName("SupportFeatures")      private final List<LoginFeature> _supportFeatures = new ArrayList<>();
    @SerializedName("LongText")             private String _longText;
    @SerializedName("LongTextHtml")         private boolean _longTextHtml;
    @SerializedName("ShortText")            private String _shortText;
    @SerializedName("BannerFeature")        private LoginFeature _bannerFeature;
    /**
     * Starts as a default theme, so getLoginTheme returns an object unless setLoginTheme is given
     * null.
     */
    @SerializedName("LoginTheme")           private LoginTheme _loginTheme = new LoginTheme();
    @SerializedName("BackgroundImageUrl")   private String _backgroundImageUrl;
    @SerializedName("OrgLoginLogoUrl")      private String _orgLoginLogoUrl;
    @SerializedName("UsernameText")         private String _usernameText;
    @SerializedName("PasswordText")         private String _passwordText;
    @SerializedName("BannerType")           private Banner.BannerType _bannerType;
    @SerializedName("HasConfigData")        private boolean _hasConfigData = false;
    @SerializedName("HasBrandingData")      private boolean _hasBrandingData = false;

    /**
     * Private, so callers get instances through getInstance or getSelfSubmittedInstance.
     */
    private OrganizationLogin() {
        _loadedDataForLanguage = null;
        _lastAttemptType = LoginAttemptType.Other;
    }

    /**
     * Static accessor used by the anonymous image source in getOrgLogo, which reads the URL only
     * when the image is requested and so sees later setOrgLoginLogo calls.
     */
    public static String getOrgLoginLogoUrl(OrganizationLogin orgLogin) {
        return orgLogin._orgLoginLogoUrl;
    }

    /**
     * Creates a new instance of OrganizationLogin and
     * begins loading data for the provided phonebook entry.
     *
     * @param context the calling context
     * @param phonebook the phonebook entry for the instance
     * @param language the language the caller requires data for
     * @param listener the listener interested in notification of load completion
     * @return the cached or newly created instance
     */
    public static OrganizationLogin getInstance(
            Context context,
            IAuthenticationComponentAPI.PhonebookEntry phonebook,
            String language,
            OrganizationLoginHelper.IOrganizationUpdateListener listener) {
        // The cache is keyed by org id and language; the phonebook entry must not be null because
        // its org id is read first.
        OrganizationLogin ret = OrganizationLoginHelper.getDataFromCache(context, phonebook.getOrgId(), language);
        if (ret == null) {
            ret = new OrganizationLogin();
        }

        // Set the phonebook, which should always be current
        ret._phonebook = phonebook;

        // If it hasn't yet been loaded for the language, then start a background task now to load it.
        ret._loadedDataForLanguage = null;
        ret._lastAttemptType = LoginAttemptType.Other;
        // The listener is handed to OrganizationLoginHelper.loadLoginData; the instance is
        // returned to the caller after ensureFullyLoaded returns.
        ret.ensureFullyLoaded(context, language, listener);

        return ret;
    }

    /**
     * Skips the cache and starts no load; the caller fills the instance through the setters and
     * add methods.
     */
    public static OrganizationLogin getSelfSubmittedInstance(IAuthenticationComponentAPI.PhonebookEntry phonebook) {
        OrganizationLogin ret = new OrganizationLogin();
        ret._phonebook = phonebook;
        ret._loadedDataForLanguage = null;
        ret._lastAttemptType = LoginAttemptType.Other;
        return ret;
    }


    public void addLoginFeature(LoginFeature loginFeature) {
        _features.add(loginFeature);
    }

    public void addLoginMethod(LoginMethod loginMethod) {
        _loginMethods.add(loginMethod);
    }

    public void addSupportFeature(LoginFeature supportFeature) {
        _supportFeatures.add(supportFeature);
    }

    public boolean areCustomLoginMethodsAvailable() {
        return getLoginMethods().size() > 0;
    }

    public boolean areOtherLoginMethodsAvailable(Context context) {
        return areSecondaryLoginMethodsAvailable(context) || areCustomLoginMethodsAvailable();
    }

    /**
     * Throws if no phonebook entry is set; true when either biometric or passcode login is set up
     * for that entry.
     */
    public boolean areSecondaryLoginMethodsAvailable(Context context) {
        if (getPhonebookEntry().hasBiometricsSetUp(context) || getPhonebookEntry().hasPasscodeSetUp())
            return true;
        return false;
    }

    public void clearInfoBanner() {
        _shortText = null;
        _longText = null;
        _bannerFeature = null;
    }

    public void clearLoginFeatures() {
        _features.clear();
    }

    public void clearLoginMethods() {
        _loginMethods.clear();
    }

    /**
     * Clears the banner and the three lists only; the theme, labels, image URLs, banner type and
     * data flags keep their values.
     */
    public void clearOutAllInfo() {
        clearInfoBanner();
        clearLoginFeatures();
        clearLoginMethods();
        clearSupportFeatures();
    }

    public void clearSupportFeatures() {
        _supportFeatures.clear();
    }

    /**
     * Returns true only when a removal was requested for a Biometric or Passcode attempt; a
     * missing phonebook entry or any other attempt type gives false, and the stored attempt type
     * is left unchanged.
     */
    public boolean disableSecondaryLoginMethodForLastAttempt(Context context) {
        if (_phonebook == null)
            return false;
        switch (_lastAttemptType) {
            case Biometric:
                _phonebook.removeBiometricLogin(context);
                return true;
            case Passcode:
                _phonebook.removePasscodeLogin(context);
                return true;
        }
        return false;
    }

    /**
     * Does nothing for a null context or when the favorite order is -1. Example: after a load for
     * "en", a call with "es" reloads and a call with "en" does nothing; a null language leaves the
     * field null, so every later call loads again.
     */
    public void ensureFullyLoaded(Context context, String language, OrganizationLoginHelper.IOrganizationUpdateListener listener) {
        // Don't bother loading everything if the org isn't a favorite
        if (context != null && OrganizationLoginHelper.getFavoriteOrder(context, this) != -1) {
            // If it hasn't yet been loaded for the language, then start a background task now to load it.
            // If a language was requested, but data was loaded for no language previously, reload data.
            if (_loadedDataForLanguage == null || !_loadedDataForLanguage.equals(language)) {
                // Recorded before the load is requested, so a repeat call for the same language
                // does not request a second load.
                _loadedDataForLanguage = language;
                OrganizationLoginHelper.loadLoginData(context, this, _phonebook, language, listener);
            }
        }
    }

    @Nullable
    public ImageDataSource getBackgroundImage() {
        // Blank or null URL gives null; otherwise the lambda reads the field each time the image
        // URL is asked for.
        return StringUtils2.isNullOrWhiteSpace(_backgroundImageUrl) ? null : () -> _backgroundImageUrl;
    }

    public String getInfoBannerText(Context context) {
        // Texts longer than 100 characters are cut to their first 100 and placed into the ellipsis
        // format resource; a text of exactly 100 characters, or a null text, is returned
        // unchanged.
        if (_shortText != null && _shortText.length() > 100)
            return context.getResources().getString(R.string.wp_ellipsize_long_banner, _shortText.substring(0, 100));

        return _shortText;
    }

    public LoginAttemptType getLastAttemptType() {
        return _lastAttemptType;
    }

    public List<LoginFeature> getLoginFeatures() {
        return _features;
    }

    @Nullable
    public LoginMethod getLoginMethodMatch(String uri) {
        for (LoginMethod lm : getLoginMethods()) {
            if (lm.getUri() != null && lm.getUri().toLowerCase().contains(uri.toLowerCase()))
                return  lm;
        }

        return null;
    }

    public List<LoginMethod> getLoginMethods() {
        return _loginMethods;
    }

    public LoginTheme getLoginTheme() {
        return _loginTheme;
    }

    /**
     * Prefers a non-blank URI on the banner feature; otherwise builds a link from the long text;
     * returns an empty string when neither exists or when encoding fails.
     */
    public String getMoreInfoEpicHttp() {
        if (_bannerFeature != null && !StringUtils2.isNullOrWhiteSpace(_bannerFeature.getUri())) {
            return _bannerFeature.getUri();
        }
        else if (!StringUtils2.isNullOrWhiteSpace(_longText)) {
            try {
                // Form encoding, so spaces become "+" and reserved characters are percent-escaped
                // before the text is used as the query value.
                String encodedLongStringText = URLEncoder.encode(_longText, "UTF-8");
                String longStringFeature = PreloginDeeplinkManager.LongStringFeature;

                // The HTML flag set with the long text picks the feature path that renders it as
                // HTML instead of plain text.
                if (_longTextHtml) {
                    longStringFeature = PreloginDeeplinkManager.LongStringHtmlFeature;
                }

                return PreloginDeeplinkManager.EpicHttpPrefix + longStringFeature + "?" +
                        PreloginDeeplinkManager.LongStringFeatureParameter + "=" + encodedLongStringText;
            }
            catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }
        else {
            return "";
        }
    }

    public String getOrgId() {
        return _phonebook.getOrgId();
    }

    /**
     * Checks in order: branded-app local banner, then the phonebook's bundled image, then a
     * URL-backed source.
     */
    public ImageSource getOrgLogo(Context context) {
        //branded app check
        ApplicationComponent applicationComponent = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.Application, ApplicationComponent.class);
        // The bundled branding banner is used only when this is the branded app's own organization
        // and no logo URL is configured.
        if (applicationComponent != null && applicationComponent.isBrandedApp() && getOrgId().equals(applicationComponent.getBrandedAppOrgId(context)) &&  StringUtils2.isNullOrWhiteSpace(_orgLoginLogoUrl)){
            return new LocalDrawableImage(context, R.drawable.branding_login_banner);
        }

        // Use the static image from the phonebook as a replacement for the logo URL if nothing set
        if (_phonebook != null && StringUtils2.isNullOrWhiteSpace(_orgLoginLogoUrl) && _phonebook.getOrgLoginImage() != null) {
            return new LocalDrawableImage(new BitmapDrawable(_phonebook.getOrgLoginImage()));
        }
        // Otherwise, return an ImageDataSource from the URL
        else {
            return new ImageDataSource() {
                @Override
                @NonNull
                public String getImageURL() {
                    return getOrgLoginLogoUrl(OrganizationLogin.this);
                }
            };
        }
    }

    public String getOrgName() {
        return _phonebook.getOrganizationName();
    }

    /**
     * Blank or null configured text falls back to the default password label resource.
     */
    public String getPasswordText(Context context) {
        return StringUtils2.isNullOrWhiteSpace(_passwordText) ? context.getResources().getString(R.string.wp_login_password) : _passwordText;
    }

    public IAuthenticationComponentAPI.PhonebookEntry getPhonebookEntry() {
        return _phonebook;
    }

    public LiveModel getPreloginCovidLiveModel() {
        return _preloginCovidLiveModel;
    }

    public List<LoginFeature> getSupportFeatures() {
        return _supportFeatures;
    }

    /**
     * Blank or null configured text falls back to the default username label resource.
     */
    public String getUsernameText(Context context) {
        return StringUtils2.isNullOrWhiteSpace(_usernameText) ? context.getResources().getString(R.string.wp_login_username) : _usernameText;
    }

    public boolean hasBrandingData() {
        return _hasBrandingData;
    }

    public boolean hasConfigData() {
        return _hasConfigData;
    }

    public boolean hasInfoBanner() {
        return !StringUtils2.isNullOrWhiteSpace(_shortText);
    }

    public boolean hasMoreInfo() {
        // True when there is non-blank long text or any banner feature object, whether or not that
        // feature has a URI.
        return !StringUtils2.isNullOrWhiteSpace(_longText) || _bannerFeature != null;
    }

    public boolean hasSupportOptions() {
        // Throws if no phonebook entry is set; organization-level support options count even when
        // the configured list is empty.
        return getSupportFeatures().size() > 0 || getPhonebookEntry().hasSupportOptions();
    }

    public boolean isBannerWarning() {
        return _bannerType == Banner.BannerType.WARNING;
    }

    public void setBackgroundImageUrl(@Nullable String backgroundImageUrl) {
        _backgroundImageUrl = backgroundImageUrl;
    }

    public void setBannerType(Banner.BannerType bannerType) {
        _bannerType = bannerType;
    }

    public void setHasBrandingData(boolean hasBrandingData) {
        _hasBrandingData = hasBrandingData;
    }

    public void setHasConfigData(boolean hasConfigData) {
        _hasConfigData = hasConfigData;
    }

    public void setInfoBannerFeature(LoginFeature loginFeature) {
        _bannerFeature = loginFeature;
    }

    public void setInfoBannerLongText(String longText, boolean longTextHtml) {
        _longText = longText;
        _longTextHtml = longTextHtml;
    }

    public void setInfoBannerShortText(String shortText) {
        this._shortText = shortText;
    }

    public void setLastAttemptType(LoginAttemptType type) {
        _lastAttemptType = type;
    }

    public void setLoginTheme(LoginTheme loginTheme) {
        _loginTheme = loginTheme;
    }

    public void setOrgLoginLogo(String loginLogo) {
        _orgLoginLogoUrl = loginLogo;
    }

    public void setPasswordText(String passwordText) {
        _passwordText = passwordText;
    }

    public void setPreloginCovidLiveModel(LiveModel liveModel) {
        _preloginCovidLiveModel = liveModel;
    }

    public void setUsernameText(String usernameText) {
        _usernameText = usernameText;
    }
}
