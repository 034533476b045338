/*
 * Holds one patient access (the patient or someone the user can act for) and builds it in one of
 * four ways: defaults, the login model, an authentication response, or a Parcel; parseFromXml can
 * then fill or overwrite its fields from server XML. writeToParcel and the Parcel constructor must
 * move fields in the same order, so the object can pass between Android components. A photo is
 * resolved by first trying a memoized bitmap, then a local URI, then Base-64 text, with
 * ImageLoader loading the image in the background and drawing initials when asked. Colors come
 * from the server's branding configuration when the home page feature is on, otherwise from
 * built-in colors keyed by account ID. Equality and hashing use only the account ID.
 */
package epic.mychart.android.library.general;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.alerts.IPEAlert;
import com.brivitra.patientengagement.core.images.ImageLoadListener;
import com.brivitra.patientengagement.core.images.ImageLoader;
import com.brivitra.patientengagement.core.images.ImageSource;
import com.brivitra.patientengagement.core.images.PersonImage;
import com.brivitra.patientengagement.core.session.OrganizationContext;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.core.session.SupportedFeature;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.core.utilities.UiHelpers;
import com.brivitra.patientengagement.core.webservice.annotation.UrlType;
import com.brivitra.patientengagement.todo.component.IPEToDoPatient;

import epic.mychart.android.library.alerts.AlertManager;
import epic.mychart.android.library.api.interfaces.IWPPatient;
import epic.mychart.android.library.api.interfaces.IWPPerson;
import epic.mychart.android.library.api.interfaces.IWPPersonPhotoListener;
import epic.mychart.android.library.api.interfaces.IWPUser;
import epic.mychart.android.library.custominterfaces.IXmlParsable;
import epic.mychart.android.library.customobjects.MyChartManager;
import epic.mychart.android.library.utilities.DateUtil;
import epic.mychart.android.library.utilities.SessionUtil;
import epic.mychart.android.library.utilities.PrefsStore;
import epic.mychart.android.library.utilities.TextHelper;
import epic.mychart.android.library.utilities.ThemeUtils;
import epic.mychart.android.library.utilities.ViewUtils;
import epic.mychart.android.library.utilities.XmlParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Holds information on a particular access (patient, proxy patient, etc).
 */
public class PatientAccess implements IWPPatient, IPEToDoPatient, IXmlParsable, Parcelable, com.brivitra.patientengagement.core.session.PatientIndex
{

    /**
     * Stays -1 from this initializer when the no-argument constructor is used, or when the
     * authentication-response constructor gets null; the other constructors assign it (userIndex,
     * 0, or the parcelled value).
     */
    private int patientIndex = -1;
    private String accountId;
    private String homeUrl;
    private String name;
    private String legalName;
    /**
     * writeToParcel writes ACTIVE in place of a null status, so a parcelled copy never has a null
     * status.
     */
    private AccessStatus status;
    /**
     * Server display text for the till date; formatTillDate uses it only when the parsed tillDate
     * is null.
     */
    private String tillDateText;
    private Date tillDate;
    /**
     * hasSecurityPoint upper-cases the code it looks up in enabledFeatures, so an entry stored in
     * lower case never matches.
     */
    private Set<String> disabledFeatures;
    private Set<String> enabledFeatures;
    private boolean admitted;
    private boolean inED;
    /**
     * Photo inputs: photoBitmap memoizes the decoded image, photoUri names a local image and
     * photoBase64 holds encoded bytes; getCachedPhoto tries them in that order.
     */
    private String photoBase64;
    private Uri photoUri;
    private Bitmap photoBitmap;
    private String nickname;
    private boolean needsDataFromHomeDeployment;
    /**
     * Starts as an empty list so hasAllowedServiceAreas and the Parcel constructor's
     * readStringList have a list to work on; some constructors replace it.
     */
    private List<String> allowedServiceAreas = new ArrayList<>();
    private String nowContextId;
    private String extraInfo;
    private boolean selfProxy;
    private boolean careCompanionEnrolled;
    /**
     * Passed to the branding configuration to pick this person's color; left at 0 when no source
     * supplies it.
     */
    private int colorIndex;

    /**
     * Passed along with the cached bitmap into each PersonImage handed to ImageLoader; updatePhoto
     * sets it to null once a photo is set directly.
     */
    private String photoBlobTicket;
    private boolean launchedForThisContext;

