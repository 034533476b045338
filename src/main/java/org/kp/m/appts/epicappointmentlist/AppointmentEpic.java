/*
 * Holds one Epic appointment as mutable public fields, filled from a database cursor row, from a
 * Parcel, or from JSON response objects through setEpicAppointmentData and its apply helpers. The
 * Parcel constructor and writeToParcel must agree on array sizes and element order. The cursor
 * constructor expects the appointment table's column names. The class also implements
 * IAppointment, mapping its fields onto the shared appointment interface. clone makes a copy that
 * shares the provider list but takes a cloned check-in info.
 */
package org.kp.m.appts.epicappointmentlist;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.kp.m.appts.AppointmentsModule;
import org.kp.m.appts.business.AppointmentTypeMapper;
import org.kp.m.appts.data.model.AppointmentType;
import org.kp.m.appts.data.model.appointments.AppointmentQuestionnaireInfo;
import org.kp.m.appts.data.model.appointments.IAppointment;
import org.kp.m.domain.models.proxy.Proxy;
import org.kp.mdk.log.KaiserDeviceLog;

@SuppressWarnings({"WeakerAccess", "unused"})
public class AppointmentEpic implements Parcelable, IAppointment {
    // Contact serial number; applyQuestionnaires stamps it onto each questionnaire, and getCsnId
    // returns it.
    public String contactIdCsn = null;
    public boolean cancelDirectAllowed = false;
    public boolean cancelRequestAllowed = false;
    public boolean cancelRequestSent = false;
    public String contactId = null;
    public String contactIdUci = null;
    public String date = null;
    public boolean surgery = false;
    // Only ever cleared to false by the JSON path; otherwise it comes from the parcel or a clone.
    public boolean timeNull = false;
    public String patientInstructions = null;
    public String visitType = null;
    public String confirmStatus = null;
    public String surgeryTimeOfDay = null;
    public String relationshipId = null;
    public String name = null;
    public String duration = null;
    public String currentTimestamp = null;
    public boolean copayEnabled = false;
    public String copayAmount = null;
    // -1 means unknown. The JSON path stores 1 or 0, and the cursor constructor copies the stored
    // column.
    public int canConfirm = -1;

    public boolean multiProviderAppointment = false;
    // Starts as an empty string rather than null, but the cursor constructor can overwrite it with
    // null when the column is null.
    public String visitTypeCid = "";
    // Questionnaires as a JSON string, produced by applyQuestionnaires from questionnaireInfos, or
    // read back from the cursor or the parcel.
    public String questionnaires = null;
    public String arrivalReason = null;
    public String arrivalTime = null;
    public boolean checkInFlag = false;
    public boolean reschedulable = false;
    public boolean myChartEnabled = false;
    public String copaymentStatus = null;
    public String visitCategory = null;
    public boolean scalReschedulable = false;
    public String visitTypeCidForEb = null;
    public boolean smartSurveyEligible = false;

    // Holds Provider objects. It is a raw List, so getFirstProvider casts the element it reads.
    public List providerList = new ArrayList<>();
    // Filled only by applyQuestionnaires. It is not parcelled, cloned or read from the cursor, so
    // objects built those ways start with it empty.
    public List<AppointmentQuestionnaireInfo> questionnaireInfos = new ArrayList<>();
    public EcheckInInfo checkInInfo = null;
    public String surgeryDetails = "";

    // Boxed flags defaulting to false. Only setEpicAppointmentData assigns them; they are neither
    // parcelled nor cloned.
    public Boolean apcpAppt = false, showMedReconFormLink = false;

    public String getArrivalReason() {
        return arrivalReason;
    }

    public String getArrivalTime() {
        return arrivalTime;
    }

    // Lets Android rebuild instances from a Parcel through the Parcel constructor.
    public static final Parcelable.Creator<AppointmentEpic> CREATOR
            = new Parcelable.Creator<AppointmentEpic>() {
        public AppointmentEpic createFromParcel(Parcel in) {
            return new AppointmentEpic(in);
        }

        public AppointmentEpic[] newArray(int size) {
            return new AppointmentEpic[size];
        }
    };

