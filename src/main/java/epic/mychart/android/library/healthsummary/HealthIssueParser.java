/*
 * Collects current health issues from an XML stream up to the limit tag. When it reaches a
 * currenthealthissues element, it reads that element's CurrentHealthIssue children as one batch
 * into a list that callers fetch afterwards.
 */
package epic.mychart.android.library.healthsummary;

import epic.mychart.android.library.custominterfaces.IXmlParsable;
import epic.mychart.android.library.utilities.XmlParser;

import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class HealthIssueParser implements IXmlParsable {
    private ArrayList<HealthIssue> healthIssues = new ArrayList<>();

    public ArrayList<HealthIssue> getHealthIssues() {
        return healthIssues;
    }

    @Override
    public void parseFromXml(XmlPullParser parser, String limitTag)
            throws XmlPullParserException, IOException {
        int eventType = parser.next();

        while(XmlParser.isInsideElement(parser, eventType, limitTag)) {
            // The element name is matched without regard to case, so both CurrentHealthIssues and
            // currenthealthissues start the read.
            if (eventType == XmlPullParser.START_TAG &&
                XmlParser.getElementName(parser).equalsIgnoreCase("currenthealthissues")) {
                // Because the list is cleared first, only the last matching element's issues are
                // kept if several appear.
                healthIssues.clear();

                healthIssues.addAll(XmlParser.readList(parser,
                        "CurrentHealthIssue", "CurrentHealthIssues", HealthIssue.class).getObjectList());
            }

            eventType = parser.next();
        }
    }
}
