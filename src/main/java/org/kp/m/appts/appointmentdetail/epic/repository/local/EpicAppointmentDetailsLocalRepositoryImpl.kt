/*
 * Reads and deletes the locally stored Epic appointment rows for one appointment, identified by a
 * contact ID and an entitlement relation ID that are encrypted before they are used as SQL
 * arguments. fetchAppointmentDetails queries a view ordered by _id and then date. It first walks
 * the leading rows to collect providers, then rewinds to the first row and builds the core details
 * from that row: basic details, check-in, facility, proxy, questionnaires and surgery data.
 * Content held by the injected AppointmentLocalStore is added to these details. Proxy names come
 * from the session's proxy list, keyed by the row's entitlement relation ID, and JSON columns are
 * parsed with the injected Gson.
 */
package org.kp.m.appts.appointmentdetail.epic.repository.local

import android.database.Cursor
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import org.kp.m.appts.appointmentdetail.epic.EpicAppointmentDetailsQueryInfo
import org.kp.m.appts.appointmentdetail.epic.repository.local.model.AppointmentFacilityInfo
import org.kp.m.appts.appointmentdetail.epic.repository.local.model.CheckInInfo
import org.kp.m.appts.appointmentdetail.epic.repository.local.model.EpicAppointmentBasicDetails
import org.kp.m.appts.appointmentdetail.epic.repository.local.model.EpicAppointmentCoreDetails
import org.kp.m.appts.appointmentdetail.epic.repository.local.model.EpicFacilityInfo
import org.kp.m.appts.appointmentdetail.epic.repository.local.model.EpicQuestionnaireItem
import org.kp.m.appts.appointmentdetail.ncal.model.ProxyInfo
import org.kp.m.appts.data.local.AppointmentLocalStore
import org.kp.m.appts.data.model.AppointmentType
import org.kp.m.appts.epicappointmentlist.Provider
import org.kp.m.appts.epicappointmentlist.SurgeryDetails
import org.kp.m.appts.util.AppointmentStringUtils
import org.kp.m.commons.SessionManager
import org.kp.m.commons.provider.BaseContentProvider
import org.kp.m.commons.provider.CursorFactory
import org.kp.m.commons.provider.DatabaseAccess
import org.kp.m.core.extensions.getBoolean
import org.kp.m.core.extensions.getInt
import org.kp.m.core.extensions.getString
import org.kp.m.domain.isKpBlank
import org.kp.m.domain.models.proxy.Proxy
import org.kp.mdk.log.KaiserDeviceLog

/**
 * Implements EpicAppointmentDetailLocalRepository over the DatabaseAccess helper. It keeps no
 * state beyond the injected collaborators, so each call reads the database again.
 */
