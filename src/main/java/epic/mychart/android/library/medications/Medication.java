/*
 * Holds one medication of the patient's list, filled either from the server's XML by parseFromXml
 * or from a Parcel by the protected constructor. The two enums are read by position from server
 * numbers and stored by ordinal in parcels, so their constant order is part of both formats.
 * writeToParcel and the Parcel constructor handle the same fields in the same order, and CREATOR
 * joins them. As an ImageSource2, the medication supplies the prescriber's photo: its SER id,
 * organization, blob flag, address and cache key.
 */
package epic.mychart.android.library.medications;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import epic.mychart.android.library.custominterfaces.IParcelable;
import epic.mychart.android.library.images.ImageSource2;
import epic.mychart.android.library.images.ProviderPhotoCache;
import epic.mychart.android.library.sharedmodel.OrganizationInfo;
import epic.mychart.android.library.utilities.DateUtil;
import epic.mychart.android.library.utilities.TextHelper;
import epic.mychart.android.library.utilities.XmlParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * A medication of the patient's list: its names, instructions and dates, its prescriber (whose photo
 * it loads), its pharmacy, and its refill state; it travels between screens as a Parcelable.
 */
public class Medication implements IParcelable, ImageSource2 {

    /** Where a refill request stands; a medication without a request is kWPMedRefillNone. */
    public enum WPMedicationRefillStatus {
        /**
         * Position is meaning here: the server number 2 parses to kWPMedRefillReadyForDispense,
         * and parcels store ordinal(). Reordering or inserting constants changes what existing
         * numbers and parcels decode to.
         */
        kWPMedRefillNone, kWPMedRefillSent, kWPMedRefillReadyForDispense, kWPMedRefillDispensed
    }

    /** Who put the medication on the list, read from the server's number (0 provider, 1 patient). */
    public enum WPMedReportedBy {
        /**
         * Also decoded by position, and reportedBy stays null when the server number is missing or
         * out of range.
         */
        kWPMedReportedProvider, kWPMedReportedPatient
    }

    /**
     * Starts as an empty string, so a fresh instance's toString returns "" rather than null.
     */
    private String name = "";
    private boolean duplicate;
    private String description;
    private String commonName;
    private String dosage;
    private String instructions;
    private boolean anticoagulation;
    /**
     * Final, so parsing and unparceling refill this same list in place instead of replacing it.
     */
    private final ArrayList<PatientFriendlyName> patientFriendlyNames = new ArrayList<>();
    /**
     * Non-null from the start, and every assignment below supplies a constant, so writeToParcel
     * can call ordinal() on it without a check.
     */
    private WPMedicationRefillStatus refillStatus = WPMedicationRefillStatus.kWPMedRefillNone;
    private Pharmacy pharmacy;
    private boolean pendingAuthorization;
    private boolean refillRequest;
    private boolean canRequestRefill;
    private boolean refillBlocked;
    private String refillsRemaining;
    private boolean prescriptionExpired;
    private Date expirationDate;
    private OrganizationInfo organizationInfo;
    private boolean refillPending;
    private String pendingRefillInfo;
    private boolean refillable;
    private String prescriberName;
    private String prescriberId;
    private String prescriberPhotoUrl;
    private boolean prescriberPhotoOnBlob;
    private String prescriptionNumber;
    private boolean pendingUpdate;
    private boolean active;
    private Date startDate;
    private boolean priorAuthorization;
    private Date approvedDate;
    private WPMedReportedBy reportedBy;

    public Medication() {
    }

