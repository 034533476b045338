/*
 * Replaces and reads back the locally cached NCAL appointment list, together with the demographic
 * and facility rows that arrive with it. Writing clears the appointments table directly through
 * the database helper, then sends each demographic response to the content provider. After that it
 * builds one list of ContentValues, surgery appointments from raw JSON first and then the modelled
 * appointments, and bulk-inserts that list. Each insert helper returns 1 or a row count on
 * success, 0 when there was nothing to write and -1 on a short insert, and the caller adds these
 * up. Reading queries the appointments table straight from the database and turns each cursor row
 * into an NCalAppointment, unpacking the surgeon JSON that was stored in the provider name column
 * on write.
 */
package org.kp.m.appts.base.ncal

import android.app.Application
import android.content.ContentValues
import io.reactivex.Single
import org.json.JSONArray
import org.json.JSONObject
import org.kp.m.appts.AppointmentChangeNotifier
import org.kp.m.appts.appointmentlist.repository.remote.responsemodel.DemographicResponse
import org.kp.m.appts.appointmentlist.repository.remote.responsemodel.FacilityDemographic
import org.kp.m.appts.base.ncal.converter.Surgeon
import org.kp.m.appts.base.ncal.converter.SurgeonParser
import org.kp.m.appts.data.provider.appointments.AppointmentsContract
import org.kp.m.appts.data.provider.appointments.DemographicContract
import org.kp.m.appts.data.provider.appointments.FacilityDetailsContract
import org.kp.m.appts.model.appointments.ncal.AppointmentDetails
import org.kp.m.appts.model.appointments.ncal.NCalAppointment
import org.kp.m.appts.model.appointments.ncal.NCalAppointmentItems
import org.kp.m.commons.SessionManager
import org.kp.m.commons.provider.BaseContentProvider
import org.kp.m.commons.provider.CursorFactory
import org.kp.m.commons.provider.DatabaseAccess
import org.kp.m.commons.util.SqlUtils
import org.kp.mobile.core.DataResult
import org.kp.m.domain.models.proxy.Proxy
import org.kp.mdk.log.KaiserDeviceLog

/**
 * Clearing and reading go straight to the appointments table through databaseHelper, while all
 * inserts go through content provider URIs. Appointment rows use the session manager's context
 * resolver; demographic and facility rows use the Application context resolver.
 */
