/*
 * Reads the coverage list from a response body. parseFromXml scans forward until endTag and, at a
 * Coverages element, hands parsing to XmlParser.readList to build Coverage items from its Coverage
 * children; other elements are passed over without reading their text.
 */
package epic.mychart.android.library.insurance;

import epic.mychart.android.library.custominterfaces.IXmlParsable;
import epic.mychart.android.library.customobjects.ObjectListContainer;
import epic.mychart.android.library.utilities.XmlParser;

import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Represents the list of coverages returned from insurance/getcoverages.
 *
 */
public class CoveragesResponse implements IXmlParsable
{
    private ObjectListContainer<Coverage> coverages;

    /**
     * coverages is assigned only when a Coverages element has been parsed, so this must be called
     * after such a parse.
     */
    public ArrayList<Coverage> getCoverages()
    {
        return coverages.getObjectList();
    }

    @Override
    public void parseFromXml(XmlPullParser parser, String endTag) throws XmlPullParserException, IOException
    {
        int event;

        do
        {
            event = parser.next();

            if (event == XmlPullParser.START_TAG)
            {
                String name = XmlParser.getElementName(parser);
                if (name.equals("Coverages"))
                {
                    coverages = XmlParser.readList(parser, "Coverage", "Coverages", Coverage.class);
                }
            }
        } while (XmlParser.isInsideElement(parser, event, endTag));
    }
}
