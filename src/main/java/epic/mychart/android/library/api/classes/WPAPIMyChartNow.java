package epic.mychart.android.library.api.classes;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.brivitra.patientengagement.core.component.ComponentAPIKey;
import com.brivitra.patientengagement.core.component.ComponentAccessResult;
import com.brivitra.patientengagement.core.component.IMyChartNowComponentAPI;
import com.brivitra.patientengagement.core.component.ComponentRegistry;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.session.SessionManager;

import epic.mychart.android.library.api.enums.WPAPIAccessResult;
import epic.mychart.android.library.api.enums.WPAPIErrorType;
import epic.mychart.android.library.api.enums.WPAPIMyChartNowActivity;
import epic.mychart.android.library.api.interfaces.listeners.IWPMyChartNowFeatureListListener;
import epic.mychart.android.library.components.ComponentHostFragment;
import epic.mychart.android.library.springboard.BaseFeatureType;
import epic.mychart.android.library.utilities.ViewUtils;
import epic.mychart.android.library.utilities.SessionUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A class for interacting with MyChart Now.
 */
public class WPAPIMyChartNow {
    /**
     * Determines whether or not the user can access features through MyChart Now
     *
     * @return An instance of WPAPIAccessResult representing whether or not the user can access features through MyChart Now
     */
    public static WPAPIAccessResult accessResultForMyChartNow() {
        // Login and patient context are checked first. An unauthenticated user therefore gets
        // NOT_AUTHENTICATED even when the component is missing.
        IMyChartNowComponentAPI component = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.MyChartNow, IMyChartNowComponentAPI.class);
        PatientContext patientContext = SessionManager.get().getContext(SessionUtil.getServer(), SessionUtil.getUser(), SessionUtil.getCurrentPatientAccess());
        if (ViewUtils.isLoggedIn() && patientContext != null) {
            if (component == null) {
                return WPAPIAccessResult.MISSING_CLIENT_COMPONENT;
            }

            ComponentAccessResult componentAccessResult = component.hasAccessForMyChartNow(patientContext);
            // Maps the component result one to one. Any value other than the three named ones
            // becomes UNKNOWN_ERROR.
            if (componentAccessResult == ComponentAccessResult.MISSING_SERVER_UPDATE) {
                return WPAPIAccessResult.MISSING_SERVER_UPDATE;
            } else if (componentAccessResult == ComponentAccessResult.MISSING_SECURITY) {
                return WPAPIAccessResult.MISSING_SECURITY;
            } else if (componentAccessResult != ComponentAccessResult.ACCESS_ALLOWED) {
                return WPAPIAccessResult.UNKNOWN_ERROR;
            } else {
                return WPAPIAccessResult.ACCESS_ALLOWED;
            }
        }

