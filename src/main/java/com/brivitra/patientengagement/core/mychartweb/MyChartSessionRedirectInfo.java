package com.brivitra.patientengagement.core.mychartweb;

import com.google.gson.annotations.SerializedName;

/**
 * JSON reply of the web session URL request: the redirect URL, and the form data to post to it when the
 * session page is opened with a POST.
 */
public class MyChartSessionRedirectInfo extends MyChartRedirectInfo {

    @SerializedName(value = "PostData")
    private String postData = "";

    public boolean hasPostData() {
        return postData != null && !postData.isEmpty();
    }

    public String getPostData() {
        return postData;
    }
}
