package epic.mychart.android.library.api.enums

import android.net.Uri
import com.brivitra.patientengagement.core.deeplink.DeepLinkFeatureIdentifier
import epic.mychart.android.library.api.interfaces.IWPPerson
import epic.mychart.android.library.general.PatientAccess
import epic.mychart.android.library.utilities.DateUtil
import epic.mychart.android.library.utilities.TextHelper
import java.io.Serializable
import java.util.Date
import kotlin.reflect.KProperty1
import kotlin.reflect.full.declaredMemberProperties

/**
 * The private constructor limits subclasses to the nested ones below. feature is null only for
 * Undefined, whose inherited deepLinkUrl therefore returns null.
 */
sealed class WPAPIActivityIdentifier private constructor(val feature: DeepLinkFeatureIdentifier?): Serializable {

    /**
     * Holds only the case list and the query builder shared by the overrides; it keeps no state.
     */
    companion object {
        @JvmStatic
        val allCases: List<WPAPIActivityIdentifier>
            get() = listOf(
                Undefined(),
                AccountDeactivation(),
                AccountSettings(),
                AddFlowsheetReadings("String"),
                Allergies(),
                AppointmentArrivalSetup(),
                AppointmentAVS("String"),
                AppointmentNotes("String"),
                AppointmentList(),
                AppointmentTicketDecline("String"),
                AppointmentTicketScheduling("String"),
                AskAQuestion(),
                BillingAutoPay("String", "String"),
                BillingCustomerService("String", "String"),
                BillingSummary(),
                BillingPayment("String", "String"),
                CareJourneys(),
                CareTeam(),
                ChangePassword(),
                ChangeShortcuts(),
                Claims(),
                CommunicationPreferences(),
                ComputerReadableExport(),
                ContactLensPrescription(),
                ContactVerification(),
                ContinuingCare("String"),
                Copyright(),
                CovidStatus(),
                CustomerService(),
                DocumentDownload("String", null, null),
                DocumentHub(),
                DrivingDirections("String", null, null),
                EcheckIn("String", false),
                Education(),
                EducationTableOfContents("String"),
                EducationPoint("String", null, null, null),
                EmailVerification(),
                Evisit(),
                EyeglassPrescription(),
                FamilyAccess(),
                FeatureLibrary(),
                FinancialAssistance(),
                FutureAppointmentDetails("String"),
                GeneticProfile(),
                GrowthCharts(),
                HealthIssues(),
                HealthLinks(),
                HealthSummary(),
                HistoryQuestionnaire(),
                Immunizations(),
                Implants(),
                InsuranceCard(),
                InsuranceSummary(),
                LanguagePicker(),
                InsuranceCoverageDetails(),
                Letters(),
                LinkMyAccounts(),
                ManageLinkedDevices(),
                MedicalAdvice(),
                Medications(),
                Messages(),
                MessageDetails("String"),
                MobileVerification(),
                MyChartNowHome(),
                MyDocuments(),
                OnDemandVideoVisit("String"),
                OnMyWay(),
                OpenAttachment("String", null, null),
                PaperlessBilling(),
                PatientEstimates(),
                PersonalInformation(),
                Personalize(),
                PharmacyMessage("String"),
                PremiumBilling(),
                PreventiveCare(),
                PregnancyHubEnroll(),
                ProviderDetails("String", false, null),
                ProviderFinder(),
                Questionnaires(),
                ReimbursementRequest(),
                ReportViewer("String"),
                ResearchStudies(),
                SafetyPlan(),
                Scheduling(),
                ShareEverywhere(),
                SharingHub(),
                StartVideoVisit("String", false),
                SymptomChecker(),
                TestResults(),
                TestResultDetails("", false),
                TiffAttachment("String", null, null),
                ToDo(),
                ToDoChanges(),
                ToDoChangeDetails("String", "String"),
                ToDoLinkTask("String", "String"),
                ToDoManageReminders(),
                ToDoOverdue(),
                ToDoProgress(),
                TrackMyHealth(),
                TrendsDashboard(),
                UpcomingOrders(),
                VideoVisitParticipants()
            )

        // Builds a "?key=value&..." query string with URL-encoded values.
        private fun buildQueryString(params: Map<String, String>): String {
            // An empty map gives the empty string, so a caller can append the result to the
            // feature path unconditionally and still get a bare URL. AppointmentArrivalCheckIn
            // depends on this when it has no patient.
            if (params.isEmpty())
            {
                return ""
            }

            // Entries are appended in the map's iteration order. The mapOf maps used below keep
            // insertion order, so parameters appear in the URL in the order they were written:
            // {id=12, isIdEncrypted=false} becomes id=12&isIdEncrypted=false& before trimming.
            val paramsBuilder = StringBuilder()

            // Add each key-value pair in the queryParams Map to the queryStringBuilder
            for (key in params.keys)
            {
                // Keys are appended without encoding. Every key passed in from this class is made
                // only of letters and underscores.
                paramsBuilder.append(key);
                paramsBuilder.append("=");

                // Encode each value
                val encodedValue = Uri.encode(params[key]);
                // Replace spaces with %20
                paramsBuilder.append(encodedValue.replace(" ", "%20"));
                // Each pair ends with a separator, which leaves one extra & at the end for the
                // check below to remove.
                paramsBuilder.append("&");
            }

            // Remove trailing ampersand
            if (paramsBuilder[paramsBuilder.length - 1] == '&')
            {
                // The map is non-empty here, so the builder always ends with &. Dropping it gives
                // ?a=1&b=2 rather than ?a=1&b=2&.
                paramsBuilder.deleteCharAt(paramsBuilder.length - 1);
            }

            // The leading ? is added here, so callers append the result directly after
            // featureString with no separator of their own.
            return "?$paramsBuilder"
        }

    }
    /**
     * Default for subclasses without parameters: the scheme plus featureString, with no query. The
     * overrides return their strings in the same way, wrapped in feature?.let.
     */
    open fun deepLinkUrl(): String? {
        return feature?.let { "epichttp://${it.featureString}" }
    }

