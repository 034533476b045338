package epic.mychart.android.library.personalize;

import androidx.annotation.NonNull;

import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.core.session.UserContext;
import com.brivitra.patientengagement.core.webservice.CompleteListener;
import com.brivitra.patientengagement.core.webservice.ErrorListener;
import com.brivitra.patientengagement.core.webservice.WebServiceException;
import com.brivitra.patientengagement.core.webservice.WebServiceRequest;

import epic.mychart.android.library.utilities.SessionUtil;

import java.util.List;

/**
 * Basic interface for interacting with Personal Preferences web services, such as saving Personal Preferences.
 */
public interface PersonalPreferencesService {
    /**
     * Results of savePreferences. No error detail is passed on, only success or failure.
     */
    interface SaveCallback {
        void onSuccess();

        void onFailure();
    }

    /**
     * Builds a {@link WebServiceRequest} to save changes to personal preferences made through the
     * display name, nicknames, or colors pages.
     *
     * @param userContext                The user context for the requester
     * @param updatedPreferencesList     The list of changed preferences
     */
    WebServiceRequest buildSaveRequest(UserContext userContext, List<PersonalPreferenceItem> updatedPreferencesList);

    /**
     * The main class used to save preferences
     */
    class PersonalPreferencesSaver {

        /**
         * Attempts to save all changes for the current user associated with the context to the web
         * via a {@link PersonalPreferencesService} implementation.  Relies on getting the user context
         * from the current session.  The callback interface specified can be used to retrieve information
         * about the success or failure of the request.
         *
         * @param updatedPreferencesList     The list of changed preferences
         * @param callback          A {@link SaveCallback} that will be notified on success or error.
         */
        @SuppressWarnings("ConstantConditions")
        public static void savePreferences(List<PersonalPreferenceItem> updatedPreferencesList, @NonNull final SaveCallback callback) {
            // The context comes from the current session's server and user. Without one, the save
            // fails at once and no request is built or run.
            UserContext userContext = SessionManager.get().getContext(SessionUtil.getServer(), SessionUtil.getUser());
            if (userContext == null) {
                callback.onFailure();
                return;
            }

            // Obtain the service and build the request
            PersonalPreferencesService service = PersonalPreferencesFactory.getService();
            WebServiceRequest request = service.buildSaveRequest(userContext, updatedPreferencesList);

            // Attach listeners
            request.setCompleteListener(new CompleteListener() {
                @Override
                public void onWebServiceComplete(Object result) {
                    // buildSaveRequest sets a PersonalPreferencesResponse processor, which this
                    // cast relies on. A null result counts as a failure.
                    PersonalPreferencesResponse response = (PersonalPreferencesResponse) result;
                    if (response == null) {
                        callback.onFailure();
                        return;
                    }
                    // Only an explicit success flag reports success; any other response calls
                    // onFailure.
                    if (response.isSuccess()) {
                        // Success.
                        callback.onSuccess();
                    } else {
                        callback.onFailure();
                    }
                }
            });
            // Service and transport errors become a plain failure; the WebServiceException is
            // dropped.
            request.setErrorListener(new ErrorListener() {
                @Override
                public void onWebServiceError(WebServiceException error) {
                    callback.onFailure();
                }
            });

            // Started only after both listeners are attached, so either outcome reaches the
            // callback.
            request.run();
        }
    }
}
