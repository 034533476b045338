/*
 * Models a configurable springboard feature. parseFromXml fills it from server XML, isVisibleTo
 * and isValid decide whether it can be shown, and launchWithOptions starts a link request whose
 * response, through applyLinkResponse, sets a contextual type, URL, hosts or package before
 * createIntent builds the Intent to start. launchWithOptions stores the activity, callback and
 * alert flag on the instance, and the response and error handlers read them back, so a second
 * launch before the first response overwrites them. The contextual type is reset after each
 * response, while url, launch mode, package, allowed hosts and the embedded flag stay on the
 * object. It also round-trips through a Parcel in a fixed field order and supplies its icon and
 * image cache key for display.
 */
package epic.mychart.android.library.springboard;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.extensibility.interfaces.ExtensibilityApiContract;
import com.brivitra.patientengagement.core.mychartweb.DirectUrlArgs;
import com.brivitra.patientengagement.core.mychartweb.MyChartWebViewFragment;
import com.brivitra.patientengagement.core.utilities.BrowserIntents;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.core.webservice.WebServiceException;

import epic.mychart.android.library.R;
import epic.mychart.android.library.api.interfaces.IWPPatient;
import epic.mychart.android.library.appointments.Models.FeatureDetails;
import epic.mychart.android.library.components.ComponentActivity;
import epic.mychart.android.library.customactivities.TitledWebViewActivity;
import epic.mychart.android.library.custominterfaces.IParcelable;
import epic.mychart.android.library.customobjects.MyChartManager;
import epic.mychart.android.library.general.DeepLink;
import epic.mychart.android.library.general.DeepLinkHandler;
import epic.mychart.android.library.general.DeepLinkRouter;
import epic.mychart.android.library.images.LoadedImage;
import epic.mychart.android.library.sharedmodel.OrganizationInfo;
import epic.mychart.android.library.utilities.SessionUtil;
import epic.mychart.android.library.utilities.TextHelper;
import epic.mychart.android.library.utilities.UrlHelper;
import epic.mychart.android.library.utilities.ViewUtils;
import epic.mychart.android.library.utilities.XmlParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * A class to hold data on custom features
 */
public class CustomFeature extends BaseSpringboardItem implements IParcelable, ActivityDescriptor, LoadedImage, ExtensibilityApiContract
{

    /**
     * Reports launch outcomes: onSuccess follows a started activity, onResult(true) comes when a
     * response or error yields no launch, and onResult(false) comes when the outside-launch alert
     * is dismissed without confirming.
     */
    public interface LaunchCallback {
        void onResult(boolean success);

        void onSuccess();
    }

    //region Type enum, instance and value holder members
    public enum WPFeatureType
    {
        /**
         * The numbers are matched against the integer in the XML type element by getEnum, while
         * parceling uses the constant name, so the number must stay in step with the server and
         * the name must match on both ends of a Parcel.
         */
        APP(0),
        WEB(1),
        STANDARD(2),
        INTERNAL(3),
        FDI(4),
        CONTEXTUAL_FDI(5),
        WEB_MODE_JUMP(6),
        EPIC_HTTP_JUMP(7),
        UNKNOWN(-1);

        private int mValue;

        WPFeatureType(int value) {
            mValue = value;
        }

        /**
         * Gets the enum value from the integer representing it.
         * @param value An unknown integer value
         * @return A WPFeatureType enum value
         */
        public static WPFeatureType getEnum(int value) {
            //Loops through each type available to find the given value.
            for(WPFeatureType type : WPFeatureType.values()) {
                // A linear scan over all values; for example 6 gives WEB_MODE_JUMP, while 9 gives
                // UNKNOWN, as does -1 by matching UNKNOWN itself.
                if (type.getValue() == value) {
                    return type;
                }
            }
            //If we can't find the value, return UNKNOWN.
            return WPFeatureType.UNKNOWN;
        }

        public int getValue() {
            return mValue;
        }
    }

    /**
     * Set from the hide element; hiding also forces the type to STANDARD.
     */
    private boolean hidden;
    private String webMode;
    private boolean webRtcEnabled;
    private boolean showWebRtcPopupWarning;
    /**
     * Picks the titled web view over the web view fragment when the launch mode is neither
     * External nor Popup; the WebRTC and warning setters can only turn it on, and only setEmbedded
     * can turn it off.
     */
    private boolean useEmbeddedWebView;

    /**
     * Starts as UNKNOWN so that the first XML type element takes effect; see parseFromXml.
     */
    private WPFeatureType featureType = WPFeatureType.UNKNOWN;
    private String title2;
    private String displayText;
    private String subtext;
    private BaseFeatureType activityType;
    private String extra;
    private Drawable icon = null;
    private Bitmap image = null;

    /**
     * Application package name
     */
    private String packageName = "";
    /**
     * Class name
     */
    private String className = "";

    private String url;
    private int imageVersion;
    private String imageUrl;
    /**
     * The label to display when the image doesn't load.
     */
    private String imageLabel;
    private String details;

