package org.kp.m.finddoctor.mycareteam.repository.remote;

import io.reactivex.Single;
/**
 * Provides Interface to access the UserInfoApi
 */
public interface UserInfoApi {
    /**
     * The caller supplies the server URL on every call; nothing here keeps it.
     */
    Single fetchUserInfo(String apiServerUrl);
}