    // Reads in exactly the order writeToParcel writes: an 18-string array, a 10-boolean array, the
    // confirm int, the check-in info, then the typed provider list. Adding a field means growing
    // the matching array on both sides and keeping the indices in step, or later values shift into
    // the wrong fields.
    public AppointmentEpic(Parcel in) {
        // Sized to match the writer's array, since readStringArray requires the lengths to agree.
        String[] stringData = new String[18];

        in.readStringArray(stringData);
        contactId = stringData[0];
        date = stringData[1];
        patientInstructions = stringData[2];
        visitType = stringData[3];
        confirmStatus = stringData[4];
        surgeryTimeOfDay = stringData[5];
        contactIdUci = stringData[6];
        duration = stringData[7];
        currentTimestamp = stringData[8];
        copayAmount = stringData[9];
        visitTypeCid = stringData[10];
        visitTypeCidForEb = stringData[11];
        questionnaires = stringData[12];
        contactIdCsn = stringData[13];
        arrivalReason = stringData[14];
        arrivalTime = stringData[15];
        copaymentStatus = stringData[16];
        visitCategory = stringData[17];

        final boolean[] booleanData = new boolean[10];
        in.readBooleanArray(booleanData);
        cancelDirectAllowed = booleanData[0];
        cancelRequestAllowed = booleanData[1];
        cancelRequestSent = booleanData[2];
        surgery = booleanData[3];
        timeNull = booleanData[4];
        copayEnabled = booleanData[5];
        multiProviderAppointment = booleanData[6];
        reschedulable = booleanData[7];
        myChartEnabled = booleanData[8];
        scalReschedulable = booleanData[9];

        canConfirm = in.readInt();
        checkInInfo = in.readParcelable(EcheckInInfo.class.getClassLoader());
        // Providers are read into a typed temporary list and then appended, so providerList keeps
        // the instance created by its field initializer.
        List<Provider> tempProviderList = new ArrayList<>();
        in.readTypedList(tempProviderList, Provider.CREATOR);
        providerList.addAll(tempProviderList);
    }

    public AppointmentEpic() {
        // Gives new objects a non-null check-in info, so toString, clone and
        // getPreCheckinStatusCode can call into it before any data is applied.
        checkInInfo = new EcheckInInfo();
    }

    // To make a copy of the AppointmentEpic object; the provider list is shared.
    public AppointmentEpic clone() {
        AppointmentEpic dc = new AppointmentEpic();
        dc.cancelDirectAllowed = cancelDirectAllowed;
        dc.cancelRequestAllowed = cancelRequestAllowed;
        dc.cancelRequestSent = cancelRequestSent;
        dc.contactId = contactId;
        dc.contactIdUci = contactIdUci;
        dc.duration = duration;
        dc.date = date;
        dc.surgery = surgery;
        dc.timeNull = timeNull;
        dc.patientInstructions = patientInstructions;
        dc.providerList = providerList;
        // Replaced with checkInInfo.clone(), unlike providerList, which stays the same list
        // object.
        dc.checkInInfo = checkInInfo.clone();
        dc.surgeryTimeOfDay = surgeryTimeOfDay;
        dc.visitType = visitType;
        dc.visitTypeCid = visitTypeCid;
        dc.visitTypeCidForEb = visitTypeCidForEb;
        dc.currentTimestamp = currentTimestamp;
        dc.copayAmount = copayAmount;
        dc.copayEnabled = copayEnabled;
        dc.multiProviderAppointment = multiProviderAppointment;
        dc.questionnaires = questionnaires;
        dc.arrivalReason = arrivalReason;
        dc.arrivalTime = arrivalTime;
        dc.reschedulable = reschedulable;
        dc.myChartEnabled = myChartEnabled;
        dc.scalReschedulable = scalReschedulable;
        dc.copaymentStatus = copaymentStatus;
        dc.visitCategory = visitCategory;
        return dc;
    }

