package epic.mychart.android.library.healthsummary;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.inlineeducation.InlineEducationSource;
import com.brivitra.patientengagement.core.inlineeducation.InlineEducationContextProvider;
import com.brivitra.patientengagement.core.inlineeducation.InlineEducationContextProvider.InlineEducationType;
import com.brivitra.patientengagement.core.utilities.StringUtils2;

import epic.mychart.android.library.custominterfaces.IParcelable;
import epic.mychart.android.library.sharedmodel.OrganizationInfo;
import epic.mychart.android.library.utilities.DateUtil;
import epic.mychart.android.library.utilities.XmlParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * HealthIssue holds a medical condition and the organizations it comes from.
 */
public class HealthIssue implements IParcelable, IHealthSummaryPatientUpdate {

    // The unique issueId for this medical condition object.
    private String issueId;

    // The name of the medical condition.
    private String name;

    // The date the issue was noted.
    private Date dateNoted = new Date(0);

    // The organizations associated with this issue.
    @NonNull
    private List<OrganizationInfo> organizations = new ArrayList<>();

    // The diagnosis codes of the issue.
    @Nullable
    private List<HealthIssueCode> codes;

    // The primary code of the diagnosis
    @Nullable
    private HealthIssueCode primaryCode;
    /**
     * Gets the primary code of the HealthIssue object
     *
     * @return The HealthIssueCode representing the primary code
     */
    public static HealthIssueCode getPrimaryCode(@NonNull HealthIssue issue) {
        return issue.primaryCode;
    }

    /**
     * Stays RECONCILED unless a status tag or setStatus changes it.
     */
    private UpdateStatus status = UpdateStatus.RECONCILED;

    /**
     * Creates a new issue.
     */
    public HealthIssue() {
        super();
    }

    /**
     * Sets the id of the issue.
     *
     * @param issueId New id of the issue.
     */
    public void setIssueId(String issueId) {
        this.issueId = issueId;
    }

    /**
     * Sets the name of the issue.
     *
     * @param name New name of the issue.
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Sets the date noted of the issue.
     *
     * @param date New date noted of the issue.
     */
    public void setDateNoted(Date date) {
        dateNoted = date;
    }

    /**
     * Sets the organizations matching with this health issue.
     *
     * @param orgs New list of organizations.
     */
    public void setOrganizations(List<OrganizationInfo> orgs) {
        organizations = orgs;
    }

    /**
     * Gets the date the issue was noted.
     *
     * @return Date the issue was noted.
     */
    public Date getDateNoted() {
        return dateNoted;
    }

    /**
     * Sets the diagnosis code of the issue
     * @param codes list of available codes
     */
    public void setCodes(List<HealthIssueCode> codes) {
        this.codes = codes;
    }

    /**
     * This method selects the primary code of this issue if it is external
     */
    public void selectPrimaryCode() {
        // Only external issues get a primary code. This reads organizations, so call it after both
        // setOrganizations and setCodes; parseXml does not call it.
        if (codes == null || codes.size() == 0 || !isExternal()) {
            return;
        }
        for (HealthIssueCode code : codes) {
            // The first code that is valid wins, even if later codes are also marked primary.
            if (code.isValid()) {
                primaryCode = code;
                break;
            }
        }
    }

    public void setStatus(UpdateStatus status) {
        this.status = status;
    }

    public HealthIssue(Parcel p) {
        name = p.readString();

        // The read order must match writeToParcel: name first, then the date.
        long date = p.readLong();
        // -1 stands for a null date. The field then keeps its epoch default, so a null date comes
        // back as the epoch, not as null.
        if (date != -1) {
            dateNoted.setTime(date);
        }
        issueId = p.readString();
        p.readList(organizations, OrganizationInfo.class.getClassLoader());
        codes = (List<HealthIssueCode>) p.readValue(HealthIssueCode.class.getClassLoader());
        primaryCode = (HealthIssueCode) p.readValue(HealthIssueCode.class.getClassLoader());
        status = (UpdateStatus) p.readValue(UpdateStatus.class.getClassLoader());
    }

    /**
     * Gets the current update status for the health issue
     *
     * @return The latest update status.
     */
    @Override
    @NonNull
    public UpdateStatus getUpdateStatus() {
        return status;
    }

