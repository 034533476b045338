/*
 * Holds one appointment behind the IAppointment interface, filled from a row of the appointments
 * content provider, from a remote permissions model, or field by field through setters. The cursor
 * constructor reads a row the caller supplies and takes a ready proxy map for the display name.
 * The Context constructor runs its own queries, one for the appointment row and one for the proxy
 * row that gives the name. Both fill an AppointmentDetails, a ConfirmationInfo and an
 * AppointmentCheckIn plus flat flags, and the nested CaapsPermissions and ClinicAddress types
 * carry the view/cancel/reschedule switches and the clinic address. getUniqueNCalID rebuilds the
 * four-part key (date, clinic, facility, resource) in the order the Context constructor reads it,
 * and type() turns AppointmentTypeMapper's simplified category into an AppointmentType.
 */
package org.kp.m.appts.model.appointments.ncal;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;
import org.kp.m.appts.appointmentlist.repository.remote.responsemodel.CaapsInfo;
import org.kp.m.appts.business.AppointmentTypeMapper;
import org.kp.m.appts.data.model.AppointmentType;
import org.kp.m.appts.data.model.appointments.IAppointment;
import org.kp.m.appts.data.provider.appointments.AppointmentsContract;
import org.kp.m.appts.data.provider.appointments.NCalGetAppointmentsResponseProvider;
import org.kp.m.appts.epicappointmentlist.Provider;
import org.kp.m.commons.provider.ProxyContract;
import org.kp.m.commons.util.SqlUtils;
import org.kp.m.core.extensions.CursorExtensionsKt;
import org.kp.m.domain.models.proxy.Proxy;
import org.kp.mdk.log.KaiserDeviceLog;

/**
 * All state sits in public fields at the end of the class, so callers can read or write it
 * directly as well as through the accessors.
 */
public class NCalAppointment implements IAppointment {

    /**
     * The three switches are public fields, so they can also be written directly without going
     * through the constructors' rules.
     */
    public static class CaapsPermissions {
        public boolean isViewable;
        public boolean isCancelable;
        public boolean isReschedulable;

        public CaapsPermissions() {
            isViewable = false;
            isCancelable = false;
            isReschedulable = false;
        }

        /**
         * Viewability gates the other two switches. When the inquirable switch is off, cancel and
         * reschedule are forced off whatever the info says: inquirable false with cancellable true
         * still gives all three false. A null caapsInfo throws NullPointerException.
         */
        public CaapsPermissions(CaapsInfo caapsInfo) {
            if (caapsInfo.getInquirableSwitch()) {
                isViewable = true;
                isCancelable = caapsInfo.getCancellableSwitch();
                isReschedulable = caapsInfo.getReschedulableSwitch();
            } else {
                isViewable = false;
                isCancelable = false;
                isReschedulable = false;
            }
        }

        public boolean getIsCancelable() {
            return isCancelable;
        }

        public boolean getIsReschedulable() {
            return isReschedulable;
        }

        public boolean getIsViewable() {
            return isViewable;
        }

        /**
         * Only viewability has a setter; cancel and reschedule change only through the public
         * fields or a constructor.
         */
        public void setIsViewable(boolean isViewable) {
            this.isViewable = isViewable;
        }

        /**
         * Reads the row the cursor points at, and each stored int counts as true only when it
         * equals 1, so 0, 2 or -1 all give false. getColumnIndexOrThrow throws
         * IllegalArgumentException when a column is missing, so any query feeding this must select
         * all three; the Context constructor's projection does.
         */
        public CaapsPermissions(Cursor cursor) {
            isViewable = cursor.getInt(cursor.getColumnIndexOrThrow("is_viewable")) == 1;
            isCancelable = cursor.getInt(cursor.getColumnIndexOrThrow("is_cancelable")) == 1;
            isReschedulable = cursor.getInt(cursor.getColumnIndexOrThrow("is_reschedulable")) == 1;
        }

    }

    /**
     * The no-arg constructor starts the four parts as empty strings, but the JSON constructor
     * given null leaves them null, so callers cannot assume non-null values.
     */
    public static class ClinicAddress {
        public String streetAddr1;
        public String city;
        public String state;
        public String postalCode;

        public ClinicAddress() {
            streetAddr1 = "";
            city = "";
            state = "";
            postalCode = "";
        }

        /**
         * Copies the four String references into a fresh instance; Strings are immutable, so later
         * field changes on either object do not affect the other.
         */
        @Override
        public ClinicAddress clone() {
            ClinicAddress ca = new ClinicAddress();
            ca.streetAddr1 = streetAddr1;
            ca.city = city;
            ca.state = state;
            ca.postalCode = postalCode;
            return ca;
        }