    // Builds an appointment from the row at the cursor's current position; the caller positions
    // the cursor and keeps ownership of it. Integer flag columns become booleans by > 0, except
    // echeckin_warnings, can_show_smart_survey and is_surgery, which must equal 1, so a stored 2
    // reads as false for those. The later columns use getColumnIndexOrThrow, which throws
    // IllegalArgumentException when a column is missing.
    public AppointmentEpic(final Cursor cursor, final Map<String, Proxy> proxies, final List<Provider> providerList) {
        this.date = cursor.getString(cursor.getColumnIndex("date"));
        this.contactId = cursor.getString(cursor.getColumnIndex("contact_id"));
        this.contactIdUci = cursor.getString(cursor.getColumnIndex("contact_id_uci"));
        this.duration = cursor.getString(cursor.getColumnIndex("duration"));
        this.patientInstructions = cursor.getString(cursor.getColumnIndex("patient_instructions"));
        this.visitType = cursor.getString(cursor.getColumnIndex("visit_type"));
        this.visitTypeCid = cursor.getString(cursor.getColumnIndex("visit_type_cid"));
        this.visitTypeCidForEb = cursor.getString(cursor.getColumnIndex("visit_type_cid_for_eb"));
        this.confirmStatus = cursor.getString(cursor.getColumnIndex("confirm_status"));
        this.surgeryTimeOfDay = cursor.getString(cursor.getColumnIndex("surgery_time_of_day"));
        boolean cad = cursor.getInt(cursor.getColumnIndex("cancel_direct_allowed")) > 0;
        this.cancelDirectAllowed = cad;
        this.currentTimestamp = cursor.getString(cursor.getColumnIndex("current_timestamp_2"));
        this.canConfirm = cursor.getInt(cursor.getColumnIndex("can_confirm_status"));
        this.arrivalReason = cursor.getString(cursor.getColumnIndex("arrival_reason"));
        this.arrivalTime = cursor.getString(cursor.getColumnIndex("arrival_time"));
        this.reschedulable = cursor.getInt(cursor.getColumnIndex("can_reschedule")) > 0;
        this.myChartEnabled = cursor.getInt(cursor.getColumnIndex("my_chart_cid")) > 0;
        this.scalReschedulable = cursor.getInt(cursor.getColumnIndex("can_reschedule_for_scal")) > 0;
        this.copaymentStatus = cursor.getString(cursor.getColumnIndex("copayment_status"));
        this.visitCategory = cursor.getString(cursor.getColumnIndex("visit_category"));

        String barcode = cursor.getString(cursor.getColumnIndex("echeckin_barcode"));
        String dateAvailable = cursor.getString(cursor.getColumnIndex("echeckin_date_available"));
        String statusAbbreviation = cursor.getString(cursor.getColumnIndex("echeckin_status_abbreviation"));
        String statusNumber = cursor.getString(cursor.getColumnIndex("echeckin_status_number"));
        String statusTitle = cursor.getString(cursor.getColumnIndex("echeckin_status_title"));
        Boolean eCheckInWarnings = cursor.getInt(cursor.getColumnIndex("echeckin_warnings")) == 1;

        // The passed providers are appended to this object's own list rather than stored by
        // reference; null or empty input leaves the list empty.
        if (providerList != null && !providerList.isEmpty()) {
            this.providerList.addAll(providerList);
        }

        // Always assigned here, so getPreCheckinStatusCode has an object even when every check-in
        // column is null.
        this.checkInInfo = new EcheckInInfo(barcode, dateAvailable, statusAbbreviation, statusNumber, statusTitle, eCheckInWarnings);


        String relationShipId = cursor.getString(cursor.getColumnIndex("entitlement_rel_id"));
        // When proxies is non-empty, it must contain the row's entitlement_rel_id as a key,
        // because the name is read from that entry without a null check.
        if (proxies != null && !proxies.isEmpty()) {
            this.setName(proxies.get(relationShipId).getName());
        }

        this.setRelationshipId(relationShipId);
        // Any non-zero value counts as multi-provider, unlike the > 0 and == 1 tests used for the
        // other flags.
        this.multiProviderAppointment = cursor.getInt(cursor.getColumnIndex("is_multi_provider_appointment")) != 0;
        this.questionnaires = cursor.getString(cursor.getColumnIndexOrThrow("appt_epic_questionnaires"));
        this.contactIdCsn = cursor.getString(cursor.getColumnIndexOrThrow("contact_id_csn"));
        this.smartSurveyEligible = cursor.getInt(cursor.getColumnIndexOrThrow("can_show_smart_survey")) == 1;
        this.surgery = cursor.getInt(cursor.getColumnIndexOrThrow("is_surgery")) == 1;
        this.surgeryDetails = cursor.getString(cursor.getColumnIndexOrThrow("surgery_details"));
    }


