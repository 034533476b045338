/*
 * Declares the local store for appointment AEM content. Three kinds of content are written with a
 * save method and read back with a matching getter, the appointment center has a setter and a
 * getter, and three further kinds are only read through this interface.
 */
package org.kp.m.appts.data.local;

import org.kp.m.appts.data.remote.responsemodel.AppointmentCenter;
import org.kp.m.appts.data.remote.responsemodel.AppointmentReminders;
import org.kp.m.appts.data.remote.responsemodel.SmartSurveyAEMContent;
import org.kp.m.appts.surgicalprocedure.repository.remote.responsemodel.SurgicalProcedureResponse;
import org.kp.mobile.core.aem.AppointmentDetailsPage;
import org.kp.mobile.core.aem.EnterpriseBookingCommon;
import org.kp.mobile.core.aem.WayfindingContent;

public interface AppointmentLocalStore {
    /**
     * Smart survey content is the only saved content with a clear operation in this interface.
     */
    void clearSmartSurveyPrefData();

    void saveAppointmentRemindersAEMContentToPref(AppointmentReminders appointmentReminders);

    AppointmentReminders getAppointmentRemindersAEMContent();

    void saveSmartSurveyAEMContentToPref(SmartSurveyAEMContent smartSurvey);

    SmartSurveyAEMContent getSmartSurveyAEMContent();

    void saveSurgicalAppointmentAEMContentToPref(SurgicalProcedureResponse surgicalContent);

    SurgicalProcedureResponse getSurgicalAppointmentAEMContent();

    AppointmentCenter getAppointmentCenter();

    void setAppointmentCenter(AppointmentCenter value);

    AppointmentDetailsPage getAppointmentDetailsAEMContent();

    EnterpriseBookingCommon getDefaultEnterpriseBookingCommon();

    WayfindingContent getWayfindingContent();
}