        /**
         * Each argument is trimmed, so a null argument throws NullPointerException, and " Main St
         * " is stored as "Main St".
         */
        public ClinicAddress(String addr1, String city, String state, String postalCode) {
            this.streetAddr1 = addr1.trim();
            this.city = city.trim();
            this.state = state.trim();
            this.postalCode = postalCode.trim();
        }

        /**
         * A null object returns at once and leaves every field null rather than empty. For a
         * present object, optString falls back to "" for missing keys before trimming, so absent
         * parts become empty strings.
         */
        public ClinicAddress(JSONObject clinicAddressObj) {
            if (clinicAddressObj == null) return;
            this.streetAddr1 = clinicAddressObj.optString("street1", "").trim();
            this.city = clinicAddressObj.optString("city", "").trim();
            this.state = clinicAddressObj.optString("state", "").trim();
            this.postalCode = clinicAddressObj.optString("postalCode", "").trim();
        }

        /**
         * Reads the same clinic_* columns the Context constructor lists in its projection; how an
         * absent or null column comes back is up to CursorExtensionsKt.getString.
         */
        public ClinicAddress(Cursor cursor) {
            this.streetAddr1 = CursorExtensionsKt.getString(cursor, "clinic_street_addr_1");
            this.city = CursorExtensionsKt.getString(cursor, "clinic_city");
            this.state = CursorExtensionsKt.getString(cursor, "clinic_state");
            this.postalCode = CursorExtensionsKt.getString(cursor, "clinic_postal_code");
        }

        public String getCity() {
            return city;
        }

        public String getPostalCode() {
            return postalCode;
        }

        public String getState() {
            return state;
        }

        public String getStreetAddr1() {
            return streetAddr1;
        }
    }

    /**
     * Builds a new appointment and calls clone() on the detail, confirmation and pre-checkin
     * objects, so those three must be non-null here or a NullPointerException follows; only
     * requestCode is checked for null. Fields not assigned below, such as caapsPermissions, csnId,
     * isSurgery and isWebinarAppt, keep the values the no-arg constructor gives.
     */
    @Override
    public IAppointment clone() {
        NCalAppointment appt = new NCalAppointment();

        appt.appointmentDetail = this.appointmentDetail.clone();
        appt.bookingGuidelineId = this.bookingGuidelineId;
        appt.bookingReasonNote = this.bookingReasonNote;
        appt.isTelephoneAppointment = this.isTelephoneAppointment;
        appt.isVideoAppointment = this.isVideoAppointment;
        appt.confirmationInfo = this.confirmationInfo.clone();
        appt.preCheckinInfo = this.preCheckinInfo.clone();
        appt.appointmentStatus = this.appointmentStatus;
        appt.relationshipId = this.relationshipId;
        appt.name = this.name;
        appt.requestCode = this.requestCode == null ? null : this.requestCode.clone();
        appt.isHealthClassAppointment = this.isHealthClassAppointment;
        appt.isZoomHealthClass = this.isZoomHealthClass;
        appt.isZoomGroupVisit = this.isZoomGroupVisit;
        appt.isZoomOneOnOne = this.isZoomOneOnOne;

        return appt;
    }

    /**
     * The nulls are replaced at the end with fresh empty sub-objects, so a new instance always
     * starts with non-null appointmentDetail, confirmationInfo and preCheckinInfo, a null
     * caapsPermissions, and enabled and visible true.
     */
    public NCalAppointment() {
        appointmentDetail = null;
        bookingGuidelineId = null;
        bookingReasonNote = null;
        requestCode = null;
        confirmationInfo = null;
        preCheckinInfo = null;
        isTelephoneAppointment = false;
        isVideoAppointment = false;
        isAppointmentPassed = false;
        isSurgery = false;
        isWebinarAppt = false;
        isZoomHealthClass = false;
        isZoomGroupVisit = false;
        isZoomOneOnOne = false;
        isHealthClassAppointment = false;
        caapsPermissions = null;
        name = null;
        relationshipId = null;
        appointmentStatus = 0;
        enabled = true;
        visible = true;
        appointmentDetail = new AppointmentDetails();
        confirmationInfo = new ConfirmationInfo();
        preCheckinInfo = new AppointmentCheckIn();
    }