    // Checks the equality of the declared properties of two WPAPIActivityIdentifier objects.
    override fun equals(other: Any?): Boolean {
        // Any argument that is not an identifier, including null, is unequal. The shadowing val
        // keeps the rest of the method typed as the sealed class.
        val other = other as? WPAPIActivityIdentifier ?: return false
        // Only the exact runtime subclass counts. Two subclasses with the same feature, such as
        // Scheduling and AppointmentTicketScheduling, never compare equal.
        if (this::class != other::class) return false

        // declaredMemberProperties lists only the properties the subclass itself declares, not the
        // inherited feature. feature is fixed per subclass, so the class check already covers it.
        // A subclass with no properties, such as Messages, skips the loop, and any two of its
        // instances are equal.
        for (property in this::class.declaredMemberProperties)
        {
            // The unchecked cast lets get take either object as receiver. It holds because both
            // objects are already known to be this exact class.
            val typedProperty = property as KProperty1<Any, *>
            val value = typedProperty.get(this)
            // A value matches directly only when it is non-null and equals the other object's
            // value.
            val hasEqualValue = value != null && value == typedProperty.get(other)

            // Otherwise the string forms decide. Two nulls both print as null and match, and
            // objects whose equals differs but whose toString agrees are treated as equal.
            if (!hasEqualValue
                && "${typedProperty.get(this)}" !=  "${typedProperty.get(other)}")
            {
                // One mismatched property is enough; the remaining properties are not read.
                return false
            }
        }

        // Reached when the classes match and every declared property matched, or when the class
        // declares none.
        return true
    }

    override fun hashCode(): Int {
        // Hashing by class alone keeps equal objects on the same hash, because equals first
        // requires the same class. The hash also stays stable when a var such as isCsnEncrypted
        // changes after the object is placed in a hash set. The cost is that all instances of one
        // subclass share a bucket.
        return this::class.hashCode()
    }
    /*Miscellaneous*/
    class Undefined: WPAPIActivityIdentifier(null)

