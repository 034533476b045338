package com.brivitra.patientengagement.authentication.login.models.menuitems;

import android.net.Uri;

import com.brivitra.patientengagement.authentication.login.models.configparser.Feature;
import com.brivitra.patientengagement.core.images.LocalDrawableImage;
import com.brivitra.patientengagement.core.utilities.StringUtils2;

import java.util.HashMap;
import java.util.Map;

/**
 * A menu item whose uri may be an FAQ page or may wrap a native app uri under the host
 * "nativeapp".
 */
public class LoginFeature extends LoginMenuItem {

    /**
     * The icon is transient, so Java serialization and Gson leave it out, and it must be set again
     * after deserializing.
     */
    private transient LocalDrawableImage _icon;

    public enum AppUriType {
        FAQ,
        Mail,
        Phone,
        SMS,
        Other,
    }

    /**
     * Constructor.
     *
     * @param feature The menu item.
     * @param language The language.
     */
    public LoginFeature(Feature feature, String language) {
        super(feature, language);
    }

    /**
     * Constructor.
     *
     * @param uri The uri for the menu item.
     */
    public LoginFeature(String uri) {
        super();
        setUri(uri);
    }

    public LoginFeature() {
        super();
    }

    /**
     *
     * @return True if the lowercased url query contains "mode=stdfile&option=faq&mobile=1"
     */
    private Boolean isFaqURI() {
        String uri = getUri();
        if (StringUtils2.isNullOrWhiteSpace(uri)) {
            return false;
        }

        Uri parsedUri = Uri.parse(uri);
        String query = parsedUri.getQuery();

        if (StringUtils2.isNullOrWhiteSpace(query)) {
            return false;
        }

        // Lowercasing makes parameter case irrelevant, but the three parameters must appear
        // together and in this order.
        return query.toLowerCase().contains("mode=stdfile&option=faq&mobile=1");
    }

    /**
     * Gets the native app uri being sent to the feature
     * @return The native app uri being sent to the feature
     */
    public String getNativeAppUri() {
        String uri = getUri();
        if (StringUtils2.isNullOrWhiteSpace(uri)) {
            return null;
        }

        Uri parsedUri = Uri.parse(uri);
        if (!"nativeapp".equalsIgnoreCase(parsedUri.getHost())) {
            return null;
        }

        // Any parameter whose lowercased name contains "appuri" counts, and if several match, the
        // last one iterated wins.
        String nativeUri = null;
        for (String param : parsedUri.getQueryParameterNames()) {
            if (param.toLowerCase().contains("appuri")) {
                nativeUri = parsedUri.getQueryParameter(param);
            }
        }
        if (StringUtils2.isNullOrWhiteSpace(nativeUri)) {
            return null;
        }
        // getQueryParameter decodes '+' as a space, so spaces are turned back into '+' for sms:
        // and tel: targets only.
        if (nativeUri.startsWith("sms:") || nativeUri.startsWith("tel:")) {
            nativeUri = nativeUri.replace(" ", "+");
        }
        return nativeUri;
    }

    /**
     * Gets the query parameters from the native app uri
     * @return The query parameters from the native app uri as a map
     */
    public Map<String, String> getNativeAppUriQueryParameters() {
        String nativeUri = getNativeAppUri();

        Map<String, String> queryParameters = new HashMap<>();
        // An empty map is returned when there is no native uri or it has no '?'. Keys are
        // lowercased, and values are kept as written without decoding.
        if (StringUtils2.isNullOrWhiteSpace(nativeUri) || !nativeUri.contains("?")) {
            return queryParameters;
        }

        // Only the text between the first '?' and any second one is read.
        String queryString = nativeUri.split("\\?")[1];
        String[] queryParamsArray = queryString.split("&");
        for (String queryParam : queryParamsArray) {
            String[] componentsArray = queryParam.split("=");
            queryParameters.put(componentsArray[0].toLowerCase(), componentsArray.length > 1 ? componentsArray[1] : "");
        }

        return queryParameters;
    }

    /**
     * Gets the target of the native app uri
     * @return The target of the native app uri
     */
    public String getNativeAppUriTarget() {
        String appUri = this.getNativeAppUri();
        if (StringUtils2.isNullOrWhiteSpace(appUri)) {
            return null;
        }

        Uri parsedUri = Uri.parse(appUri);
        String appUriScheme = parsedUri.getScheme();
        if (StringUtils2.isNullOrWhiteSpace(appUriScheme)) {
            return null;
        }
        int colonIndex = appUri.indexOf(appUriScheme + "://");
        int removeCount = appUriScheme.length();
        if (colonIndex >= 0) {
            removeCount += 3;
        } else {
            colonIndex = appUri.indexOf(appUriScheme + ":");
            removeCount += 1;
        }

        if (colonIndex == -1) {
            return null;
        }

        // This is the first '?' anywhere in the native uri.
        int queryIndex = appUri.indexOf("?");
        if (queryIndex > -1) {
            return appUri.substring(colonIndex + removeCount, queryIndex);
        } else {
            return appUri.substring(colonIndex + removeCount);
        }
    }

    public AppUriType getAppUriType() {
        // The FAQ check reads the outer uri and runs first, so an FAQ uri is FAQ even if it also
        // wraps a native app uri.
        if (isFaqURI()) {
            return AppUriType.FAQ;
        }

        String nativeUri = getNativeAppUri();
        if (StringUtils2.isNullOrWhiteSpace(nativeUri)) {
            return AppUriType.Other;
        }

        if (nativeUri.startsWith("mailto:")) {
            return AppUriType.Mail;
        } else if (nativeUri.startsWith("tel:")) {
            return AppUriType.Phone;
        } else if (nativeUri.startsWith("sms:")) {
            return AppUriType.SMS;
        }

        return AppUriType.Other;
    }

    /**
     * Gets the icon set for this menu item.
     * @return The icon drawable for this menu item.
     */
    public LocalDrawableImage getIcon() {
        return _icon;
    }

    public void setIcon(LocalDrawableImage icon) {
        this._icon = icon;
    }
}
