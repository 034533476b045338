package com.brivitra.patientengagement.authentication.login.models;

import com.brivitra.patientengagement.authentication.login.models.menuitems.LoginFeature;
import com.brivitra.patientengagement.authentication.login.models.menuitems.LoginMethod;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The sign-in page setup an organization's server answers (getLoginInformation): the banner and
 * the features, sign-in methods and support features to list.
 */
public class GetLoginInformationResponse {
    @SerializedName("InfoBanner")
    private Banner infoBanner;

    @SerializedName("Features")
    private List<LoginFeature> features;

    @SerializedName("Methods")
    private List<LoginMethod> methods;

    @SerializedName("SupportFeatures")
    private List<LoginFeature> supportFeatures;

    public Banner getInfoBanner() {
        return infoBanner;
    }

    public List<LoginFeature> getFeatures() {
        return features;
    }

    public List<LoginMethod> getMethods() {
        return methods;
    }

    public List<LoginFeature> getSupportFeatures() {
        return supportFeatures;
    }
}
