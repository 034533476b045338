/*
 * Sends health advisory requests through CustomAsyncTask and hands the results back through two
 * listener interfaces. A fetch picks one of two response shapes at call time: a list of
 * HealthAdvisory elements or a single GetHealthAdvisoriesResponse. Each shape has its own
 * callback, and both unwrap into the same HealthAdvisoryListener. Marking an advisory complete
 * posts an XML body built by buildMarkCompleteRequest, and MarkCompleteCallback parses the XML
 * reply. In every callback, a null response or a parse failure is reported as onError with a null
 * ServiceError.
 */
package epic.mychart.android.library.healthadvisories;

import epic.mychart.android.library.customobjects.ObjectListContainer;
import epic.mychart.android.library.customobjects.ServiceError;
import epic.mychart.android.library.utilities.CustomAsyncTask;
import epic.mychart.android.library.utilities.ResponseCallback;
import epic.mychart.android.library.utilities.SessionUtil;
import epic.mychart.android.library.utilities.XmlParser;
import epic.mychart.android.library.utilities.XmlRequestBuilder;

import java.io.IOException;
import java.util.List;

import org.xmlpull.v1.XmlPullParserException;

public final class HealthAdvisoryService {
    /**
     * Receives the advisory list from either fetch path, so callers do not depend on which
     * response shape was used.
     */
    public interface HealthAdvisoryListener {
        void onResponse(List<HealthAdvisory> healthAdvisories);
        void onError(ServiceError error);
    }
    public interface MarkCompleteListener {
        void onResponse(MarkCompleteResponse markCompleteResponse);
        void onError(ServiceError error);
    }

    /**
     * Send an async request to fetch Health Advisories.
     * @param listener listener to handle fetch callbacks
     * @return CustomAsyncTask task created by this request.
     */
    public static CustomAsyncTask<?> fetchHealthAdvisories(final HealthAdvisoryListener listener) {
        // Both tasks are built up front, but only the one matching the service check is executed
        // and returned.
        CustomAsyncTask<ObjectListContainer<HealthAdvisory>> listRequest =
                new CustomAsyncTask<>(new HealthAdvisoryListCallback(listener));
        CustomAsyncTask<GetHealthAdvisoriesResponse> responseRequest =
                new CustomAsyncTask<>(new HealthAdvisoriesCallback(listener));

        CustomAsyncTask.Namespace namespace = CustomAsyncTask.Namespace.MyChart_2013_Service;
        // When the check passes, the namespace is switched and a single
        // GetHealthAdvisoriesResponse object is requested; otherwise a list of HealthAdvisory
        // elements is read under the default namespace.
        if (HealthAdvisoryUtils.shouldUseGetHealthAdvisoriesService()) {
            namespace = CustomAsyncTask.Namespace.MyChart_2017_Service;
            responseRequest.setNamespace(namespace);
            responseRequest.executeObject("healthAdvisory", null, GetHealthAdvisoriesResponse.class, "GetHealthAdvisoriesResponse");
            return responseRequest;
        } else {
            listRequest.setNamespace(namespace);
            listRequest.executeList("healthAdvisory", null, HealthAdvisory.class, "HealthAdvisory");
            return listRequest;
        }
    }

    /**
     * Send an async request to mark the Health Advisory as complete.
     * @param healthAdvisoryId id of advisory to mark complete
     * @return CustomAsyncTask task created by this request.
     */
    public static CustomAsyncTask<String> markComplete(String healthAdvisoryId, String date, final MarkCompleteListener listener) {
        final CustomAsyncTask.Namespace namespace = CustomAsyncTask.Namespace.MyChart_2017_Service;
        final CustomAsyncTask<String> request = new CustomAsyncTask<>(new MarkCompleteCallback(listener));

        request.setNamespace(namespace);

        // An IOException from building the body or starting the post goes straight to the
        // listener, and the request is still returned to the caller.
        try {
            request.executePost("healthAdvisory/MarkComplete", buildMarkCompleteRequest(healthAdvisoryId, date), SessionUtil.getLocalUserIndex());
        } catch (IOException e) {
            if (listener != null) {
                listener.onError(new ServiceError(e));
            }
        }

        return request;
    }

    /**
     * Builds a MarkCompleteRequest document whose TopicID and DateCompleted children take the two
     * strings exactly as given, with no formatting here.
     */
    private static String buildMarkCompleteRequest(String healthAdvisoryId, String date) throws IOException {
        XmlRequestBuilder builder = new XmlRequestBuilder(CustomAsyncTask.Namespace.MyChart_2017_Service);
        builder.startDocument();
        builder.startElement("MarkCompleteRequest");
        {
            builder.addElement("TopicID", healthAdvisoryId);
            builder.addElement("DateCompleted", date);
        }
        builder.endElement("MarkCompleteRequest");
        builder.endDocument();
        return builder.toString();
    }

    public static class HealthAdvisoryListCallback implements ResponseCallback<ObjectListContainer<HealthAdvisory>> {
        private HealthAdvisoryListener listener;

        private HealthAdvisoryListCallback(HealthAdvisoryListener listener) {
            this.listener = listener;
        }

        @Override
        public void onResponse(ObjectListContainer<HealthAdvisory> response) throws Throwable {
            // A null response becomes onError with no ServiceError, so the listener gets an error
            // callback instead of a list.
            if (response == null) {
                onError((ServiceError)null);
            } else {
                listener.onResponse(response.getObjectList());
            }
        }

        @Override
        public void onError(ServiceError error) throws Throwable {
            if (listener != null) {
                listener.onError(error);
            }
        }
    }
    public static class HealthAdvisoriesCallback implements ResponseCallback<GetHealthAdvisoriesResponse> {
        private HealthAdvisoryListener listener;

        private HealthAdvisoriesCallback(HealthAdvisoryListener listener) {
            this.listener = listener;
        }

        @Override
        public void onResponse(GetHealthAdvisoriesResponse response) throws Throwable {
            if (response == null) {
                onError((ServiceError)null);
            } else {
                // Only getAdvisories() reaches the listener, so both fetch paths deliver the same
                // kind of list.
                listener.onResponse(response.getAdvisories());
            }
        }

        @Override
        public void onError(ServiceError error) throws Throwable {
            if (listener != null) {
                listener.onError(error);
            }
        }
    }

    public static class MarkCompleteCallback implements ResponseCallback<String> {
        private MarkCompleteListener listener;

        private MarkCompleteCallback(MarkCompleteListener listener) {
            this.listener = listener;
        }

        @Override
        public void onResponse(String response) throws Throwable {
            MarkCompleteResponse markCompleteResponse = new MarkCompleteResponse();
            try {
                // The raw response string is parsed as XML rooted at the MarkCompleteResponse
                // element.
                markCompleteResponse.parse(XmlParser.createParser(response), "MarkCompleteResponse");
            } catch (XmlPullParserException | IOException e) {
                // A parse failure reports onError(null) and returns, so the listener never
                // receives a partly filled response.
                onError((ServiceError) null);
                return;
            }
            listener.onResponse(markCompleteResponse);
        }

        @Override
        public void onError(ServiceError error) throws Throwable {
            if (listener != null) {
                listener.onError(error);
            }
        }
    }
}
