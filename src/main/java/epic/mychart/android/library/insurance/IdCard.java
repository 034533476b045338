/*
 * Holds an insurance ID card's HTML. parseFromXml reads the text of each start tag until endTag is
 * passed and keeps the text of the HTMLString element for getHtmlString.
 */
package epic.mychart.android.library.insurance;

import epic.mychart.android.library.custominterfaces.IXmlParsable;
import epic.mychart.android.library.utilities.XmlParser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Represents the contents of an insurance ID card.
 *
 */
public class IdCard implements IXmlParsable
{
    /**
     * This stays null when no HTMLString element appears; CoverageIdCardFragment then shows its
     * no-card message.
     */
    private String htmlString;

    public String getHtmlString()
    {
        return htmlString;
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
                // Every child is read as text, so the HTML must arrive as escaped text or CDATA
                // rather than as nested elements.
                value = parser.nextText();

                if (name.equals("HTMLString"))
                {
                    this.htmlString = value;
                }
            }
        } while (XmlParser.isInsideElement(parser, parserEvent, endTag));
    }
}
