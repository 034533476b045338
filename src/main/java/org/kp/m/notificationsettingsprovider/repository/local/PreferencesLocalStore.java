package org.kp.m.notificationsettingsprovider.repository.local;

import java.util.List;
import java.util.Map;

import org.kp.m.notificationsettingsprovider.repository.remote.responsemodel.GetPreferenceResponse;
import org.kp.m.notificationsettingsprovider.repository.remote.responsemodel.NotificationSettingsContent;
import org.kp.m.notificationsettingsprovider.repository.remote.responsemodel.PreferenceCategories;

/**
 * Local cache for preference content and responses; the user's own entries and each proxy's
 * entries, keyed by proxyGuid, go through separate methods.
 */
public interface PreferencesLocalStore {

    NotificationSettingsContent getPreferencesContentResponse();

    void setPreferencesContentResponse(NotificationSettingsContent notificationSettingsContent);

    GetPreferenceResponse getPreferencesResponse();

    void setPreferencesResponse(GetPreferenceResponse getPreferenceResponse);

    /**
     * Read back with getProxyPreferencesResponse using the same proxyGuid.
     */
    void setProxyPreferencesResponse(String proxyGuid, GetPreferenceResponse getPreferenceResponse);

    GetPreferenceResponse getProxyPreferencesResponse(String proxyGuid);

    boolean isAutoOptInRequire();

    /**
     * Its value is what isAutoOptInRequire reports.
     */
    void setAutoOptIn(boolean optInSetting);

    /**
     * Getter for preference Category.
     *
     * @param categoryName String category name
     * @return list of PreferenceCategories
     */
    List<PreferenceCategories> getPrefCategory(String categoryName);

    /**
     * Getter for preference Category for Proxy.
     *
     * @param proxyGuid    String proxy guid of user
     * @param categoryName String category name
     * @return list of preferenceCategory
     */
    List<PreferenceCategories> getProxyPrefCategory(String proxyGuid, String categoryName);

    /**
     * Unlike getPrefCategory, this takes no category name or proxyGuid.
     */
    List<PreferenceCategories> getAllPreferencesCategories();

    /**
     * Setter for preferences of a proxy
     *
     * @param proxyGuid         String proxyGuid
     * @param preferenceResults map of preference keys to their boolean values
     */
    void setPreferencesForProxy(String proxyGuid, Map<String, Boolean> preferenceResults);

    /**
     * Returns boolean for opted in of a preference id for a proxy
     *
     * @param proxyGuid          String proxyGuid
     * @param preferenceEntityId String preference id
     * @return proxy preference of specified id
     */
    Boolean getPreferenceForProxy(String proxyGuid, String preferenceEntityId);

}
