/*
 * Builds the body of a schedule call from a chosen slot, the member's demographics and booking
 * details entered for it. The constructor copies slot values without trimming and sets the
 * confirmation-notice flag by comparing the appointment date with the earliest confirmation date.
 * Both dates are parsed with the shared DateFormatters formatter. setOldData can add a previous
 * appointment's data after construction; convertToJSON writes that block only when oldResourceId
 * is non-null. getActualDateTime parses the stored date again on demand and logs through the
 * logger kept by the constructor.
 */
package org.kp.m.appts.model.appointments.ncal;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.kp.m.appts.util.AppointmentStringUtils;
import org.kp.m.commons.util.DateFormatters;
import org.kp.mdk.log.KaiserDeviceLog;

public class ScheduleAppointmentRequest {

	public String mrn;
	public String contextId;
	public String clinicId;
	public String facilityId;
	public String resourceId;
	public String appointmentDate;
	public String appointmentBeginTime;
	public String activityCode;
	public String providerName;
	public String providerCredential;
	public String providerId;
	public String displayName;
	public String bookingReasonText;
	public String bookingReasonNote;
	public String availabilityCode;
	public String xRay;
	public String chart;
	public String medicalRecord;
	public String sendConfirmationNotice;
	public String earliestConfirmationDate;
	public String earliestMailReminderDate;
	public String earliestTelephoneReminderDate;
	public String reminderCode;
	/**
	 * The logger is kept so getActualDateTime can log parse failures after construction. It stays
	 * null when the constructor returns early.
	 */
	public KaiserDeviceLog logger;
	public String interpreterRequired;
	public String interpreterLanguageCode;

	/**
	 * These stay null until setOldData is called, and oldResourceId alone decides whether all four
	 * are written to JSON.
	 */
	public String oldResourceId = null;
	public String oldActivityCode = null;
	public String oldAppointmentTime = null;
	public String oldAppointmentDate = null;

	public ScheduleAppointmentRequest(AvailableSlot slot,
	                                  NcalAppointmentContext.Demographics demographics, String interpreterRequired,
	                                  String interpreterLanguageCode, String bookingReasonNote, String providerName,
	                                  String providerCredential, String providerId, String displayName,
	                                  String bookingReasonText,  String reminderCode, KaiserDeviceLog deviceLog) {
		// If any of these five is null, every field stays null, including logger and the notice
		// flag. The provider, display-name and reason-text arguments are not checked.
		if (slot == null || demographics == null || interpreterRequired == null || interpreterLanguageCode == null || bookingReasonNote == null) {
			return;
		}

		// Slot values are stored as given, without the trimming the reschedule builder applies. A
		// slot whose nested parts are null throws NullPointerException here.
		mrn = demographics.getMemberIdentity().getGoodMRN();
		contextId = demographics.getContextID();
		clinicId = slot.getAppointmentDetails().getClinicID();
		facilityId = slot.getAppointmentDetails().getFacilityID();
		resourceId = slot.getAppointmentDetails().getResourceID();
		appointmentDate = slot.getAppointmentDetails().getAppointmentDate();
		appointmentBeginTime = slot.getAppointmentDetails().getAppointmentBeginTime();
		activityCode = slot.getAppointmentDetails().getActivityCode();
		availabilityCode = slot.getAppointmentDetails().getAvailabilityCode();

		// requestCodes
		xRay = slot.getRequestCode().getXRay();
		chart = slot.getRequestCode().getChart();
		medicalRecord = slot.getRequestCode().getMedicalRecord();

		// confirmationInfo
		earliestConfirmationDate = slot.getConfirmationInfo().getEarliestConfirmationDate();
		earliestMailReminderDate = slot.getConfirmationInfo().getEarliestMailReminderDate();
		earliestTelephoneReminderDate = slot.getConfirmationInfo().getEarliestTelephoneReminderDate();

		// reminderCode is not among the null checks above, so a null value throws
		// NullPointerException here.
		this.reminderCode = reminderCode.trim();

		// Stored for later use by getActualDateTime.
		logger = deviceLog;

		// A notice is only sent when the appointment is not before the earliest confirmation date
		if (String.valueOf(slot.getConfirmationInfo().getSendConfirmationNotice()).equals("false")) {
			sendConfirmationNotice = "false";
		} else {
			Date actualDateTime = null;
			try {
				// The date is parsed with the formatter from DateFormatters. A ParseException is
				// logged and leaves the value null, which forces the flag to "false".
				actualDateTime = ((SimpleDateFormat) DateFormatters.getOutOfOfficeFormatter().get()).parse(appointmentDate);
			} catch (ParseException e) {
				deviceLog.w("Appointments:ScheduleAppointmentPost", "Couldn't parseBrowserGuestInviteeJson date " + appointmentDate + " :\n\n " + e.getMessage());
			}

			Date earliestDateTime = null;
			try {
				earliestDateTime = ((SimpleDateFormat) DateFormatters.getOutOfOfficeFormatter().get()).parse(earliestConfirmationDate);
			} catch (ParseException e) {
				deviceLog.w("Appointments:ScheduleAppointmentPost", "Couldn't parseBrowserGuestInviteeJson date " + earliestConfirmationDate + " :\n\n " + e.getMessage());
			}

			// Both dates must parse for a notice to be sent. An appointment on or after the
			// earliest confirmation date, where compareTo is 0 or more, gives "true"; one day
			// earlier gives a negative result and "false".
			if (actualDateTime == null || earliestDateTime == null) {
				sendConfirmationNotice = "false";
			} else if (actualDateTime.compareTo(earliestDateTime) >= 0) {
				sendConfirmationNotice = "true";
			} else {
				sendConfirmationNotice = "false";
			}
		}

		// These are stored as passed and may be null. In the JSON only bookingReasonNote and the
		// interpreter values are written; the provider and display fields are read through
		// getters.
		this.displayName = displayName;
		this.providerName = providerName;
		this.providerCredential = providerCredential;
		this.providerId = providerId;
		this.bookingReasonText = bookingReasonText;
		this.bookingReasonNote = bookingReasonNote;
		this.interpreterRequired = interpreterRequired;
		this.interpreterLanguageCode = interpreterLanguageCode;
	}