    /**
     * Constructor
     */
    public PatientAccess()
    {
        photoUri = null;
        photoBase64 = "";

        // XML Elements
        accountId = "";
        // Empty sets and strings give an unparsed object usable values for the getters, toString
        // and the toArray calls in writeToParcel.
        disabledFeatures = new HashSet<>();
        enabledFeatures = new HashSet<>();
        homeUrl = "";
        admitted = false;
        inED = false;
        name = "";
        legalName = "";
        needsDataFromHomeDeployment = false;
        status = AccessStatus.ACTIVE;
        tillDateText = null;
        tillDate = null;
        selfProxy = false;
        nowContextId = null;
        extraInfo = "";
        careCompanionEnrolled = false;
        launchedForThisContext = false;
    }

    /**
     * Constructor assuming a given index.
     *
     * @param patAccess  A user's patient access.
     * @param userIndex  This index of the patient access.
     */
    public PatientAccess(com.brivitra.patientengagement.authentication.login.models.PatientAccess patAccess, int userIndex)
    {
        photoUri = null;
        photoBase64 = "";

        // XML Elements
        accountId = patAccess.getAccountID();
        disabledFeatures = new HashSet<>();
        enabledFeatures = new HashSet<>();
        // The feature information and each of its two lists may be null; in those cases the
        // matching set stays empty.
        if (patAccess.getFeatureInformation() != null)
        {
            if (patAccess.getFeatureInformation().getDisabledFeatures() != null) {
                disabledFeatures.addAll(patAccess.getFeatureInformation().getDisabledFeatures());
            }
            if (patAccess.getFeatureInformation().getEnabledFeatures() != null) {
                enabledFeatures.addAll(patAccess.getFeatureInformation().getEnabledFeatures());
            }
        }
        homeUrl = patAccess.getHomeURL();
        admitted = patAccess.isAdmitted();
        inED = patAccess.isInED();
        name = patAccess.getName();
        legalName = patAccess.getLegalName();
        needsDataFromHomeDeployment = patAccess.isNeedsDataFromHomeDeployment();
        // Lower-cases the server status before lookup, so "Active" and "ACTIVE" give the same key;
        // a null status is looked up as the empty string.
        status = AccessStatus.fromValue(patAccess.getStatus() != null ? patAccess.getStatus().toLowerCase() : "");
        tillDateText = patAccess.getTillDate();
        // The ISO form is parsed into tillDate while tillDateText keeps the display form, and
        // formatTillDate prefers the parsed one.
        tillDate = DateUtil.parseDate(patAccess.getTillDateISO(), DateUtil.DateFormatType.SERVER_DATE);
        patientIndex = userIndex;
        // Replaces the empty string set at the top of this constructor with the model's photo
        // text.
        photoBase64 = patAccess.getPhotoBase64();
        photoBlobTicket = patAccess.getPhotoBlobResourceTicket();
        nickname = patAccess.getDisplayName();
        if (!(patAccess.getAllowedServiceAreas() == null)) {
            // Arrays.asList wraps the array in a fixed-size list backed by it; a null array leaves
            // the field initializer's empty list.
            allowedServiceAreas = Arrays.asList(patAccess.getAllowedServiceAreas());
        }
        nowContextId = patAccess.getNowContextID();
        careCompanionEnrolled = patAccess.isCareCompanionEnrolled();
        colorIndex = patAccess.getColorIndex();
        selfProxy = patAccess.isSelfProxy();
        launchedForThisContext = patAccess.isLaunchedForThisContext();
    }

    /**
     * Constructor
     *
     * @param parent The authentication response.
     */
    public PatientAccess(AuthenticateResponse parent)
    {
        photoUri = null;
        photoBase64 = "";
        // With a null response, only the photo defaults are set: the other reference fields stay
        // null and patientIndex stays -1.
        if (parent == null)
        {
            return;
        }

        // XML Elements
        accountId = parent.getAccountId();
        disabledFeatures = parent.getDisabledFeatures();
        enabledFeatures = parent.getEnabledFeatures();
        homeUrl = parent.getHomeUrl();
        admitted = parent.isAdmitted();
        inED = parent.isInED();
        name = parent.getName();
        legalName = parent.getLegalName();
        // An access built from an authentication response is always ACTIVE, has no till date and
        // gets index 0.
        needsDataFromHomeDeployment = false;
        status = AccessStatus.ACTIVE;
        tillDateText = null;
        tillDate = null;
        patientIndex = 0;
        photoBase64 = parent.getPhotoBase64();
        nickname = parent.getNickname();
        allowedServiceAreas = parent.getAllowedServiceAreas();
        nowContextId = parent.getNowContextId();
        // extraInfo is only set here from the response and restored from a Parcel; the no-argument
        // constructor sets it to the empty string.
        extraInfo = parent.getSsoUsernameForCache();
        careCompanionEnrolled = parent.isCareCompanionEnrolled();
        colorIndex = parent.getColorIndex();
    }

