/*
 * Declares a local store for profile data: the fetched profile response, email and phone. Each is
 * kept once for the signed-in user and again per proxy, keyed by a proxy GUID string. It also
 * holds a back-pressed flag. Each setter has a matching getter that takes the same key.
 */
package org.kp.m.notificationsettingsprovider.repository.local;

import org.kp.m.notificationsettingsprovider.repository.remote.responsemodel.GetProfileResponse;

/**
 * Interface to communicate with the local profile store
 */
public interface ProfileLocalStore {

    GetProfileResponse getProfileResponse();

    void setProfileResponse(GetProfileResponse profileResponse);

    /**
     * Proxy variants take the proxy GUID first, which keeps each proxy's copy apart from the
     * user's own.
     */
    void setProxyProfileResponse(String proxyGuid, GetProfileResponse profileResponse);

    GetProfileResponse getProxyProfileResponse(String proxyGuid);

    void setProfileEmail(String emailAddress);

    String getProfileEmail();

    void setProxyProfileEmail(String proxyGuid, String emailAddress);

    String getProxyProfileEmail(String proxyGuid);

    void setProfilePhone(String phone);

    String getProfilePhone();

    void setProxyProfilePhone(String proxyGuid, String phone);

    String getProxyProfilePhone(String proxyGuid);

    boolean isBackPressed();

    void setBackPressed(boolean value);

}