    public boolean isDuplicate() {
        return duplicate;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getCommonName() {
        return commonName;
    }

    public String getDosage() {
        return dosage;
    }

    public String getInstructions() {
        return instructions;
    }

    public boolean isAnticoagulation() {
        return anticoagulation;
    }

    /**
     * Returns the live list, not a copy, so changes a caller makes show up in this medication and
     * in its parcel.
     */
    public ArrayList<PatientFriendlyName> getPatientFriendlyNames() {
        return patientFriendlyNames;
    }

    public WPMedicationRefillStatus getRefillStatus() {
        return refillStatus;
    }

    public Pharmacy getPharmacy() {
        return pharmacy;
    }

    public boolean isPendingAuthorization() {
        return pendingAuthorization;
    }

    public boolean hasRefillRequest() {
        return refillRequest;
    }

    public boolean canRequestRefill() {
        return canRequestRefill;
    }

    public boolean isRefillBlocked() {
        return refillBlocked;
    }

    public String getRefillsRemaining() {
        return refillsRemaining;
    }

    public boolean isPrescriptionExpired() {
        return prescriptionExpired;
    }

    public Date getExpirationDate() {
        return expirationDate;
    }

    @Override
    public OrganizationInfo getOrganizationInfo() {
        return organizationInfo;
    }

    /**
     * organizationInfo also feeds getCacheKey, so setting it after parsing changes the photo's
     * cache key.
     */
    public void setOrganizationInfo(OrganizationInfo organizationInfo) {
        this.organizationInfo = organizationInfo;
    }

    public boolean isRefillPending() {
        return refillPending;
    }

    public String getPendingRefillInfo() {
        return pendingRefillInfo;
    }

    public boolean isRefillable() {
        return refillable;
    }

    public String getPrescriberName() {
        return prescriberName;
    }

    public String getPrescriptionNumber() {
        return prescriptionNumber;
    }

    public boolean hasPendingUpdate() {
        return pendingUpdate;
    }

    public boolean isActive() {
        return active;
    }

    public Date getStartDate() {
        return startDate;
    }

    public boolean needsPriorAuthorization() {
        return priorAuthorization;
    }

    public Date getApprovedDate() {
        return approvedDate;
    }

    public WPMedReportedBy getReportedBy() {
        return reportedBy;
    }

    // The prescriber's photo (ImageSource2), keyed as a provider's photo is.
    @Override
    public boolean isBlobEnabled() {
        // Chooses the photo source for ImageSource2: true means the blob service by SER id and
        // organization, false means prescriberPhotoUrl.
        return prescriberPhotoOnBlob;
    }

    @Override
    public String getSerId() {
        // The prescriber id is passed through TextHelper.trimToEmpty before being used as the SER
        // id, and getCacheKey uses this result rather than the raw field.
        return TextHelper.trimToEmpty(prescriberId);
    }

    @Override
    public String getCacheKey() {
        // Built from the SER id and organizationInfo, which is still null if the XML had neither
        // an organization nor an organizationinfo element.
        return ProviderPhotoCache.buildKey(getSerId(), organizationInfo);
    }

    @Override
    public String getUrl() {
        return prescriberPhotoUrl;
    }

    @Override
    public void parseFromXml(XmlPullParser parser, String endTag) throws XmlPullParserException, IOException {
        // The first next() moves off the current event. The loop then reads child elements until
        // XmlParser.isInsideElement reports that endTag has been reached.
        int eventType = parser.next();
        while (XmlParser.isInsideElement(parser, eventType, endTag)) {
            if (eventType == XmlPullParser.START_TAG) {
                String tag = XmlParser.getElementName(parser);
                // Lowercasing with Locale.US keeps matching independent of the device locale; in
                // Turkish, for example, "IsActive" would otherwise lowercase with a dotless i and
                // miss its case. Tags not listed here are skipped.
                switch (tag.toLowerCase(java.util.Locale.US)) {
                    case "name": name = parser.nextText(); break;
                    // Boolean.parseBoolean returns true only for "true", ignoring case. Empty or
                    // any other text gives false.
                    case "isduplicate": duplicate = Boolean.parseBoolean(parser.nextText()); break;
                    case "description": description = parser.nextText(); break;
                    case "commonname": commonName = parser.nextText(); break;
                    case "dosage": dosage = parser.nextText(); break;
                    case "instructions": instructions = parser.nextText(); break;
                    case "isanticoagulation": anticoagulation = Boolean.parseBoolean(parser.nextText()); break;
                    case "patientfriendlynames":
                        // Clearing first means a repeated element replaces the earlier names
                        // instead of appending to them.
                        patientFriendlyNames.clear();
                        patientFriendlyNames.addAll(XmlParser.readList(parser, "PatientFriendlyName", tag, PatientFriendlyName.class).getObjectList());
                        break;
                    // Example: "2" gives kWPMedRefillReadyForDispense, while "9" or "x" gives
                    // kWPMedRefillNone.
                    case "refillstatus": refillStatus = byOrdinal(WPMedicationRefillStatus.values(), parser.nextText(), WPMedicationRefillStatus.kWPMedRefillNone); break;
                    case "pharmacy":
                        // A new Pharmacy is made per element. Its parseFromXml reads up to the
                        // pharmacy end tag, so the outer loop resumes after it.
                        pharmacy = new Pharmacy();
                        pharmacy.parseFromXml(parser, tag);
                        break;
                    case "ispendingauthorization": pendingAuthorization = Boolean.parseBoolean(parser.nextText()); break;
                    case "hasrefillrequest": refillRequest = Boolean.parseBoolean(parser.nextText()); break;
                    case "canrequestrefill": canRequestRefill = Boolean.parseBoolean(parser.nextText()); break;
                    case "isrefillblocked": refillBlocked = Boolean.parseBoolean(parser.nextText()); break;
                    case "refillsremaining": refillsRemaining = parser.nextText(); break;
                    case "isprescriptionexpired": prescriptionExpired = Boolean.parseBoolean(parser.nextText()); break;
                    // All three dates go through DateUtil.parseServerDate, the same server date
                    // format for each.
                    case "expirationdate": expirationDate = DateUtil.parseServerDate(parser.nextText()); break;
                    // Both tag spellings fill the same field. If both appear, the later element's
                    // OrganizationInfo wins.
                    case "organization":
                    case "organizationinfo":
                        organizationInfo = new OrganizationInfo();
                        organizationInfo.parseFromXml(parser, tag);
                        break;
                    case "isrefillpending": refillPending = Boolean.parseBoolean(parser.nextText()); break;
                    case "pendingrefillinfo": pendingRefillInfo = parser.nextText(); break;
                    case "isrefillable": refillable = Boolean.parseBoolean(parser.nextText()); break;
                    case "prescribername": prescriberName = parser.nextText(); break;
                    case "prescriberid": prescriberId = parser.nextText(); break;
                    case "prescriberphotourl": prescriberPhotoUrl = parser.nextText(); break;
                    case "prescriberhasphotoonblob": prescriberPhotoOnBlob = Boolean.parseBoolean(parser.nextText()); break;
                    case "prescriptionnumber": prescriptionNumber = parser.nextText(); break;
                    case "haspendingupdate": pendingUpdate = Boolean.parseBoolean(parser.nextText()); break;
                    case "isactive": active = Boolean.parseBoolean(parser.nextText()); break;
                    case "startdate": startDate = DateUtil.parseServerDate(parser.nextText()); break;
                    case "needspriorauthorization": priorAuthorization = Boolean.parseBoolean(parser.nextText()); break;
                    case "approveddate": approvedDate = DateUtil.parseServerDate(parser.nextText()); break;
                    // The fallback here is null, not a constant: "1" gives kWPMedReportedPatient,
                    // and "5" or text that isn't a number leaves reportedBy null.
                    case "reportedby": reportedBy = byOrdinal(WPMedReportedBy.values(), parser.nextText(), null); break;
                    default: break;
                }
            }
            // nextText leaves the parser on the text element's END_TAG, so this next() moves to
            // the following sibling.
            eventType = parser.next();
        }
    }

    /**
     * Maps a trimmed number to the constant at that position. An unparsed value gets -1, which
     * fails the range check, so any index outside 0 to length-1 returns fallback. Example: "1 " is
     * trimmed, parses to 1, and returns values[1].
     */
    private static <E> E byOrdinal(E[] values, String text, E fallback) {
        int index = TextHelper.parseIntOrDefault(text == null ? null : text.trim(), -1);
        return index >= 0 && index < values.length ? values[index] : fallback;
    }

    /**
     * Must read exactly the fields writeToParcel writes, in the same order and with the same
     * encodings. Any mismatch shifts every later read.
     */
    protected Medication(Parcel in) {
        name = in.readString();
        duplicate = in.readByte() != 0;
        description = in.readString();
        commonName = in.readString();
        dosage = in.readString();
        instructions = in.readString();
        anticoagulation = in.readByte() != 0;
        // Reads into the final list rather than assigning a new one.
        in.readTypedList(patientFriendlyNames, PatientFriendlyName.CREATOR);
        // Decodes the ordinal that writeToParcel wrote.
        refillStatus = WPMedicationRefillStatus.values()[in.readInt()];
        pharmacy = in.readParcelable(Pharmacy.class.getClassLoader());
        pendingAuthorization = in.readByte() != 0;
        refillRequest = in.readByte() != 0;
        canRequestRefill = in.readByte() != 0;
        refillBlocked = in.readByte() != 0;
        refillsRemaining = in.readString();
        prescriptionExpired = in.readByte() != 0;
        // Each date is a long, with Long.MIN_VALUE standing for null (see readDate and writeDate).
        expirationDate = readDate(in);
        organizationInfo = in.readParcelable(OrganizationInfo.class.getClassLoader());
        refillPending = in.readByte() != 0;
        pendingRefillInfo = in.readString();
        refillable = in.readByte() != 0;
        prescriberName = in.readString();
        prescriberId = in.readString();
        prescriberPhotoUrl = in.readString();
        prescriberPhotoOnBlob = in.readByte() != 0;
        prescriptionNumber = in.readString();
        pendingUpdate = in.readByte() != 0;
        active = in.readByte() != 0;
        startDate = readDate(in);
        priorAuthorization = in.readByte() != 0;
        approvedDate = readDate(in);
        // -1 is how writeToParcel encodes a null reportedBy.
        int reported = in.readInt();
        reportedBy = reported < 0 ? null : WPMedReportedBy.values()[reported];
    }

    private static Date readDate(Parcel in) {
        long time = in.readLong();
        // Long.MIN_VALUE is the marker writeDate writes for a null Date.
        return time == Long.MIN_VALUE ? null : new Date(time);
    }

    private static void writeDate(Parcel dest, Date date) {
        dest.writeLong(date == null ? Long.MIN_VALUE : date.getTime());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is the wire format read by the Parcel constructor. Add, remove or move
        // fields in both places together.
        dest.writeString(name);
        // Booleans travel as one byte, 1 or 0, and the constructor treats any nonzero byte as
        // true.
        dest.writeByte((byte) (duplicate ? 1 : 0));
        dest.writeString(description);
        dest.writeString(commonName);
        dest.writeString(dosage);
        dest.writeString(instructions);
        dest.writeByte((byte) (anticoagulation ? 1 : 0));
        dest.writeTypedList(patientFriendlyNames);
        // The ordinal is written instead of the name, so the constant order in
        // WPMedicationRefillStatus fixes what the constructor reads back.
        dest.writeInt(refillStatus.ordinal());
        dest.writeParcelable(pharmacy, flags);
        dest.writeByte((byte) (pendingAuthorization ? 1 : 0));
        dest.writeByte((byte) (refillRequest ? 1 : 0));
        dest.writeByte((byte) (canRequestRefill ? 1 : 0));
        dest.writeByte((byte) (refillBlocked ? 1 : 0));
        dest.writeString(refillsRemaining);
        dest.writeByte((byte) (prescriptionExpired ? 1 : 0));
        writeDate(dest, expirationDate);
        dest.writeParcelable(organizationInfo, flags);
        dest.writeByte((byte) (refillPending ? 1 : 0));
        dest.writeString(pendingRefillInfo);
        dest.writeByte((byte) (refillable ? 1 : 0));
        dest.writeString(prescriberName);
        dest.writeString(prescriberId);
        dest.writeString(prescriberPhotoUrl);
        dest.writeByte((byte) (prescriberPhotoOnBlob ? 1 : 0));
        dest.writeString(prescriptionNumber);
        dest.writeByte((byte) (pendingUpdate ? 1 : 0));
        dest.writeByte((byte) (active ? 1 : 0));
        writeDate(dest, startDate);
        dest.writeByte((byte) (priorAuthorization ? 1 : 0));
        writeDate(dest, approvedDate);
        // Writes -1 for null so the constructor can tell "not reported" apart from ordinal 0,
        // kWPMedReportedProvider.
        dest.writeInt(reportedBy == null ? -1 : reportedBy.ordinal());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds instances through the protected Parcel constructor, which mirrors writeToParcel.
     */
    public static final Parcelable.Creator<Medication> CREATOR = new Parcelable.Creator<Medication>() {
        @Override
        public Medication createFromParcel(Parcel in) {
            return new Medication(in);
        }

        @Override
        public Medication[] newArray(int size) {
            return new Medication[size];
        }
    };

    @NonNull
    @Override
    public String toString() {
        // Returns the medication name alone. For a fresh instance that is "", from the field's
        // default.
        return name;
    }
}
