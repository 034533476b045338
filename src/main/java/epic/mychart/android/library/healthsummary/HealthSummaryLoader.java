package epic.mychart.android.library.healthsummary;

import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.core.session.SupportedFeature;
import com.brivitra.patientengagement.core.webservice.CompleteListener;
import com.brivitra.patientengagement.core.webservice.ErrorListener;
import com.brivitra.patientengagement.core.webservice.WebServiceException;
import com.brivitra.patientengagement.core.webservice.WebServiceRequest;

import epic.mychart.android.library.customobjects.ObjectListContainer;
import epic.mychart.android.library.customobjects.ServiceError;
import epic.mychart.android.library.general.AuthenticateResponse;
import epic.mychart.android.library.screenings.ScreeningsRequests;
import epic.mychart.android.library.sharedmodel.OrganizationInfo;
import epic.mychart.android.library.sharedmodel.ServiceResponse;
import epic.mychart.android.library.utilities.CustomAsyncTask;
import epic.mychart.android.library.utilities.ResponseCallback;
import epic.mychart.android.library.utilities.SessionUtil;
import epic.mychart.android.library.utilities.XmlParser;
import epic.mychart.android.library.utilities.XmlRequestBuilder;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

/**
 * A class to contain methods that load all the necessary data for the Health Summary unit.
 */
public final class HealthSummaryLoader
{
    //region Allergies

    /**
     * The callback for when allergies have been successfully or unsuccessfully loaded.
     */
    public interface AllergiesCallback
    {
        /**
         * This method will be called when the allergies have successfully been retrieved.
         *
         * @param allergies     A list of allergies
         * @param organizations The organizations with external data
         * @param isExpandable  Whether or not to expand the organization info.
         */
        void onSuccess(List<Allergy> allergies, List<OrganizationInfo> organizations, boolean isExpandable);

        /**
         * This method will be called when the allergies failed to load from the server.
         *
         * @param serverError The server error returned
         */
        void onError(ServiceError serverError);
    }

        /**
     * Load the allergies for the currently logged in patient.
     *
     * @param callback The callback object that contains methods to be run after completion or on an error.
     */
    public static void fetchAllergies( final AllergiesCallback callback )
    {
        // With H2G_ENABLED the allergies come from ClinicalInfo/allergies, and the callback also
        // receives organization data from the response. Otherwise the plain "allergies" call is
        // used, and onSuccess always gets null organizations and isExpandable false.
        if (SessionUtil.hasFeature2017(AuthenticateResponse.Available2017Features.H2G_ENABLED))
        {
            // Every callback use in this class is guarded by a null check, so callers may pass
            // null and the request is still sent.
            CustomAsyncTask allergiesTask = new CustomAsyncTask(new ResponseCallback<ServiceResponse>() {
                @Override
                public void onSuccess(ServiceResponse response) {
                    // The body is parsed with GetAllergiesResponse as the expected root element.
                    // Parsing runs before the null check, so it happens even when there is no
                    // callback.
                    AllergyParser parser = XmlParser.parseResponse(response.getBody(), "GetAllergiesResponse", AllergyParser.class);
                    if (callback != null)
                    {
                        callback.onSuccess(parser.getAllergies(), response.getOrganizationInfoList(), response.isExpandable());
                    }
                }

                @Override
                public void onError(ServiceError error) {
                    if (callback != null)
                    {
                        callback.onError(error);
                    }
                }
            });
            allergiesTask.setNamespace(CustomAsyncTask.Namespace.MyChart_2016_Service);
            try {
                allergiesTask.setResponseClass(ServiceResponse.class);
                // addPatientEntered follows whether the server supports
                // SELF_REPORTED_CLINICAL_UPDATES; showExternal is always true on this path.
                allergiesTask.execute("ClinicalInfo/allergies", buildAllergiesRequest(SessionUtil.getServer().isFeatureAvailable(SupportedFeature.SELF_REPORTED_CLINICAL_UPDATES), true), SessionUtil.getLocalUserIndex());
            }
            catch (IOException ex)
            {
                // Don't do anything
            }
        }
        else
        {
            // Allergy is the element name each list entry is parsed from.
            new CustomAsyncTask<>(new ResponseCallback<ObjectListContainer<Allergy>>() {

                @Override
                public void onSuccess(ObjectListContainer<Allergy> allergyObjectListContainer) {
                    if (callback != null) {
                        callback.onSuccess(allergyObjectListContainer.getObjectList(), null, false);
                    }
                }

                @Override
                public void onError(ServiceError error) {
                    if (callback != null) {
                        callback.onError(error);
                    }
                }
            }).fetchList("allergies", null, Allergy.class, "Allergy");
        }
    }