    /**
     * Reads values in exactly the order writeToParcel writes them; adding, removing or reordering
     * a field must change both methods together or later values are read into the wrong fields.
     */
    public PatientAccess(Parcel source)
    {
        photoUri = null;
        photoBase64 = "";

        // XML Elements
        accountId = source.readString();
        homeUrl = source.readString();
        name = source.readString();
        legalName = source.readString();
        tillDateText = source.readString();
        // -1 marks a missing till date, written that way by writeToParcel; any other value is
        // epoch milliseconds.
        long tmpDate = source.readLong();
        if (tmpDate != -1)
        {
            tillDate = new Date(tmpDate);
        }
        // valueOf takes the enum constant name that writeToParcel wrote; a name with no matching
        // constant throws IllegalArgumentException.
        status = AccessStatus.valueOf(source.readString());
        // Enabled features come before disabled ones, matching the write order.
        enabledFeatures = new HashSet<>(Arrays.asList(source.createStringArray()));
        disabledFeatures = new HashSet<>(Arrays.asList(source.createStringArray()));
        nickname = source.readString();

        // Extra Fields
        patientIndex = source.readInt();
        String photoUriString = source.readString();
        // writeToParcel writes an empty string for a null URI, so an empty string is turned back
        // into null here.
        photoUri = (TextHelper.isEmpty(photoUriString)) ? null : Uri.parse(photoUriString);
        // Fills the list made by the field initializer, so allowedServiceAreas is never null after
        // this constructor.
        source.readStringList(allowedServiceAreas);

        // The six flags are read at the same indexes they were packed at in writeToParcel:
        // admitted, needsDataFromHomeDeployment, selfProxy, inED, careCompanionEnrolled,
        // launchedForThisContext.
        boolean[] boolArr = new boolean[6];
        source.readBooleanArray(boolArr);
        admitted = boolArr[0];
        needsDataFromHomeDeployment = boolArr[1];
        selfProxy = boolArr[2];
        inED = boolArr[3];
        careCompanionEnrolled = boolArr[4];
        launchedForThisContext = boolArr[5];
        nowContextId = source.readString();
        extraInfo = source.readString();
        colorIndex = source.readInt();
    }

    /**
     * Removes the stored entry under this account's photo key so an older stored photo is dropped;
     * the key uses whatever accountId holds when this runs, which during parsing depends on
     * whether the account ID element came first.
     */
    private void refreshPhoto() {
        PrefsStore.remove(ViewUtils.getPhotoKey(accountId));
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcelled data holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(accountId);
        dest.writeString(homeUrl);
        dest.writeString(name);
        dest.writeString(legalName);
        dest.writeString(tillDateText);
        // Stores the date as epoch milliseconds, or -1 when there is none.
        dest.writeLong(tillDate == null ? -1 : tillDate.getTime());
        dest.writeString((status == null) ? AccessStatus.ACTIVE.name() : status.name());
        // The sets go out as arrays; a HashSet's iteration order is not kept, but its contents
        // are.
        dest.writeStringArray(enabledFeatures.toArray(new String[enabledFeatures.size()]));
        dest.writeStringArray(disabledFeatures.toArray(new String[disabledFeatures.size()]));
        dest.writeString(nickname);

        // Extra Fields
        dest.writeInt(patientIndex);
        dest.writeString((photoUri == null) ? "" : photoUri.toString());
        dest.writeStringList(allowedServiceAreas);
        // Packs the six flags into one array; the Parcel constructor unpacks them by index, so
        // this order is fixed.
        boolean[] boolArr = {admitted, needsDataFromHomeDeployment, selfProxy, inED, careCompanionEnrolled, launchedForThisContext};
        dest.writeBooleanArray(boolArr);
        dest.writeString(nowContextId);
        // A null extraInfo is sent as the empty string, so the copy reads back "" rather than
        // null.
        dest.writeString((extraInfo == null) ? "" : extraInfo);
        dest.writeInt(colorIndex);
    }

