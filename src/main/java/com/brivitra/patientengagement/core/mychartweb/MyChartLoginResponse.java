/*
 * Holds the server's reply to a login-token request, filled by Gson from the JSON keys named in
 * each field's annotation. Most getters return a stored field as is; buildSsoQuery and
 * doesSupportMobileTokenJump instead derive their result from several fields.
 */
package com.brivitra.patientengagement.core.mychartweb;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.model.PEOrganizationInfo;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MyChartLoginResponse {


    @SerializedName(value = "RedirectURL")
    private String redirectUrl;

    @SerializedName(value = "IsSSOPost")
    private boolean isSsoPost;

    @SerializedName(value = "SSOParams")
    private List<Parameter> ssoParams;

    @SerializedName(value = "AllowedHosts")
    private List<String> allowedHosts;

    @SerializedName(value = "SupportMobileTokenJump")
    private boolean supportMobileTokenJump;

    @SerializedName(value = "SupportMobilePrinting")
    private boolean supportMobilePrinting;

    @SerializedName(value = "CELocationId")
    private String ceLocationId;

    @SerializedName(value = "FallbackCELocationId")
    private String fallbackCeLocationId;

    @SerializedName(value = "LaunchOutsideApp")
    private boolean launchOutsideApp = false;

    @SerializedName(value = "OrganizationInfo")
    private PEOrganizationInfo organizationInfo;

    /**
     * Create the query string needed for SSO Post Params
     */
    public String buildSsoQuery() {

        // Stays empty when the server sent no SSO parameters, so callers get an empty string
        // rather than null in that case.
        String query = "";

        if (ssoParams != null && !ssoParams.isEmpty()) {
            Uri.Builder uriBuilder = new Uri.Builder();
            for (Parameter parameter : ssoParams) {
                // Uri.Builder percent-encodes each name and value, and pairs keep the server's
                // order with duplicates included; for example the pairs (a, "x y") and (b, "1")
                // give "a=x%20y&b=1".
                uriBuilder.appendQueryParameter(parameter.getName(), parameter.getValue());
            }
            query = uriBuilder.build().getEncodedQuery();
        }

        return query;
    }

    public boolean isSsoPost() {
        return isSsoPost;
    }

    public boolean doesSupportMobilePrinting() {
        return supportMobilePrinting;
    }

    public boolean doesSupportMobileTokenJump() {
        // True only when the server enables the feature and at least one location ID is non-blank;
        // for example the flag true, a CE ID of spaces and a fallback of "L1" gives true, while
        // the flag true with both IDs blank gives false.
        return supportMobileTokenJump && (!StringUtils2.isNullOrWhiteSpace(ceLocationId) ||
                !StringUtils2.isNullOrWhiteSpace(fallbackCeLocationId));
    }

    public List<String> getAllowedHosts() {
        return allowedHosts;
    }

    public String getCELocationId() {
        return ceLocationId;
    }

    public String getFallbackCELocationId() {
        return fallbackCeLocationId ;
    }

    @Nullable
    public PEOrganizationInfo getOrganizationInfo() {
        return organizationInfo;
    }

    public String getRedirectURL() {
        return redirectUrl;
    }

    public boolean shouldLaunchOutsideApp() {
        return launchOutsideApp;
    }
}
