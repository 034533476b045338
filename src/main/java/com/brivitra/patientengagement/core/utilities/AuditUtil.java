/*
 * Sends two kinds of audit records through InterconnectApiProvider's API: feature-use metrics and
 * E1M entries. Both paths first fetch the application component from ComponentRegistry and return
 * without sending when it or its current user context is absent. Feature-use logging also requires
 * the organisation's FEATURE_USAGE_LOGGING flag. E1M entries are built with createEntry, which
 * copies user and patient identifiers from the current contexts, then filled with addMnemonic and
 * handed to writeEntriesToE1M, which stamps each entry with the current time before dispatching.
 * The enums map audit kinds, actions and metrics to fixed descriptor strings or numbers.
 */
package com.brivitra.patientengagement.core.utilities;

import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.component.ApplicationComponent;
import com.brivitra.patientengagement.core.component.ComponentAPIKey;
import com.brivitra.patientengagement.core.component.ComponentRegistry;
import com.brivitra.patientengagement.core.session.IPEOrganization;
import com.brivitra.patientengagement.core.session.Patient2;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.session.PatientIndex;
import com.brivitra.patientengagement.core.session.Person;
import com.brivitra.patientengagement.core.session.SupportedFeature;
import com.brivitra.patientengagement.core.session.UserContext;
import com.brivitra.patientengagement.core.webservice.HttpWebServiceRequest;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Utilities for auditing actions.<br />
 * FeatureTrackingMetric data is only sent when feature usage logging is available.
 */
public abstract class AuditUtil {
    /**
     * Logs a specified FeatureTrackingMetric.
     * @param featureTrackingMetric the FeatureTrackingMetric code to log.
     */
    public static void logFeatureUse(FeatureTrackingMetric featureTrackingMetric) {
        // Same as the two-argument form with no extra data.
        logFeatureUse(featureTrackingMetric, null);
    }

    /**
     * Logs a specified FeatureTrackingMetric, with any optional data that is relevant.<br/> Nothing is logged if feature usage logging is not available.
     * @param featureTrackingMetric the FeatureTrackingMetric code to log.
     * @param optionalData extra data, if the given feature tracking metric requires it (see FeatureTrackingMetric).
     */
    public static void logFeatureUse(FeatureTrackingMetric featureTrackingMetric, @Nullable List<Object> optionalData) {
        // With no application component registered, nothing is logged and no request is built.
        ApplicationComponent appComponent = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.Application, ApplicationComponent.class);
        if (appComponent == null) {
            return;
        }

        // require current context
        UserContext currentUserContext = appComponent.getCurrentUserContext();
        if (currentUserContext == null) {
            return;
        }

        // bail if feature is unavailable
        IPEOrganization org = currentUserContext.getOrganization();
        // The null check comes first so isFeatureAvailable is never called on a missing
        // organisation; either case ends the call without sending.
        if (org == null || !org.isFeatureAvailable(SupportedFeature.FEATURE_USAGE_LOGGING)) {
            return;
        }

