package epic.mychart.android.library.appointments.Services;

import epic.mychart.android.library.customobjects.ServiceError;

/**
 * Receives the raw XML of a finished appointment web service call, or its error.
 */
public interface ServiceCallback {
    void onSuccess(String result);

    void onFailure(ServiceError error);
}
