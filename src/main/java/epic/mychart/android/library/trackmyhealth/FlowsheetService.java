package epic.mychart.android.library.trackmyhealth;

import android.os.AsyncTask;

import androidx.annotation.NonNull;

import com.brivitra.patientengagement.core.utilities.StringUtils2;

import epic.mychart.android.library.customobjects.ObjectListContainer;
import epic.mychart.android.library.customobjects.ServiceError;
import epic.mychart.android.library.general.AuthenticateResponse;
import epic.mychart.android.library.utilities.CustomAsyncTask;
import epic.mychart.android.library.utilities.DateUtil;
import epic.mychart.android.library.utilities.ResponseCallback;
import epic.mychart.android.library.utilities.SessionUtil;
import epic.mychart.android.library.utilities.TextHelper;
import epic.mychart.android.library.utilities.XmlParser;
import epic.mychart.android.library.utilities.XmlRequestBuilder;

import java.io.IOException;
import java.util.Date;
import java.util.List;

/**
 * This class handles calls to the Track My Health web services.
 */
final class FlowsheetService {

    /**
     * This method determines if patient entered flowsheets are enabled for this organization and user.
     * @return true if patient entered flowsheets are enabled, false otherwise.
     */
    public static boolean isPatientEnteredFlowsheetsEnabled() {
        // If the account tag is not present, track my health is disabled.
        if (!SessionUtil.hasAccessTag("PTENTDFLSH")) {
            // The access tag is checked first. The feature flag is consulted only when the tag is
            // present.
            return false;
        }

        // The feature must be enabled.
        return SessionUtil.hasFeature2014(AuthenticateResponse.Available2014Features.PatientEnteredFlowsheets);
    }

    /**
     * This defines a callback that will be called when the XML from the get flowsheets service request function has been
     * received.
     */
    public interface FlowsheetsCallback {
        /**
         * This method will be called when the request succeeds.
         * @param flowsheets The list of flowsheets that was received.
         */
        void onSuccess(List<Flowsheet> flowsheets);

        /**
         * This method will be called when the request succeeds but the server returns no flowsheets.
         */
        void onEmpty();

        /**
         * This method will be called when the request fails.
         * @param error The error returned from the request.
         */
        void onError(ServiceError error);
    }

    /**
     * This defines a callback that will be called when the XML from the Track My Health get reading service request
     * function has been received.
     */
    public interface GetReadingsCallback {
        /**
         * This method will be called when the request succeeds.
         * @param response The response that was received.
         */
        void onSuccess(GetReadingsResponse response);

        /**
         * This method will be called when the request fails.
         * @param error The error returned from the request.
         */
        void onError(ServiceError error);
    }

    /**
     * This defines a callback that will be called when the Track My Health add readings service request function has
     * been received.
     */
    public interface AddReadingsCallback {
        /**
         * This method will be called when the request succeeds.
         */
        void onSuccess();

        /**
         * This method will be called when the request partially succeeds.
         */
        void onPartialSuccess();

        /**
         * This method will be called when the request fails.
         * @param error The error returned from the request.
         */
        void onError(ServiceError error);
    }

    /**
     * This defines a callback that will be called when the Track My Health get flowsheet info method has
     * been received.
     */
    public interface FlowsheetInfoCallback {
        /**
         * This method will be called when the request succeeds.
         * @param flowsheet The flowsheet with updated info.
         */
        void onSuccess(Flowsheet flowsheet);

        /**
         * This method will be called when the request fails.
         * @param error The error returned from the request.
         */
        void onError(ServiceError error);
    }