    /**
     * Used to create {@link PatientAccess} objects from {@link Parcel} objects.
     */
    public static final Parcelable.Creator<PatientAccess> CREATOR = new Parcelable.Creator<PatientAccess>()
    {
        @Override
        public PatientAccess createFromParcel(Parcel source)
        {
            // Rebuilds the object through the Parcel constructor, which depends on writeToParcel's
            // field order.
            return new PatientAccess(source);
        }

        @Override
        public PatientAccess[] newArray(int size)
        {
            // Returns an array of the requested size with every slot null, as Parcelable.Creator
            // requires.
            return new PatientAccess[size];
        }
    };

    /**
     * Returns a String representation of this object.
     *
     * @return a String representation of this object.
     */
    @Override
    @NonNull
    public String toString()
    {
        // Emits XML-like text for the account ID, home URL, name, status and both feature sets
        // only; the other fields are left out.
        StringBuilder sb = new StringBuilder();

        // XML Elements
        sb.append("<AccountID>").append(accountId).append("</AccountID>\n");
        sb.append("<HomeURL>").append(homeUrl).append("</HomeURL>\n");
        sb.append("<Name>").append(name).append("</Name>\n");
        sb.append("<Status>").append(status).append("</Status>\n");
        sb.append("<DisabledFeatures>\n");
        for (String s : disabledFeatures)
        {
            sb.append("\t<Feature>").append(s).append("</Feature>\n");
        }
        sb.append("</DisabledFeatures>\n");
        sb.append("<EnabledFeatures>\n");
        for (String s : enabledFeatures)
        {
            sb.append("\t<Feature>").append(s).append("</Feature>\n");
        }
        sb.append("</EnabledFeatures>");

        return sb.toString();
    }

