package com.brivitra.patientengagement.authentication.login.models;

import com.brivitra.patientengagement.core.utilities.CryptoUtils;
import com.brivitra.patientengagement.core.webservice.WebServiceRequest;

/**
 * The body of a sign-in request: who signs in, with what secret, from which device and app. Each
 * kind of sign-in names its secret differently; the rest is common.
 */
public abstract class AuthenticateRequest {
    protected final String username;
    private final String authValue;
    private final String deviceId;
    private final String appId;
    private final String websiteName;
    private final int deviceScreenWidth;
    private final int deviceScreenHeight;
    private final boolean authValueEncrypted;

    protected AuthenticateRequest(String username, String authValue, String deviceId, String appId, String websiteName,
                                  int deviceScreenWidth, int deviceScreenHeight, boolean authValueEncrypted) {
        this.username = username;
        this.authValue = authValue;
        this.deviceId = deviceId;
        this.appId = appId;
        this.websiteName = websiteName;
        this.deviceScreenWidth = deviceScreenWidth;
        this.deviceScreenHeight = deviceScreenHeight;
        this.authValueEncrypted = authValueEncrypted;
    }

    /**
     * The secret as the server expects it: a value kept encrypted on the device is decrypted here.
     */
    protected String getAuthValue() {
        return authValueEncrypted ? CryptoUtils.decrypt(authValue) : authValue;
    }

    /**
     * The parameter name the secret is sent under.
     */
    protected abstract String getAuthValueParameterName();

    /**
     * Writes the body's parameters onto the request.
     */
    public void addParameters(WebServiceRequest request) {
        request.addParameter("Username", username);
        request.addParameter(getAuthValueParameterName(), getAuthValue());
        request.addParameter("DeviceID", deviceId);
        request.addParameter("AppID", appId);
        request.addParameter("WebsiteName", websiteName);
        request.addParameter("DeviceScreenWidth", deviceScreenWidth);
        request.addParameter("DeviceScreenHeight", deviceScreenHeight);
    }
}
