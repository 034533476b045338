/*
 * Holds the server's reply to a login-token request: the redirect URL, allowed hosts, SSO flags,
 * SSO parameters and organization info, all filled by parseFromXml from the server's XML. Callers
 * read these through the WebLoginResult getters, and getUriEncodedSsoPostData turns the stored
 * parameters into a URI-encoded POST body through Parameter.joinParameters. The object can also be
 * sent through an Android Parcel. writeToParcel and the Parcel constructor must handle the same
 * fields in the same order.
 */
package epic.mychart.android.library.webapp;

import android.os.Parcel;
import android.os.Parcelable;

import epic.mychart.android.library.custominterfaces.IParcelable;
import epic.mychart.android.library.sharedmodel.OrganizationInfo;
import epic.mychart.android.library.utilities.TextHelper;
import epic.mychart.android.library.utilities.XmlParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Response to the GetMyChartLoginTokenRequest.
 */
public class GetLoginTokenResponse implements IParcelable, WebLoginHelper.WebLoginResult
{
    /**
     * Final and filled in place, so parsing and unparceling refill this list instead of replacing
     * it, and getAllowedHosts hands out the live list.
     */
    private final List<String> allowedHosts = new ArrayList<>();
    /**
     * Starts as "" rather than null, and parsing stores "" for an empty RedirectUrl, so readers
     * get a non-null URL unless the Parcel supplied null.
     */
    private String myChartUrl = "";
    private final List<Parameter> parameters = new ArrayList<>();
    private boolean ssoPost;
    private boolean supportMobilePrinting;
    private OrganizationInfo organizationInfo;

    @Override
    public void parseFromXml(XmlPullParser parser, String endTag) throws XmlPullParserException, IOException
    {
        // Each event is read before the loop test, so the loop stops once the parser leaves endTag
        // and the caller's end tag is consumed here.
        int eventType = parser.next();
        while (XmlParser.isInsideElement(parser, eventType, endTag))
        {
            if (eventType == XmlPullParser.START_TAG)
            {
                // Tag names are lowercased with a fixed locale, so "RedirectUrl" and "redirecturl"
                // both match, and the match does not depend on the device language; unknown tags
                // fall through with no default case.
                switch (XmlParser.getElementName(parser).toLowerCase(Locale.US))
                {
                    case "allowedhosts":
                        // A repeated AllowedHosts element replaces the earlier hosts rather than
                        // adding to them.
                        allowedHosts.clear();
                        XmlParser.readStringList(parser, eventType, allowedHosts, "AllowedHosts");
                        break;
                    case "isssopost":
                        String text = parser.nextText();
                        // Only the text "true", in any case, gives true; empty text and any other
                        // word such as "yes" give false.
                        setSsoPost(TextHelper.isEmpty(text) ? false : Boolean.valueOf(text));
                        break;
                    case "redirecturl":
                        text = parser.nextText();
                        setMyChartUrl(TextHelper.isEmpty(text) ? "" : text);
                        break;
                    case "ssoparams":
                        // The new list replaces the stored parameters through setParameters, which
                        // clears before copying.
                        List<Parameter> allParams = XmlParser.readList(parser, "Parameter", "SSOParams", Parameter.class).getObjectList();
                        setParameters(allParams);
                        break;
                    case "supportmobileprinting":
                        setSupportMobilePrinting(Boolean.parseBoolean(parser.nextText()));
                        break;
                    case "organizationinfo":
                        // Each OrganizationInfo element builds a new object, so the last one in
                        // the XML wins.
                        OrganizationInfo organizationInfo = new OrganizationInfo();
                        organizationInfo.parseFromXml(parser, "OrganizationInfo");
                        this.organizationInfo = organizationInfo;
                        break;
                }
            }

            eventType = parser.next();
        }
    }

    @Override
    public List<String> getAllowedHosts()
    {
        return this.allowedHosts;
    }

    @Override
    public String getMyChartUrl()
    {
        return this.myChartUrl;
    }

    public List<Parameter> getParameters()
    {
        return this.parameters;
    }

    @Override
    public boolean isSsoPost()
    {
        return this.ssoPost;
    }

    @Override
    public String getUriEncodedSsoPostData()
    {
        // For parameters ("a b","1") and ("c","x&y") this returns "a%20b=1&c=x%26y"; with no
        // parameters it returns "".
        return Parameter.joinParameters(this.getParameters());
    }

    /**
     * Gets the login URL.
     * @return the login URL.
     */
    public String getLoginUrl()
    {
        // Returns the same field as getMyChartUrl.
        return this.myChartUrl;
    }

    public OrganizationInfo getOrganizationInfo() {
        return organizationInfo;
    }

    private void setSupportMobilePrinting(boolean supportMobilePrinting) {
        this.supportMobilePrinting = supportMobilePrinting;
    }

    private void setSsoPost(boolean ssoPost)
    {
        this.ssoPost = ssoPost;
    }

    private void setMyChartUrl(String myChartUrl)
    {
        this.myChartUrl = myChartUrl;
    }

    private void setParameters(List<Parameter> parameters)
    {
        // Clearing first keeps the final field while dropping any parameters from an earlier
        // parse.
        this.parameters.clear();
        this.parameters.addAll(parameters);
    }

    public boolean isSupportMobilePrinting() {
        return supportMobilePrinting;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // The write order (hosts, flags, URL, parameters, organization info) is the order the
        // Parcel constructor reads back.
        dest.writeStringList(allowedHosts);
        // Both flags travel as one two-element array: ssoPost at index 0, supportMobilePrinting at
        // index 1.
        dest.writeBooleanArray(new boolean[]{this.ssoPost, this.supportMobilePrinting});
        dest.writeString(myChartUrl);
        dest.writeList(parameters);
        dest.writeValue(organizationInfo);
    }

    public static final Parcelable.Creator<GetLoginTokenResponse> CREATOR = new Parcelable.Creator<GetLoginTokenResponse>()
    {
        @Override
        public GetLoginTokenResponse createFromParcel(Parcel in)
        {
            return new GetLoginTokenResponse(in);
        }

        @Override
        public GetLoginTokenResponse[] newArray(int size)
        {
            return new GetLoginTokenResponse[size];
        }
    };

    public GetLoginTokenResponse()
    {
    }

    // This constructor is used for rehydration via an IParcelable
    public GetLoginTokenResponse(Parcel in)
    {
        // Reads into the field's existing empty list, matching writeStringList above.
        in.readStringList(allowedHosts);

        // The length must equal the two-element array written by writeToParcel.
        boolean[] parcelBooleans = new boolean[2];
        in.readBooleanArray(parcelBooleans);
        this.ssoPost = parcelBooleans[0];
        this.supportMobilePrinting = parcelBooleans[1];
        this.myChartUrl = in.readString();

        // Parameter's class loader lets the Parcel rebuild the Parameter objects written by
        // writeList.
        in.readList(parameters, Parameter.class.getClassLoader());
        // writeValue stores a type tag, so a null organizationInfo comes back as null and the cast
        // is then harmless.
        this.organizationInfo = (OrganizationInfo) in.readValue(OrganizationInfo.class.getClassLoader());
    }
}
