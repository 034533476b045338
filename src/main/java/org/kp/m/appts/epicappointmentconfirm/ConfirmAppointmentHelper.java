/*
 * Wraps ConfirmAppointmentDataHelper with a stored context so callers pass only ids, creating a
 * new data helper per call. It also exposes the confirm-now label from the configuration content
 * held by VideoVisitNavigationHandler.
 */
package org.kp.m.appts.epicappointmentconfirm;

import android.content.Context;

import org.kp.m.appts.VideoVisitNavigationHandler;
import org.kp.mdk.log.KaiserDeviceLog;

public class ConfirmAppointmentHelper {

    public Context context;

    public ConfirmAppointmentHelper(Context context) {
        this.context = context;
    }

    @SuppressWarnings("unused")
    public int getApptCanConfirmStatus(String contactId, String relationShipId, KaiserDeviceLog kaiserDeviceLog) {
        return new ConfirmAppointmentDataHelper()
                .getCanConfirmStatus(context, contactId, relationShipId, kaiserDeviceLog);
    }

    public String getConfirmNowText() {
        return VideoVisitNavigationHandler.INSTANCE.getAEMConfigurationContent().getConfirmAppointment().getConfirmNowText();
    }

    public boolean isApptConfirmed(String contactId, String relationShipId, KaiserDeviceLog kaiserDeviceLog) {
        String confStatus = new ConfirmAppointmentDataHelper().getConfirmStatus(context, contactId, relationShipId, kaiserDeviceLog);
        // A stored status counts as confirmed unless it is null, empty, or the literal text "null"
        // in any letter case; for example, "NULL" gives false.
        return !(confStatus == null || confStatus.isEmpty() || confStatus.equalsIgnoreCase("null"));
    }

    public boolean isErrorEpic2016Exist() {
        // Reads the shared static flag, so the answer is the same for every helper instance.
        return ConfirmAppointmentDataHelper.epic2016ErrorFlag;
    }
}
