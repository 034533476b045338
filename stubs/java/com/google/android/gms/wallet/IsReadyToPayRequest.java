package com.google.android.gms.wallet;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for Google Pay's ready-to-pay request (not served): holds the request JSON; null when
 * the text is not JSON.
 */
public final class IsReadyToPayRequest {
    private final String json;

    private IsReadyToPayRequest(String json) {
        this.json = json;
    }

    public static IsReadyToPayRequest fromJson(String json) {
        try {
            new JSONObject(json);
        } catch (JSONException | NullPointerException e) {
            return null;
        }
        return new IsReadyToPayRequest(json);
    }

    public String toJson() {
        return json;
    }
}