        // dispatch the request
        HttpWebServiceRequest featureRequest = (HttpWebServiceRequest) InterconnectApiProvider.getApi().logFeatureUse(currentUserContext, featureTrackingMetric.getValue(), optionalData);
        featureRequest.run();
    }

    /**
     * E1M entry types, each with its fixed definition descriptor.
     */
    public enum E1MEntryType {
            /**
             * Each constant carries a fixed definition descriptor string that becomes an entry's
             * DefinitionDescriptor field.
             */
            DOCUMENT_DETAILS_DOWNLOADED ("WPAUD_DOC_GETDOC_DOWNLOAD"),
            DOCUMENT_DETAILS_VIEWED ("WPAUD_DOC_GETDOC"),
            ACTIVITY_OPENED_IN_BROWSER ("WPAUD_ACTIVITY_OPEN_IN_BROWSER");

            private String _descriptor;

            E1MEntryType(String descriptor) {
                _descriptor = descriptor;
            }
            
            /**
             * Static accessor; a null entryType throws NullPointerException when its field is
             * read.
             */
            public static String getDescriptor(E1MEntryType entryType) {
                return entryType._descriptor;
            }
    }

    /**
     * A Mnemonic is used as a key-value pair in the context of an E1M entry.
     */
    public static class Mnemonic {
            /**
             * Serialized under the JSON key "Name", and the value likewise under "Value".
             */
            @SerializedName("Name")
            private String name;

            @SerializedName("Value")
            private String value;

            /**
             * Both strings are stored as given, including null.
             */
            public Mnemonic(String name, String value) {
                this.name = name;
                this.value = value;
            }

            /**
             * Gives Gson a no-argument constructor for building instances from JSON.
             */
            private Mnemonic() {
            }
    }

    /**
     * One audit record sent through writeEntriesToE1M; the SerializedName keys give its JSON field
     * names.
     */
    public static class E1MEntry {
            @SerializedName("DefinitionDescriptor")
            private String definitionDescriptor;

            @SerializedName("WprId")
            private String wprId;

            @SerializedName("PatientIndex")
            private String patientIndex;

            /**
             * Initialised to false and not changed by any member of this class.
             */
            @SerializedName("IsSystemLevelEvent")
            private boolean systemLevelEvent = false;

            /**
             * Null until set through setActionDateTime or stamp; writeEntriesToE1M always
             * overwrites it with the time it is about to send.
             */
            @SerializedName("ActionDateTime")
            private Date actionDateTime = null;

            @SerializedName("Mnemonics")
            private List<Mnemonic> mnemonics;

            /**
             * Copies the current user's identifier and patient index at construction, so switching
             * user or patient later does not change an entry already built. If no application
             * component is registered, both stay null, while the descriptor and the empty mnemonic
             * list are still set.
             */
            public E1MEntry(E1MEntryType entryType) {
                // Populate the initial fields from the current context.
                ApplicationComponent appComponent = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.Application, ApplicationComponent.class);
                
                if (appComponent != null) {
                    UserContext currentUserContext = appComponent.getCurrentUserContext();
                    PatientContext currentPatientContext = appComponent.getCurrentPatientContext();
                    Patient2 currentPatient = null;
                    Person user = null;

                    if (currentUserContext != null) {
                        user = currentUserContext.getUser();
                    }
                    if (currentPatientContext != null) {
                        currentPatient = currentPatientContext.getPatient();
                    }

                    wprId = user != null ? user.getIdentifier() : null;

                    // A patient index is recorded only when the current patient implements
                    // PatientIndex; its int becomes a decimal string, so 42 becomes "42".
                    if (currentPatient instanceof PatientIndex) {
                        patientIndex = Integer.toString(((PatientIndex)currentPatient).getPatientIndex());
                    } else {
                        patientIndex = null;
                    }
                }

                // Always a new empty list, so addMnemonic never meets null.
                mnemonics = new ArrayList<>();
                definitionDescriptor = E1MEntryType.getDescriptor(entryType);
            }

            public final void setActionDateTime(Date stamp) {
                actionDateTime = stamp;
            }

            /**
             * Appends in call order; duplicate keys are kept as separate pairs.
             */
            public void addMnemonic(String key, String value) {
                mnemonics.add(new Mnemonic(key, value));
            }

            /**
             * Static form used by writeEntriesToE1M; replaces any time set earlier through
             * setActionDateTime.
             */
            public static void stamp(E1MEntry entry, Date stamp) {
                entry.setActionDateTime(stamp);
            }
    }

    /**
     * Creates an E1MEntry for the given entry type.
     * @param entryType the entry descriptor of the E1M identifiers to be audited
     * @return a new E1MEntry made from the specified arguments
     */
    public static E1MEntry createEntry(E1MEntryType entryType) {
        // Adds nothing beyond the constructor; call it while the intended user and patient are
        // current, since their identifiers are read here.
        return new E1MEntry(entryType);
    }

    /**
     * Writes key-value pair data to the current context's E1M table
     * @param entries a list of E1MEntry objects containing information needed to write to an E1M entry
     */
    public static void writeEntriesToE1M(List<E1MEntry> entries) {
        ApplicationComponent appComponent = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.Application, ApplicationComponent.class);

        // Without an application component or a current user, the entries are neither stamped nor
        // sent.
        if ((appComponent == null) || (appComponent.getCurrentUserContext() == null)) {
            return;
        }

        for (E1MEntry entry : entries) {
            // Mutates the caller's entries, giving each its own Date taken as the loop reaches it.
            E1MEntry.stamp(entry, new Date()); // client-side timestamp
        }

        // An empty list still reaches logE1MAudits, since only the component and user context are
        // checked.
        HttpWebServiceRequest logE1MEntriesRequest = (HttpWebServiceRequest) InterconnectApiProvider.getApi().logE1MAudits(appComponent.getCurrentUserContext(), entries);
        logE1MEntriesRequest.run();
    }

    /**
     * Writes key-value pair data to the current context's E1M table
     * @param entry an E1MEntry containing information needed to write to an E1M entry
     */
    public static void writeEntryToE1M(E1MEntry entry) {
        // Wraps the entry in a one-element immutable list; stamping still works because only the
        // entry's field changes, not the list.
        writeEntriesToE1M(Collections.singletonList(entry));
    }

    /**
     * The type of log.
     */
    public enum LogType {
        /**
         * getValue returns the number given here, not the ordinal: DoNotLog has ordinal 0 but
         * value -1, and Medication has value 2.
         */
        DoNotLog(-1),
        Other(0),
        Login(1),
        Medication(2),
        Allergies(3),
        LabResults(4),
        Immunizations(5),
        HealthMaintenance(6),
        HealthSnapshot(7),
        Histories(8),
        EncounterReview(9),
        Demographics(10),
        ProblemList(11),
        AppointmentReview(12),
        AccountInquiry(13),
        Messaging(14),
        ReferralReview(15),
        WalletCard(16),
        Insurance(17),
        AuditTrail(18),
        ChangePassword(19),
        Logout(20),
        PatientNotes(21),
        TermsandConditions(22),
        AccountPayment(23),
        AppointmentSchedule(24),
        AppointmentAutoschedule(25),
        AppointmentCancel(26),
        AppointmentConfirm(27),
        ClassesReview(28),
        ClassesSchedule(29),
        ReferralRequest(30),
        CustomerServiceRequest(31),
        MedicalAdviceRequest(32),
        MedicationRenewalRequest(33),
        HealthMaintenanceSchedule(34),
        AddressChangeRequest(35),
        ContextRelavancy(36),
        ProviderSearch(37),
        ProviderDetails(38),
        DrivingDirections(39),
        RecentPayments(40),
        LabTests(41),
        AccountDetails(42),
        BenefitDetails(43),
        AppointmentDetails(44),
        EncounterDetails(45),
        PHRAllergies(46),
        PHRHealthissues(47),
        PHRImmunizations(48),
        PHRInsurance(49),
        PHRMeds(50),
        PHRProviders(51),
        Claims(52),
        Eligibility(53),
        CCLIST(54),
        CCCSummary(55),
        CRMSummary(56),
        PatPrefs(57),
        ProfileReview(58),
        ProfileChange(59),
        GlucoList(60),
        GlucoMeter(61),
        PatientReport(62),
        Letters(63),
        PrefsUpdate(64),
        PasswordHint(65),
        IPAdmissions(66),
        ProxyAccess(67),
        SwitchContext(68),
        RevokeProxyAccess(69),
        ProxySignup(70),
        AccountSignup(71),
        AccountSignupForProxyUse(72),
        /**
         * The numbers are not contiguous: 73 is skipped here, as are 100 and 123 through 137
         * further on, so no value can be derived from position.
         */
        HBAccountDetails(74),
        HospitalAccountDetails(75),
        HospitalStatementDetails(76),
        ResultComponentGraphing(77),
        FlowsheetReportsList(78),
        FlowsheetReportDetail(79),
        CoverageView(80),
        PasswordResetQuesAns(81),
        HistoryQuestionnaire(82),
        PatientEnteredFlowsheet(83),
        PBStatementDetails(84),
        HealthPlanAccessControl(85),
        HealthPlanAddDep(86),
        HealthPlanTermDep(87),
        HealthPlanTermCvg(88),
        HealthPlanOpenEnrollApplication(89),
        HealthPlanRequest(90),
        HealthPlandetail(91),
        HealthPlanSelectPeriod(92),
        HealthPlanSelectApplication(93),
        HealthPlanChgAddr(94),
        HealthPlanChgPCP(95),
        HealthPlanMemDemog(96),
        ViewTicketList(97),
        AppointmentDirCancel(98),
        Questionnaire(99),
        ViewScan(101),
        ProxyEnter(102),
        ProxyExit(103),
        GetPCP(104),
        EVisitPayment(105),
        GrowthChart(106),
        CopayPayment(107),
        PatInitQuestionnaire(108),
        EVisit(109),
        CreditCardManagement(110),
        AlertsRetrievedByRemoteSystem(111),
        LoginFromRemoteSystem(112),
        RemoteCharts(113),
        SwitchToRemoteSite(114),
        DownloadCCD(115),
        CreateExternalLink(116),
        RemoveExternalLink(117),
        SendDocumentToRemoteSystem(118),
        UpdateInsurance(119),
        UpdateAllergies(120),
        UpdateMedications(121),
        UpdateProblems(122),
        SwitchLocale(138),
        StreamingStatusUpdate(145),
        ViewDocument(184),
        /** Audit of declining the terms and conditions. */
        DeclineTermsAndConditions(246);
        /**
         * Set once by the constructor and never changed.
         */
        private int value;

        private LogType(int value) {
            this.value = value;
        }

        public int getValue() {
            return this.value;
        }
    }

    /**
     * A type of command action.
     */
    public enum CommandActionType {
        /**
         * Action kinds with fixed numbers, Get as 1 and Put as 2.
         */
        Get(1),
        Put(2);
        private int value;

        private CommandActionType(int value) {
            this.value = value;
        }

        public int getValue() {
            return this.value;
        }
    }

    /**
     * Used to indicate a metric tracked by the feature usage logging service.
     * Any additional data can be passed through {@link AuditUtil#logFeatureUse(FeatureTrackingMetric, List)}.
     */
    public enum FeatureTrackingMetric {
        /**
         * UNKNOWN carries -1; each other constant carries the fixed id that logFeatureUse sends.
         */
        UNKNOWN(-1),
        MOBILE_PRINT(320127),
        MOBILE_GO_TO_SIGNUP(320266),
        MOBILE_GO_TO_LOGIN_PAGE(320267),
        MOBILE_JUMP_TO_ACCOUNT(320268);

        private int _value;

        private FeatureTrackingMetric(int value) {
            _value = value;
        }

        public int getValue() {
            return _value;
        }

        /**
         * Linear scan over all constants: fromValue(320268) returns MOBILE_JUMP_TO_ACCOUNT and
         * fromValue(-1) returns UNKNOWN.
         */
        public static FeatureTrackingMetric fromValue(int id) {
            for (FeatureTrackingMetric value : values()) {
                if (value.getValue() == id) {
                    return value;
                }
            }

            // An id that matches no constant gives null rather than UNKNOWN, so callers must check
            // for null.
            return null;
        }
    }
}
