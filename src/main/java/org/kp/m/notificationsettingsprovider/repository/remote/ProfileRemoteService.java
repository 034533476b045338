package org.kp.m.notificationsettingsprovider.repository.remote;

import io.reactivex.z;

import org.kp.m.notificationsettingsprovider.repository.remote.responsemodel.ProfileResponse;

/**
 * Interface to define remote service for profile
 */
public interface ProfileRemoteService {

    z fetchProfile();

    /**
     * Needs an existing ProfileResponse, such as one from fetchProfile, with the new number.
     */
    z updatePhoneNumberInProfile(String phoneNo, ProfileResponse profileResponse);

    z fetchProxyProfileInfo(String proxyId);
}