    @Override
    public void parseFromXml(XmlPullParser parser, String rootTag) throws XmlPullParserException, IOException {
        int event = parser.next();
        while (XmlParser.isInsideElement(parser, event, rootTag)) {
            if (event == XmlPullParser.START_TAG) {
                // Lower-casing with Locale.US makes tag matching case-insensitive whatever the
                // device locale is. Tags not listed here are skipped.
                String currentTag = XmlParser.getElementName(parser).toLowerCase(Locale.US);
                switch (currentTag) {
                    case "id":
                        setIssueId(parser.nextText());
                        break;
                    case "name":
                        setName(parser.nextText());
                        break;
                    case "datenoted":
                    case "date":
                        setDateNoted(DateUtil.parseDate(parser.nextText()));
                        break;
                    case "orginfo":
                        setOrganizations(XmlParser.readList(parser, "OrganizationInfo", "orgInfo", OrganizationInfo.class).getObjectList());
                        break;
                    case "codelist":
                        setCodes(XmlParser.readList(parser, "Code", "CodeList", HealthIssueCode.class).getObjectList());
                        break;
                    case "status":
                        // Non-numeric status text throws NumberFormatException out of parseXml.
                        setStatus(UpdateStatus.fromInt(Integer.parseInt(parser.nextText())));
                        break;
                }
            }
            event = parser.next();
        }
    }

    public InlineEducationSource getInlineEducationSource() {
        return new InlineEducationSource(){
            @Override
            @NonNull
            public InlineEducationType getInlineEducationContext(){
                // A non-external issue is looked up by its id. An external one is looked up by its
                // primary code. Without either, the lookup falls back to a keyword search on the
                // name.
                if (!isExternal() && !StringUtils2.isNullOrWhiteSpace(getIssueId())) {
                    return InlineEducationType.DIAGNOSES;
                }else if(isExternal() && HealthIssue.getPrimaryCode(HealthIssue.this) != null){
                    return InlineEducationType.DIAGNOSES;
                }
                return InlineEducationType.KEYWORD_DIAGNOSES;
            }

            @Override
            @NonNull
            public String getInlineEducationContextID(){
                // Returns issueId as it stands, which may be null when no id tag was parsed.
                return getIssueId();
            }

            @Override
            @NonNull
            public  String getInlineEducationSearchTerm() {
                // Example: name "Asthma", value "J45", code system 3 gives "Asthma^J45^3".
                if(StringUtils2.isNullOrWhiteSpace(getName())){
                    return "";
                }else if(HealthIssue.getPrimaryCode(HealthIssue.this) != null){
                    return getName() + "^" + HealthIssue.getPrimaryCode(HealthIssue.this).getValue() +"^"+ HealthIssue.getPrimaryCode(HealthIssue.this).getCodeSystem();
                }else if(!isExternal() && !StringUtils2.isNullOrWhiteSpace(getIssueId())){
                    return "";
                }
                return getName();
            }

            @Override
            public boolean hasEducationSource(){
                // With neither a primary code, an id nor a name, there is nothing to search by, so
                // the provider is not asked.
                if(isExternal() && (HealthIssue.getPrimaryCode(HealthIssue.this) == null) && StringUtils2.isNullOrWhiteSpace(getName())){
                    return false;
                }
                else if(!isExternal() && StringUtils2.isNullOrWhiteSpace(getIssueId()) && StringUtils2.isNullOrWhiteSpace(getName())){
                    return false;
                }
                return InlineEducationContextProvider.getInlineEducationContextProviderInstance().isContextAvailable(getInlineEducationContext());
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getIssueId() {
        return issueId;
    }

    public String getName() {
        return name;
    }

    public List<OrganizationInfo> getOrganizations() {
        return organizations;
    }

    public boolean isExternal(){
        // Only the first organization decides; an empty list counts as not external.
        if (getOrganizations().size() > 0) {
            return getOrganizations().get(0).isExternal();
        }
        return false;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        // -1 marks a null date, which HealthIssue(Parcel) reads back.
        dest.writeLong((dateNoted == null) ? -1 : dateNoted.getTime());
        dest.writeString(issueId);
        dest.writeList(organizations);
        dest.writeValue(codes);
        dest.writeValue(primaryCode);
        dest.writeValue(status);
    }

    public static final Parcelable.Creator<HealthIssue> CREATOR = new Parcelable.Creator<HealthIssue>() {
        public HealthIssue createFromParcel(Parcel p) {
            return new HealthIssue(p);
        }

        public HealthIssue[] newArray(int size) {
            return new HealthIssue[size];
        }
    };
}
