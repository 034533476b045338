package org.kp.m.notificationsettingsprovider.repository.remote;

import io.reactivex.z;

import java.util.List;

import org.kp.m.notificationsettingsprovider.repository.remote.requestmodel.Preference2;

/**
 * Interface which has declarations of remote services for all preference calls.
 */
public interface PreferencesRemoteService {

    /**
     * The proxy variant below takes the same isFromCache and groupGuid plus a proxyGuid.
     */
    z fetchPreferences(boolean isFromCache, String groupGuid);

    z fetchPreferencesInfoForProxy(boolean isFromCache, String proxyGuid, String groupGuid);

    z createDeviceProfile(String regId, String groupGuid);

    z uploadDevicePreferenceContent(List<Preference2> prefsList, String subGroupKeyName, String groupGuid);

    z fetchProxyPreferences(String proxyUserId);
}
