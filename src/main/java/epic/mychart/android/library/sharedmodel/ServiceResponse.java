/*
 * Keeps a service reply's raw XML together with a few facts read from it when it is built. The
 * constructor walks to the root element and hands it to parseFromXml, which collects the
 * OrganizationInfo items and the IsExpandable flag. Parse errors are only logged, so the body and
 * cache flag are set even when the XML can't be read.
 */
package epic.mychart.android.library.sharedmodel;

import android.util.Log;

import epic.mychart.android.library.custominterfaces.IXmlParsable;
import epic.mychart.android.library.utilities.XmlParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * A web service answer kept whole: the XML body for the caller to parse, and the organizations (the
 * OrganizationInfoList element of the response) the data came from.
 */
public class ServiceResponse implements IXmlParsable {
    private String body;
    private boolean fromCache;
    private boolean expandable;
    private final List<OrganizationInfo> organizationInfoList = new ArrayList<>();

    public ServiceResponse() {
    }

    public ServiceResponse(String body, boolean fromCache) {
        this.body = body;
        this.fromCache = fromCache;
        try {
            XmlPullParser parser = XmlParser.createParser(body);
            int eventType = parser.getEventType();
            // Moves past everything before the root element; a body with no element at all ends at
            // END_DOCUMENT, and nothing is parsed.
            while (eventType != XmlPullParser.END_DOCUMENT && eventType != XmlPullParser.START_TAG) {
                eventType = parser.next();
            }
            if (eventType == XmlPullParser.START_TAG) {
                // The root's own name is passed as the end tag, so parseFromXml stops at the
                // root's closing tag.
                parseFromXml(parser, XmlParser.getElementName(parser));
            }
        } catch (XmlPullParserException | IOException e) {
            Log.w("ServiceResponse", "unreadable response", e);
        }
    }

    /**
     * Reads the organization list of the response element.
     */
    @Override
    public void parseFromXml(XmlPullParser parser, String endTag) throws XmlPullParserException, IOException {
        // Steps off the start tag first, so the parser must be sitting on the element's start tag
        // when this is called.
        int eventType = parser.next();
        while (XmlParser.isInsideElement(parser, eventType, endTag)) {
            if (eventType == XmlPullParser.START_TAG) {
                String name = XmlParser.getElementName(parser);
                if (name.equalsIgnoreCase("OrganizationInfoList")) {
                    organizationInfoList.addAll(XmlParser.readList(parser, "OrganizationInfo", name, OrganizationInfo.class).getObjectList());
                } else if (name.equalsIgnoreCase("IsExpandable")) {
                    // Boolean.parseBoolean gives true only for the text "true" in any case; any
                    // other text, including " true " with spaces, sets false.
                    expandable = Boolean.parseBoolean(parser.nextText());
                } else if (parser.getDepth() > 1) {
                    // Skipped whole, so an OrganizationInfoList or IsExpandable nested inside
                    // another element is not read as the response's own.
                    skip(parser);
                }
            }
            eventType = parser.next();
        }
    }

    /**
     * Counts nesting from the start tag the parser is on. For <X><A/><B>t</B></X>, depth goes 1,
     * 2, 1, 2, 1, 0 and it returns on X's end tag, which the caller's next() then steps past. A
     * cut-off document returns at END_DOCUMENT.
     */
    private static void skip(XmlPullParser parser) throws XmlPullParserException, IOException {
        int depth = 1;
        while (depth > 0) {
            int eventType = parser.next();
            if (eventType == XmlPullParser.START_TAG) {
                depth++;
            } else if (eventType == XmlPullParser.END_TAG) {
                depth--;
            } else if (eventType == XmlPullParser.END_DOCUMENT) {
                return;
            }
        }
    }

    public String getBody() {
        return body;
    }

    public boolean isFromCache() {
        return fromCache;
    }

    /**
     * Whether more organizations can be asked for the same data (the IsExpandable element).
     */
    public boolean isExpandable() {
        return expandable;
    }

    /**
     * Returns the list itself, not a copy, so changes a caller makes show here too.
     */
    public List<OrganizationInfo> getOrganizationInfoList() {
        return organizationInfoList;
    }
}
