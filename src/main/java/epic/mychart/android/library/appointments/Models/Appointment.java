/*
 * Models one appointment, or a panel that groups several component appointments, as read from
 * server XML and passed between Android components in a Parcel. parseFromXml walks the child
 * elements up to a given end tag and fills fields by lower-cased element name; elements it does
 * not know go to parseExtraElement for subclasses. writeToParcel and the Parcel constructor write
 * and read the same fields in the same fixed order, so the two must change together. Many getters
 * derive their values instead of returning stored ones: for panels they merge results from the
 * components, provider and department fall back to the first provider entry, and the time zone is
 * resolved once and cached. Equality is decided by organization, then CSN, then the raw date
 * string.
 */
package epic.mychart.android.library.appointments.Models;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.utilities.CollectionUtil;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.todo.models.EVisit;
import com.google.android.gms.maps.model.LatLng;

import epic.mychart.android.library.R;
import epic.mychart.android.library.appointments.DisplayManagers.AppointmentDisplayManager;
import epic.mychart.android.library.custominterfaces.IParcelable;
import epic.mychart.android.library.customobjects.Category;
import epic.mychart.android.library.customobjects.DisplayText;
import epic.mychart.android.library.general.AuthenticateResponse;
import epic.mychart.android.library.general.CustomStrings;
import epic.mychart.android.library.messages.HistoryQuestionnaire;
import epic.mychart.android.library.sharedmodel.Department;
import epic.mychart.android.library.sharedmodel.OrganizationInfo;
import epic.mychart.android.library.sharedmodel.Provider;
import epic.mychart.android.library.sharedmodel.Questionnaire;
import epic.mychart.android.library.springboard.CustomFeature;
import epic.mychart.android.library.utilities.CustomAsyncTask;
import epic.mychart.android.library.utilities.DateUtil;
import epic.mychart.android.library.utilities.XmlParser;
import epic.mychart.android.library.utilities.ViewUtils;
import epic.mychart.android.library.utilities.SessionUtil;
import epic.mychart.android.library.utilities.TextHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Parcelable appointment model. Instances can nest, since componentAppointments holds further
 * Appointment objects that are parsed and parceled recursively.
 */
public class Appointment implements IParcelable {

    /**
     * Creator used by Android to rebuild instances from a Parcel. The Parcel constructor also
     * passes it to readTypedList, so component appointments are rebuilt through the same path, one
     * level at a time.
     */
    public static final Parcelable.Creator<Appointment> CREATOR = new Parcelable.Creator<Appointment>() {
        @Override
        public Appointment createFromParcel(Parcel parcel) {
            return new Appointment(parcel);
        }

        @Override
        public Appointment[] newArray(int size) {
            return new Appointment[size];
        }
    };

    /**
     * Returns the backing list itself, not a copy, so changes made by a caller change this
     * appointment; an empty list means the appointment is not a panel.
     */
    public List<Appointment> getComponentAppointments() {
        return componentAppointments;
    }

    @Nullable
    public Provider getProvider() {
        // Lazily fills provider from the first entry of providers, but only while no provider is
        // set and the session lacks the panel-appointments feature. Once cached it stays, even if
        // the feature state changes later. With an empty providers list the result stays null.
        if (provider == null && !SessionUtil.hasFeature2019(AuthenticateResponse.Available2019Features.PANEL_APPOINTMENTS)) {
            if (providers.size() > 0) {
                provider = providers.get(0);
            }
        }

        return provider;
    }

    public void setProvider(Provider provider) {
        this.provider = provider;
    }

    @Nullable
    public Department getDepartment() {
        // Same lazy fallback for the department: it is taken from getProvider()'s department. A
        // null result is not cached as a value, so a later call tries again.
        if (department == null && !SessionUtil.hasFeature2019(AuthenticateResponse.Available2019Features.PANEL_APPOINTMENTS)) {
            Provider provider = getProvider();
            department = provider == null ? null : provider.getDepartment();
        }

        return department;
    }

    public List<String> getAdditionalActions() {
        // For a panel, the result is a new list: this appointment's own actions followed by each
        // component's actions (gathered recursively), passed through
        // CollectionUtil.removeDuplicates with a checker that treats equal strings as duplicates.
        // For example, own [A] with components [A, B] and [B, C] gives a list holding A, B and C
        // once each. For a non-panel, the live backing list is returned.
        if (hasComponentAppointments()) {
            List<String> actions = new ArrayList<>(additionalActions);
            for (Appointment appointment : getComponentAppointments()){
                actions.addAll(appointment.getAdditionalActions());
            }
            actions = CollectionUtil.removeDuplicates(actions, new CollectionUtil.DuplicateChecker() {
                @Override
                public boolean isDuplicate(Object object1, Object object2) {
                    return isEqualString((String) object1, (String) object2);
                }

                public boolean isEqualString(String a1, String a2) {
                    return a1.equals(a2);
                }


            });
            return actions;
        }
        return additionalActions;
    }

    public int getVideoVisitPriority() {
        // The department's priority is used only when both a provider and a department resolve;
        // otherwise the fixed value 100 is returned.
        if (getProvider() != null && getDepartment() != null) {
            return getDepartment().getPriority();
        } else {
            return 100;
        }
    }

    public LatLng getLatLng() {
        // Needs both a resolved provider and a department; without them a LatLng of 0.0, 0.0 is
        // returned rather than null, so callers always get an object.
        if (getProvider() != null && getDepartment() != null) {
            return getDepartment().getLatLng();
        }
        return new LatLng(0.0, 0.0);
    }

    /**
     * Confirmation state from the server. The constructor ignores its int argument, so these
     * constants carry no numeric code; parceling uses name() instead.
     */
    public enum AppointmentConfirmStatus {
        Unconfirmed(0),
        Confirmed(1),
        CannotBeConfirmed(2);

        AppointmentConfirmStatus(int value) {
        }

        public static AppointmentConfirmStatus getEnum(String value) {
            // Mapping from server text: empty text, "0" and "3" give Unconfirmed, "1" gives
            // Confirmed, "2" gives CannotBeConfirmed, and any other text gives null. So
            // confirmStatus can be null after parsing.
            if (TextHelper.isEmpty(value) || value.equals("0")) {
                return Unconfirmed;
            } else if (value.equals("1")) {
                return Confirmed;
            } else if (value.equals("2")) {
                return CannotBeConfirmed;
            } else if (value.equals("3")) {
                return Unconfirmed;
            }
            return null;
        }
    }

    /**
     * Server visit-category codes. Each constant keeps its code for parceling and lookup.
     */
    public enum VisitCategory {
        Unknown(0),
        UpcomingAppointment(1),
        UpcomingSurgery(2),
        PastAppointment(3),
        PastAdmission(4),
        PastED(5),
        PastSurgery(6),
        UpcomingAdmission(7),
        UpcomingLD(8),
        UpcomingED(9);

        private int _value;

        VisitCategory(int value) {
            _value = value;
        }

        public int getValue() {
            return _value;
        }

        /**
         * Looks up by numeric code; an unmatched code such as 42 gives Unknown. This int overload
         * sits beside the String valueOf that every enum has, and the parser and Parcel
         * constructor call the int form.
         */
        public static VisitCategory valueOf(int value) {
            for (VisitCategory status : VisitCategory.values()) {
                if (status.getValue() == value) {
                    return status;
                }
            }

            return Unknown;
        }
    }

    /**
     * Represents the mode of the appointment: in-person, video, telephone, etc.
     */
    public enum VisitMode {
        Unknown(0),
        InPerson(1),
        Video(2),
        Telephone(3),
        ClinicToClinicVideo(4),
        EVisit(5),
        PatientNotPresent(6);

        private int _value;

        VisitMode(int value) {
            _value = value;
        }

        public int getValue() {
            return _value;
        }

        /**
         * Unlike the other lookups here, an unmatched code returns null, not Unknown. So
         * getVisitMode can return null after parsing an unrecognized telehealth mode;
         * writeToParcel writes 0 in that case, which reads back as Unknown.
         */
        public static VisitMode valueOf(int value) {
            for (VisitMode visitMode : VisitMode.values()) {
                if (visitMode.getValue() == value) {
                    return visitMode;
                }
            }

            return null;
        }
    }

    public enum AvsType {
        Unknown(0),
        Native(1),
        MobileOptimized(2),
        SinglePDF(3),
        MultiplePDFs(4);


        private int _value;

        AvsType(int value) {
            _value = value;
        }

        public int getValue() {
            return _value;
        }

        /**
         * An unmatched code gives Unknown, so a parsed or parceled AVS type is never null.
         */
        public static AvsType valueOf(int value) {
            for (AvsType type : AvsType.values()) {
                if (type.getValue() == value) {
                    return type;
                }
            }
            return Unknown;
        }
    }

    public enum TelemedicineCannotJoinReason {
        NONE(0),
        OUTSIDE_WINDOW(1),
        ECHECK_IN_INCOMPLETE(2),
        CONFERENCE_FULL(3),
        HAS_DENY_JOINING_VISIT_SECURITY_POINT(4),
        RULE_PREVENTING_JOINING_VIDEO_VISIT(5),
        UNDEFINED(-1);
        private int value;

        TelemedicineCannotJoinReason(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * Parses the text as an integer and delegates to the int lookup. Non-numeric text, and
         * null (Integer.valueOf throws NumberFormatException for it), both give UNDEFINED.
         */
        public static TelemedicineCannotJoinReason getEnum(String reason) {
            try {
                return getEnum(Integer.valueOf(reason));
            } catch (NumberFormatException e) {
                return UNDEFINED;
            }
        }

        /**
         * Linear search over the constants; no match, for example 9, gives UNDEFINED, whose code
         * is -1.
         */
        public static TelemedicineCannotJoinReason getEnum(int value) {
            for (TelemedicineCannotJoinReason val : TelemedicineCannotJoinReason.values()) {
                if (val.value == value) {
                    return val;
                }
            }
            return UNDEFINED;
        }
    }