class NcalAppointmentLocalDbCoordinatorImpl(
    private val databaseHelper: DatabaseAccess,
    private val kpSessionManager: SessionManager,
    private val appointmentsChangeNotifier: AppointmentChangeNotifier,
    private val context: Application,
    private val kaiserDeviceLog: KaiserDeviceLog
) : NCalAppointmentsRepository {

    companion object {
        /**
         * Holds the same column names, in the same order, as the columns projection below.
         */
        private val DEFAULT_COLUMNS = arrayOf(
            "_id",
            "clinic_id",
            "is_surgery",
            "facility_id",
            "resource_id",
            "appt_date",
            "appt_begin_time",
            "appt_end_time",
            "appt_cancel_phone",
            "appt_day",
            "appt_time",
            "booking_reason_note",
            "is_telephone_appointment",
            "is_video_appointment",
            "is_webinar_appointment",
            "instructions_text",
            "clinic_name",
            "facility_name",
            "patient_routing_code",
            "patient_routing_address",
            "providerName",
            "providerTypeCode",
            "activity_code",
            "entitlement_rel_id",
            "is_cancelable",
            "is_reschedulable",
            "is_viewable",
            "appointment_id",
            "precheckin_status",
            "clinic_street_addr_1",
            "clinic_city",
            "clinic_state",
            "clinic_postal_code",
            "appt_ncal_questionnaires",
            "appt_ncal_ids",
            "appt_ncal_provider_identifiers",
            "appt_ncal_facility_identifiers",
            "appt_ncal_department_identifiers",
            "providerPhotoUrl",
            "providerHomePageUrl",
            "visitType",
            "visitTypeCID",
            "is_health_class_appointment",
            "is_zoom_health_class_appointment",
            "is_zoom_group_visit_appointment",
            "is_zoom_one_on_one_appointment",
        )
    }

    /**
     * Projection used by getAppointments. A column that is written on insert but not listed here,
     * such as kp_sort_field, contact_id_csn or request_code_xray, is not read back into
     * NCalAppointment.
     */
    private val columns = arrayOf(
        "_id",
        "clinic_id",
        "is_surgery",
        "facility_id",
        "resource_id",
        "appt_date",
        "appt_begin_time",
        "appt_end_time",
        "appt_cancel_phone",
        "appt_day",
        "appt_time",
        "booking_reason_note",
        "is_telephone_appointment",
        "is_video_appointment",
        "is_webinar_appointment",
        "instructions_text",
        "clinic_name",
        "facility_name",
        "patient_routing_code",
        "patient_routing_address",
        "providerName",
        "providerTypeCode",
        "activity_code",
        "entitlement_rel_id",
        "is_cancelable",
        "is_reschedulable",
        "is_viewable",
        "appointment_id",
        "precheckin_status",
        "clinic_street_addr_1",
        "clinic_city",
        "clinic_state",
        "clinic_postal_code",
        "appt_ncal_questionnaires",
        "appt_ncal_ids",
        "appt_ncal_provider_identifiers",
        "appt_ncal_facility_identifiers",
        "appt_ncal_department_identifiers",
        "providerPhotoUrl",
        "providerHomePageUrl",
        "visitType",
        "visitTypeCID",
        "is_health_class_appointment",
        "is_zoom_health_class_appointment",
        "is_zoom_group_visit_appointment",
        "is_zoom_one_on_one_appointment",
    )

    /**
     * Cleans up the "Appointments" table before inserting the current bunch of data
     */
    override fun clearApptsAndWriteApptsIntoDb(data: NCalAppointmentItems): Single<DataResult<Int>> {
        // Only the appointments table is emptied here; the demographic and facility tables are not
        // touched by this method, so those rows are added on top of whatever is already there.
        clearAppointmentsTable()
        // Demographics are inserted before appointments, and the two counts are simply added. For
        // example, one demographic response with a facility (1 + 1) plus three appointment rows
        // gives 5 and Success(5). Only a negative total becomes DataResult.Error.
        val effectedRows = insertDemographics(data) + insertNcalAppointments(data)
        // All database work has already run on the calling thread by this point; Single.just only wraps
        // the finished result.
        return Single.just(if (effectedRows >= 0) DataResult.Success(effectedRows) else DataResult.Error())
    }

    /**
     * Reads synchronously on the calling thread, and any Throwable from the query or from row
     * mapping is logged and returned as DataResult.Error rather than thrown.
     */
    override fun retrieveUpcomingAppointments(): DataResult<List<NCalAppointment>> {
        return try {
            DataResult.Success(getAppointments())
        } catch (throwable: Throwable) {
            kaiserDeviceLog.e("Appointments:NcalAppointmentLocalDbCoordinatorImpl","Unable to retrieve Ncal appointments from db", throwable)
            DataResult.Error(throwable)
        }
    }

    private fun clearAppointmentsTable() {
        // use closes this database handle when the block ends, after the transaction has been
        // ended in the finally block.
        databaseHelper.writableDatabase.use { db ->
            try {
                db.beginTransaction()
                /*deleteFromTable API will purge the sqlite database table*/
                SqlUtils.deleteFromTable(db, "appointments")
                // Without this call, endTransaction rolls the delete back instead of committing
                // it.
                db.setTransactionSuccessful()
            } finally {
                // IllegalArgumentException is caught and only logged.
                try {
                    db.endTransaction()
                    // The helper itself is also closed, so the next readableDatabase or
                    // writableDatabase access has to reopen it.
                    databaseHelper.close()
                } catch (e: IllegalArgumentException) {
                    kaiserDeviceLog.e("Appointments:NcalAppointmentLocalDbCoordinatorImpl",e.toString())
                }
            }
        }
    }

    /**
     * Returns the provider's inserted-row count, or -1 when that count differs from the number of
     * rows built.
     */
    private fun insertNcalAppointments(ncalAppointmentList: NCalAppointmentItems): Int {
        var effectedRowCount = 0
        val valueList = ArrayList<ContentValues?>()

        val ncalAppointments: List<NCalAppointment> = ncalAppointmentList.ncalAppointments
        // Surgery rows from the raw JSON are collected before the modelled appointments, so they
        // come first in the bulk insert.
        collectSurgeryValues(ncalAppointmentList.surgeryApptsJson, valueList)
        buildNcalValues(ncalAppointments, valueList)

        valueList.trimToSize()
        val length: Int = valueList.size
        val valuesSet = valueList.toTypedArray()
        effectedRowCount += kpSessionManager.context.contentResolver.bulkInsert(
            AppointmentsContract.AppointmentsColumns.appointmentsUri, valuesSet)
        // For example, 4 rows built and a reported count of 3 gives -1. The list only ever
        // receives non-null entries from the builders below.
        if (effectedRowCount != length && valuesSet[0] != null) {
            // not all rows were inserted, report an error
            effectedRowCount = -1
        }
        // Listeners are notified after every insert attempt, including one that returned -1.
        appointmentsChangeNotifier.notifyChange()
        return effectedRowCount
    }

    /**
     * Each response adds its facility result and its demographic row result, each being 1, 0 or
     * -1. For example, a facility that inserts (1) with null demographics (0) adds 1, and an empty
     * demographics list returns 0.
     */
    private fun insertDemographics(ncalAppointmentList: NCalAppointmentItems): Int {
        var effectedRowCount = 0
        ncalAppointmentList.demographics.forEach { demographicResponse ->
            effectedRowCount += (insertFacility(demographicResponse.facility) + insertDemographicsRow(demographicResponse))
        }
        return effectedRowCount
    }

    private fun insertDemographicsRow(demographicResponse: DemographicResponse): Int {
        var effectedRowCount = 0
        // The one-slot array only records whether a row was built, so that "nothing to insert" (0)
        // can be told apart from "insert failed" (-1).
        val contentValues = arrayOfNulls<ContentValues>(1)
        demographicResponse.demographics?.let {
            val demographicsField = ContentValues()
            demographicsField.put("date_of_birth", demographicResponse.demographics?.dateOfBirth.orEmpty())
            // Gender and the MRN fields are not present in the response and are always written as
            // empty strings.
            demographicsField.put("gender", "")
            demographicsField.put("is_deceased", demographicResponse.demographics?.deceasedIndicator ?: false)
            demographicsField.put("member_identity_good_mrn", "")
            demographicsField.put("member_identity_good_mrn_prefix", "")
            demographicsField.put("patient_surname", demographicResponse.demographics?.patientName?.surname.orEmpty())
            demographicsField.put("preferred_language_spoken_code", demographicResponse.languageInfo?.preferedLanguageSpokenCode.orEmpty())
            demographicsField.put("preferred_language_written_code", demographicResponse.languageInfo?.preferedLanguageSpokenCode.orEmpty())
            // Missing language info stores false for interpreter_required and empty strings for
            // both language codes.
            demographicsField.put("interpreter_required", demographicResponse.languageInfo?.interpreterRequired ?: false)
            contentValues[0] = demographicsField
            effectedRowCount = context.contentResolver.bulkInsert(DemographicContract.DemographicColumns.demographicUri, arrayOf(demographicsField))
        }
        // A null demographics block leaves the slot null and returns 0. A built row that did not
        // insert exactly once returns -1.
        if(effectedRowCount!= 1 && contentValues[0] != null){
            effectedRowCount = -1
        }
        return effectedRowCount
    }

    private fun insertFacility(facility: FacilityDemographic?): Int {
        var effectedRowCount = 0
        val contentValues = arrayOfNulls<ContentValues>(1)
        facility?.let {
            val demographicsField = ContentValues()
            // Null facility fields are stored as empty strings. The single phone value fills both
            // advice_phone and appt_phone.
            demographicsField.put("facility_id", facility.id.orEmpty())
            demographicsField.put("advice_phone", facility.phone.orEmpty())
            demographicsField.put("appt_phone", facility.phone.orEmpty())
            demographicsField.put("facility_name", facility.name.orEmpty())
            contentValues[0] = demographicsField
            effectedRowCount = context.contentResolver.bulkInsert(FacilityDetailsContract.FacilityDetailsColumns.facilityDetailsUri, arrayOf(demographicsField))
        }
        // The same 0 / 1 / -1 rule as insertDemographicsRow: a null facility returns 0.
        if(effectedRowCount!= 1 && contentValues[0] != null){
            effectedRowCount = -1
        }
        return effectedRowCount
    }

    private fun buildNcalValues(
        ncalAppointments: List<NCalAppointment>,
        valueList: ArrayList<ContentValues?>
    ) {
        // Appointments that are kept are added in list order; those that are filtered out produce
        // no row at all.
        for (appointment in ncalAppointments) {
            // Surgery entries skip the permission and pre-check-in filtering below and are stored
            // with the reduced column set from buildSurgeryValue.
            if (appointment.isSurgery) {
                val values = buildSurgeryValue(appointment)
                valueList.add(values)
                continue
            }
            var caapsPermissions = appointment.caaps
            val preCheckinInfo = appointment.preCheckinInfo
            val questionnaires = appointment.appointmentDetail?.questionnaires
            // The cases: with permissions present, the row is kept only if isViewable. With no
            // permissions but pre-check-in info, only status code 5 is kept, using a synthesized
            // viewable permission set. With neither, the row is dropped because caapsPermissions
            // stays null.
            if (caapsPermissions == null && preCheckinInfo != null) {
                // only precheckin status 5 is kept without permissions
                if (preCheckinInfo.statusCode != 5) continue
                caapsPermissions = NCalAppointment.CaapsPermissions()
                caapsPermissions.isViewable = true
            }
            val values = ContentValues()
            if (caapsPermissions != null && caapsPermissions.isViewable) {
                values.put(
                    "appointment_type",
                    "ncal"
                )
                putAppointmentFlags(values, appointment)
                // Without appointment details, none of the date, time, clinic or sort columns are
                // written for this row.
                appointment.appointmentDetail?.let { putAppointmentDetails(values, it) }

                values.put("appt_ncal_questionnaires", questionnaires)
                putCancelFlags(values, caapsPermissions)
                putRequestCodes(values, appointment)
                // With no pre-check-in info, appointment_id is stored as an empty string.
                val apptltId = if (preCheckinInfo == null) "" else preCheckinInfo.appointmentId.toString()
                values.put("appointment_id", apptltId)
                // Appointments with no pre-check-in info are stored with status 1.
                val status = preCheckinInfo?.statusCode ?: 1
                values.put("precheckin_status", status)
                values.put(
                    "contact_id_csn",
                    appointment.csnId
                )
                valueList.add(values)
            }
        }
    }

    /**
     * Builds the row for a surgery appointment that arrives as a model rather than as JSON. It
     * dereferences caaps, appointmentDetail and clinicAddress directly, so these must be present
     * on surgery models.
     */
    private fun buildSurgeryValue(appointment: NCalAppointment): ContentValues {
        val values = ContentValues()
        values.put(
            "is_surgery",
            appointment.isSurgery
        )
        values.put(
            "is_cancelable",
            appointment.caaps.isCancelable
        )
        values.put(
            "is_reschedulable",
            appointment.caaps.isReschedulable
        )
        values.put(
            "clinic_id",
            appointment.appointmentDetail.clinicID
        )
        values.put(
            "providerTypeCode",
            appointment.providerCredential
        )
        values.put(
            "facility_name",
            appointment.appointmentDetail.facilityName
        )
        // appt_date is taken from the appointment itself, while kp_sort_field below is derived
        // from the details' appointmentDate.
        values.put(
            "appt_date",
            appointment.appointmentDate
        )
        val details: AppointmentDetails = appointment.appointmentDetail
        values.put(
            "clinic_street_addr_1",
            details.clinicAddress.streetAddr1
        )
        values.put(
            "clinic_city",
            details.clinicAddress.city
        )
        values.put(
            "clinic_state",
            details.clinicAddress.state
        )
        values.put(
            "clinic_postal_code",
            details.clinicAddress.postalCode
        )
        values.put(
            "appt_begin_time",
            details.appointmentBeginTime
        )
        values.put(
            "appt_end_time",
            details.appointmentEndTime
        )
        values.put(
            "facility_id",
            details.facilityID
        )
        values.put(
            "resource_id",
            details.resourceID
        )
        // buildSortColumn turns the NCAL date-time string into the value stored in kp_sort_field;
        // the logger is passed through to it.
        values.put(
            "kp_sort_field",
            BaseContentProvider.buildSortColumn(details.appointmentDate, BaseContentProvider.ColumnType.COLUMN_NCAL_DATE_TIME, kaiserDeviceLog)
        )
        values.put(
            "entitlement_rel_id",
            appointment.relationshipId
        )
        values.put(
            "providerName",
            appointment.providerName
        )
        return values
    }

    /**
     * Writes booking information, the visit-mode flags, the relationship id and the confirmation
     * reminder code. confirmationInfo is dereferenced without a null check.
     */
    private fun putAppointmentFlags(
        values: ContentValues,
        appointment: NCalAppointment
    ) {
        values.put(
            "booking_guidelines_id",
            appointment.bookingGuidelineID
        )
        values.put(
            "booking_reason_note",
            appointment.bookingReasonNote
        )
        values.put(
            "is_telephone_appointment",
            appointment.isTelephoneAppointment
        )
        values.put(
            "is_video_appointment",
            appointment.isVideoAppointment
        )
        values.put(
            "is_webinar_appointment",
            appointment.isThisAWebinarAppt
        )
        values.put(
            "is_health_class_appointment",
            appointment.isThisAHealthClassAppointment
        )
        values.put(
            "is_zoom_health_class_appointment",
            appointment.isZoomHealthClassAppointment
        )
        values.put(
            "is_zoom_group_visit_appointment",
            appointment.isZoomGroupVisitAppointment
        )
        values.put(
            "is_zoom_one_on_one_appointment",
            appointment.isZoomOneonOneAppointment
        )
        values.put(
            "entitlement_rel_id",
            appointment.relationshipId
        )
        values.put(
            "confirm_info_reminder_code",
            appointment.confirmationInfo.reminderCode
        )
    }

    /**
     * Copies appointment details into the row's columns; a key written twice in ContentValues
     * keeps its last value.
     */
    private fun putAppointmentDetails(
        values: ContentValues,
        details: AppointmentDetails
    ) {
        values.put(
            "appt_begin_time",
            details.appointmentBeginTime
        )
        values.put(
            "appt_end_time",
            details.appointmentEndTime
        )
        values.put(
            "appt_date",
            details.appointmentDate
        )
        values.put(
            "appt_day",
            details.appointmentDay
        )
        values.put(
            "appt_time",
            details.appointmentTime
        )
        values.put(
            "availability_code",
            details.availabilityCode
        )
        values.put(
            "clinic_id",
            details.clinicID
        )
        values.put(
            "clinic_name",
            details.clinicName
        )
        values.put(
            "facility_id",
            details.facilityID
        )
        values.put(
            "facility_name",
            details.facilityName
        )
        values.put(
            "appt_cancel_phone",
            details.appointmentCancelPhone
        )
        values.put(
            "instructions_text",
            details.instructionsText
        )
        values.put(
            "activity_code",
            details.activityCode
        )
        values.put(
            "patient_routing_code",
            details.patientRoutingCode
        )
        values.put(
            "patient_routing_address",
            details.patientRoutingAddress
        )
        values.put(
            "instructions_text",
            details.instructionsText
        )
        values.put(
            "activity_code",
            details.activityCode
        )
        values.put(
            "resource_id",
            details.resourceID
        )
        values.put(
            "providerName",
            details.providerName
        )
        values.put(
            "providerTypeCode",
            details.providerCredential
        )
        values.put(
            "clinic_street_addr_1",
            details.clinicAddress.streetAddr1
        )
        values.put(
            "clinic_city",
            details.clinicAddress.city
        )
        values.put(
            "clinic_state",
            details.clinicAddress.state
        )
        values.put(
            "clinic_postal_code",
            details.clinicAddress.postalCode
        )
        // The sort key is derived from appointmentDate in the same way as for model surgery rows,
        // so both kinds of row carry kp_sort_field.
        values.put(
            "kp_sort_field",
            BaseContentProvider.buildSortColumn(details.appointmentDate, BaseContentProvider.ColumnType.COLUMN_NCAL_DATE_TIME, kaiserDeviceLog)
        )
        // The identifier values are stored as given in the appt_ncal_* columns, which the columns
        // projection reads back.
        values.put(
            "appt_ncal_department_identifiers",
            details.departmentIdentifiers
        )
        values.put(
            "appt_ncal_facility_identifiers",
            details.facilityIdentifiers
        )
        values.put(
            "appt_ncal_provider_identifiers",
            details.providerIdentifiers
        )
        values.put(
            "appt_ncal_ids",
            details.appointmentId
        )
        values.put(
            "providerPhotoUrl",
            details.providerPhotoUrl
        )
        values.put(
            "providerHomePageUrl",
            details.providerHomePageUrl
        )
        values.put(
            "visitType",
            details.visitType
        )
        values.put(
            "visitTypeCID",
            details.visitTypeCID
        )
    }

    /**
     * Callers only reach this with a viewable permission set, so is_viewable is written as true
     * here.
     */
    private fun putCancelFlags(
        values: ContentValues,
        caapsPermissions: NCalAppointment.CaapsPermissions
    ) {
        values.put(
            "is_cancelable",
            caapsPermissions.isCancelable
        )
        values.put(
            "is_reschedulable",
            caapsPermissions.isReschedulable
        )
        values.put(
            "is_viewable",
            caapsPermissions.isViewable
        )
    }

    /**
     * requestCode is dereferenced without a null check, so every non-surgery viewable appointment
     * needs one.
     */
    private fun putRequestCodes(
        values: ContentValues,
        appointment: NCalAppointment
    ) {
        values.put(
            "request_code_xray",
            appointment.requestCode.xRay
        )
        values.put(
            "request_code_chart",
            appointment.requestCode.chart
        )
        values.put(
            "request_code_medical_record",
            appointment.requestCode.medicalRecord
        )
    }

    /**
     * Expected shape: each group object has a "surgeryAppointments" array, each element of which
     * has an "appointments" array of appointment objects. A missing or non-array key makes
     * optJSONArray return null, and that level is skipped.
     */
    private fun collectSurgeryValues(
        surgeryApptsJson: List<JSONObject>,
        valueList: ArrayList<ContentValues?>
    ) {
        for (surgeryGroup in surgeryApptsJson) {
            val surgeryAppointments = surgeryGroup.optJSONArray("surgeryAppointments")
            if (surgeryAppointments != null) {
                for (j in 0 until surgeryAppointments.length()) {
                    // optJSONObject returns null for an element that is not an object, and
                    // collectSurgeryAppointments then returns without adding anything.
                    collectSurgeryAppointments(surgeryAppointments.optJSONObject(j), valueList)
                }
            }
        }
    }

    private fun collectSurgeryAppointments(
        surgeryGroup: JSONObject?,
        valueList: ArrayList<ContentValues?>
    ) {
        if (surgeryGroup == null) {
            return
        }
        val appointments = surgeryGroup.optJSONArray("appointments")
        if (appointments != null) {
            for (index in 0 until appointments.length()) {
                // The enclosing object is passed along with each appointment, because the "member"
                // field read by putEntitlement sits on it rather than on the appointment.
                addSurgeryAppointment(appointments.optJSONObject(index), surgeryGroup, valueList)
            }
        }
    }

    /**
     * Null entries are skipped. optBoolean defaults to false and optString to an empty string, so
     * absent keys still produce columns. The cancel and reschedule switches are stored as the raw
     * strings from the JSON.
     */
    private fun addSurgeryAppointment(
        appointment: JSONObject?,
        surgeryGroup: JSONObject,
        valueList: ArrayList<ContentValues?>
    ) {
        if (appointment == null) return
        val values = ContentValues()
        values.put(
            "is_surgery",
            appointment.optBoolean("isSurgery")
        )
        values.put(
            "is_cancelable",
            appointment.optString("cancellableSwitch")
        )
        values.put(
            "is_reschedulable",
            appointment.optString("reschedulableSwitch")
        )
        values.put(
            "clinic_id",
            appointment.optString("uciId")
        )
        val appointmentDetails = appointment.optJSONObject("appointmentDetails")
        // Without an "appointmentDetails" object, the row has no date, facility or sort columns,
        // and putSurgeonDetails receives null.
        if (appointmentDetails != null) {
            putFacilityDetails(values, appointmentDetails)
            values.put(
                "kp_sort_field",
                BaseContentProvider.buildSortColumn(appointmentDetails.optString("apptDate"), BaseContentProvider.ColumnType.COLUMN_NCAL_DATE_TIME, kaiserDeviceLog)
            )
        }
        // The proxy list is passed in so that a "self" member can be resolved to its relationship
        // id.
        putEntitlement(surgeryGroup, kpSessionManager.userSession.proxyList, values)
        putSurgeonDetails(
            values,
            appointmentDetails?.optJSONArray("surgeonDetails")
        )
        valueList.add(values)
    }

    private fun putEntitlement(
        surgeryGroup: JSONObject,
        proxyMap: Map<String, Proxy>,
        values: ContentValues
    ) {
        // A missing "member" gives an empty string, which takes the else branch and is stored as
        // the relationship id.
        val member = surgeryGroup.optString("member")
        if (member.equals("self", ignoreCase = true)) {
            // The signed-in user's proxy is looked up by guId. If there is no entry,
            // entitlement_rel_id is stored as null.
            val selfProxy = proxyMap[kpSessionManager.guId]
            values.put(
                "entitlement_rel_id",
                selfProxy?.relationshipId
            )
        } else {
            values.put(
                "entitlement_rel_id",
                member
            )
        }
    }

    /**
     * Maps the JSON detail keys onto table columns; note that "address" goes into
     * patient_routing_address rather than the clinic address columns.
     */
    private fun putFacilityDetails(
        values: ContentValues,
        appointmentDetails: JSONObject
    ) {
        values.put(
            "providerTypeCode",
            appointmentDetails.optString("providerTypeCode")
        )
        values.put(
            "facility_name",
            appointmentDetails.optString("facilityName")
        )
        values.put(
            "patient_routing_address",
            appointmentDetails.optString("address")
        )
        values.put(
            "appt_date",
            appointmentDetails.optString("apptDate")
        )
        values.put(
            "appt_begin_time",
            appointmentDetails.optString("apptBeginTime")
        )
        values.put(
            "appt_end_time",
            appointmentDetails.optString("apptEndTime")
        )
        values.put(
            "facility_id",
            appointmentDetails.optString("facilityId")
        )
        values.put(
            "resource_id",
            appointmentDetails.optString("resourceId")
        )
    }

    /**
     * A null surgeon array leaves providerName and clinic_name unset for the row.
     */
    private fun putSurgeonDetails(values: ContentValues, surgeonList: JSONArray?) {
        if (surgeonList != null) {
            // The whole surgeon array is stored as JSON text in providerName. getAppointments
            // parses it back with SurgeonParser and keeps only the first surgeon's name.
            values.put("providerName", surgeonList.toString())
            for (i in 0 until surgeonList.length()) {
                val surgeon = surgeonList.optJSONObject(i)
                // Each pass overwrites clinic_name, so the last surgeon's name wins. For example,
                // surgeons A then B store "B".
                values.put(
                    "clinic_name", surgeon.optString(
                        "name"
                    )
                )
            }
        }
    }

    private fun getAppointments(): List<NCalAppointment> {
        val appointments = ArrayList<NCalAppointment>()
        // use closes the readable database once all rows have been mapped.
        databaseHelper.readableDatabase.use { db ->
            val cursor = db.query(
                "appointments",
                columns,
                null,
                null,
                null,
                null,
                "appt_date ASC"
            )
            CursorFactory.create(cursor,kaiserDeviceLog).use { cursorWrapper ->
                while (cursorWrapper.moveToNext()) {
                    // Each row is mapped with the session's proxy list; the row order from the
                    // query is kept in the result.
                    val appointment = NCalAppointment(
                        cursorWrapper,
                        kpSessionManager.userSession.proxyList
                    )
                    if (appointment.isSurgery) {
                        // For surgery rows, providerName still holds the stored surgeon JSON at
                        // this point. An empty parse result leaves it unchanged; otherwise it is
                        // replaced by the first surgeon's name.
                        val surgeons: List<Surgeon> = SurgeonParser().parseSurgeonList(appointment.providerName)
                        var validSurgeons = if (surgeons.isNotEmpty()) surgeons else null
                        validSurgeons?.first()?.let {
                            appointment.providerName = it.name
                        }
                    }
                    appointments.add(appointment)
                }
            }
        }
        return appointments
    }
}
