/*
 * Builds one ContentValues row from an AppointmentEpic, keyed by the column names the appointment
 * table uses. It returns null when the appointment is null. Optional strings are added only when
 * non-null, and every other value is put directly. The copay flag depends on a caller switch with
 * a shared static fallback. The entitlement column uses rel_id or, when that is null, the
 * session's GU id. Each non-null conversion also calls saveSystemClock on the settings singleton.
 */
package org.kp.m.appts.epicappointmentlist;

import android.content.ContentValues;
import android.content.Context;

import org.kp.m.commons.KpSessionManager;
import org.kp.m.commons.SessionManager;
import org.kp.m.commons.SettingsManagerImpl;
import org.kp.mdk.log.KaiserDeviceLog;

/**
 * Only static members live here, and being abstract it cannot be instantiated directly.
 */
public abstract class AppointmentContentValues {

    /**
     * Mutable and shared by every call: when a caller passes isCoPayEnabled as false, this value
     * is stored as is_copay_enabled, so changing it changes all later conversions.
     */
    public static boolean copayEnabledDefault = false;

    public static ContentValues convertEpicObjectToContentValues(Context context, AppointmentEpic appointments, String rel_id, boolean isCoPayEnabled, KaiserDeviceLog kaiserDeviceLog) {
        // Stays null when appointments is null, so callers must handle a null result instead of an
        // empty row.
        ContentValues records = null;
        if (appointments != null) {
            records = new ContentValues();
            appointments.flushNulls(); //flush the nulls out so they never end up in the database
            // Every row built here is tagged "epic", whatever the appointment holds.
            records.put("appointment_type", "epic");
            // A null value leaves the key out of the ContentValues instead of storing NULL. On an
            // SQLite insert the column then takes its default, and on an update it keeps its
            // current value.
            if (appointments.getContactID() != null) {
                records.put("contact_id", appointments.getContactID());
            }
            if (appointments.getContactIdUci() != null) {
                records.put("contact_id_uci", appointments.getContactIdUci());
            }
            if (appointments.getDate() != null) {
                records.put("date", appointments.getDate());
            }
            if (appointments.getPatientInstructions() != null) {
                records.put("patient_instructions", appointments.getPatientInstructions());
            }
            if (appointments.getVisitType() != null) {
                records.put("visit_type", appointments.getVisitType());
            }
            if (appointments.getVisitTypeCID() != null) {
                records.put("visit_type_cid", appointments.getVisitTypeCID());
            }
            if (appointments.getVisitTypeCIDForEB() != null) {
                records.put("visit_type_cid_for_eb", appointments.getVisitTypeCIDForEB());
            }
            if (appointments.getConfirmStatus() != null) {
                records.put("confirm_status", appointments.getConfirmStatus());
            }
            records.put("can_confirm_status", appointments.getCanConfirmStatus());
            if (appointments.getSurgeryTimeOfDay() != null) {
                records.put("surgery_time_of_day", appointments.getSurgeryTimeOfDay());
            }
            records.put("cancel_direct_allowed", appointments.isCancelDirectAllowed());
            records.put("cancel_request_allowed", appointments.isCancelRequestAllowed());
            records.put("cancel_request_sent", appointments.isCancelRequestSent());
            records.put("current_timestamp_2", appointments.getCurrentTimestamp());
            // A side effect on the settings singleton that runs on every non-null conversion; its
            // position among the puts does not change the row's contents.
            SettingsManagerImpl.getInstance(context, kaiserDeviceLog).saveSystemClock();
            records.put("duration", appointments.getDuration());
            records.put("is_surgery", appointments.isSurgery());
            records.put("arrival_time", appointments.getArrivalTime());
            records.put("arrival_reason", appointments.getArrivalReason());
            records.put("is_time_null", appointments.isTimeNull());
            records.put("copay_amount", appointments.getCopayAmount());


            // With isCoPayEnabled false and copayEnabledDefault false, is_copay_enabled is stored
            // as false even when the appointment reports true.
            if (isCoPayEnabled)
                records.put("is_copay_enabled", appointments.isCopayEnabled());
            else
                records.put("is_copay_enabled", copayEnabledDefault);

            // getCheckInInfo() is called without a null check on each of these lines, so it must
            // return an object here; a null would throw NullPointerException before the row is
            // returned.
            records.put("echeckin_barcode", appointments.getCheckInInfo().getBarCode());
            records.put("echeckin_date_available", appointments.getCheckInInfo().getDateAvailable());
            records.put("echeckin_status_abbreviation", appointments.getCheckInInfo().getStatusAbbreviation());
            records.put("echeckin_status_number", appointments.getCheckInInfo().getStatusNumber());
            records.put("echeckin_status_title", appointments.getCheckInInfo().getStatusTitle());
            records.put("echeckin_warnings", appointments.getCheckInInfo().getCheckInWarnings());
            records.put("is_multi_provider_appointment", appointments.isMultiProviderAppointment());
            records.put("appt_epic_questionnaires", appointments.getQuestionnaires());
            records.put("contact_id_csn", appointments.getCsnId());
            records.put("can_reschedule", appointments.canReschedule());
            records.put("my_chart_cid", appointments.getMyChartCID());
            records.put("can_reschedule_for_scal", appointments.getCanRescheduleForScal());
            records.put("copayment_status", appointments.getCopaymentStatus());
            records.put("visit_category", appointments.getVisitCategory());
            //entitlement ID (can potentially be null)
            if (rel_id != null) {
                // A caller-supplied rel_id such as "abc" wins. Only a null rel_id falls back to
                // the session manager's GU id.
                records.put("entitlement_rel_id", rel_id);
            } else {
                records.put("entitlement_rel_id", KpSessionManager.getInstance().getGuId());
            }
            records.put("can_show_smart_survey", appointments.isPreVisitSmartSurveyEligible());
            records.put("surgery_details", appointments.getSurgeryDetails());
            records.put("is_this_apcp_appt", appointments.getIsThisAPCPAppt());
            records.put("show_med_recon_form_link", appointments.getShowMedReconFormLink());
        }
        return records;
    }
}
