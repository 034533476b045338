/*
 * Describes one organization's server and branding, and serves that description to login, theming,
 * locale and feature checks. An instance is filled in one of three ways: parseFromXml reads it
 * from an XML entry, loadServer builds it once from the app's branding resources and caches it in
 * a static field, or createCustomServer builds it from a user-entered server URL kept in
 * preferences. Most options live in the string settings map, and lazy getters turn them into typed
 * values and cache the first result, so the map must be complete before those getters run. Static
 * override setters clear the cache so the next loadServer rebuilds, and parceling copies only part
 * of the fields.
 */
package epic.mychart.android.library.prelogin;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.authentication.login.utilities.BiometricUtils;
import com.brivitra.patientengagement.core.component.IAuthenticationComponentAPI;
import com.brivitra.patientengagement.core.images.ImageDataSource;
import com.brivitra.patientengagement.core.images.ImageLoadListener;
import com.brivitra.patientengagement.core.images.ImageLoader;
import com.brivitra.patientengagement.core.locales.AppLocale;
import com.brivitra.patientengagement.core.locales.Language;
import com.brivitra.patientengagement.core.locales.LocaleManager2;
import com.brivitra.patientengagement.core.locales.LocaleProvider;
import com.brivitra.patientengagement.core.locales.PreferredLocaleReader;
import com.brivitra.patientengagement.core.session.IPEOrganization;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.SupportedFeature;
import com.brivitra.patientengagement.core.utilities.StringUtils2;

import epic.mychart.android.library.R;
import epic.mychart.android.library.api.classes.WPAPIUserManager;
import epic.mychart.android.library.api.enums.WPAPIAuthenticationStatus;
import epic.mychart.android.library.custominterfaces.IParcelable;
import epic.mychart.android.library.customobjects.MyChartManager;
import epic.mychart.android.library.general.AuthenticateResponse;
import epic.mychart.android.library.general.CustomStrings;
import epic.mychart.android.library.general.MyChartBrandingConfiguration;
import epic.mychart.android.library.general.MyChartTheme;
import epic.mychart.android.library.general.ServerColors;
import epic.mychart.android.library.locales.PhonebookLocaleProvider;
import epic.mychart.android.library.locales.StaticLocaleProvider;
import epic.mychart.android.library.utilities.ColorUtil;
import epic.mychart.android.library.utilities.PrefsStore;
import epic.mychart.android.library.utilities.SessionUtil;
import epic.mychart.android.library.utilities.TextHelper;
import epic.mychart.android.library.utilities.ThemeUtils;
import epic.mychart.android.library.utilities.ThisDevice;
import epic.mychart.android.library.utilities.UrlHelper;
import epic.mychart.android.library.utilities.XmlParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * One object acts as the organization, as its theme (getTheme returns this) and as a phonebook
 * entry. Equality and hashing use only the org id.
 */
public class WebServer implements IParcelable, IPEOrganization, IPETheme, IAuthenticationComponentAPI.PhonebookEntry
{
    /**
     * Process-wide instance built by loadServer. It is null until the first build and is cleared
     * by each override setter, so the next loadServer call builds a fresh instance.
     */
    private static WebServer cachedServer = null;

    /**
     * These overrides take precedence over branding resources in loadServer and getBrandingUrl. A
     * null or blank override falls back to the resource value.
     */
    private static String staticOrgIdOverride = null;
    private static String staticBrandingUrlOverride = null;
    private static String staticWebsiteNameOverride = null;

    private String orgId;
    private String dxoId;
    private String country;
    private String organizationName;
    private String loginConfigFileUrl;
    private String myChartBrandName;
    private String serverUrl;
    private String imageHandle;
    private String loginImageUrl;
    private String usernameText;
    private String passwordText;
    private String locationsText;
    private String websiteName;
    private String brandLogoUrl;
    private String websiteBrandingUrl;
    @Nullable
    private AppLocale primaryLocale;
    @Nullable
    private String supportPhoneNumber;
    @Nullable
    private String supportEmailAddress;
    @Nullable
    private String faqUrl;
    @Nullable
    private AppLocale formatterLocaleOverride;

    /**
     * Null until setupLocaleSettingsSource runs. Each locale method below checks for null and
     * returns its own fallback, so callers need not check hasLocaleManager first.
     */
    private LocaleManager2 localeManager;
    /**
     * Trimmed comma-separated pieces of locationsText, or null when that text is blank.
     * setLocations keeps the two in step.
     */
    private String[] locations;

    /**
     * Set only by loadServer, from the login URL resource. The same value is also written into
     * settings as ANDROIDCUSTOMLOGIN.
     */
    private String customLoginUrl;
    /**
     * Null means not yet built. getPreloginAllowedHosts then derives it from the
     * PRELOGINALLOWEDHOSTS setting; once it holds a list, that list is returned as is.
     */
    private ArrayList<String> preloginAllowedHosts;
    private String signupUrl;
    private String passwordRecoveryUrl;
    private String usernameRecoveryUrl;
    /**
     * Null until getMnemonics splits the MNEMONICS setting. After that the array is cached for the
     * life of the object.
     */
    private String[] mnemonics = null;

    /**
     * These four string fields cache raw setting text on first read. Null means not yet read, and
     * the boolean getters below interpret the cached text.
     */
    private String samlLoginDomain;
    private String usernamePasswordLoginDisabled;
    private String samlLoginMethodSecondary;
    private String secondaryLoginDisabled;

    /**
     * Maps upper-case option keys to raw string values. parseFromXml adds to this map, setSettings
     * replaces it whole, and the lazy getters below read it.
     */
    private HashMap<String, String> settings = new HashMap<>();
    /**
     * Starts empty and is filled from SAMLLOGINCOOKIESTOPERSIST on the first call of
     * getSamlLoginCookiesToPersist that finds that option non-blank.
     */
    private ArrayList<String> samlLoginCookies = new ArrayList<>();
    /**
     * Null means not yet computed. getDefaultColor fills it from the DEFAULTCOLOR setting, or with
     * 0 when that setting is absent.
     */
    private Integer defaultColor;
    private boolean useNewHomepage = false;
    private boolean loadHomepageMenus = true;
    private boolean preloginBuild;
    private boolean turnOffAppReviewCard = false;

    /**
     * These bitmaps are held in memory only and are not written to a Parcel. headerBackground and
     * actionBarLogo are loaded lazily from drawables.
     */
    private Bitmap loginImage;
    private Bitmap headerBackground;
    private Bitmap actionBarLogo;
    private Bitmap loginBanner;

    /**
     * Zero means "not yet computed" to getLoginBackgroundColorValue and getThemeColor. loadServer
     * and createCustomServer assign these fields directly, so those getters then skip the settings
     * lookup.
     */
    private int loginBackgroundColor = 0;
    private int themeColor = 0;
    /**
     * Replaced by setOrganizationAllowedHosts. The Parcel constructor fills this initial list in
     * place, so it must not be null when that constructor runs.
     */
    private ArrayList<String> organizationAllowedHosts = new ArrayList<String>();

    /**
     * Starts as a default configuration. setBrandingConfiguration replaces it and applies the
     * theme color to the new configuration.
     */
    private MyChartBrandingConfiguration brandingConfiguration = new MyChartBrandingConfiguration();

    /**
     * NONE when no custom server is in use. PHONEBOOK when the custom URL's last path segment ends
     * in .xml, and WEBSERVER for any other non-blank custom URL.
     */
    public enum CustomServerType
    {
        CUSTOM_SERVER_NONE,
        CUSTOM_SERVER_WEBSERVER,
        CUSTOM_SERVER_PHONEBOOK
    }

    /**
     * Reports the custom-server mode from the manager's enabled flag and the URL stored under the
     * custom server preference key.
     */
    public static CustomServerType getCustomServerType()
    {
        MyChartManager myChartManager;

        // Any failure to obtain the manager, for instance before it is set up, is treated as
        // having no custom server.
        try
        {
            myChartManager = MyChartManager.getMyChartManager();
        }
        catch (Exception e)
        {
            return CustomServerType.CUSTOM_SERVER_NONE;
        }

        if (!myChartManager.isCustomServerEnabled())
        {
            return CustomServerType.CUSTOM_SERVER_NONE;
        }

        // The stored URL decides between the phonebook and web server forms. An empty stored value
        // gives CUSTOM_SERVER_NONE.
        return getServerTypeForUrl(PrefsStore.getString(MyChartManager.sPrefKeyCustomServerUrl, ""));
    }

    public static void setOrgIdOverride(String staticOrgIdOverride)
    {
        // We do not want to allow org id to be changed during authentication
        if (WPAPIUserManager.getAuthenticationStatus() != WPAPIAuthenticationStatus.NOT_AUTHENTICATED)
        {
            return;
        }

        // Clearing the cache makes the next loadServer call build a new instance with this org id.
        // An instance already handed out keeps its old org id.
        WebServer.staticOrgIdOverride = staticOrgIdOverride;
        cachedServer = null;
    }

    public static void setBrandingUrlOverride(String brandingUrlOverride)
    {
        // We do not want to allow branding URL to be changed during authentication
        if (WPAPIUserManager.getAuthenticationStatus() != WPAPIAuthenticationStatus.NOT_AUTHENTICATED)
        {
            return;
        }

        staticBrandingUrlOverride = brandingUrlOverride;
        // Clearing the cache makes loadServer call getBrandingUrl again, so the rebuilt server
        // takes this URL as its server URL.
        cachedServer = null;
    }

    public static void setWebsiteNameOverride(String websiteNameOverride)
    {
        // We do not want to allow website name to be changed during authentication
        if (WPAPIUserManager.getAuthenticationStatus() != WPAPIAuthenticationStatus.NOT_AUTHENTICATED)
        {
            return;
        }

        WebServer.staticWebsiteNameOverride = websiteNameOverride;
        // As with the other overrides, only instances built after this point see the new website
        // name.
        cachedServer = null;
    }

    /**
     * Classifies a URL by its last path segment. A path ending in list.XML counts as PHONEBOOK
     * because the check is case-insensitive. A path ending in a segment such as app, or having no
     * path at all, counts as WEBSERVER. Null or whitespace input gives NONE.
     */
    public static CustomServerType getServerTypeForUrl(String serverUrl)
    {
        if (StringUtils2.isNullOrWhiteSpace(serverUrl))
        {
            return CustomServerType.CUSTOM_SERVER_NONE;
        }

        Uri brandingUrl = Uri.parse(serverUrl);

        String lastPathSegment = brandingUrl.getLastPathSegment();
        // Lower-casing with Locale.US keeps the comparison stable under device locales whose case
        // rules differ for letters such as I.
        if (!StringUtils2.isNullOrWhiteSpace(lastPathSegment) && lastPathSegment.toLowerCase(Locale.US).endsWith(".xml"))
        {
            return CustomServerType.CUSTOM_SERVER_PHONEBOOK;
        }

        return CustomServerType.CUSTOM_SERVER_WEBSERVER;
    }

