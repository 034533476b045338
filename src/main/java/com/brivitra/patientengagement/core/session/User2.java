/*
 * Contract for a logged-in user in the session tree. Besides the Person data it exposes device,
 * app and locale details, an optional linked patient, tokens by type, security point checks and a
 * proxy-access restriction flag.
 */
package com.brivitra.patientengagement.core.session;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.webservice.annotation.TokenType;

public interface User2 extends Person {
    String getAppID();
    String getCommandLocaleString();
    String getDeviceID();
    @Nullable
    Patient2 getPatient();
    String getUsername();
    boolean isRestrictedToProxySubjectAccess();
    boolean isTimeout();
    public void setToken(String token, TokenType type);
    public String getToken(TokenType type);
    boolean hasSecurityPoint(@NonNull String securityPoint);
}
