/*
 * Builds the body of a reschedule call from the appointment being moved and the slot chosen in its
 * place. The constructor copies new-slot values and old-appointment values, trims most of them,
 * and decides the confirmation-notice flag by comparing the new appointment date with the earliest
 * confirmation date. convertToJSON then writes every field, all as strings, in a fixed order. The
 * constructor must finish first, since convertToJSON only reads the fields it set.
 */
package org.kp.m.appts.model.appointments.ncal;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.kp.m.appts.util.AppointmentStringUtils;
import org.kp.mdk.log.KaiserDeviceLog;

public class RescheduleRequest {

	public String mrn;
	public String contextId;
	public String clinicId;
	public String facilityId;
	public String resourceId;
	public String apptDate;
	public String appointmentBeginTime;
	public String activityCode;
	public String bookingReasonNote;
	public String oldApptTime;
	public String oldApptDate;
	public String oldResourceId;
	public String oldActivityCode;
	public String availabilityCode;
	public String xRay;
	public String chart;
	public String medicalRecord;
	public String sendConfirmationNotice;
	public String earliestConfirmationDate;
	public String providerName;
	public String reminderCode;
	public String earliestMailReminderDate;
	public String earliestTelephoneReminderDate;
	public String interpreterRequired;
	public String interpreterLanguageCode;

	/**
	 * SimpleDateFormat keeps mutable parse state, so each thread gets its own instance. The
	 * pattern needs a date, a literal T and a time with seconds, so a date without a time part
	 * fails to parse.
	 */
	public static final ThreadLocal dateFormat = new ThreadLocal() {
		@Override
		public SimpleDateFormat initialValue() {
			return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
		}
	};

	public RescheduleRequest( NCalAppointment basedOnAppointment, AvailableSlot availableSlot, String mrn,
	                          String contextId, String bookingReasonNote, String reminderCode, KaiserDeviceLog deviceLog) {
		// mrn, contextId, bookingReasonNote and every slot value that is trimmed must be non-null,
		// or the constructor throws NullPointerException. A slot whose nested parts are null, or
		// whose confirmation dates are null, fails here too.
		this.mrn = mrn.trim();
		this.contextId = contextId.trim();

		clinicId = availableSlot.getAppointmentDetails().getClinicID().trim();
		facilityId = availableSlot.getAppointmentDetails().getFacilityID().trim();
		appointmentBeginTime = availableSlot.getAppointmentDetails().getAppointmentBeginTime().trim();
		// This trimmed value is replaced below by the untrimmed availability code, and that
		// untrimmed value is the one sent.
		availabilityCode = availableSlot.getAppointmentDetails().getAvailabilityCode().trim();

		// requestCodes
		xRay = availableSlot.getRequestCode().getXRay().trim();
		chart = availableSlot.getRequestCode().getChart().trim();
		medicalRecord = availableSlot.getRequestCode().getMedicalRecord().trim();

		// confirmationInfo
		earliestConfirmationDate = availableSlot.getConfirmationInfo().getEarliestConfirmationDate().trim();
		earliestMailReminderDate = availableSlot.getConfirmationInfo().getEarliestMailReminderDate().trim();
		earliestTelephoneReminderDate = availableSlot.getConfirmationInfo().getEarliestTelephoneReminderDate().trim();

		availabilityCode = availableSlot.getAppointmentDetails().getAvailabilityCode();
		providerName = "";
		this.reminderCode = reminderCode;

		this.bookingReasonNote = bookingReasonNote.trim();
		// The reschedule body always states that no interpreter is required and gives an empty
		// language code.
		interpreterRequired = "false";
		interpreterLanguageCode = "";
		// resourceId, oldResourceId and oldApptTime are copied without trimming, unlike the other
		// slot and appointment values.
		resourceId = availableSlot.getAppointmentDetails().getResourceID();
		
		oldResourceId = basedOnAppointment.getAppointmentDetail().getResourceID();

		apptDate = availableSlot.getAppointmentDetails().getAppointmentDate().trim();
		oldApptDate = basedOnAppointment.getAppointmentDetail().getAppointmentDate().trim();

		activityCode = availableSlot.getAppointmentDetails().getActivityCode().trim();
		oldActivityCode = basedOnAppointment.getAppointmentDetail().getActivityCode().trim();

		oldApptTime = basedOnAppointment.getAppointmentDetail().getAppointmentBeginTime();

		// A notice is only sent when the appointment is not before the earliest confirmation date
		if (String.valueOf(availableSlot.getConfirmationInfo().getSendConfirmationNotice()).equals("false")) {
			sendConfirmationNotice = "false";
		} else {
			// If a date fails to parse, the warning is logged and the value stays null, which
			// later forces the flag to "false".
			Date actualDateTime = null;
			try {
				actualDateTime = ((SimpleDateFormat) dateFormat.get()).parse(apptDate);
			} catch (ParseException e) {
				deviceLog.w("Appointments:RescheduleAppointmentPut", "Couldn't parseBrowserGuestInviteeJson date " + apptDate + " :\n\n " + e.getMessage());
			}

			Date earliestDateTime = null;
			try {
				earliestDateTime = ((SimpleDateFormat) dateFormat.get()).parse(earliestConfirmationDate);
			} catch (ParseException e) {
				deviceLog.w("Appointments:RescheduleAppointmentPut", "Couldn't parseBrowserGuestInviteeJson date " + earliestConfirmationDate + " :\n\n " + e.getMessage());
			}

			// Both dates must parse for a notice to be sent. Equal instants give compareTo 0, so
			// the flag is "true"; an appointment one day before the earliest date gives a negative
			// result, so the flag is "false".
			if (actualDateTime == null || earliestDateTime == null) {
				sendConfirmationNotice = "false";
			} else if (actualDateTime.compareTo(earliestDateTime) >= 0) {
				sendConfirmationNotice = "true";
			} else {
				sendConfirmationNotice = "false";
			}
		}
	}

