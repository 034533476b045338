/*
 * Holds one insurance coverage read from XML. parseFromXml advances the parser, reads the text of
 * each start tag, and stores CoverageID, DisplayName and MemberID into the fields the getters
 * return, until XmlParser.isInsideElement reports that endTag has been passed.
 */
package epic.mychart.android.library.insurance;

import epic.mychart.android.library.custominterfaces.IXmlParsable;
import epic.mychart.android.library.utilities.XmlParser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Represents a insurance coverage for a patient.
 *
 */
public class Coverage implements IXmlParsable
{
    /**
     * Each of these fields stays null when its element does not appear in the parsed XML.
     */
    private String displayName;
    private String coverageId;
    private String memberId;

    public String getDisplayName()
    {
        return displayName;
    }

    public String getCoverageId()
    {
        return coverageId;
    }

    public String getMemberId()
    {
        return memberId;
    }

    @Override
    public void parseFromXml(XmlPullParser parser, String endTag) throws XmlPullParserException, IOException
    {
        int parserEvent;
        String name;
        String value;

        do
        {
            parserEvent = parser.next();

            if (parserEvent == XmlPullParser.START_TAG)
            {
                name = XmlParser.getElementName(parser);
                // nextText is called for every start tag, including ones that are not recognised,
                // so each child element must hold only text; XmlPullParser's nextText throws if it
                // meets a nested element.
                value = parser.nextText();

                if (name.equals("CoverageID"))
                {
                    this.coverageId = value;
                }
                else if (name.equals("DisplayName"))
                {
                    this.displayName = value;
                }
                else if (name.equals("MemberID"))
                {
                    this.memberId = value;
                }
            }
        } while (XmlParser.isInsideElement(parser, parserEvent, endTag));
    }
}