    /*Account*/
    class AccountDeactivation: WPAPIActivityIdentifier(DeepLinkFeatureIdentifier.ACCOUNT_DEACTIVATION)
    /**
     * Like the rest of this group, uses the base deepLinkUrl and so produces the feature URL with
     * no query.
     */
    class AccountSettings: WPAPIActivityIdentifier(DeepLinkFeatureIdentifier.ACCOUNT_SETTINGS)
    class AskAQuestion : WPAPIActivityIdentifier(DeepLinkFeatureIdentifier.ASK_QUESTION)
    class ChangePassword : WPAPIActivityIdentifier(DeepLinkFeatureIdentifier.CHANGE_PASSWORD)
    class Copyright : WPAPIActivityIdentifier(DeepLinkFeatureIdentifier.COPYRIGHT)
    class CustomerService : WPAPIActivityIdentifier(DeepLinkFeatureIdentifier.CUSTOMER_SERVICE)
    class FeatureLibrary : WPAPIActivityIdentifier(DeepLinkFeatureIdentifier.FEATURE_LIBRARY)
    class LanguagePicker : WPAPIActivityIdentifier(DeepLinkFeatureIdentifier.LANGUAGE_PICKER)
    class MobileVerification : WPAPIActivityIdentifier(DeepLinkFeatureIdentifier.MOBILE_VERIFICATION)
    class Personalize: WPAPIActivityIdentifier(DeepLinkFeatureIdentifier.PERSONALIZE)
    class ProviderFinder : WPAPIActivityIdentifier(DeepLinkFeatureIdentifier.PROVIDER_FINDER)
    /*A Majority of this code is to encode different params*/
    class ProviderDetails(val providerId: String, val isProviderIdEncrypted: Boolean = false, val orgId: String?) :
        WPAPIActivityIdentifier(DeepLinkFeatureIdentifier.PROVIDER_DETAILS) {

        /**
         * Sends id, isIdEncrypted and, when present, h2g_org_id. For ProviderDetails("p1", false,
         * null) the null orgId is dropped and the query is ?id=p1&isIdEncrypted=false.
         */
        override fun deepLinkUrl(): String? {
            var paramList : Map<String, String?>
            paramList = mapOf("id" to providerId, "isIdEncrypted" to isProviderIdEncrypted.toString(),"h2g_org_id" to orgId)

            // buildQueryString accepts only non-null values, so nulls are removed first. After the
            // filter, the cast to String cannot fail.
            val filteredParamList = paramList.filterValues { value ->
                value != null
            }.mapValues { it.value as String };
            // When feature is null this expression returns null and the query is never used.
            return feature?.let { "epichttp://${it.featureString}${buildQueryString(filteredParamList)}" }
        }
    }

    /*Activity/Health & Therapies*/
    class CareTeam : WPAPIActivityIdentifier(DeepLinkFeatureIdentifier.CARE_TEAM)
    class PatientEstimates : WPAPIActivityIdentifier(DeepLinkFeatureIdentifier.PATIENT_ESTIMATES)

    /*Billing*/
    class BillingSummary : WPAPIActivityIdentifier(DeepLinkFeatureIdentifier.BILLING)
    /**
     * A null accountId or context is sent as an empty value rather than left out, so both keys are
     * always present: BillingAutoPay(null, "c1") gives ?ID=&context=c1.
     */
    class BillingAutoPay(val accountId: String?, val context: String?) : WPAPIActivityIdentifier(DeepLinkFeatureIdentifier.BILLING_AUTO_PAY) {
        override fun deepLinkUrl(): String? {
            val paramList : Map<String, String> = mapOf("ID" to (accountId ?: ""), "context" to (context ?: ""))
            return feature?.let { "epichttp://${it.featureString}${buildQueryString(paramList)}" }
        }
    }
    /**
     * Both values are required and always sent, under the keys account and context.
     */
    class BillingCustomerService(val encryptedAccountId: String, val encryptedBillingContext: String) :
        WPAPIActivityIdentifier(DeepLinkFeatureIdentifier.BILLING_CUSTOMER_SERVICE) {
        override fun deepLinkUrl(): String? {
            val paramList : Map<String, String> = mapOf("account" to encryptedAccountId, "context" to encryptedBillingContext)
            return feature?.let { "epichttp://${it.featureString}${buildQueryString(paramList)}" }
        }
    }
    /**
     * Handles nulls the same way as BillingAutoPay and differs only in the feature it targets.
     */
    class BillingPayment(val accountId: String?, val context: String?) : WPAPIActivityIdentifier(DeepLinkFeatureIdentifier.BILLING_PAYMENTS) {
        override fun deepLinkUrl(): String? {
            val paramList : Map<String, String> = mapOf("ID" to (accountId ?: ""), "context" to (context ?: ""))
            return feature?.let { "epichttp://${it.featureString}${buildQueryString(paramList)}" }
        }
    }
    class Claims : WPAPIActivityIdentifier(DeepLinkFeatureIdentifier.CLAIMS)
    class CovidStatus : WPAPIActivityIdentifier(DeepLinkFeatureIdentifier.COVID_STATUS)
    class FinancialAssistance : WPAPIActivityIdentifier(DeepLinkFeatureIdentifier.FINANCIAL_ASSISTANCE)
    class ReimbursementRequest : WPAPIActivityIdentifier(DeepLinkFeatureIdentifier.REIMBURSEMENT_REQUEST)

