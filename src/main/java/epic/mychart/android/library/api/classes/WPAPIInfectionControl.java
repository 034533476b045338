package epic.mychart.android.library.api.classes;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.brivitra.patientengagement.core.component.ComponentAPIKey;
import com.brivitra.patientengagement.core.component.IAuthenticationComponentAPI;
import com.brivitra.patientengagement.core.component.ComponentRegistry;
import com.brivitra.patientengagement.core.component.CovidStatusComponent;

import epic.mychart.android.library.customobjects.MyChartManager;
import epic.mychart.android.library.prelogin.WebServer;

/**
 * A class for interacting with the COVID status service.
 */
public class WPAPIInfectionControl {

    /**
     * Creates a view displaying the user's current pre-login COVID status.
     *
     * @param context The current context
     * @param homeFragment The hosting Fragment
     * @return null if pre-login covid status is not supported by this context
     */
    @Nullable
    public static View makePreloginCovidStatusWidget(@NonNull Context context, @NonNull Fragment homeFragment) {
        // The component may be missing from the registry. A null here makes the method return null
        // instead of building a widget.
        CovidStatusComponent component = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.InfectionControl, CovidStatusComponent.class);
        IAuthenticationComponentAPI authAPI = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.Authentication, IAuthenticationComponentAPI.class);

        // Reuse the cached organization when there is one. Otherwise load the stored server and
        // cache the result, null included, so later calls skip the load.
        WebServer server = MyChartManager.getOrganization();
        if (server == null) {
            server = WebServer.loadServer(context);
            MyChartManager.setOrganization(server);
        }

        // All three conditions must hold: the component is registered, an organization is known,
        // and a prelogin COVID-status restricted access token exists for that organization's ID.
        // If any fails, the method returns null, as documented.
        if (component != null && server != null && authAPI.hasRestrictedAccessToken(IAuthenticationComponentAPI.RestrictedAccessTokenType.PreloginCovidStatus, server.getOrgId())) {
           return component.makePreloginCovidStatusWidget(context, homeFragment, server, server, null);
        }

        return null;
    }

    /**
     * Creates a view displaying the user's current pre-login COVID status.
     *
     * @param context The current context
     * @param activity The current Activity
     * @return null if pre-login covid status is not supported by this context
     */
    @Nullable
    public static View makePreloginCovidStatusWidget(@NonNull Context context, @NonNull FragmentActivity activity) {
        // Same lookup, organization fallback and checks as the Fragment overload; only the host
        // passed to the component differs.
        CovidStatusComponent component = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.InfectionControl, CovidStatusComponent.class);
        IAuthenticationComponentAPI authAPI = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.Authentication, IAuthenticationComponentAPI.class);

        WebServer server = MyChartManager.getOrganization();
        if (server == null) {
            server = WebServer.loadServer(context);
            MyChartManager.setOrganization(server);
        }

        if (component != null && server != null && authAPI.hasRestrictedAccessToken(IAuthenticationComponentAPI.RestrictedAccessTokenType.PreloginCovidStatus, server.getOrgId())) {
            return component.makePreloginCovidStatusWidget(context, activity, server, server, null);
        }

        return null;
    }

    /**
     * Checks to see if Pre-Login Covid Status is enabled for the current MyChart organization
     * @param context The current Context
     * @return Return true if Pre-Login Covid Status is enabled for the current MyChart organization
     */
    public static boolean isPreloginCovidStatusEnabled(@NonNull Context context) {
        // Unlike the widget builders, this does not require the InfectionControl component to be
        // registered. Only the restricted access token for the current organization decides the
        // result.
        IAuthenticationComponentAPI authApi = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.Authentication, IAuthenticationComponentAPI.class);

        // Get the current organization
        WebServer server = MyChartManager.getOrganization();
        if (server == null) {
            server = WebServer.loadServer(context);
            MyChartManager.setOrganization(server);
        }

        return server != null && authApi.hasRestrictedAccessToken(IAuthenticationComponentAPI.RestrictedAccessTokenType.PreloginCovidStatus, server.getOrgId());
    }

    /**
     * Static-only class; it cannot be instantiated.
     */
    private WPAPIInfectionControl() {}
}