    /**
     * Reads one organization element, walking the parser forward until XmlParser reports it has
     * left the element. Only start tags are acted on; text, end tags and unknown elements are
     * skipped. Because settings are merged in here, the lazy getters should not be called on this
     * object until parsing has finished.
     */
    @Override
    public void parseFromXml(XmlPullParser parser, String ns) throws XmlPullParserException, IOException
    {
        // The parser is expected to sit on the organization's start tag, so the first next() moves
        // to its first child event.
        int eventType = parser.next();

        while (XmlParser.isInsideElement(parser, eventType, ns))
        {
            String name;
            switch (eventType)
            {
                case XmlPullParser.START_TAG:
                    name = XmlParser.getElementName(parser);
                    // Element names compare case-insensitively. nextText returns the element's
                    // text and leaves the parser on its end tag, so the next() at the bottom of
                    // the loop moves past that element.
                    if (name.equalsIgnoreCase("OrgID"))
                        setOrgId(parser.nextText());
                    if (name.equalsIgnoreCase("DxoID"))
                        setDxoId(parser.nextText());
                    // The OrgID and DxoID checks each stand on their own. From here on the else-if
                    // chain matches at most one more name.
                    if (name.equalsIgnoreCase("country"))
                        setCountry(parser.nextText());
                    else if (name.equalsIgnoreCase("name"))
                        setOrganizationName(parser.nextText());
                    else if (name.equalsIgnoreCase("MyChartBrandName"))
                        setMyChartBrandName(parser.nextText());
                    else if (name.equalsIgnoreCase("locations"))
                        setLocations(parser.nextText());
                    else if (name.equalsIgnoreCase("url"))
                        setServerUrl(parser.nextText());
                    else if (name.equalsIgnoreCase("imageHandle"))
                        setImageHandle(parser.nextText());
                    else if (name.equalsIgnoreCase("loginIDlabel"))
                        setUsernameText(parser.nextText());
                    else if (name.equalsIgnoreCase("loginPWlabel"))
                        setPasswordText(parser.nextText());
                    else if (name.equalsIgnoreCase("ArrayOfOptions"))
                    {
                        // The current settings map is passed in to receive the option pairs.
                        // Selected keys are then copied into typed fields right away rather than
                        // lazily.
                        XmlParser.readKeyValuePairs("ArrayOfOptions", "key", "value", parser, settings);

                        // Each key is applied only when present, so an absent option leaves that
                        // field at its default or at its previously set value.
                        if (settings.containsKey("USENEWHOMEPAGE"))
                        {
                            setUseNewHomepageFromString(settings.get("USENEWHOMEPAGE"));
                        }
                        if (settings.containsKey("TURNOFFARCARD"))
                        {
                            setTurnOffAppReviewCardFromString(settings.get("TURNOFFARCARD"));
                        }
                        if (settings.containsKey("SUPPORTPHONENUMBER"))
                        {
                            setSupportPhoneNumber(settings.get("SUPPORTPHONENUMBER"));
                        }
                        if (settings.containsKey("SUPPORTEMAILADDRESS"))
                        {
                            setSupportEmailAddress(settings.get("SUPPORTEMAILADDRESS"));
                        }
                        if (settings.containsKey("FAQURL"))
                        {
                            setFaqUrl(settings.get("FAQURL"));
                        }
                        // A present but empty override is skipped, so a blank option never
                        // replaces a locale set earlier.
                        if (settings.containsKey("FORMATTERLOCALEOVERRIDE") &&
                                !TextHelper.isEmpty(settings.get("FORMATTERLOCALEOVERRIDE")))
                        {
                            setFormatterLocaleOverride(AppLocale.fromString(settings.get("FORMATTERLOCALEOVERRIDE")));
                        }
                    }
                    else if (name.equalsIgnoreCase("WebsiteName"))
                        setWebsiteName(parser.nextText());
                    else if (name.equalsIgnoreCase("loginConfigUrl"))
                    {
                        setLoginConfigFileUrl(parser.nextText());
                    }
                    else if (name.equalsIgnoreCase("hasPreloginBuild"))
                    {
                        // Boolean.parseBoolean yields true only for "true" in any case. Any other
                        // text, including "1", gives false.
                        setPreloginBuild(Boolean.parseBoolean(parser.nextText()));
                    }
                    else if (name.equalsIgnoreCase("websiteBrandingUrl"))
                    {
                        setWebsiteBrandingUrl(parser.nextText());
                    }
                    break;
            }
            // Advancing at the end of every iteration also moves past the end tag that nextText
            // stopped on.
            eventType = parser.next();
        }
    }

    public Bitmap getLoginImage()
    {
        return loginImage;
    }

    /**
     * Falls back to "US" when no non-blank country was set, either by parseFromXml or by
     * createCustomServer.
     */
    public String getCountry()
    {
        if (!StringUtils2.isNullOrWhiteSpace(country))
        {
            return country;
        }

        return "US";
    }

    public String getImageHandle()
    {
        return imageHandle;
    }

    public String[] getLocations()
    {
        return locations;
    }

    /**
     * A blank label from branding or from the XML falls back to the library's default string
     * resource. The password label below behaves the same way.
     */
    public String getUsernameLabel(Context context)
    {
        if (StringUtils2.isNullOrWhiteSpace(usernameText))
        {
            return context.getString(R.string.wp_login_username);
        }

        return usernameText;
    }

    public String getPasswordLabel(Context context)
    {
        if (StringUtils2.isNullOrWhiteSpace(passwordText))
        {
            return context.getString(R.string.wp_login_password);
        }

        return passwordText;
    }

    /**
     * Lazily computed. The LOGINBGCOLOR setting is parsed by ThemeUtils, and white is used when
     * the setting is absent. Because 0 marks "not computed", a color that parses to 0 is parsed
     * again on every call.
     */
    public int getLoginBackgroundColorValue()
    {
        if (loginBackgroundColor == 0)
        {
            if (getSettings().containsKey("LOGINBGCOLOR"))
            {
                loginBackgroundColor = ThemeUtils.parseColor(getSettings().get("LOGINBGCOLOR"));
            }
            else
            {
                loginBackgroundColor = Color.WHITE;
            }
        }
        return loginBackgroundColor;
    }

    /**
     * Prefers the LOGINIMAGEURL setting and falls back to the image handle, resolving a "./"
     * relative value against the phonebook server. The imageHandle is already resolved when it is
     * set, so resolving twice leaves it unchanged.
     */
    public String getLoginImageUrl()
    {
        if (loginImageUrl == null)
        {
            loginImageUrl = getSettings().containsKey("LOGINIMAGEURL") ? getSettings().get("LOGINIMAGEURL") : getImageHandle();
            loginImageUrl = resolveUrl(loginImageUrl);
        }
        return loginImageUrl;
    }

    /**
     * An absent option is cached as "" rather than null, so the settings lookup runs only once.
     */
    public String getPasswordRecoveryUrl()
    {
        if (passwordRecoveryUrl == null)
        {
            passwordRecoveryUrl = settings.containsKey("PASSWORDRECOVERYURL")
                    ? settings.get("PASSWORDRECOVERYURL") : "";
            passwordRecoveryUrl = resolveUrl(passwordRecoveryUrl);
        }
        return passwordRecoveryUrl;
    }

    public String getSignupUrl()
    {
        if (signupUrl == null)
        {
            signupUrl = settings.containsKey("SIGNUPURL") ? settings.get("SIGNUPURL") : "";
            signupUrl = resolveUrl(signupUrl);
        }
        return signupUrl;
    }

    /**
     * Same lazy scheme as the login background color, keyed on THEMECOLOR. loadServer presets the
     * field, so for branded servers this returns the resource color without reading settings.
     */
    public int getThemeColor()
    {
        if (themeColor == 0)
        {
            if (getSettings().containsKey("THEMECOLOR"))
            {
                themeColor = ThemeUtils.parseColor(getSettings().get("THEMECOLOR") );
            }
            else
            {
                themeColor = Color.WHITE;
            }
        }
        return themeColor;
    }

    @Override
    public String getOrgId()
    {
        return orgId;
    }

    public void setOrgId(String orgId)
    {
        this.orgId = orgId;
    }

    @Override
    public String getOrganizationName()
    {
        return organizationName;
    }

    @Override
    public String getMyChartBrandName()
    {
        return myChartBrandName;
    }

    private String getLocationsText()
    {
        return locationsText;
    }

    /**
     * Returns the server URL normalized by UrlHelper, or "" when none was set. This method never
     * returns null.
     */
    @Override
    public String getUrl()
    {
        if (serverUrl != null)
        {
            return UrlHelper.normalizeUrl(serverUrl);
        }

        return "";
    }

    public HashMap<String, String> getSettings()
    {
        return settings;
    }

    /**
     * Turns a "./" relative URL into an absolute one only in phonebook mode. It keeps the relative
     * path and takes the scheme and authority from the custom server URL in preferences. In any
     * other mode, or for other URLs, the input comes back unchanged, including null.
     */
    private String resolveUrl(String url)
    {
        // The mode is read at call time, so setters that call this resolve against the custom
        // server configured at that moment.
        if (url != null && url.startsWith("./") && getCustomServerType() == CustomServerType.CUSTOM_SERVER_PHONEBOOK)
        {
            Uri serverUri = Uri.parse(PrefsStore.getString(MyChartManager.sPrefKeyCustomServerUrl, ""));
            Uri.Builder absoluteUri = Uri.parse(url).buildUpon();
            absoluteUri.scheme(serverUri.getScheme());
            absoluteUri.authority(serverUri.getAuthority());
            url = absoluteUri.build().toString();
        }

        return url;
    }

    /**
     * Scopes the saved username to an org id by plain concatenation, so servers with equal org ids
     * share the stored value. A null org id yields a key ending in "null".
     */
    private String getUsernamePreferenceKey()
    {
        return "Preference_UserName"+ getOrgId();
    }

    private String getSaveUsernamePreferenceKey()
    {
        return "Preference_SaveUsername" + getOrgId();
    }

    @Override
    public String getWebsiteName()
    {
        return websiteName;
    }