    public enum ArrivalStatus {
        DEFAULT(0),
        SIGNEDIN(1),
        CHECKEDIN(2);

        private int _value;

        ArrivalStatus(int value) {
            _value = value;
        }

        public int getValue() {
            return _value;
        }

        /**
         * An unmatched code gives DEFAULT, which is also the field's initial value.
         */
        public static ArrivalStatus valueOf(int value) {
            for (ArrivalStatus status : ArrivalStatus.values()) {
                if (status.getValue() == value) {
                    return status;
                }
            }
            return DEFAULT;
        }
    }

    public enum ECheckInStatus {
        Unknown(-1),
        NotOffered(1),
        NotYetAvailable(2),
        NotStarted(3),
        InProgress(4),
        Completed(5),
        NotNeeded(6);

        private int value;

        ECheckInStatus(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * The codes start at 1 and Unknown is -1, so a code of 0, or any other unmatched value,
         * gives Unknown.
         */
        public static ECheckInStatus valueOf(int value) {
            for (ECheckInStatus status : ECheckInStatus.values()) {
                if (status.getValue() == value) {
                    return status;
                }
            }
            return Unknown;
        }
    }

    /**
     * Holds the visit type name. It is built empty in the no-argument constructor or read from the
     * parcel, and filled by parseVisitType; getVisitTypeDisplay falls back to its name.
     */
    private final Category category;
    @NonNull
    private final List<Appointment> componentAppointments = new ArrayList<>(0);
    private String rawDate;
    private String csn;
    private String legacyId;
    /**
     * The date as parsed; getDate may return an adjusted copy when a surgery time of day is set.
     */
    private Date date;
    private Date dischargeDate;
    private boolean cancelRequestAllowed;
    private boolean canCancelDirectAllowed;
    private boolean cancelRequestSent;
    private boolean isSurgery;
    private boolean isClinicalInformationAvailable;
    private boolean isTimeNull;
    private boolean isTelemedicine;
    private boolean canJoinVideoVisit;
    private boolean isTimeTbd;
    private WaitListEntry waitListEntry;
    @Nullable
    private Provider provider;
    @Nullable
    private Department department;
    private Copay copay;
    @NonNull
    private final ArrayList<Provider> providers = new ArrayList<>(1);
    private boolean isOnWaitList;
    private boolean shouldHideVisitTime;
    /**
     * Used only for non-panel appointments; for panels getECheckInStatus computes the status from
     * the components instead.
     */
    private ECheckInStatus eCheckInStatus = ECheckInStatus.Unknown;
    private Date arrivalDateTime;
    private ArrivalStatus arrivalStatus = ArrivalStatus.DEFAULT;
    private Date arrivalWindowStart;
    private Date arrivalWindowEnd;
    private boolean canAddToWaitList;
    private Date queueJoinTime;
    /**
     * Set from either the duration or the durationminutes element; text that is not numeric leaves
     * it at 0.
     */
    private int durationMinutes;
    private boolean hasPdfSnapshot;
    private boolean isInHomeVisit;
    private boolean isUserInitiatedArrivalAllowed;
    /**
     * Raw image bytes from the barcode element. They are decoded only on request by
     * getBarcodeBitmap.
     */
    private byte[] barcode = null;
    private String barcodeKey;
    private boolean canDisplayDuration;
    private boolean isOnDemand;
    private int earlyStartDuration;
    private String earlyArrivalReason;
    private boolean canReschedule;
    private boolean isNotViewed;
    private boolean isNoShow;
    private boolean isCanceled;
    private boolean isLeftWithoutSeen;
    private boolean isDxrAppointment;
    private boolean isClinicalNoteAvailable;
    private boolean isEVisit;
    private boolean isHovPreadmission;
    private EVisit eVisit;
    private boolean isInfinite;
    private boolean isInProgress;
    private boolean hasNotificationBeenSent;
    private boolean visibleInList;
    private boolean canInviteVideoVisitGuests;
    private boolean showOnlyArrivalTime;
    private boolean areAdditionalStepsRequired;
    private boolean hasMoAvs = false;
    private AvsType avsType = AvsType.Unknown;
    /**
     * Starts at -1 from the no-argument constructor; a non-numeric vendorid element sets it to 0
     * instead.
     */
    private int vendorId;
    private String fdiId;
    private String waitingRoomFdiId;
    private String hardwareTestFdiId;
    /**
     * May be null, both when AppointmentConfirmStatus.getEnum does not recognize the text and when
     * an empty name comes back from a parcel.
     */
    private AppointmentConfirmStatus confirmStatus;
    private String deptTimeZone;
    /**
     * Cache for getTimeZone. Once set, it is returned without looking at the location, the
     * department time-zone string or the department again.
     */
    private TimeZone timeZone;

    public String getFdiId() {
        // Null or whitespace-only IDs come back as "", so callers get a non-null string; use
        // hasFdiId to test for presence.
        return hasFdiId() ? fdiId : "";
    }

    public boolean hasFdiId() {
        return !StringUtils2.isNullOrWhiteSpace(fdiId);
    }

    public String getHardwareTestFdiId() {
        return hasHardwareTestFdiId() ? hardwareTestFdiId : "";
    }

    public boolean hasHardwareTestFdiId() {
        return !StringUtils2.isNullOrWhiteSpace(hardwareTestFdiId);
    }

    public String getWaitingRoomFdiId() {
        return hasWaitingRoomFdiId() ? waitingRoomFdiId : "";
    }

    public boolean hasWaitingRoomFdiId() {
        return !StringUtils2.isNullOrWhiteSpace(waitingRoomFdiId);
    }

    public ECheckInStatus getECheckInStatus() {
        // For panels the stored status is ignored. Components that AppointmentDisplayManager finds
        // eligible for e-check-in are combined, each through its own getECheckInStatus. The result
        // is Completed only if every one is Completed, else InProgress if any is in progress, else
        // NotStarted if any has not started, else Unknown. For example, [Completed, NotStarted,
        // InProgress] gives InProgress, while [Completed, NotNeeded] gives Unknown because
        // NotNeeded clears the completed flag without setting another.
        if (hasComponentAppointments()) {
            List<Appointment> checkedInAppts = CollectionUtil.filter(getComponentAppointments(), new CollectionUtil.Predicate<Appointment>() {
                @Override
                public boolean apply(Appointment object) {
                    return isDisplayable(object);
                }

                public boolean isDisplayable(Appointment appointment) {
                    return AppointmentDisplayManager.isEcheckinEligible(appointment);
                }
            });
            // No eligible components, whether the filter result is null or empty, also gives
            // Unknown.
            if (checkedInAppts != null && checkedInAppts.size() != 0) {
                boolean completed = true;
                boolean inProgress = false;
                boolean notStarted = false;
                for (Appointment checkedIn : checkedInAppts) {
                    switch (checkedIn.getECheckInStatus()) {
                        case NotStarted: {
                            notStarted = true;
                            completed = false;
                            break;
                        }
                        case InProgress: {
                            inProgress = true;
                            completed = false;
                            break;
                        }
                        case Completed: {
                            break;
                        }
                        // Any status other than the three named ones, such as NotOffered or
                        // NotNeeded, stops the result from being Completed but sets no other flag.
                        default: {
                            completed = false;
                            break;
                        }
                    }
                }

                if (completed) {
                    return ECheckInStatus.Completed;
                }
                if (inProgress) {
                    return ECheckInStatus.InProgress;
                }
                if (notStarted) {
                    return ECheckInStatus.NotStarted;
                }
                return ECheckInStatus.Unknown;
            }
            return ECheckInStatus.Unknown;
        }

        return eCheckInStatus;
    }

    public boolean isUserInitiatedArrivalAllowed() {
        return isUserInitiatedArrivalAllowed;
    }

    public void setUserInitiatedArrivalAllowed(boolean isUserInitiatedArrivalAllowed) {
        this.isUserInitiatedArrivalAllowed = isUserInitiatedArrivalAllowed;
    }

    public boolean isUpcomingED() { return visitCategory == VisitCategory.UpcomingED; }

    public boolean isAdmission() {
        // True for upcoming admissions, upcoming labor and delivery, and past admissions; past ED
        // visits and surgeries do not count.
        VisitCategory category = visitCategory;
        return category == VisitCategory.UpcomingAdmission || category == VisitCategory.UpcomingLD
                || category == VisitCategory.PastAdmission;
    }

    public Integer getDurationMinutes() {
        // The primitive field is boxed, so the result is never null; 0 means the duration was
        // absent or not numeric.
        return durationMinutes;
    }

    public ArrivalStatus getArrivalStatus() {
        return arrivalStatus;
    }

    public Date getArrivalWindowStart() {
        return arrivalWindowStart;
    }

    public Date getArrivalWindowEnd() {
        return arrivalWindowEnd;
    }

    public Copay getCopay() {
        return copay;
    }

    public boolean canReschedule() {
        return canReschedule;
    }


    /***** Appointment Surgery Properties - Start *****/
    private String primaryProcedureName;
    private int procedureCount;
    private List<SurgicalCase> surgicalCases = new ArrayList<>();
    private boolean hasPvg;
    private String referenceId;
    private boolean isNotesOnly;
    private boolean isResidentialMed;

    public String getReferenceId() {
        return referenceId;
    }

    public void setReferenceId(String referenceId) {
        this.referenceId = referenceId;
    }

    public boolean isDxrAppointment() {
        return isDxrAppointment;
    }

    @NonNull
    public List<SurgicalCase> getSurgicalCases() {
        // The cases element replaces this list with whatever XmlParser returns, so a null list is
        // swapped for an empty one here before it is used.
        if (surgicalCases == null) {
            surgicalCases = new ArrayList<>();
        }
        return surgicalCases;
    }

