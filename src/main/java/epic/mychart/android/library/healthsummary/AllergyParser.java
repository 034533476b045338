/*
 * Collects allergies from an XML stream into a list that callers read once parsing is done. It
 * scans events up to the limit tag, and at an allergies element it reads all of that element's
 * Allergy children as one batch.
 */
package epic.mychart.android.library.healthsummary;

import epic.mychart.android.library.custominterfaces.IXmlParsable;
import epic.mychart.android.library.utilities.XmlParser;

import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class AllergyParser implements IXmlParsable {
    private ArrayList<Allergy> allergies = new ArrayList<>();

    public ArrayList<Allergy> getAllergies() {
        return allergies;
    }

    @Override
    public void parseFromXml(XmlPullParser parser, String limitTag)
            throws XmlPullParserException, IOException {
        int eventType = parser.next();

        while(XmlParser.isInsideElement(parser, eventType, limitTag)) {
            if (eventType == XmlPullParser.START_TAG &&
                XmlParser.getElementName(parser).equalsIgnoreCase("allergies")) {
                // Because the list is cleared first, a later allergies element replaces an earlier
                // one instead of adding to it. With two such elements, only the last one's
                // allergies are kept.
                allergies.clear();

                allergies.addAll(XmlParser.readList(parser,
                        "Allergy", "Allergies", Allergy.class).getObjectList());
            }

            eventType = parser.next();
        }
    }
}