    /**
     * Starts from the BRANDLOGOURL setting, cached as "" when absent. When the branding
     * configuration has an image directory and the session's branding paths give a logo path,
     * their concatenation replaces it on every call. Any separator between the two parts must
     * already be present in one of them.
     */
    public String getBrandLogoUrl()
    {
        if (brandLogoUrl == null)
        {
            brandLogoUrl = getSettings().containsKey("BRANDLOGOURL") ? getSettings().get("BRANDLOGOURL") : "";
        }

        // If the branding configuration contains branding paths, override the brand logo URL
        boolean isBrandingPathsEnabled = !StringUtils2.isNullOrWhiteSpace(getBrandingConfiguration().getImageDirectory()) &&
                !StringUtils2.isNullOrWhiteSpace(SessionUtil.getBrandingPaths().getLogoPath());

        if (isBrandingPathsEnabled)
        {
            brandLogoUrl = getBrandingConfiguration().getImageDirectory() + SessionUtil.getBrandingPaths().getLogoPath();
        }

        return brandLogoUrl;
    }

    public void setOrganizationAllowedHosts(ArrayList<String> organizationAllowedHosts)
    {
        this.organizationAllowedHosts = organizationAllowedHosts;
    }

    public ArrayList<String> getOrganizationAllowedHosts()
    {
        return organizationAllowedHosts;
    }

    public String getBrandingBackgroundUrl()
    {
        return this.getBrandingConfiguration().getBackgroundImageUrl();
    }

    /**
     * The DEFAULTCOLOR setting must be decimal integer text; for example "-16777216" becomes that
     * int. Other text makes Integer.valueOf throw. An absent setting caches 0.
     */
    public Integer getDefaultColor()
    {
        if (defaultColor == null)
        {
            defaultColor = getSettings().containsKey("DEFAULTCOLOR") ? Integer.valueOf(getSettings().get("DEFAULTCOLOR")) : 0;
        }

        return defaultColor;
    }

    /**
     * The option counts as true only for "1" or, ignoring case, "true". An absent option is cached
     * as "false".
     */
    public boolean isSecondaryLoginDisabled()
    {
        if (secondaryLoginDisabled == null)
        {
            secondaryLoginDisabled = settings.containsKey("DISABLESECONDARYLOGIN") ? settings.get("DISABLESECONDARYLOGIN") : "false";
        }

        return secondaryLoginDisabled.equals("1") || secondaryLoginDisabled.equalsIgnoreCase("true");
    }

    /**
     * The home page is offered only in self-submitted apps. It also needs the HOME_PAGE feature
     * check and the useNewHomepage flag set from branding or from the USENEWHOMEPAGE option.
     */
    public boolean isHomePageEnabled()
    {
        if (!MyChartManager.isSelfSubmittedApp())
        {
            return false;
        }
        return isFeatureAvailable(SupportedFeature.HOME_PAGE) && useNewHomepage;
    }

    /**
     * Disabled when the cached option is "1", or, ignoring case, "true", "android" or "both". Any
     * other value, including the default "false", leaves username and password login allowed.
     */
    public boolean isUsernamePasswordLoginDisabled()
    {
        if (usernamePasswordLoginDisabled == null)
        {
            usernamePasswordLoginDisabled = settings.getOrDefault("DISABLEUSERNAMEPASSWORDLOGIN", "false");
        }
        return (usernamePasswordLoginDisabled != null && usernamePasswordLoginDisabled.equals("1")) || usernamePasswordLoginDisabled.equalsIgnoreCase("true") || usernamePasswordLoginDisabled.equalsIgnoreCase("android") || usernamePasswordLoginDisabled.equalsIgnoreCase("both");
    }

    @Override
    public boolean isUsernamePasswordLoginAllowed()
    {
        return !isUsernamePasswordLoginDisabled();
    }

    /**
     * Interprets SAMLLOGINISSECONDARYMETHOD with the same accepted values as the username and
     * password option above.
     */
    @Override
    public boolean isSAMLLoginMethodSecondary()
    {
        if (samlLoginMethodSecondary == null)
        {
            samlLoginMethodSecondary = settings.getOrDefault("SAMLLOGINISSECONDARYMETHOD", "false");
        }

        return (samlLoginMethodSecondary != null && samlLoginMethodSecondary.equals("1")) || samlLoginMethodSecondary.equalsIgnoreCase("true") || samlLoginMethodSecondary.equalsIgnoreCase("android") || samlLoginMethodSecondary.equalsIgnoreCase("both");
    }

    public boolean isLoadHomepageMenus()
    {
        return loadHomepageMenus;
    }

    public boolean isUseNewHomepage()
    {
        return useNewHomepage;
    }

    public boolean isTurnOffAppReviewCard()
    {
        return turnOffAppReviewCard;
    }

    /**
     * Order of precedence: the static override, then the custom server URL from preferences in web
     * server mode, then the trimmed branding resource. Phonebook mode falls through to the
     * resource.
     */
    public static String getBrandingUrl(Context context)
    {
        if (!StringUtils2.isNullOrWhiteSpace(staticBrandingUrlOverride))
        {
            return staticBrandingUrlOverride;
        }

        if (getCustomServerType() == CustomServerType.CUSTOM_SERVER_WEBSERVER)
        {
            return PrefsStore.getString(MyChartManager.sPrefKeyCustomServerUrl, "");
        }

        return context.getString(R.string.Branding_URL).trim();
    }

    public boolean hasLocaleManager()
    {
        return localeManager != null;
    }

    public LocaleManager2 getLocaleManager()
    {
        return localeManager;
    }

    /**
     * The allowed locale that best fits the device's locales (English (US) before a locale manager is set).
     */
    public AppLocale matchDeviceLocales(Context context, List<AppLocale> deviceLocalesInPriorityOrder)
    {
        // Unlike matchLocale, which returns null when no locale manager is set, this method falls
        // back to English (US).
        return localeManager != null ? localeManager.match(context, deviceLocalesInPriorityOrder) : AppLocale.getEnglishUS();
    }