    /**
     * Reads the row the cursor already points at. The caller positions the cursor and keeps it,
     * since this constructor never moves or closes it. Unlike the Context constructor, any
     * exception goes to the caller. booking_guidelines_id and confirm_info_reminder_code are not
     * read here, so bookingGuidelineId stays null and the reminder code keeps its ConfirmationInfo
     * default.
     */
    public NCalAppointment(Cursor cursor, HashMap<String, Proxy> proxyList) throws Exception {
        appointmentDetail = null;
        bookingGuidelineId = null;
        bookingReasonNote = null;
        requestCode = null;
        confirmationInfo = null;
        preCheckinInfo = null;
        isTelephoneAppointment = false;
        isVideoAppointment = false;
        isAppointmentPassed = false;
        isSurgery = false;
        isWebinarAppt = false;
        isZoomHealthClass = false;
        isZoomGroupVisit = false;
        isZoomOneOnOne = false;
        isHealthClassAppointment = false;
        caapsPermissions = null;
        name = null;
        relationshipId = null;
        appointmentStatus = 0;
        enabled = true;
        visible = true;
        appointmentDetail = new AppointmentDetails();
        confirmationInfo = new ConfirmationInfo();
        preCheckinInfo = new AppointmentCheckIn();
        String mStrDate = cursor.getString(cursor.getColumnIndex("appt_date"));
        appointmentDetail.setAppointmentDate(mStrDate);
        appointmentDetail.setClinicID(cursor.getString(cursor.getColumnIndex("clinic_id")));
        appointmentDetail.setFacilityID(cursor.getString(cursor.getColumnIndex("facility_id")));
        appointmentDetail.setResourceID(cursor.getString(cursor.getColumnIndex("resource_id")));
        appointmentDetail.setAppointmentDay(cursor.getString(cursor.getColumnIndex("appt_day")));
        appointmentDetail.setAppointmentTime(cursor.getString(cursor.getColumnIndex("appt_time")));
        appointmentDetail.setAppointmentBeginTime(cursor.getString(cursor.getColumnIndex("appt_begin_time")));
        appointmentDetail.setAppointmentEndTime(cursor.getString(cursor.getColumnIndex("appt_end_time")));
        appointmentDetail.setAppointmentCancelPhone(cursor.getString(cursor.getColumnIndex("appt_cancel_phone")));
        appointmentDetail.setFacilityName(cursor.getString(cursor.getColumnIndex("facility_name")));
        appointmentDetail.setClinicName(cursor.getString(cursor.getColumnIndex("clinic_name")));
        appointmentDetail.setPatientRoutingCode(cursor.getString(cursor.getColumnIndex("patient_routing_code")));
        appointmentDetail.setPatientRoutingAddress(cursor.getString(cursor.getColumnIndex("patient_routing_address")));
        appointmentDetail.setProviderName(cursor.getString(cursor.getColumnIndex("providerName")));
        appointmentDetail.setProviderCredential(cursor.getString(cursor.getColumnIndex("providerTypeCode")));
        appointmentDetail.setInstructionsText(cursor.getString(cursor.getColumnIndex("instructions_text")));
        appointmentDetail.setActivityCode(cursor.getString(cursor.getColumnIndex("activity_code")));
        appointmentDetail.setQuestionnaires(cursor.getString(cursor.getColumnIndex("appt_ncal_questionnaires")));
        // Surgery is kept in two places: the detail, and this object's isSurgery, which
        // isSurgery() reads. Later calls to setSurgery change only the second.
        appointmentDetail.setSurgery(cursor.getInt(cursor.getColumnIndex("is_surgery")) == 1);
        isSurgery = appointmentDetail.getIsSurgery();
        appointmentDetail.setDepartmentIdentifiers(cursor.getString(cursor.getColumnIndex("appt_ncal_department_identifiers")));
        appointmentDetail.setFacilityIdentifiers(cursor.getString(cursor.getColumnIndex("appt_ncal_facility_identifiers")));
        appointmentDetail.setProviderIdentifiers(cursor.getString(cursor.getColumnIndex("appt_ncal_provider_identifiers")));
        appointmentDetail.setAppointmentId(cursor.getString(cursor.getColumnIndex("appt_ncal_ids")));
        appointmentDetail.setProviderPhotoUrl(cursor.getString(cursor.getColumnIndex("providerPhotoUrl")));
        appointmentDetail.setProviderHomePageUrl(cursor.getString(cursor.getColumnIndex("providerHomePageUrl")));
        appointmentDetail.setVisitType(cursor.getString(cursor.getColumnIndex("visitType")));
        appointmentDetail.setVisitTypeCID(cursor.getString(cursor.getColumnIndex("visitTypeCID")));
        appointmentDetail.setHealthClassAppointment(CursorExtensionsKt.getBoolean(cursor, "is_health_class_appointment"));
        bookingReasonNote = cursor.getString(cursor.getColumnIndex("booking_reason_note"));
        isTelephoneAppointment = cursor.getInt(cursor.getColumnIndex("is_telephone_appointment")) == 1;
        isVideoAppointment = cursor.getInt(cursor.getColumnIndex("is_video_appointment")) == 1;
        appointmentDetail.setPatientRoutingCode(cursor.getString(cursor.getColumnIndex("patient_routing_code")));
        isWebinarAppt = cursor.getInt(cursor.getColumnIndex("is_webinar_appointment")) == 1;
        // The row must hold is_viewable, is_cancelable and is_reschedulable, or CaapsPermissions
        // throws and the exception reaches the caller.
        caapsPermissions = new CaapsPermissions(cursor);
        appointmentDetail.setClinicAddress(new ClinicAddress(cursor));
        preCheckinInfo.setAppointmentId(cursor.getString(cursor.getColumnIndex("appointment_id")));
        preCheckinInfo.setStatusCode(cursor.getInt(cursor.getColumnIndex("precheckin_status")));
        // entitlement_rel_id is the key into proxyList and becomes relationshipId at the end,
        // whether or not the lookup finds a proxy.
        String proxyId = cursor.getString(cursor.getColumnIndex("entitlement_rel_id"));
        // name is set only when the map is non-null, non-empty and has an entry for the id. With
        // proxyList holding only "A" and proxyId "B", name stays null while relationshipId still
        // becomes "B".
        if (proxyList != null && !proxyList.isEmpty()) {
            if (proxyList.get(proxyId) != null) {
                setName(proxyList.get(proxyId).getName());
            }
        }
        // The same column already went to the detail through CursorExtensionsKt.getBoolean; here
        // it is read again as an int equal to 1 for this object's own flag.
        isHealthClassAppointment = cursor.getInt(cursor.getColumnIndex("is_health_class_appointment")) == 1;
        isZoomHealthClass = cursor.getInt(cursor.getColumnIndex("is_zoom_health_class_appointment")) == 1;
        isZoomGroupVisit = cursor.getInt(cursor.getColumnIndex("is_zoom_group_visit_appointment")) == 1;
        isZoomOneOnOne = cursor.getInt(cursor.getColumnIndex("is_zoom_one_on_one_appointment")) == 1;
        setRelationshipId(proxyId);
    }