    /**
     * Set the Epic Specific data
     *
     * @param jsonAppointment     Appointments JSON object
     * @param jsonAppointmentList FutureEpicAppointments JSON object
     */
    public void setEpicAppointmentData(Appointments jsonAppointment, final FutureEpicAppointments jsonAppointmentList,
                                       final String userRelId, final Boolean fetchScheduledAppointments, final KaiserDeviceLog kaiserDeviceLog,
                                       String surgeryDetails) {

        // A null appointment leaves every field unchanged and only logs at debug level;
        // kaiserDeviceLog is used only in that case.
        if (jsonAppointment != null) {

            // Contact ids are applied first, so that applyQuestionnaires sees this appointment's
            // CSN when it stamps each questionnaire through getCsnId().
            applyContactIds(jsonAppointment);

            this.date = jsonAppointment.getApptDateTimeUTC();
            // Stored as text through String.valueOf, so the parcel can carry it in the string
            // array.
            this.duration = String.valueOf(jsonAppointment.getDuration());
            this.patientInstructions = jsonAppointment.getPatientInstruction();
            this.visitType = jsonAppointment.getVisitTypeName();
            this.visitTypeCid = jsonAppointment.getVisitTypeCommunityId();
            this.visitTypeCidForEb = jsonAppointment.getVisitTypeCIDForEB();
            this.confirmStatus = jsonAppointment.getConfirmInstant();
            this.cancelDirectAllowed = jsonAppointment.getCancelDirectAllowed();
            this.cancelRequestAllowed = jsonAppointment.getCancelRequestAllowed();
            this.cancelRequestSent = jsonAppointment.getCancelRequestSent();
            this.surgery = jsonAppointment.isSurgery();
            this.arrivalReason = jsonAppointment.getArrivalReason();
            this.arrivalTime = jsonAppointment.getArrivalTime();
            timeNull = false;
            this.myChartEnabled = jsonAppointment.getMyChartCID();

            // When fetchScheduledAppointments is set, the appointment can be rescheduled if either myChartCid or
            // canReschedule is true; otherwise only the canReschedule flag is used.
            this.reschedulable = fetchScheduledAppointments ?
                    (jsonAppointment.getMyChartCID() || jsonAppointment.getCanReschedule()) : jsonAppointment.getCanReschedule();

            // Ignores fetchScheduledAppointments. For example, with myChartCID true and
            // canReschedule false this gives true, while reschedulable above is false when
            // fetchScheduledAppointments is false.
            this.scalReschedulable = (jsonAppointment.getMyChartCID() || jsonAppointment.getCanReschedule());

            // Must run before the copay check below, because it sets copayEnabled from the list
            // object.
            applyMemberInfo(jsonAppointmentList, userRelId);

            // Stored as 1 or 0 to match the int form used by the cursor path; -1 remains only when
            // no JSON appointment is applied.
            this.canConfirm = (jsonAppointment.getCanConfirm()) ? 1 : 0;

            applyECheckInStatus(jsonAppointment);

            // Providers are appended to whatever the list already holds, so applying the same JSON
            // twice to one object duplicates them.
            applyProviderDepartments(jsonAppointment);

            applyQuestionnaires(jsonAppointment);

            // The copay amount is only set when copay is enabled.
            if (this.copayEnabled) {
                this.copayAmount = jsonAppointment.getCopayAmount();
            }

            this.smartSurveyEligible = jsonAppointment.getPreVisitSmartSurveyEligibility();

            this.copaymentStatus = jsonAppointment.getCopayPaymentStatus();
            this.visitCategory = jsonAppointment.getVisitCategory();
            this.surgeryDetails = surgeryDetails;

            this.apcpAppt = jsonAppointment.isThisAPCPAppt();

            this.showMedReconFormLink = jsonAppointment.getShowMedReconFormLink();

        } else {
            kaiserDeviceLog.d("Appointments:AppointmentEpic", "Json Appointment is null");
        }
    }

