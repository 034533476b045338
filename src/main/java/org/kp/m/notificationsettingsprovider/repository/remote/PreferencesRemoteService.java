package org.kp.m.notificationsettingsprovider.repository.remote;

import io.reactivex.Single;
import java.util.List;

import org.kp.m.notificationsettingsprovider.repository.remote.requestmodel.Preference2;

/**
 * Interface which has declarations of remote services for all preference calls.
 */
public interface PreferencesRemoteService {

    /**
     * The proxy variant below takes the same isFromCache and groupGuid plus a proxyGuid.
     */
    Single fetchPreferences(boolean isFromCache, String groupGuid);

    Single fetchPreferencesInfoForProxy(boolean isFromCache, String proxyGuid, String groupGuid);

    Single createDeviceProfile(String regId, String groupGuid);

    Single uploadDevicePreferenceContent(List<Preference2> prefsList, String subGroupKeyName, String groupGuid);

    Single fetchProxyPreferences(String proxyUserId);
}