    /**
     * Both arguments must be non-null because toString is called on them. Each value is written as
     * the text "true" or "false", and loadCachedH2GData is always "true".
     */
    private static String buildAllergiesRequest(Boolean addPatientEntered, Boolean showExternal) throws IOException {
        XmlRequestBuilder builder = new XmlRequestBuilder(CustomAsyncTask.Namespace.MyChart_2016_Service);
        builder.startDocument();
        builder.startElement("GetAllergiesRequest");
        builder.addElement("addPatientEntered", addPatientEntered.toString());
        builder.addElement("showExternal", showExternal.toString());
        builder.addElement("loadCachedH2GData", Boolean.toString(true));
        builder.endElement("GetAllergiesRequest");
        builder.endDocument();
        return builder.toString();
    }

    //endregion

    //region Immunizations

    /**
     * The callback for when immunizations have been successfully or unsuccessfully loaded.
     */
    public interface ImmunizationsCallback
    {
        /**
         * This method will be called when the immunizations have successfully been retrieved.
         *
         * @param immunizations A list of immunizations
         */
        void onSuccess(List<Immunization> immunizations);

        /**
         * This method will be called when the immunizations failed to load from the server.
         *
         * @param serverError The server errors that occurred
         */
        void onError(ServiceError serverError);
    }

    /**
     * Load the immunizations for the currently logged in patient.
     *
     * @param callback The callback object that contains methods to be run after completion or on an error.
     */
    public static void fetchImmunizations(final ImmunizationsCallback callback)
    {
        // Immunizations have a single path with no feature check, so no organization or expandable
        // data is ever passed back.
        new CustomAsyncTask<>(new ResponseCallback<ObjectListContainer<Immunization>>() {

            @Override
            public void onSuccess(ObjectListContainer<Immunization> immunizationObjectListContainer) {
                if (callback != null)
                {
                    callback.onSuccess(immunizationObjectListContainer.getObjectList());
                }
            }

            @Override
            public void onError(ServiceError error) {
                if (callback != null)
                {
                    callback.onError(error);
                }
            }
        }).fetchList("immunizations", null, Immunization.class, "Immunization");
    }

    //endregion

    //region Screenings

    /**
     * The callback for when screenings have been successfully or unsuccessfully loaded.
     */
    public interface ScreeningsCallback {
        /**
         * This method will be called when the screenings have been successfully retrieved.
         *
         * @param screenings A list of screenings
         */
        void onSuccess(List<Screening> screenings);

        /**
         * This method will be called when screenings failed to have been retrieved.
         *
         * @param serverError The errors that occurred
         */
        void onError(WebServiceException serverError);
    }

    /**
     * Load the screenings for the currently logged in patient
     *
     * @param callback The callback object that contains methods to be run after completion or on
     *                 an error.
     */
    public static void fetchScreenings(final ScreeningsCallback callback) {
        // Screenings use a PatientContext for the current server, user and patient access, built
        // again on each call.
        PatientContext context = SessionManager.get().getContext(
                SessionUtil.getServer(),
                SessionUtil.getUser(),
                SessionUtil.getCurrentPatientAccess());
        // Unlike the other loads, errors here arrive as WebServiceException rather than
        // ServiceError, so ScreeningsCallback has its own error type.
        WebServiceRequest request = ScreeningsRequests.getRequestFactory().buildRequest(context);

        // noinspection Convert2Lambda,CodeBlock2Expr
        request
                .setCompleteListener(new CompleteListener<ScreeningsResponse>() {
                    @Override
                    public void onWebServiceComplete(ScreeningsResponse response) {
                        if (callback != null) {
                            callback.onSuccess(response.getScreenings());
                        }
                    }
                })
                // noinspection Convert2Lambda
                .setErrorListener(new ErrorListener() {
                    @Override
                    public void onWebServiceError(WebServiceException e) {
                        if (callback != null) {
                            callback.onError(e);
                        }
                    }
                }).run();
    }