class EpicAppointmentDetailsLocalRepositoryImpl(
    private val databaseHelper: DatabaseAccess,
    private val kpSessionManager: SessionManager,
    private val gson: Gson,
    private val appointmentsAEMLocalRepository: AppointmentLocalStore,
    private val kaiserDeviceLog: KaiserDeviceLog
) : EpicAppointmentDetailLocalRepository {

    /**
     * The delete runs as soon as this method is called, on the caller's thread. The returned
     * Single only carries whether any row was removed: two matching rows give true, none give
     * false.
     */
    override fun deleteCancelledAppointment(appointmentDetailsQueryInfoModel: EpicAppointmentDetailsQueryInfo): Single<Boolean> {
        val selectionArgs = appointmentDetailsQueryInfoModel.run {
            // Both IDs are passed through encryptWhereArgsStatic and must stay in the order
            // contact ID, then relation ID, to line up with the two placeholders of the where
            // clause.
            BaseContentProvider.encryptWhereArgsStatic(
                arrayOf(
                    contactId,
                    relationId
                ), kaiserDeviceLog
            )
        }
        val deletedAppointments = databaseHelper.writableDatabase.delete(
            "appointments",
            "contact_id=? AND entitlement_rel_id=?",
            selectionArgs
        )
        return Single.just(deletedAppointments > 0)
    }

    override fun fetchAppointmentDetails(appointmentDetailsQueryInfoModel: EpicAppointmentDetailsQueryInfo): Single<EpicAppointmentCoreDetails> {
        // Single.create defers the query until subscription. An exception thrown while reading the
        // cursor reaches the subscriber as onError instead of escaping to the caller.
        return Single.create {
            it.onSuccess(getCoreDetails(appointmentDetailsQueryInfoModel))
        }
    }
    private fun getCoreDetails(
        appointmentDetailsQueryInfoModel: EpicAppointmentDetailsQueryInfo
    ): EpicAppointmentCoreDetails {
        val selectionArgs =
            appointmentDetailsQueryInfoModel.run {
                BaseContentProvider.encryptWhereArgsStatic(
                    arrayOf(contactId, relationId),
                    kaiserDeviceLog
                )
            }
        // Rows are sorted by _id and then date, and getProviders relies on this: all rows of the
        // lowest _id sit together at the top. use closes the cursor even when building the details
        // throws.
        CursorFactory.create(
            databaseHelper.readableDatabase.query(
                "epic_appointments_view",
                getAppointmentColumns(),
                "contact_id=? AND entitlement_rel_id=?",
                selectionArgs,
                null,
                null,
                "_id ASC,date ASC"
            ),
            kaiserDeviceLog
        ).use { appointmentCursor ->
            val providers: List<Provider> = getProviders(appointmentCursor)
            // getProviders leaves the cursor past the rows it read, so it is rewound here. Every
            // field of the core details is then read from the first row only.
            appointmentCursor.moveToFirst()
            return buildCoreDetails(appointmentCursor, providers)
        }
    }

    /**
     * appointmentFacilityInfo is always a default instance here. The smart survey, wayfinding and
     * surgical content are taken from the local store at the moment of the call.
     */
    private fun buildCoreDetails(
        appointmentCursor: Cursor,
        providers: List<Provider>
    ) = EpicAppointmentCoreDetails(
        basicDetails = buildBasicDetails(appointmentCursor, providers),
        checkInInfo = getCheckInInfo(appointmentCursor),
        facilityInfo = getFacilityInfo(appointmentCursor),
        proxyInfo = getProxyInfo(appointmentCursor),
        questionnaires = getQuestionnaires(appointmentCursor),
        smartSurveyAEMContent = appointmentsAEMLocalRepository.smartSurveyAEMContent,
        wayfindingAppointmentDetailContent = appointmentsAEMLocalRepository.wayfindingContent.wayfindingAppointmentDetailContent,
        appointmentFacilityInfo = AppointmentFacilityInfo(),
        surgicalAppointmentAEMContent = appointmentsAEMLocalRepository.surgicalAppointmentAEMContent
    )

    /**
     * appointmentType is derived from the raw visit type, CID and category, while visitType,
     * visitTypeCID and reasonForVisit keep the raw column values. visit_type feeds both visitType
     * and reasonForVisit, and an empty copay_amount is reported as "0".
     */
    private fun buildBasicDetails(
        appointmentCursor: Cursor,
        providers: List<Provider>
    ) =
        EpicAppointmentBasicDetails(
            appointmentType = appointmentCursor.getString("visit_type").let { visitType ->
                appointmentCursor.getString("visit_type_cid").let { visitTypeCid ->
                    resolveAppointmentType(
                        visitType,
                        visitTypeCid,
                        appointmentCursor.getString("visit_category")
                    )
                }
            },
            visitType = appointmentCursor.getString("visit_type"),
            visitTypeCID = appointmentCursor.getString("visit_type_cid"),
            visitTypeCIDForEB = appointmentCursor.getString("visit_type_cid_for_eb"),
            instructionsText = appointmentCursor.getString("patient_instructions"),
            appointmentDate = appointmentCursor.getString("date"),
            contactID = appointmentCursor.getString("contact_id"),
            contactIdUCI = appointmentCursor.getString("contact_id_uci"),
            timestampStr = appointmentCursor.getString("current_timestamp_2"),
            durationStr = appointmentCursor.getString("duration"),
            arrivalReason = appointmentCursor.getString("arrival_reason"),
            arrivalTimeStr = appointmentCursor.getString("arrival_time"),
            copayValue = appointmentCursor.getString("copay_amount").let { if (it.isEmpty()) "0" else it },
            isCopayEnabled = appointmentCursor.getBoolean("is_copay_enabled"),
            isCancellable = appointmentCursor.getBoolean("cancel_direct_allowed"),
            isMultiProviderAppointment = appointmentCursor.getBoolean("is_multi_provider_appointment"),
            canReschedule = appointmentCursor.getBoolean("can_reschedule"),
            myChartCID = appointmentCursor.getBoolean("my_chart_cid"),
            canRescheduleForScal = appointmentCursor.getBoolean("can_reschedule_for_scal"),
            getAppointmentConfirmed = appointmentCursor.getString("confirm_status"),
            canConfirmStatus = appointmentCursor.getInt("can_confirm_status"),
            reasonForVisit = appointmentCursor.getString("visit_type"),
            appointmentCsnID = appointmentCursor.getString("contact_id_csn"),
            canShowSmartSurvey = appointmentCursor.getBoolean("can_show_smart_survey"),
            providerList = providers,
            copayPaymentStatus = appointmentCursor.getString("copayment_status"),
            visitCategory = appointmentCursor.getString("visit_category"),
            isSurgery = appointmentCursor.getBoolean("is_surgery"),
            surgeryDetails = getSurgeryDetails(appointmentCursor),
            isThisAPCPAppt = appointmentCursor.getBoolean("is_this_apcp_appt"),
            showMedReconFormLink = appointmentCursor.getBoolean("show_med_recon_form_link"),
            providerID = appointmentCursor.getString("provider_id")
        )

    /**
     * Copies the echeckin columns of the current row into CheckInInfo. Only echeckin_warnings is
     * read as a boolean; the status number stays a string.
     */
    private fun getCheckInInfo(appointmentCursor: Cursor) = CheckInInfo(
        barcode = appointmentCursor.getString("echeckin_barcode"),
        dateAvailable = appointmentCursor.getString("echeckin_date_available"),
        statusAbbreviation = appointmentCursor.getString("echeckin_status_abbreviation"),
        statusNumber = appointmentCursor.getString("echeckin_status_number"),
        statusTitle = appointmentCursor.getString("echeckin_status_title"),
        eCheckInWarnings = appointmentCursor.getBoolean("echeckin_warnings")
    )

    // Reads the leading rows that share the first row's _id; each of them holds one provider of the appointment.
    private fun getProviders(appointmentCursor: Cursor): List<Provider> {
        val providers = mutableListOf<Provider>()
        // Holds the _id of the first row. It stays null until that row is read, and every later
        // row is compared with it.
        var currentId : Int? = null
        // A freshly queried cursor sits before its first row, so the first moveToNext lands on row
        // 0. An empty result leaves the loop at once and returns an empty list.
        while (appointmentCursor.moveToNext()) {
            if (!appointmentCursor.isFirst) {
                if(currentId != null) {
                    val newId = appointmentCursor.getInt(appointmentCursor.getColumnIndex("_id"))
                    // Example: _id values 5, 5, 7 yield two providers and stop at the 7. Because
                    // rows are sorted by _id, the first mismatch ends the rows of the first
                    // appointment.
                    if (currentId == newId) {
                        providers.add(Provider(appointmentCursor))
                        currentId = newId
                    } else {
                        break
                    }
                }
            } else {
                // The first row always contributes a provider, built from that row's columns, and
                // sets the _id to compare against.
                providers.add(Provider(appointmentCursor))
                currentId = appointmentCursor.getInt(appointmentCursor.getColumnIndex("_id"))
            }
        }
        return providers
    }

    /**
     * Facility fields are read from the first row. provider_id also fills providerID in the basic
     * details.
     */
    private fun getFacilityInfo(appointmentCursor: Cursor): EpicFacilityInfo {
        return EpicFacilityInfo(
            providerID = appointmentCursor.getString("provider_id"),
            providerName = appointmentCursor.getString("name"),
            providerIdCID = appointmentCursor.getString("provider_id_cid"),
            providerPhoneNumber = appointmentCursor.getString("phone"),
            relationshipEntitlementId = appointmentCursor.getString("entitlement_rel_id"),
            providerTimezoneTitle = appointmentCursor.getString("timezone_title"),
            address = appointmentCursor.getString("address"),
            departmentID = appointmentCursor.getString("department_id"),
            departmentIdCID = appointmentCursor.getString("department_id_cid"),
            departmentName = appointmentCursor.getString("department_name"),
            locationInstructions = appointmentCursor.getString("location_instructions")
        )
    }

    private fun getProxyInfo(appointmentCursor: Cursor): ProxyInfo {
        // The session's proxyList is indexed by the row's entitlement_rel_id string.
        val proxy: Proxy? = kpSessionManager.userSession.proxyList[appointmentCursor.getString(appointmentCursor.getColumnIndex("entitlement_rel_id"))]
        // With no proxy for that ID, both fields are empty strings rather than null.
        return if (proxy != null) {
            ProxyInfo(patientName = proxy.name, relationshipID = proxy.relationshipId)
        } else {
            ProxyInfo(patientName = "", relationshipID = "")
        }
    }

    /**
     * Parses the JSON array in appt_epic_questionnaires. A blank value, or JSON that raises
     * JsonSyntaxException, gives an empty list, so such a column does not fail the details fetch.
     */
    fun getQuestionnaires(appointmentCursor: Cursor): List<EpicQuestionnaireItem> {
        val epicQuestionnaireList = mutableListOf<EpicQuestionnaireItem>()
        val questionnaires = appointmentCursor.getString("appt_epic_questionnaires")
        if (questionnaires.isKpBlank()) {
            return epicQuestionnaireList
        }
        try {
            // TypeToken keeps the List<EpicQuestionnaireItem> element type that erasure would
            // drop, so Gson builds EpicQuestionnaireItem objects instead of generic maps.
            val listType = object : TypeToken<List<EpicQuestionnaireItem>>() {}.type
            val questionnaireList: List<EpicQuestionnaireItem> = gson.fromJson(questionnaires, listType)
            epicQuestionnaireList.addAll(questionnaireList)
        } catch (e: JsonSyntaxException) {
            return emptyList()
        }
        return epicQuestionnaireList
    }

    /**
     * Returns null when surgery_details raises JsonSyntaxException. surgeryDetails is then left
     * unset instead of failing the fetch.
     */
    private fun getSurgeryDetails(appointmentCursor: Cursor): SurgeryDetails? {
        val surgeryDetailsData = appointmentCursor.getString("surgery_details")
        try {
            return gson.fromJson(surgeryDetailsData, SurgeryDetails::class.java)
        } catch (e: JsonSyntaxException) {
            return null
        }
    }

    /**
     * Projection for the view query. The build methods look every column up by name, so each
     * column they read must also be listed here.
     */
    private fun getAppointmentColumns() = arrayOf(
        "_id",
        "contact_id",
        "contact_id_uci",
        "current_timestamp_2",
        "duration",
        "date",
        "visit_type",
        "visit_type_cid",
        "visit_type_cid_for_eb",
        "copay_amount",
        "is_copay_enabled",
        "echeckin_barcode",
        "echeckin_date_available",
        "echeckin_status_abbreviation",
        "echeckin_status_number",
        "echeckin_status_title",
        "echeckin_warnings",
        "entitlement_rel_id",
        "patient_instructions",
        "is_multi_provider_appointment",
        "provider_id",
        "provider_id_cid",
        "name",
        "address",
        "phone",
        "cancel_direct_allowed",
        "department_name",
        "timezone_title",
        "department_id",
        "department_id_cid",
        "can_confirm_status",
        "appt_epic_questionnaires",
        "arrival_reason",
        "arrival_time",
        "contact_id_csn",
        "confirm_status",
        "can_reschedule",
        "can_reschedule_for_scal",
        "my_chart_cid",
        "can_show_smart_survey",
        "copayment_status",
        "visit_category",
        "is_surgery",
        "surgery_details",
        "location_instructions",
        "is_this_apcp_appt",
        "show_med_recon_form_link"
    )

    /**
     * The checks run in order and the first match wins.
     */
    private fun resolveAppointmentType(
        visitType: String,
        visitTypeCid: String,
        visitCategory: String?
    ): AppointmentType {
        // The phone test looks only at visitType, ignores case and comes first. So visitType
        // "Phone follow-up" with CID 1251 resolves to PHONE, not VIDEO.
        return if (AppointmentStringUtils.containsIgnoreCase(visitType, "phone") ||
            AppointmentStringUtils.containsIgnoreCase(visitType, "1202")
        ) {
            AppointmentType.PHONE
        } else when {
            visitTypeCid == "1251" || visitTypeCid == "1243" || visitTypeCid == "1242" -> AppointmentType.VIDEO
            // CID 1244 with a null or empty category is a group session even when visitType is
            // "Surgery", because this branch comes before the surgery test.
            visitTypeCid == "1244" && visitCategory.isNullOrEmpty() -> AppointmentType.GROUP_SESSION
            visitTypeCid == "Surgery" || visitType == "Surgery" -> AppointmentType.SURGERY
            // CID 1244 with category 1201, 1202 or 1203 selects a Zoom type. Any other category,
            // for example 1204, falls through to OFFICE.
            visitTypeCid == "1244" && visitCategory == "1201" -> AppointmentType.ZOOM_ONE_ON_ONE
            visitTypeCid == "1244" && visitCategory == "1202" -> AppointmentType.ZOOM_HEALTH_CLASS
            visitTypeCid == "1244" && visitCategory == "1203" -> AppointmentType.ZOOM_GROUP
            else -> {
                // Any CID not matched above, including a blank one, ends here unless visitType
                // matched the phone or surgery tests.
                AppointmentType.OFFICE
            }
        }
    }
}