    /**
     * Builds the branded web server from the branding resources and caches it.
     *
     * @param context The context to use to get the branding resources
     */
    public static WebServer loadServer(Context context)
    {
        // Once an instance is cached, later resource or preference changes are not picked up until
        // an override setter clears the cache.
        if (cachedServer != null)
        {
            return cachedServer;
        }

        // Gather info from our branding strings
        Resources res = context.getResources();

        // Non-branded apps get null, and nothing is cached, so each call repeats this check.
        boolean isBranded = MyChartManager.isBrandedApp();
        if (!isBranded)
        {
            return null;
        }

        WebServer webServer = new WebServer();

        String orgId = context.getString(R.string.Branding_OrganizationID).trim();
        // The org id comes from the static override if it is non-blank. Otherwise the trimmed
        // resource is used, and "self-submitted" replaces it when that resource is empty.
        if (!StringUtils2.isNullOrWhiteSpace(staticOrgIdOverride))
        {
            webServer.setOrgId(staticOrgIdOverride);
        }
        else
        {
            webServer.setOrgId(orgId.isEmpty() ? "self-submitted" : orgId);
        }
        webServer.setOrganizationName(context.getString(R.string.Branding_OrganizationName).trim());
        webServer.setMyChartBrandName(context.getString(R.string.Branding_MyChartBrandName).trim());

        // The same bitmap serves as both login image and banner. The cast requires the drawable
        // resource to be a BitmapDrawable.
        Bitmap loginImage = ((BitmapDrawable) ColorUtil.getDrawable(context, R.drawable.branding_login_banner)).getBitmap();
        webServer.setLoginImage(loginImage);
        webServer.setLoginBanner(loginImage);
        // No LOGINIMAGEURL is put into the settings built below, so getLoginImageUrl yields this
        // empty handle.
        webServer.setImageHandle("");

        webServer.setUsernameText(context.getString(R.string.Branding_Login_UsernameHint).trim());
        webServer.setPasswordText(context.getString(R.string.Branding_Login_PasswordHint).trim());

        // setServerUrl passes the branding URL through resolveUrl, which can only change it in
        // phonebook mode.
        webServer.setServerUrl(getBrandingUrl(context));

        String brandingWebsiteName = context.getString(R.string.Branding_WebsiteName).trim();
        // The non-blank override wins, then a non-empty resource. When both are blank, websiteName
        // stays null.
        if (!StringUtils2.isNullOrWhiteSpace(staticWebsiteNameOverride))
        {
            webServer.setWebsiteName(staticWebsiteNameOverride);
        }
        else if (!TextHelper.isEmpty(brandingWebsiteName))
        {
            webServer.setWebsiteName(brandingWebsiteName);
        }

        HashMap<String, String> webserverSettings = new HashMap<>();
        // The assignment inside put stores the trimmed login URL both in the field and in the
        // settings map.
        webserverSettings.put("ANDROIDCUSTOMLOGIN", webServer.customLoginUrl = context.getString(R.string.Branding_Login_URL).trim());

        // Convert the allowed prelogin hosts from the branding string into a comma delimited string for the settings dictionary
        String[] brandingHostsArray = res.getStringArray(R.array.Branding_Login_AllowedHosts);
        ArrayList<String> allowedHostsList = new ArrayList<>(brandingHostsArray.length);
        Collections.addAll(allowedHostsList, brandingHostsArray);
        // The list is stored directly, so getPreloginAllowedHosts returns it without reading the
        // settings entry built below. The settings copy is what survives parceling, because this
        // field is not written to a Parcel.
        webServer.preloginAllowedHosts = allowedHostsList;

        // Joins the hosts with commas and no spaces; for example, the entries h1 and h2 give
        // "h1,h2". With no entries, the key is left out.
        if (allowedHostsList.size() > 0)
        {
            StringBuilder allowedHostsStr = new StringBuilder(allowedHostsList.get(0));
            for (int i = 1; i < allowedHostsList.size(); i++)
            {
                allowedHostsStr.append(',').append(allowedHostsList.get(i));
            }
            webserverSettings.put("PRELOGINALLOWEDHOSTS", allowedHostsStr.toString());
        }

        // Each branding flag adds its option only when true. A missing key reads as false through
        // the lazy getters' defaults.
        if (context.getResources().getBoolean(R.bool.Branding_Disable_Secondary_Login))
        {
            webserverSettings.put("DISABLESECONDARYLOGIN", "true");
        }

        if (context.getResources().getBoolean(R.bool.Branding_Disable_Username_Password_Login))
        {
            webserverSettings.put("DISABLEUSERNAMEPASSWORDLOGIN", "true");
        }

        if (context.getResources().getBoolean(R.bool.Branding_SAML_Login_Is_Secondary_Method))
        {
            webserverSettings.put("SAMLLOGINISSECONDARYMETHOD", "true");
        }

        String signupUrl = context.getString(R.string.Branding_Signup_URL).trim();
        // Empty URLs are left out, so the recovery and signup getters cache "" for them.
        if (signupUrl.length() > 0)
            webserverSettings.put("SIGNUPURL", signupUrl);

        String passwordRecoveryUrl = context.getString(R.string.Branding_Recover_Password_URL).trim();
        if (passwordRecoveryUrl.length() > 0)
            webserverSettings.put("PASSWORDRECOVERYURL", passwordRecoveryUrl);

        String usernameRecoveryUrl = context.getString(R.string.Branding_Recover_Username_URL).trim();
        if (usernameRecoveryUrl.length() > 0)
            webserverSettings.put("USERNAMERECOVERYURL", usernameRecoveryUrl);


        try {
            // OR-ing with 0xFF000000 forces full opacity; for example, a resource value of
            // 0x00336699 becomes 0xFF336699.
            int loginBackgroundColor = 0xFF000000 | res.getColor(R.color.Branding_LoginBackground);
            webServer.loginBackgroundColor = loginBackgroundColor;
        }
        catch (Resources.NotFoundException e) {
            webServer.loginBackgroundColor = Color.WHITE;
        }
        finally {
            // Runs after either branch, so LOGINBGCOLOR always holds the final value as lowercase
            // hex without a leading "#"; white gives "ffffffff".
            webserverSettings.put("LOGINBGCOLOR", Integer.toHexString(webServer.loginBackgroundColor));
        }

        try {
            int themeColor = 0xFF000000 | res.getColor(R.color.Branding_ThemeColor);
            webServer.themeColor = themeColor;
        }
        catch (Resources.NotFoundException e) {
            webServer.themeColor = Color.WHITE;
        }
        finally {
            // The settings entry holds the theme color in the same hex form as LOGINBGCOLOR
            webserverSettings.put("THEMECOLOR", Integer.toHexString(webServer.themeColor));
        }

        // Replaces the map, so only the keys put above are present on a branded server.
        webServer.setSettings(webserverSettings);

        // Retrieve the server locales
        webServer.setPrimaryLocale(AppLocale.fromString(webServer.loadPrimaryLocaleCode(context)));
        // The override is returned only for branded apps, and only when the resource is non-empty.
        // Otherwise the field stays null.
        String formatterLocaleOverride = webServer.loadFormatterLocaleOverride(context);
        if (formatterLocaleOverride != null)
        {
            webServer.setFormatterLocaleOverride(AppLocale.fromString(formatterLocaleOverride));
        }

        // Each locale loader falls back to the English (US) code when its resource is empty.
        AppLocale defaultLocale = AppLocale.fromString(webServer.loadDefaultLocaleCode(context));
        List<AppLocale> allowedLocales = AppLocale.fromStringArray(webServer.loadAllowedLocaleCodes(context));

        // The locale manager is created only when the default code is non-blank and some allowed
        // locale was parsed. Otherwise localeManager stays null and the locale methods use their
        // fallbacks.
        if (!StringUtils2.isNullOrWhiteSpace(defaultLocale.getCode()) && !allowedLocales.isEmpty())
        {
            webServer.setupLocaleSettingsSource(context, defaultLocale, allowedLocales);
        }

        webServer.setUseNewHomepage(context.getResources().getBoolean(R.bool.Branding_Use_New_Homepage));
        webServer.setLoadHomepageMenus(context.getResources().getBoolean(R.bool.Branding_Load_Homepage_Menus));
        webServer.setTurnOffAppReviewCard(context.getResources().getBoolean(R.bool.Branding_Turn_Off_Mobile_App_Review_Card));

        // Unlike most strings here, this one is not trimmed. The blank check only decides whether
        // it is stored.
        String loginConfigFileUrl = context.getResources().getString(R.string.Branding_Login_Config_File_Url);
        if (!StringUtils2.isNullOrWhiteSpace(loginConfigFileUrl))
        {
            webServer.setLoginConfigFileUrl(loginConfigFileUrl);
        }

        webServer.setPreloginBuild(context.getResources().getBoolean(R.bool.Branding_Has_Prelogin_Build));

        String websiteBrandingUrl = context.getResources().getString(R.string.Branding_Login_Website_Branding_Url);
        if (!StringUtils2.isNullOrWhiteSpace(websiteBrandingUrl))
        {
            webServer.setWebsiteBrandingUrl(websiteBrandingUrl);
        }

        // The phone number is read through a bidi-aware helper and then trimmed. A blank number
        // leaves the field null, which counts against hasSupportOptions.
        String supportPhoneNumber = StringUtils2.getBidiStringFromResources(context, R.string.Branding_Support_Phone_Number).trim();
        if (!StringUtils2.isNullOrWhiteSpace(supportPhoneNumber))
        {
            webServer.setSupportPhoneNumber(supportPhoneNumber);
        }

        String supportEmailAddress = context.getResources().getString(R.string.Branding_Support_Email_Address).trim();
        if (!StringUtils2.isNullOrWhiteSpace(supportEmailAddress))
        {
            webServer.setSupportEmailAddress(supportEmailAddress);
        }

        String faqUrl = context.getResources().getString(R.string.Branding_FAQ_URL);
        if (!StringUtils2.isNullOrWhiteSpace(faqUrl))
        {
            webServer.setFaqUrl(faqUrl);
        }

        // The instance is cached only after every field and setting is in place.
        cachedServer = webServer;
        return cachedServer;
    }


    /**
     * Builds a server for a user-entered custom URL. Branded apps get null. Only a few fields and
     * one setting are filled, so most lazy getters return their defaults.
     */
    public static WebServer createCustomServer(Context context, String organizationName, String usernameLabel, String passwordLabel)
    {
        if (MyChartManager.isBrandedApp())
        {
            return null;
        }

        WebServer customWebServer = new WebServer();
        // Every custom server shares this fixed org id, so all of them compare equal and share the
        // saved-username, passcode and biometric keys.
        String customOrgId = "CUSTOMSERVERORGID";
        customWebServer.setOrgId(customOrgId);

        Bitmap loginImage = ((BitmapDrawable) ColorUtil.getDrawable(context, R.drawable.branding_login_banner)).getBitmap();
        customWebServer.setLoginImage(loginImage);
        customWebServer.setLoginBanner(loginImage);
        customWebServer.setImageHandle("");
        customWebServer.setOrganizationName(organizationName);
        customWebServer.setMyChartBrandName(organizationName);
        customWebServer.setUsernameText(usernameLabel);
        customWebServer.setPasswordText(passwordLabel);
        // The custom URL from preferences is resolved when set, then normalized by getUrl on each
        // read.
        customWebServer.setServerUrl(PrefsStore.getString(MyChartManager.sPrefKeyCustomServerUrl, ""));
        customWebServer.setCountry("US");
        // The normalized URL becomes the only location, and so takes part in search matching.
        customWebServer.setLocations(customWebServer.getUrl());

        HashMap<String, String> customWebServerSettings = new HashMap<>();
        // The login background is fixed here. Its hex form is the only option in this server's
        // settings.
        customWebServer.loginBackgroundColor = Color.parseColor("#F5EDEF");
        customWebServerSettings.put("LOGINBGCOLOR", Integer.toHexString(customWebServer.loginBackgroundColor));

        customWebServer.setSettings(customWebServerSettings);
        return customWebServer;
    }

    /**
     * Returns false when the session has no server. An empty org id to match counts as a match.
     */
    public static boolean isOrgIdMatch(String orgIdToMatch)
    {
        WebServer currentServer = SessionUtil.getServer();
        if (currentServer == null)
        {
            return false;
        }

        if (TextHelper.isEmpty(orgIdToMatch))
        {
            return true;
        }

        // The current id matches when it equals the given id or begins with it followed by "-".
        // For example, "ABC-2" matches "ABC", but does not match "AB".
        String currentOrgId = SessionUtil.getServer().getOrgId();
        return currentOrgId.equals(orgIdToMatch) || currentOrgId.startsWith(orgIdToMatch + "-");
    }

    /**
     * Only self-submitted apps read this branding flag. All other apps always get false.
     */
    @Override
    public boolean shouldSuppressHomepageOnboarding(Context context)
    {
        if (!MyChartManager.isSelfSubmittedApp())
        {
            return false;
        }
        return context.getResources().getBoolean(R.bool.Branding_Suppress_Homepage_Onboarding);
    }

    @Override
    public boolean shouldTurnOffToDoTheme(Context context)
    {
        if (!MyChartManager.isBrandedApp())
        {
            return false;
        }

        // The resource is looked up by name at run time so that builds without it still work.
        int shouldTurnOffToDoThemeId = context.getResources().getIdentifier("Branding_Turn_Off_Todo_Theme", "bool", context.getPackageName());

        if (shouldTurnOffToDoThemeId == 0) // The resource is not defined in this build, so default to false
        {
            return false;
        }
        return context.getResources().getBoolean(shouldTurnOffToDoThemeId);
    }

    public static String getDefaultBrandingUrl(Context context)
    {
        return getBrandingUrl(context);
    }

    /**
     * Same lazy scheme as the other recovery URLs: an absent option is cached as "" and then
     * resolved.
     */
    public String getUsernameRecoveryUrl()
    {
        if (usernameRecoveryUrl == null)
        {
            usernameRecoveryUrl = settings.containsKey("USERNAMERECOVERYURL")
                    ? settings.get("USERNAMERECOVERYURL") : "";
            usernameRecoveryUrl = resolveUrl(usernameRecoveryUrl);
        }
        return usernameRecoveryUrl;
    }

    private void setCountry(String country)
    {
        this.country = country;
    }

    /**
     * The handle is resolved when it is set, so it depends on the custom-server mode at that
     * moment.
     */
    private void setImageHandle(String imageHandle)
    {
        this.imageHandle = resolveUrl(imageHandle);
    }

    private void setUsernameText(String usernameText)
    {
        this.usernameText = usernameText;
    }

    private void setPasswordText(String passwordText)
    {
        this.passwordText = passwordText;
    }

    public void setLoginImage(Bitmap image)
    {
        this.loginImage = image;
    }

    public void setLoginBanner(Bitmap image)
    {
        this.loginBanner = image;
    }

    /**
     * Splits the MNEMONICS setting on "|", escaped because split takes a regex. When the setting
     * is absent, the single empty entry yields NO_MATCH in search.
     */
    private String[] getMnemonics()
    {
        if (mnemonics == null)
        {
            mnemonics = getSettings().containsKey("MNEMONICS") ? getSettings().get("MNEMONICS").split("\\|") : new String[] { "" };
        }
        return mnemonics;
    }

    /**
     * For example, "North, South ,East" gives the three trimmed names, while locationsText keeps
     * the original text for search. Blank input gives "" and a null array.
     */
    private void setLocations(String locationsStr)
    {
        if (!StringUtils2.isNullOrWhiteSpace(locationsStr))
        {
            locationsText = locationsStr;
            locations = locationsStr.split(",");
            for (int i = 0, count = locations.length; i < count; i++)
            {
                locations[i] = locations[i].trim();
            }
        }
        else
        {
            locationsText = "";
            locations = null;
        }
    }