    public int getProcedureCount() {
        // A positive count from the procedurecount element wins, and the cases are not examined at
        // all.
        if (procedureCount > 0) {
            return procedureCount;
        }

        // Sums the procedures over all surgical cases. As a side effect, primaryProcedureName is
        // taken from the current case's first procedure when the running total is exactly 1 after
        // adding that case. For example, cases with 1 and then 2 procedures set the name from the
        // first case and return 3; a first case with 2 procedures jumps the total to 2, so the
        // name is not set here. getSurgicalCases() is called first so that the field is non-null
        // before the loop.
        if (!getSurgicalCases().isEmpty()) {
            int cpts = 0;
            for (SurgicalCase sc : surgicalCases) {
                List<SurgicalProcedure> surgicalCaseProcedures = sc.getProcedures();
                if (surgicalCaseProcedures != null) {
                    cpts += surgicalCaseProcedures.size();
                    if (cpts == 1) {
                        primaryProcedureName = surgicalCaseProcedures.get(0).getName();
                    }
                }
            }
            return cpts;
        } else {
            return 0;
        }
    }

    public String getSurgicalSummary() {
        // Only upcoming admissions that have cases use the case summaries: the non-empty ones are
        // joined with newlines, so "A", "" and "B" give "A\nB", and all-empty summaries give "".
        // Every other appointment returns the patient instruction.
        if (visitCategory == VisitCategory.UpcomingAdmission && surgicalCases != null && surgicalCases.size() > 0) {
            List<String> summaries = new ArrayList<>();
            for (SurgicalCase surgicalCase : surgicalCases) {
                String notes = surgicalCase.getSummary();
                if (!TextHelper.isEmpty(notes)) {
                    summaries.add(notes);
                }
            }

            return TextUtils.join("\n", summaries);
        } else {
            return patientInstruction;
        }
    }

    public boolean hasPvg() {
        return hasPvg;
    }

    public boolean isTimeNull() {
        return isTimeNull;
    }
    /***** Appointment Surgery Properties - End *****/

    /**
     * @return is this an "Appointment" or a "Surgery"?
     */
    public boolean isUpcomingSurgery() {
        // The isSurgery flag is used only when the category is Unknown; with a known category,
        // only UpcomingSurgery counts.
        if (visitCategory == VisitCategory.Unknown) {
            return isSurgery;
        } else {
            return visitCategory == VisitCategory.UpcomingSurgery;
        }
    }

    public boolean shouldHideVisitTime() {
        return shouldHideVisitTime;
    }

    public Boolean getCanDisplayDuration() {
        return canDisplayDuration;
    }

    public boolean isReadyForVideoJoin() {
        // All four must hold: only the arrival time is to be shown, an arrival time exists, and
        // the time is neither to be determined nor null.
        return showOnlyArrivalTime && arrivalDateTime != null && !isTimeTbd && !isTimeNull;
    }

    public Date getArrivalDateTime() {
        return arrivalDateTime;
    }

    public boolean isInfinite() {
        return isInfinite;
    }

    public Bitmap getBarcodeBitmap() {
        // RGB_565 with dithering and scaling turned off decodes the barcode at its stored pixel
        // size. BitmapFactory returns null when the bytes are not an image it can decode.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inDither = false;
        options.inScaled = false;

        return BitmapFactory.decodeByteArray(barcode, 0, barcode.length, options);
    }

    public String getBarcodeKey() {
        return barcodeKey;
    }

    public boolean isNoShow() {
        return isNoShow;
    }

    public void setNoShow(boolean isNoShow) {
        this.isNoShow = isNoShow;
    }

    public void setIsNotViewed(boolean isNotViewed) {
        this.isNotViewed = isNotViewed;
    }

    public boolean isNotViewed() {
        return isNotViewed;
    }

    public TelemedicineCannotJoinReason getCannotJoinReason() {
        return cannotJoinReason;
    }

    /**
     * These lists are final and the parser clears and refills them, so a list reference taken
     * earlier shows the new contents after a re-parse.
     */
    private final ArrayList<HistoryQuestionnaire> historyQuestionnaires = new ArrayList<>(0);
    private final ArrayList<Questionnaire> questionnaires = new ArrayList<>(0);
    private final ArrayList<ECheckInStep> eCheckInSteps = new ArrayList<>(0);
    private String patientInstruction;
    private String htmlPatientInstructions;
    private String surgeryTimeOfDay;
    /**
     * Stays UNDEFINED until a cannotjoinreason element or a parcel sets it.
     */
    private TelemedicineCannotJoinReason cannotJoinReason = TelemedicineCannotJoinReason.UNDEFINED;
    /**
     * May become null if the telehealthmode element carries a code with no VisitMode constant.
     */
    private VisitMode visitMode = VisitMode.Unknown;
    private final ArrayList<String> videoVisitInvitedGuests = new ArrayList<>();
    private final ArrayList<String> additionalActions = new ArrayList<>();

    public boolean isTelemedicine() {
        return isTelemedicine;
    }

    // Telemedicine and in-home visits are displayed in the device's time zone
    public boolean isTelemedicineOrInHomeVisit() {
        return isTelemedicine() || isInHomeVisit;
    }

    public List<Questionnaire> getQuestionnaires() {
        return questionnaires;
    }

    public boolean isPreadmissionAllowed() {
        // With no department, whether one resolved through the provider fallback or not,
        // preadmission is treated as allowed.
        return getDepartment() == null ? true : getDepartment().isPreadmissionAllowed();
    }

    public boolean isDepartmentFeatureAllowed() {
        // With no department, the feature is treated as allowed.
        return getDepartment() == null ? true : getDepartment().isFeatureAllowed();
    }

    public boolean isVideoVisitDisabled() {
        // With no department, video visits are reported as disabled; only a department can enable
        // them.
        return getDepartment() == null ? true : getDepartment().isVideoVisitDisabled();
    }

    public String getSurgeryTimeOfDay() {
        return surgeryTimeOfDay;
    }

    public boolean hasSurgeryTimeOfDay() {
        // Whitespace-only text counts as absent. getDate uses this test to decide whether to move
        // the hour.
        return !StringUtils2.isNullOrWhiteSpace(surgeryTimeOfDay);
    }

    public void setSurgeryTimeOfDay(String surgeryTimeOfDay) {
        this.surgeryTimeOfDay = surgeryTimeOfDay;
    }

    public String getVisitTypeName(@NonNull Context context) {
        // Resolves getVisitTypeDisplay against the context, which panel titles use to name each
        // component.
        return getVisitTypeDisplay().getString(context);
    }

    /**
     * return the status label for this appointment.
     * May be null if none exists
     */
    @Nullable
    public DisplayText getStatusLabel() {
        // Order of precedence: no-show first, then canceled, then left without being seen; an
        // appointment with none of these has no label.
        if (isNoShow()) {
            return new DisplayText.FormattedResourceText(R.string.wp_appointment_status_noshow);
        } else if (isCanceled()) {
            return new DisplayText.FormattedResourceText(R.string.wp_appointment_status_canceled);
        } else if (isLeftWithoutSeen()) {
            return new DisplayText.FormattedResourceText(R.string.wp_appointment_status_leftwithoutseen);
        }
        return null;
    }

    /**
     * return the primary display label for this type of appointment
     */
    @NonNull
    public DisplayText getVisitTypeLabel() {
        // Always the hospital-visit text. getVisitTypeDisplay uses it for past admissions that are
        // not residential, and subclasses may override it.
        return new DisplayText.FormattedResourceText(R.string.wp_appointment_type_hospital_visit);
    }

    /**
     * return the appointment name/type to display
     */
    @NonNull
    public DisplayText getVisitTypeDisplay() {
        // The name depends on the visit category; every category without a case of its own goes to
        // the default branch.
        switch (getVisitCategory()) {
            case UpcomingAdmission:
                if (isResidentialMed()) {
                    return new DisplayText.FormattedResourceText(R.string.wp_appointment_type_stay);
                } else {
                    // getProcedureCount is called before primaryProcedureName is read, because
                    // counting the cases can fill that name. For example, with no server count and
                    // one case holding one procedure named X, the count is 1 and the display is
                    // the literal X; with 0 procedures it is the hospital-visit text; with 2 or
                    // more it is the upcoming-procedures text.
                    int cptCount = getProcedureCount();
                    if (cptCount == 0) {
                        return new DisplayText.FormattedResourceText(R.string.wp_appointment_type_hospital_visit);
                    }
                    if (cptCount == 1) {
                        return StringUtils2.isNullOrWhiteSpace(primaryProcedureName) ? new DisplayText.FormattedResourceText(R.string.wp_appointment_type_hospital_visit) :
                                new DisplayText.LiteralText(primaryProcedureName);
                    }
                    return new DisplayText.FormattedResourceText(R.string.wp_appointment_type_upcoming_procedures);
                }
            // Upcoming labor and delivery visits always show the delivery text.
            case UpcomingLD:
                return new DisplayText.FormattedResourceText(R.string.wp_appointment_type_upcoming_delivery);
            // Residential stays show the stay text; other past admissions use getVisitTypeLabel.
            case PastAdmission:
                if (isResidentialMed()) {
                    return new DisplayText.FormattedResourceText(R.string.wp_appointment_type_stay);
                }

                return getVisitTypeLabel();
            default:
                // A blank category name falls back to the components. One component gives that
                // component's display; two give a title built from both component names; three or
                // more give the first name plus the count of the others, so four components give
                // the first title and "3". With no components the default visit name is used.
                if (StringUtils2.isNullOrWhiteSpace(category.getName())) {
                    int componentCount = getComponentAppointments().size();
                    // Both conditions test the same thing, a non-empty component list.
                    if (hasComponentAppointments() && componentCount > 0) {
                        if (componentCount == 1) {
                            return getComponentAppointments().get(0).getVisitTypeDisplay();
                        } else {
                            // The panel title is built lazily when the text is displayed, so each
                            // component's name is resolved with the caller's context at that
                            // moment.
                            return new DisplayText.StringTextSource(new DisplayText.StringTextSource.StringProvider() {
                                @Override
                                public String provideString(@NonNull Context context) {
                                    String visitTitle = getComponentAppointments().get(0).getVisitTypeName(context);
                                    if (componentCount == 2) {
                                        Object[] args = {visitTitle, getComponentAppointments().get(1).getVisitTypeName(context)};
                                        return context.getString(R.string.wp_appointment_panel_visit_title_two_component_appointments, args);
                                    } else {
                                        return context.getString(R.string.wp_appointment_panel_visit_title_more_than_two_component_appointments, visitTitle, Integer.toString(componentCount - 1));
                                    }

                                }
                            });
                        }
                    }

                    return new DisplayText.FormattedResourceText(R.string.wp_appointment_visit_default_name);
                }

                // For e-visits, the reason is read now; the configurable e-visit title is looked
                // up from CustomStrings only when the text is displayed, and the two are combined
                // in one string resource.
                if (isEVisit()) {
                    final String reasonForVisit = getEVisit().getReasonForVisit();
                    return new DisplayText.StringTextSource(new DisplayText.StringTextSource.StringProvider() {
                        @Override
                        public String provideString(@NonNull Context context) {
                            String evisitTitle = CustomStrings.getString(context, CustomStrings.StringType.EVISIT_TITLE);
                            return context.getString(R.string.wp_evisit_visit_type_display, evisitTitle, reasonForVisit);
                        }
                    });
                }

                // Otherwise the category name from the server is shown as it is.
                return new DisplayText.LiteralText(category.getName());
        }
    }