    /**
     * Retrieves all flowsheets from the server.
     * @param callback The task to execute when the request is complete.
     */
    public static AsyncTask getFlowsheets(@NonNull final FlowsheetsCallback callback) {
        ResponseCallback<ObjectListContainer<Flowsheet>> taskCallback = new ResponseCallback<ObjectListContainer<Flowsheet>>() {
            @Override
            public void onResponse(ObjectListContainer<Flowsheet> response) {
                // If the response was null or the status is not success, lets fail.
                if (response == null || !TextHelper.toUpperCaseUs(response.getExtraElements().get("Status")).equals("SUCCESS")) {
                    // A null error means the server answered but Status was not SUCCESS. The
                    // comparison ignores case through US upper casing. Callers must accept a null
                    // ServiceError.
                    callback.onError(null);
                    return;
                }

                List<Flowsheet> flowsheets = response.getObjectList();
                // A null or empty list goes to onEmpty. So onSuccess always receives at least one
                // flowsheet.
                if (flowsheets == null || flowsheets.isEmpty()) {
                    callback.onEmpty();
                }
                else {
                    callback.onSuccess(flowsheets);
                }
            }

            @Override
            public void onError(ServiceError error) {
                callback.onError(error);
            }
        };

        CustomAsyncTask<ObjectListContainer<Flowsheet>> task = new CustomAsyncTask<>(taskCallback);
        task.setNamespace(CustomAsyncTask.Namespace.MyChart_2014_Service);
        // Each list item is read from a "Flowsheet" element into a Flowsheet object.
        task.executeListRequest("Flowsheets", null, Flowsheet.class, "Flowsheet");
        return task;
    }

    /**
     * Retrieves the specified reading information for the user.
     * @param episodeID The episode id to filter by.
     * @param startDate The start date to filter by.
     * @param endDate The end date to filter by.
     * @param callback The task to execute when the request is complete.
     */
    public static AsyncTask getReadings(@NonNull final String episodeID, @NonNull final Date startDate, @NonNull final Date endDate, @NonNull final GetReadingsCallback callback) {
        ResponseCallback<String> taskCallback = new ResponseCallback<String>() {
            @Override
            public void onResponse(String s) {
                // A blank body is reported before any parsing, as an error with a null
                // ServiceError.
                if (StringUtils2.isNullOrWhiteSpace(s)) {
                    callback.onError(null);
                    return;
                }

                // Parse the XML response.
                GetReadingsResponse response = XmlParser.parseResponse(s, "GetReadingsResponse", GetReadingsResponse.class);

                // Ensure success.
                if (!response.isSuccess()) {
                    // A server-side failure is reported the same way as a blank body, with a null
                    // error.
                    callback.onError(null);
                    return;
                }

                // Handle the success.
                callback.onSuccess(response);
            }

            @Override
            public void onError(ServiceError error) {
                callback.onError(error);
            }
        };

        CustomAsyncTask<String> task = new CustomAsyncTask<>(taskCallback);
        task.setNamespace(CustomAsyncTask.Namespace.MyChart_2014_Service);

        // Build the request.
        String request;
        // The request is built before execution, so a build failure never starts the task.
        try {
            request = buildReadingsRequest(episodeID, startDate, endDate);
        } catch (IOException ex) {
            // On a build failure the callback runs synchronously with the wrapped IOException, and
            // the caller receives null instead of a task.
            callback.onError(new ServiceError(ex));
            return null;
        }

        task.executeRequest("Flowsheets/GetReadings", request, SessionUtil.getLocalUserIndex());
        return task;
    }

    /**
     * This method adds readings to the server.
     * @param input The readings to add.
     * @param callback The task to execute when the request is complete.
     */
    public static void addReadings(@NonNull final String input, @NonNull final AddReadingsCallback callback) {
        // Unlike the other requests, no task is returned, so the caller cannot keep or cancel it.
        ResponseCallback<String> taskCallback = new ResponseCallback<String>() {
            @Override
            public void onResponse(String responseXml) {
                // Parse the response.
                String status = XmlParser.getTagValue(responseXml, "Status");

                // Ensure we have a valid status.
                status = TextHelper.toUpperCaseUs(status);
                // The status is upper-cased with US rules, so "success" and "Success" both match.
                // Any other value ends in onError with a null error.
                if ("SUCCESS".equals(status)) {
                    callback.onSuccess();
                }
                else if ("PARTIAL-SUCCESS".equals(status)) {
                    // A partial save gets its own callback, separate from both success and error.
                    callback.onPartialSuccess();
                }
                else {
                    callback.onError(null);
                }
            }

            @Override
            public void onError(ServiceError error) {
                callback.onError(error);
            }
        };

        CustomAsyncTask<String> task = new CustomAsyncTask<>(taskCallback);
        task.setNamespace(CustomAsyncTask.Namespace.MyChart_2014_Service);
        task.executeRequest("Flowsheets/AddReadings", input, SessionUtil.getLocalUserIndex());
    }