    /**
     * Also part of the image cache key.
     */
    private String fdiId;
    private boolean showInline;
    /**
     * Per-launch flag set by launchWithOptions and possibly cleared in applyLinkResponse.
     */
    private boolean showLaunchOutsideAlert;

    /**
     * Held from launchWithOptions until the link response or error arrives; either may be null.
     */
    private Activity activity;
    private LaunchCallback callback;

    /**
     * Filled from comma-separated XML text and read by isVisibleTo; entries containing "deny" act
     * as exclusions.
     */
    private final ArrayList<String> securityPoints;
    /**
     * Only grows: XML, link responses and the decoded response URL all append to it, and it is
     * handed to both web view paths.
     */
    private ArrayList<String> allowedHosts = new ArrayList<>();

    private String appStoreUrl;

    private String alternateName;

    /**
     * The concrete launch kind, WEB or APP, learned from a link response; FDI and CONTEXTUAL_FDI
     * features depend on it in createIntent, and it goes back to UNKNOWN after each response.
     */
    private WPFeatureType contextualType = WPFeatureType.UNKNOWN;
    /**
     * Defaults to Internal; a web response replaces it, using External when the response gives
     * none.
     */
    private GetExtensibleLinkResponse.LaunchMode launchMode = GetExtensibleLinkResponse.LaunchMode.Internal;
    /**
     * Key/value pairs taken from a package= response URL and put on the app launch intent.
     */
    private HashMap<String, String> extras = new HashMap<>();
    //endregion

    /**
     * Default Constructor
     */
    public CustomFeature()
    {
        // Starts with no security points, so isVisibleTo returns true until XML adds some.
        super("", 0);
        securityPoints = new ArrayList<String>(0);
        allowedHosts = new ArrayList<String>(0);
    }

    //region Getters & Setters

    @Override
    public String getImageUrl() {
        return imageUrl;
    }

    /** As a loaded image, the feature stands for its image (not the link in url). */
    @Override
    public String getUrl() {
        return imageUrl;
    }

    /**
     * Includes fdiId and imageVersion so a new image version gives a new key; for example fdiId
     * "12" with version 3 gives "feature-image:12:3", and a null fdiId appears as "null".
     */
    @Override
    public String getCacheKey() {
        return "feature-image:" + fdiId + ":" + imageVersion;
    }

    /**
     * Splits the points into deny points (any containing "deny" in any case) and positive points;
     * the item shows if there are no positive points or the patient has at least one of them, and
     * is hidden whenever the patient has any deny point. For example, points A and xDENY show the
     * item only when the patient has A and lacks XDENY.
     */
    @Override
    public boolean isVisibleTo(IWPPatient currentPatient)
    {
        if (securityPoints.isEmpty())
        {
            return true;
        }

        ArrayList<String> positivePoints = new  ArrayList<String>();
        ArrayList<String> negativePoints = new  ArrayList<String>();

        for(String securityPoint:securityPoints) {
            if (securityPoint.toLowerCase().contains("deny")) {
                negativePoints.add(securityPoint);
            }
            else {
                positivePoints.add(securityPoint);
            }
        }

        // With no positive points the default is to show; otherwise at least one must match.
        boolean showItem = positivePoints.size() == 0;

        for(String securityPoint:positivePoints) {
            securityPoint = TextHelper.toUpperCaseUs(securityPoint);
            // Each pass overwrites showItem, so the loop leaves it true only by breaking on a
            // match.
            showItem = SessionUtil.hasAccountValue(securityPoint, currentPatient);
            if(showItem){
                break;
            }
        }

        // Deny points are checked last and override any positive match.
        for(String securityPoint:negativePoints) {
            securityPoint = TextHelper.toUpperCaseUs(securityPoint);
            if (SessionUtil.hasAccountValue(securityPoint, currentPatient)) {
                return false;
            }
        }

        return showItem;
    }

    public WPFeatureType getFeatureType() {
        return featureType;
    }

    /**
     * The current ("Now") encounter the feature is launched for, sent with its extensible link
     * request; none is set unless a caller names one.
     */
    private String encounterCsn;
    private String encounterUci;

    public String getEncounterCsn() {
        return encounterCsn;
    }

    public String getEncounterUci() {
        return encounterUci;
    }

    public String getTitle2(){
        return title2;
    }

    public String getDisplayText(){
        return displayText;
    }

    public String getSubtext(){
        return subtext;
    }

    public BaseFeatureType getActivityType(){
        return activityType;
    }

    public String getExtra(){
        return extra;
    }

    public String getFdiId() {
        return fdiId;
    }

    public boolean isShowInline() {
        return showInline;
    }

    public boolean isHidden() {
        return hidden;
    }

    public Bitmap getImage() {
        return image;
    }

    public String getDetails() {
        return details;
    }

    public String getImageLabel() {
        return imageLabel;
    }

