package epic.mychart.android.library.googlefit;

import androidx.annotation.NonNull;

import epic.mychart.android.library.customobjects.ServiceError;
import epic.mychart.android.library.trackmyhealth.FlowsheetReading;
import epic.mychart.android.library.utilities.CustomAsyncTask;
import epic.mychart.android.library.utilities.ResponseCallback;
import epic.mychart.android.library.utilities.ThisDevice;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.util.List;

/**
 * Keeps the Google Fit access token of a linked account and uploads Google Fit readings to the
 * organization's server (written from the sync task and the sync callbacks beside it).
 */
public final class GoogleFitManager {

    /** Told how an upload of readings ended. */
    public interface GoogleFitSyncListener {
        void onResult(GoogleFitSyncResult result);
    }

    private GoogleFitManager() {
    }

    /**
     * Stores the access token for the linked account as "token&&&expiry millis", the form the sync
     * task reads back.
     */
    public static void storeTokenWithExpiry(String linkedId, String token, long expiresAt) {
        ThisDevice.setAccessToken(linkedId, token + "&&&" + expiresAt);
    }

    /**
     * Posts the readings as an add-external-readings request to the given server, for this device
     * (the source) and the linked account. A request that cannot be built (blank ids) or an error
     * answer is a server error; a timeout and a refused link (401/403, the account was unlinked
     * elsewhere) are told apart.
     */
    public static void syncReadings(String serverUrl, String deviceId, String linkedId, List<FlowsheetReading> readings,
                                    boolean wifiOnly, String enabledRows, boolean manualSync, @NonNull final GoogleFitSyncListener listener) {
        String body;
        try {
            body = new ExternalReadingsRequest(deviceId, linkedId, readings, wifiOnly, enabledRows, manualSync).toXml();
        } catch (IOException e) {
            body = "";
        }
        if (body.isEmpty()) {
            listener.onResult(GoogleFitSyncResult.SERVER_ERROR);
            return;
        }

        CustomAsyncTask<Object> task = new CustomAsyncTask<>(new ResponseCallback<Object>() {
            @Override
            public void onSuccess(Object response) {
                listener.onResult(GoogleFitSyncResult.SUCCESS);
            }

            @Override
            public void onError(ServiceError error) {
                if (error.getException() instanceof SocketTimeoutException) {
                    listener.onResult(GoogleFitSyncResult.TIMEOUT);
                } else if (error.getStatusCode() == HttpURLConnection.HTTP_UNAUTHORIZED || error.getStatusCode() == HttpURLConnection.HTTP_FORBIDDEN) {
                    listener.onResult(GoogleFitSyncResult.DISCONNECTED);
                } else {
                    listener.onResult(GoogleFitSyncResult.SERVER_ERROR);
                }
            }
        });
        CustomAsyncTask.Namespace namespace = CustomAsyncTask.Namespace.MyChart_2014_Service;
        task.setNamespace(namespace);
        task.setRequiresAuthentication(false);
        task.executeXmlRequest("Flowsheets/AddExternalReadings", body, -1, serverUrl);
    }
}