    private void setOrganizationName(String organizationName)
    {
        this.organizationName = organizationName;
    }

    private void setMyChartBrandName(String myChartBrandName)
    {
        this.myChartBrandName = myChartBrandName;
    }

    /**
     * Stores the server URL after passing it through resolveUrl. getUrl adds normalization on
     * read.
     */
    private void setServerUrl(String serverUrl)
    {
        this.serverUrl = resolveUrl(serverUrl);
    }

    private void setSettings(HashMap<String, String> settings)
    {
        this.settings = settings;
    }

    private void setWebsiteName(String websiteName)
    {
        this.websiteName = websiteName;
    }

    @Override
    public String getSavedUsername()
    {
        return PrefsStore.getString(getUsernamePreferenceKey(), "");
    }

    @Override
    public void saveUsername(String login)
    {
        // The username is written only when the per-org remember flag is on. Otherwise the call
        // does nothing, and any older saved value stays until deleteSavedUsername.
        if (getRememberUsernameSetting())
        {
            PrefsStore.putString(getUsernamePreferenceKey(), login);
        }
    }

    @Override
    public boolean getRememberUsernameSetting()
    {
        return PrefsStore.getBoolean(getSaveUsernamePreferenceKey(), false);
    }

    @Override
    public void setRememberUsernameSetting(boolean rememberUsername)
    {
        PrefsStore.putBoolean(getSaveUsernamePreferenceKey(), rememberUsername);
    }

    /**
     * Removing the flag makes getRememberUsernameSetting read its default of false.
     */
    public void deleteRememberUserSetting() {
        PrefsStore.remove(getSaveUsernamePreferenceKey());
    }

    /**
     * Does nothing when no locale manager was set up.
     */
    public void refreshLocales(Context context)
    {
        if (localeManager != null)
        {
            localeManager.refresh(context);
        }
    }

    public void setPrimaryLocale(AppLocale locale)
    {
        this.primaryLocale = locale;
    }

    @Nullable
    public AppLocale getPrimaryLocale()
    {
        return primaryLocale;
    }

    public void setFormatterLocaleOverride(AppLocale locale)
    {
        this.formatterLocaleOverride = locale;
    }

    @Nullable
    public AppLocale getFormatterLocaleOverride()
    {
        return formatterLocaleOverride;
    }

    public void setLocaleManager(LocaleManager2 localeManager)
    {
        this.localeManager = localeManager;
    }

    /**
     * Returns null without a locale manager. This differs from matchDeviceLocales and
     * getCurrentLocale, which fall back to English (US).
     */
    public AppLocale matchLocale(Context context, List<AppLocale> supportedLocales)
    {
        if (localeManager == null)
        {
            return null;
        }

        return localeManager.match(context, supportedLocales);
    }

    /**
     * Returns a new empty list without a manager, so callers can iterate without a null check.
     */
    public List<AppLocale> getAllowedLocales(Context context)
    {
        if (localeManager == null)
        {
            return new ArrayList<>();
        }

        return localeManager.getAllowedLocales(context);
    }

    public AppLocale getCurrentLocale()
    {
        if (localeManager == null)
        {
            return AppLocale.getEnglishUS();
        }

        return localeManager.getCurrentLocale();
    }

    /**
     * Builds and installs the locale manager. The allowed locales can be widened by a preference,
     * and the static provider is used when it is configured, with the phonebook-backed provider
     * used otherwise. Each call replaces any earlier manager.
     */
    public void setupLocaleSettingsSource(Context context, AppLocale primaryLocale,
                                          List<AppLocale> allowedLocales)
    {
        try
        {
            // When the allow-all preference is set, every translated locale plus Russian replaces
            // the given list. Any exception, including one from adding to the returned list,
            // leaves the given list in use.
            if (PrefsStore.getBooleanOrFalse(MyChartManager.sPrefKeyAllowAllLocales))
            {
                List<AppLocale> translatedLocales = AppLocale.getTranslatedLocales();
                translatedLocales.add(AppLocale.getRussian());
                allowedLocales = translatedLocales;
            }
        }
        catch (Exception e)
        {
            // Keep the given allowed locales
        }
        StaticLocaleProvider staticLocaleProvider = new StaticLocaleProvider(primaryLocale, allowedLocales);
        LocaleProvider localeProvider;

        // A static provider that is not configured for this context falls back to a provider
        // backed by this server.
        if (staticLocaleProvider.isConfigured(context))
        {
            localeProvider = staticLocaleProvider;
        }
        else
        {
            localeProvider = new PhonebookLocaleProvider(this);
        }

        PreferredLocaleReader selectedLocaleReader = new PreferredLocaleReader();
        LocaleManager2 localeManager = new LocaleManager2(context, localeProvider, selectedLocaleReader);
        setLocaleManager(localeManager);
    }

    /**
     * Blank text is ignored and leaves the current value. Other text goes through
     * Boolean.parseBoolean, so only "true" in any case sets the flag.
     */
    public void setTurnOffAppReviewCardFromString(String turnOffAppReviewCard)
    {
        if (StringUtils2.isNullOrWhiteSpace(turnOffAppReviewCard))
        {
            return;
        }

        setTurnOffAppReviewCard(Boolean.parseBoolean(turnOffAppReviewCard));
    }

    public void setTurnOffAppReviewCard(boolean turnOffAppReviewCard)
    {
        this.turnOffAppReviewCard = turnOffAppReviewCard;
    }

    private void setUseNewHomepageFromString(String useNewHomepageValue)
    {
        if (StringUtils2.isNullOrWhiteSpace(useNewHomepageValue))
        {
            return;
        }
        setUseNewHomepage(Boolean.parseBoolean(useNewHomepageValue));
    }

    private void setUseNewHomepage(boolean useNewHomepage)
    {
        this.useNewHomepage = useNewHomepage;
    }

    private void setLoadHomepageMenus(boolean loadHomepageMenus)
    {
        this.loadHomepageMenus = loadHomepageMenus;
    }

    private void setLoginConfigFileUrl(String loginConfigFileUrl)
    {
        this.loginConfigFileUrl = loginConfigFileUrl;
    }

    private void setWebsiteBrandingUrl(String websiteBrandingUrl)
    {
        this.websiteBrandingUrl = websiteBrandingUrl;
    }

    public void setDxoId(String dxoId)
    {
        this.dxoId = dxoId;
    }


    private void setPreloginBuild(boolean hasPreloginBuild)
    {
        this.preloginBuild = hasPreloginBuild;
    }

    /**
     * Returns the cached instance without building one, so it is null before loadServer succeeds
     * or after an override setter clears the cache.
     */
    public static WebServer getCachedServer()
    {
        return cachedServer;
    }

    /**
     * Returns the trimmed resource code, or the English (US) code when the resource is empty.
     */
    public String loadPrimaryLocaleCode(Context context)
    {
        String primaryLocaleCode = context.getString(R.string.Branding_ServerPrimaryLocale).trim();
        if (TextHelper.isEmpty(primaryLocaleCode))
        {
            return AppLocale.getEnglishUS().getCode();
        }
        return primaryLocaleCode;
    }

    public String loadDefaultLocaleCode(Context context)
    {
        String defaultLocaleCode = context.getString(R.string.Branding_DefaultLocale).trim();
        if (TextHelper.isEmpty(defaultLocaleCode))
        {
            return AppLocale.getEnglishUS().getCode();
        }
        return defaultLocaleCode;
    }

    /**
     * Splits the trimmed resource on commas without trimming the pieces; for example, "a, b" gives
     * "a" and " b". An empty resource splits to one empty string, which triggers the English (US)
     * fallback. The list from Arrays.asList has a fixed size.
     */
    public List<String> loadAllowedLocaleCodes(Context context)
    {
        List<String> localeCodes = Arrays.asList(context.getString(R.string.Branding_AllowedLocales)
                .trim().split(","));
        if (localeCodes.size() == 1 && localeCodes.get(0).isEmpty())
        {
          return Collections.singletonList(AppLocale.getEnglishUS().getCode());
        }

        return localeCodes;
    }

    /**
     * Returns null for non-branded apps and for an empty resource, so callers only apply a real
     * override.
     */
    @Nullable
    public String loadFormatterLocaleOverride(Context context)
    {
        if (MyChartManager.isBrandedApp())
        {
            String formatterLocaleOverride = context.getString(R.string.Branding_FormatterLocaleOverride).trim();
            if (!TextHelper.isEmpty(formatterLocaleOverride))
            {
                return formatterLocaleOverride;
            }
        }
        return null;
    }

    /**
     * Tries the organization name, then the brand name, then the locations text, then each
     * mnemonic. The first field that gives any match decides the rank, even if a later field would
     * have matched more strongly.
     */
    public CustomerSearchRank getSearchRank(String query)
    {
        CustomerSearchRank searchRank = computeSearchRank(query, getOrganizationName());
        if (searchRank != CustomerSearchRank.NO_MATCH) {
            return searchRank;
        }

        searchRank = computeSearchRank(query, getMyChartBrandName());
        if (searchRank != CustomerSearchRank.NO_MATCH) {
            return searchRank;
        }

        searchRank = computeSearchRank(query, getLocationsText());
        if (searchRank != CustomerSearchRank.NO_MATCH) {
            return searchRank;
        }

        String[] mnemonics = getMnemonics();
        for (String mnemonic : mnemonics)
        {
            searchRank = computeSearchRank(query, mnemonic);
            if (searchRank != CustomerSearchRank.NO_MATCH) {
                return searchRank;
            }
        }

        // Reaching this point means every field and mnemonic gave NO_MATCH.
        return searchRank;
    }

    /**
     * Ranks how one piece of text matches a query. Multi-word queries are first tried as a whole
     * substring. After that, each query word is tried in turn, and the first word to match fully
     * or partly decides the result. Empty input on either side gives NO_MATCH.
     */
    private static CustomerSearchRank computeSearchRank(String searchText, String matchText) {
        if (TextHelper.isEmpty(searchText) || TextHelper.isEmpty(matchText)) {
            return CustomerSearchRank.NO_MATCH;
        }

        // Only queries with more than one space-separated word can rank EXACT_MATCH. For example,
        // "heart center" against "City Heart Center" is an exact match, ignoring case.
        if (searchText.split(" ").length != 1 &&
                matchText.toUpperCase(Locale.US).contains(searchText.toUpperCase(Locale.US))) {
            return CustomerSearchRank.EXACT_MATCH;
        }

        // The query is upper-cased once for all words. The word pattern is case-insensitive, so
        // matchText needs no upper-casing there.
        for (String word : searchText.toUpperCase(Locale.US).split(" ")) {
            // The search word is literal text, not a pattern
            Pattern p = Pattern.compile("(?i)\\b" + Pattern.quote(word) + "\\b");
            Matcher m = p.matcher(matchText);
            if (m.find()) {
                return CustomerSearchRank.FULL_WORD_MATCH;
            }

            // For example, the query "heart" against "Heartland Clinic" has no word boundary after
            // "heart", so it falls to this substring check and ranks PARTIAL_WORD_MATCH.
            if (matchText.toUpperCase(Locale.US).contains(word)) {
                return CustomerSearchRank.PARTIAL_WORD_MATCH;
            }
        }

        return CustomerSearchRank.NO_MATCH;
    }