    /**
     * Looks up one appointment by its four-part key plus a relationship id, fills itself from the
     * first matching row, then queries proxy data for the name. uniqueNCalID needs at least four
     * entries, because it is indexed before the try block; a shorter array throws
     * ArrayIndexOutOfBoundsException to the caller instead of being logged. Failures inside the
     * try are only logged, so construction then completes, possibly only partly filled.
     */
    public NCalAppointment(Context context, String[] uniqueNCalID, String
            relId, KaiserDeviceLog logger) {
        appointmentDetail = null;
        bookingGuidelineId = null;
        bookingReasonNote = null;
        requestCode = null;
        confirmationInfo = null;
        preCheckinInfo = null;
        isTelephoneAppointment = false;
        isVideoAppointment = false;
        isAppointmentPassed = false;
        isSurgery = false;
        isWebinarAppt = false;
        isZoomHealthClass = false;
        isZoomGroupVisit = false;
        isZoomOneOnOne = false;
        isHealthClassAppointment = false;
        caapsPermissions = null;
        name = null;
        relationshipId = null;
        appointmentStatus = 0;
        enabled = true;
        visible = true;
        // The order must match the five placeholders in the selection below: date, clinic,
        // facility, resource, relationship id.
        String[] params = {uniqueNCalID[0],
                uniqueNCalID[1],
                uniqueNCalID[2],
                uniqueNCalID[3],
                relId};
        // Projection for the proxy query; only name and relationship_id are read back from it.
        String[] PROXY_COLUMNS = new String[]{
                "proxy_id",
                "name",
                "relation",
                "relationship_id",
                "status",
                "to_date", "type",
                "from_date"};
        // Projection for the appointment query, and every column read below must be listed here.
        // clinic_id and facility_id are not in it, so those two detail fields keep the key values
        // set before the query.
        String[] AppointmentsListTable_columns = new String[]{
                "_id",
                "resource_id",
                "appt_date",
                "appt_begin_time",
                "appt_end_time",
                "appt_cancel_phone",
                "appt_time",
                "appt_day",
                "booking_reason_note",
                "is_telephone_appointment",
                "is_video_appointment",
                "is_webinar_appointment",
                "instructions_text",
                "clinic_name",
                "providerName",
                "providerTypeCode",
                "facility_name",
                "patient_routing_code",
                "patient_routing_address",
                "entitlement_rel_id",
                "activity_code",
                "booking_guidelines_id",
                "is_cancelable",
                "is_reschedulable",
                "is_viewable",
                "confirm_info_reminder_code",
                "appointment_id",
                "precheckin_status",
                "clinic_street_addr_1",
                "clinic_city",
                "clinic_state",
                "clinic_postal_code",
                "appt_ncal_questionnaires",
                "is_surgery",
                "appt_ncal_department_identifiers",
                "appt_ncal_facility_identifiers",
                "appt_ncal_provider_identifiers",
                "appt_ncal_ids",
                "providerPhotoUrl",
                "providerHomePageUrl",
                "visitType",
                "visitTypeCID",
                "is_health_class_appointment",
                "is_zoom_health_class_appointment",
                "is_zoom_group_visit_appointment",
                "is_zoom_one_on_one_appointment"};
        // The four key parts go into the detail before any query, so even when the query fails the
        // object still carries the date, clinic, facility and resource it was asked for.
        appointmentDetail = new AppointmentDetails();
        confirmationInfo = new ConfirmationInfo();
        appointmentDetail.setAppointmentDate(uniqueNCalID[0]);
        appointmentDetail.setClinicID(uniqueNCalID[1]);
        appointmentDetail.setFacilityID(uniqueNCalID[2]);
        appointmentDetail.setResourceID(uniqueNCalID[3]);
        preCheckinInfo = new AppointmentCheckIn();
        Cursor appointmentListCursor = null;
        Cursor proxyListCursor = null;
        try {
            // Five flags, all true, matching the five selection arguments, are handed to the
            // provider through its static setter before the query runs.
            boolean[] whereInclusion = {true, true, true, true, true};
            NCalGetAppointmentsResponseProvider.setWhereInclusionArgs(whereInclusion);
            // Rows come back in SqlUtils.sortOrder and only the first is used, so when several
            // rows match the key, the sort decides which one fills the object.
            appointmentListCursor = context.getContentResolver().query(AppointmentsContract.AppointmentsColumns.appointmentsUri,
                    AppointmentsListTable_columns,
                    "appt_date=? AND clinic_id=? AND facility_id=? AND resource_id=? AND entitlement_rel_id=?",
                    params, SqlUtils.sortOrder);

            // A missing cursor fails here and ends up in the logged error below
            appointmentListCursor.moveToFirst();
            // For an empty result moveToFirst leaves no valid row, so this first read throws and
            // the catch logs it, leaving only the key fields and defaults set.
            appointmentDetail.setAppointmentDay(appointmentListCursor.getString(appointmentListCursor.getColumnIndex("appt_day")));
            // Overwrites the date passed in the key with the value stored in the matched row.
            appointmentDetail.setAppointmentDate(appointmentListCursor.getString(appointmentListCursor.getColumnIndex("appt_date")));
            appointmentDetail.setAppointmentTime(appointmentListCursor.getString(appointmentListCursor.getColumnIndex("appt_time")));
            appointmentDetail.setAppointmentBeginTime(appointmentListCursor.getString(appointmentListCursor.getColumnIndex("appt_begin_time")));
            appointmentDetail.setAppointmentEndTime(appointmentListCursor.getString(appointmentListCursor.getColumnIndex("appt_end_time")));
            appointmentDetail.setAppointmentCancelPhone(appointmentListCursor.getString(appointmentListCursor.getColumnIndex("appt_cancel_phone")));
            appointmentDetail.setFacilityName(appointmentListCursor.getString(appointmentListCursor.getColumnIndex("facility_name")));
            appointmentDetail.setClinicName(appointmentListCursor.getString(appointmentListCursor.getColumnIndex("clinic_name")));
            appointmentDetail.setPatientRoutingCode(appointmentListCursor.getString(appointmentListCursor.getColumnIndex("patient_routing_code")));
            appointmentDetail.setPatientRoutingAddress(appointmentListCursor.getString(appointmentListCursor.getColumnIndex("patient_routing_address")));
            appointmentDetail.setProviderName(appointmentListCursor.getString(appointmentListCursor.getColumnIndex("providerName")));
            appointmentDetail.setProviderCredential(appointmentListCursor.getString(appointmentListCursor.getColumnIndex("providerTypeCode")));
            appointmentDetail.setInstructionsText(appointmentListCursor.getString(appointmentListCursor.getColumnIndex("instructions_text")));
            appointmentDetail.setActivityCode(appointmentListCursor.getString(appointmentListCursor.getColumnIndex("activity_code")));
            appointmentDetail.setQuestionnaires(appointmentListCursor.getString(appointmentListCursor.getColumnIndex("appt_ncal_questionnaires")));
            // The same two-place surgery storage as in the cursor constructor: the detail and
            // isSurgery.
            appointmentDetail.setSurgery(appointmentListCursor.getInt(appointmentListCursor.getColumnIndex("is_surgery")) == 1);
            isSurgery = appointmentDetail.getIsSurgery();
            preCheckinInfo.setAppointmentId(appointmentListCursor.getString(appointmentListCursor.getColumnIndex("appointment_id")));
            preCheckinInfo.setStatusCode(appointmentListCursor.getInt(appointmentListCursor.getColumnIndex("precheckin_status")));
            // Only this constructor fills the reminder code and, below, bookingGuidelineId; the
            // cursor constructor leaves both at their defaults.
            confirmationInfo.setReminderCode(appointmentListCursor.getString(appointmentListCursor.getColumnIndex("confirm_info_reminder_code")));
            bookingReasonNote = appointmentListCursor.getString(appointmentListCursor.getColumnIndex("booking_reason_note"));
            caapsPermissions = new CaapsPermissions(appointmentListCursor);
            appointmentDetail.setClinicAddress(new ClinicAddress(appointmentListCursor));
            bookingGuidelineId = appointmentListCursor.getString(appointmentListCursor.getColumnIndex("booking_guidelines_id"));
            isTelephoneAppointment = appointmentListCursor.getInt(appointmentListCursor.getColumnIndex("is_telephone_appointment")) == 1;
            isVideoAppointment = appointmentListCursor.getInt(appointmentListCursor.getColumnIndex("is_video_appointment")) == 1;
            isWebinarAppt = appointmentListCursor.getInt(appointmentListCursor.getColumnIndex("is_webinar_appointment")) == 1;
            appointmentDetail.setProviderIdentifiers(appointmentListCursor.getString(appointmentListCursor.getColumnIndex("appt_ncal_provider_identifiers")));
            appointmentDetail.setDepartmentIdentifiers(appointmentListCursor.getString(appointmentListCursor.getColumnIndex("appt_ncal_department_identifiers")));
            appointmentDetail.setFacilityIdentifiers(appointmentListCursor.getString(appointmentListCursor.getColumnIndex("appt_ncal_facility_identifiers")));
            appointmentDetail.setAppointmentId(appointmentListCursor.getString(appointmentListCursor.getColumnIndex("appt_ncal_ids")));
            appointmentDetail.setProviderPhotoUrl(appointmentListCursor.getString(appointmentListCursor.getColumnIndex("providerPhotoUrl")));
            appointmentDetail.setProviderHomePageUrl(appointmentListCursor.getString(appointmentListCursor.getColumnIndex("providerHomePageUrl")));
            appointmentDetail.setVisitType(appointmentListCursor.getString(appointmentListCursor.getColumnIndex("visitType")));
            appointmentDetail.setVisitTypeCID(appointmentListCursor.getString(appointmentListCursor.getColumnIndex("visitTypeCID")));
            appointmentDetail.setHealthClassAppointment(CursorExtensionsKt.getBoolean(appointmentListCursor, "is_health_class_appointment"));
            // The health-class and Zoom flags and the relationship id are read before the proxy
            // lookup, so they are kept even if that lookup finds no row or throws.
            isHealthClassAppointment = appointmentListCursor.getInt(appointmentListCursor.getColumnIndex("is_health_class_appointment")) == 1;
            // getColumnIndexOrThrow makes a projection without these columns fail with
            // IllegalArgumentException, which the catch logs; name then stays null.
            isZoomHealthClass = appointmentListCursor.getInt(appointmentListCursor.getColumnIndexOrThrow("is_zoom_health_class_appointment")) == 1;
            isZoomGroupVisit = appointmentListCursor.getInt(appointmentListCursor.getColumnIndexOrThrow("is_zoom_group_visit_appointment")) == 1;
            isZoomOneOnOne = appointmentListCursor.getInt(appointmentListCursor.getColumnIndexOrThrow("is_zoom_one_on_one_appointment")) == 1;
            String[] SEL = {appointmentListCursor.getString(appointmentListCursor.getColumnIndex("entitlement_rel_id"))};
            setRelationshipId(SEL[0]);
            // Matches proxy rows on relationship_id, and when several match SqlUtils.sortOrder
            // picks the first. An empty result fails at the reads below and is logged, leaving
            // name null.
            proxyListCursor = context.getContentResolver().query(ProxyContract.ProxyColumns.contentUri, PROXY_COLUMNS, "relationship_id=?",
                    SEL, SqlUtils.sortOrder);
            proxyListCursor.moveToFirst();
            setName(proxyListCursor.getString(proxyListCursor.getColumnIndex("name")));
            // Replaces relationshipId with the proxy row's copy, which the selection required to
            // equal the appointment's entitlement_rel_id.
            setRelationshipId(proxyListCursor.getString(proxyListCursor.getColumnIndex("relationship_id")));
        } catch (Exception e) {
            logger.d("Appointments:AppointmentNCal", "Error creating appointment from database: " + e.getMessage());
        } finally {
            // Both cursors are closed in finally whether or not a read failed; the null checks
            // cover a query that returned null or was never reached.
            if (appointmentListCursor != null && !appointmentListCursor.isClosed()) {
                appointmentListCursor.close();
            }
            if (proxyListCursor != null && !proxyListCursor.isClosed()) {
                proxyListCursor.close();
            }
        }
    }

