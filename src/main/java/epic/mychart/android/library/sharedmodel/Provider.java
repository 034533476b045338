/*
 * Holds a care-team provider's details, filled by streaming XML through parseFromXml, by Gson
 * through the serialized-name annotations, by the minimal constructor, or from a Parcel that
 * writeToParcel wrote in the same field order. Messaging, direct scheduling and appointment
 * requests each depend on a boolean flag, and any entry in the matching org-to-provider-ID map
 * turns that capability on regardless of the flag. The get...Organization and get...OrgId methods
 * take that map's first entry, or else fall back to the first listed organization and the
 * top-level ID. copyForMessaging and copyForSelectedOrg build on the copy constructor to give a
 * provider narrowed to one organization. Equality, hashing and ordering rest on the object ID, the
 * PCP flag and the name.
 */
package epic.mychart.android.library.sharedmodel;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.brivitra.patientengagement.core.component.SchedulingComponent;
import com.brivitra.patientengagement.core.model.PEOrganizationInfo;
import com.brivitra.patientengagement.core.utilities.GsonUtil;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import epic.mychart.android.library.R;
import epic.mychart.android.library.api.interfaces.IWPProvider;
import epic.mychart.android.library.clinical.RoleInfo;
import epic.mychart.android.library.clinical.VisitType;
import epic.mychart.android.library.custominterfaces.IParcelable;
import epic.mychart.android.library.custominterfaces.SelectableItem;
import epic.mychart.android.library.customobjects.Category;
import epic.mychart.android.library.images.ImageSource2;
import epic.mychart.android.library.images.ProviderPhotoCache;
import epic.mychart.android.library.utilities.DateUtil;
import epic.mychart.android.library.utilities.LocaleUtil;
import epic.mychart.android.library.utilities.XmlParser;
import epic.mychart.android.library.utilities.TextHelper;

import java.io.IOException;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Model to hold provider information
 */
public class Provider implements IParcelable, SelectableItem, Comparable<Provider>, IWPProvider, ImageSource2, SchedulingComponent.CareTeamSchedulingTarget {
    /**
     * Filled from the DepartmentIDs element by XmlParser.readStringList, and carried across
     * parcels and the copy constructor.
     */
    private final ArrayList<String> departmentIds = new ArrayList<>();
    /**
     * When true, getName converts the stored name from HTML to plain text before returning it.
     */
    private boolean nameEncrypted = false;
    /**
     * Provider ID, set from the id or objectid XML element and replaced by setObjectIdForOrg in
     * the copy methods; equals and hashCode use nothing else.
     */
    @SerializedName("ObjectID")
    private String objectId = "";
    private boolean idEncrypted = false;
    /**
     * XML parsing appends to this list from the Languages element; it travels through a Parcel but
     * is not carried over by the copy constructor.
     */
    private final ArrayList<Category> languages = new ArrayList<>(1);

    @SerializedName("Name")
    private String name = "";

    @SerializedName("PhotoURL")
    private String photoUrl = "";
    /**
     * A PCP sorts ahead of non-PCPs in compareTo.
     */
    private boolean pcp;
    @SerializedName("Specialties")
    private final ArrayList<Category> specialties = new ArrayList<>(1);

    /**
     * The no-arg and minimal constructors create this empty, and XML parsing fills it in place;
     * because the field is final, parsing never swaps the instance.
     */
    private final Category sex;
    private String departmentName = "";
    private String phone = "";
    private String pcpType = "";
    private String outOfContactEndDate = "";
    /**
     * Set only through setProviderType, which turns unparsable or unmatched numbers into ERROR; it
     * stays null until a type element is seen.
     */
    private ProviderType providerType;
    private String address = "";
    /**
     * Raw flag; canDirectScheduleAnyOrg also counts entries in the direct-schedule map.
     */
    @SerializedName("CanDirectSchedule")
    private boolean canDirectSchedule = false;
    @SerializedName("CanRequestAppointment")
    private boolean canRequestAppointment = false;
    @SerializedName("CanMessage")
    private boolean canMessage = false;
    private boolean canRequestCustomAppointment = false;
    private int waitTimeSeconds;
    private boolean hasNoProviderRecord = false;

    @SerializedName("IsNewSchedulingEnabled")
    private boolean newSchedulingEnabled = false;

    @SerializedName("ProviderRoles")
    private List<RoleInfo> providerRoles = new ArrayList<>();
    private List<VisitType> schedulableVisitTypes = new ArrayList<>();
    @SerializedName("Departments")
    private List<Department> departments = new ArrayList<>();
    /**
     * Single department parsed in place from the Department element; getDisplayLocation and
     * getDepartmentName prefer its values over address and departmentName.
     */
    private final Department department;
    private String infoBlurbUrl = "";
    private String webPageUrl = "";
    @SerializedName("orgInfo")
    private final List<OrganizationInfo> organizations = new ArrayList<>();
    @SerializedName("ProviderCareTeamStatus")
    private ProviderCareTeamStatus careTeamStatus;

