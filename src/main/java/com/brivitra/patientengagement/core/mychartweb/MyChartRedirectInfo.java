/*
 * Holds the reply to a URL request, filled by Gson from the JSON keys in each field's annotation;
 * a reply missing a key leaves that field at its initial empty list, empty string or false.
 */
package com.brivitra.patientengagement.core.mychartweb;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class MyChartRedirectInfo {

    @SerializedName(value = "AllowedHosts")
    private final List<String> allowedHosts = new ArrayList<>();

    @SerializedName(value = "RedirectURL")
    private String redirectUrl = "";

    @SerializedName(value = "LaunchOutsideApp")
    private boolean launchOutsideApp = false;

    public List<String> getAllowedHosts() {
        return allowedHosts;
    }

    public String getRedirectURL() {
        return redirectUrl;
    }

    public boolean shouldLaunchOutsideApp() {
        return launchOutsideApp;
    }
}