    /**
     * This method gets the flowsheet info for the specified flowsheet id.
     * @param flowsheetID The flowsheet id to filter by.
     * @param callback The task to execute when the request is complete.
     */
    public static AsyncTask getFlowsheetInfo(@NonNull final String flowsheetID, @NonNull final FlowsheetInfoCallback callback) {
        // This follows the same flow as getReadings: a blank body or a failed status gives
        // onError(null), and a build failure gives a null return.
        ResponseCallback<String> taskCallback = new ResponseCallback<String>() {
            @Override
            public void onResponse(String s) {
                if (StringUtils2.isNullOrWhiteSpace(s)) {
                    callback.onError(null);
                    return;
                }

                // Parse the XML response.
                GetFlowsheetInfoResponse response = XmlParser.parseResponse(s, "GetFlowsheetInfoResponse", GetFlowsheetInfoResponse.class);

                // Ensure success.
                if (!response.isSuccess()) {
                    callback.onError(null);
                    return;
                }

                // Handle the success.
                callback.onSuccess(response.getFlowsheet());
            }

            @Override
            public void onError(ServiceError error) {
                callback.onError(error);
            }
        };

        CustomAsyncTask<String> task = new CustomAsyncTask<>(taskCallback);
        task.setNamespace(CustomAsyncTask.Namespace.MyChart_2014_Service);

        // Build the request.
        String request;
        try {
            request = buildFlowsheetInfoRequest(flowsheetID);
        } catch (IOException ex) {
            callback.onError(new ServiceError(ex));
            return null;
        }

        task.executeRequest("FlowsheetInfo", request, SessionUtil.getLocalUserIndex());
        return task;
    }

    /**
     * This method builds the XML get readings request that is then used in the request to the server.
     * @param episodeID The episode id to filter by.
     * @param startDate The start date to filter by.
     * @param endDate The end date to filter by.
     * @return The XML request that will be used in a call to the server.
     * @throws IOException If an error occurs when streaming the XML.
     */
    private static String buildReadingsRequest(@NonNull String episodeID, @NonNull Date startDate, @NonNull Date endDate) throws IOException {
        XmlRequestBuilder builder = new XmlRequestBuilder(CustomAsyncTask.Namespace.MyChart_2014_Service);

        // Elements must be closed in the order they were opened. The root element wraps all three
        // filters.
        builder.startDocument();
        builder.startElement("GetReadingsRequest");
        builder.addElement("EpisodeID", episodeID);
        // The context is null because the SERVER format produces the wire value sent to the
        // server, not display text.
        builder.addElement("StartInstant", DateUtil.formatDate(null, startDate, DateUtil.DateFormatType.SERVER));
        builder.addElement("EndInstant", DateUtil.formatDate(null, endDate, DateUtil.DateFormatType.SERVER));
        builder.endElement("GetReadingsRequest");
        builder.endDocument();

        return builder.toString();
    }

    /**
     * This method builds the XML get flowsheet info request that is then used in the request to the server.
     * @param flowsheetID The flowsheet id to filter by.
     * @return The XML request that will be used in a call to the server.
     * @throws IOException If an error occurs when streaming the XML.
     */
    private static String buildFlowsheetInfoRequest(@NonNull String flowsheetID) throws IOException {
        XmlRequestBuilder builder = new XmlRequestBuilder(CustomAsyncTask.Namespace.MyChart_2014_Service);

        builder.startDocument();
        builder.startElement("GetFlowsheetInfoRequest");
        // The id is written under the EpisodeID element, the same element name the readings
        // request uses.
        builder.addElement("EpisodeID", flowsheetID);
        builder.endElement("GetFlowsheetInfoRequest");
        builder.endDocument();

        return builder.toString();
    }
}