    //endregion

    //region Personal Health Goals

    /**
     * The callback for when goals have been successfully or unsuccessfully saved.
     */
    public interface GoalsSaveCallback
    {
        /**
         * This method will be called when the goals have successfully been saved.
         */
        void onSuccess();

        /**
         * This method will be called if an error occurred while saving the goals.
         */
        void onError();
    }

    /**
     * The callback for when the personal notes have successfully or unsuccessfully loaded.
     */
    public interface PersonalNoteCallback
    {
        /**
         * This method will be called when the personal notes have successfully been retrieved.
         */
        void onSuccess(PersonalNote personalNote);

        /**
         * This method will be called if an error occurred while trying to retrieve the personal notes.
         */
        void onError(WebServiceException serverError);
    }

    /**
     * Each line of the goal text becomes one note entry. For example, "Walk\nSleep" gives ["Walk",
     * "Sleep"]. String.split keeps inner blank lines as empty entries but drops trailing ones, and
     * "" gives [""]. A null goals string throws NullPointerException.
     */
    public static void saveGoals(final GoalsSaveCallback callback, String goals)
    {
        // Arrays.asList returns a fixed-size list, so the PersonalNote built from it cannot have
        // entries added or removed.
        List<String> goalComponents = Arrays.asList(goals.split("\n"));

        PatientContext patientContext = SessionManager.get().getContext(
                SessionUtil.getServer(),
                SessionUtil.getUser(),
                SessionUtil.getCurrentPatientAccess());

        PersonalNote goalItems = new PersonalNote(PersonalNoteType.PatientGoals, goalComponents);
        // The whole note is saved under PatientGoals through the shared provider instance.
        WebServiceRequest saveRequest = PersonalNotesServiceProvider.getInstance().savePersonalNote(patientContext, goalItems);
        saveRequest
                .setCompleteListener(new CompleteListener<SaveResult>() {
                    @Override
                    public void onWebServiceComplete(SaveResult response) {
                        // Success is reported whenever the request completes; the SaveResult
                        // contents are not read.
                        if (callback != null) {
                            callback.onSuccess();
                        }
                    }
                })
                .setErrorListener(new ErrorListener() {
                    @Override
                    public void onWebServiceError(WebServiceException e) {
                        // The WebServiceException is dropped here, because
                        // GoalsSaveCallback.onError takes no arguments.
                        if (callback != null) {
                            callback.onError();
                        }
                    }
                }).run();
    }

    /**
     * The personalNoteType argument picks which note is fetched. The result passed to onSuccess is
     * whatever PersonalNotesHolder returns for it.
     */
    public static void fetchPersonalNotes(final PersonalNoteCallback callback, PersonalNoteType personalNoteType)
    {
        PatientContext patientContext = SessionManager.get().getContext(
                SessionUtil.getServer(),
                SessionUtil.getUser(),
                SessionUtil.getCurrentPatientAccess());

        WebServiceRequest loadRequest = PersonalNotesServiceProvider.getInstance().fetchPersonalNotes(patientContext, personalNoteType);
        loadRequest
                .setCompleteListener(new CompleteListener<PersonalNotesHolder>() {
                    @Override
                    public void onWebServiceComplete(PersonalNotesHolder response) {
                        if (callback != null) {
                            callback.onSuccess(response.getPersonalNotesInfo());
                        }
                    }
                })
                .setErrorListener(new ErrorListener() {
                    @Override
                    public void onWebServiceError(WebServiceException e) {
                        if (callback != null) {
                            callback.onError(e);
                        }
                    }
                }).run();
    }