        // Reached when the user is not logged in or there is no patient context.
        return WPAPIAccessResult.NOT_AUTHENTICATED;
    }

    /**
     * Gets a list of the current features available to the user through MyChart Now.
     *
     * @param listener The IWPMyChartNowFeatureListListener to be called upon receiving a result from the MyChart Library
     */
    public static void getMyChartNowFeatureList(@NonNull final IWPMyChartNowFeatureListListener listener) {
        IMyChartNowComponentAPI component = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.MyChartNow, IMyChartNowComponentAPI.class);
        PatientContext patientContext = SessionManager.get().getContext(SessionUtil.getServer(), SessionUtil.getUser(), SessionUtil.getCurrentPatientAccess());

        // Every branch reports through the listener; a missing component or patient context is
        // reported as an error, never silently ignored.
        if (component == null) {
            listener.onNotGetMyChartNowFeaturesWithError(new WPAPIError("MyChart Now component is not registered.", WPAPIErrorType.GENERIC_FAILURE));
        } else if (patientContext == null) {
            listener.onNotGetMyChartNowFeaturesWithError(new WPAPIError("Patient context was not available.", WPAPIErrorType.GENERIC_FAILURE));
        } else {
            component.getMyChartNowActivities(patientContext, new IMyChartNowComponentAPI.ActivitiesCallback() {
                @Override
                public void myChartNowActivitiesLoaded(List<String> activities) {
                    // A null or empty list is reported as an error, not as an empty success.
                    if (activities == null || activities.size() <= 0) {
                        listener.onNotGetMyChartNowFeaturesWithError(new WPAPIError("MyChart Now activities are not available.", WPAPIErrorType.GENERIC_FAILURE));
                    } else {
                        // The listener receives its own ArrayList, separate from the list the
                        // component passed in.
                        listener.onGetMyChartNowFeatures(new ArrayList<>(activities));
                    }
                }

                @Override
                public void myChartNowActivitiesError(int error) {
                    // The component's error code is not passed on. Every failure is reported with
                    // the same message and GENERIC_FAILURE.
                    listener.onNotGetMyChartNowFeaturesWithError(new WPAPIError("MyChart Now activities are not available.", WPAPIErrorType.GENERIC_FAILURE));
                }
            });
        }
    }

    /**
     *
     * @param activityType The WPAPIMyChartNowActivity to get the feature name for.
     * @return The name of the activity.
     */
    public static String getMyChartNowFeatureNameForActivity(@NonNull WPAPIMyChartNowActivity activityType) {
        // Starts as UNSUPPORTED, so any activity type without a case returns UNSUPPORTED's
        // descriptor. A null activityType throws NullPointerException at the switch.
        BaseFeatureType activity = BaseFeatureType.UNSUPPORTED;
        switch (activityType) {
            case CARE_TEAM:
                activity = BaseFeatureType.CARE_TEAM;
                break;
            case DOCUMENT_CENTER:
                activity = BaseFeatureType.MY_DOCUMENTS;
                break;
            case EDUCATION:
                activity = BaseFeatureType.EDUCATION;
                break;
            case MEDICATIONS:
                activity = BaseFeatureType.MEDICATIONS_LIST;
                break;
            case QUESTIONNAIRES:
                activity = BaseFeatureType.QUESTIONNAIRES;
                break;
            case TEST_RESULTS:
                activity = BaseFeatureType.TEST_RESULTS_LIST;
                break;
        }

        return activity.getActivityDescriptor();
    }

    /**
     * Returns a Fragment that displays a widget with information about the enabled MyChart Now features.
     *
     * @return A Fragment that displays the requested information. This should be displayed in a place of the app's choosing.
     */
    public static Fragment getMyChartNowFragment() {
        // Returns null when there is no patient context, no component, or no fragment from the
        // component.
        IMyChartNowComponentAPI component = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.MyChartNow, IMyChartNowComponentAPI.class);
        PatientContext patientContext = SessionManager.get().getContext(SessionUtil.getServer(), SessionUtil.getUser(), SessionUtil.getCurrentPatientAccess());
        if (patientContext == null || component == null) {
            return null;
        }

        Fragment fragment = component.getMyChartNowWidgetFragment(patientContext);
        if (fragment != null) {
            // The component's fragment is returned wrapped in a ComponentHostFragment, never bare.
            return ComponentHostFragment.wrapFragment(fragment);
        }
        return null;
    }

    /**
     * Creates an Intent that links to a specific workflow in the MyChart Now component.
     * @param context The current Context.
     * @param params A Map containing the deep link parameters.
     * @return An Intent that can be used to link to the desired feature within the MyChart app.
     */
    @Nullable
    public static Intent makeMyChartNowDeepLinkIntent(@Nullable Context context, @Nullable Map<String, String> params) {
        // Only the component has to be registered. Unlike the other methods, no login or patient
        // context check is made. A null context or params is passed through unchanged.
        final IMyChartNowComponentAPI component = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.MyChartNow, IMyChartNowComponentAPI.class);

        if (component != null) {
            return component.getMyChartNowDeepLinkIntent(context, params);
        }

        return null;
    }

    /**
     * Static-only class; it cannot be instantiated.
     */
    private WPAPIMyChartNow() {}
}
