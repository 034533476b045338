/*
 * Coordinates two server calls about organizations through one lazily created instance. refresh
 * starts a community status update only when the state is not active; startLoad marks it active,
 * looks up the current patient context, and sends the stored preference keys plus the last status
 * through the request factory, with every outcome broadcast through CommunityUtil. The load path
 * itself returns state to standby only when there is no patient context, so setState(context,
 * UPDATE_STATE_NONE) must be called afterwards or later refresh calls are skipped.
 * fetchOrganizations is a separate, stateless XML call that returns the organizations with access
 * to a given feature.
 */
package epic.mychart.android.library.community;

import android.content.Context;

import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.core.webservice.WebServiceException;

import epic.mychart.android.library.customobjects.ServiceError;
import epic.mychart.android.library.sharedmodel.OrganizationInfo;
import epic.mychart.android.library.utilities.CommunityUtil;
import epic.mychart.android.library.utilities.CustomAsyncTask;
import epic.mychart.android.library.utilities.ResponseCallback;
import epic.mychart.android.library.utilities.SessionUtil;
import epic.mychart.android.library.utilities.XmlParser;
import epic.mychart.android.library.utilities.XmlRequestBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Manager class to make and handle calls to the Interconnect community API.
 */
public final class CommunityManager {
    /**
     * Created on the first getInstance call and kept for the life of the process, so state and
     * lastStatus carry over between refreshes.
     */
    private static CommunityManager instance;
    /**
     * Sent with each update request; starts as "-1" and is set back to "-1" when a load is
     * abandoned for lack of a patient context.
     */
    private String lastStatus = "-1";
    /** Update state:
     *  -1: not updating (standby)
     *  1: updating
     */
    private AtomicInteger state = new AtomicInteger(UPDATE_STATE_NONE);

    /** Provide access to the single instance of the Community Manager. */
    public static CommunityManager getInstance() {
        // Creates the instance only on first use; later calls return the same object.
        if (instance == null) {
            instance = new CommunityManager();
        }
        return instance;
    }

    /**
     * Start the community API call to refresh data, unless an update is already running.
     *
     * @param context A Context object
     */
    public static void refresh(Context context) {
        CommunityManager manager = getInstance();

        // An active update makes this call a no-op, so repeated refreshes while loading do not
        // send duplicate requests.
        if (manager.state.get() != UPDATE_STATE_ACTIVE) {
            manager.startLoad(context);
        }
    }

    /**
     * Set state of the Community manager; setting to standby should clear any stored data related to onUpdate logic
     */
    public void setState(Context context, int newState) {
        // The state is stored first and then re-read, so the preferences are cleared only when the
        // new state is standby.
        state.set(newState);

        // Clear updating lock
        if (state.get() == UPDATE_STATE_NONE) {
            String updatingPrefsKey = CommunityUtil.getUpdatingPrefsKey();
            // With no updating key there is no preferences file to clear, so the method returns
            // without touching storage.
            if (updatingPrefsKey == null) return;

            context.getSharedPreferences(updatingPrefsKey, Context.MODE_PRIVATE).edit().clear().apply();
        }
    }

    /**
     * For feature "F" this yields a document whose root element
     * GetOrganizationsWithAccessToFeatureRequest contains a single Feature element with text "F".
     */
    private static String buildRequestBody(String feature) throws IOException {
        XmlRequestBuilder requestBuilder = new XmlRequestBuilder(CustomAsyncTask.Namespace.MyChart_2019_Service);
        requestBuilder.startDocument();
        requestBuilder.startElement("GetOrganizationsWithAccessToFeatureRequest");
        requestBuilder.addElement("Feature", feature);
        requestBuilder.endElement("GetOrganizationsWithAccessToFeatureRequest");
        requestBuilder.endDocument();

        return requestBuilder.toString();
    }

    /**
     * Update last status received
     */
    public void setLastStatus(String status) {
        lastStatus = status;
    }

    /**
     * Get list of organizations for which user has access to specified feature
     * @param callback CommunityManager.CommunityCallback
     * @param feature feature name to filter by
     */
    public static void fetchOrganizations(final CommunityCallback callback, final String feature) {
        // The callback may be null; every path below checks it before use.
        @SuppressWarnings("unchecked")
        CustomAsyncTask task = new CustomAsyncTask(new ResponseCallback<String>() {
            @Override public void onSuccess(String result) {
                @SuppressWarnings("unchecked")
                OrganizationListParser response = XmlParser.parseResponse(result, "GetOrganizationsWithAccessToFeatureResponse", OrganizationListParser.class);

                if (callback != null) {
                    // Copies the parser's list so the callback receives its own list rather than
                    // the parser's internal one.
                    List<OrganizationInfo> organizations = new ArrayList<>(response.getOrganizations());
                    callback.onSuccess(organizations);
                }
            }

            @Override public void onError(ServiceError error) {
                // Errors already marked handled elsewhere do not reach the callback, so onFailure
                // fires only for unhandled errors.
                if (callback != null && !error.isHandled()) {
                    callback.onFailure();
                }
            }
        });

        try {
            task.setNamespace(CustomAsyncTask.Namespace.MyChart_2019_Service);
            // Arguments are the service method name, the XML body, and the local user index, in
            // that order.
            task.execute("getOrganizationsWithAccessToFeature", buildRequestBody(feature), SessionUtil.getLocalUserIndex());
        } catch (IOException e) {
            if (callback != null) {
                callback.onFailure();
            }
        }
    }

    private void startLoad(Context context) {
        // Marked active before any work so that a refresh arriving during this load is ignored.
        state.set(UPDATE_STATE_ACTIVE);
        PatientContext patientContext = SessionManager.get().getContext(SessionUtil.getServer(), SessionUtil.getUser(), SessionUtil.getCurrentPatientAccess());

        // Sanity check. If we do not have valid patient context.
        if (patientContext == null) {
            // Without a patient context no request can be built, so failure is broadcast and the
            // manager returns to standby.
            CommunityUtil.broadcastCommunityUpdating(context, null, false);
            state.set(UPDATE_STATE_NONE);
            lastStatus = "-1";
        } else {
            // The stored preference keys are sent as the organization IDs for the request.
            List<String> organizationIds = CommunityUtil.getStoredPrefsKeys(context);

            CommunityRequestFactory.getInstance().createRequest(patientContext, organizationIds, lastStatus)
                .setCompleteListener(result -> handleResult(context, (CommunityResponse) result))
                .setErrorListener(webServiceException -> handleLoadError(context, webServiceException))
                .run();
        }
    }

    /**
     * A missing response is broadcast the same way as an error, with a null result and the failed
     * flag.
     */
    private static void handleResult(Context context, CommunityResponse result) {
        if (result != null) {
            CommunityUtil.broadcastCommunityUpdating(context, result, true);
        } else {
            CommunityUtil.broadcastCommunityUpdating(context, null, false);
        }
    }

    /**
     * The exception is not inspected; every load error produces the same failure broadcast.
     */
    private static void handleLoadError(Context context, WebServiceException e) {
        CommunityUtil.broadcastCommunityUpdating(context, null, false);
    }

    /**
     * Package-private so the state values are shared within this package; setState accepts any
     * int, but only UPDATE_STATE_NONE triggers the preference clearing.
     */
    static final int UPDATE_STATE_NONE = -1;
    static final int UPDATE_STATE_ACTIVE = 1;

    /** Callback for fetching organizations */
    public interface CommunityCallback {
        void onSuccess(List<OrganizationInfo> organizations);
        void onFailure();
    }

    /**
     * Private so getInstance is the only way to obtain a manager.
     */
    private CommunityManager() {};
}