    /**
     * Parse the given response XML into this object.
     *
     * @param parser  Parses the given XML.
     * @param endTag  The tag that ends this XML parsing.
     */
    @Override
    public void parseFromXml(XmlPullParser parser, String endTag) throws XmlPullParserException, IOException
    {
        // Advances past the current event and keeps going until the parser leaves endTag; only
        // start tags are acted on, and nextText moves the parser to each element's end tag.
        int eventType = parser.next();
        while (XmlParser.isInsideElement(parser, eventType, endTag))
        {
            if (eventType == XmlPullParser.START_TAG)
            {
                // Element names are lower-cased before matching, so "AccountID" and "accountid"
                // reach the same case.
                switch (TextHelper.toLowerCaseUs(XmlParser.getElementName(parser)))
                {
                    case "accountid":
                    {
                        accountId = parser.nextText();
                        break;
                    }
                    case "disabledfeatures":
                    {
                        // A fresh set is created first, so a repeated element replaces the earlier
                        // features rather than adding to them.
                        disabledFeatures = new HashSet<>();
                        XmlParser.readStringList(parser, eventType, disabledFeatures, "DisabledFeatures");
                        break;
                    }
                    case "enabledfeatures":
                    {
                        enabledFeatures = new HashSet<>();
                        XmlParser.readStringList(parser, eventType, enabledFeatures, "EnabledFeatures");
                        break;
                    }
                    case "homeurl":
                    {
                        homeUrl = parser.nextText();
                        break;
                    }
                    case "isadmitted":
                    {
                        // Boolean.parseBoolean gives true only for "true" in any case; empty or
                        // other text gives false.
                        admitted = Boolean.parseBoolean(parser.nextText());
                        break;
                    }
                    case "isined":
                    {
                        inED = Boolean.parseBoolean(parser.nextText());
                        break;
                    }
                    case "name":
                    {
                        name = parser.nextText();
                        break;
                    }
                    case "legalname":
                    {
                        legalName = parser.nextText();
                        break;
                    }
                    case "displayname":
                    {
                        // The display name is converted from HTML to plain text before it is
                        // stored.
                        nickname = TextHelper.fromHtmlToText(parser.nextText());
                        break;
                    }
                    case "needsdatafromhomedeployment":
                    {
                        needsDataFromHomeDeployment = Boolean.parseBoolean(parser.nextText());
                        break;
                    }
                    case "status":
                    {
                        String tmpStatus = parser.nextText();
                        // Empty status text and any exception from fromValue both fall back to
                        // ACTIVE, so a bad status never stops parsing.
                        if (TextHelper.isEmpty(tmpStatus))
                        {
                            status = AccessStatus.ACTIVE;
                        }
                        else
                        {
                            // If the server ever throws an invalid status error, just go ahead and use the default.
                            try
                            {
                                status = AccessStatus.fromValue(tmpStatus);
                            }
                            catch (Exception ex)
                            {
                                status = AccessStatus.ACTIVE;
                            }
                        }
                        break;
                    }
                    case "tilldate":
                    {
                        // tilldate and tilldateiso are stored separately, so either, both or
                        // neither can be set.
                        this.tillDateText = parser.nextText();
                        break;
                    }
                    case "tilldateiso":
                    {
                        tillDate = DateUtil.parseDate(parser.nextText(), DateUtil.DateFormatType.SERVER_DATE);
                        break;
                    }
                    case "photo":
                    {
                        photoBase64 = parser.nextText();
                        // Blank text still overwrites photoBase64, but only non-blank text
                        // triggers refreshPhoto.
                        if (!StringUtils2.isNullOrWhiteSpace(photoBase64))
                        {
                            refreshPhoto();
                        }
                        break;
                    }
                    case "allowedserviceareas":
                    {
                        // No new list is made first, unlike the feature sets, so the current
                        // allowedServiceAreas list object receives the values.
                        XmlParser.readStringList(parser, eventType, allowedServiceAreas, "allowedserviceareas");
                        break;
                    }
                    case "nowcontextid":
                    {
                        nowContextId = parser.nextText();
                        break;
                    }
                    case "isselfproxy":
                    {
                        selfProxy = Boolean.parseBoolean(parser.nextText());
                        break;
                    }
                    case "iscarecompanionenrolled":
                    {
                        careCompanionEnrolled = Boolean.parseBoolean(parser.nextText());
                        break;
                    }
                    case "colorindex":
                    {
                        // Text that is not an integer makes parseInt throw NumberFormatException,
                        // which leaves this method.
                        colorIndex = Integer.parseInt(parser.nextText());
                        break;
                    }
                    // Nothing is consumed for an unhandled element, so the loop goes on into its
                    // children and any child with a handled name is still read.
                    default:
                    {
                        // Elements that aren't handled are skipped.
                        break;
                    }
                }
            }
            eventType = parser.next();
        }
    }

    public Set<String> getEnabledFeatures()
    {
        return enabledFeatures;
    }

    public String getHomeUrl()
    {
        return homeUrl;
    }

    /**
     * Gets the time until which the patient has requested access
     *
     * @param context - Context of the caller
     * @return the time until which the patient has requested access
     */
    public String getTillDateText(Context context)
    {
        return formatTillDate(context, DateUtil.DateFormatType.FULL);
    }

    /**
     * Formats the till date with the given format, falling back to the till date text.
     */
    public String formatTillDate(Context context, DateUtil.DateFormatType format)
    {
        // Prefers the formatted parsed date, then the raw till date text, then the empty string;
        // for example, a null tillDate and tillDateText "next week" return "next week".
        return tillDate != null ? DateUtil.formatDate(context, tillDate, format) : tillDateText != null ? tillDateText : "";
    }

    /**
     * Sets the display name
     *
     * @param nickname {String}
     */
    public void setNickname(String nickname)
    {
        this.nickname = nickname;
    }

    /**
     * Sets the photo URI and clears the cached photo.
     */
    public void setPhotoUri(Uri photoUri)
    {
        // Clearing photoBase64 and the cache means the next getCachedPhoto call decodes from this
        // URI instead of an older bitmap or Base-64 text.
        this.photoUri = photoUri;
        photoBase64 = "";
        clearPhotoCache();
    }

    /**
     * Gets the status of this patient access
     *
     * @return Status
     */
    public AccessStatus getStatus()
    {
        return status;
    }

    public void clearPhotoCache()
    {
        // Drops the memoized bitmap and asks ImageLoader to invalidate its cache for a PersonImage
        // of this access, so the next load decodes again.
        photoBitmap = null;
        ImageLoader.invalidateCache(new PersonImage(this, null, null));
    }

