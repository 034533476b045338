/*
 * Holds one allergy record: name, date, reactions, id, type, update status and organization info.
 * The record is filled either from an XML element by parseFromXml or from a Parcel, and it is
 * written back to a Parcel in the same field order. getInlineEducationSource wraps the instance in
 * an anonymous source that reads the name, id and orgInfo at call time, so later changes show
 * through. isExternalOrg decides from the first OrganizationInfo entry alone, and it drives both
 * the search term and whether an education source exists.
 */
package epic.mychart.android.library.healthsummary;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.brivitra.patientengagement.core.inlineeducation.InlineEducationContextProvider;
import com.brivitra.patientengagement.core.inlineeducation.InlineEducationSource;
import com.brivitra.patientengagement.core.utilities.StringUtils2;

import epic.mychart.android.library.custominterfaces.IParcelable;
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
 * A class for storing allergy information.
 */
public class Allergy implements IParcelable, IHealthSummaryPatientUpdate {
    /**
     * Starts as an empty list, so isExternalOrg reports false until org info is parsed or read
     * from a parcel.
     */
    private List<OrganizationInfo> orgInfo = new ArrayList<>();
    private Date date;
    private List<String> reactions = new ArrayList<>();
    private String name;
    private String id;
    /**
     * UNKNOWN here and RECONCILED below stay in place when the XML omits the type or status
     * element or gives blank text.
     */
    private AllergyType type = AllergyType.UNKNOWN;
    private UpdateStatus updateStatus = UpdateStatus.RECONCILED;

    public void setDate(Date date) {
        this.date = date;
    }

    public List<String> getReactions() {
        return reactions;
    }

