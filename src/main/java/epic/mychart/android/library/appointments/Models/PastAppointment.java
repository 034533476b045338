/*
 * Extends Appointment with the data of a past visit's summary: ordered section types, reasons for
 * visit, diagnoses, medications, organizations, instruction texts, admission details, visit types,
 * vitals and after visit summary PDFs. parseExtraElement, the Appointment hook this class
 * overrides, fills these from XML. In it, list elements replace earlier list contents and nested
 * objects get a fresh instance with its own parser. The Parcel constructor reads, after the base
 * fields, exactly what writeToParcel writes after super.writeToParcel, in the same order. Section
 * types travel as their server names and are rebuilt through SectionType.fromServerName.
 */
package epic.mychart.android.library.appointments.Models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import epic.mychart.android.library.clinical.VisitType;
import epic.mychart.android.library.medications.Medication;
import epic.mychart.android.library.sharedmodel.OrganizationInfo;
import epic.mychart.android.library.utilities.DateUtil;
import epic.mychart.android.library.utilities.XmlParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * A past visit or admission with its visit summary: the sections the summary has (in the order the
 * server lists them), their contents, and the after visit summary PDFs.
 */
public class PastAppointment extends Appointment {

    /**
     * The sections of a visit summary.
     */
    public enum SectionType {
        /**
         * Each constant's server name is the text used both for matching XML values and for
         * parcelling.
         */
        ReasonForVisit("ReasonForVisit"),
        Diagnosis("Diagnosis"),
        Medications("Medications"),
        FollowUp("FollowUp"),
        PatientInstructions("PatientInstructions"),
        Vitals("Vitals");

        /**
         * Keeping the server name separate from name() lets a constant be renamed without changing
         * what is matched or written to the parcel.
         */
        private final String serverName;

        SectionType(String serverName) {
            this.serverName = serverName;
        }

        /**
         * The section the server names (ignoring case), or null.
         */
        @Nullable
        static SectionType fromServerName(@Nullable String name) {
            // The name is trimmed and matched ignoring case, so " vitals " gives Vitals. A null
            // name is compared as "" and matches nothing, so the result is null. Unknown names
            // such as "Allergies" also give null, and callers drop them.
            for (SectionType type : values()) {
                if (type.serverName.equalsIgnoreCase(name == null ? "" : name.trim())) {
                    return type;
                }
            }
            return null;
        }
    }

    public static final Parcelable.Creator<PastAppointment> CREATOR = new Parcelable.Creator<PastAppointment>() {
        @Override
        public PastAppointment createFromParcel(Parcel parcel) {
            return new PastAppointment(parcel);
        }

        @Override
        public PastAppointment[] newArray(int size) {
            return new PastAppointment[size];
        }
    };

    /**
     * The lists are final: they are only cleared and refilled, never replaced. The getters return
     * these same lists, so a caller's list stays in step with this object, and changes a caller
     * makes reach it too.
     */
    private final List<AvsPdf> avsPdfs = new ArrayList<>();
    private final List<SectionType> sectionTypes = new ArrayList<>();
    private final List<String> reasonsForVisit = new ArrayList<>();
    private final List<String> diagnoses = new ArrayList<>();
    /**
     * Read from the server only; not kept when the appointment is parceled.
     */
    private final List<Medication> medications = new ArrayList<>();
    private final List<OrganizationInfo> organizations = new ArrayList<>();
    private String followUpInstructions;
    private String patientInstructions;
    private String departmentName;
    private Date admissionDate;
    private VisitType visitType;
    private VisitType admissionVisitType;
    private boolean dateOnly;
    private boolean visitSummaryUnavailable;
    private boolean hasAvs;
    private Vitals vitals = new Vitals();

    public PastAppointment() {
        super();
    }

    protected PastAppointment(Parcel parcel) {
        super(parcel);
        // readTypedList fills the existing final list in place. This read must come right after
        // the base fields to mirror writeToParcel.
        parcel.readTypedList(avsPdfs, AvsPdf.CREATOR);
        // writeToParcel always writes a non-null list here. Names that fromServerName does not
        // recognize are dropped, and the order of the rest is kept.
        for (String name : parcel.createStringArrayList()) {
            SectionType type = SectionType.fromServerName(name);
            if (type != null) {
                sectionTypes.add(type);
            }
        }
        parcel.readStringList(reasonsForVisit);
        parcel.readStringList(diagnoses);
        parcel.readTypedList(organizations, OrganizationInfo.CREATOR);
        followUpInstructions = parcel.readString();
        patientInstructions = parcel.readString();
        departmentName = parcel.readString();
        // Long.MIN_VALUE is the sentinel for a missing admission date.
        long admission = parcel.readLong();
        admissionDate = admission == Long.MIN_VALUE ? null : new Date(admission);
        visitType = parcel.readParcelable(VisitType.class.getClassLoader());
        admissionVisitType = parcel.readParcelable(VisitType.class.getClassLoader());
        dateOnly = parcel.readInt() == 1;
        visitSummaryUnavailable = parcel.readInt() == 1;
        // Vitals is read last because writeToParcel writes it last.
        vitals = parcel.readParcelable(Vitals.class.getClassLoader());
    }

    @NonNull
    public List<AvsPdf> getAvsPdfs() {
        return avsPdfs;
    }

    @NonNull
    public List<SectionType> getSectionTypes() {
        return sectionTypes;
    }

    @NonNull
    public List<String> getReasonsForVisit() {
        return reasonsForVisit;
    }

    @NonNull
    public List<String> getDiagnoses() {
        return diagnoses;
    }

