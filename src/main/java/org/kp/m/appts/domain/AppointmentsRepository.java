/*
 * Serves appointment content in three ways. Most methods return content objects directly,
 * fetchAEMContents starts a load without returning anything, and
 * fetchAEMContentForAppointmentCenter wraps its result in a DataResult.
 */
package org.kp.m.appts.domain;

import io.reactivex.Single;
import org.kp.m.appts.model.appointments.ncal.AppointmentOptionsAemContent;
import org.kp.mobile.core.DataResult;
import org.kp.m.appts.appointmentdetail.epic.viewmodel.model.CheckInContentModel;
import org.kp.m.appts.data.remote.responsemodel.AppointmentCenter;
import org.kp.mobile.core.aem.AppointmentDetailsPage;
import org.kp.mobile.core.aem.DualChoiceMessageModel;
import org.kp.mobile.core.aem.EnterpriseBookingCommon;

public interface AppointmentsRepository {

    /**
     * Synchronous counterpart to the next method, which delivers the same type wrapped in a
     * DataResult inside a Single.
     */
    AppointmentCenter getAEMContentForAppointmentCenter();
    Single<DataResult<AppointmentCenter>> fetchAEMContentForAppointmentCenter();

    void fetchAEMContents();
    AppointmentDetailsPage getAEMAppointmentDetailsFromSharedPref();
    EnterpriseBookingCommon getEnterPriseBookingCommonContent();
    DualChoiceMessageModel getDualChoiceAppointmentData();
    DualChoiceMessageModel getThreeTierChoiceAppointmentData();
    /**
     * Unlike the getters above, this and fetchAEMContentForAppointmentCenter return Single rather than
     * a content object.
     */
    Single<AppointmentOptionsAemContent> createAppointmentTypes();
    boolean areAppointmentOptionsAvailable();
    /**
     * Looks up check-in content by the given string key.
     */
    CheckInContentModel getContentFromSharedPrefs(String key);
}
