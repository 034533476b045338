/*
 * Reads one scan element in a single pass over pull-parser events, matching children without
 * regard to case. The ids, file name and extension are kept as sent, while the date and the
 * content are converted as they are read. A field whose child is missing stays null.
 */
package epic.mychart.android.library.testresults;

import epic.mychart.android.library.custominterfaces.IXmlParsable;
import epic.mychart.android.library.utilities.DateUtil;
import epic.mychart.android.library.utilities.ViewUtils;
import epic.mychart.android.library.utilities.XmlParser;

import java.io.IOException;
import java.util.Date;
import java.util.Locale;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * A scanned image attached to a test result (element TestScan): its id, document (DCS) id, file name
 * and extension, when it was scanned and its content (sent base64-encoded).
 */
public class TestScan implements IXmlParsable {
    private String scanId;
    private String dcsId;
    private String fileName;
    private String fileExtension;
    private Date scannedDate;
    /**
     * Holds the bytes that ViewUtils.decodeString produces from the Data text, not the text
     * itself.
     */
    private byte[] data;

    public String getScanId() { return scanId; }

    public String getDcsId() { return dcsId; }

    public String getFileName() { return fileName; }

    public String getFileExtension() { return fileExtension; }

    public Date getScannedDate() { return scannedDate; }

    /**
     * Returns the stored array itself, so a change a caller makes to it shows up in this scan.
     */
    public byte[] getData() { return data; }

    @Override
    public void parseFromXml(XmlPullParser parser, String endTag) throws XmlPullParserException, IOException {
        // Each child's nextText leaves the parser on that child's end tag, which the next() at the
        // bottom of the loop steps past.
        int eventType = parser.next();
        while (XmlParser.isInsideElement(parser, eventType, endTag)) {
            if (eventType == XmlPullParser.START_TAG) {
                switch (XmlParser.getElementName(parser).toLowerCase(Locale.US)) {
                    case "scanid": scanId = parser.nextText(); break;
                    case "dcsid": dcsId = parser.nextText(); break;
                    case "filename": fileName = parser.nextText(); break;
                    case "fileextension": fileExtension = parser.nextText(); break;
                    // The scanned date is converted by DateUtil.parseDate.
                    case "scanneddate": scannedDate = DateUtil.parseDate(parser.nextText()); break;
                    case "data": data = ViewUtils.decodeString(parser.nextText()); break;
                    default: break;
                }
            }
            eventType = parser.next();
        }
    }
}