    @NonNull
    public List<Medication> getMedications() {
        return medications;
    }

    /**
     * The organizations whose data the summary includes.
     */
    @NonNull
    public List<OrganizationInfo> getOrganizations() {
        return organizations;
    }

    public String getFollowUpInstructions() {
        return followUpInstructions;
    }

    public String getPatientInstructions() {
        return patientInstructions;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    @Nullable
    public Date getAdmissionDate() {
        return admissionDate;
    }

    public VisitType getVisitType() {
        return visitType;
    }

    public VisitType getAdmissionVisitType() {
        return admissionVisitType;
    }

    /**
     * Whether the visit has a date but no time of day.
     */
    public boolean isDateOnly() {
        return dateOnly;
    }

    public boolean isVisitSummaryUnavailable() {
        return visitSummaryUnavailable;
    }

    /**
     * Marks the visit as opened for its after visit summary.
     */
    public void setHasAvs(boolean hasAvs) {
        this.hasAvs = hasAvs;
    }

    @NonNull
    public Vitals getVitals() {
        return vitals;
    }

    @Override
    protected void parseExtraElement(XmlPullParser xmlParser, String internalName) throws XmlPullParserException, IOException {
        // name keeps the server's original case and is passed on as the end tag for nested reads,
        // while internalName is only used to pick the case.
        String name = XmlParser.getElementName(xmlParser);
        switch (internalName) {
            case "avspdfs":
                // Clearing first means a repeated element replaces the earlier list instead of
                // appending to it.
                avsPdfs.clear();
                avsPdfs.addAll(XmlParser.readList(xmlParser, "AvsPdf", name, AvsPdf.class).getObjectList());
                break;
            case "sections":
                List<String> names = new ArrayList<>();
                // Reads into a temporary list so unrecognized names can be filtered out before
                // sectionTypes changes. For example, "Diagnosis", "Allergies" and "vitals" become
                // [Diagnosis, Vitals], in that order.
                XmlParser.readStringList(xmlParser, xmlParser.getEventType(), names, name);
                sectionTypes.clear();
                for (String sectionName : names) {
                    SectionType type = SectionType.fromServerName(sectionName);
                    if (type != null) {
                        sectionTypes.add(type);
                    }
                }
                break;
            case "reasonsforvisit":
                reasonsForVisit.clear();
                // Clears and refills reasonsForVisit, so a repeated element replaces the earlier
                // reasons; the server's order is kept.
                XmlParser.readStringList(xmlParser, xmlParser.getEventType(), reasonsForVisit, name);
                break;
            case "diagnoses":
                diagnoses.clear();
                XmlParser.readStringList(xmlParser, xmlParser.getEventType(), diagnoses, name);
                break;
            case "medications":
                medications.clear();
                // Medications are filled only here from XML; the parcel methods do not carry them.
                medications.addAll(XmlParser.readList(xmlParser, "Medication", name, Medication.class).getObjectList());
                break;
            case "organizations":
                organizations.clear();
                organizations.addAll(XmlParser.readList(xmlParser, "OrganizationInfo", name, OrganizationInfo.class).getObjectList());
                break;
            case "followupinstructions":
                followUpInstructions = xmlParser.nextText();
                break;
            case "patientinstructions":
                patientInstructions = xmlParser.nextText();
                break;
            case "departmentname":
                departmentName = xmlParser.nextText();
                break;
            case "admissiondate":
                // Stores whatever DateUtil.parseDateTime returns for the server text.
                admissionDate = DateUtil.parseDateTime(xmlParser.nextText());
                break;
            case "isdateonly":
                dateOnly = Boolean.parseBoolean(xmlParser.nextText().trim());
                break;
            case "isvisitsummaryunavailable":
                visitSummaryUnavailable = Boolean.parseBoolean(xmlParser.nextText().trim());
                break;
            case "visittypeinfo":
                // A fresh VisitType each time keeps a repeated element from mixing its fields with
                // those of an earlier one.
                visitType = new VisitType();
                visitType.parseFromXml(xmlParser, name);
                break;
            case "admissionvisittype":
                admissionVisitType = new VisitType();
                admissionVisitType.parseFromXml(xmlParser, name);
                break;
            case "vitals":
                // Replaces the empty Vitals created when the field was declared, so getVitals
                // returns the parsed values once this element has been read.
                vitals = new Vitals();
                vitals.parseFromXml(xmlParser, name);
                break;
            default:
                break;
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeTypedList(avsPdfs);
        // Section types are turned back into their server names so the constructor can rebuild
        // them with fromServerName; unknown names never reach this list.
        ArrayList<String> names = new ArrayList<>();
        for (SectionType type : sectionTypes) {
            names.add(type.serverName);
        }
        parcel.writeStringList(names);
        parcel.writeStringList(reasonsForVisit);
        parcel.writeStringList(diagnoses);
        parcel.writeTypedList(organizations);
        parcel.writeString(followUpInstructions);
        parcel.writeString(patientInstructions);
        parcel.writeString(departmentName);
        // A missing admission date is written as Long.MIN_VALUE, which the constructor reads back
        // as null.
        parcel.writeLong(admissionDate == null ? Long.MIN_VALUE : admissionDate.getTime());
        parcel.writeParcelable(visitType, flags);
        parcel.writeParcelable(admissionVisitType, flags);
        parcel.writeInt(dateOnly ? 1 : 0);
        parcel.writeInt(visitSummaryUnavailable ? 1 : 0);
        // Must stay last to match the constructor's final readParcelable.
        parcel.writeParcelable(vitals, flags);
    }
}