    /*Communications*/
    class CommunicationPreferences : WPAPIActivityIdentifier(DeepLinkFeatureIdentifier.COMMUNICATION_PREFERENCES)
    class ContactVerification : WPAPIActivityIdentifier(DeepLinkFeatureIdentifier.CONTACT_VERIFICATION)
    class EmailVerification : WPAPIActivityIdentifier(DeepLinkFeatureIdentifier.EMAIL_VERIFICATION)
    /**
     * The encounter CSN is sent under nowEncounterCSN and percent-encoded like any other value.
     */
    class ContinuingCare(val encounterCsn: String) : WPAPIActivityIdentifier(DeepLinkFeatureIdentifier.CONTINUING_CARE) {
        override fun deepLinkUrl(): String? {
            val params = mapOf("nowEncounterCSN" to encounterCsn)
            return feature?.let { "epichttp://${it.featureString}${buildQueryString(params)}" }
        }
    }
    class DocumentHub : WPAPIActivityIdentifier(DeepLinkFeatureIdentifier.DOCUMENT_HUB)
    class MyDocuments : WPAPIActivityIdentifier(DeepLinkFeatureIdentifier.MY_DOCUMENTS)
    class Letters : WPAPIActivityIdentifier(DeepLinkFeatureIdentifier.LETTERS)
    class Messages : WPAPIActivityIdentifier(DeepLinkFeatureIdentifier.MESSAGES)
    /**
     * The message id is passed as mid.
     */
    class MessageDetails(val messageId: String) : WPAPIActivityIdentifier(DeepLinkFeatureIdentifier.MESSAGE_DETAILS) {
        override fun deepLinkUrl(): String? {
            val params = mapOf("mid" to messageId)
            return feature?.let { "epichttp://${it.featureString}${buildQueryString(params)}" }
        }
    }
    class PreventiveCare : WPAPIActivityIdentifier(DeepLinkFeatureIdentifier.PREVENTIVE_CARE)
    class Questionnaires : WPAPIActivityIdentifier(DeepLinkFeatureIdentifier.QUESTIONNAIRES)
    class ShareEverywhere : WPAPIActivityIdentifier(DeepLinkFeatureIdentifier.SHARE_EVERYWHERE)
    class SharingHub : WPAPIActivityIdentifier(DeepLinkFeatureIdentifier.SHARING_HUB)

    /*Episodes*/
    class AddFlowsheetReadings(val episodeId: String) : WPAPIActivityIdentifier(DeepLinkFeatureIdentifier.ADD_FLOWSHEET_READINGS) {
        /**
         * The episode id travels under the key id.
         */
        override fun deepLinkUrl(): String? {
            val params = mapOf("id" to episodeId)
            return feature?.let { "epichttp://${it.featureString}${buildQueryString(params)}" }
        }
    }

    /*Health Summary*/
    class Allergies : WPAPIActivityIdentifier(DeepLinkFeatureIdentifier.ALLERGIES)
    class GrowthCharts : WPAPIActivityIdentifier(DeepLinkFeatureIdentifier.GROWTH_CHARTS)
    class HealthIssues : WPAPIActivityIdentifier(DeepLinkFeatureIdentifier.HEALTH_ISSUES)
    class HealthLinks : WPAPIActivityIdentifier(DeepLinkFeatureIdentifier.HEALTH_LINKS)
    class HealthSummary : WPAPIActivityIdentifier(DeepLinkFeatureIdentifier.HEALTH_SUMMARY)
    class Immunizations : WPAPIActivityIdentifier(DeepLinkFeatureIdentifier.IMMUNIZATIONS)
    class Implants : WPAPIActivityIdentifier(DeepLinkFeatureIdentifier.IMPLANTS)
    class PersonalInformation : WPAPIActivityIdentifier(DeepLinkFeatureIdentifier.PERSONAL_INFORMATION)
    class PregnancyHubEnroll : WPAPIActivityIdentifier(DeepLinkFeatureIdentifier.PREGNANCY_HUB_ENROLL)

    /*Health Tracking*/
    class EyeglassPrescription : WPAPIActivityIdentifier(DeepLinkFeatureIdentifier.EYEGLASS_PRESCRIPTION)
    class ContactLensPrescription : WPAPIActivityIdentifier(DeepLinkFeatureIdentifier.CONTACT_LENS_PRESCRIPTION)
    class TrackMyHealth : WPAPIActivityIdentifier(DeepLinkFeatureIdentifier.TRACK_MY_HEALTH)

    /*Care Journeys*/
    class CareJourneys : WPAPIActivityIdentifier(DeepLinkFeatureIdentifier.CARE_JOURNEYS)

    /*Appointments*/
    class AppointmentTicketScheduling(val encryptedTicketId: String) : WPAPIActivityIdentifier(DeepLinkFeatureIdentifier.SCHEDULING) {
        /**
         * Shares the SCHEDULING feature with Scheduling. It adds the fixed workflow=ticket pair
         * followed by the ticket id as tktId, so id T9 gives ?workflow=ticket&tktId=T9.
         */
        override fun deepLinkUrl(): String? {
            val paramList = mapOf("workflow" to "ticket", "tktId" to encryptedTicketId)
            return feature?.let { "epichttp://${it.featureString}${buildQueryString(paramList)}" }
        }
    }