    public boolean isEVisit() {
        return isEVisit;
    }

    public EVisit getEVisit() {
        return eVisit;
    }

    public JustScheduledDetails getJustScheduledDetails() {
        return justScheduledDetails;
    }

    public void setJustScheduledDetails(JustScheduledDetails justScheduledDetails) {
        this.justScheduledDetails = justScheduledDetails;
    }

    public int getEarlyStartDuration() {
        return earlyStartDuration;
    }

    public String getEarlyArrivalReason() {
        return earlyArrivalReason;
    }

    // region Arrival
    private boolean isInfiniteArrival;
    private String patientNextStepInstructions;
    /**
     * Kept in step with customFeatures by setFeatureDetails: every detail entry gets one
     * contextual custom feature.
     */
    private List<FeatureDetails> featureDetails = new ArrayList<>();
    private List<CustomFeature> customFeatures = new ArrayList<>();
    private int selfArrivalMechanism;
    private int numberOfAvailableAppointments;
    private JustScheduledDetails justScheduledDetails;
    private String appointmentName;
    private String ticketId;

    @Nullable
    public String getTicketId() {
        return ticketId;
    }

    public boolean isHovPreadmission() {
        return isHovPreadmission;
    }

    public VisitMode getVisitMode() {
        return visitMode;
    }

    public void setVisitMode(VisitMode visitMode) {
        this.visitMode = visitMode;
    }

    public void setWaitListEntry(WaitListEntry waitListEntry) { this.waitListEntry = waitListEntry; }

    public WaitListEntry getWaitListEntry() {
        return waitListEntry;
    }

    public void setCsn(String value) { this.csn = value; }

