package epic.mychart.android.library.prelogin;

import com.brivitra.patientengagement.core.component.ComponentAPIKey;
import com.brivitra.patientengagement.core.component.ComponentRegistry;
import com.brivitra.patientengagement.core.component.IMyChartRefComponentAPI;
import com.brivitra.patientengagement.core.utilities.StringUtils2;

import epic.mychart.android.library.utilities.PrefsStore;
import epic.mychart.android.library.utilities.TextHelper;

import java.util.List;

/**
 * Static methods for managing preferred WebServers for an organization list.
 */
public final class WebServerPreferences {
    /**
     * Adds a given WebServer to the list of WebServers that are preferred.
     *
     * @param server The WebServer to add to this list.
     *
     * @see #getPreferredOrgIds()
     * @see #getRawPreferredOrgs()
     * @see #savePreferredServers(List)
     */
    public static void addPreferredServer(WebServer server) {
        if (server != null) {
            addPreferredOrgId(server.getOrgId());
        }
    }

    /**
     * Adds a given org ID to the list of Org IDs that are preferred.
     *
     * @param orgId The ID to add to the list.
     *
     * @see #getPreferredOrgIds()
     * @see #getRawPreferredOrgs()
     * @see #savePreferredServers(List)
     */
    public static void addPreferredOrgId(String orgId) {
        // Null or empty IDs are ignored, and listeners are not notified.
        if (TextHelper.isEmpty(orgId)) {
            return;
        }

        String webservers = PrefsStore.getString("Preference_Webservers", "");
        // The stored format is "^"-terminated, e.g. "A^B^". The caret is escaped as a regex, and
        // an ID already present is not appended again.
        if (!TextHelper.containsToken(webservers, "\\^", orgId, true)) {
            webservers += orgId + "^";
        }
        // The value is written and listeners are notified even when the ID was already present.
        PrefsStore.putString("Preference_Webservers", webservers);


        //Tell the component api that the list of preferred organizations changed
        IMyChartRefComponentAPI componentAPI =
                ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.MyChartRef, IMyChartRefComponentAPI.class);
        if (componentAPI != null) {
            componentAPI.handlePreferredOrganizationsChanged();
        }
    }

    /**
     * Gets a list of Org IDs that are preferred.
     *
     * @return The list of Org IDs that are preferred.
     *
     * @see #addPreferredOrgId(String)
     * @see #addPreferredServer(WebServer)
     * @see #getRawPreferredOrgs()
     * @see #savePreferredServers(List)
     */
    public static List<String> getPreferredOrgIds() {
        String rawOrgs = getRawPreferredOrgs();
        // This parses with the same "^" delimiter the writers append after each ID.
        return StringUtils2.parseDelimited(rawOrgs, "^".charAt(0));
    }

    /**
     * Saves a given list of WebServers as preferred.
     *
     * @param servers The WebServers that will be saved as preferred.
     *
     * @see #addPreferredOrgId(String)
     * @see #addPreferredServer(WebServer)
     * @see #getPreferredOrgIds()
     * @see #getRawPreferredOrgs()
     */
    public static void savePreferredServers(List<WebServer> servers) {
        StringBuilder webservers = new StringBuilder();
        // The whole stored list is replaced in the given order. Duplicates are kept, and an empty
        // list stores an empty string.
        for (WebServer server : servers) {
            webservers.append(server.getOrgId());
            webservers.append('^');
        }
        PrefsStore.putString("Preference_Webservers", webservers.toString());

        //Tell the component api that the list of preferred organizations changed
        IMyChartRefComponentAPI componentAPI =
                ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.MyChartRef, IMyChartRefComponentAPI.class);
        if (componentAPI != null) {
            componentAPI.handlePreferredOrganizationsChanged();
        }
    }

    /**
     * Gets a list of Org IDs that are preferred.
     *
     * @return The list of Org IDs that are preferred, delimited with '^'.
     *
     * @see #addPreferredOrgId(String)
     * @see #addPreferredServer(WebServer)
     * @see #getPreferredOrgIds()
     * @see #savePreferredServers(List)
     */
    public static String getRawPreferredOrgs() {
        return PrefsStore.getString("Preference_Webservers", "");
    }
}
