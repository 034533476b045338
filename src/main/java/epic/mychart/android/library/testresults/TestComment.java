/*
 * Holds one test-result comment read from XML and serves its provider's photo to the image loader.
 * parseFromXml fills the fields tag by tag, and the ImageSource2 getters hand back the SER id,
 * organization, photo address and blob flag it read. The cache key is built from the SER id and
 * organization together.
 */
package epic.mychart.android.library.testresults;

import epic.mychart.android.library.custominterfaces.IXmlParsable;
import epic.mychart.android.library.images.ImageSource2;
import epic.mychart.android.library.images.ProviderPhotoCache;
import epic.mychart.android.library.sharedmodel.OrganizationInfo;
import epic.mychart.android.library.utilities.DateUtil;
import epic.mychart.android.library.utilities.XmlParser;

import java.io.IOException;
import java.util.Date;
import java.util.Locale;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * A provider's comment on a test result (element TestComment): its text, when the patient viewed it,
 * and the provider who wrote it, whose photo is loaded as the provider photos are (from the blob
 * service by the provider's SER id, or from its address).
 */
public class TestComment implements IXmlParsable, ImageSource2 {
    private String text;
    private Date viewedDate;
    private String providerName;
    private String serId;
    private String photoUrl;
    private boolean photoOnBlob;
    /**
     * Stays null when the reply has no Organization element, and getOrganizationInfo and
     * getCacheKey pass that null on.
     */
    private OrganizationInfo organization;

    public String getText() { return text; }

    public Date getViewedDate() { return viewedDate; }

    public String getProviderName() { return providerName; }

    @Override
    public boolean isBlobEnabled() { return photoOnBlob; }

    @Override
    public String getSerId() { return serId; }

    @Override
    public OrganizationInfo getOrganizationInfo() { return organization; }

    @Override
    public String getCacheKey() { return ProviderPhotoCache.buildKey(serId, organization); }

    @Override
    public String getUrl() { return photoUrl; }

    @Override
    public void parseFromXml(XmlPullParser parser, String endTag) throws XmlPullParserException, IOException {
        // Steps off the TestComment start tag first, so the parser must be on it when this is
        // called.
        int eventType = parser.next();
        while (XmlParser.isInsideElement(parser, eventType, endTag)) {
            if (eventType == XmlPullParser.START_TAG) {
                String tag = XmlParser.getElementName(parser);
                // Tags are lower-cased under Locale.US, so TEXT, Text and text all match. Other
                // tags are passed one event at a time, and their children are still checked
                // against these names.
                switch (tag.toLowerCase(Locale.US)) {
                    case "text": text = parser.nextText(); break;
                    case "vieweddate": viewedDate = DateUtil.parseDate(parser.nextText()); break;
                    case "providername": providerName = parser.nextText(); break;
                    case "providerid": serId = parser.nextText(); break;
                    case "photourl": photoUrl = parser.nextText(); break;
                    // Trimmed before parsing, so " true " still counts; a missing element leaves
                    // the flag false.
                    case "hasphotoonblob": photoOnBlob = Boolean.parseBoolean(parser.nextText().trim()); break;
                    case "organization":
                        organization = new OrganizationInfo();
                        // The organization reads its own element, with this tag as its end tag,
                        // before the loop moves on.
                        organization.parseFromXml(parser, tag);
                        break;
                    default: break;
                }
            }
            eventType = parser.next();
        }
    }
}
