/*
 * Holds the web view configuration parsed from the "KPMobile" section: an ordered list of URL
 * intercept rules and two maps from AEM content type to content location. One map holds defaults
 * from local config and the other holds remote overrides. loadConfig fills the rules and the
 * default map from JSON, and updateConfigFromContentService later swaps in rules and remote
 * locations from a content service. Content URL lookups try the remote map before the default map
 * and then fill in the language placeholder. Rule lookups return the first rule in list order that
 * matches, split into blocking and non-blocking rules by their action.
 */
package org.kp.m.commons.config;

import androidx.annotation.NonNull;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.kp.m.commons.content.AEMContentType;
import org.kp.m.commons.content.AemContentLocation;
import org.kp.m.configuration.LocaleUtil;
import org.kp.mdk.log.KaiserDeviceLog;
import org.kp.mdk.log.KaiserLogComponentProvider;

/**
 * Location of AEM, urls to load and url intercept rules for the web view.
 */
public class MobileConfig implements ConfigModule
{
    /**
     * Shared instance created lazily by getInstance; its public collections are mutated in place
     * by the parse and update methods.
     */
    public static MobileConfig instance = null;
    public static KaiserDeviceLog log = null;
    public ArrayList interceptRules = new ArrayList();
    public HashMap defaultContentUrls = new HashMap<AEMContentType, AemContentLocation>();
    public HashMap remoteContentUrls = new HashMap<AEMContentType, AemContentLocation>();

    @Override
    @NonNull
    public String getKey()
    {
        return "KPMobile";
    }

    /**
     * Only the first call stores deviceLog; later calls return the existing instance and ignore
     * the argument. Synchronized so that concurrent first calls still create a single instance.
     */
    public static synchronized MobileConfig getInstance(@NonNull final KaiserDeviceLog deviceLog)
    {
        if (instance == null)
        {
            log = deviceLog;
            instance = new MobileConfig();
        }
        return instance;
    }

    /**
     * Falls back to the logger from KaiserLogComponentProvider when none was set, and caches it in
     * the static field.
     */
    public final KaiserDeviceLog getDeviceLog()
    {
        if (log == null)
        {
            log = KaiserLogComponentProvider.getKaiserDeviceLog();
        }

        return log;
    }

    public final void parseAEMContentUrls(JSONObject json, Boolean isDefault)
    {
        // The target map is replaced before parsing, so entries from an earlier parse are dropped
        // and a missing "urls" object leaves the map empty.
        if (isDefault)
            defaultContentUrls = new HashMap<AEMContentType, AemContentLocation>();
        else
            remoteContentUrls = new HashMap<AEMContentType, AemContentLocation>();

        JSONObject urls = json.optJSONObject("urls");
        if (urls == null)
            return;

        Iterator<String> keys = urls.keys();

        while (keys.hasNext())
        {
            String key = keys.next();
            AEMContentType type = AEMContentType.get(key);

            AemContentLocation urlsConfig;
            JSONArray urlArray = urls.optJSONArray(key);
            // Keys that AEMContentType.get does not recognise, or whose value is not a JSON array,
            // are skipped.
            if (urlArray != null && type != null)
            {
                urlsConfig = new AemContentLocation(urlArray, getDeviceLog());

                if (isDefault)
                    defaultContentUrls.put(type, urlsConfig);
                else
                    remoteContentUrls.put(type, urlsConfig);
            }
        }
    }

    /**
     * Finds the content URL for the type, preferring the remote urls over the default ones.
     */
    public String fetchAEMContentURLForType(@NonNull AEMContentType type, @NonNull String user)
    {
        // A remote location that yields no URL for this user falls through to the default map
        // instead of ending the lookup.
        AemContentLocation urls = (AemContentLocation) remoteContentUrls.get(type);
        if (null != urls)
        {
            String urlFromContent = urls.URLForRegion(user);
            if (urlFromContent != null)
                return replaceLanguagePlaceholder(urlFromContent);
        }

        urls = (AemContentLocation) defaultContentUrls.get(type);
        if (null != urls)
        {
            String url = urls.URLForRegion(user);
            if (url != null)
                return replaceLanguagePlaceholder(url);
        }
        else
        {
            return null;
        }
        return null;
    }

    /**
     * Fetch the rule that if matched navigation is blocked
     */
    public WebURLInterceptRule fetchBlockingRule(URL url, String path)
    {
        // List order decides which rule wins when several match; null when no block-navigation
        // rule matches.
        return (WebURLInterceptRule) interceptRules.stream()
                .filter(o -> matchesBlockNavigationRule(url, path, (WebURLInterceptRule) o)).findFirst().orElse(null);
    }

    public static boolean matchesNonBlockingRule(URL url, String path, WebURLInterceptRule r)
    {
        return r.isNotABlockNavigationRule() && r.doesURLMatchRule(url, path);
    }

    /**
     * Fetch the rule that is not a block navigation rule
     */
    public WebURLInterceptRule fetchRuleForURL(URL url, String path)
    {
        return (WebURLInterceptRule) interceptRules.stream()
                .filter(o -> matchesNonBlockingRule(url, path, (WebURLInterceptRule) o)).findFirst().orElse(null);
    }

    public static boolean matchesBlockNavigationRule(URL url, String path, WebURLInterceptRule r)
    {
        return !r.isNotABlockNavigationRule() && r.doesURLMatchRule(url, path);
    }

    /**
     * Parse out an array of all web view intercept rules.
     *
     * @param json Root json for config.
     */
    public final void parseInterceptRules(JSONObject json)
    {
        // On a JSONException, such as a missing urlInterceptRules array, the warning is logged and
        // any rules added before the failure are kept.
        interceptRules = new ArrayList();
        try
        {
            JSONArray rules = json.getJSONArray("urlInterceptRules");

            for (int i = 0; i < rules.length(); i++)
            {
                WebURLInterceptRule interceptRule = WebURLInterceptRule.create(rules.getJSONObject(i), getDeviceLog());
                interceptRules.add(interceptRule);
            }
        }
        catch (JSONException e)
        {
            getDeviceLog().w("Commons:MobileConfig", "Exception parsing mobile config: ", e);
        }
    }

    public final String replaceLanguagePlaceholder(String url)
    {
        if ((url != null) && (url.contains("{language}")))
        {
            if (!url.endsWith(".json") && LocaleUtil.isAppLanguageEnglishOrDefault())
            {
                url = url.replace("/{language}", "");
            }
            else
            {
                url = url.replace("{language}", LocaleUtil.getAppLanguageOrDefault());
            }
        }
        return url;
    }

    @Override
    public void loadConfig(@NonNull final JSONObject json)
    {
        // Only defaults are loaded here; remoteContentUrls keeps whatever it held.
        parseInterceptRules(json);
        parseAEMContentUrls(json, true);
    }

    public void updateConfigFromContentService(List<WebURLInterceptRule> webURLInterceptApiRule,
                                               Map<AEMContentType, AemContentLocation> aemContentUrlsApiRules)
    {
        // Both collections are cleared and refilled in place, so the config-file rules are fully
        // replaced while defaultContentUrls stays as the fallback for fetchAEMContentURLForType.
        interceptRules.clear();
        interceptRules.addAll(webURLInterceptApiRule);
        //We have default urls so just add and/or replace them
        remoteContentUrls.clear();
        remoteContentUrls.putAll(aemContentUrlsApiRules);
    }
}
