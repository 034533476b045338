/*
 * Declares the remote calls for notification preferences: fetching the user's or a proxy's
 * preferences, creating a device profile from a registration id, and uploading a list of
 * preference items. Each call returns an RxJava Single that emits one DataResult holding the typed
 * response.
 */
package org.kp.m.notificationsettingsprovider.repository.remote;

import io.reactivex.Single;
import java.util.List;

import org.kp.m.notificationsettingsprovider.repository.remote.requestmodel.Preference2;
import org.kp.m.notificationsettingsprovider.repository.remote.responsemodel.DeviceProfileResponseModel;
import org.kp.m.notificationsettingsprovider.repository.remote.responsemodel.GetPreferenceResponse;
import org.kp.m.notificationsettingsprovider.repository.remote.responsemodel.GetProxyPreferenceResponse;
import org.kp.m.notificationsettingsprovider.repository.remote.responsemodel.PreferenceUpdateResponse;
import org.kp.mobile.core.DataResult;

/**
 * Interface which has declarations of remote services for all preference calls.
 */
public interface PreferencesRemoteService {

    Single<DataResult<GetPreferenceResponse>> fetchPreferences(boolean isFromCache, String groupGuid);

    /**
     * Same response type as fetchPreferences, but it also takes the proxy GUID.
     */
    Single<DataResult<GetPreferenceResponse>> fetchPreferencesInfoForProxy(boolean isFromCache, String proxyGuid, String groupGuid);

    Single<DataResult<DeviceProfileResponseModel>> createDeviceProfile(String regId, String groupGuid);

    /**
     * Sends the whole list of Preference2 items in one call, together with a subgroup key name and
     * a group GUID.
     */
    Single<DataResult<PreferenceUpdateResponse>> uploadDevicePreferenceContent(List<Preference2> prefsList, String subGroupKeyName, String groupGuid);

    /**
     * Takes only a proxy user id and returns a proxy-specific response type.
     */
    Single<DataResult<GetProxyPreferenceResponse>> fetchProxyPreferences(String proxyUserId);
}