    /**
     * Same feature as AppointmentTicketScheduling but without the ticket query; equals still keeps
     * the two apart by class.
     */
    class Scheduling : WPAPIActivityIdentifier(DeepLinkFeatureIdentifier.SCHEDULING)

    class UpcomingOrders : WPAPIActivityIdentifier(DeepLinkFeatureIdentifier.UPCOMING_ORDERS)
    /**
     * isCsnEncrypted is a var defaulting to false, so a caller may change it after construction.
     * The next deepLinkUrl call then uses the other key.
     */
    class FutureAppointmentDetails(val csn: String, var isCsnEncrypted: Boolean = false) : WPAPIActivityIdentifier(DeepLinkFeatureIdentifier.FUTURE_APPOINTMENT) {
        override fun deepLinkUrl(): String? {
            // If the CSN is encrypted, use the parameter of "ecsn", otherwise use the paramter of "csn."
            val key = if (isCsnEncrypted) "ecsn" else "csn"
            // A single-entry map, so the query is ?ecsn=A1 when encrypted or ?csn=A1 otherwise,
            // never both.
            val params = mapOf(key to csn)
            return feature?.let { "epichttp://${it.featureString}${buildQueryString(params)}" }
        }
    }
    class AppointmentList : WPAPIActivityIdentifier(DeepLinkFeatureIdentifier.APPOINTMENTS)
    /**
     * The past-appointment view is keyed by dat; AppointmentNotes reuses this URL.
     */
    class AppointmentAVS(val dat: String) : WPAPIActivityIdentifier(DeepLinkFeatureIdentifier.PAST_APPOINTMENT) {
        override fun deepLinkUrl(): String? {
            val params = mapOf("dat" to dat)
            return feature?.let { "epichttp://${it.featureString}${buildQueryString(params)}" }
        }
    }
    /**
     * Targets the same PAST_APPOINTMENT feature as AppointmentAVS but declares dat in the body
     * with a secondary constructor. equals still sees dat, because declaredMemberProperties covers
     * properties declared in the body.
     */
    class AppointmentNotes : WPAPIActivityIdentifier {
        val dat: String
        constructor(dat: String) : super(DeepLinkFeatureIdentifier.PAST_APPOINTMENT) {
            this.dat = dat
        }
        override fun deepLinkUrl(): String? {
            // Delegates to a new AppointmentAVS so both use the same dat encoding, then appends a
            // second parameter with &. The & fits because that URL already carries ?dat=..., so
            // dat D1 yields ...?dat=D1&submode=notes.
            return AppointmentAVS(dat).deepLinkUrl() + "&submode=notes"
        }
    }
    /**
     * Unlike FutureAppointmentDetails, the CSN always goes under csn and the flag is sent as its
     * own isCsnEncrypted value. The default here is true, so a plain EcheckIn(csn) reports the CSN
     * as encrypted.
     */
    class EcheckIn(val csn: String, var isCsnEncrypted: Boolean = true) : WPAPIActivityIdentifier(DeepLinkFeatureIdentifier.ECHECKIN) {
        override fun deepLinkUrl(): String? {
            val params = mapOf("csn" to csn, "isCsnEncrypted" to isCsnEncrypted.toString())
            return feature?.let { "epichttp://${it.featureString}${buildQueryString(params)}" }
        }
    }
    /**
     * Same parameter layout as EcheckIn, but the flag defaults to false.
     */
    class StartVideoVisit(val csn: String, var isCsnEncrypted: Boolean = false) : WPAPIActivityIdentifier(DeepLinkFeatureIdentifier.START_VIDEO_VISIT) {
        override fun deepLinkUrl(): String? {
            val params = mapOf("csn" to csn, "isCsnEncrypted" to isCsnEncrypted.toString())
            return feature?.let { "epichttp://${it.featureString}${buildQueryString(params)}" }
        }
    }
    class Evisit : WPAPIActivityIdentifier(DeepLinkFeatureIdentifier.EVISIT)
    class VideoVisitParticipants : WPAPIActivityIdentifier(DeepLinkFeatureIdentifier.VIDEO_VISIT_PARTICIPANTS)

    /**
     * The query is built at call time from these four properties, so it reflects the person and
     * time held by this instance.
     */
    class AppointmentArrivalCheckIn(val csn: String, val person: IWPPerson, val appointmentTime: Date, val selfArrivalMechanism: WPAPIAppointmentSelfArrivalMechanism) : WPAPIActivityIdentifier(DeepLinkFeatureIdentifier.APPOINTMENT_ARRIVAL_CHECKIN) {
        override fun deepLinkUrl(): String? {
            return feature?.let { "epichttp://${it.featureString}${buildQueryString(queryParams())}" }
        }

