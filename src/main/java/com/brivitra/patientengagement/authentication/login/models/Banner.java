package com.brivitra.patientengagement.authentication.login.models;

import com.brivitra.patientengagement.authentication.login.models.menuitems.LoginFeature;
import com.google.gson.annotations.SerializedName;

/**
 * The information banner an organization shows on its sign-in page: short text, optional long
 * (HTML) text, an optional feature link, and whether it is a warning.
 */
public class Banner {

    public enum BannerType {
        @SerializedName("0")
        INFO,
        @SerializedName("1")
        WARNING
    }

    @SerializedName("ShortText")
    private String shortText;

    @SerializedName("LongText")
    private String longText;

    @SerializedName("Feature")
    private LoginFeature feature;

    @SerializedName("BannerType")
    private BannerType bannerType;

    public String getShortText() {
        return shortText;
    }

    public String getLongText() {
        return longText;
    }

    public LoginFeature getFeature() {
        return feature;
    }

    /**
     * A banner without a type is an information banner.
     */
    public BannerType getBannerType() {
        return bannerType == null ? BannerType.INFO : bannerType;
    }
}