    //endregion

    //region Health Issues

    /**
     * The callback for when health issues have been successfully or unsuccessfully loaded.
     */
    public interface HealthIssuesCallback
    {
        /**
         * This method will be called when the health issues have successfully been retrieved.
         *
         * @param healthIssues  A list of health issues
         * @param organizations The organizations with external data
         * @param isExpandable  Whether or not to expand the organization info.
         */
        void onSuccess(List<HealthIssue> healthIssues, List<OrganizationInfo> organizations, boolean isExpandable);

        /**
         * This method will be called when the health issues failed to load from the server.
         *
         * @param serverError The errors returned from the server
         */
        void onError(ServiceError serverError);
    }


    /**
     * Load the health issues for the currently logged in patient.
     *
     * @param callback The callback object that contains methods to be run after completion or on an error.
     */
    public static void fetchHealthIssues(final HealthIssuesCallback callback)
    {
        // This mirrors fetchAllergies. With H2G_ENABLED it uses ClinicalInfo/currentHealthIssues
        // and passes organization data on. Otherwise it uses "currentHealthIssues" with null
        // organizations and isExpandable false.
        if (SessionUtil.hasFeature2017(AuthenticateResponse.Available2017Features.H2G_ENABLED))
        {
            CustomAsyncTask healthIssuesTask = new CustomAsyncTask(new ResponseCallback<ServiceResponse>() {
                @Override
                public void onSuccess(ServiceResponse response) {
                    // The expected root element is GetCurrentHealthIssuesResponse; a different
                    // name here would not match this request.
                    HealthIssueParser parser = XmlParser.parseResponse(response.getBody(), "GetCurrentHealthIssuesResponse", HealthIssueParser.class);
                    if (callback != null)
                    {
                        callback.onSuccess(parser.getHealthIssues(), response.getOrganizationInfoList(), response.isExpandable());
                    }
                }

                @Override
                public void onError(ServiceError error) {
                    if (callback != null)
                    {
                        callback.onError(error);
                    }
                }
            });
            healthIssuesTask.setNamespace(CustomAsyncTask.Namespace.MyChart_2016_Service);
            try {
                healthIssuesTask.setResponseClass(ServiceResponse.class);
                healthIssuesTask.execute("ClinicalInfo/currentHealthIssues", buildHealthIssuesRequest(SessionUtil.getServer().isFeatureAvailable(SupportedFeature.SELF_REPORTED_CLINICAL_UPDATES), true), SessionUtil.getLocalUserIndex());
            }
            catch (IOException ex)
            {
                // Don't do anything
            }
        }
        else
        {
            new CustomAsyncTask<>(new ResponseCallback<ObjectListContainer<HealthIssue>>() {

                @Override
                public void onSuccess(ObjectListContainer<HealthIssue> healthIssueObjectListContainer) {
                    if (callback != null) {
                        callback.onSuccess(healthIssueObjectListContainer.getObjectList(), null, false);
                    }
                }

                @Override
                public void onError(ServiceError error) {
                    if (callback != null) {
                        callback.onError(error);
                    }
                }
            }).fetchList("currentHealthIssues", null, HealthIssue.class, "CurrentHealthIssue");
        }
    }

    /**
     * This is the same layout as the allergies request with different element names.
     * addPatientEntered must be non-null, and loadCachedH2GData is always "true".
     */
    private static String buildHealthIssuesRequest(Boolean addPatientEntered, Boolean showExternal) throws IOException {
        XmlRequestBuilder builder = new XmlRequestBuilder(CustomAsyncTask.Namespace.MyChart_2016_Service);
        builder.startDocument();
        builder.startElement("GetCurrentHealthIssuesRequest");
        builder.addElement("addPatientEntered", addPatientEntered.toString());
        builder.addElement("showExternal", Boolean.toString(showExternal));
        builder.addElement("loadCachedH2GData", Boolean.toString(true));
        builder.endElement("GetCurrentHealthIssuesRequest");
        builder.endDocument();
        return builder.toString();
    }

    //endregion
}