    /**
     * Each of the three maps links an organization to this provider's ID within it, and a
     * non-empty map makes the matching can... method return true whatever its flag says. Gson
     * fills these maps through ListToMapAdapter, and XML fills them through parseOrgMap.
     */
    @JsonAdapter(value = GsonUtil.ListToMapAdapter.class)
    @SerializedName("MessageOrgsWithProvIDs")
    private Map<OrganizationInfo, String> messageOrgsWithProvIds = new HashMap<>();

    @JsonAdapter(value = GsonUtil.ListToMapAdapter.class)
    @SerializedName("DirectScheduleOrgsWithProvIDs")
    private Map<OrganizationInfo, String> directScheduleOrgsWithProvIds= new HashMap<>();

    @JsonAdapter(value = GsonUtil.ListToMapAdapter.class)
    @SerializedName("RequestAppointmentOrgsWithProvIDs")
    private Map<OrganizationInfo, String> requestAppointmentOrgsWithProvIds = new HashMap<>();

    /**
     * Provider type
     */
    public enum ProviderType {
        ERROR(-1),
        UNKNOWN(0),
        PROVIDER(1),
        RESOURCE(2),
        CLASS(3);

        private int value;

        /**
         * Searches the constants in turn by numeric value, so 2 gives RESOURCE; a number with no
         * constant, such as 7, gives ERROR instead of throwing.
         */
        public static ProviderType valueOf(int index) {
            for (ProviderType type : ProviderType.values()) {
                if (type.getValue() == index) {
                    return type;
                }
            }

            return ERROR;
        }

        ProviderType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

    }

    /**
     * Read from XML as a number, from Gson by the names "0" and "1", and from Parcels as a byte;
     * only Hidden changes behaviour, through isCareTeamHidden.
     */
    public enum ProviderCareTeamStatus {
        @SerializedName("0")
        NoStatus(0),
        @SerializedName("1")
        Hidden(1);

        private int _value;

        ProviderCareTeamStatus(int value){
            _value = value;
        }

        /**
         * Returns null for any value other than 0 or 1, so callers must allow for a missing
         * status.
         */
        public static ProviderCareTeamStatus fromValue(int value){
            for(ProviderCareTeamStatus status : ProviderCareTeamStatus.values()){
                if(status.getValue() == value)
                    return status;
            }
            return null;
        }

        public int getValue(){
            return _value;
        }
    }

    /**
     * Set only by the minimal constructor, the copy constructor and the Parcel; when it is
     * non-empty, getPhotoUrl returns it in place of photoUrl.
     */
    private String blobPhotoUrl;
    @SerializedName("HasPhotoOnBlob")
    private boolean hasPhotoOnBlob;
    @SerializedName("HasAccessToCommCenter")
    private boolean hasAccessToCommCenter;

    /**
     * Creates the final sex and department objects so that parseFromXml can fill them in place.
     */
    public Provider() {
        sex = new Category();
        department = new Department();
    }

    private void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    private void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    /**
     * Boolean.parseBoolean is true only for "true" in any letter case; any other text, including
     * null, gives false.
     */
    private void setPcp(String isPcpString) {
        this.pcp = Boolean.parseBoolean(isPcpString);
    }

    private void setName(String name) {
        this.name = name;
    }

    private void setOutOfContactEndDate(String outOfContactEndDate) {
        this.outOfContactEndDate = outOfContactEndDate;
    }

    private void setPcpType(String pcpType) {
        this.pcpType = pcpType;
    }

    /**
     * Non-numeric or null text throws inside the try and becomes ERROR, and an unmatched number
     * also becomes ERROR through ProviderType.valueOf.
     */
    private void setProviderType(String theType) {
        try {
            providerType = ProviderType.valueOf(Integer.parseInt(theType));
        } catch (Exception e) {
            providerType = ProviderType.ERROR;
        }
    }

    /**
     * Non-numeric or null text leaves a wait of zero seconds.
     */
    private void setWaitTimeSeconds(String subWaitString) {
        try {
            waitTimeSeconds = Integer.parseInt(subWaitString);
        } catch (Exception e) {
            waitTimeSeconds = 0;
        }
    }