    /**
     * Delegates to the detail, so it throws NullPointerException after
     * setAppointmentDetails(null).
     */
    @Override
    public String getAppointmentDate() {
        return getAppointmentDetail().getAppointmentDate();
    }

    @Override
    public String getBookingReasonNote() {
        return bookingReasonNote;
    }

    /**
     * Any category not listed falls to OFFICE. The mapper receives this object, so the result can
     * change whenever the fields it reads change.
     */
    @Override
    public AppointmentType type() {
        switch (AppointmentTypeMapper.getSimplifiedAppointmentType(this)) {
            case TELEPHONE:
                return AppointmentType.PHONE;
            case VIDEO:
                return AppointmentType.VIDEO;
            case WEBINAR:
                return AppointmentType.WEBINAR;
            case HEALTH_CLASS:
                return AppointmentType.HEALTH_CLASS;
            case PROCEDURE:
                return AppointmentType.PROCEDURE;
            case IN_PERSON_HEALTH_CLASS:
                return AppointmentType.IN_PERSON_HEALTH_CLASS;
            case ONLINE_HEALTH_CLASS:
                return AppointmentType.ONLINE_HEALTH_CLASS;
            case ZOOM_HEALTH_CLASS:
                return AppointmentType.ZOOM_HEALTH_CLASS;
            case ZOOM_ONE_ON_ONE:
                return AppointmentType.ZOOM_ONE_ON_ONE;
            case ZOOM_GROUP:
                return AppointmentType.ZOOM_GROUP;
            default:
                return AppointmentType.OFFICE;
        }
    }

