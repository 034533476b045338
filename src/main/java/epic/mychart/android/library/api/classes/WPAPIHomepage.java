package epic.mychart.android.library.api.classes;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.brivitra.patientengagement.core.component.ComponentAPIKey;
import com.brivitra.patientengagement.core.component.ComponentAccessResult;
import com.brivitra.patientengagement.core.component.ComponentRegistry;
import com.brivitra.patientengagement.core.component.IHomePageComponentAPI;
import com.brivitra.patientengagement.core.session.Person;
import com.brivitra.patientengagement.core.session.UserContext;

import epic.mychart.android.library.api.enums.WPAPIAccessResult;
import epic.mychart.android.library.api.enums.WPAPIAuthenticationStatus;
import epic.mychart.android.library.api.interfaces.IWPDeepLink;
import epic.mychart.android.library.api.interfaces.IWPPerson;
import epic.mychart.android.library.customobjects.MyChartManager;
import epic.mychart.android.library.utilities.SessionUtil;

/**
 * A class containing functionalities relating to the Homepage in MyChart.
 */
@SuppressWarnings({"unused"})
public class WPAPIHomepage {

    /**
     * Gets the view for the MyChart health feed for some patient.
     * @param context A context to create the views
     * @param fragment The fragment that the view will be attached to
     * @return A view that is ready for display. Returns null if the health feed is unable to be displayed.
     */
    @Nullable
    public static View makeHealthFeed(Context context, Fragment fragment) {
        // The HomePage component is looked up on every call. Null is returned if that component is
        // not registered or there is no user context.
        IHomePageComponentAPI homePageAPI = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.HomePage, IHomePageComponentAPI.class);
        UserContext userContext = SessionUtil.getUserContext();
        if (homePageAPI != null && userContext != null) {
            return homePageAPI.getHomePageFeed(context, fragment, userContext);
        }
        return null;
    }

    /**
     * Gets the view for the MyChart health feed for some patient.
     * @param context A context to create the views
     * @param activity The activity that the view will be attached to
     * @return A view that is ready for display. Returns null if the health feed is unable to be displayed.
     */
    @Nullable
    public static View makeHealthFeed(Context context, FragmentActivity activity) {
        // The same rules apply as for the Fragment overload: null is returned without the HomePage
        // component or a user context.
        IHomePageComponentAPI homePageAPI = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.HomePage, IHomePageComponentAPI.class);
        UserContext userContext = SessionUtil.getUserContext();
        if (homePageAPI != null && userContext != null) {
            return homePageAPI.getHomePageFeed(context, activity, userContext);
        }
        return null;
    }

    /**
     * Private default constructor.
     */
    private WPAPIHomepage() {
    }

    /**
     * Tests whether the Homepage is accessible.
     *
     * @return An access result code.
     */
    public static WPAPIAccessResult accessResultForHomepage() {
        // A missing HomePage component is reported as MISSING_SERVER_UPDATE. Because this check
        // runs before authentication, a user who is not signed in still gets MISSING_SERVER_UPDATE
        // when the component is absent.
        IHomePageComponentAPI hpApi = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.HomePage, IHomePageComponentAPI.class);

        if (hpApi == null) {
            return WPAPIAccessResult.MISSING_SERVER_UPDATE;
        }

        // Any status short of FULLY_AUTHENTICATED is reported as NOT_AUTHENTICATED.
        if (WPAPIUserManager.getAuthenticationStatus() != WPAPIAuthenticationStatus.FULLY_AUTHENTICATED) {
            return WPAPIAccessResult.NOT_AUTHENTICATED;
        }

        ComponentAccessResult accessResult = hpApi.hasAccessForHomePage(SessionUtil.getUserContext());
        // Every component result other than ACCESS_ALLOWED is collapsed into MISSING_SECURITY.
        if (accessResult != ComponentAccessResult.ACCESS_ALLOWED){
            return WPAPIAccessResult.MISSING_SECURITY;
        }
        return WPAPIAccessResult.ACCESS_ALLOWED;
    }

    /**
     * You can call this method to create an intent that can be used to start the main view of MyChart, the homepage.
     *
     * @param context The context to create the main activity intent.
     *
     * @param link The IWPDeepLink for the feature to which the user would like to be sent upon opening the app.
     *
     * @return An intent that can be used to start the main activity.
     */
    @Nullable
    public static Intent makeHomepageIntent(@NonNull Context context, @Nullable IWPDeepLink link) {
       // This may return null, as the annotation allows, so callers must check before starting the
       // activity.
       return MyChartManager.getMainActivityIntentInternal(context, link);
    }

    // This does nothing when the HomePage component is missing, there is no user context, or the
    // IWPPerson is not a Person instance.
    public static void setHealthFeedContext(View view, IWPPerson iwpPerson) {
        IHomePageComponentAPI homePageAPI = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.HomePage, IHomePageComponentAPI.class);
        UserContext currentUserContext = SessionUtil.getUserContext();
        if (homePageAPI != null && currentUserContext != null && iwpPerson instanceof Person) {
            homePageAPI.setItemFeedContext(view, currentUserContext, (Person) iwpPerson);
        }
    }
}