    /**
     * Reads elements until the end tag named by endTag. Each recognised element consumes its own
     * content, through nextText or a nested reader, before the next parser.next call. Unrecognised
     * elements are passed over without consuming their children, so this same loop visits their
     * inner elements.
     */
    @Override
    public void parseFromXml(XmlPullParser parser, String endTag) throws XmlPullParserException, IOException {

        int event = parser.next();

        // Loop through all the tag types and set the provider properties accordingly
        while (XmlParser.isInsideElement(parser, event, endTag)) {
            if (event == XmlPullParser.START_TAG) {
                // Lower-casing with Locale.US makes tag matching case-insensitive and unaffected
                // by the device locale, for example the Turkish dotted and dotless i.
                final String nodeName = XmlParser.getElementName(parser).toLowerCase(Locale.US);

                switch (nodeName) {
                    // List elements append to what is already held, so repeated elements build up
                    // entries.
                    case "specialties":
                        specialties.addAll(XmlParser.readList(parser, "Specialty", "Specialties", Category.class).getObjectList());
                        break;
                    case "languages":
                        languages.addAll(XmlParser.readList(parser, "Language", "Languages", Category.class).getObjectList());
                        break;
                    // Both names set the same ID; if both appear, the later one wins.
                    case "id":
                    case "objectid":
                        setObjectId(parser.nextText());
                        break;
                    case "pcptype":
                        setPcpType(parser.nextText());
                        break;
                    case "waittimeseconds":
                        setWaitTimeSeconds(parser.nextText());
                        break;
                    case "hasnoproviderrecord":
                        hasNoProviderRecord = Boolean.parseBoolean(parser.nextText());
                        break;
                    case "ispcp":
                        setPcp(parser.nextText());
                        break;
                    case "canmessage":
                        this.canMessage = Boolean.parseBoolean(parser.nextText());
                        break;
                    case "canrequestappointment":
                        this.canRequestAppointment = Boolean.parseBoolean(parser.nextText());
                        break;
                    case "candirectschedule":
                        this.canDirectSchedule = Boolean.parseBoolean(parser.nextText());
                        break;
                    case "type":
                        setProviderType(parser.nextText());
                        break;
                    case "isnewschedulingenabled":
                        newSchedulingEnabled = Boolean.parseBoolean(parser.nextText());
                        break;
                    case "sex":
                        sex.parseFromXml(parser, "Sex");
                        break;
                    case "departmentids":
                        XmlParser.readStringList(parser, event, departmentIds, "DepartmentIDs");
                        break;
                    case "departmentname":
                        // The department name arrives as HTML and is stored as plain text.
                        setDepartmentName(TextHelper.fromHtmlToText(parser.nextText()));
                        break;
                    case "phone":
                        setPhone(parser.nextText());
                        break;
                    case "address":
                        setAddress(parser.nextText());
                        break;
                    case "oocenddate":
                        setOutOfContactEndDate(parser.nextText());
                        break;
                    case "providercareteamstatus":
                        // An unrecognised number leaves careTeamStatus null, which
                        // isCareTeamHidden treats as not hidden.
                        careTeamStatus = ProviderCareTeamStatus.fromValue(Integer.parseInt(parser.nextText()));
                        break;
                    case "name":
                        setName(parser.nextText());
                        break;
                    case "photourl":
                        setPhotoUrl(parser.nextText());
                        break;
                    case "department":
                        department.parseFromXml(parser, "Department");
                        break;
                    case "departments":
                        departments.addAll(XmlParser.readList(parser, "Department", "Departments", Department.class).getObjectList());
                        break;
                    case "providerroles":
                        providerRoles.addAll(XmlParser.readList(parser, "RoleInfo", "ProviderRoles", RoleInfo.class).getObjectList());
                        break;
                    case "schedulablevisittypes":
                        schedulableVisitTypes.addAll(XmlParser.readList(parser, "VisitType", "SchedulableVisitTypes",VisitType.class).getObjectList());
                        break;
                    case "infoblurburl":
                        infoBlurbUrl = parser.nextText();
                        break;
                    case "webpageurl":
                        webPageUrl = parser.nextText();
                        break;
                    // Both orginfo and organizations replace the whole organization list rather
                    // than appending to it.
                    case "orginfo":
                        setOrganizations(XmlParser.readList(parser, "OrganizationInfo", "orgInfo", OrganizationInfo.class).getObjectList());
                        break;
                    case "organizations":
                        setOrganizations(XmlParser.readList(parser, "OrganizationInfo", "Organizations", OrganizationInfo.class).getObjectList());
                        break;
                    case "directscheduleorgswithprovids":
                        // parseOrgMap clears and refills the existing map, so only the pairs from
                        // the last such element survive.
                        directScheduleOrgsWithProvIds = parseOrgMap("DirectScheduleOrgsWithProvIDs", "key", "value", parser, directScheduleOrgsWithProvIds);
                        break;
                    case "requestappointmentorgswithprovids":
                        requestAppointmentOrgsWithProvIds = parseOrgMap("RequestAppointmentOrgsWithProvIDs", "key", "value", parser, requestAppointmentOrgsWithProvIds);
                        break;
                    case "messageorgswithprovids":
                        messageOrgsWithProvIds = parseOrgMap("MessageOrgsWithProvIDs", "key", "value", parser, messageOrgsWithProvIds);
                        break;
                    case "canrequestcustomappointment":
                        canRequestCustomAppointment = Boolean.parseBoolean(parser.nextText());
                        break;
                    case "hasphotoonblob":
                        hasPhotoOnBlob = Boolean.parseBoolean(parser.nextText());
                        break;
                    case "hasaccesstocommcenter":
                        hasAccessToCommCenter = Boolean.parseBoolean(parser.nextText());
                        break;
                    default:
                        break;
                }
            }

            // After nextText the parser sits on that element's end tag, so this advance moves on
            // to the content that follows.
            event = parser.next();
        }
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Prefers the department's location text, then its address string, then the provider-level
     * address. Whitespace-only department values count as missing, but the final address is
     * returned as it is, even when empty.
     */
    public String getDisplayLocation() {
        if (department != null) {
            if (!StringUtils2.isNullOrWhiteSpace(department.getLocationText())) {
                return department.getLocationText();
            } else if (department.getAddress() != null && !StringUtils2.isNullOrWhiteSpace(department.getAddress().toString())) {
                return department.getAddress().toString();
            }
        }

        return address;
    }

    /**
     * Sets the object ID, such as the provider ID of a selected organization.
     */
    public void setObjectIdForOrg(String objectId) {

        this.objectId = objectId;

    }

    @Override
    public String getCacheKey(){
        return ProviderPhotoCache.buildKey(getSerId(), getOrganizationInfo());
    }

    @Override
    public OrganizationInfo getOrganizationInfo() {
        // Null when no organizations are known; isExternalOrganization and the PE organization
        // getters check for this.
        if (getOrganizations().size() > 0) {
            return getOrganizations().get(0);
        }
        return null;
    }

    /**
     * Any entry in messageOrgsWithProvIds makes this true even when the canMessage flag is false;
     * the flag decides only when the map is null or empty.
     */
    public boolean canMessage() {
        if (messageOrgsWithProvIds != null && messageOrgsWithProvIds.size() > 0) {
            return true;
        } else {
            return canMessage;
        }
    }

    @Override
    public boolean isBlobEnabled(){ return hasPhotoOnBlob; }

    @Override
    public String getUrl(){
        return getPhotoUrl();
    }

    @Override
    public String getSerId() {
        // The trimmed ID serves as the provider key for the photo cache.
        return TextHelper.trimToEmpty(getId());
    }

    /**
     * Applies the same rule as canMessage to the appointment-request map.
     */
    public boolean canRequestAppointment() {
        if (requestAppointmentOrgsWithProvIds != null && requestAppointmentOrgsWithProvIds.size() > 0) {
            return true;
        } else {
            return canRequestAppointment;
        }
    }

    public Department getDepartment() {
        return department;
    }

    public ArrayList<String> getDepartmentIds() {
        return departmentIds;
    }

    public String getDepartmentName() {
        // The department's own name wins when it has text; otherwise this returns the
        // departmentName parsed from the DepartmentName element.
        return department != null && !StringUtils2.isNullOrWhiteSpace(department.getName()) ? department.getName() : departmentName;
    }

    private void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    /**
     * Chains to the no-arg constructor so that sex and department exist before the flag is set.
     */
    public Provider(boolean nameEncrypted) {
        this();
        this.nameEncrypted = nameEncrypted;
    }

    /**
     * Creates a provider with only a minimal set of properties.
     */
    public Provider(String objectId, String name, String photoUrl, String blobPhotoUrl, String outOfContactEndDate, boolean messageable, boolean nameEncrypted, boolean hasPhotoOnBlob, boolean isPCP, String pcpType, boolean isOrgExternal, String specialty1, String specialty2, boolean idEncrypted) {
        sex = new Category();
        department = new Department();
        setObjectId(objectId);
        setName(name);
        setPhotoUrl(photoUrl);
        this.blobPhotoUrl = blobPhotoUrl;
        setOutOfContactEndDate(outOfContactEndDate);
        canMessage = messageable;
        this.nameEncrypted = nameEncrypted;
        this.hasPhotoOnBlob = hasPhotoOnBlob;
        pcp = isPCP;
        setPcpType(pcpType);

        // organizations starts empty here, so clearing and adding leaves exactly one entry, which
        // getOrganizationInfo and isExternalOrganization then read.
        OrganizationInfo mOrganization = new OrganizationInfo(isOrgExternal);
        organizations.clear();
        organizations.add(mOrganization);

        Category mProviderSpecialty1 = new Category();
        mProviderSpecialty1.setValue(specialty1);
        Category mProviderSpecialty2 = new Category();
        mProviderSpecialty2.setValue(specialty2);
        // The two categories carry only values; getRoleName shows the PCP label when the primary
        // specialty's value is "1".
        RoleInfo mRole = new RoleInfo(mProviderSpecialty1, mProviderSpecialty2);
        providerRoles.clear();
        providerRoles.add(mRole);

        setIdEncrypted(idEncrypted);
    }

    public void setAddress(String address) {
        this.address = address;
    }

    private void setIdEncrypted(boolean idEncrypted){
        this.idEncrypted = idEncrypted;
    }

    /**
     * Copies the given elements into the final list, so later changes to the argument do not reach
     * this provider; a null argument throws from addAll.
     */
    public void setOrganizations(List<OrganizationInfo> organizations) {
        this.organizations.clear();
        this.organizations.addAll(organizations);
    }

    @Override
    public int compareTo(@NonNull Provider otherProvider) {
        if (equals(otherProvider)) {
            return 0;
        } else if (pcp && !otherProvider.isPcp()) {
            return -1;
        } else if (otherProvider.isPcp() && !pcp) {
            return 1;
        } else {
            Collator collator = Collator.getInstance(LocaleUtil.getCurrentLocale());
            // Canonical decomposition makes precomposed and decomposed accented letters compare as
            // equal.
            collator.setDecomposition(Collator.CANONICAL_DECOMPOSITION);
            collator.setStrength(Collator.SECONDARY);
            return collator.compare(getName(), otherProvider.getName());
        }
    }

    /**
     * Unlike canDirectSchedule, which returns only the raw flag, this is true whenever
     * directScheduleOrgsWithProvIds has any entry.
     */
    public boolean canDirectScheduleAnyOrg() {
        if (directScheduleOrgsWithProvIds != null && directScheduleOrgsWithProvIds.size() > 0) {
            return true;
        } else {
            return canDirectSchedule;
        }
    }

    /*
   Returns the role for the provider.
   If there is more than one role, the first one not empty in the list will be returned.
   If none such entries exist, then empty string is returned.
    */
    @NonNull
    public CharSequence getRoleName(Context context) {
        // For each role, a non-blank secondary specialty name wins; failing that, a primary
        // specialty whose value is "1" gives the localized PCP label; failing that, a non-blank
        // primary title. A role that matches none of these passes to the next role, for example a
        // primary with value "4" and a blank title.
        List<RoleInfo> roles = getProviderRoles();
        if (roles != null && roles.size() > 0) {
            //Return the first role that is not empty
            for (RoleInfo providerRole : roles) {
                if (providerRole.getSecondarySpecialty() != null && !StringUtils2.isNullOrWhiteSpace(providerRole.getSecondarySpecialty().getName())) {
                    return providerRole.getSecondarySpecialty().getName();
                } else if (providerRole.getPrimarySpecialty() != null) {
                    if ("1".equals(providerRole.getPrimarySpecialty().getValue())) {
                        return context.getString(R.string.wp_provider_pcp);
                    } else {
                        if (!StringUtils2.isNullOrWhiteSpace(providerRole.getPrimarySpecialty().getTitle())) {
                            return providerRole.getPrimarySpecialty().getTitle();
                        }
                    }
                }
            }
        }
        return "";
    }

    /**
     * Expects key and value children in alternation: each key element parses a fresh
     * OrganizationInfo, and each value element stores its text under the most recent key. The map
     * is cleared or created first, so the result holds only this element's pairs. A value that
     * comes before any key is stored under the blank OrganizationInfo made below.
     */
    private Map<OrganizationInfo, String> parseOrgMap(String endTag, String keyTag, String valueTag, XmlPullParser parser, Map<OrganizationInfo, String> orgMap) throws XmlPullParserException, IOException {
        if (orgMap == null) {
            orgMap = new HashMap<>();
        } else {
            orgMap.clear();
        }

        int event = parser.next();
        OrganizationInfo keyOrg = new OrganizationInfo();
        // Stops at the endTag close, matched regardless of case, or at the end of the document.
        while (!(event == XmlPullParser.END_TAG && XmlParser.getElementName(parser).equalsIgnoreCase(endTag))
                && event != XmlPullParser.END_DOCUMENT) {
            if (event == XmlPullParser.START_TAG && XmlParser.getElementName(parser).equalsIgnoreCase(keyTag)) {
                // New key
                keyOrg = new OrganizationInfo();
                keyOrg.parseFromXml(parser, keyTag);
            } else if (event == XmlPullParser.START_TAG && XmlParser.getElementName(parser).equalsIgnoreCase(valueTag)) {
                // New value
                orgMap.put(keyOrg, parser.nextText());
            }

            event = parser.next();
        }

        return orgMap;
    }

    /**
     * Copy constructor
     */
    public Provider(Provider other) {


        // New lists receive the other provider's departmentIds and organizations, but sex,
        // department and the three org maps are assigned by reference, so both providers share
        // those objects. Fields not assigned here, such as phone, address, languages and the
        // encryption and blob flags, keep their declared defaults.
        departmentIds.addAll(other.departmentIds);
        objectId = other.objectId;
        pcp = other.pcp;
        canDirectSchedule = other.canDirectSchedule;
        canRequestAppointment = other.canRequestAppointment;
        canMessage = other.canMessage;
        name = other.name;
        photoUrl = other.photoUrl;
        sex = other.sex;
        departmentName = other.departmentName;
        pcpType = other.pcpType;
        department = other.department;
        blobPhotoUrl = other.blobPhotoUrl;
        organizations.addAll(other.organizations);
        careTeamStatus = other.careTeamStatus;
        messageOrgsWithProvIds = other.messageOrgsWithProvIds;
        directScheduleOrgsWithProvIds = other.directScheduleOrgsWithProvIds;
        requestAppointmentOrgsWithProvIds = other.requestAppointmentOrgsWithProvIds;

    }

    public Provider(Parcel in) {
        // Reads fields in exactly the order writeToParcel writes them; adding or moving a field on
        // one side but not the other misaligns every later read.
        in.readStringList(departmentIds);
        objectId = in.readString();
        // All eleven flags travel in one array, and its slot indexes must match writeToParcel's.
        boolean[] booleanArray = new boolean[11];
        in.readBooleanArray(booleanArray);
        pcp = booleanArray[0];
        canDirectSchedule = booleanArray[1];
        canRequestAppointment = booleanArray[2];
        canMessage = booleanArray[3];
        canRequestCustomAppointment = booleanArray[4];
        hasNoProviderRecord = booleanArray[5];
        nameEncrypted = booleanArray[6];
        newSchedulingEnabled = booleanArray[7];
        hasPhotoOnBlob = booleanArray[8];
        hasAccessToCommCenter = booleanArray[9];
        idEncrypted = booleanArray[10];


        name = in.readString();
        photoUrl = in.readString();
        // sex and department are replaced by whatever the parcel holds, including null if null was
        // written.
        sex = in.readParcelable(Category.class.getClassLoader());
        departmentName = in.readString();
        phone = in.readString();
        pcpType = in.readString();
        outOfContactEndDate = in.readString();
        address = in.readString();
        in.readTypedList(languages, Category.CREATOR);
        in.readTypedList(specialties, Category.CREATOR);
        department = in.readParcelable(Department.class.getClassLoader());
        blobPhotoUrl = in.readString();

        in.readList(providerRoles, RoleInfo.class.getClassLoader());
        in.readList(schedulableVisitTypes, VisitType.class.getClassLoader());
        in.readList(departments, Department.class.getClassLoader());
        infoBlurbUrl = in.readString();
        webPageUrl = in.readString();
        in.readList(organizations, OrganizationInfo.class.getClassLoader());
        // The status was written as a single byte holding 0 or 1, and fromValue maps it back.
        careTeamStatus = ProviderCareTeamStatus.fromValue(in.readByte());

        // Entries are added into the maps created by the field initialisers.
        in.readMap(messageOrgsWithProvIds, OrganizationInfo.class.getClassLoader());
        in.readMap(directScheduleOrgsWithProvIds, OrganizationInfo.class.getClassLoader());
        in.readMap(requestAppointmentOrgsWithProvIds, OrganizationInfo.class.getClassLoader());
    }


    /**
     * Parcelable requires this creator; Android uses it to rebuild Providers through the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<Provider> CREATOR = new Parcelable.Creator<Provider>() {
        @Override
        public Provider createFromParcel(Parcel parcel) {
            return new Provider(parcel);
        }

        @Override
        public Provider[] newArray(int i) {
            return new Provider[i];
        }
    };

    private List<Department> getDepartmentList(){
        return departments;
    }

    private List<RoleInfo> getProviderRoles(){
        return providerRoles;
    }

    private ArrayList<Category> getLanguages(){
        return specialties;
    }

    /**
     * Copies this provider for messaging, using the message organization and its provider ID.
     */
    public Provider copyForMessaging() {
        // getMessageOrgId and getMessageOrganization read the same first entry of an unchanged
        // map, so the ID and the organization match. If the provider cannot message, the ID
        // becomes null and the single organization is a blank OrganizationInfo.
        Provider copiedProvider = new Provider(this);
        //Set ObjectIdForOrg
        copiedProvider.setObjectIdForOrg(copiedProvider.getMessageOrgId());
        List<OrganizationInfo> listWithMessageOrg = new ArrayList<>();
        listWithMessageOrg.add(copiedProvider.getMessageOrganization());
        copiedProvider.setOrganizations(listWithMessageOrg);
        return copiedProvider;
    }

    /**
     * False when the organization list is empty.
     */
    public boolean isExternalOrganization() {
        if (getOrganizationInfo() != null) {
            return getOrganizationInfo().isExternal();
        }

        return false;
    }

    /**
     * A null status counts as not hidden.
     */
    public boolean isCareTeamHidden() {return careTeamStatus == ProviderCareTeamStatus.Hidden;}

    public boolean isNewSchedulingEnabled() {
        return newSchedulingEnabled;
    }

    @Override
    public boolean canDirectSchedule() { return canDirectSchedule; }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }

