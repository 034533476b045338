package com.brivitra.patientengagement.homepage.audit;

import com.google.gson.annotations.SerializedName;

/**
 * The server's answer to a batch of home page menu audit events (AuditMenuActions).
 */
public class HomePageMenuAuditResponse {
    @SerializedName("Success")
    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
