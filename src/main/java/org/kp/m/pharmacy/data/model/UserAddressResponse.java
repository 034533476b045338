/*
 * Reads a user address reply: success first and then, only on failure, executionContext.errors,
 * whose code and description are kept only when severity equals ERROR, ignoring case.
 */
package org.kp.m.pharmacy.data.model;

import org.json.JSONObject;
import org.kp.mdk.log.KaiserDeviceLog;

public class UserAddressResponse {

    public static String logTag = "Pharmacy:UserAddressResponse";

    public boolean success = false;
    public String unusedText = "";
    public String severity = "";
    public String code = "";
    public String description = "";

    public KaiserDeviceLog logger;

    public UserAddressResponse(KaiserDeviceLog logger) {
        this.logger = logger;
    }

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public boolean isSuccess() {
        return success;
    }

    /**
     * Each opt call returns a fallback instead of throwing: false for a missing success, null for
     * a missing or non-object executionContext or errors, and an empty string for a missing
     * severity, code or description. For example, success false with errors severity "error" sets
     * code and description, while severity "WARNING" leaves them at their initial "".
     */
    public void parseJSON(JSONObject object) {
        if (object != null) {
            success = object.optBoolean("success");
            if (!success) {
                JSONObject executionContext = object.optJSONObject("executionContext");
                if (executionContext != null) {
                    JSONObject errorDetails = executionContext.optJSONObject("errors");
                    if (errorDetails != null) {
                        severity = errorDetails.optString("severity");
                        if (severity.equalsIgnoreCase("ERROR")) {
                            code = errorDetails.optString("code");
                            description = errorDetails.optString("description");
                        }
                    }
                }
            }
        } else {
            // logger is used only on this branch, so it must be non-null whenever a null object
            // can be passed.
            logger.d(logTag, "UserAddress response is null");
        }
    }
}
