/*
 * Gson model for a response that describes how to open a link: whether it uses WebRTC, the URL,
 * how it is launched, the hosts it may navigate to, and an app store URL. The fields are filled
 * only by deserialization and read through getters.
 */
package com.brivitra.patientengagement.core.extensibility.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GetExtensibleLinkResponse {

    @SerializedName("isWebRTC")
    private boolean webRtc;

    @SerializedName("Url")
    private String url;

    @SerializedName("launchMode")
    private LaunchMode launchMode;

    @SerializedName("allowedHosts")
    private ArrayList<String> allowedHosts;

    @SerializedName("appStoreUrl")
    private String appStoreUrl;

    public enum LaunchMode {

        @SerializedName("1")
        LAUNCH_INTERNAL(1),

        @SerializedName("2")
        LAUNCH_EXTERNAL(2),

        @SerializedName("3")
        LAUNCH_EXTERNAL_TAB(3);

        private int mValue;
        LaunchMode(int value) {
            mValue = value;
        }

        public static LaunchMode getEnum(int value) {
            for (LaunchMode launchMode : LaunchMode.values()) {
                if (launchMode.getValue() == value) {
                    return launchMode;
                }
            }

            // Unknown ints fall back to external launch; for example, getEnum(7) returns
            // LAUNCH_EXTERNAL.
            return LAUNCH_EXTERNAL;
        }

        public int getValue() {
            return mValue;
        }

    }

    public String getUrl() {
        return url;
    }

    public LaunchMode getLaunchMode() {
        return launchMode;
    }

    public ArrayList<String> getAllowedHosts() {
        return allowedHosts;
    }

    public String getAppStoreUrl() {
        return appStoreUrl;
    }

    public boolean getIsWebRTC() {
        return webRtc;
    }

}
