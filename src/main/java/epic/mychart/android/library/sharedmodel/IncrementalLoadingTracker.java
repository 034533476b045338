/*
 * Reads one paging entry from XML and exposes its cursors: an item id to resume from and a done
 * flag for a primary and a secondary list, plus the organization the entry belongs to.
 * parseFromXml fills these from child elements matched case-insensitively and skips unknown ones.
 * isComplete combines the two done flags. Fields missing from the XML keep their defaults of an
 * empty id and not done.
 */
package epic.mychart.android.library.sharedmodel;

import androidx.annotation.NonNull;

import epic.mychart.android.library.custominterfaces.IXmlParsable;
import epic.mychart.android.library.utilities.XmlParser;

import java.io.IOException;
import java.util.Locale;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Paging state of one organization's list (the nextAppointmentMap entry): the server sends it with a page
 * and the next page request echoes it back (written from its callers in the appointments service).
 */
public class IncrementalLoadingTracker implements IXmlParsable {
    /**
     * Never null. It starts as an empty organization and is parsed into in place, so a nil or
     * missing organization element leaves that empty object.
     */
    @NonNull private OrganizationInfo organizationInfo = new OrganizationInfo();
    private String nextItemId = "";
    private boolean done;
    private String secondaryNextItemId = "";
    private boolean secondaryDone;

    @Override
    public void parseFromXml(XmlPullParser parser, String endTag) throws XmlPullParserException, IOException {
        int eventType = parser.next();
        while (XmlParser.isInsideElement(parser, eventType, endTag)) {
            if (eventType == XmlPullParser.START_TAG) {
                // Element names are lowercased with Locale.US, so matching does not depend on the
                // device locale; in Turkish, for example, "I" would otherwise lowercase to a
                // dotless i.
                switch (XmlParser.getElementName(parser).toLowerCase(Locale.US)) {
                    case "organization":
                        if (!XmlParser.isNil(parser)) {
                            // The organization parses up to its own end tag, so the loop continues
                            // with the tracker's next sibling element.
                            organizationInfo.parseFromXml(parser, XmlParser.getElementName(parser));
                        }
                        break;
                    case "nextitemid":
                        nextItemId = parser.nextText();
                        break;
                    case "done":
                        // Only the text "true" in any letter case sets done; empty or any other
                        // text leaves it false.
                        done = Boolean.parseBoolean(parser.nextText().trim());
                        break;
                    case "secondarynextitemid":
                        secondaryNextItemId = parser.nextText();
                        break;
                    case "secondarydone":
                        secondaryDone = Boolean.parseBoolean(parser.nextText().trim());
                        break;
                    default:
                        break;
                }
            }
            eventType = parser.next();
        }
    }

    @NonNull
    public OrganizationInfo getOrganizationInfo() {
        return organizationInfo;
    }

    public String getNextItemId() {
        return nextItemId;
    }

    public boolean isDone() {
        return done;
    }

    public String getSecondaryNextItemId() {
        return secondaryNextItemId;
    }

    public boolean isSecondaryDone() {
        return secondaryDone;
    }

    /**
     * Nothing more to load for this organization: both the primary and the secondary list are done.
     */
    public boolean isComplete() {
        // For example, done true with secondaryDone false gives false, so another page is still
        // needed for the secondary list.
        return done && secondaryDone;
    }
}