    @Override
    public String getRelationshipId() {
        return relationshipId;
    }

    @Override
    public String getProviderName() {
        return getAppointmentDetail().getProviderName();
    }

    @Override
    public String getProviderCredential() {
        return getAppointmentDetail().getProviderCredential();
    }

    /**
     * Returns a fresh empty list on each call; this type keeps no providers, so adding to the list
     * changes nothing here.
     */
    @Override
    public List<Provider> getProviders() {
        return new ArrayList<>();
    }

    public boolean getIsTelephoneAppointment() {
        return isTelephoneAppointment;
    }

    public boolean getIsVideoAppointment() {
        return isVideoAppointment;
    }

    /**
     * No constructor sets this true and there is no setter; only a direct write to the public
     * field changes it.
     */
    public boolean isAppointmentPassed() {
        return isAppointmentPassed;
    }

    public boolean getIsThisAWebinarAppt() {
        return isWebinarAppt;
    }

    public boolean getIsZoomHealthClassAppointment() {
        return isZoomHealthClass;
    }

    public boolean getIsZoomOneonOneAppointment() {
        return isZoomOneOnOne;
    }

    public boolean getIsZoomGroupVisitAppointment() {
        return isZoomGroupVisit;
    }

    @Override
    public boolean isSurgery() {
        return isSurgery;
    }

