/*
 * Builds the User-Agent text sent with requests from a prefix, an app version, the device model
 * and the OS release.
 */
package com.brivitra.patientengagement.core.webservice;

import android.os.Build;

/**
 * Used for retrieving info about the client
 */
public class UserAgentInfo {
    public static UserAgentInfo instance;

    public String userAgentPrefix;
    public final String model;
    public final String osVersion;
    public final String epicVersion;

    /**
     * Brackets in the model become underscores, so "A (B)" is stored as "A _B_". The prefix starts
     * with a fixed default that setUserAgentPrefix can replace.
     */
    public UserAgentInfo(String epicVersion,String model, String osVersion){
        String modelWithOpeningBracketReplaced = model.replace('(', '_');
        this.model = modelWithOpeningBracketReplaced.replace(')', '_');
        this.osVersion = osVersion;
        this.epicVersion = epicVersion;
        this.userAgentPrefix = "Epic";
    }

    /**
     * Built once from Build values, with whitespace turned into underscores and a null value
     * turned into an empty string. For example, a model of "X 5 (Pro)" becomes "X_5__Pro_".
     */
    public static UserAgentInfo getInstance(){
        if (instance == null){
            String modelString = Build.MODEL != null ? Build.MODEL.replaceAll("\\s", "_") : "";
            String osString = Build.VERSION.RELEASE != null ? Build.VERSION.RELEASE.replaceAll("\\s", "_") : "";
            instance = new UserAgentInfo("10.7.2", modelString, osString);
        }
        return instance;
    }

    public String getEpicVersion() {
        return epicVersion;
    }

    /**
     * The output takes the form "prefix/version model/M OS/R", with single spaces between the
     * three parts.
     */
    public String getUserAgentString(){
        StringBuilder userAgentBuilder = new StringBuilder();
        userAgentBuilder.append(this.userAgentPrefix)
                .append("/")
                .append(this.epicVersion)
                .append(" model/")
                .append(this.model)
                .append(" OS/")
                .append(this.osVersion);

        return userAgentBuilder.toString();
    }

    public void setUserAgentPrefix(String userAgentPrefix){
        this.userAgentPrefix = userAgentPrefix;
    }
}
