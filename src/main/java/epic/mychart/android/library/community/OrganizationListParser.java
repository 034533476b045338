/*
 * Reads an XML section and keeps the organization entries from the last Organizations element it
 * contains, using the shared XmlParser list reader.
 */
package epic.mychart.android.library.community;

import epic.mychart.android.library.custominterfaces.IXmlParsable;
import epic.mychart.android.library.sharedmodel.OrganizationInfo;
import epic.mychart.android.library.utilities.TextHelper;
import epic.mychart.android.library.utilities.XmlParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Parses the list of organizations from the response
 */
public class OrganizationListParser implements IXmlParsable {
    /**
     * Starts empty and is never replaced, so getOrganizations returns a non-null list even when
     * the response has no Organizations element.
     */
    private List<OrganizationInfo> organizations = new ArrayList<>();

    public List<OrganizationInfo> getOrganizations() {
        return organizations;
    }

    @Override
    public void parseFromXml(XmlPullParser parser, String currentSection) throws XmlPullParserException, IOException {
        // Walks events until the parser leaves currentSection, so only elements inside that
        // section are considered.
        for (int eventType = parser.next(); XmlParser.isInsideElement(parser, eventType, currentSection); eventType = parser.next()) {
            switch (eventType) {
                case XmlPullParser.START_TAG:
                    String tagName = TextHelper.toLowerCaseUs(XmlParser.getElementName(parser));
                    if (tagName.equalsIgnoreCase("organizations")) {
                        // Clearing first means a second Organizations element replaces the earlier
                        // entries instead of appending to them.
                        organizations.clear();
                        organizations.addAll(XmlParser.readList(parser, "OrganizationInfo", "CommunityLinks", OrganizationInfo.class).getObjectList());
                    }
                    break;

            }
        }
    }
}