    // Turns each JSON questionnaire into an AppointmentQuestionnaireInfo tagged with the Epic
    // source and this appointment's CSN. It drops those whose name contains "check-in question"
    // and serialises the kept list into questionnaires. With a null or empty questionnaire list,
    // both fields keep their previous values.
    public final void applyQuestionnaires(Appointments jsonAppointment) {
        if (jsonAppointment.getQuestionnaire() != null && !jsonAppointment.getQuestionnaire().isEmpty()) {
            for (Questionnaire2 questionnaire : jsonAppointment.getQuestionnaire()) {
                AppointmentQuestionnaireInfo appointmentQuestionnaireInfo = new AppointmentQuestionnaireInfo(AppointmentsModule.AppointmentSource.EPIC);
                appointmentQuestionnaireInfo.setEpicQuestionareData(questionnaire);
                appointmentQuestionnaireInfo.setAppointmentCSN(getCsnId());
                // Both sides are lowercased with Locale.US, so the match ignores case regardless
                // of the device locale; for example, "Pre-Visit CHECK-IN QUESTIONS" is excluded.
                if (!appointmentQuestionnaireInfo.getName().toLowerCase(Locale.US).contains("Check-in Question".toLowerCase(Locale.US))) {
                    this.questionnaireInfos.add(appointmentQuestionnaireInfo);
                }
            }
            // Serialises the whole accumulated list, so if every questionnaire was filtered out
            // this becomes an empty JSON array.
            this.questionnaires = new Gson().toJson(questionnaireInfos);
        }
    }

    // A null list leaves relationshipId, currentTimestamp and copayEnabled unchanged.
    public final void applyMemberInfo(FutureEpicAppointments jsonAppointmentList, String userRelId) {
        if (jsonAppointmentList != null) {

            // The member value "self" is matched exactly and case-sensitively and maps to the
            // signed-in user's relationship id; any other value is taken as the relationship id
            // itself.
            if (!jsonAppointmentList.getMember().equals("self")) {
                this.relationshipId = jsonAppointmentList.getMember();
            } else {
                this.relationshipId = userRelId;
            }

            this.currentTimestamp = jsonAppointmentList.getCurrentTimeStampUTC();
            this.copayEnabled = jsonAppointmentList.isCopayInstruction();
        }
    }

    // Adds one Provider per JSON provider department and raises multiProviderAppointment once the
    // list holds more than one entry. The flag is only ever set to true here, never reset; for
    // example, a single department on a fresh object leaves it false.
    public final void applyProviderDepartments(final Appointments jsonAppointment) {
        for (ProviderDepartments departments : jsonAppointment.getProviderDepartments()) {
            Provider providerData = new Provider();
            providerData.setProviderData(departments);
            providerList.add(providerData);
        }

        if (providerList != null && providerList.size() > 1) {
            multiProviderAppointment = true;
        }
    }

    // Without an eCheckIn status, the existing checkInInfo is kept; on a new object that is the
    // empty one from the no-arg constructor.
    public final void applyECheckInStatus(final Appointments jsonAppointment) {
        ECheckInStatus eCheckInStatus = jsonAppointment.getECheckInStatus();
        if (eCheckInStatus != null) {
            this.checkInInfo = new EcheckInInfo(eCheckInStatus.getBarcode(), eCheckInStatus.getDateAvailable(), eCheckInStatus.getAbbreviation(), eCheckInStatus.getNumber(), eCheckInStatus.getTitle(), eCheckInStatus.getECheckInWarnings());
        }

    }

    // DAT becomes contactId, which getAppointmentId also returns. A null ContactIDs leaves all
    // three ids as they were.
    public final void applyContactIds(final Appointments jsonAppointment) {
        ContactIDs contactIDs = jsonAppointment.getContactIds();
        if (contactIDs != null) {
            this.contactId = contactIDs.getDat();
            this.contactIdUci = contactIDs.getUniqueContactIdentifier();
            this.contactIdCsn = contactIDs.getContactSerialNumber();
        }
    }

    public boolean canReschedule() {
        return reschedulable;
    }

    public String getContactID() {
        return contactId;
    }

    public String getContactIdUci() {
        return contactIdUci;
    }

    public String getDate() {
        return date;
    }

    public boolean getMyChartCID() {
        return myChartEnabled;
    }

    public boolean isTimeNull() {
        return timeNull;
    }

    public boolean getCanRescheduleForScal() {
        return scalReschedulable;
    }

    public String getPatientInstructions() {
        return patientInstructions;
    }

    public String getVisitType() {
        return visitType;
    }

