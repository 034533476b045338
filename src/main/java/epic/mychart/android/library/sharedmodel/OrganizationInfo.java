/*
 * Describes the organization behind a piece of data and moves it through the app three ways:
 * parsed from XML, copied from another OrganizationDetails, or passed through a Parcel. It also
 * serves as its own image source, handing out the logo URL and a cache key tied to the
 * organization id. idEncrypted stays true unless the XML or a Parcel says otherwise. The
 * last-refresh date comes only from a details copy or a Parcel, never from XML.
 */
package epic.mychart.android.library.sharedmodel;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.model.OrganizationDetails;

import epic.mychart.android.library.custominterfaces.IParcelable;
import epic.mychart.android.library.images.LoadedImage;
import epic.mychart.android.library.utilities.XmlParser;

import java.io.IOException;
import java.util.Date;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * The organization a piece of data comes from: the patient's own (not external) or one linked through
 * Happy Together / DXR (external), with its name, logo (loaded as an image) and link status.
 */
public class OrganizationInfo implements IParcelable, OrganizationDetails, LoadedImage {
    private String organizationId = "";
    private String organizationName = "";
    private String logoUrl = "";
    private int linkStatus;
    private int organizationLinkType;
    private boolean external;
    /**
     * Defaults to true, and the details copy constructor leaves it that way.
     */
    private boolean idEncrypted = true;
    /**
     * Null means unknown; a Parcel stores it as -1.
     */
    @Nullable
    private Date lastRefreshDate;

    public OrganizationInfo() {
    }

    public OrganizationInfo(boolean external) {
        this.external = external;
    }

    /**
     * organizationName may be null here and getOrganizationName returns it as given, while
     * getOrganizationID turns a null id into an empty string.
     */
    public OrganizationInfo(String organizationId, @Nullable String organizationName, boolean external) {
        this.organizationId = organizationId;
        this.organizationName = organizationName;
        this.external = external;
    }

    /**
     * A null source leaves every field at its default, giving a non-external organization with an
     * empty id.
     */
    public OrganizationInfo(@Nullable OrganizationDetails details) {
        if (details != null) {
            organizationId = details.getOrganizationID();
            organizationName = details.getOrganizationName();
            logoUrl = details.getLogoUrl();
            linkStatus = details.getLinkStatus();
            organizationLinkType = details.getOrganizationLinkType();
            external = details.isExternal();
            lastRefreshDate = details.getLastRefreshDate();
        }
    }

    /**
     * Reads in the order writeToParcel writes. A stored -1 restores a null refresh date.
     */
    protected OrganizationInfo(Parcel in) {
        organizationId = in.readString();
        organizationName = in.readString();
        logoUrl = in.readString();
        linkStatus = in.readInt();
        organizationLinkType = in.readInt();
        external = in.readInt() == 1;
        idEncrypted = in.readInt() == 1;
        long refresh = in.readLong();
        lastRefreshDate = refresh == -1 ? null : new Date(refresh);
    }

    public static final Parcelable.Creator<OrganizationInfo> CREATOR = new Parcelable.Creator<OrganizationInfo>() {
        @Override
        public OrganizationInfo createFromParcel(Parcel in) {
            return new OrganizationInfo(in);
        }

        @Override
        public OrganizationInfo[] newArray(int size) {
            return new OrganizationInfo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(organizationId);
        dest.writeString(organizationName);
        dest.writeString(logoUrl);
        dest.writeInt(linkStatus);
        dest.writeInt(organizationLinkType);
        dest.writeInt(external ? 1 : 0);
        dest.writeInt(idEncrypted ? 1 : 0);
        // -1 stands for a missing date, so the long slot is always written and the reader stays in
        // step.
        dest.writeLong(lastRefreshDate == null ? -1 : lastRefreshDate.getTime());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void parseFromXml(XmlPullParser parser, String endTag) throws XmlPullParserException, IOException {
        // Consumes events up to this element's end tag. Names are lowercased in Locale.US, and
        // some fields accept two spellings, for example "id" or "organizationid".
        int eventType = parser.next();
        while (XmlParser.isInsideElement(parser, eventType, endTag)) {
            if (eventType == XmlPullParser.START_TAG) {
                switch (XmlParser.getElementName(parser).toLowerCase(java.util.Locale.US)) {
                    case "organizationid":
                    case "id":
                        organizationId = parser.nextText();
                        break;
                    case "organizationname":
                    case "name":
                        organizationName = parser.nextText();
                        break;
                    case "logourl":
                        logoUrl = parser.nextText();
                        break;
                    case "linkstatus":
                        // Non-numeric link values become 0 through parseInt rather than stopping
                        // the parse.
                        linkStatus = parseInt(parser.nextText());
                        break;
                    case "linktype":
                    case "organizationlinktype":
                        organizationLinkType = parseInt(parser.nextText());
                        break;
                    case "isexternal":
                        // Only "true" in any letter case gives true. The text is used untrimmed,
                        // so surrounding whitespace makes it false.
                        external = Boolean.parseBoolean(parser.nextText());
                        break;
                    case "isidencrypted":
                        idEncrypted = Boolean.parseBoolean(parser.nextText());
                        break;
                    default:
                        break;
                }
            }
            eventType = parser.next();
        }
    }

    /**
     * Trims first, so " 3 " reads as 3; empty or non-numeric text gives 0.
     */
    private static int parseInt(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @NonNull
    @Override
    public String getOrganizationID() {
        // A null id becomes empty, for example after the three-argument constructor or setOrgId
        // with null, so getCacheKey never contains "null".
        return organizationId == null ? "" : organizationId;
    }

    public void setOrgId(String organizationId) {
        this.organizationId = organizationId;
    }

    @Override
    public String getOrganizationName() {
        return organizationName;
    }

    public void setOrganizationName(String organizationName) {
        this.organizationName = organizationName;
    }

    @Override
    public String getLogoUrl() {
        return logoUrl;
    }

    /**
     * The organization's logo is loaded and cached as an image.
     */
    @Override
    public String getUrl() {
        return logoUrl;
    }

    @Override
    public String getCacheKey() {
        // Keyed by id alone, so instances with the same id share one cached logo. For example, id
        // "123" gives "organization-logo:123", and every instance with an empty id shares one key.
        return "organization-logo:" + getOrganizationID();
    }

    @Override
    public int getLinkStatus() {
        return linkStatus;
    }

    @Override
    public int getOrganizationLinkType() {
        return organizationLinkType;
    }

    @Override
    public boolean isExternal() {
        return external;
    }

    public boolean isIdEncrypted() {
        return idEncrypted;
    }

    public void setIdEncrypted(boolean idEncrypted) {
        this.idEncrypted = idEncrypted;
    }

    @Nullable
    @Override
    public Date getLastRefreshDate() {
        return lastRefreshDate;
    }
}
