/*
 * Reads and deletes NCal appointments held in local storage and exposes both as RxJava Singles. A
 * detail read queries the appointments table directly by encrypted identifiers, takes the first
 * row, and builds an AppointmentCoreDetails from it. Facility, facility phone and proxy data come
 * from extra content-resolver lookups while that row's cursor is still open. The appointment type
 * is chosen from the row's flags and the already-built basic details. A delete goes through the
 * content resolver after setting static inclusion flags on NCalGetAppointmentsResponseProvider,
 * and the deleted row count becomes a DataResult.
 */
package org.kp.m.appts.appointmentdetail.ncal.data.local

import android.content.Context
import android.database.Cursor
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import io.reactivex.SingleEmitter
import org.kp.m.appts.appointmentdetail.base.data.AppointmentDetailBaseData
import org.kp.m.appts.appointmentdetail.ncal.data.model.QuestionnaireItem
import org.kp.m.appts.appointmentdetail.ncal.model.Address
import org.kp.m.appts.appointmentdetail.ncal.model.AppointmentBasicDetails
import org.kp.m.appts.appointmentdetail.ncal.model.AppointmentCoreDetails
import org.kp.m.appts.appointmentdetail.ncal.model.AppointmentDetailsQueryInfo
import org.kp.m.appts.appointmentdetail.ncal.model.ConfirmationInfo
import org.kp.m.appts.appointmentdetail.ncal.model.FacilityInfo
import org.kp.m.appts.appointmentdetail.ncal.model.NCalAppointmentActionState
import org.kp.m.appts.appointmentdetail.ncal.model.PreCheckInInfo
import org.kp.m.appts.appointmentdetail.ncal.model.ProxyInfo
import org.kp.m.appts.data.model.AppointmentType
import org.kp.m.appts.data.provider.appointments.AppointmentsContract
import org.kp.m.appts.data.provider.appointments.NCalGetAppointmentsResponseProvider
import org.kp.m.appts.model.appointments.ncal.NCalAppointment
import org.kp.m.commons.provider.BaseContentProvider
import org.kp.m.commons.provider.CursorFactory
import org.kp.m.commons.provider.DatabaseAccess
import org.kp.m.commons.provider.ProxyContract
import org.kp.m.commons.provider.locations.FacilityProviderContract
import org.kp.m.commons.provider.locations.PhoneNumberProviderContract
import org.kp.m.commons.util.SqlUtils
import org.kp.mobile.core.DataResult
import org.kp.m.core.extensions.getBoolean
import org.kp.m.core.extensions.getInt
import org.kp.m.core.extensions.getString
import org.kp.m.core.extensions.queryThenCloseAndReturnResult
import org.kp.m.domain.isKpBlank
import org.kp.m.network.RemoteApiError
import org.kp.m.network.RemoteApiException
import org.kp.mdk.log.KaiserDeviceLog

/**
 * Local NCal appointment source. The constructor is private, so instances come only from create,
 * typed as NCalAppointmentLocalDataSource.
 */