    public String getVisitTypeCID() {
        return visitTypeCid;
    }

    public String getVisitTypeCIDForEB() {
        return visitTypeCidForEb;
    }

    public boolean isPreVisitSmartSurveyEligible() {
        return smartSurveyEligible;
    }

    public String getConfirmStatus() {
        return confirmStatus;
    }

    public String getSurgeryTimeOfDay() {
        return surgeryTimeOfDay;
    }

    public String getSurgeryDetails() {
        return surgeryDetails;
    }

    public Boolean getIsThisAPCPAppt() {
        return apcpAppt;
    }

    public Boolean getShowMedReconFormLink() {
        return showMedReconFormLink;
    }

    public String getDuration() {
        return duration;
    }

    public boolean isCancelDirectAllowed() {
        return cancelDirectAllowed;
    }

    public boolean isCancelRequestAllowed() {
        return cancelRequestAllowed;
    }

    public boolean isCancelRequestSent() {
        return cancelRequestSent;
    }

    public String getName() {
        return name;
    }

    public String getCurrentTimestamp() {
        return currentTimestamp;
    }

    public String getCopayAmount() {
        return copayAmount;
    }

    public EcheckInInfo getCheckInInfo() {
        return checkInInfo;
    }

    public boolean isMultiProviderAppointment() {
        return multiProviderAppointment;
    }

    public String getCopaymentStatus() {
        return copaymentStatus;
    }

    public boolean isCopayEnabled() {
        return copayEnabled;
    }

    // Returns -1 when unknown; otherwise 1 or 0 from JSON, or the stored column value.
    public int getCanConfirmStatus() {
        return canConfirm;
    }

    public String getVisitCategory() {
        return visitCategory;
    }

    // Returns the live list, not a copy, so a caller's changes affect this appointment and any
    // clone sharing the list.
    @Override
    public @NonNull
    List<Provider> getProviders() {
        return providerList;
    }

    // Returns null when there are no providers.
    public Provider getFirstProvider() {
        Provider provider = null;
        if (providerList.size() > 0) {
            provider = (Provider) providerList.get(0);
        }
        return provider;
    }

    // Replaces null with an empty string in a fixed set of text fields. confirmStatus,
    // visitTypeCid, visitTypeCidForEb, surgeryTimeOfDay, duration, questionnaires, contactIdCsn,
    // name, relationshipId and surgeryDetails are left as they are.
    public void flushNulls() {
        if (this.contactId == null) {
            this.contactId = "";
        }

        if (this.contactIdUci == null) {
            this.contactIdUci = "";
        }

        if (this.date == null) {
            this.date = "";
        }

        if (this.currentTimestamp == null) {
            this.currentTimestamp = "";
        }

        if (this.patientInstructions == null) {
            this.patientInstructions = "";
        }

        if (this.visitType == null) {
            this.visitType = "";
        }

        if (this.copayAmount == null) {
            this.copayAmount = "";
        }

        if (this.arrivalReason == null) {
            this.arrivalReason = "";
        }

        if (this.arrivalTime == null) {
            this.arrivalTime = "";
        }

        if (this.copaymentStatus == null) {
            this.copaymentStatus = "";
        }

        if (this.visitCategory == null) {
            this.visitCategory = "";
        }
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRelationshipId(String relationshipId) {
        this.relationshipId = relationshipId;
    }

    public String getCsnId() {
        return contactIdCsn;
    }

    // No file descriptors are written, so no content flags are reported.
    public int describeContents() {
        return 0;
    }

    // The write order is the contract read back by the Parcel constructor. name, relationshipId,
    // questionnaireInfos, smartSurveyEligible, surgeryDetails, apcpAppt and showMedReconFormLink
    // are not written, so a parcelled copy comes back without them.
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeStringArray(new String[]{
                contactId,
                date,
                patientInstructions,
                visitType,
                confirmStatus,
                surgeryTimeOfDay,
                contactIdUci,
                duration,
                currentTimestamp,
                copayAmount,
                visitTypeCid,
                visitTypeCidForEb,
                questionnaires,
                contactIdCsn,
                arrivalReason,
                arrivalTime,
                copaymentStatus,
                visitCategory});

        dest.writeBooleanArray(new boolean[]{
                cancelDirectAllowed,
                cancelRequestAllowed,
                cancelRequestSent,
                surgery,
                timeNull,
                copayEnabled,
                multiProviderAppointment,
                reschedulable,
                myChartEnabled,
                scalReschedulable});

        dest.writeInt(canConfirm);
        dest.writeParcelable(checkInInfo, flags);
        // Each element must be a Provider, since the reader rebuilds the list with
        // Provider.CREATOR.
        dest.writeTypedList(providerList);
    }