    /**
     * NO_MATCH comes first; the other three follow in the order computeSearchRank tests them.
     */
    public enum CustomerSearchRank {
        NO_MATCH,
        EXACT_MATCH,
        FULL_WORD_MATCH,
        PARTIAL_WORD_MATCH
    }

    // MARK: Parcelable implementation
    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * The write order here must match the read order in the Parcel constructor exactly. Bitmaps,
     * the locale manager and the lazily cached fields are not written, so they are rebuilt or
     * recomputed after unparceling.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(this.orgId);
        dest.writeString(this.organizationName);
        dest.writeString(this.websiteName);
        dest.writeString(this.myChartBrandName);
        dest.writeString(this.serverUrl);
        dest.writeString(imageHandle);
        dest.writeString(usernameText);
        dest.writeString(passwordText);
        dest.writeString(locationsText);
        dest.writeSerializable(this.settings);
        dest.writeStringList(this.organizationAllowedHosts);
        // The two flags travel as one two-element array, and the reader allocates an array of the
        // same length.
        dest.writeBooleanArray(new boolean[] {useNewHomepage, turnOffAppReviewCard});
        dest.writeString(this.loginConfigFileUrl);
        dest.writeString(this.websiteBrandingUrl);
        dest.writeSerializable(this.brandingConfiguration);
    }

    /**
     * Android uses this creator to rebuild instances through the Parcel constructor.
     */
    public static final Parcelable.Creator<WebServer> CREATOR
            = new Parcelable.Creator<WebServer>()
    {
        @Override
        public WebServer createFromParcel(Parcel in)
        {
            return new WebServer(in);
        }

        @Override
        public WebServer[] newArray(int size)
        {
            return new WebServer[size];
        }
    };

    public WebServer()
    {
    }

    /**
     * Reads fields in the order writeToParcel wrote them. Field initializers run before this body,
     * so the allowed-hosts list already exists for readStringList to fill.
     */
    public WebServer(Parcel in)
    {
        this.orgId = in.readString();
        this.organizationName = in.readString();
        this.websiteName = in.readString();
        this.myChartBrandName = in.readString();
        // Assigned directly rather than through setServerUrl, so the URL written by the sender is
        // kept without being resolved again.
        this.serverUrl = in.readString();
        imageHandle = in.readString();
        usernameText = in.readString();
        passwordText = in.readString();
        // Going through setLocations rebuilds the trimmed locations array from the parceled text.
        setLocations(in.readString());
        // The settings come back through Java serialization, and the cast assumes the sender wrote
        // a HashMap of strings.
        settings = (HashMap<String, String>) in.readSerializable();
        in.readStringList(this.organizationAllowedHosts);
        boolean[] arr = new boolean[2];
        in.readBooleanArray(arr);
        this.useNewHomepage = arr[0];
        this.turnOffAppReviewCard = arr[1];
        this.loginConfigFileUrl = in.readString();
        this.websiteBrandingUrl = in.readString();
        this.brandingConfiguration = (MyChartBrandingConfiguration) in.readSerializable();
    }

    // MARK: equals/hashCode
    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (o == null)
        {
            return false;
        }
        // Comparing exact classes means a subclass instance is never equal to a plain one.
        if (this.getClass() != o.getClass())
        {
            return false;
        }
        // Two servers are equal when their org ids are equal or both null. All other fields are
        // ignored.
        WebServer other = (WebServer) o;
        if (this.getOrgId() == null)
        {
            if (other.getOrgId() != null)
            {
                return false;
            }
        }
        else if (!this.getOrgId().equals(other.getOrgId()))
        {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode()
    {
        // Hashes only the org id, so equal servers always produce the same hash.
        final int prime = 31;
        int result = 1;
        result = prime * result + ((this.orgId == null) ? 0 : this.orgId.hashCode());
        return result;
    }

    @Nullable
    @Override
    public String getCustomLoginUrl()
    {
        return this.customLoginUrl;
    }

    /**
     * Parses SAMLLOGINCOOKIESTOPERSIST as a comma list of trimmed cookie names and caches them in
     * the shared list. While the list is still empty the option is checked again on each call.
     */
    @Override
    public ArrayList<String> getSamlLoginCookiesToPersist()
    {
        if (samlLoginCookies == null || samlLoginCookies.isEmpty())
        {
            String cookieString = settings.containsKey("SAMLLOGINCOOKIESTOPERSIST") ?
                    settings.get("SAMLLOGINCOOKIESTOPERSIST") : "";
            if (!StringUtils2.isNullOrWhiteSpace(cookieString))
            {
                // For example, "a, b" gives the names a and b after trimming.
                ArrayList<String> cookieArray = new ArrayList<>(Arrays.asList(cookieString.split(",")));
                for (String cookieName : cookieArray)
                {
                    samlLoginCookies.add(cookieName.trim());
                }
            }
        }

        return samlLoginCookies;
    }

    @Override
    public String getSamlLoginDomainToUseForCookiesToPersist()
    {
        // An absent option is cached as "", so the settings map is read only once.
        if (samlLoginDomain == null)
        {
            samlLoginDomain = settings.containsKey("SAMLLOGINDOMAINTOUSEFORCOOKIESTOPERSIST")
                    ? settings.get("SAMLLOGINDOMAINTOUSEFORCOOKIESTOPERSIST") : "";
        }
        return samlLoginDomain;
    }

    /**
     * Clears the passcode first, then biometrics, both keyed by this server's org id.
     */
    @Override
    public void removeSecondaryLogin(Context context)
    {
        removePasscodeLogin(context);
        removeBiometricLogin(context);
    }

    /**
     * Builds the host list from the comma-separated PRELOGINALLOWEDHOSTS setting on first use.
     * Blank entries are skipped and the others are trimmed. In phonebook mode, a "." entry is
     * replaced by the custom server's host.
     */
    @Override
    public Collection<? extends String> getPreloginAllowedHosts()
    {
        if (preloginAllowedHosts == null)
        {
            preloginAllowedHosts = new ArrayList<>(0);
            String hostsString = getSettings().containsKey("PRELOGINALLOWEDHOSTS") ? getSettings().get("PRELOGINALLOWEDHOSTS") : "";
            if (!StringUtils2.isNullOrWhiteSpace(hostsString))
            {
                String[] hostArray = hostsString.split(",");
                preloginAllowedHosts.ensureCapacity(hostArray.length);

                for (String host : hostArray)
                {
                    if (!StringUtils2.isNullOrWhiteSpace(host))
                    {
                        host = host.trim();
                        // In any other mode, "." is kept as a literal entry.
                        if (host.equals(".") && getCustomServerType() == CustomServerType.CUSTOM_SERVER_PHONEBOOK)
                        {
                            Uri brandingUrl = Uri.parse(PrefsStore.getString(MyChartManager.sPrefKeyCustomServerUrl, ""));
                            host = brandingUrl.getHost();
                            host = host.trim();
                        }
                        preloginAllowedHosts.add(host);
                    }
                }
            }
        }
        return preloginAllowedHosts;
    }

    @Nullable
    @Override
    public String getOrgLoginLogoUrl() {
        return getLoginImageUrl();
    }

    @Override
    public String getIdentifier()
    {
        return getOrgId();
    }

    @Override
    public boolean hasPreloginBuild() {
        return preloginBuild;
    }

    @Nullable
    @Override
    public String getLoginConfigFileUrl() {
        return loginConfigFileUrl;
    }

    @Nullable
    @Override
    public String getBaseImageUrlPath() {
        return this.getBrandingConfiguration().getImageDirectory();
    }

    @Nullable
    @Override
    public String getUsernameText() {
        return this.usernameText;
    }

    @Nullable
    @Override
    public String getPasswordText() {
        return this.passwordText;
    }

    @Nullable
    @Override
    public Bitmap getOrgLoginImage() {
        return getLoginImage();
    }

    @Nullable
    @Override
    public String getDxoId() {
        return dxoId;
    }

    @Nullable
    @Override
    public String getWebsiteBrandingUrl() {
        return websiteBrandingUrl;
    }

    /**
     * The theme color is applied right away, which triggers the lazy theme color computation if it
     * has not run yet.
     */
    public void setBrandingConfiguration(MyChartBrandingConfiguration configuration)
    {
        this.brandingConfiguration = configuration;
        configuration.applyBaseColor(getThemeColor());
    }

    public MyChartBrandingConfiguration getBrandingConfiguration()
    {
        return brandingConfiguration;
    }

    private void setSupportPhoneNumber(@Nullable String phoneNumber)
    {
        this.supportPhoneNumber = phoneNumber;
    }

    private void setSupportEmailAddress(@Nullable String emailAddress)
    {
        this.supportEmailAddress = emailAddress;
    }

    private void setFaqUrl(@Nullable String faqUrl)
    {
        this.faqUrl = faqUrl;
    }

    @Override
    public void deleteSavedUsername() { PrefsStore.remove(getUsernamePreferenceKey()); }

    @Override
    public void removePasscodeLogin(Context context) { ThisDevice.clearPasscode(context, this.getOrgId()); }

    @Override
    public void removeBiometricLogin(Context context) { ThisDevice.disableBiometrics(context, this.getOrgId()); }

    /**
     * A passcode counts only while secondary login is allowed, so a stored passcode is ignored
     * once that option disables it.
     */
    @Override
    public boolean hasPasscodeSetUp() { return !isSecondaryLoginDisabled() && ThisDevice.hasPasscode(this.getOrgId()); }

    @Override
    public boolean hasBiometricsSetUp(Context context) {
        // The checks short-circuit in order: a disabled option, a null context or no biometric
        // hardware each return false before the stored token is checked.
        return !isSecondaryLoginDisabled() && context != null &&
                BiometricUtils.isBiometricAvailable(context) &&
                ThisDevice.hasBiometricToken(this.getOrgId());
    }

    /**
     * Loaded once from the branding drawable and cached. The cast requires the drawable to be a
     * BitmapDrawable.
     */
    public Bitmap getHeaderBackground(Context context) {
        if (headerBackground == null) {
            headerBackground = ((BitmapDrawable) ColorUtil.getDrawable(context, R.drawable.branding_header_background)).getBitmap();
        }
        return headerBackground;
    }

    @androidx.annotation.Nullable
    @Override
    public String getSupportPhoneNumber() { return this.supportPhoneNumber; }

    @androidx.annotation.Nullable
    @Override
    public String getSupportEmailAddress() { return this.supportEmailAddress; }

    @androidx.annotation.Nullable
    @Override
    public String getFaqUrl() { return faqUrl; }

    /**
     * True when any of the email address, phone number or FAQ URL is non-blank.
     */
    @Override
    public boolean hasSupportOptions() {
        return !StringUtils2.isNullOrWhiteSpace(getSupportEmailAddress()) || !StringUtils2.isNullOrWhiteSpace(getSupportPhoneNumber())
                || !StringUtils2.isNullOrWhiteSpace(getFaqUrl());
    }

    @Override
    public IPETheme getTheme() { return this; }

    @Override
    public String getCustomString(Context context, OrganizationCustomString customStringLabel) {
        // Maps the organization's label onto the string type of the custom strings catalog and
        // looks the string up there.
        return CustomStrings.getString(context, CustomStrings.StringType.getStringType(customStringLabel));
    }

    @Override
    public String getCustomString(Context context, OrganizationCustomString customStringLabel, Map<String, String> substitutions) {
        return CustomStrings.getString(context, CustomStrings.StringType.getStringType(customStringLabel), substitutions);
    }

    /**
     * Delivers the brand logo to the listener. Without a logo URL it passes the bundled action bar
     * bitmap directly, with null as the second argument; otherwise it hands the URL to
     * ImageLoader.
     */
    @Override
    public void getBrandLogo(final Context context, ImageLoadListener listener, final boolean isOnDarkBackground)
    {
        if (StringUtils2.isNullOrWhiteSpace(this.getBrandLogoUrl()))
        {
            listener.onImageLoaded(new BitmapDrawable(context.getResources(), this.getActionBarLogo(context, isOnDarkBackground)), null);
        }
        else
        {
            // The URL is read once into a final local so the anonymous data source returns that
            // value, even if getBrandLogoUrl would give a different one later.
            final String imageUrl = this.getBrandLogoUrl();
            ImageLoader.loadImage(context, new ImageDataSource() {
                @NonNull
                @Override
                public String getImageURL() {
                    return imageUrl;
                }
            }, listener);
        }
    }

    /**
     * Cached on first call. For non-branded apps the dark or light choice is made only then, and
     * later calls return the same bitmap whatever they pass.
     */
    public Bitmap getActionBarLogo(Context context, boolean isOnDarkBackground)
    {
        if (actionBarLogo == null)
        {
            if (MyChartManager.isBrandedApp())
            {
                actionBarLogo = ((BitmapDrawable) context.getDrawable(R.drawable.branding_actionbar_logo)).getBitmap();
            }
            else
            {
                actionBarLogo = ((BitmapDrawable) context.getDrawable(isOnDarkBackground ? R.drawable.wp_actionbar_logo_dark : R.drawable.wp_actionbar_logo_light)).getBitmap();
            }
        }
        return actionBarLogo;
    }

    /**
     * Mirrors getBrandLogo: with no background URL in the branding configuration it passes the
     * bundled header bitmap, and otherwise it loads the URL through ImageLoader.
     */
    @Override
    public void getBrandHeader(final Context context, ImageLoadListener listener)
    {
        if (StringUtils2.isNullOrWhiteSpace(this.getBrandingBackgroundUrl()))
        {
            listener.onImageLoaded(new BitmapDrawable(context.getResources(), this.getHeaderBackground(context)), null);
        }
        else
        {
            final String imageUrl = this.getBrandingBackgroundUrl();
            ImageLoader.loadImage(context, new ImageDataSource() {
                @NonNull
                @Override
                public String getImageURL() {
                    return imageUrl;
                }
            }, listener);
        }
    }

    @Override
    public int getBrandedColor(Context context, BrandedColor brandedColor) {
        return getBrandingConfiguration().getColor2(context, brandedColor);
    }

    @Override
    public int getLoginActionBarButtonColor(Context context) {
        return getBrandingConfiguration().getColor2(context, BrandedColor.BAR_BUTTON_COLOR);
    }

    @Override
    public int getLoginActionBarTextColor(Context context) {
        return getBrandingConfiguration().getColor2(context, BrandedColor.BAR_TEXT_COLOR);
    }

    /**
     * A new ServerColors is built from this server on every call, so the color reflects the
     * current settings each time.
     */
    @Override
    public int getLoginBackgroundColor(Context context) {
        ServerColors serverColors = new ServerColors(context, this);
        return serverColors.getBackgroundColor();
    }

    /**
     * A bar tint from the branding configuration wins. ServerColors supplies the color only when
     * the configuration has none; the status bar color below works the same way.
     */
    @Override
    public int getLoginActionBarColor(Context context) {
        Integer color = getBrandingConfiguration().getBrandedColor(context, BrandedColor.BAR_TINT_COLOR);
        if (color != null) {
            return color;
        }
        ServerColors serverColors = new ServerColors(context, this);
        return serverColors.getActionBarColor();
    }

    @Override
    public int getLoginStatusBarColor(Context context) {
        Integer color = getBrandingConfiguration().getBrandedColor(context, BrandedColor.STATUS_BAR_TINT_COLOR);
        if (color != null) {
            return color;
        }
        ServerColors serverColors = new ServerColors(context, this);
        return serverColors.getStatusBarColor();
    }

    @Override
    public int getNeutralButtonColor(Context context) {
        // Reads the shared theme instance rather than this server's branding configuration.
        return MyChartTheme.getInstance().getBrandedColor(context, BrandedColor.NEUTRAL_BUTTON_COLOR);
    }

    @Override
    public int getNeutralButtonTextColor(Context context) {
        return MyChartTheme.getInstance().getBrandedColor(context, BrandedColor.NEUTRAL_BUTTON_TEXT_COLOR);
    }

    /**
     * Falls back to the English language code when ALLOWEDLANGUAGES is absent. DEFAULTLANGUAGE and
     * FORMATTERLOCALE below behave the same way, with English (US) as the formatter default.
     */
    @Override
    public String getAllowedLanguages() {
        String allowedLanguages = (String) getSettings().get("ALLOWEDLANGUAGES");
        return allowedLanguages == null ? Language.getEnglish().getCode() : allowedLanguages;
    }

    @Override
    public String getDefaultLanguage() {
        String defaultLanguage = (String) getSettings().get("DEFAULTLANGUAGE");
        return defaultLanguage == null ? Language.getEnglish().getCode() : defaultLanguage;
    }

    @Override
    public String getFormatterLocale() {
        String formatterLocale = (String) getSettings().get("FORMATTERLOCALE");
        return formatterLocale == null ? AppLocale.getEnglishUS().getCode() : formatterLocale;
    }

    @Override
    public String getBackgroundImageUrl() {
        return getBrandingBackgroundUrl();
    }

    @Override
    public boolean getHasAcordexLicense() {
        MyChartBrandingConfiguration config = getBrandingConfiguration();
        // A null configuration counts as having no license.
        return config != null && config.hasAcordexLicense();
    }

    /**
     * Maps each supported feature to one server-reported flag, grouped by release year and read
     * through SessionUtil. Several features share a flag, and any feature not listed returns
     * false.
     */
    @Override
    public boolean isFeatureAvailable(SupportedFeature supportedFeature) {
        switch (supportedFeature) {
            case SHARE_EVERYWHERE:
                return SessionUtil.hasFeature2017(AuthenticateResponse.Available2017Features.SHARE_EVERYWHERE);
            case MYC3_NOTIFICATION_SETTINGS:
                return SessionUtil.hasFeature2018(AuthenticateResponse.Available2018Features.MYC3_NOTIFICATION_SETTINGS);
            case PATIENT_FRIENDLY_NAME:
                return SessionUtil.hasFeature2016(AuthenticateResponse.Available2016Features.PATIENT_FRIENDLY_NAME);
            case PATIENT_ENTERED_FLOWSHEETS:
                return SessionUtil.hasFeature2014(AuthenticateResponse.Available2014Features.PatientEnteredFlowsheets);
            case TO_DO:
                return SessionUtil.hasFeature2017(AuthenticateResponse.Available2017Features.TODO);
            case MYC3_PERSONALIZATION:
                return SessionUtil.hasFeature2017(AuthenticateResponse.Available2017Features.MYC3_PERSONALIZATION);
            case MARK_HMTOPIC_COMPLETE:
                return SessionUtil.hasFeature2017(AuthenticateResponse.Available2017Features.MARK_HMTOPIC_COMPLETE);
            case NPP_MOBILE_OPTIMIZED_WEB:
                return SessionUtil.hasFeature2018(AuthenticateResponse.Available2018Features.NPP_MOBILE_OPTIMIZED_JUMP);
            case MOBILE_OPTIMIZED_WEB:
                return SessionUtil.hasFeature2015(AuthenticateResponse.Available2015Features.MobileOptimizedWeb);
            case MYC3_TIMEZONE_CUSTOMIZATION:
                return SessionUtil.hasFeature2018(AuthenticateResponse.Available2018Features.MYCVC_TIMEZONE_CUSTOMIZATION);
            case HOME_PAGE:
                // HOME_PAGE needs the server's HomePage flag, together with either the server's
                // UseHomePage flag or this server's useNewHomepage setting.
                return (SessionUtil.hasFeature2019(AuthenticateResponse.Available2019Features.HomePage)
                        && (SessionUtil.hasFeature2019(AuthenticateResponse.Available2019Features.UseHomePage) || useNewHomepage));
            case PROBLEM_LIST:
                return SessionUtil.hasFeature2018(AuthenticateResponse.Available2018Features.ENCOUNTER_PROBLEM_LIST);
            case ENCOUNTERSPECIFIC_MEDICATIONS:
                return SessionUtil.hasFeature2018(AuthenticateResponse.Available2018Features.ENCOUNTERSPECIFIC_MEDICATIONS);
            case EDUCATION:
                return SessionUtil.hasFeature2018(AuthenticateResponse.Available2018Features.EDUCATION);
            case PROVIDER_PHOTOS:
                return SessionUtil.hasFeature2016(AuthenticateResponse.Available2016Features.PROVIDER_PHOTOS);
            case TWO_FACTOR_OPT_IN:
                return SessionUtil.hasFeature2019(AuthenticateResponse.Available2019Features.TwoFactorOptIn);
            case HAPPY_TOGETHER:
                return SessionUtil.hasFeature2017(AuthenticateResponse.Available2017Features.H2G_ENABLED);
            case HAPPENING_SOON:
                return SessionUtil.hasFeature2018(AuthenticateResponse.Available2018Features.HAPPENING_SOON);
            case TEST_RESULTS:
                return SessionUtil.hasFeature2016(AuthenticateResponse.Available2016Features.TEST_RESULTS_LIST);
            case CLINICAL_INFO:
                return SessionUtil.hasFeature2016(AuthenticateResponse.Available2016Features.CLINICAL_INFO);
            case TREATMENT_TEAM:
                return SessionUtil.hasFeature2018(AuthenticateResponse.Available2018Features.TREATMENT_TEAM);
            case CARETEAM_SCHEDULING:
                return SessionUtil.hasFeature2017(AuthenticateResponse.Available2017Features.CARETEAM_SCHEDULING);
            case MO_DIRECT_URL:
                return SessionUtil.hasFeature2018(AuthenticateResponse.Available2018Features.MO_DIRECT_URL);
            case HM_SCHEDULING:
                return SessionUtil.hasFeature2019(AuthenticateResponse.Available2019Features.HMScheduling);
            case LAUNCH_PREVENTIVE_CARE_FOR_HEALTH_MAINT:
                // This feature reads the same HomePage flag as HOME_PAGE, but without the second
                // condition.
                return SessionUtil.hasFeature2019(AuthenticateResponse.Available2019Features.HomePage);
            case PATIENT_CREATED_TASK:
                return SessionUtil.hasFeature2019(AuthenticateResponse.Available2019Features.Patient_Created_Task);
            case TREATMENT_TEAM_2019:
                return SessionUtil.hasFeature2019(AuthenticateResponse.Available2019Features.TREATMENT_TEAM);
            case TO_DO_PROGRESS:
                return SessionUtil.hasFeature2019(AuthenticateResponse.Available2019Features.TODO_PROGRESS);
            case MYC3_TASK_TYPE_NOTIFICATIONS:
                return SessionUtil.hasFeature2019(AuthenticateResponse.Available2019Features.MYC3_TASK_TYPE_NOTIFICATIONS);
            case H2G_ACTIONS:
                // This is the only case that uses a dedicated SessionUtil check instead of a
                // yearly feature flag.
                return SessionUtil.hasH2GActions();
            case UPCOMING_ORDERS:
                return SessionUtil.hasFeature2021(AuthenticateResponse.Available2021Features.UPCOMING_ORDERS);
            case HP_REMOVE_FUN_ICONS:
                return SessionUtil.hasFeature2021(AuthenticateResponse.Available2021Features.HP_REMOVE_FUN_ICONS);
            case PANEL_APPOINTMENTS:
                return SessionUtil.hasFeature2019(AuthenticateResponse.Available2019Features.PANEL_APPOINTMENTS);
            case MO_MESSAGES:
                return SessionUtil.hasFeature2020(AuthenticateResponse.Available2020Features.MO_MESSAGES);
            case MO_SHORTCUT_PERSONALIZATION:
                return SessionUtil.hasFeature2020(AuthenticateResponse.Available2020Features.MO_SHORTCUT_PERSONALIZATION);
            case HOW_TO_VIDEOS:
                return SessionUtil.hasFeature2021(AuthenticateResponse.Available2021Features.HOW_TO_VIDEOS);
            case EXPLORE_MORE_AUDITING:
                return SessionUtil.hasFeature2020(AuthenticateResponse.Available2020Features.EXPLORE_MORE_AUDITING);
            case COVID_STATUS:
                return SessionUtil.hasFeature2020(AuthenticateResponse.Available2020Features.COVID_STATUS);
            case MO_TO_DO_CHANGE_DETAILS:
                return SessionUtil.hasFeature2020(AuthenticateResponse.Available2020Features.MO_TO_DO_CHANGE_DETAILS);
            case BRANDING_PATHS_LOOKUP:
                return SessionUtil.hasFeature2020(AuthenticateResponse.Available2020Features.BRANDING_PATHS_LOOKUP);
            case TO_DO_PERSISTENT_QUESTIONNAIRES:
                return SessionUtil.hasFeature2020(AuthenticateResponse.Available2020Features.TO_DO_PERSISTENT_QUESTIONNAIRES);
            case TO_DO_PATIENT_CREATED_TASK_SECURITY_POINTS:
                return SessionUtil.hasFeature2021(AuthenticateResponse.Available2021Features.TO_DO_PATIENT_CREATED_TASK_SECURITY_POINTS);
            case MO_PERSONAL_INFORMATION:
                return SessionUtil.hasFeature2021(AuthenticateResponse.Available2021Features.MO_PERSONAL_INFORMATION);
            case MO_TO_DO:
                return SessionUtil.hasFeature2021(AuthenticateResponse.Available2021Features.MO_TO_DO);
            case MO_EDUCATION:
                return SessionUtil.hasFeature2021(AuthenticateResponse.Available2021Features.MO_EDUCATION);
            case MO_EDUCATION_IP:
                return SessionUtil.hasFeature2022(AuthenticateResponse.Available2022Features.MO_EDUCATION_IP);
            case COVID_PDF:
                return SessionUtil.hasFeature2021(AuthenticateResponse.Available2021Features.COVID_PDF);
            case MO_IMMUNIZATIONS:
                return SessionUtil.hasFeature2021(AuthenticateResponse.Available2021Features.MO_IMMUNIZATIONS);
            case EMMI_EDUCATION:
                return SessionUtil.hasFeature2021(AuthenticateResponse.Available2021Features.EMMI_EDUCATION);
            case PRELOGIN_COVID_STATUS:
                return SessionUtil.hasFeature2021(AuthenticateResponse.Available2021Features.PRELOGIN_COVID);
            case HOME_PAGE_MENU_AUDIT:
                return SessionUtil.hasFeature2021(AuthenticateResponse.Available2021Features.HOME_PAGE_MENU_AUDIT);
            case NEW_BDSD_QNR_SECURITY:
                return SessionUtil.hasFeature2022(AuthenticateResponse.Available2022Features.NEW_BDSD_QNR_SECURITY);
            case COVID_REGISTRY_QUERY:
                return SessionUtil.hasFeature2021(AuthenticateResponse.Available2021Features.COVID_REGISTRY_QUERY);
            case COVID_VACCINE_RECONCILIATION:
                return SessionUtil.hasFeature2021(AuthenticateResponse.Available2021Features.COVID_VACCINE_RECONCILIATION);
            case COVID_STATUS_ALWAYS_ON:
                return SessionUtil.hasFeature2021(AuthenticateResponse.Available2021Features.COVID_STATUS_ALWAYS_ON);
            case COVID_TEST_RESULTS:
                return SessionUtil.hasFeature2021(AuthenticateResponse.Available2021Features.COVID_TEST_RESULTS);
            case COVID_CREDENTIALS_HOW_TO_VIDEO:
                return SessionUtil.hasFeature2021(AuthenticateResponse.Available2021Features.COVID_CREDENTIALS_HOW_TO_VIDEO);
            case ENCOUNTER_SUMMARY_PDF_DOWNLOAD:
                return SessionUtil.hasFeature2022(AuthenticateResponse.Available2022Features.ENCOUNTER_SUMMARY_PDF_DOWNLOAD);
            case H2G_COVID_VACCINE_SYNC:
                return SessionUtil.hasFeature2022(AuthenticateResponse.Available2022Features.H2G_COVID_VACCINE_SYNC);
            case MO_COMMUNICATION_PREFERENCES:
                return SessionUtil.hasFeature2022(AuthenticateResponse.Available2022Features.MO_COMMUNICATION_PREFERENCES);
            case ACCOUNT_DEACTIVATION:
                return SessionUtil.hasFeature2022(AuthenticateResponse.Available2022Features.ACCOUNT_DEACTIVATION);
            case FEATURE_LIBRARY:
                return SessionUtil.hasFeature2022(AuthenticateResponse.Available2022Features.FEATURE_LIBRARY);
            case MO_APPOINTMENT_ARRIVAL:
                return SessionUtil.hasFeature2022(AuthenticateResponse.Available2022Features.MO_APPOINTMENT_ARRIVAL);
            case ARRIVAL_EVENT_AUDIT:
                return SessionUtil.hasFeature2022(AuthenticateResponse.Available2022Features.ARRIVAL_EVENT_AUDIT);
            case FEATURE_USAGE_LOGGING:
                return SessionUtil.hasFeature2022(AuthenticateResponse.Available2022Features.FEATURE_USAGE_LOGGING);
            case PATIENT_ESTIMATES:
                return SessionUtil.hasFeature2017(AuthenticateResponse.Available2017Features.PATIENT_ESTIMATES);
            case MO_TEST_RESULTS:
                return SessionUtil.hasFeature2022(AuthenticateResponse.Available2022Features.MO_TEST_RESULTS);
            case BDSD_MO_TEST_RESULTS:
                return SessionUtil.hasFeature2023(AuthenticateResponse.Available2023Features.BDSD_MO_TEST_RESULTS);
            case MO_PROVIDER_DETAILS:
                return SessionUtil.hasFeature2022(AuthenticateResponse.Available2022Features.MO_PROVIDER_DETAILS);
            case TWO_FACTOR_INFO_FOR_LOGIN:
                return SessionUtil.hasFeature2022(AuthenticateResponse.Available2022Features.TWO_FACTOR_INFO_FOR_LOGIN);
            case MO_MY_DOCUMENTS:
                return SessionUtil.hasFeature2019(AuthenticateResponse.Available2019Features.MO_MY_DOCUMENTS);
            case SELF_REPORTED_CLINICAL_UPDATES:
                return SessionUtil.hasFeature2022(AuthenticateResponse.Available2022Features.SELF_REPORTED_CLINICAL_UPDATES);
            case MO_APPOINTMENT_TICKET_DECLINE:
                return SessionUtil.hasFeature2023(AuthenticateResponse.Available2023Features.MO_APPOINTMENT_TICKET_DECLINE);
            case MO_PROVIDER_FINDER:
                return SessionUtil.hasFeature2023(AuthenticateResponse.Available2023Features.MO_PROVIDER_FINDER);
            case PERSONAL_NOTES:
                return SessionUtil.hasFeature2023(AuthenticateResponse.Available2023Features.PERSONAL_NOTES);
            case NPP_FDI_LINK:
                return SessionUtil.hasFeature2023(AuthenticateResponse.Available2023Features.NPP_FDI_LINK);
            // Features with no case here are reported as unavailable.
            default:
                return false;
        }
    }
}