    public void setReactions(List<String> reactions) {
        this.reactions = reactions;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Static accessor that lets the anonymous education source read the id of the enclosing
     * Allergy.
     */
    private static String getId(Allergy allergy) {
        return allergy.id;
    }

    /**
     * Creates an InlineEducationSource for this Allergy. An Allergy from an external organization
     * needs a name to have an education source; any other Allergy needs a name or an ID.
     */
    public InlineEducationSource getInlineEducationSource() {
        return new InlineEducationSource() {
            @NonNull
            @Override
            public InlineEducationContextProvider.InlineEducationType getInlineEducationContext() {
                return InlineEducationContextProvider.InlineEducationType.ALLERGIES;
            }

            @NonNull
            @Override
            public String getInlineEducationContextID() {
                return Allergy.getId(Allergy.this);
            }

            @NonNull
            @Override
            public String getInlineEducationSearchTerm() {
                // With no name there is no search term, even when an id exists.
                if(StringUtils2.isNullOrWhiteSpace(getName())) {
                    return "";
                }
                // An internal allergy with an id gives an empty term; an external one, or one
                // without an id, searches by name. For example, an internal allergy with id "12"
                // and name "Peanut" gives "", while an external one with the same values gives
                // "Peanut".
                if (!isExternalOrg() && !StringUtils2.isNullOrWhiteSpace(getId(Allergy.this))) {
                    return "";
                } else {
                    return getName();
                }
            }

            @Override
            public boolean hasEducationSource() {
                if (isExternalOrg() && StringUtils2.isNullOrWhiteSpace(getName())) {
                    return false;
                }
                if (!isExternalOrg() && StringUtils2.isNullOrWhiteSpace(getId(Allergy.this)) && StringUtils2.isNullOrWhiteSpace(getName())) {
                    return false;
                }
                // Passing both checks still requires the provider to report the ALLERGIES context
                // as available.
                return InlineEducationContextProvider.getInlineEducationContextProviderInstance().isContextAvailable(getInlineEducationContext());
            }

        };
    }

    public AllergyType getType() {
        return type;
    }

    @Override
    @NonNull
    public UpdateStatus getUpdateStatus() {
        return updateStatus;
    }

    ////////////////////////////////////////////////////////////
    //////////////// Lifecycle                      ////////////
    ////////////////////////////////////////////////////////////
    public Allergy() { }

    ////////////////////////////////////////////////////////////
    //////////////// Parcelable                     ////////////
    ////////////////////////////////////////////////////////////
    public Allergy(Parcel in) {
        // Date
        long timeInMS = in.readLong();
        // -1 is the marker writeToParcel writes for a null date, so reading it leaves date null.
        if (timeInMS != -1L) {
            date = new Date(timeInMS);
        }
        // Name
        name = in.readString();

        // Reactions
        in.readStringList(reactions);

        //Id
        id = in.readString();
        // Reads must follow writeToParcel's order exactly (date, name, reactions, id, type,
        // status, org info); any reordering misreads every field after it.
        type = AllergyType.getType(in.readInt());
        updateStatus = UpdateStatus.fromInt(in.readInt());

        // Org info
        in.readList(orgInfo, OrganizationInfo.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Date
        dest.writeLong((date == null) ? -1 : date.getTime());

        // Name
        dest.writeString(name);

        // Reactions
        dest.writeStringList(reactions);

        //Id
        dest.writeString(id);

        // Type
        dest.writeInt(type.getValue());
        // The status is written as its int code and rebuilt with UpdateStatus.fromInt when read
        // back.
        dest.writeInt(updateStatus.getStatus());

        // Org info
        dest.writeList(orgInfo);
    }

    /**
     * orgInfo is written to the parcel, so a copy rebuilt here keeps the same isExternalOrg result.
     */
    public static final Parcelable.Creator<Allergy> CREATOR = new Parcelable.Creator<Allergy>() {
        @Override
        public Allergy createFromParcel(Parcel source) { return new Allergy(source); }

        @Override
        public Allergy[] newArray(int size) { return new Allergy[size]; }
    };

    @Override
    public void parseFromXml(XmlPullParser xpp, String rootTag) throws XmlPullParserException, IOException {
        // Begins just after the root start tag and walks events until isInsideElement reports the
        // end of rootTag; tags not listed in the switch are skipped.
        int eventType = xpp.next();
        while (XmlParser.isInsideElement(xpp, eventType, rootTag)) {
            if (eventType == XmlPullParser.START_TAG) {
                // Element names are lowercased before matching, so "Name" and "NAME" both reach
                // the "name" case.
                switch (StringUtils2.usLowerCase(XmlParser.getElementName(xpp))) {
                    case "date":
                        setDate(
                            DateUtil.parseDate(xpp.nextText())
                        );
                        break;
                    case "name":
                        setName(
                            xpp.nextText()
                        );
                        break;
                    case "reactions":
                        ArrayList<String> reactions = new ArrayList<>();
                        // Collects the Reactions element's children into a fresh list, which
                        // replaces any earlier reactions.
                        XmlParser.readStringList(xpp, eventType, reactions, "Reactions");
                        setReactions(reactions);
                        break;
                    case "id":
                        id = xpp.nextText();
                        break;
                    case "orginfo":
                        // Replaces the org info list with the parsed OrganizationInfo entries,
                        // which can change what isExternalOrg returns.
                        setOrgInfo(
                                XmlParser.readList(xpp, "OrganizationInfo", "orgInfo", OrganizationInfo.class).getObjectList()
                        );
                        break;
                    case "type":
                        String allergyType = xpp.nextText();
                        // Blank text keeps the default type; non-numeric text makes
                        // Integer.valueOf throw NumberFormatException out of this method.
                        if (!StringUtils2.isNullOrWhiteSpace(allergyType)) {
                            type = AllergyType.getType(Integer.valueOf(allergyType));
                        }
                        break;
                    case "status":
                        String status = xpp.nextText();
                        if (!StringUtils2.isNullOrWhiteSpace(status)) {
                            // Same rule as for type: blank text keeps RECONCILED, and non-numeric
                            // text throws.
                            updateStatus = UpdateStatus.fromInt(Integer.parseInt(status));
                        }
                        break;
                }
            }
            eventType = xpp.next();
        }
    }

    public List<OrganizationInfo> getOrgInfo() {
        return orgInfo;
    }

    public void setOrgInfo(List<OrganizationInfo> orgInfo) {
        this.orgInfo = orgInfo;
    }

    public boolean isExternalOrg() {
        boolean isExternal = false;
        // Only the first OrganizationInfo entry decides; an empty list means not external.
        if (getOrgInfo().size() > 0) {
            isExternal = getOrgInfo().get(0).isExternal();
        }
        return isExternal;
    }
}