    // Reports counts rather than contents for providers and questionnaires, and calls
    // checkInInfo.toString, so checkInInfo must be non-null.
    public String toString() {
        return "Name: " + name + "\n" +
                "ContactId: " + contactId + "\n" +
                "ContactID_UCI: " + contactIdUci + "\n" +
                "Duration: " + duration + "\n" +
                "RelId: " + relationshipId + "\n" +
                "Date: " + date + "\n" +
                "PatientInstructions: " + patientInstructions + "\n" +
                "ConfirmStatus: " + confirmStatus + "\n" +
                "VisitType: " + visitType + "\n" +
                "VisitTypeCID: " + visitTypeCid + "\n" +
                "Providers: " + providerList.size() + "\n" +
                "CancelDirectAllowed: " + cancelDirectAllowed + "\n" +
                "CancelRequestAllowed: " + cancelRequestAllowed + "\n" +
                "CancelRequestSent: " + cancelRequestSent + "\n" +
                "IsSurgery: " + surgery + "\n" +
                "IsTimeNull: " + timeNull +
                "Current Time Stamp: " + currentTimestamp +
                "IsCopayEnabled: " + copayEnabled +
                "CopayAmount: " + copayAmount +
                "ECheckInStatus" + checkInInfo.toString() +
                "IsMultiProviderAppointment: " + multiProviderAppointment + "\n" +
                "Questionnaires: " + questionnaireInfos.size() + "\n" +
                "ArrivalReason: " + arrivalReason + "\n" +
                "ArrivalTime:" + arrivalTime +
                "canReschedule: " + reschedulable +
                "\nCopayPaymentStatus" + copaymentStatus +
                "\nVisitCategory" + visitCategory;
    }

    // Maps the simplified type from AppointmentTypeMapper onto AppointmentType; any value not
    // listed becomes OFFICE.
    @Override
    public AppointmentType type() {
        switch (AppointmentTypeMapper.getSimplifiedAppointmentType(this)) {
            case TELEPHONE:
                return AppointmentType.PHONE;
            case VIDEO:
                return AppointmentType.VIDEO;
            case SURGERY:
                return AppointmentType.SURGERY;
            case GROUP_SESSION:
                return AppointmentType.GROUP_SESSION;
            case ZOOM_GROUP:
                return AppointmentType.ZOOM_GROUP;
            case ZOOM_ONE_ON_ONE:
                return AppointmentType.ZOOM_ONE_ON_ONE;
            case ZOOM_HEALTH_CLASS:
                return AppointmentType.ZOOM_HEALTH_CLASS;
            default:
                return AppointmentType.OFFICE;
        }
    }

    @Override
    public String getAppointmentDate() {
        return getDate();
    }

    // Needs at least one provider: with an empty list, getFirstProvider returns null and this call
    // throws NullPointerException, unlike getProviderName.
    @Override
    public String getTimezoneTitle() {
        return getFirstProvider().getTimezoneTitle();
    }

    // Epic appointments supply no credential here, so the interface gets an empty string rather
    // than null.
    @Override
    public String getProviderCredential() {
        return "";
    }

    @Override
    public String getProviderName() {
        return getFirstProvider() != null ? getFirstProvider().getName() : null;
    }

    // The status code comes from the check-in info object, which the no-arg and cursor
    // constructors always create.
    @Override
    public int getPreCheckinStatusCode() {
        return checkInInfo.getStatusCode();
    }

    // The appointment id is the DAT contact id, not the CSN or the UCI.
    public String getAppointmentId() {
        return getContactID();
    }

    @Override
    public String getBookingReasonNote() {
        return getVisitType();
    }

    @Override
    public boolean isSurgery() {
        return surgery;
    }

    @Override
    public String getRelationshipId() {
        return relationshipId;
    }

    @Override
    public String getQuestionnaires() {
        return questionnaires;
    }
}
