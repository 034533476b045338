package epic.mychart.android.library.custominterfaces;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;

/**
 * An object that reads itself from the web service XML, starting after its opening tag and stopping at
 * the end tag named by endTag.
 */
public interface IXmlParsable {
    void parseFromXml(XmlPullParser parser, String endTag) throws XmlPullParserException, IOException;
}