    public void setRawDate(String value) {
        this.rawDate = value;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setClinicalNoteAvailable(boolean value) {
        this.isClinicalNoteAvailable = value;
    }

    public void setClinicalInformationAvailable(boolean value) {
        this.isClinicalInformationAvailable = value;
    }

    public void setLeftWithoutSeen(boolean value) {
        this.isLeftWithoutSeen = value;
    }

    public boolean isLeftWithoutSeen() {
        return isLeftWithoutSeen;
    }

    public ArrayList<String> getVideoVisitInvitedGuests() {
        return videoVisitInvitedGuests;
    }

    public List<ECheckInStep> getECheckInSteps() {
        return eCheckInSteps;
    }

    public boolean isNotesOnly() {
        return isNotesOnly;
    }

    public void setIsNotesOnly(boolean value) {
        this.isNotesOnly = value;
    }

    public boolean isResidentialMed() {
        return isResidentialMed;
    }

    public void setVisibleInList(boolean val) {
        visibleInList = val;
    }

    public boolean canInviteVideoVisitGuests() {
        return canInviteVideoVisitGuests;
    }

    public VisitCategory getVisitCategory() {
        return visitCategory;
    }

    public void setVisitCategory(VisitCategory visitCategory) {
        this.visitCategory = visitCategory;
    }

    public void setPatientInstruction(String instruction) {
        patientInstruction = instruction;
    }

    private void setHtmlPatientInstructions(String instructions) {
        this.htmlPatientInstructions = instructions;
    }

    public String getHtmlPatientInstructions() {
        return htmlPatientInstructions;
    }

    public String getAppointmentName() {
        return appointmentName;
    }

    public String getPatientNextStepInstructions() {
        return patientNextStepInstructions;
    }

    public void setPatientNextStepInstructions(String instructions) {
        this.patientNextStepInstructions = instructions;
    }

    public int getNumberOfAvailableAppointments() {
        return numberOfAvailableAppointments;
    }

    // endregion

    public boolean hasComponentAppointments() {
        // An appointment counts as a panel as soon as it has one component.
        return componentAppointments.size() > 0;
    }

    public boolean hasMultipleComponentAppointments() {
        return getComponentAppointments().size() > 1;
    }

    public Date getQueueJoinTime() {
        return queueJoinTime;
    }

    public List<FeatureDetails> getFeatureDetails() {
        return featureDetails;
    }

    public boolean isOnDemand() {
        return isOnDemand;
    }

    public boolean isInProgress() {
        return isInProgress;
    }

    public boolean hasNotificationBeenSent() {
        return hasNotificationBeenSent;
    }

    public void setHasNotificationBeenSent(boolean value) {
        hasNotificationBeenSent = value;
    }

    public boolean hasMoAvs() {
        return hasMoAvs;
    }

    public void setHasMoAvs(boolean value) {
        hasMoAvs = value;
    }

    public AvsType getAvsType() {
        return avsType;
    }

    public void setAvsType(AvsType type) {
        avsType = type;
    }

    public AppointmentConfirmStatus getConfirmStatus() {
        return confirmStatus;
    }

    public void setConfirmStatus(AppointmentConfirmStatus confirmStatus) {
        this.confirmStatus = confirmStatus;
    }

    public void setShowOnlyArrivalTime(boolean showOnlyArrivalTime) {
        this.showOnlyArrivalTime = showOnlyArrivalTime;
    }

    @Nullable
    public String getVisitTitle() {
        // The name is misleading: the value is a phone number. For a panel, the first component
        // that has one supplies it, searched recursively; if none has one, the result is null.
        // Otherwise the department's phone is preferred over the provider's, and blank values are
        // skipped.
        if (hasComponentAppointments()) {
            Appointment appointmentWithTitle = null;
            for (Appointment visit : getComponentAppointments()) {
                if (visit.hasVisitTitle()) {
                    appointmentWithTitle = visit;
                    // The first component with a value wins; the components after it are not
                    // examined.
                    break;
                }
            }

            if (appointmentWithTitle != null) {
                return appointmentWithTitle.getVisitTitle();
            } else {
                return null;
            }
        } else {
            Department department = getDepartment();
            Provider provider = getProvider();
            if (department != null && !StringUtils2.isNullOrWhiteSpace(department.getPhone())) {
                return department.getPhone();
            } else if (provider != null && !StringUtils2.isNullOrWhiteSpace(provider.getPhone())) {
                return provider.getPhone();
            }
            return null;
        }
    }

    public boolean hasVisitTitle() {
        // For a panel, this runs getVisitTitle on a component, so the lookup is repeated when
        // getVisitTitle then asks for that component's value.
        return !StringUtils2.isNullOrWhiteSpace(getVisitTitle());
    }

    public Appointment() {
        // A new instance starts with an empty category and a vendor ID of -1; the other fields
        // keep their declared defaults.
        category = new Category();
        vendorId = -1;
    }

    /**
     * Declared down here, but like every field initializer it runs before any constructor body, so
     * a fresh instance reports Unknown.
     */
    private VisitCategory visitCategory = VisitCategory.Unknown;

    /**
     * Starts as an empty location, so getTimeZone can call it right away; the parcel constructor
     * replaces it with whatever was parceled.
     */
    private AppointmentLocation getsLocation = new AppointmentLocation();

    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding, removing or reordering
     * a field on one side without the other shifts every later read. Component appointments come
     * first and are rebuilt recursively through CREATOR.
     */
    public Appointment(Parcel parcel) {
        parcel.readTypedList(componentAppointments, CREATOR);
        rawDate = parcel.readString();
        csn = parcel.readString();
        category = (Category) parcel.readParcelable(Category.class.getClassLoader());
        legacyId = parcel.readString();
        provider = (Provider) parcel.readParcelable(Provider.class.getClassLoader());
        department = (Department) parcel.readParcelable(Department.class.getClassLoader());
        parcel.readTypedList(historyQuestionnaires, HistoryQuestionnaire.CREATOR);
        parcel.readTypedList(questionnaires, Questionnaire.CREATOR);
        parcel.readTypedList(eCheckInSteps, ECheckInStep.CREATOR);
        try {
            // writeToParcel writes the constant's name, or "" for null. Enum valueOf throws
            // IllegalArgumentException for "" or an unknown name, which becomes null here;
            // "Confirmed" reads back as Confirmed.
            confirmStatus = AppointmentConfirmStatus.valueOf(parcel.readString());
        } catch (IllegalArgumentException e) {
            confirmStatus = null;
        }
        patientInstruction = parcel.readString();
        htmlPatientInstructions = parcel.readString();
        surgeryTimeOfDay = parcel.readString();
        // Both sides use a 37-slot array, and the array read must match the length written, so a
        // new flag means changing both lengths and using the next free slot.
        boolean[] flags = new boolean[37];
        parcel.readBooleanArray(flags);
        isTimeNull = flags[0];
        cancelRequestAllowed = flags[1];
        canCancelDirectAllowed = flags[2];
        cancelRequestSent = flags[3];
        isSurgery = flags[4];
        // index 5 is not used
        isClinicalInformationAvailable = flags[6];
        isTelemedicine = flags[7];
        canJoinVideoVisit = flags[8];
        isTimeTbd = flags[9];
        canAddToWaitList = flags[10];
        hasPdfSnapshot = flags[11];
        canDisplayDuration = flags[12];
        isOnWaitList = flags[13];
        areAdditionalStepsRequired = flags[14];
        canReschedule = flags[15];
        visibleInList = flags[16];
        hasPvg = flags[17];
        isInHomeVisit = flags[18];
        isOnDemand = flags[19];
        isNotViewed = flags[20];
        isCanceled = flags[21];
        isNoShow = flags[22];
        isLeftWithoutSeen = flags[23];
        hasMoAvs = flags[24];
        isDxrAppointment = flags[25];
        isClinicalNoteAvailable = flags[26];
        isEVisit = flags[27];
        showOnlyArrivalTime = flags[28];
        isUserInitiatedArrivalAllowed = flags[29];
        hasNotificationBeenSent = flags[30];
        isHovPreadmission = flags[31];
        shouldHideVisitTime = flags[32];
        isInfinite = flags[33];
        isInProgress = flags[34];
        isNotesOnly = flags[35];
        isResidentialMed = flags[36];
        // dates are written as -1 when absent
        long dateTime = parcel.readLong();
        // Only positive millisecond values become dates, so the -1 written for null, and any time
        // at or before the epoch, read back as null.
        if (dateTime > 0L) {
            date = new Date(dateTime);
        }
        long dischargeTime = parcel.readLong();
        if (dischargeTime > 0L) {
            dischargeDate = new Date(dischargeTime);
        }
        copay = (Copay) parcel.readParcelable(Copay.class.getClassLoader());
        deptTimeZone = parcel.readString();
        parcel.readTypedList(providers, Provider.CREATOR);
        waitListEntry = (WaitListEntry) parcel.readParcelable(WaitListEntry.class.getClassLoader());
        // Unmatched codes read back as Unknown rather than null.
        eCheckInStatus = ECheckInStatus.valueOf(parcel.readInt());
        long arrivalTime = parcel.readLong();
        if (arrivalTime > 0L) {
            arrivalDateTime = new Date(arrivalTime);
        }
        long windowStartTime = parcel.readLong();
        if (windowStartTime > 0L) {
            arrivalWindowStart = new Date(windowStartTime);
        }
        long windowEndTime = parcel.readLong();
        if (windowEndTime > 0L) {
            arrivalWindowEnd = new Date(windowEndTime);
        }
        long queueTime = parcel.readLong();
        if (queueTime > 0L) {
            queueJoinTime = new Date(queueTime);
        }
        // The length is read first and sizes the array that readByteArray fills. When no barcode
        // was written, the length is 0, so the field becomes an empty array instead of null.
        parcel.readByteArray(barcode = new byte[parcel.readInt()]);
        durationMinutes = parcel.readInt();
        earlyArrivalReason = parcel.readString();
        barcodeKey = parcel.readString();
        // The int overload maps an unknown code to UNDEFINED.
        cannotJoinReason = TelemedicineCannotJoinReason.getEnum(parcel.readInt());
        vendorId = parcel.readInt();
        fdiId = parcel.readString();
        waitingRoomFdiId = parcel.readString();
        hardwareTestFdiId = parcel.readString();
        earlyStartDuration = parcel.readInt();
        // May be null if null was written; getOrganizationInfoList replaces a null field with a
        // new instance before using it.
        organizationInfo = (OrganizationInfo) parcel.readParcelable(OrganizationInfo.class.getClassLoader());
        parcel.readTypedList(organizationInfoList, OrganizationInfo.CREATOR);
        referenceId = parcel.readString();
        // A null visit mode was written as 0, which maps back to Unknown.
        visitMode = VisitMode.valueOf(parcel.readInt());
        visitCategory = VisitCategory.valueOf(parcel.readInt());
        getsLocation = (AppointmentLocation) parcel.readParcelable(AppointmentLocation.class.getClassLoader());
        avsType = AvsType.valueOf(parcel.readInt());
        eVisit = (EVisit) parcel.readParcelable(EVisit.class.getClassLoader());
        patientNextStepInstructions = parcel.readString();
        // Feature details are read into a temporary list and passed through setFeatureDetails, so
        // customFeatures is rebuilt from them; the custom features themselves are never parceled.
        List<FeatureDetails> parceledFeatureDetails = new ArrayList<>();
        parcel.readTypedList(parceledFeatureDetails, FeatureDetails.CREATOR);
        setFeatureDetails(parceledFeatureDetails);
        selfArrivalMechanism = parcel.readInt();
        justScheduledDetails = (JustScheduledDetails) parcel.readParcelable(JustScheduledDetails.class.getClassLoader());
        numberOfAvailableAppointments = parcel.readInt();
        appointmentName = parcel.readString();
        ticketId = parcel.readString();
    }

    @Override
    public void parseFromXml(XmlPullParser xmlParser, String endTag) throws XmlPullParserException, IOException {
        String internalName;
        // Reads events until XmlParser.isInsideElement reports the end tag. Only start tags are
        // acted on. Names are lower-cased with toLowerCaseUs, so "DateTime" and "datetime" both
        // match "datetime". Each case reads its element's content, either with nextText or through
        // a nested parse, so the next() at the bottom moves past it. When an element repeats, the
        // later one overwrites the earlier.
        int eventType = xmlParser.next();
        while (XmlParser.isInsideElement(xmlParser, eventType, endTag)) {
            if (eventType == XmlPullParser.START_TAG) {
                internalName = TextHelper.toLowerCaseUs(XmlParser.getElementName(xmlParser));

                switch (internalName) {
                    case "queuejointimeiso":
                        // An ISO 8601 timestamp; arrivalDateTime and both arrival-window ends
                        // below are parsed the same way.
                        queueJoinTime = DateUtil.parseDate(xmlParser.nextText(), DateUtil.DateFormatType.ISO_8601);
                        break;
                    case "vendorid":
                        try {
                            // Non-numeric text sets the vendor ID to 0, not to the -1 the
                            // no-argument constructor sets.
                            vendorId = Integer.valueOf(xmlParser.nextText());
                        } catch (NumberFormatException e) {
                            vendorId = 0;
                        }
                        break;
                    // Both element names fill the same field; whichever comes later in the
                    // document wins.
                    case "duration":
                        // fall through
                    case "durationminutes":
                        try {
                            durationMinutes = Integer.valueOf(xmlParser.nextText());
                        } catch (NumberFormatException e) {
                            durationMinutes = 0;
                        }
                        break;
                    case "videovisitinvitedguests":
                        // Cleared first so that a repeated element replaces the guest list instead
                        // of adding to it; the actions and questionnaire lists below do the same.
                        videoVisitInvitedGuests.clear();
                        XmlParser.readStringList(xmlParser, eventType, videoVisitInvitedGuests, "VideoVisitInvitedGuests");
                        break;
                    case "isclinicalinformationavailable":
                        setClinicalInformationAvailable(Boolean.valueOf(xmlParser.nextText()));
                        break;
                    case "hasnotificationbeensent":
                        setHasNotificationBeenSent(Boolean.valueOf(xmlParser.nextText()));
                        break;
                    case "appointmentname":
                        appointmentName = xmlParser.nextText();
                        break;
                    case "telehealthmode":
                        // There is no fallback for this integer: non-numeric text throws
                        // NumberFormatException out of parseFromXml, and a code with no VisitMode
                        // sets the mode to null.
                        setVisitMode(VisitMode.valueOf(Integer.valueOf(xmlParser.nextText()).intValue()));
                        break;
                    case "questionnaires":
                        questionnaires.clear();
                        questionnaires.addAll(XmlParser.readList(xmlParser, "Questionnaire", "Questionnaires", Questionnaire.class).getObjectList());
                        break;
                    case "hardwaretestfdiid":
                        hardwareTestFdiId = xmlParser.nextText();
                        break;
                    case "evisit":
                        // A nil element leaves isEVisit and eVisit as they were; otherwise the
                        // flag is set and the details are read by LandingEvent.parseEVisit.
                        if (!XmlParser.isNil(xmlParser)) {
                            isEVisit = true;
                            eVisit = LandingEvent.parseEVisit(xmlParser, "evisit");
                        }
                        break;
                    case "componentappointments":
                        // Both this element and detailedcomponentappointments replace the whole
                        // component list, so the later one in the document wins. Each entry is
                        // parsed recursively as an Appointment.
                        componentAppointments.clear();
                        componentAppointments.addAll(XmlParser.readList(xmlParser, "Appointment", "ComponentAppointments", Appointment.class).getObjectList());
                        break;
                    case "isinprogress":
                        isInProgress = Boolean.valueOf(xmlParser.nextText());
                        break;
                    case "haspvg":
                        hasPvg = Boolean.valueOf(xmlParser.nextText());
                        break;
                    case "orginfo":
                        // Parsed into the existing organizationInfo object in place, then stored
                        // back; the field is non-null by default, so the first parse has an object
                        // to fill.
                        organizationInfo.parseFromXml(xmlParser, "orgInfo");
                        setOrganizationInfo(organizationInfo);
                        break;
                    case "isonwaitlist":
                        isOnWaitList = Boolean.valueOf(xmlParser.nextText());
                        break;
                    case "candisplayduration":
                        canDisplayDuration = Boolean.valueOf(xmlParser.nextText());
                        break;
                    case "surgerytimeofday":
                        setSurgeryTimeOfDay(xmlParser.nextText());
                        break;
                    case "provider": {
                        // Sets the provider directly and also makes providers a one-element list
                        // holding it, so getProvider and the providers fallback agree.
                        Provider prov = new Provider(true);
                        prov.parseFromXml(xmlParser, "provider");
                        setProvider(prov);

                        providers.clear();
                        providers.add(prov);
                        break;
                    }
                    case "iscanceled":
                        // Canceled status feeds getStatusLabel, where no-show still takes
                        // precedence.
                        setCanceled(Boolean.valueOf(xmlParser.nextText()));
                        break;
                    case "earlystartduration":
                        try {
                            // Non-numeric text gives 0.
                            earlyStartDuration = Integer.valueOf(xmlParser.nextText());
                        } catch (NumberFormatException e) {
                            earlyStartDuration = 0;
                        }
                        break;
                    case "patientinstruction":
                        // Carriage returns are stripped before storing; earlyarrivalreason is
                        // treated the same way.
                        setPatientInstruction(TextHelper.stripCarriageReturns(xmlParser.nextText()));
                        break;
                    case "echeckinstatus":
                        try {
                            // Both non-numeric text and an unmatched code end up as Unknown.
                            eCheckInStatus = ECheckInStatus.valueOf(Integer.valueOf(xmlParser.nextText()).intValue());
                        } catch (NumberFormatException e) {
                            eCheckInStatus = ECheckInStatus.Unknown;
                        }
                        break;
                    case "waitingroomfdiid":
                        waitingRoomFdiId = xmlParser.nextText();
                        break;
                    case "numberofavailableappointments":
                        // Parsed without a fallback; non-numeric text throws out of parseFromXml.
                        // procedurecount below is handled the same way.
                        numberOfAvailableAppointments = Integer.valueOf(xmlParser.nextText());
                        break;
                    case "isinhomevisit":
                        isInHomeVisit = Boolean.valueOf(xmlParser.nextText());
                        break;
                    case "isinfinite":
                        isInfinite = Boolean.valueOf(xmlParser.nextText());
                        break;
                    case "ishovpreadmission":
                        isHovPreadmission = Boolean.valueOf(xmlParser.nextText());
                        break;
                    case "canceldirectallowed":
                        setCanCancelDirectAllowed(Boolean.valueOf(xmlParser.nextText()));
                        break;
                    case "avstype":
                        // Integer.parseInt fails on non-numeric text; an unmatched code gives
                        // Unknown.
                        setAvsType(AvsType.valueOf(Integer.parseInt(xmlParser.nextText())));
                        break;
                    case "patientnextstepinstructions":
                        setPatientNextStepInstructions(xmlParser.nextText());
                        break;
                    case "providers":
                        providers.clear();
                        providers.addAll(XmlParser.readList(xmlParser, "provider", "providers", Provider.class).getObjectList());

                        // Ensure at least one provider
                        if (providers.size() == 0) {
                            providers.add(new Provider(true));
                        }
                        break;
                    case "detailedcomponentappointments":
                        componentAppointments.clear();
                        componentAppointments.addAll(XmlParser.readList(xmlParser, "DetailedAppointment", "DetailedComponentAppointments", Appointment.class).getObjectList());
                        break;
                    case "additionalactions":
                        additionalActions.clear();
                        XmlParser.readStringList(xmlParser, eventType, additionalActions, "AdditionalActions");
                        break;
                    case "canaddtowaitlist":
                        canAddToWaitList = Boolean.valueOf(xmlParser.nextText());
                        break;
                    case "barcode":
                        // The element text is converted to bytes by ViewUtils.toBytes and decoded
                        // into an image only later.
                        barcode = ViewUtils.toBytes(xmlParser.nextText());
                        break;
                    case "procedurecount":
                        // A positive value makes getProcedureCount skip the cases, so
                        // primaryProcedureName then comes only from the primaryprocedurename
                        // element.
                        procedureCount = Integer.valueOf(xmlParser.nextText());
                        break;
                    case "dischargedateiso":
                        setDischargeDate(DateUtil.parseDate(xmlParser.nextText(), DateUtil.DateFormatType.ISO_8601));
                        break;
                    case "primaryprocedurename":
                        primaryProcedureName = xmlParser.nextText();
                        break;
                    case "canjoinvideovisit":
                        canJoinVideoVisit = Boolean.valueOf(xmlParser.nextText());
                        break;
                    case "referenceid":
                        setReferenceId(xmlParser.nextText());
                        break;
                    case "isdxrappointment":
                        isDxrAppointment = Boolean.valueOf(xmlParser.nextText());
                        break;
                    case "csn":
                        setCsn(xmlParser.nextText());
                        break;
                    // The raw date text is used by equals and hashCode, separately from the parsed
                    // date.
                    case "dat":
                        setRawDate(xmlParser.nextText());
                        break;
                    case "date":
                        // The date and datetime elements both set date, through different parsers;
                        // the later element wins.
                        setDate(DateUtil.parseServerDate(xmlParser.nextText()));
                        break;
                    case "cases":
                        // Replaces the list reference instead of refilling it, which is why
                        // getSurgicalCases guards against null.
                        this.surgicalCases = XmlParser.readList(xmlParser, "SurgicalCase", "Cases", SurgicalCase.class).getObjectList();
                        break;
                    case "copay":
                        // A nil copay leaves any earlier copay in place.
                        if (!XmlParser.isNil(xmlParser)) {
                            Copay payment = new Copay();
                            payment.parseFromXml(xmlParser, "copay");
                            copay = payment;
                        }
                        break;
                    case "fdiid":
                        fdiId = xmlParser.nextText();
                        break;
                    case "cancelrequestallowed":
                        setCancelRequestAllowed(Boolean.valueOf(xmlParser.nextText()));
                        break;
                    case "hasmoavs":
                        setHasMoAvs(Boolean.valueOf(xmlParser.nextText()));
                        break;
                    case "orginfolist":
                        // Copied into the existing list by setOrganizationInfoList;
                        // getOrganizationInfo then returns this list's first entry.
                        setOrganizationInfoList(XmlParser.readList(xmlParser, "OrganizationInfo", "orgInfoList", OrganizationInfo.class).getObjectList());
                        break;
                    case "issurgery":
                        setSurgery(Boolean.valueOf(xmlParser.nextText()));
                        break;
                    case "primaryprovider": {
                        // Sets only provider, not providers, so getProvider returns it whether or
                        // not the panel-appointments feature is on.
                        Provider prov = new Provider(true);
                        prov.parseFromXml(xmlParser, "PrimaryProvider");
                        setProvider(prov);
                        break;
                    }
                    case "isuserinitiatedarrivalallowed":
                        setUserInitiatedArrivalAllowed(Boolean.valueOf(xmlParser.nextText()));
                        break;
                    case "leftwithoutseen":
                        setLeftWithoutSeen(Boolean.valueOf(xmlParser.nextText()));
                        break;
                    case "arrivalwindowstartdatetime":
                        arrivalWindowStart = DateUtil.parseDate(xmlParser.nextText(), DateUtil.DateFormatType.ISO_8601);
                        break;
                    case "arrivalstatus":
                        try {
                            // Non-numeric text and unmatched codes both fall back to DEFAULT.
                            arrivalStatus = ArrivalStatus.valueOf(Integer.parseInt(xmlParser.nextText()));
                        } catch (NumberFormatException e) {
                            arrivalStatus = ArrivalStatus.DEFAULT;
                        }
                        break;
                    case "arrivalwindowenddatetime":
                        arrivalWindowEnd = DateUtil.parseDate(xmlParser.nextText(), DateUtil.DateFormatType.ISO_8601);
                        break;
                    case "isnoshow":
                        setNoShow(Boolean.valueOf(xmlParser.nextText()));
                        break;
                    case "arrivaladditionalactions":
                        // Stored through setFeatureDetails, so the matching custom features are
                        // built at the same time.
                        setFeatureDetails(XmlParser.readList(xmlParser, "CustomFeature", "ArrivalAdditionalActions", FeatureDetails.class).getObjectList());
                        break;
                    case "primarydepartment": {
                        // Assigned directly, so getDepartment returns it without the provider
                        // fallback.
                        Department dept = new Department();
                        dept.parseFromXml(xmlParser, "PrimaryDepartment");
                        department = dept;
                        break;
                    }
                    case "historyquestionnaires":
                        historyQuestionnaires.clear();
                        historyQuestionnaires.addAll(XmlParser.readList(xmlParser, "HistoryQuestionnaire", "HistoryQuestionnaires", HistoryQuestionnaire.class).getObjectList());
                        break;
                    case "echeckinsteps":
                        eCheckInSteps.clear();
                        eCheckInSteps.addAll(XmlParser.readList(xmlParser, "ECheckInStep", "ECheckInSteps", ECheckInStep.class).getObjectList());
                        break;
                    case "arrivaldatetime":
                        arrivalDateTime = DateUtil.parseDate(xmlParser.nextText(), DateUtil.DateFormatType.ISO_8601);
                        break;
                    case "istimetbd":
                        isTimeTbd = Boolean.valueOf(xmlParser.nextText());
                        break;
                    case "barcodekey":
                        barcodeKey = xmlParser.nextText();
                        break;
                    case "cannotjoinreason":
                        // Integer.valueOf has no fallback here; an unmatched number gives
                        // UNDEFINED.
                        cannotJoinReason = TelemedicineCannotJoinReason.getEnum(Integer.valueOf(xmlParser.nextText()).intValue());
                        break;
                    case "isnotesonly":
                        setIsNotesOnly(Boolean.valueOf(xmlParser.nextText()));
                        break;
                    case "showonlyarrivaltime":
                        setShowOnlyArrivalTime(Boolean.valueOf(xmlParser.nextText()));
                        break;
                    case "cancelrequestsent":
                        setCancelRequestSent(Boolean.valueOf(xmlParser.nextText()));
                        break;
                    case "canreschedule":
                        canReschedule = Boolean.valueOf(xmlParser.nextText());
                        break;
                    case "isondemand":
                        isOnDemand = Boolean.valueOf(xmlParser.nextText());
                        break;
                    case "waitlistentry":
                        if (!XmlParser.isNil(xmlParser)) {
                            WaitListEntry entry = new WaitListEntry();
                            entry.parseFromXml(xmlParser, "WaitListEntry");
                            setWaitListEntry(entry);
                        }
                        break;
                    case "confirmstatus":
                        // Unrecognized text gives a null confirm status.
                        setConfirmStatus(AppointmentConfirmStatus.getEnum(xmlParser.nextText()));
                        break;
                    case "haspdfsnapshot":
                        setHasPdfSnapshot(Boolean.valueOf(xmlParser.nextText()));
                        break;
                    case "caninvitevideovisitguests":
                        canInviteVideoVisitGuests = Boolean.valueOf(xmlParser.nextText());
                        break;
                    case "istimenull":
                        setTimeNull(Boolean.valueOf(xmlParser.nextText()));
                        break;
                    case "depttimezone":
                        setDeptTimeZone(xmlParser.nextText());
                        break;
                    case "earlyarrivalreason":
                        earlyArrivalReason = TextHelper.stripCarriageReturns(xmlParser.nextText());
                        break;
                    case "isnotviewed":
                        setIsNotViewed(Boolean.valueOf(xmlParser.nextText()));
                        break;
                    case "isresidentialmed":
                        isResidentialMed = Boolean.valueOf(xmlParser.nextText());
                        break;
                    case "istelemedicine":
                        isTelemedicine = Boolean.valueOf(xmlParser.nextText());
                        break;
                    case "visitcategory":
                        // An unmatched code gives Unknown, which makes isUpcomingSurgery fall back
                        // to the isSurgery flag.
                        setVisitCategory(VisitCategory.valueOf(Integer.parseInt(xmlParser.nextText())));
                        break;
                    case "areadditionalstepsrequired":
                        areAdditionalStepsRequired = Boolean.valueOf(xmlParser.nextText());
                        break;
                    case "datetime":
                        setDate(DateUtil.parseDate(xmlParser.nextText(), DateUtil.DateFormatType.ISO_8601));
                        break;
                    case "isclinicalnoteavailable":
                        setClinicalNoteAvailable(Boolean.valueOf(xmlParser.nextText()));
                        break;
                    case "visittype":
                        // The visit type may be a structured element or plain text; parseVisitType
                        // decides which by namespace.
                        parseVisitType(xmlParser);
                        break;
                    case "location":
                        // Parsed in place into the existing location. Its time zone ID matters
                        // only if getTimeZone has not cached a value yet.
                        getsLocation.parseFromXml(xmlParser, "location");
                        break;
                    case "ticketid":
                        ticketId = xmlParser.nextText();
                        break;
                    case "selfarrivalmechanism":
                        // Integer.valueOf has no fallback; non-numeric text throws out of
                        // parseFromXml.
                        setSelfArrivalMechanism(Integer.valueOf(xmlParser.nextText()).intValue());
                        break;
                    case "htmlpatientinstructions":
                        setHtmlPatientInstructions(xmlParser.nextText());
                        break;
                    case "shouldhidevisittime":
                        shouldHideVisitTime = Boolean.valueOf(xmlParser.nextText());
                        break;
                    default:
                        // Unknown elements go to the subclass hook; with the base implementation
                        // they are left unread, and the loop moves on event by event.
                        parseExtraElement(xmlParser, internalName);
                        break;
                }
            }

            // Advances past the handled element, or to the next event, before the loop test checks
            // for the end tag again.
            eventType = xmlParser.next();
        }
    }

    /**
     * Reads an element this class does not know (internalName is its lower-cased name); subclasses
     * that carry more data read theirs here. The parser stands on the element's start tag.
     */
    protected void parseExtraElement(XmlPullParser xmlParser, String internalName) throws XmlPullParserException, IOException {
    }

    /**
     * Parses the VisitType element
     *
     * @param parser XML pull parser
     * @throws XmlPullParserException a pull parser exception
     * @throws IOException            an i/o exception
     */
    public void parseVisitType(XmlPullParser parser) throws XmlPullParserException, IOException {
        // If the element's namespace equals the URI for the service namespace constant, compared
        // ignoring case, the visit type is parsed as a structured category. Any other namespace
        // treats the element text as the category name.
        if (parser.getNamespace().equalsIgnoreCase(XmlParser.getNamespaceUri(CustomAsyncTask.Namespace.MyChart_2014_Service))) {
            category.parseFromXml(parser, "VisitType");
        } else {
            category.setName(parser.nextText());
        }
    }

    public String getRawDate() {
        return rawDate;
    }

    public String getCsn() {
        return csn;
    }

    public Date getDate() {
        // With a surgery time of day, the stored date is copied into a calendar in the
        // appointment's time zone and its hour is set: 0 if the text contains "am", checked first,
        // or 12 if it contains "pm". Minutes and seconds are kept, so 09:30 with "PM" becomes
        // 12:30 on the same day. Text with neither returns the stored date unchanged.
        if (hasSurgeryTimeOfDay()) {
            Calendar cal = Calendar.getInstance(getAppointmentTimeZone());
            cal.setTime(date);
            if (surgeryTimeOfDay.toLowerCase().contains("am")) {
                cal.set(Calendar.HOUR_OF_DAY, 0);
                return cal.getTime();
            }
            if (surgeryTimeOfDay.toLowerCase().contains("pm")) {
                cal.set(Calendar.HOUR_OF_DAY, 12);
                return cal.getTime();
            }
        }
        return date;
    }

    public Date getDischargeDate() {
        return dischargeDate;
    }

    public void setDischargeDate(Date date) {
        this.dischargeDate = date;
    }

    /**
     * Whether a cancellation request may be sent for this appointment.
     */
    public boolean canCancel() {
        // For external orgs, just defer to setting from responses. Otherwise, verify that we have access.
        if (!isExternalOrganization() && !SessionUtil.hasCurrentAccountValue("APPTCANCEL")) {
            return false;
        }
        return cancelRequestAllowed;
    }

    /**
     * Whether this appointment may be canceled directly.
     */
    public boolean canCancelDirect() {
        // For external orgs, just defer to setting from responses. Otherwise, verify that we have access.
        if (!isExternalOrganization() && !SessionUtil.hasCurrentAccountValue("APPTDIRCANCEL")) {
            return false;
        }
        return canCancelDirectAllowed;
    }

    public void setCancelRequestAllowed(boolean cancelRequestAllowed) {
        this.cancelRequestAllowed = cancelRequestAllowed;
    }

    public void setCanCancelDirectAllowed(boolean canCancelDirectAllowed) {
        this.canCancelDirectAllowed = canCancelDirectAllowed;
    }

    public boolean canAddToWaitList() {
        return canAddToWaitList;
    }

    public boolean canJoinVideoVisit() {
        return canJoinVideoVisit;
    }

    /**
     * Checks to see whether there is a cancellation request in progress
     *
     * @return the cancellation request in progress flag
     */
    public boolean cancelRequestSent() {
        return cancelRequestSent;
    }

    public void setCancelRequestSent(boolean cancelRequestSent) {
        this.cancelRequestSent = cancelRequestSent;
    }

    public boolean isCanceled() {
        return isCanceled;
    }

    public void setCanceled(boolean canceled) {
        isCanceled = canceled;
    }

    public boolean isClinicalInformationAvailable() {
        return isClinicalInformationAvailable;
    }

    /**
     * Returns whether or not clinical notes are available or not
     *
     * @return the flag specifying whether clinical notes are available
     */
    public boolean isClinicalNoteAvailable() {
        return isClinicalNoteAvailable;
    }

    public void setDeptTimeZone(String timezone) {
        this.deptTimeZone = timezone;
    }

    public TimeZone getDepartmentTimeZone() {
        // Checks the time-zone string first, then the department field directly, without
        // getDepartment's provider fallback, then the device default. TimeZone.getTimeZone returns
        // GMT for an ID it does not recognize.
        if (TextHelper.isEmpty(deptTimeZone)) {
            Department dept = department;
            if (dept == null) {
                return TimeZone.getDefault();
            }
            return dept.getTimeZone();
        }
        return TimeZone.getTimeZone(deptTimeZone);
    }

    // Resolved once: location time zone, then department time zone string, then department, then device default
    public TimeZone getTimeZone() {
        // After the first call the result is cached and is never null. Later changes to the
        // location, the time-zone string or the department do not change what is returned. Unlike
        // getDepartmentTimeZone, this uses getDepartment, so a department reached through the
        // provider counts.
        if (timeZone == null) {
            if (!TextHelper.isEmpty(getsLocation.getTimeZoneId())) {
                timeZone = TimeZone.getTimeZone(getsLocation.getTimeZoneId());
            } else if (!TextHelper.isEmpty(deptTimeZone)) {
                timeZone = TimeZone.getTimeZone(deptTimeZone);
            } else if (getDepartment() != null && getDepartment().getTimeZone() != null) {
                timeZone = getDepartment().getTimeZone();
            } else {
                timeZone = TimeZone.getDefault();
            }
        }
        return timeZone;
    }

    @NonNull
    public TimeZone getAppointmentTimeZone() {
        // Telemedicine and in-home visits use the device zone no matter what the appointment's own
        // zone is; getDate uses the result when it adjusts surgery times.
        if (isTelemedicineOrInHomeVisit()) {
            return TimeZone.getDefault();
        }
        TimeZone zone = getTimeZone();
        return zone == null ? TimeZone.getDefault() : zone;
    }

    public boolean isOnWaitList() {
        return isOnWaitList;
    }

    public void setOnWaitList(boolean onWaitList) {
        isOnWaitList = onWaitList;
    }

    public void setSurgery(boolean surgery) {
        isSurgery = surgery;
    }

    public void setTimeNull(boolean timeNull) {
        isTimeNull = timeNull;
    }

    public void setHasPdfSnapshot(boolean hasPdfSnapshot) {
        this.hasPdfSnapshot = hasPdfSnapshot;
    }

    public boolean isTimeTbdWithoutSurgeryTime() {
        // A time to be determined is overridden by any non-empty surgery time of day: isTimeTbd
        // true with "AM" gives false.
        if (isTimeTbd && (surgeryTimeOfDay != null && !surgeryTimeOfDay.isEmpty())) {
            return false;
        }

        return isTimeTbd;
    }

    public List<HistoryQuestionnaire> getHistoryQuestionnaires() {
        return historyQuestionnaires;
    }

    public boolean areAdditionalStepsRequired() {
        return areAdditionalStepsRequired;
    }

    public List<CustomFeature> getCustomFeatures() {
        return customFeatures;
    }

    /**
     * Builds the contextual custom features from the feature details.
     */
    public void setFeatureDetails(List<FeatureDetails> featureDetailsList) {
        // Both lists are cleared and rebuilt together. Each detail becomes a CustomFeature created
        // with the flag true and typed as a contextual feature, so customFeatures always matches
        // the details just set.
        featureDetails.clear();
        featureDetails.addAll(featureDetailsList);
        customFeatures.clear();
        for (FeatureDetails details : getFeatureDetails()) {
            CustomFeature customFeature = CustomFeature.createFromDetails(details, true);
            customFeature.setFeatureType(CustomFeature.WPFeatureType.CONTEXTUAL_FDI);
            customFeatures.add(customFeature);
        }
    }

    public AppointmentLocation getLocation() {
        return getsLocation;
    }

    public int getSelfArrivalMechanism() {
        return selfArrivalMechanism;
    }

    public void setSelfArrivalMechanism(int selfArrivalMechanism) {
        this.selfArrivalMechanism = selfArrivalMechanism;
    }

    /**
     * Parsed from orginfo. isExternalOrganization and equals read this field, while
     * getOrganizationInfo reads the first entry of the list below.
     */
    private OrganizationInfo organizationInfo = new OrganizationInfo();
    private List<OrganizationInfo> organizationInfoList = new ArrayList<>();

    public void setOrganizationInfoList(List<OrganizationInfo> orgInfoList) {
        // Copies the entries into the existing list rather than keeping the caller's list.
        organizationInfoList.clear();
        organizationInfoList.addAll(orgInfoList);
    }

    public List<OrganizationInfo> getOrganizationInfoList() {
        // When no list was parsed, the single organizationInfo is added, created first if it is
        // null, and stays in the list. A later setOrganizationInfo therefore does not change what
        // the list holds.
        if (organizationInfoList.size() == 0) {
            if (organizationInfo == null) {
                organizationInfo = new OrganizationInfo();
            }
            organizationInfoList.add(organizationInfo);
        }
        return organizationInfoList;
    }

    public void setOrganizationInfo(OrganizationInfo organization) {
        organizationInfo = organization;
    }

    public OrganizationInfo getOrganizationInfo() {
        // Returns the list's first entry, which can differ from the organizationInfo field when an
        // orginfolist element was parsed.
        return getOrganizationInfoList().size() > 0 ? organizationInfoList.get(0) : new OrganizationInfo();
    }

    public boolean isExternalOrganization() {
        // A null organization counts as not external, so the account-value checks in canCancel
        // apply.
        return organizationInfo != null && organizationInfo.isExternal();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (o instanceof Appointment) {
            Appointment appointment = (Appointment) o;
            String otherCsn = appointment.getCsn();
            String otherRawDate = appointment.getRawDate();
            String organizationID;
            // The other appointment's organization comes from the first entry of its list, while
            // this one's comes from its field.
            if (appointment.getOrganizationInfo() != null) {
                organizationID = appointment.getOrganizationInfo().getOrganizationID();
            } else {
                organizationID = null;
            }
            OrganizationInfo info = organizationInfo;
            // Two appointments from different organizations are unequal only when both
            // organization IDs are non-blank and differ; a blank ID on either side skips this
            // test.
            if (info != null && info.getOrganizationID() != null && !StringUtils2.isNullOrWhiteSpace(organizationInfo.getOrganizationID())
                    && !StringUtils2.isNullOrWhiteSpace(organizationID) && !organizationInfo.getOrganizationID().equals(organizationID)) {
                return false;
            }
            // When both sides have a CSN, it alone decides: equal CSNs match even if the raw dates
            // differ. Otherwise raw dates are compared when both are present, and if either one is
            // missing the appointments are equal only when both raw dates are null.
            if (otherCsn != null && csn != null) {
                return otherCsn.equals(csn);
            }
            if (otherRawDate != null && rawDate != null) {
                return otherRawDate.equals(rawDate);
            }
            return otherRawDate == null && rawDate == null;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Built from the raw date alone, so appointments with equal raw dates always share a hash.
        int hash = rawDate == null ? 0 : rawDate.hashCode();
        hash += 31;
        return hash;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Writes fields in the exact order the Parcel constructor reads them; component
        // appointments go first, each through its own writeToParcel.
        parcel.writeTypedList(componentAppointments);
        parcel.writeString(rawDate);
        parcel.writeString(csn);
        parcel.writeParcelable(category, flags);
        parcel.writeString(legacyId);
        parcel.writeParcelable(provider, flags);
        parcel.writeParcelable(department, flags);
        parcel.writeTypedList(historyQuestionnaires);
        parcel.writeTypedList(questionnaires);
        parcel.writeTypedList(eCheckInSteps);
        // A null status is written as "", which the reader turns back into null through the
        // IllegalArgumentException it catches.
        parcel.writeString(confirmStatus == null ? "" : confirmStatus.name());
        parcel.writeString(patientInstruction);
        parcel.writeString(htmlPatientInstructions);
        parcel.writeString(surgeryTimeOfDay);
        // Slot 5 is always written as false; each other slot pairs with the same index in the
        // Parcel constructor.
        boolean[] values = new boolean[37];
        values[0] = isTimeNull;
        values[1] = cancelRequestAllowed;
        values[2] = canCancelDirectAllowed;
        values[3] = cancelRequestSent;
        values[4] = isSurgery;
        values[5] = false;
        values[6] = isClinicalInformationAvailable;
        values[7] = isTelemedicine;
        values[8] = canJoinVideoVisit;
        values[9] = isTimeTbd;
        values[10] = canAddToWaitList;
        values[11] = hasPdfSnapshot;
        values[12] = canDisplayDuration;
        values[13] = isOnWaitList;
        values[14] = areAdditionalStepsRequired;
        values[15] = canReschedule;
        values[16] = visibleInList;
        values[17] = hasPvg;
        values[18] = isInHomeVisit;
        values[19] = isOnDemand;
        values[20] = isNotViewed;
        values[21] = isCanceled;
        values[22] = isNoShow;
        values[23] = isLeftWithoutSeen;
        values[24] = hasMoAvs;
        values[25] = isDxrAppointment;
        values[26] = isClinicalNoteAvailable;
        values[27] = isEVisit;
        values[28] = showOnlyArrivalTime;
        values[29] = isUserInitiatedArrivalAllowed;
        values[30] = hasNotificationBeenSent;
        values[31] = isHovPreadmission;
        values[32] = shouldHideVisitTime;
        values[33] = isInfinite;
        values[34] = isInProgress;
        values[35] = isNotesOnly;
        values[36] = isResidentialMed;
        parcel.writeBooleanArray(values);
        // Null dates are written as -1, which the reader skips because only positive values become
        // dates.
        parcel.writeLong(date == null ? -1L : date.getTime());
        parcel.writeLong(dischargeDate == null ? -1L : dischargeDate.getTime());
        parcel.writeParcelable(copay, flags);
        parcel.writeString(deptTimeZone);
        parcel.writeTypedList(providers);
        parcel.writeParcelable(waitListEntry, flags);
        parcel.writeInt(eCheckInStatus.getValue());
        parcel.writeLong(arrivalDateTime == null ? -1L : arrivalDateTime.getTime());
        parcel.writeLong(arrivalWindowStart == null ? -1L : arrivalWindowStart.getTime());
        parcel.writeLong(arrivalWindowEnd == null ? -1L : arrivalWindowEnd.getTime());
        parcel.writeLong(queueJoinTime == null ? -1L : queueJoinTime.getTime());
        // Writes the length before the bytes so the reader can size its array first; a null
        // barcode is written as length 0 with an empty array.
        parcel.writeInt(barcode == null ? 0 : barcode.length);
        parcel.writeByteArray(barcode == null ? new byte[0] : barcode);
        parcel.writeInt(durationMinutes);
        parcel.writeString(earlyArrivalReason);
        parcel.writeString(barcodeKey);
        parcel.writeInt(cannotJoinReason.getValue());
        parcel.writeInt(vendorId);
        parcel.writeString(fdiId);
        parcel.writeString(waitingRoomFdiId);
        parcel.writeString(hardwareTestFdiId);
        parcel.writeInt(earlyStartDuration);
        parcel.writeParcelable(organizationInfo, flags);
        parcel.writeTypedList(organizationInfoList);
        parcel.writeString(referenceId);
        // A null visit mode is written as 0, which is Unknown's code.
        parcel.writeInt(visitMode != null ? visitMode.getValue() : 0);
        parcel.writeInt(visitCategory.getValue());
        parcel.writeParcelable(getsLocation, flags);
        parcel.writeInt(avsType.getValue());
        parcel.writeParcelable(eVisit, flags);
        parcel.writeString(patientNextStepInstructions);
        // Only the feature details are written; the reader rebuilds customFeatures from them.
        parcel.writeTypedList(featureDetails);
        parcel.writeInt(selfArrivalMechanism);
        parcel.writeParcelable(justScheduledDetails, flags);
        parcel.writeInt(numberOfAvailableAppointments);
        parcel.writeString(appointmentName);
        parcel.writeString(ticketId);
    }
}