internal class NCalAppointmentDetailsLocalRepositoryImpl private constructor(
    val context: Context,
    val gson: Gson,
    private val databaseHelper: DatabaseAccess,
    private val kaiserDeviceLog: KaiserDeviceLog
) : AppointmentDetailBaseData(), NCalAppointmentLocalDataSource {

    companion object {
        /**
         * Factory returning the interface type, so callers depend only on
         * NCalAppointmentLocalDataSource.
         */
        fun create(
            context: Context,
            gson: Gson,
            databaseHelper: DatabaseAccess,
            kaiserDeviceLog: KaiserDeviceLog
        ): NCalAppointmentLocalDataSource = NCalAppointmentDetailsLocalRepositoryImpl(
            context,
            gson,
            databaseHelper,
            kaiserDeviceLog
        )

        /**
         * Only column needed from the facility-to-phone mapping table: the id of the phone row to
         * look up next.
         */
        private val FACILITY_PHONE_ID_PROJECTION: Array<String> = arrayOf("phoneNumberId")
        /**
         * Columns requested from the phone number table; of these, facilityPhoneNumberFrom reads
         * only "number".
         */
        private val PHONE_NUMBER_PROJECTION = arrayOf(
            "_id", "name",
            "orderNumber", "number",
            "ttyInd", "tollFreeInd"
        )
    }

    /**
     * The whole database read runs inside the create lambda when the Single is subscribed. RxJava
     * routes exceptions thrown there, such as the NullPointerException for missing identifiers, to
     * onError.
     */
    override fun getAppointmentDetails(appointmentDetailsQueryInfoModel: AppointmentDetailsQueryInfo): Single<AppointmentCoreDetails> {
        return Single.create { emitter: SingleEmitter<AppointmentCoreDetails> ->
            emitter.onSuccess(
                appointmentCoreDetailsFrom(appointmentDetailsQueryInfoModel)
            )
        }
    }

    /**
     * Single.fromCallable defers the delete until the Single is subscribed, so it runs on the
     * subscribing scheduler. Zero deleted rows still produces a value, mapped
     * to an error below.
     */
    override fun deleteAppointment(relationId: String, ncalIdentifiers: Array<String>): Single<DataResult<Boolean>> =
        Single.fromCallable { deleteFromDatabase(NCalAppointment(context, ncalIdentifiers, relationId, kaiserDeviceLog)) }
            .map { rows: Int -> toDeleteResult(rows) }

    /**
     * Builds a where clause from the four identifiers held in the NCalAppointment's detail. The
     * entitlement relation id is not part of this clause, unlike the detail query.
     */
    private fun deleteFromDatabase(appointment: NCalAppointment): Int {
        val data = appointment.appointmentDetail
        val whereClause = "appt_date=? AND clinic_id=? AND facility_id=? AND resource_id=?"
        val whereArgs = arrayOf(
            data.appointmentDate,
            data.clinicID,
            data.facilityID,
            data.resourceID.toString()
        )
        // Shared static state on the provider, set just before the delete so this call sees it.
        // There is one flag per where placeholder, all true for the four columns above.
        NCalGetAppointmentsResponseProvider.setWhereInclusionArgs(booleanArrayOf(true, true, true, true))
        // Returns the number of deleted rows, which toDeleteResult turns into success or error.
        return context.contentResolver.delete(AppointmentsContract.AppointmentsColumns.appointmentsUri, whereClause, whereArgs)
    }

    /**
     * Requires non-null ncalIdentifiers with at least four entries. Fewer entries throw an index
     * exception, which also reaches the Single's onError.
     */
    private fun appointmentCoreDetailsFrom(queryInfo: AppointmentDetailsQueryInfo): AppointmentCoreDetails {
        val ncalIdentifiers = queryInfo.ncalIdentifiers
            ?: throw NullPointerException("NCal Identifiers is null")
        // Identifiers are ordered: date, clinic, facility, resource
        val appointmentDate = ncalIdentifiers[0]
        val clinicId = ncalIdentifiers[1]
        val facilityId = ncalIdentifiers[2]
        val resourceId = ncalIdentifiers[3]
        // A null relationId becomes an empty string, both as the last where argument and in the
        // returned details.
        val relationId = queryInfo.relationId
        val timePassed = queryInfo.isStartTimePassed

        val projection = appointmentDetailsProjection()
        val selection =
            "appt_date=? AND clinic_id=? AND facility_id=? AND resource_id=? AND entitlement_rel_id=?"
        // Argument order must match the five placeholders in selection.
        val args = arrayOf(appointmentDate, clinicId, facilityId, resourceId, relationId ?: "")
        val db = databaseHelper.readableDatabase
        // This query uses the database directly rather than the content provider, so the where
        // arguments go through the provider's static encryption helper first.
        val encArgs = BaseContentProvider.encryptWhereArgsStatic(args, kaiserDeviceLog)
        // The limit "1" means at most one appointment row is read even if several match.
        val query = db.query("appointments", projection, selection, encArgs, null, null, null, "1")
        val cursor = CursorFactory.create(query, kaiserDeviceLog)
        // use closes the cursor after all helpers have read from it, including the nested facility
        // and proxy lookups.
        return cursor.use { cur ->
            cur.moveToFirst()
            // Basic details are built first because appointmentTypeFrom reads their trimmed
            // patient routing code.
            val basicDetails =
                basicDetailsFrom(cur, facilityId, resourceId, clinicId, timePassed)
            AppointmentCoreDetails(
                appointmentTypeFrom(cur, basicDetails), basicDetails,
                preCheckInInfoFrom(cur), confirmationInfoFrom(cur),
                actionStateFrom(cur), clinicAddressFrom(cur),
                proxyInfoFrom(cur), relationId ?: ""
            )
        }
    }

    /**
     * Every column read by name in the helper methods must be listed here, or the name-based
     * cursor reads cannot find it.
     */
    private fun appointmentDetailsProjection(): Array<String> {
        return arrayOf(
            "_id",
            "resource_id", "appt_date", "appt_begin_time",
            "appt_end_time", "appt_cancel_phone", "appt_time",
            "appt_day",
            "booking_reason_note", "is_telephone_appointment",
            "is_video_appointment",
            "is_webinar_appointment", "instructions_text", "clinic_name",
            "providerName", "providerTypeCode",
            "facility_name", "patient_routing_code", "patient_routing_address",
            "entitlement_rel_id",
            "activity_code", "booking_guidelines_id",
            "is_cancelable", "is_reschedulable", "is_viewable", "confirm_info_reminder_code", "appointment_id",
            "precheckin_status",
            "clinic_street_addr_1", "clinic_city", "clinic_state",
            "clinic_postal_code", "appt_ncal_questionnaires",
            "is_surgery", "contact_id_csn", "appt_ncal_department_identifiers",
            "appt_ncal_facility_identifiers", "appt_ncal_provider_identifiers",
            "appt_ncal_ids", "providerPhotoUrl",
            "providerHomePageUrl", "visitType", "visitTypeCID",
            "is_health_class_appointment", "is_zoom_health_class_appointment", "is_zoom_group_visit_appointment", "is_zoom_one_on_one_appointment"
        )
    }

    /**
     * Maps the current appointment row positionally into AppointmentBasicDetails. Several boolean
     * arguments are fixed to false, the routing code is trimmed, and the questionnaire column is
     * parsed from JSON.
     */
    private fun basicDetailsFrom(
        cursor: Cursor, facilityId: String, resourceId: String,
        clinicId: String, startTimePassed: Boolean
    ): AppointmentBasicDetails {
        return AppointmentBasicDetails(
            cursor.getString("appt_date"),
            cursor.getString("appt_day"), cursor.getString("appt_time"),
            cursor.getString("appt_begin_time"),
            cursor.getString("appt_end_time"),
            cursor.getString("appt_end_time"),
            cursor.getString("activity_code"), resourceId,
            facilityInfoFrom(cursor, facilityId),
            clinicId, cursor.getString("clinic_name"),
            cursor.getString("patient_routing_code").trim(),
            cursor.getString("patient_routing_address"),
            cursor.getString("providerName"), cursor.getString("providerTypeCode"),
            cursor.getString("instructions_text"),
            false, false, false, false, getQuestionnaireList(
                cursor.getString(
                    "appt_ncal_questionnaires"
                )
            ), cursor.getBoolean("is_surgery"), cursor.getString("booking_reason_note"),
            cursor.getString("booking_guidelines_id"),
            startTimePassed, cursor.getString("appt_cancel_phone"),
            cursor.getString("contact_id_csn"),
            cursor.getString("appt_ncal_department_identifiers"),
            cursor.getString("appt_ncal_facility_identifiers"),
            cursor.getString("appt_ncal_provider_identifiers"),
            cursor.getString("appt_ncal_ids"), cursor.getString("providerPhotoUrl"),
            cursor.getString("providerHomePageUrl"),
            cursor.getString("visitType"), cursor.getString("visitTypeCID"), false,
            cursor.getBoolean("is_telephone_appointment"), cursor.getBoolean("is_video_appointment"),
            cursor.getBoolean("is_webinar_appointment"),
            cursor.getBoolean("is_health_class_appointment"), cursor.getBoolean("is_zoom_health_class_appointment"),
            cursor.getBoolean("is_zoom_group_visit_appointment"),
            cursor.getString("facility_name"), facilityId, cursor.getBoolean("is_zoom_one_on_one_appointment")
        )
    }

    /**
     * A null or empty column gives an empty list without calling Gson. The anonymous TypeToken
     * keeps the List<QuestionnaireItem> element type that erasure would drop.
     */
    private fun getQuestionnaireList(questionnairesJson: String?): List<QuestionnaireItem> {
        return if (questionnairesJson == null || questionnairesJson.isEmpty()) {
            emptyList()
        } else {
            gson.fromJson(
                questionnairesJson, object : TypeToken<List<QuestionnaireItem>>() {}.type
            )
        }
    }

    /**
     * Any positive count is success. For example, 1 gives Success(true), while 0 gives an Error
     * wrapping RemoteApiError.SYSTEM_ERROR.
     */
    private fun toDeleteResult(rows: Int): DataResult<Boolean> =
        if (rows > 0) {
            DataResult.Success(true)
        } else {
            DataResult.Error(RemoteApiException(RemoteApiError.SYSTEM_ERROR))
        }

    /**
     * Finds the facility whose cpmFacilityId equals the appointment's facility id. The name comes
     * from the appointment row, while the phone and address come from the first facility row.
     * Returns null when no facility row matches.
     */
    private fun facilityInfoFrom(appointmentCursor: Cursor, facilityId: String): FacilityInfo? {
        return context.contentResolver.queryThenCloseAndReturnResult(
            FacilityProviderContract.FacilityColumns.CONTENT_URI,
            FacilityProviderContract.FacilityColumns.PROJECTIONS,
            "cpmFacilityId=?", arrayOf(facilityId),
            SqlUtils.keyColumn
        ) { facilityLocationCursor ->
            if (facilityLocationCursor.moveToFirst()) {
                return@queryThenCloseAndReturnResult FacilityInfo(
                    facilityId, appointmentCursor.getString("facility_name"),
                    facilityPhoneNumberFrom(facilityLocationCursor),
                    facilityAddressFrom(facilityLocationCursor)
                )
            } else {
                return@queryThenCloseAndReturnResult null
            }
        }
    }

    /**
     * Two-step lookup: the facility row's _id selects a phoneNumberId from the mapping table, and
     * that id selects the phone row. Both cursors are closed by queryThenCloseAndReturnResult. The
     * outer lambda returns the inner query's result.
     */
    private fun facilityPhoneNumberFrom(cursor: Cursor): String? {
        return context.contentResolver.queryThenCloseAndReturnResult(
            PhoneNumberProviderContract.PhoneNumberToFacilityColumns.CONTENT_URI,
            FACILITY_PHONE_ID_PROJECTION,
            "facilityId=?", arrayOf(cursor.getString("_id")),
            SqlUtils.keyColumn
        ) { facilityPhoneIdCursor ->
            val phoneNumberId =
                if (facilityPhoneIdCursor.moveToFirst()) facilityPhoneIdCursor.getString("phoneNumberId") else ""
            phoneNumberId.isKpBlank()
            // Look up the phone number row referenced by the facility mapping
            context.contentResolver.queryThenCloseAndReturnResult(
                PhoneNumberProviderContract.PhoneNumberColumns.CONTENT_URI,
                PHONE_NUMBER_PROJECTION,
                "_id=?",
                arrayOf(phoneNumberId),
                SqlUtils.keyColumn
            ) { facilityPhoneNumberCursor ->
                if (facilityPhoneNumberCursor.moveToFirst()) {
                    // Takes the number from the first matching phone row; with no row the result
                    // is null.
                    facilityPhoneNumberCursor.getString("number")
                } else null
            }
        }
    }

    /**
     * Reads address columns from the facility cursor, not the appointment row.
     */
    private fun facilityAddressFrom(cursor: Cursor): Address {
        return Address(
            cursor.getString("street"), cursor.getString("city"),
            cursor.getString("state"), cursor.getString("zip")
        )
    }

    /**
     * Clinic address comes from the appointment row's own clinic columns.
     */
    private fun clinicAddressFrom(cursor: Cursor): Address {
        return Address(
            cursor.getString("clinic_street_addr_1"),
            cursor.getString("clinic_city"), cursor.getString("clinic_state"),
            cursor.getString("clinic_postal_code")
        )
    }

    /**
     * Only the reminder code comes from the row; the boolean is fixed to false and the other
     * fields to null.
     */
    private fun confirmationInfoFrom(cursor: Cursor): ConfirmationInfo {
        return ConfirmationInfo(
            false, null,
            cursor.getString("confirm_info_reminder_code"), null, null
        )
    }

    /**
     * Pre-check-in status is read as an int alongside the appointment id; the remaining fields are
     * null.
     */
    private fun preCheckInInfoFrom(cursor: Cursor): PreCheckInInfo {
        return PreCheckInInfo(
            cursor.getInt("precheckin_status"), null,
            cursor.getString("appointment_id"), null
        )
    }

    /**
     * Arguments are positional: viewable, cancelable, then reschedulable.
     */
    private fun actionStateFrom(cursor: Cursor): NCalAppointmentActionState {
        return NCalAppointmentActionState(
            cursor.getBoolean("is_viewable"),
            cursor.getBoolean("is_cancelable"),
            cursor.getBoolean("is_reschedulable")
        )
    }

    /**
     * The first matching check wins, so order sets priority. For example, a row with both
     * telephone and video flags set gives PHONE, and surgery plus webinar gives PROCEDURE. A row
     * with no flags but routing code " WAV " trims to "WAV" and gives WEBINAR. Otherwise the
     * result is OFFICE.
     */
    private fun appointmentTypeFrom(
        cursor: Cursor,
        basicDetails: AppointmentBasicDetails
    ): AppointmentType {
        return if (cursor.getBoolean("is_telephone_appointment")) {
            AppointmentType.PHONE
        } else if (cursor.getBoolean("is_video_appointment")) {
            AppointmentType.VIDEO
        } else if (cursor.getBoolean("is_surgery")) {
            AppointmentType.PROCEDURE
        } else if (isWebinar(cursor, basicDetails)) {
            AppointmentType.WEBINAR
        } else if ("WAV" == basicDetails.patientRoutingCode?.trim()) {
            AppointmentType.WEBINAR
        } else if (cursor.getBoolean("is_zoom_one_on_one_appointment")) {
            AppointmentType.ZOOM_ONE_ON_ONE
        } else if (cursor.getBoolean("is_zoom_health_class_appointment")) {
            AppointmentType.ZOOM_HEALTH_CLASS
        } else if (cursor.getBoolean("is_zoom_group_visit_appointment")) {
            AppointmentType.ZOOM_GROUP
        } else {
            AppointmentType.OFFICE
        }
    }

    /**
     * True if the webinar flag is set or the trimmed routing code equals "WAV". A null routing
     * code makes the comparison false.
     */
    private fun isWebinar(cursor: Cursor, basicDetails: AppointmentBasicDetails): Boolean {
        return cursor.getBoolean("is_webinar_appointment")
            || "WAV" == basicDetails.patientRoutingCode?.trim()
    }

    /**
     * Looks up the proxy whose relationship_id equals the appointment row's entitlement_rel_id.
     * The ProxyInfo is built inside the lambda and captured in a local var, since the lambda's own
     * result is not used.
     */
    private fun proxyInfoFrom(cursor: Cursor): ProxyInfo {
        val projection = proxyProjection()
        val selectionArgs = arrayOf(cursor.getString(cursor.getColumnIndex("entitlement_rel_id")))
        var proxyInfo: ProxyInfo? = null
        context.contentResolver.queryThenCloseAndReturnResult(
            ProxyContract.ProxyColumns.contentUri,
            projection, "relationship_id=?", selectionArgs, SqlUtils.keyColumn
        ) { proxyCursor ->
            proxyCursor.moveToFirst()
            proxyInfo = ProxyInfo(
                proxyCursor.getString("name"),
                proxyCursor.getString("relationship_id")
            )
        }
        return proxyInfo!!
    }

    /**
     * Columns requested from the proxy table; proxyInfoFrom reads only name and relationship_id.
     */
    private fun proxyProjection(): Array<String> {
        return arrayOf(
            "proxy_id", "name", "relation", "relationship_id",
            "status", "to_date", "type", "from_date"
        )
    }

}