    /**
     * Changes only this object's flag, not the surgery value stored inside appointmentDetail.
     */
    public void setSurgery(boolean surgery) {
        this.isSurgery = surgery;
    }

    public void setThisATelephoneAppointment(boolean
                                                     isTelephoneAppointment) {
        this.isTelephoneAppointment =
                isTelephoneAppointment;
    }

    public void setThisAVideoAppointment(boolean
                                                 isVideoAppointment) {
        this.isVideoAppointment = isVideoAppointment;
    }

    public void setThisAWebinarAppt(boolean isThisAWebinarAppt) {
        this.isWebinarAppt = isThisAWebinarAppt;
    }

    public void setThisAZoomOneonOneAppt(boolean
                                                 isZoomOneOnOne) {
        this.isZoomOneOnOne = isZoomOneOnOne;
    }

    public void setThisAZoomGroupVisit(boolean isZoomGroupVisit) {
        this.isZoomGroupVisit = isZoomGroupVisit;
    }

    public void setThisAZoomHealthClass(boolean
                                                isZoomHealthClass) {
        this.isZoomHealthClass = isZoomHealthClass;
    }

    /**
     * Returns the live object, not a copy, so changes made through it show up in this appointment.
     */
    public AppointmentDetails getAppointmentDetail() {
        return appointmentDetail;
    }

    public ConfirmationInfo getConfirmationInfo() {
        return confirmationInfo;
    }

    public boolean isThisAHealthClassAppointment() {
        return isHealthClassAppointment;
    }

    public void setThisAHealthClassAppointment(boolean
                                                       isHealthClassAppointment) {
        this.isHealthClassAppointment =
                isHealthClassAppointment;
    }

    /**
     * csnId is filled only through setCsnId or the public field; neither cursor constructor reads
     * it.
     */
    public String getCsnId() {
        return csnId;
    }

    @Override
    public String getQuestionnaires() {
        // Reads the detail's field directly, so a null appointmentDetail throws
        // NullPointerException.
        return appointmentDetail.questionnaires;
    }

    /**
     * A null preCheckinInfo, possible only after setPreCheckinInfo(null) or a direct field write,
     * gives 1 instead of throwing.
     */
    @Override
    public int getPreCheckinStatusCode() {
        return preCheckinInfo == null ? 1 : preCheckinInfo.getStatusCode();
    }