	/**
	 * Builds the JSON text by appending one combineFieldAndValue result per field. Only the last
	 * call, for availabilityCode, passes true. Some keys differ from field names:
	 * appointmentBeginTime is written as "apptBeginTime".
	 */
	public String convertToJSON() {
		AppointmentStringUtils utils = AppointmentStringUtils.getInstance();
		StringBuilder sb = new StringBuilder();
		sb.append("{");
		sb.append(utils.combineFieldAndValue("mrn", mrn, false));
		sb.append(utils.combineFieldAndValue("contextId", contextId, false));
		sb.append(utils.combineFieldAndValue("clinicId", clinicId, false));
		sb.append(utils.combineFieldAndValue("facilityId", facilityId, false));
		sb.append(utils.combineFieldAndValue("resourceId", resourceId, false));
		sb.append(utils.combineFieldAndValue("apptDate", apptDate, false));
		sb.append(utils.combineFieldAndValue("apptBeginTime", appointmentBeginTime, false));
		sb.append(utils.combineFieldAndValue("activityCode", activityCode, false));
		sb.append(utils.combineFieldAndValue("bookingReasonNote", bookingReasonNote, false));
		sb.append(utils.combineFieldAndValue("xRay", xRay, false));
		sb.append(utils.combineFieldAndValue("chart", chart, false));
		sb.append(utils.combineFieldAndValue("medicalRecord", medicalRecord, false));
		sb.append(utils.combineFieldAndValue("sendConfirmationNotice", sendConfirmationNotice, false));
		sb.append(utils.combineFieldAndValue("earliestConfirmationDate", earliestConfirmationDate, false));
		sb.append(utils.combineFieldAndValue("reminderCode", reminderCode, false));
		sb.append(utils.combineFieldAndValue("earliestMailReminderDate", earliestMailReminderDate, false));
		sb.append(utils.combineFieldAndValue("earliestTelephoneReminderDate", earliestTelephoneReminderDate, false));
		sb.append(utils.combineFieldAndValue("interpreterRequired", interpreterRequired, false));
		sb.append(utils.combineFieldAndValue("interpreterLanguageCode", interpreterLanguageCode, false));
		sb.append(utils.combineFieldAndValue("oldResourceId", oldResourceId, false));
		sb.append(utils.combineFieldAndValue("oldApptTime", oldApptTime, false));
		sb.append(utils.combineFieldAndValue("oldApptDate", oldApptDate, false));
		sb.append(utils.combineFieldAndValue("oldActivityCode", oldActivityCode, false));
		sb.append(utils.combineFieldAndValue("availabilityCode", availabilityCode,  true));
		sb.append("}");

		return sb.toString();
	}
}
