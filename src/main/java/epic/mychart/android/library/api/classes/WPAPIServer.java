package epic.mychart.android.library.api.classes;

import epic.mychart.android.library.prelogin.WebServer;

/**
 * Lets integration partners' apps point the library at a server of their choosing.
 */
public final class WPAPIServer
{
    /**
     * Sets the server URL the library connects to. Ignored unless no user is signed in.
     */
    public static void setInterconnectTestingUrl(String url)
    {
        WebServer.setBrandingUrlOverride(url);
    }

    /**
     * Sets the organization ID the library signs in to. Ignored unless no user is signed in.
     */
    public static void setInterconnectTestingOrgId(String orgId)
    {
        WebServer.setOrgIdOverride(orgId);
    }

    private WPAPIServer()
    {
        //NOP
    }
}