    public void setImageLabel(String imageLabel) {
        this.imageLabel = imageLabel;
    }

    public boolean isValid() {
        //Check for all fields that should be present on any feature type.
        if (getFeatureType() != WPFeatureType.STANDARD &&
            (StringUtils2.isNullOrWhiteSpace(getTitle()) || StringUtils2.isNullOrWhiteSpace(getImageUrl()))) {
            return false;
        }
        switch (featureType){
            case CONTEXTUAL_FDI:
                return false;
            case UNKNOWN:
                return false;
            case STANDARD:
                return activityType != null;
            case INTERNAL:
                return !TextHelper.isEmpty(packageName) && !TextHelper.isEmpty(className);
            case APP:
                return !TextHelper.isEmpty(packageName) || isCustomSchemeUrl(url);
            case WEB:
            case EPIC_HTTP_JUMP:
                return !TextHelper.isEmpty(url);
            case WEB_MODE_JUMP:
                return !TextHelper.isEmpty(webMode);
            case FDI:
                return !TextHelper.isEmpty(fdiId);
        }
        return false;
    }

    public void setFeatureType(WPFeatureType featureType) {
        this.featureType = featureType;
    }

    public void setTitle2(String title2){
        this.title2 = title2;
    }

    public String getAlternateName() {
        return alternateName;
    }

    private void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    private void setImageVersion(int imageVersion) {
        this.imageVersion = imageVersion;
    }

    public void setFdiIdAndFlag(String fdiId, boolean inline) {
        this.fdiId = fdiId;
        this.showInline = inline;
    }

    public void setImage(Bitmap bitmap){
        image = bitmap;
    }

    private void setAppStoreUrl(String url) {
        appStoreUrl = url;
    }

    /**
     * Turning WebRTC on also turns on the embedded web view, but turning it off leaves that flag
     * as it was; for example setEmbedded(false) then setWebRtc(true) leaves it true.
     */
    public void setWebRtc(boolean webRtcEnabled) {
        this.webRtcEnabled = webRtcEnabled;
        this.useEmbeddedWebView = useEmbeddedWebView || webRtcEnabled;
    }

    /**
     * Works like setWebRtc: a true warning also turns on the embedded web view, a false one leaves
     * it unchanged.
     */
    public void setPopupWarning(boolean showWarning) {
        this.showWebRtcPopupWarning = showWarning;
        this.useEmbeddedWebView = useEmbeddedWebView || showWarning;
    }

    public void setEmbedded(boolean embedded) {
        this.useEmbeddedWebView = embedded;
    }

    private void setContextualType(WPFeatureType type) {
        this.contextualType = type;
    }

    /**
     * Called at the end of applyLinkResponse so that a later response starts from UNKNOWN.
     */
    private void resetType() {
        this.contextualType = WPFeatureType.UNKNOWN;
    }

    //endregion

    //region Parsing

    @Override
    public void parseFromXml(final XmlPullParser parser, final String endTag)
            throws XmlPullParserException, IOException
    {
        // Get the next item.
        int type = parser.next();

        // Ensure we're not at the end document tag.
        while (XmlParser.isInsideElement(parser, type, endTag))
        {
            // Parse xml depending on the name of the current tag.
            switch (TextHelper.toLowerCaseUs(XmlParser.getElementName(parser)))
            {
                // Each element name is lower-cased before matching, and names with no case here
                // are passed over because the switch has no default.
                case "fdiid":
                    fdiId = parser.nextText().trim();
                    break;
                // Both names set the title, so a later one overwrites an earlier one.
                case "name":
                case "featurename":
                    this.setTitle(parser.nextText().trim());
                    break;
                case "package":
                    this.setPackageName(parser.nextText().trim());
                    break;
                case "classname":
                    className = parser.nextText().trim();
                    break;
                case "webmode":
                    webMode = parser.nextText().trim();
                    break;
                case "imagelabel":
                    imageLabel = parser.nextText().trim();
                    break;
                case "securitypoints":
                    // Appends, so repeated elements accumulate points.
                    addSecurityPoints(parser.nextText().trim());
                    break;
                case "imageurl":
                case "featureimage":
                    this.setImageUrl(parser.nextText().trim());
                    break;
                case "imageversion":
                    String versionText = parser.nextText().trim();
                    // Empty text becomes 0; non-numeric text makes Integer.valueOf throw
                    // NumberFormatException, which escapes the parse.
                    this.setImageVersion(TextHelper.isEmpty(versionText) ? 0 : Integer.valueOf(versionText));
                    break;
                case "alert":
                    // The text must be numeric, as for imageversion.
                    this.setPriority(Integer.valueOf(parser.nextText().trim()));
                    break;
                case "uri":
                    this.setUrl(parser.nextText().trim());
                    break;
                case "appstoreurl":
                    setAppStoreUrl(parser.nextText().trim());
                    break;
                case "type":
                    // Only the first type element counts, and it is ignored if a hide of "1" came
                    // earlier, since that already set STANDARD; a hide after type overrides it.
                    if (this.getFeatureType() == WPFeatureType.UNKNOWN)
                    {
                        this.setFeatureType(WPFeatureType.getEnum(Integer.valueOf(parser.nextText().trim())));
                    }
                    break;
                case "hide":
                    // Only the exact text "1" hides; for example "true" leaves the item visible
                    // and its type unchanged.
                    hidden = parser.nextText().trim().equals("1");
                    if(hidden){
                        this.setFeatureType(WPFeatureType.STANDARD);
                    }
                    break;
                case "details":
                    details = parser.nextText().trim();
                    break;
                case "activity":
                    String activityText = parser.nextText().trim();
                    // Empty text leaves activityType unset; an unknown name gives null, which
                    // makes a STANDARD feature invalid.
                    if (!activityText.isEmpty()) {
                        activityType = lookupBaseFeatureType(TextHelper.toLowerCaseUs(activityText));
                    }
                    break;
                case "allowedhosts":
                    final String allowedHost = parser.nextText().trim();
                    addAllowedHostsFromString(allowedHost);
                    break;
            }

            // Get the next item.
            type = parser.next();
        }

    }

