/*
 * Reads one procedure of a surgical case from XML: the procedure's name as text, and the primary
 * surgeon, which is handed to a new Provider that reads up to that element's own closing tag. The
 * loop then carries on after the surgeon element.
 */
package epic.mychart.android.library.appointments.Models;

import androidx.annotation.Nullable;

import epic.mychart.android.library.custominterfaces.IXmlParsable;
import epic.mychart.android.library.sharedmodel.Provider;
import epic.mychart.android.library.utilities.XmlParser;

import java.io.IOException;
import java.util.Locale;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * A procedure of a surgical case and its primary surgeon.
 */
public class SurgicalProcedure implements IXmlParsable {
    private String name;
    private Provider primarySurgeon;

    public String getName() {
        return name;
    }

    @Nullable
    public Provider getPrimarySurgeon() {
        return primarySurgeon;
    }

    @Override
    public void parseFromXml(XmlPullParser parser, String endTag) throws XmlPullParserException, IOException {
        // Steps past the opening tag, so the caller must leave the parser on this element's start
        // tag.
        int eventType = parser.next();
        while (XmlParser.isInsideElement(parser, eventType, endTag)) {
            if (eventType == XmlPullParser.START_TAG) {
                switch (XmlParser.getElementName(parser).toLowerCase(Locale.US)) {
                    case "name":
                        name = parser.nextText();
                        break;
                    case "primarysurgeon":
                        // A nil surgeon element leaves primarySurgeon null, which is why
                        // getPrimarySurgeon is marked Nullable.
                        if (!XmlParser.isNil(parser)) {
                            primarySurgeon = new Provider();
                            // The current element name is the end tag, so Provider consumes
                            // exactly the PrimarySurgeon element and no more.
                            primarySurgeon.parseFromXml(parser, XmlParser.getElementName(parser));
                        }
                        break;
                    default:
                        break;
                }
            }
            eventType = parser.next();
        }
    }
}