        /**
         * Returns an empty map, and so a URL with no query, when person is not a PatientAccess,
         * because patientIndex is read only from that type.
         */
        private fun queryParams(): Map<String, String> {
            val person = this.person as? PatientAccess
            if (person == null) {
                return HashMap()
            }
            // The appointment time is formatted with DateUtil's ISO_8601 type before
            // buildQueryString percent-encodes it.
            val encodedDateString = DateUtil.formatDate(null, this.appointmentTime,  DateUtil.DateFormatType.ISO_8601)
            val index: Int = person.patientIndex
            // Both booleans come from one enum value, so at most one is true. BLUETOOTH_BEACONS
            // gives isInitiatedWithBeacons=true and isUserInitiated=false, USER_INITIATED gives
            // the reverse, and any other value gives false for both.
            val queryParams = mapOf(
                "csn" to csn,
                "startTime" to encodedDateString,
                "patientIndex" to index.toString(),
                "isInitiatedWithBeacons" to (selfArrivalMechanism == WPAPIAppointmentSelfArrivalMechanism.BLUETOOTH_BEACONS).toString(),
                "isUserInitiated" to (selfArrivalMechanism == WPAPIAppointmentSelfArrivalMechanism.USER_INITIATED).toString()
            )
            return queryParams
        }

    }

    class AppointmentArrivalSetup : WPAPIActivityIdentifier(DeepLinkFeatureIdentifier.APPOINTMENT_ARRIVAL_SETUP)
    /**
     * The ticket id is sent as ticketId, unlike AppointmentTicketScheduling, which uses tktId.
     */
    class AppointmentTicketDecline(val encryptedTicketId: String) : WPAPIActivityIdentifier(DeepLinkFeatureIdentifier.APPOINTMENT_TICKET_DECLINE) {
        override fun deepLinkUrl(): String? {
            val params = mapOf("ticketId" to encryptedTicketId)
            return feature?.let { "epichttp://${it.featureString}${buildQueryString(params)}" }
        }
    }

    /*Medications*/
    class MedicalAdvice : WPAPIActivityIdentifier(DeepLinkFeatureIdentifier.MEDICAL_ADVICE)
    class Medications : WPAPIActivityIdentifier(DeepLinkFeatureIdentifier.MEDICATIONS)
    /**
     * The encrypted medication id is passed under the key medication.
     */
    class PharmacyMessage(val encryptedMedicationId: String) : WPAPIActivityIdentifier(DeepLinkFeatureIdentifier.PRESCRIPTION_MESSAGE) {
        override fun deepLinkUrl(): String? {
            val params = mapOf("medication" to encryptedMedicationId)
            return feature?.let { "epichttp://${it.featureString}${buildQueryString(params)}" }
        }
    }

    /*Results*/
    class TestResults : WPAPIActivityIdentifier(DeepLinkFeatureIdentifier.TEST_RESULTS)
    /**
     * The order id and the flag are both always sent. With the default flag,
     * TestResultDetails("O1") gives ?orderId=O1&isOrderIdEncrypted=false.
     */
    class TestResultDetails(val orderId: String, var isOrderIdEncrypted: Boolean = false) : WPAPIActivityIdentifier(DeepLinkFeatureIdentifier.TEST_RESULT_DETAIL) {
        override fun deepLinkUrl(): String? {
            val params = mapOf("orderId" to orderId, "isOrderIdEncrypted" to isOrderIdEncrypted.toString())
            return feature?.let { "epichttp://${it.featureString}${buildQueryString(params)}" }
        }
    }
    class GeneticProfile : WPAPIActivityIdentifier(DeepLinkFeatureIdentifier.GENETIC_PROFILE)
    class TrendsDashboard : WPAPIActivityIdentifier(DeepLinkFeatureIdentifier.TRENDS_DASHBOARD)
    /**
     * reportMnemonic is passed unchanged apart from URL encoding.
     */
    class ReportViewer(val reportMnemonic: String) : WPAPIActivityIdentifier(DeepLinkFeatureIdentifier.REPORT_VIEWER) {
        override fun deepLinkUrl(): String? {
            val params = mapOf("reportMnemonic" to reportMnemonic)
            return feature?.let { "epichttp://${it.featureString}${buildQueryString(params)}" }
        }
    }
    class SymptomChecker : WPAPIActivityIdentifier(DeepLinkFeatureIdentifier.SYMPTOM_CHECKER)

