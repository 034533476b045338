/*
 * Static helpers with no state of their own. launchHardwareTest runs through launchVideoVisit with
 * the outside-launch alert off. getProviderStatus writes a GetProviderStatusRequest, sends it
 * asynchronously and hands the parsed reply or an error to a listener.
 */
package epic.mychart.android.library.telemedicine;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import epic.mychart.android.library.appointments.Models.Appointment;
import epic.mychart.android.library.customobjects.ServiceError;
import epic.mychart.android.library.general.AuthenticateResponse;
import epic.mychart.android.library.springboard.ContextDictionaryItem;
import epic.mychart.android.library.springboard.CustomFeature;
import epic.mychart.android.library.utilities.CustomAsyncTask;
import epic.mychart.android.library.utilities.ResponseCallback;
import epic.mychart.android.library.utilities.SessionUtil;
import epic.mychart.android.library.utilities.XmlParser;
import epic.mychart.android.library.utilities.XmlRequestBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Telemedicine helpers (written from their callers): video visits of other organizations
 * (cross-organization telehealth) can be shown and joined only when the server grants the
 * cross-organization telehealth feature; a video visit or its hardware test is opened as the custom
 * feature (FDI) the appointment names, with the appointment's CSN as context; the provider's
 * status is asked of the server before a visit with a waiting room is joined.
 */
public final class TelemedicineUtil {
    private TelemedicineUtil() {
    }

    public static boolean isTelemedicineEnabled() {
        return SessionUtil.hasFeature2018(AuthenticateResponse.Available2018Features.XORG_TELEHEALTH);
    }

    /**
     * Receives the outcome of getProviderStatus. onProviderStatusError gets null when the request
     * can't be written or the reply doesn't parse, and gets the service's error when the call
     * fails.
     */
    public interface ProviderStatusListener {
        void onProviderStatus(@NonNull GetProviderStatusResponse response);

        void onProviderStatusError(@Nullable ServiceError error);
    }

    /**
     * Opens whatever feature fdiId names through the video visit path, never showing the
     * outside-launch alert.
     */
    public static void launchHardwareTest(@NonNull Appointment appointment, String fdiId, @NonNull FragmentActivity activity) {
        launchVideoVisit(appointment, fdiId, activity, false);
    }

    public static void launchVideoVisit(@NonNull Appointment appointment, String fdiId, @NonNull FragmentActivity activity, boolean showLaunchOutsideAlert) {
        List<ContextDictionaryItem> contextDictionary = new ArrayList<>();
        // The appointment's CSN, under type code "1" and name "CSN", is the only context the
        // launched feature receives.
        contextDictionary.add(new ContextDictionaryItem("1", "CSN", appointment.getCsn()));
        // The feature is created from the FDI id, and the appointment's organization is passed
        // along with the context.
        CustomFeature.create(fdiId, false).launchWithOptions(activity, contextDictionary, appointment.getOrganizationInfo(), null, showLaunchOutsideAlert);
    }

    public static void getProviderStatus(@NonNull Appointment appointment, @NonNull ProviderStatusListener listener) {
        CustomAsyncTask<String> task = new CustomAsyncTask<>(new ResponseCallback<String>() {
            @Override
            public void onSuccess(String response) {
                // A reply with no parseable GetProviderStatusResponse root yields null here and is
                // reported as an error without a ServiceError.
                GetProviderStatusResponse status = XmlParser.parseResponse(response, "GetProviderStatusResponse", GetProviderStatusResponse.class);
                if (status != null) {
                    listener.onProviderStatus(status);
                } else {
                    listener.onProviderStatusError(null);
                }
            }

            @Override
            public void onError(ServiceError serviceError) {
                listener.onProviderStatusError(serviceError);
            }
        });
        task.setNamespace(CustomAsyncTask.Namespace.MyChart_2019_Service);
        try {
            XmlRequestBuilder requestBuilder = new XmlRequestBuilder(CustomAsyncTask.Namespace.MyChart_2019_Service);
            requestBuilder.startDocument();
            requestBuilder.startElement("GetProviderStatusRequest");
            // The request carries both the appointment's CSN and its waiting-room FDI id as
            // children of GetProviderStatusRequest.
            requestBuilder.addElement("Csn", appointment.getCsn());
            requestBuilder.addElement("WaitingRoomFdiId", appointment.getWaitingRoomFdiId());
            requestBuilder.endElement("GetProviderStatusRequest");
            requestBuilder.endDocument();
            // Sends the request as getProviderStatus for the current local user; the result
            // arrives later in the callback above, not when this call returns.
            task.execute("getProviderStatus", requestBuilder.toString(), SessionUtil.getLocalUserIndex());
        } catch (IOException e) {
            // A failure while writing the XML means nothing was sent, so the listener is told at
            // once, with a null error.
            listener.onProviderStatusError(null);
        }
    }
}