    /**
     * Slots follow the order the Context constructor reads its key: 0 date, 1 clinic, 2 facility,
     * 3 resource. A null date, clinic or facility becomes the literal text "--NULL--", so no slot
     * is null.
     */
    public String[] getUniqueNCalID() {
        String[] uniqueNCalID = new String[4]; //date,clinicId,facilityId,resourceId
        if (null != getAppointmentDetail().getAppointmentDate()) {
            uniqueNCalID[0] = getAppointmentDetail().getAppointmentDate();
        } else {
            uniqueNCalID[0] = "--NULL--";
        }
        if (null != getAppointmentDetail().getClinicID()) {
            uniqueNCalID[1] = getAppointmentDetail().getClinicID();
        } else {
            uniqueNCalID[1] = "--NULL--";
        }
        if (null != getAppointmentDetail().getFacilityID()) {
            uniqueNCalID[2] = getAppointmentDetail().getFacilityID();
        } else {
            uniqueNCalID[2] = "--NULL--";
        }
        getAppointmentDetail().getResourceID();
        // String.valueOf turns a null resource id into the text "null", a different marker from
        // the other slots: {null, "C1", null, null} gives {"--NULL--", "C1", "--NULL--", "null"}.
        uniqueNCalID[3] = String.valueOf(getAppointmentDetail().getResourceID());
        return uniqueNCalID;
    }

    @Override
    public String getTimezoneTitle() {
        // No time zone label is kept for this type; the result is always an empty string.
        return "";
    }

    public String getBookingGuidelineID() {
        return bookingGuidelineId;
    }

    public void setBookingGuidelineID(String
                                              bookingGuidelineId) {
        this.bookingGuidelineId = bookingGuidelineId;
    }

    public RequestCodes getRequestCode() {
        return requestCode;
    }

    /**
     * Comes from the pre-checkin object's appointment_id, not from the detail's id read from
     * appt_ncal_ids; unlike getPreCheckinStatusCode, it throws when preCheckinInfo is null.
     */
    public String getAppointmentId() {
        return preCheckinInfo.getAppointmentId();
    }

    /**
     * Null on a no-arg instance until setCAAPS or a cursor constructor fills it; clone also leaves
     * it null.
     */
    public CaapsPermissions getCAAPS() {
        return caapsPermissions;
    }

    public void setCAAPS(CaapsPermissions caapsPermissions) {
        this.caapsPermissions = caapsPermissions;
    }

    public void setCsnId(String csnId) {
        this.csnId = csnId;
    }

    public void setRequestCode(RequestCodes
                                       requestCode) {
        this.requestCode = requestCode;
    }

    public AppointmentCheckIn getPreCheckinInfo() {
        return preCheckinInfo;
    }

    public void setPreCheckinInfo(AppointmentCheckIn
                                          preCheckinInfo) {
        this.preCheckinInfo = preCheckinInfo;
    }

    public void setAppointmentDetails(AppointmentDetails
                                              appointmentDetails) {
        this.appointmentDetail = appointmentDetails;
    }

    public void setBookingReasonNote(String
                                             bookingReasonNote) {
        this.bookingReasonNote = bookingReasonNote;
    }

    public void setRelationshipId(String relationshipId) {
        this.relationshipId = relationshipId;
    }

    /**
     * There is no provider-name field here: the value is written into appointmentDetail, which
     * getProviderName reads back.
     */
    public void setProviderName(String name) {
        getAppointmentDetail().setProviderName(name);
    }

    /**
     * name holds the proxy display name found by the constructors' lookups and stays null when no
     * proxy matches.
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * These fields are public and mutable and shared by accessors and direct writes. The non-null
     * sub-objects the constructors set up stay non-null only as long as callers do not overwrite
     * them.
     */
    public AppointmentDetails appointmentDetail;
    public String csnId;
    public String bookingGuidelineId;
    public String bookingReasonNote;
    public RequestCodes requestCode;
    public AppointmentCheckIn preCheckinInfo;
    public ConfirmationInfo confirmationInfo;
    public boolean isTelephoneAppointment;
    public boolean isVideoAppointment;
    public boolean isAppointmentPassed;
    public boolean isSurgery;
    public boolean isWebinarAppt;
    public boolean isZoomOneOnOne;
    public boolean isZoomGroupVisit;
    public boolean isHealthClassAppointment;
    public boolean isZoomHealthClass;
    public CaapsPermissions caapsPermissions;
    public String name;
    public String relationshipId;
    /**
     * Starts at 0 in every constructor and is copied by clone; no cursor column is read into it
     * here.
     */
    public int appointmentStatus;
    /**
     * visible and enabled start true in every constructor; clone does not copy them, so a clone
     * always gets the no-arg default of true.
     */
    public boolean visible;

    public boolean enabled;
}