    /**
     * Returns the account ID
     *
     * @return the account ID
     */
    @NonNull
    @Override
    public String getAccountId()
    {
        // A null account ID is returned as the empty string, which keeps equals and hashCode from
        // throwing.
        return accountId == null ? "" : accountId;
    }

    /**
     * Returns true if this patient is admitted, false otherwise
     *
     * @return true if this patient is admitted, false otherwise
     */
    @Override
    public boolean isAdmitted()
    {
        return admitted;
    }

    @Override
    public boolean isInED()
    {
        return inED;
    }

    @Override
    public boolean isCareCompanionEnrolled()
    {
        return careCompanionEnrolled;
    }

    @NonNull
    public String getLegalNameOrEmpty()
    {
        return (legalName == null) ? "" : legalName;
    }

    /**
     * Returns the name of this patient
     *
     * @return the name of this patient
     */
    @Override
    @NonNull
    public String getName()
    {
        return (name == null) ? "" : name;
    }

    /**
     * Returns a patients photo. If photo returned from Epic and it is not null then it will be returned.
     * Otherwise if showInitials is true then it will return a photo with initials.
     *
     * @param context IContext
     * @param showInitials If true initials will be shown
     * @param photoListener
     */
    @Override
    @Nullable
    public Bitmap getPhoto(@NonNull Context context, boolean showInitials, @Nullable final IWPPersonPhotoListener photoListener) {

        // The wrapper passed on is never null, so the background load always starts, even when
        // photoListener is null and its results are dropped.
        return getPhoto(context, showInitials, new ImageLoadListener() {
            @Override
            public void onImageLoaded(@NonNull BitmapDrawable image, @Nullable ImageSource imageSource) {
                if(photoListener != null){
                    photoListener.onBitmapLoaded(image.getBitmap());
                }
            }

            @Override
            public void onImageLoadFailed(@NonNull ImageSource imageSource) {
                if(photoListener != null){
                    photoListener.onBitmapFailedToLoad();
                }
            }
        });
    }

    /**
     * Returns a patients name.
     * @param context a context.
     * @param showRefusalMessage true to try the refusal message before the nickname.
     * @return the refusal message, or else the nickname or full name.
     */
    @Override
    @Nullable
    public String getNickname(Context context, boolean showRefusalMessage)
    {
        // A non-blank refusal message wins when requested; otherwise getNickname falls back
        // through nickname, name and legal name.
        String nickname = showRefusalMessage ? PatientNameFormatter.getRefusalMessage(context, this, true) : null;
        return StringUtils2.isNullOrWhiteSpace(nickname) ? getNickname() : nickname;
    }

    public List<String> getAllowedServiceAreas() {
        return allowedServiceAreas;
    }

    @Override
    @Nullable
    public String getNowContextId()
    {
        return nowContextId;
    }

    @Override
    public void setNowContextId(@Nullable String nowContextId)
    {
        this.nowContextId = nowContextId;
    }

    @Override
    public int getPatientIndex()
    {
        return patientIndex;
    }

    /**
     * Returns true if this access has any allowed service areas.
     */
    public boolean hasAllowedServiceAreas() {
        // True for a list with at least one entry, including one filled from a Parcel.
        return allowedServiceAreas.size() > 0;
    }

    public boolean isSelfProxy()
    {
        return selfProxy;
    }

    //region IPEToDoPatient functions

    @Override
    public boolean hasSecurityPoint(@NonNull String securityPoint)
    {
        // The code is upper-cased before lookup: "messaging" checks for "MESSAGING" in the enabled
        // set.
        return getEnabledFeatures().contains(securityPoint.toUpperCase());
    }

    @Override
    public void updateColorIndex(int colorIndex)
    {
        this.colorIndex = colorIndex;
    }

