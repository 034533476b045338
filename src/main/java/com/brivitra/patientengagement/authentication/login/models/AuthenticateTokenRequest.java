/*
 * A sign-in request that differs from AuthenticateRequest only in the parameter name it gives the
 * secret, "Token". The constructor hands every argument to the parent unchanged.
 */
package com.brivitra.patientengagement.authentication.login.models;

/**
 * Sign-in body that sends the secret as "Token".
 */
public class AuthenticateTokenRequest extends AuthenticateRequest {
    public AuthenticateTokenRequest(String username, String authValue, String deviceId, String appId, String websiteName,
                                   int deviceScreenWidth, int deviceScreenHeight, boolean authValueEncrypted) {
        super(username, authValue, deviceId, appId, websiteName, deviceScreenWidth, deviceScreenHeight, authValueEncrypted);
    }

    @Override
    protected String getAuthValueParameterName() {
        return "Token";
    }
}