	/**
	 * The key order differs from the reschedule body: availabilityCode follows clinicId, and
	 * interpreterLanguageCode comes last. Only that final call passes true.
	 */
	public String convertToJSON() {
		StringBuilder sb = new StringBuilder();
		sb.append("{");
		sb.append(AppointmentStringUtils.getInstance().combineFieldAndValue("mrn", mrn, false));
		sb.append(AppointmentStringUtils.getInstance().combineFieldAndValue("contextId", contextId, false));
		sb.append(AppointmentStringUtils.getInstance().combineFieldAndValue("clinicId", clinicId, false));
		sb.append(AppointmentStringUtils.getInstance().combineFieldAndValue("availabilityCode", availabilityCode, false));
		sb.append(AppointmentStringUtils.getInstance().combineFieldAndValue("facilityId", facilityId, false));
		sb.append(AppointmentStringUtils.getInstance().combineFieldAndValue("resourceId", resourceId, false));
		sb.append(AppointmentStringUtils.getInstance().combineFieldAndValue("apptDate", appointmentDate, false));
		sb.append(AppointmentStringUtils.getInstance().combineFieldAndValue("apptBeginTime", appointmentBeginTime, false));
		sb.append(AppointmentStringUtils.getInstance().combineFieldAndValue("activityCode", activityCode, false));
		sb.append(AppointmentStringUtils.getInstance().combineFieldAndValue("bookingReasonNote", bookingReasonNote, false));
		sb.append(AppointmentStringUtils.getInstance().combineFieldAndValue("xRay", xRay, false));
		sb.append(AppointmentStringUtils.getInstance().combineFieldAndValue("chart", chart, false));
		sb.append(AppointmentStringUtils.getInstance().combineFieldAndValue("medicalRecord", medicalRecord, false));
		sb.append(AppointmentStringUtils.getInstance().combineFieldAndValue("sendConfirmationNotice", sendConfirmationNotice, false));
		sb.append(AppointmentStringUtils.getInstance().combineFieldAndValue("earliestConfirmationDate", earliestConfirmationDate, false));
		sb.append(AppointmentStringUtils.getInstance().combineFieldAndValue("reminderCode", reminderCode, false));
		sb.append(AppointmentStringUtils.getInstance().combineFieldAndValue("earliestMailReminderDate", earliestMailReminderDate, false));
		sb.append(AppointmentStringUtils.getInstance().combineFieldAndValue("earliestTelephoneReminderDate", earliestTelephoneReminderDate, false));
		sb.append(AppointmentStringUtils.getInstance().combineFieldAndValue("interpreterRequired", interpreterRequired, false));

		// When oldResourceId is set, all four old-data keys are written even if the other three
		// are null.
		if (this.oldResourceId != null) {
			sb.append(AppointmentStringUtils.getInstance().combineFieldAndValue("oldResourceId", oldResourceId, false));
			sb.append(AppointmentStringUtils.getInstance().combineFieldAndValue("oldActivityCode", oldActivityCode, false));
			sb.append(AppointmentStringUtils.getInstance().combineFieldAndValue("oldAppointmentTime", oldAppointmentTime, false));
			sb.append(AppointmentStringUtils.getInstance().combineFieldAndValue("oldAppointmentDate", oldAppointmentDate, false));
		}

		sb.append(AppointmentStringUtils.getInstance().combineFieldAndValue("interpreterLanguageCode", interpreterLanguageCode, true));
		sb.append("}");
		return sb.toString();
	}

	/**
	 * The stored date is parsed again on each call. The result is null after a logged
	 * ParseException; a null logger at that point throws NullPointerException.
	 */
	public Date getActualDateTime() {
		Date actualDateTime = null;
		try {
			actualDateTime = ((SimpleDateFormat) DateFormatters.getOutOfOfficeFormatter().get()).parse(getAppointmentDate());
		} catch (ParseException e) {
			logger.w("Appointments:ScheduleAppointmentPost", "Couldn't parseBrowserGuestInviteeJson date " + getAppointmentDate() + " :\n\n " + e.getMessage());
		}
		return actualDateTime;
	}

	public String getAppointmentDate() {
		return appointmentDate;
	}

	public String getBookingReasonText() {
		return bookingReasonText;
	}

	public String getDisplayName() {
		return displayName;
	}

	public String getProviderCredential() {
		return providerCredential;
	}

	public String getProviderName() {
		return providerName;
	}

	/**
	 * Call this after construction to include a previous appointment in the body. Passing a null
	 * oldResourceId keeps all four keys out of the JSON.
	 */
	public void setOldData(String oldResourceId, String oldActivityCode, String oldAppointmentTime,
	                       String oldAppointmentDate) {
		this.oldResourceId = oldResourceId;
		this.oldActivityCode = oldActivityCode;
		this.oldAppointmentTime = oldAppointmentTime;
		this.oldAppointmentDate = oldAppointmentDate;
	}
}