    /*ToDo*/
    class ToDoLinkTask(val ltkID: String, val ltkInstant: String) : WPAPIActivityIdentifier(DeepLinkFeatureIdentifier.TODO_LINK_TASK) {
        /**
         * Both task values are required and sent under ltkID and ltkInstant, the same keys
         * EducationPoint uses for its optional task fields.
         */
        override fun deepLinkUrl(): String? {
            val params = mapOf("ltkID" to ltkID, "ltkInstant" to ltkInstant)
            return feature?.let { "epichttp://${it.featureString}${buildQueryString(params)}" }
        }
    }
    class ToDo : WPAPIActivityIdentifier(DeepLinkFeatureIdentifier.TODO)
    class ToDoManageReminders : WPAPIActivityIdentifier(DeepLinkFeatureIdentifier.TODO_MANAGE_REMINDERS)
    class ToDoOverdue : WPAPIActivityIdentifier(DeepLinkFeatureIdentifier.TODO_OVERDUE)
    class ToDoProgress : WPAPIActivityIdentifier(DeepLinkFeatureIdentifier.TODO_PROGRESS)

    /*Family Access*/
    class ChangeShortcuts : WPAPIActivityIdentifier(DeepLinkFeatureIdentifier.SHORTCUT_PERSONALIZATION)
    class FamilyAccess : WPAPIActivityIdentifier(DeepLinkFeatureIdentifier.FAMILY_ACCESS)
    class ManageLinkedDevices : WPAPIActivityIdentifier(DeepLinkFeatureIdentifier.MANAGE_LINKED_DEVICES)
    /**
     * When TextHelper.isEmpty reports reasonForVisitId as empty, no query is added and the bare
     * feature URL is returned.
     */
    class OnDemandVideoVisit(val reasonForVisitId: String?) : WPAPIActivityIdentifier(DeepLinkFeatureIdentifier.ON_DEMAND_TELEHEALTH) {
        override fun deepLinkUrl(): String? {
            // A present id is sent twice, as rfvId and selRfvId, so R5 gives
            // ?rfvId=R5&selRfvId=R5.
            val queryParams = if (TextHelper.isEmpty(reasonForVisitId)) "" else buildQueryString(mapOf("rfvId" to reasonForVisitId!!, "selRfvId" to reasonForVisitId!!))
            // The query string is computed before the feature check, and the prefix is added only
            // when feature is non-null.
            return feature?.let { "epichttp://${it.featureString}$queryParams" }
        }

    }
    class OnMyWay : WPAPIActivityIdentifier(DeepLinkFeatureIdentifier.ON_MY_WAY)
    class LinkMyAccounts : WPAPIActivityIdentifier(DeepLinkFeatureIdentifier.COMMUNITY_MANAGE)


    /*Hub Feature*/
    class MyChartNowHome : WPAPIActivityIdentifier(DeepLinkFeatureIdentifier.MYCHART_NOW_HOME)
    class ComputerReadableExport : WPAPIActivityIdentifier(DeepLinkFeatureIdentifier.COMPUTER_READABLE_EXPORT)

    /*Attachments*/
    class OpenAttachment(val dcsId: String, val dcsExt: String?, val orgId: String?) : WPAPIActivityIdentifier(DeepLinkFeatureIdentifier.OPEN_ATTACHMENT) {
        /**
         * dcsId is required. A missing dcsExt or orgId is sent as an empty value, so all three
         * keys are always present, as in ?dcsId=D1&dcsExt=&org= when both are null.
         */
        override fun deepLinkUrl(): String? {
            val params = mapOf("dcsId" to dcsId, "dcsExt" to (dcsExt ?: ""), "org" to (orgId ?: ""))
            return feature?.let { "epichttp://${it.featureString}${buildQueryString(params)}" }
        }
    }

    /**
     * Builds the same query as OpenAttachment, for the DOCUMENT_DOWNLOAD feature.
     */
    class DocumentDownload(val dcsId: String, val dcsExt: String?, val orgId: String?) : WPAPIActivityIdentifier(DeepLinkFeatureIdentifier.DOCUMENT_DOWNLOAD) {
        override fun deepLinkUrl(): String? {
            val params = mapOf("dcsId" to dcsId, "dcsExt" to (dcsExt ?: ""), "org" to (orgId ?: ""))
            return feature?.let { "epichttp://${it.featureString}${buildQueryString(params)}" }
        }

    }
    /**
     * Builds the same query as OpenAttachment, for the TIFF_ATTACHMENT feature.
     */
    class TiffAttachment(val dcsId: String, val dcsExt: String?, val orgId: String?) : WPAPIActivityIdentifier(DeepLinkFeatureIdentifier.TIFF_ATTACHMENT) {
        override fun deepLinkUrl(): String? {
            val params = mapOf("dcsId" to dcsId, "dcsExt" to (dcsExt ?: ""), "org" to (orgId ?: ""))
            return feature?.let { "epichttp://${it.featureString}${buildQueryString(params)}" }
        }
    }