    /**
     * Add entries to the list from a comma delimited string
     * @param allowedHosts A comma delimited string of hosts that can be navigated to using
     * an embedded webpage.
     */
    private void addAllowedHostsFromString(String allowedHosts) {
        // For example "a.org, ,b.org" adds "a.org" and "b.org"; blank pieces are dropped and
        // duplicates are kept.
        String [] hosts = allowedHosts.split(",");
        for (String host:hosts) {
            if (!StringUtils2.isNullOrWhiteSpace(host)) {
                this.allowedHosts.add(host.trim());
            }
        }
    }

    /**
     * Add entries to the list from a list of strings
     * @param allowedHosts A collection of strings of hosts that can be navigated to using
     * an embedded webpage.
     */
    private void addAllowedHosts(List<String> allowedHosts) {
        if(allowedHosts != null) {
            this.allowedHosts.addAll(allowedHosts);
        }
    }

    private void addAllowedHostsFromUrl(String url) {
        UrlHelper.addHostToList(url, allowedHosts);
    }

    private void setLaunchMode(GetExtensibleLinkResponse.LaunchMode mode) {
        this.launchMode = mode;
    }

    //endregion

    //region Parcel implementation

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of writes here must match the Parcel constructor exactly, since Parcel reads
        // are positional; a new field must be added at the same place in both.
        super.writeToParcel(dest, flags);
        dest.writeString(url);
        dest.writeString(featureType.name());
        dest.writeString(packageName);
        dest.writeString(this.className);
        dest.writeStringList(securityPoints);
        dest.writeStringList(allowedHosts);
        dest.writeInt(imageVersion);
        dest.writeString(imageUrl);
        dest.writeString(details);
        dest.writeString(imageLabel);
        dest.writeString(webMode);
        // A null activityType is written as an empty string, which the constructor reads back as
        // null.
        if(activityType != null) {
            dest.writeString(activityType.name());
        }
        else{
            dest.writeString("");
        }
        dest.writeByte((byte) (hidden ? 1 : 0));
        dest.writeString(fdiId);
        // showInline goes through a one-element boolean array and is read back the same way.
        dest.writeBooleanArray(new boolean[]{showInline});
        dest.writeString(contextualType.name());
        dest.writeString(launchMode.name());
        dest.writeSerializable(extras);
        dest.writeString(title2);
        dest.writeString(displayText);
        dest.writeString(subtext);
        dest.writeString(appStoreUrl);
        dest.writeString(alternateName);
        dest.writeString(extra);
    }

    /**
     * Reads the fields in writeToParcel's order; enums come back through valueOf on their names,
     * so an unknown name throws IllegalArgumentException. Fields that are not written, such as the
     * image, icon, WebRTC and embedded flags and the launch state, come back as defaults.
     */
    public CustomFeature(Parcel in){
        super(in);
        url = in.readString();
        featureType = WPFeatureType.valueOf(in.readString());
        packageName = in.readString();
        className = in.readString();
        securityPoints = in.createStringArrayList();
        allowedHosts = in.createStringArrayList();
        imageVersion = in.readInt();
        imageUrl = in.readString();
        details = in.readString();
        imageLabel = in.readString();
        webMode = in.readString();

        String at = in.readString();
        // Empty or blank text means no activity type was set.
        if(!StringUtils2.isNullOrWhiteSpace(at)) {
            activityType = BaseFeatureType.valueOf(at);
        }
        hidden = in.readByte() != 0;
        fdiId = in.readString();
        boolean[] val = new boolean[1];
        in.readBooleanArray(val);
        showInline = val[0];
        contextualType = WPFeatureType.valueOf(in.readString());
        launchMode = GetExtensibleLinkResponse.LaunchMode.valueOf(in.readString());
        extras = (HashMap)in.readSerializable();
        title2 = in.readString();
        displayText = in.readString();
        subtext = in.readString();
        appStoreUrl = in.readString();
        this.alternateName = in.readString();
        extra = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Required by Android to rebuild instances from a Parcel; delegates to the Parcel constructor.
     */
    public static final Parcelable.Creator<CustomFeature> CREATOR = new Parcelable.Creator<CustomFeature>() {
        @Override
        public CustomFeature createFromParcel(Parcel source) {
            return new CustomFeature(source);
        }

        @Override
        public CustomFeature[] newArray(int size) {
            return new CustomFeature[size];
        }
    };
    //endregion

    //region Launching Services
    /**
     * Requests the extensible link for this object and starts an activity with the resulting intent.
     * @param activity The activity to launch from
     */
    public void launch(Activity activity, List<ContextDictionaryItem> contextDictionary, OrganizationInfo orgInfo){
        // Launches with no callback and no outside-launch alert.
        launchWithCallback(activity, contextDictionary, orgInfo, null);
    }

    /**
     * Requests the extensible link for this object and starts an activity with the resulting intent.
     * @param activity The activity to launch from
     * @param callback An object to receive callbacks for success, failure, and cancel of the launch.
     */
    public void launchWithCallback(Activity activity, List<ContextDictionaryItem> contextDictionary, OrganizationInfo orgInfo, LaunchCallback callback){
       launchWithOptions(activity, contextDictionary, orgInfo, callback, false);
    }

    /**
     * Requests the extensible link for this object and starts an activity with the resulting intent.
     * @param activity The activity to launch from
     * @param callback An object to receive callbacks for success, failure, and cancel of the launch.
     * @param showLaunchOutsideAlert Whether or not an alert should be shown letting the user know that a non-embedded
     *       link will be launched.
     */
    public void launchWithOptions(Activity activity, List<ContextDictionaryItem> contextDictionary, OrganizationInfo orgInfo, LaunchCallback callback, boolean showLaunchOutsideAlert) {
        // The launch state is stored before the request because the response and error handlers
        // read it from these fields.
        this.callback = callback;
        this.activity = activity;
        this.showLaunchOutsideAlert = showLaunchOutsideAlert;

        ExtensibilityRequests.runExtensibleLinkRequest(activity, this, this, contextDictionary, orgInfo);
    }

    /**
     * Create an intent for a feature
     * @param context A Context
     * @return A new intent for this feature
     */
    @Override
    public Intent createIntent(Context context) {
        // Chooses by featureType; FDI and CONTEXTUAL_FDI defer to contextualType, so they give an
        // intent only after a response has set WEB or APP and before resetType runs. The result is
        // null for STANDARD, UNKNOWN, an INTERNAL class that cannot be found, or an FDI with no
        // contextual type.
        Intent intent = null;
        switch(featureType) {
            case WEB:
                intent = createWebIntent(context);
                break;
            case APP:
                intent = createLaunchIntent(context);
                break;
            case WEB_MODE_JUMP:
                intent = createWebModeJumpIntent(context);
                break;
            case INTERNAL:
                try {
                    // For example package "com.example" and class "Home" load "com.example.Home";
                    // a missing class is ignored and the intent stays null.
                    intent = new Intent(context, Class.forName(packageName + "." + className));
                } catch (ClassNotFoundException ignore) {

                }
                break;
            case EPIC_HTTP_JUMP: {
                // The feature is resolved from the URL before the title parameter is appended, and
                // the appended title is stored back into url.
                BaseFeatureType baseType = DeepLinkRouter.resolveFeatureFromUrl(url);
                url += "&title="+getTitle();
                intent = DeepLinkHandler.createFeatureIntent(context, baseType, new DeepLink(url));
                break;
            }
            case CONTEXTUAL_FDI:
            case FDI:
                if(contextualType == WPFeatureType.WEB) {
                    intent = createWebIntent(context);
                }
                else if (contextualType == WPFeatureType.APP) {
                    intent = createLaunchIntent(context);
                }
                break;
        }
        return intent;
    }

    /**
     * Creates an intent that launches the app for the package name with the stored extras,
     * or views the URL when no package name is set.
     */
    private Intent createLaunchIntent(Context context) {
        Intent intent;
        if (!StringUtils2.isNullOrWhiteSpace(packageName)) {
            intent = ViewUtils.getLaunchIntent(context, packageName, className);
            // Extras come from the last package= response, and every value is a string.
            for (Map.Entry<String, String> entry : extras.entrySet()) {
                intent.putExtra(entry.getKey(), entry.getValue());
            }
        }
        else {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        }
        return intent;
    }

    /**
     * Creates an intent for a web browser or a web page.
     * @return An intent that will launch a custom web page
     */
    private Intent createWebIntent(Context context) {
        // External and Popup take precedence and open the system browser in a new task; otherwise
        // the embedded flag picks the titled web view, and the default is the web view fragment
        // with a close button hosted in ComponentActivity, both given allowedHosts.
        Intent intent;
        if (launchMode == GetExtensibleLinkResponse.LaunchMode.External || launchMode == GetExtensibleLinkResponse.LaunchMode.Popup) {
            intent = BrowserIntents.getBrowserIntent(url);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else if (useEmbeddedWebView) {
            intent = createTitledWebIntent(context);
        } else {
            MyChartWebViewFragment frag = MyChartWebViewFragment.newInstance(new DirectUrlArgs(url, allowedHosts, null,SessionUtil.getUserContext()), null, null, MyChartWebViewFragment.ButtonStyle.CLOSE);
            intent = ComponentActivity.createIntent(context, frag);
        }
        return intent;
    }

    /**
     * Creates an intent for the TitledWebViewActivity with the URL, allowed hosts and WebRTC
     * settings of this instance.
     * @param context A context
     * @return An intent for a TitledWebViewActivity that is initiated with data in this instance.
     */
    private Intent createTitledWebIntent(Context context) {
        Intent intent = TitledWebViewActivity.newIntent(context, url, allowedHosts);
        // CLEAR_TOP brings back an existing instance of the activity in the task and closes those
        // above it; setPackage keeps the intent within this app.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setPackage(context.getPackageName());

        // WebRTC specific changes
        intent.putExtra("is WebRTC", webRtcEnabled);
        intent.putExtra("show popup warning for embedded WebRTC", showWebRtcPopupWarning);

        return intent;
    }

    private Intent createWebModeJumpIntent(Context context) {
        return CustomWebModeJumpActivity.newIntent(context, getTitle(), webMode);
    }

    private boolean isCustomSchemeUrl(String url){
        String scrubbedUrl = StringUtils2.usLowerCase(url);
        if (StringUtils2.isNullOrWhiteSpace(scrubbedUrl))
        {
            return false;
        }

        boolean matchesUrlPattern = false;
        if (!scrubbedUrl.startsWith("http://") && !scrubbedUrl.startsWith("https://"))
        {
            matchesUrlPattern = url.matches("[a-zA-Z]([a-zA-Z]|\\d|\\+|-|\\.)*://.*");
        }

        return matchesUrlPattern;
    }
    //endregion

    //region ExtensibilityApiContract interface

    @Override
    public void onWebServiceComplete(Object response) {
        // The response is cast to the core extensibility model, so any other type throws
        // ClassCastException.
        com.brivitra.patientengagement.core.extensibility.models.GetExtensibleLinkResponse linkResponse = (com.brivitra.patientengagement.core.extensibility.models.GetExtensibleLinkResponse) response;

        applyLinkResponse(linkResponse);
    }

    /**
     * Sorts the response URL into an app package, a custom scheme app link or a web link, builds
     * the intent while the contextual type is set, then starts it, asks the user first, or reports
     * through the callback.
     */
    public void applyLinkResponse(com.brivitra.patientengagement.core.extensibility.models.GetExtensibleLinkResponse response) {
        String actualUrl = response.getUrl();
        String lowerCaseUrl = TextHelper.toLowerCaseUs(actualUrl);

        // PACKAGE= (if it's an app)
        if (lowerCaseUrl.startsWith("package="))
        {
            // The original URL, not the lowered copy, is parsed so that package and class names
            // keep their case.
            parsePackageUrl(actualUrl);
        }
        // Any custom scheme URLs
        else if (isCustomSchemeUrl(actualUrl))
        {
            // The app store URL is later passed to startFeatureActivity together with the intent.
            setUrl(actualUrl);
            setAppStoreUrl(response.getAppStoreUrl());
            setContextualType(WPFeatureType.APP);
        }
        // General web URL
        else
        {
            // The host is taken from the lowered, decoded URL, while the stored url is decoded
            // from the original so its case is kept.
            String decodedUrl = UrlHelper.decodeUrl(lowerCaseUrl);

            setContextualType(WPFeatureType.WEB);
            // A response without a launch mode opens externally.
            setLaunchMode(response.getLaunchMode() != null ?
                        GetExtensibleLinkResponse.LaunchMode.getEnum(response.getLaunchMode().getValue()) : GetExtensibleLinkResponse.LaunchMode.External);
            setUrl(UrlHelper.decodeUrl(actualUrl));
            addAllowedHosts(response.getAllowedHosts());
            addAllowedHostsFromUrl(decodedUrl);
            // May turn on the embedded web view, which then stays on for later launches of this
            // instance.
            setWebRtc(response.getIsWebRTC());
        }

        Intent intent = null;
        if (activity != null) {
            intent = createIntent(activity);
        }

        // An FDI web link shown inside the app needs no outside-launch warning, so the alert is
        // dropped for that case.
        if (showLaunchOutsideAlert && featureType == WPFeatureType.FDI && contextualType == WPFeatureType.WEB && launchMode == GetExtensibleLinkResponse.LaunchMode.Internal) {
            showLaunchOutsideAlert = false;
        }

        // Cleared only after createIntent has read it, so it never carries into the next launch.
        resetType();

        if (intent != null && activity != null) {
            // INTERNAL features start without the alert; otherwise the dialog takes over and
            // reports the result itself, so the method returns early.
            if (showLaunchOutsideAlert && featureType != WPFeatureType.INTERNAL) {
                promptLaunchOutside(activity, intent, this, callback);
                return;
            }

            // isExtensibleLink is true only when a callback was supplied.
            startActivityIntent(activity, intent, callback != null);

            if (callback != null) {
                callback.onSuccess();
            }
        }
        else if (callback != null) {
            // A missing intent or activity is still reported as onResult(true).
            callback.onResult(true);
        }
    }

    /**
     * Reports a failed link request through the callback, or shows a generic server error
     * when there is no callback.
     * @param response The error from the web services
     */
    @Override
    public void onWebServiceError(WebServiceException response) {
        if (callback == null) {
            if (activity != null) {
                Toast.makeText(activity, R.string.wp_generic_servererror, Toast.LENGTH_SHORT).show();
            }
        }
        else {
            // A failed request is reported with the same onResult(true) that a response without a
            // launch gives.
            callback.onResult(true);
        }
    }

    //endregion

    //region Utility Functions

    /**
     * Parses a URL of the form "package=...&class=...&key=value" into the package name,
     * the optional class name and the extras for the app intent.
     * @param packageName The URL holding the package data
     */
    private void parsePackageUrl(String packageName) {
        // Cleared first so a class and extras from an earlier response do not carry over. For
        // example "package=com.x&class=Main&k=v&flag" sets package com.x, class Main and extra
        // k=v, and skips "flag" since it has no '='.
        className = "";
        extras.clear();

        if (StringUtils2.isNullOrWhiteSpace(packageName)) {
            // Invalid input throws AssertionError, an Error that catch blocks for Exception do not
            // catch.
            throw new AssertionError("Invalid URL as a package.");
        }

        String[] parameters = packageName.split("&");
        // Only input made of separators, such as "&", makes split return no elements.
        if (parameters.length == 0) {
            throw new AssertionError("The Package is missing in the URL.");
        }

        String[] kvp = parameters[0].split("=");
        // A value containing '=' or an empty value, such as "package=", fails here.
        if (kvp.length != 2 || !TextHelper.toLowerCaseUs(kvp[0]).equals("package")) {
            throw new AssertionError("The URL for package is not in a correct format.");
        }

        this.packageName = kvp[1];
        setContextualType(WPFeatureType.APP);

        if (parameters.length == 1) {
            return;
        }
        int i = 1;

        // class= is recognised only as the second parameter; anywhere else it becomes an ordinary
        // extra.
        if (TextHelper.toLowerCaseUs(parameters[1]).startsWith("class=")) {
            kvp = parameters[1].split("=");
            if (kvp.length != 2) {
                throw new AssertionError("The URL for package is not in a correct format.");
            }

            className = kvp[1];

            i = 2;
        }

        while (i < parameters.length) {
            kvp = parameters[i].split("=");

            // Pieces without exactly one '=' are skipped.
            if (kvp.length == 2) {
                extras.put(kvp[0], kvp[1]);
            }
            i++;
        }
    }

    /**
     * A null activity makes this a no-op; otherwise the title, feature type, link flag and app
     * store URL go to ViewUtils.startFeatureActivity.
     */
    private void startActivityIntent(Activity activity, Intent intent, boolean isExtensibleLink){
        if (activity == null) {
            return;
        }
        ViewUtils.startFeatureActivity(activity, intent, getTitle(), false, 423, getFeatureType(), isExtensibleLink, appStoreUrl);
    }

    /**
     * Starts a caller-built intent with isExtensibleLink false.
     */
    public void startActivityIntentForLaunch(Activity activity, Intent intent) {
        startActivityIntent(activity, intent, false);
    }

    // Create the alert dialog warning the user that we are going to launch outside of the App
    private void promptLaunchOutside(final Activity activity, final Intent intent, final CustomFeature feature, final LaunchCallback callback) {

        // An AtomicBoolean gives the anonymous listeners a shared mutable flag, since captured
        // locals must be effectively final; the dismiss listener reads it so that a confirmed
        // launch does not also report onResult(false).
        final AtomicBoolean positiveClicked = new AtomicBoolean(false);

        MyChartWebViewFragment.promptUserWithLaunchOutsideAlert(activity,
            new DialogInterface.OnClickListener() {
                @Override
                public void onClick(final DialogInterface dialog, final int which) {
                    positiveClicked.set(true);
                    launchFeature(feature, activity, intent, true);

                    if (callback != null) {
                        callback.onSuccess();
                    }
                }
            },
            new DialogInterface.OnClickListener() {
                // Cancel does nothing here; the dismiss listener reports the outcome.
                @Override
                public void onClick(final DialogInterface dialog, final int which) {
                }
            },
            new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(final DialogInterface dialog) {
                    if (callback != null && !positiveClicked.get()) {
                        callback.onResult(false);
                    }
                }
            }
        );

    }

    /**
     * Static entry point used by the dialog's confirm listener.
     */
    public static void launchFeature(CustomFeature feature, Activity activity, Intent intent, boolean isExtensibleLink) {
        feature.startActivityIntent(activity, intent, isExtensibleLink);
    }

    /**
     * Cached after the first non-null result: a stored image wins, then for APP features the
     * installed app's icon; a failed lookup leaves it null so the next call tries again. Setting a
     * new image later does not replace an icon that is already cached.
     */
    @Override
    public Drawable getIcon(Context context) {
        if(icon == null) {
            PackageManager pm = context.getPackageManager();

            if (image != null) {
                icon = new BitmapDrawable(context.getResources(), image);
            }

            if (icon == null) {
                if (featureType == WPFeatureType.APP) {
                    try {
                        icon = pm.getApplicationIcon(packageName);
                    } catch (Exception ignore) {

                    }
                }
            }
        }
        return icon;
    }

    /**
     * Filter features for branding purposes
     * @param features A list of custom features
     * @return A list of features that fits the branding requirements
     */
    public static List<CustomFeature> filterForBrand(List<CustomFeature> features){
        // Always returns a new list: null or empty input gives an empty list, a branded app keeps
        // every feature, and otherwise INTERNAL features are removed.
        if(features == null || features.isEmpty()){
            return new ArrayList<>();
        }
        if(MyChartManager.isBrandedApp()){
            return new ArrayList<>(features);
        }
        List<CustomFeature> validFeatures = new ArrayList<>();
        for(CustomFeature feature: features){
            if(feature.getFeatureType() != WPFeatureType.INTERNAL){
                validFeatures.add(feature);
            }
        }
        return validFeatures;
    }

    /**
     * Populate the security points array.
     * @param points A comma delimited string of security points.
     */
    private void addSecurityPoints(String points) {
        // For example "A, ,B" adds A and B after any points already held.
        String[] securityPoints = points.split(",");

        for (String securityPoint : securityPoints) {
            if (!StringUtils2.isNullOrWhiteSpace(securityPoint)) {
                this.securityPoints.add(securityPoint.trim());
            }
        }
    }

    /**
     * Looks up the given string in a base feature type hash map
     * @param lookup A string to get the base feature type from
     * @return The base feature type or null if the lookup isn't found in the map.
     */
    @Nullable
    private static BaseFeatureType lookupBaseFeatureType(String lookup) {

        // Blank input and names missing from BaseFeatureType's custom feature map both give null.
        if (!StringUtils2.isNullOrWhiteSpace(lookup)) {
            BaseFeatureType feature = BaseFeatureType.getAllCustomFeatureMap().get(lookup);
            if (feature != null) {
                return feature;
            }
        }
        return null;
    }

    /**
     * Sets only the FDI id, inline flag and extra; title2, display text, subtext and alternate
     * name stay null.
     */
    public static CustomFeature createWithTitle(String fdiId, boolean showInline, String extra) {
        return createFdi(fdiId, showInline, null, null, null, null, extra);
    }

    /**
     * Chains down to createFdi with every text field null.
     */
    public static CustomFeature create(String fdiId, boolean showInline) {
        return createWithTitleAndDetails(fdiId, showInline, null, null, null);
    }

    public static CustomFeature createWithTitleAndDetails(String fdiId, boolean showInline, String title, String head, String sub) {
        return createWithAllDetails(fdiId, showInline, title, head, sub, null);
    }

    public static CustomFeature createWithAllDetails(String fdiId, boolean showInline, String title, String head, String sub, String alt) {
        return createFdi(fdiId, showInline, title, head, sub, alt, null);
    }

    /**
     * Every factory above ends here; the feature is FDI, so a link response must set a contextual
     * type before createIntent returns an intent, and isValid still needs a title and image URL.
     */
    private static CustomFeature createFdi(String fdiId, boolean showInline, String title, String head, String sub, String alt, String other){
        CustomFeature newFeature = new CustomFeature();
        newFeature.setFdiIdAndFlag(fdiId, showInline);
        newFeature.setFeatureType(WPFeatureType.FDI);
        newFeature.setTitle2(title);
        newFeature.displayText = head;
        newFeature.subtext = sub;
        newFeature.alternateName = alt;
        newFeature.extra = other;
        return newFeature;
    }

    /**
     * Unlike createFdi, sets the base title and the image URL from the details, leaving title2 and
     * the text fields null.
     */
    public static CustomFeature createFromDetails(FeatureDetails details, boolean inline) {
        CustomFeature item = new CustomFeature();
        item.setFdiIdAndFlag(details.getFeatureId(),inline);
        item.setFeatureType(WPFeatureType.FDI);
        item.setImageUrl(details.getIcon());
        item.setTitle(details.getLabel());
        return item;
    }

    //endregion
}