        if (!(obj instanceof Provider)) {
            return false;
        }

        return ((Provider) obj).getId().equals(getId());
    }

    @Override
    public String getId() {
        return objectId;
    }

    @Override
    public String getName() {
        if (nameEncrypted) {
            return TextHelper.fromHtmlToText(name);
        }
        return name;
    }

    @Override
    public Date getOutOfContactEndDate() {
        return DateUtil.parseDate(outOfContactEndDate, DateUtil.DateFormatType.SERVER_DATE);
    }

    @Override
    public PEOrganizationInfo getPEOrganization() {
        OrganizationInfo primaryOrgInfo;
        if(canDirectScheduleAnyOrg()){
            primaryOrgInfo = getDirectScheduleOrganization();
        }else if (canRequestAppointment()){
            primaryOrgInfo = getRequestAppointmentOrganization();
        }else{
            primaryOrgInfo = getOrganizationInfo();
        }

        if(primaryOrgInfo == null){
            primaryOrgInfo = new OrganizationInfo();
        }

        return new PEOrganizationInfo(primaryOrgInfo.getOrganizationID(), primaryOrgInfo.getOrganizationName(), primaryOrgInfo.getLogoUrl(),
                primaryOrgInfo.getLinkStatus(), primaryOrgInfo.isExternal());
    }

    @Override
    public PEOrganizationInfo getPEOrganizationForMessage() {
        OrganizationInfo primaryOrgInfo;
        if(canMessage()){
            primaryOrgInfo = getMessageOrganization();
        }else{
            primaryOrgInfo = getOrganizationInfo();
        }

        if(primaryOrgInfo == null){
            primaryOrgInfo = new OrganizationInfo();
        }

        return new PEOrganizationInfo(primaryOrgInfo.getOrganizationID(), primaryOrgInfo.getOrganizationName(), primaryOrgInfo.getLogoUrl(),
                primaryOrgInfo.getLinkStatus(), primaryOrgInfo.isExternal());
    }

    @Override
    public String getPcpType() {
        return pcpType;
    }

    @Override
    public String getPhotoUrl() {
        // Try the blob url
        if (!TextHelper.isEmpty(blobPhotoUrl)) {
            return blobPhotoUrl;
        }

        // Or the photo url
        return photoUrl;
    }

    @Override
    public int hashCode() {
        return getId().hashCode();
    }

    @Override
    public boolean isIdEncrypted() {
        return idEncrypted;
    }

    @Override
    public boolean isPcp() {
        return pcp;
    }

    public OrganizationInfo getDirectScheduleOrganization() {
        // Returns a blank OrganizationInfo rather than null when scheduling is impossible. A
        // non-empty map gives the first key in the map's iteration order; otherwise this returns
        // the first listed organization, which may be null.
        if (!canDirectScheduleAnyOrg()) {
            return new OrganizationInfo();
        } else if (directScheduleOrgsWithProvIds != null && directScheduleOrgsWithProvIds.size() > 0) {
            return directScheduleOrgsWithProvIds.entrySet().iterator().next().getKey();
        } else {
            return getOrganizationInfo();
        }
    }

    /**
     * Applies the same selection to the message map.
     */
    public OrganizationInfo getMessageOrganization() {
        if (!canMessage()) {
            return new OrganizationInfo();
        } else if (messageOrgsWithProvIds != null && messageOrgsWithProvIds.size() > 0) {
            return messageOrgsWithProvIds.entrySet().iterator().next().getKey();
        } else {
            return getOrganizationInfo();
        }
    }

    /**
     * Applies the same selection to the appointment-request map.
     */
    public OrganizationInfo getRequestAppointmentOrganization() {
        if (!canRequestAppointment()) {
            return new OrganizationInfo();
        } else if (requestAppointmentOrgsWithProvIds != null && requestAppointmentOrgsWithProvIds.size() > 0) {
            return requestAppointmentOrgsWithProvIds.entrySet().iterator().next().getKey();
        } else {
            return getOrganizationInfo();
        }
    }

    public List<OrganizationInfo> getOrganizations() {
        return organizations;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * @return The provider ID associated with the first direct schedule org (null if this provider
     * cannot direct schedule)
     */
    public String getDirectScheduleOrgId() {
        // Pairs with getDirectScheduleOrganization: both take the first entry of the same map, so
        // this ID belongs to that organization as long as the map is unchanged.
        if (!canDirectScheduleAnyOrg()) {
            // If we can't direct schedule any org, return null
            return null;
        } else if (directScheduleOrgsWithProvIds != null && directScheduleOrgsWithProvIds.size() > 0) {
            // Otherwise return the first direct schedule org provider ID
            return directScheduleOrgsWithProvIds.entrySet().iterator().next().getValue();
        } else {
            // When no per-org info is given, fall back to top-level provider ID
            return getId();
        }
    }

    /**
     * @return The provider ID associated with the first message org (null if this provider cannot
     * receive messages)
     */
    public String getMessageOrgId() {
        if (!canMessage()) {
            // If we can't message any org, return null
            return null;
        } else if (messageOrgsWithProvIds != null && messageOrgsWithProvIds.size() > 0) {
            // Otherwise return the first message org provider ID
            return messageOrgsWithProvIds.entrySet().iterator().next().getValue();
        } else {
            // When no per-org info is given, fall back to top-level provider ID
            return getId();
        }
    }

    /**
     * @return The provider ID associated with the first request appointment org (null if this provider cannot
     * receive appointment requests)
     */
    public String getRequestAppointmentOrgId() {
        if (!canRequestAppointment()) {
            // If we can't request appt with any org, return null
            return null;
        } else if (requestAppointmentOrgsWithProvIds != null && requestAppointmentOrgsWithProvIds.size() > 0) {
            // Otherwise return the first request appt org provider ID
            return requestAppointmentOrgsWithProvIds.entrySet().iterator().next().getValue();
        } else {
            // When no per-org info is given, fall back to top-level provider ID
            return getId();
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(departmentIds);
        dest.writeString(objectId);
        boolean[] booleanArray = new boolean[11];
        booleanArray[0] = pcp;
        booleanArray[1] = canDirectSchedule;
        booleanArray[2] = canRequestAppointment;
        booleanArray[3] = canMessage;
        booleanArray[4] = canRequestCustomAppointment;
        booleanArray[5] = hasNoProviderRecord;
        booleanArray[6] = nameEncrypted;
        booleanArray[7] = newSchedulingEnabled;
        booleanArray[8] = hasPhotoOnBlob;
        booleanArray[9] = hasAccessToCommCenter;
        booleanArray[10] = idEncrypted;
        dest.writeBooleanArray(booleanArray);
        dest.writeString(name);
        dest.writeString(photoUrl);
        dest.writeParcelable(sex, flags);
        dest.writeString(departmentName);
        dest.writeString(phone);
        dest.writeString(pcpType);
        dest.writeString(outOfContactEndDate);
        dest.writeString(address);
        dest.writeTypedList(languages);
        dest.writeTypedList(specialties);
        dest.writeParcelable(department, flags);
        dest.writeString(blobPhotoUrl);

        dest.writeList(providerRoles);
        dest.writeList(schedulableVisitTypes);
        dest.writeList(departments);
        dest.writeString(infoBlurbUrl);
        dest.writeString(webPageUrl);
        dest.writeList(organizations);

        // A null status is written as NoStatus, so a round trip turns null into NoStatus; the
        // value fits in a byte because only 0 and 1 exist.
        ProviderCareTeamStatus status = careTeamStatus != null ? careTeamStatus : ProviderCareTeamStatus.NoStatus;
        dest.writeByte((byte) (int) status.getValue());

        dest.writeMap(messageOrgsWithProvIds);
        dest.writeMap(directScheduleOrgsWithProvIds);
        dest.writeMap(requestAppointmentOrgsWithProvIds);
    }

    /*
    Returns the category for the provider.
    If there is more than one category, the first one not empty in the list will be returned.
    If none such entries exist, then empty string is returned.
    The priority order is Role -> Specialties -> Department
     */
    @NonNull
    public CharSequence getDisplayCategoryName() {
        // Checks each role's category, then the specialties list that getLanguages returns, then
        // each department's specialty, and returns the first name with non-whitespace text. For
        // example, roles with blank categories and specialties "" and "Cardiology" give
        // "Cardiology" without looking at departments.
        List<RoleInfo> roles = getProviderRoles();
        if (roles != null && roles.size() > 0) {
            //Return the first category for role that is not empty
            for (RoleInfo providerRole : roles) {
                Category cat = providerRole.getCategory();
                if (cat != null && !StringUtils2.isNullOrWhiteSpace(cat.getName())) {
                    return cat.getName();
                }
            }
        }

        List<Category> languages = getLanguages();
        if (languages != null && languages.size() > 0) {
            //Return the first specialty that is not empty
            for (Category language : languages) {
                if (language != null && !StringUtils2.isNullOrWhiteSpace(language.getName())) {
                    return language.getName();
                }
            }
        }

        List<Department> departments = getDepartmentList();
        if (departments != null && departments.size() > 0) {
            //Return the first category for department that is not empty
            for (Department department : departments) {
                Category cat = department.getSpecialty();
                if (cat != null && !StringUtils2.isNullOrWhiteSpace(cat.getName())) {
                    return cat.getName();
                }
            }
        }
        return "";
    }

    public boolean hasAccessToCommCenter(){ return hasAccessToCommCenter; }

    /**
     * Copies this provider for scheduling, using the direct schedule or request appointment
     * organization and its provider ID.
     */
    public Provider copyForSelectedOrg() {
        // Direct scheduling takes priority over appointment requests; when neither is possible,
        // the copy keeps the original ID and the full organization list. Each branch sets the ID
        // and the single organization from the same first map entry, or from the top-level ID and
        // the first organization when that map is empty.
        Provider copiedProvider = new Provider(this);

        List<OrganizationInfo> orgs = new ArrayList<>();
        if (copiedProvider.canDirectScheduleAnyOrg()) {
            copiedProvider.setObjectIdForOrg(copiedProvider.getDirectScheduleOrgId());
            orgs.add(copiedProvider.getDirectScheduleOrganization());
            copiedProvider.setOrganizations(orgs);
        } else if (copiedProvider.canRequestAppointment()) {
            copiedProvider.setObjectIdForOrg(copiedProvider.getRequestAppointmentOrgId());
            orgs.add(copiedProvider.getRequestAppointmentOrganization());
            copiedProvider.setOrganizations(orgs);
        }

        return copiedProvider;
    }
}