    /*Misc*/
    class DrivingDirections(val address: String, val latitude: String?, val longitude: String?) :
        WPAPIActivityIdentifier(DeepLinkFeatureIdentifier.DRIVING_DIRECTIONS) {

        /**
         * Coordinates are sent only as a pair. If either latitude or longitude is null, both are
         * dropped and only the address is sent.
         */
        override fun deepLinkUrl(): String? {
            val params: Map<String, String> =
                if (latitude != null && longitude != null) {
                    // For example, address "A B" with 1.5 and 2.5 gives
                    // ?address=A%20B&latitude=1.5&longitude=2.5, with the space encoded as %20.
                    mapOf(
                        "address" to address,
                        "latitude" to latitude,
                        "longitude" to longitude
                    )
                } else {
                    mapOf("address" to address)
                }
            return feature?.let { "epichttp://${it.featureString}${buildQueryString(params)}" }
        }
    }
    class Education : WPAPIActivityIdentifier(DeepLinkFeatureIdentifier.EDUCATION)
    /**
     * Only iedId is required; the three task fields fall back to empty values.
     * EducationPoint("E1", null, null, null) gives ?iedId=E1&ltkID=&ltkInstant=&taskTitle=.
     */
    class EducationPoint(val iedId: String, val taskId: String?, val taskInstant: String?, val taskTitle: String?) : WPAPIActivityIdentifier(DeepLinkFeatureIdentifier.EDUCATION_POINT) {
        override fun deepLinkUrl(): String? {
            val params = mapOf("iedId" to iedId, "ltkID" to (taskId ?: ""), "ltkInstant" to (taskInstant ?: ""), "taskTitle" to (taskTitle ?: ""))
            return feature?.let { "epichttp://${it.featureString}${buildQueryString(params)}" }
        }
    }
    /**
     * Shares the EDUCATION feature with Education and adds titleId, so URLs for the two differ
     * only by the query.
     */
    class EducationTableOfContents(val titleId: String) : WPAPIActivityIdentifier(DeepLinkFeatureIdentifier.EDUCATION) {
        override fun deepLinkUrl(): String? {
            val params = mapOf("titleId" to titleId)
            return feature?.let { "epichttp://${it.featureString}${buildQueryString(params)}" }
        }
    }
    /**
     * The empty parentheses declare the same no-argument primary constructor that the classes
     * without them get implicitly.
     */
    class HistoryQuestionnaire() : WPAPIActivityIdentifier(DeepLinkFeatureIdentifier.HISTORY_QNR)
    class InsuranceCard() : WPAPIActivityIdentifier(DeepLinkFeatureIdentifier.INSURANCE_CARD)
    class ResearchStudies() : WPAPIActivityIdentifier(DeepLinkFeatureIdentifier.RESEARCH_STUDIES)
    class SafetyPlan() : WPAPIActivityIdentifier(DeepLinkFeatureIdentifier.SAFETY_PLAN)
    /**
     * Both change values are required and sent as changeId and changeDAT, in that order.
     */
    class ToDoChangeDetails(val changeId: String, val changeDAT: String) :
        WPAPIActivityIdentifier(DeepLinkFeatureIdentifier.TODO_CHANGE_DETAILS) {
        override fun deepLinkUrl(): String? {
            val params = mapOf("changeId" to changeId, "changeDAT" to changeDAT)
            return feature?.let { "epichttp://${it.featureString}${buildQueryString(params)}" }
        }
    }
    class ToDoChanges : WPAPIActivityIdentifier(DeepLinkFeatureIdentifier.TODO_CHANGES)
    class InsuranceCoverageDetails() : WPAPIActivityIdentifier(DeepLinkFeatureIdentifier.INSURANCE_COVERAGE_DETAILS)
    class InsuranceSummary() : WPAPIActivityIdentifier(DeepLinkFeatureIdentifier.INSURANCE_SUMMARY)


    /**
     * Like the other classes without parameters, this relies on the base deepLinkUrl and compares
     * equal to any other instance of itself.
     */
    class PremiumBilling(): WPAPIActivityIdentifier(DeepLinkFeatureIdentifier.PREMIUM_BILLING)
    class PaperlessBilling(): WPAPIActivityIdentifier(DeepLinkFeatureIdentifier.PAPERLESS_BILLING)

}