    @Override
    @ColorInt
    public int getColor(@NonNull Context context)
    {
        OrganizationContext organizationContext = SessionManager.get().getContext();
        // Branding colors are used only when there is an organization context with an organization
        // that has the home page feature and a server is set.
        if (organizationContext != null && organizationContext.getOrganization() != null && organizationContext.getOrganization().isFeatureAvailable(SupportedFeature.HOME_PAGE) && SessionUtil.getServer() != null)
        {
            // Check for custom branding color first
            @ColorInt int themeColor = SessionUtil.getServer().getBrandingConfiguration().getPersonColorAt(context, colorIndex);
            // 0 is treated as no color set at colorIndex, so the per-person color from the
            // branding configuration is used instead.
            if (themeColor != 0)
            {
                return themeColor;
            }

            // If that was 0, use the server's branding color for this patient
            return SessionUtil.getServer().getBrandingConfiguration().getPersonColorFor(context, this);
        }

        // Without the home page feature, fall back to the built-in colors
        return ThemeUtils.getColorForKey(context, getAccountId());
    }

    @Override
    @ColorInt
    public int getTextColor(@NonNull Context context)
    {
        OrganizationContext organizationContext = SessionManager.get().getContext();
        // Same conditions and fallbacks as getColor, using the text-color lookups.
        if (organizationContext != null && organizationContext.getOrganization() != null && organizationContext.getOrganization().isFeatureAvailable(SupportedFeature.HOME_PAGE) && SessionUtil.getServer() != null)
        {
            // Check for custom branding color first
            @ColorInt int themeColor = SessionUtil.getServer().getBrandingConfiguration().getPersonTextColorAt(context, colorIndex);
            if (themeColor != 0)
            {
                return themeColor;
            }

            // If that was 0, use the server's branding text color for this patient
            return SessionUtil.getServer().getBrandingConfiguration().getPersonTextColorFor(context, this);
        }

        // Without the home page feature, fall back to the built-in colors, darkened for text
        @ColorInt int accountColor = ThemeUtils.getColorForKey(context, getAccountId());
        // The built-in account color is darkened for text.
        return MyChartBrandingConfiguration.darken(accountColor);
    }

    @Override
    public List<? extends IPEAlert> getAlerts()
    {
        // Alerts come from the shared AlertManager instance for this access.
        return AlertManager.getInstance().getAlerts(this);
    }

    @Override
    public String getIdentifier()
    {
        // The identifier is the WPRID, which is the account ID, or "" when that is null.
        return getWPRID();
    }

    @Override
    @NonNull
    public String getFullname()
    {
        // A blank name falls back to the legal name, and a null legal name to "".
        if (!StringUtils2.isNullOrWhiteSpace(getName()))
        {
            return getName();
        }

        return getLegalNameOrEmpty();
    }

    @Override
    @Nullable
    public String getNickname() {
        // An empty nickname falls back to getFullname, so the result is never null.
        if(!TextHelper.isEmpty(nickname)){
            return nickname;
        }

        return getFullname();
    }

    @Override
    public void updateNickname(String nickname)
    {
        this.nickname = nickname;
    }

    @Override
    public boolean isProxySubject()
    {
        // Passes this object, cast to IWPPerson, to SessionUtil.hasPatients and returns its
        // answer.
        return SessionUtil.hasPatients((IWPPerson) this);
    }

    @Override
    public void updatePhoto(Bitmap photo)
    {
        // A null photo also clears the Base-64 text; the blob ticket is always cleared, so later
        // PersonImage objects carry only the local bitmap.
        photoBitmap = photo;
        if (photo == null)
        {
            photoBase64 = "";
        }
        photoBlobTicket = null;
    }

    //endregion IPEToDoPatient functions

    //region IPatient functions

    @Override
    public Bitmap getPhoto(Context context, @Nullable final ImageLoadListener imageLoadlistener)
    {
        // This overload always draws initials when no photo is available.
        return getPhoto(context, true, imageLoadlistener);
    }

