package org.kp.m.notificationsettingsprovider.repository.remote;

import io.reactivex.Single;
import org.kp.m.notificationsettingsprovider.repository.remote.responsemodel.ProfileResponse;

/**
 * Interface to define remote service for profile
 */
public interface ProfileRemoteService {

    Single fetchProfile();

    /**
     * Needs an existing ProfileResponse, such as one from fetchProfile, with the new number.
     */
    Single updatePhoneNumberInProfile(String phoneNo, ProfileResponse profileResponse);

    Single fetchProxyProfileInfo(String proxyId);
}
