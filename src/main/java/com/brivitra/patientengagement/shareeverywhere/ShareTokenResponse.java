package com.brivitra.patientengagement.shareeverywhere;

import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.utilities.DateUtil;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * JSON reply of the share token request: the token to give to someone, and when it stops working.
 */
public class ShareTokenResponse {

    @SerializedName("ShareToken")
    private String shareToken;

    @SerializedName("Expiration")
    private String expiration;

    public ShareTokenResponse() {
        // Meant to be instantiated by json deserialization
    }

    @Nullable
    public String getShareToken() {
        return shareToken;
    }

    /**
     * @return when the token expires, read from the server's date and time
     */
    @Nullable
    public Date getExpiration() {
        return DateUtil.getDateTimeWithTimeZoneFromServerDateFormat(expiration);
    }
}