    /**
     * Loads the Patient's photo from the photo blob resource ticket, the Base-64 encoded image
     * or the local photo URI, and returns the locally available photo.
     *
     * @param context Context of the caller
     * @param imageLoadlistener  ImageLoadListener
     * @param decodeIfLocal when true, an image with the patient's initials is used
     *                      when no photo can be loaded.
     * @return Bitmap
     */
    @Override
    public Bitmap getPhoto(final Context context, final boolean decodeIfLocal, @Nullable final ImageLoadListener imageLoadlistener)
    {
        // With a listener, a background load starts and reports later; either way, the locally
        // available photo is returned at once.
        if (imageLoadlistener != null)
        {
            // getCachedPhoto runs here and may decode and memoize a bitmap from the URI or Base-64
            // text before the load starts.
            ImageSource imageSource = new PersonImage(this, photoBlobTicket, getCachedPhoto(context));
            ImageLoader.loadImage(context, imageSource, new ImageLoadListener()
            {
                @Override
                public void onImageLoaded(@NonNull BitmapDrawable image, @Nullable ImageSource imageSource)
                {
                    imageLoadlistener.onImageLoaded(image, imageSource);
                }

                @Override
                public void onImageLoadFailed(@NonNull ImageSource imageSource)
                {
                    // On failure with decodeIfLocal, an initials image 150 dp square in this
                    // person's color is reported as a successful load with the failed source.
                    if (decodeIfLocal)
                    {
                        int imageSizePX = (int) UiHelpers.convertDPtoPX(context, 150);
                        Bitmap initialsPhoto = UiHelpers.getImageWithInitials(context, null, PatientAccess.this.getColor(context), PatientAccess.this.getNickname(), imageSizePX);
                        imageLoadlistener.onImageLoaded(new BitmapDrawable(context.getResources(), initialsPhoto), imageSource);
                    }
                    else
                    {
                        imageLoadlistener.onImageLoadFailed(imageSource);
                    }
                }
            });
        }

        // The return value does not wait for the background load; callers that need the loaded
        // image use the listener.
        return loadPhoto(context, decodeIfLocal);
    }

    /**
     * Returns this Patient's locally available photo, drawn with initials when requested.
     *
     * @return Bitmap, or null if there's no photo existing.
     */
    @Nullable
    private Bitmap loadPhoto(Context context, boolean decodeIfLocal)
    {
        // Uses the same ticket-and-bitmap PersonImage as the background load, but only asks for an
        // image already available locally.
        Bitmap bmp = ImageLoader.getLocalImage(new PersonImage(this, photoBlobTicket, getCachedPhoto(context)));
        if (decodeIfLocal)
        {
            int imageSizePX = (int) UiHelpers.convertDPtoPX(context, 150);
            // With decodeIfLocal, the initials helper is always called, including when bmp is
            // null.
            return UiHelpers.getImageWithInitials(context, bmp, getColor(context), getNickname(), imageSizePX);
        }

        return bmp;
    }

    private Bitmap getCachedPhoto(Context context)
    {
        // A memoized bitmap short-circuits decoding until updatePhoto, setPhotoUri or
        // clearPhotoCache changes it.
        if (photoBitmap != null)
        {
            return photoBitmap;
        }

        if (photoUri != null)
        {
            // A local URI takes precedence over Base-64 text.
            photoBitmap = ViewUtils.loadBitmap(context, photoUri);
        }
        else if (!TextHelper.isEmpty(photoBase64))
        {
            // BitmapFactory returns null for bytes it cannot decode; the memo then stays null and
            // decoding is retried on the next call.
            byte[] pictureBytes = Base64.decode(photoBase64, Base64.DEFAULT);
            photoBitmap = BitmapFactory.decodeByteArray(pictureBytes, 0, pictureBytes.length);
        }
        return photoBitmap;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (! (o instanceof PatientAccess)) return false;
        PatientAccess ob = (PatientAccess)  o;
        // Two accesses are equal when their account IDs match, with null treated as "", whatever
        // their other fields hold.
        return ob.getAccountId().equals(getAccountId());
    }

    @Override
    public int hashCode() {
        // Uses the same null-safe account ID as equals plus a fixed offset, so equal objects
        // always have equal hashes.
        return getAccountId().hashCode() + 403;
    }

    public boolean isLaunchedForThisContext()
    {
        return launchedForThisContext;
    }

    @Override
    @Nullable
    public IWPUser asUser() {
        // A patient access is never a user, so this is always null.
        return null;
    }

    @Override
    @Nullable
    public IWPPatient asPatient() {
        // Returns this object as its own patient view.
        return this;
    }

    @Override
    @NonNull
    public String getWPRID() {
        return getAccountId();
    }

    @Override
    @Nullable
    public String getWebServiceUrl(UrlType urlType) {
        // Only the Interconnect URL type gives a URL, through MyChartManager; every other type
        // returns null.
        if(urlType==UrlType.Interconnect)
            return MyChartManager.getUrlForWebServices(this);
        else
            return null;
    }

    //endregion IPatient functions
}
