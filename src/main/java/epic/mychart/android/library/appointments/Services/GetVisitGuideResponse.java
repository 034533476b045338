/*
 * Parses the visit guide reply into a status, an optional blob ticket and optional decoded PDF
 * bytes. parseFromXml walks every event inside endTag and matches element names without regard to
 * case. It accepts two names for the ticket and two for the document, and a later element of the
 * same kind overwrites an earlier one. Callers read the results through the getters after parsing,
 * and setBytes can replace the bytes afterwards.
 */
package epic.mychart.android.library.appointments.Services;

import androidx.annotation.Nullable;

import epic.mychart.android.library.custominterfaces.IXmlParsable;
import epic.mychart.android.library.utilities.XmlParser;

import java.io.IOException;
import java.util.Locale;

import android.util.Base64;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * The patient's visit guide: the state of its generation and, once ready, its PDF (in the reply or
 * behind a blob ticket).
 */
public class GetVisitGuideResponse implements IXmlParsable {

    public enum VisitGuideStatus {
        INVALID(0),
        SUCCESS(1),
        INPROGRESS(2),
        FAILED(3);

        private final int value;

        VisitGuideStatus(int value) {
            this.value = value;
        }

        /**
         * An unmatched value gives INVALID.
         */
        public static VisitGuideStatus valueOf(int value) {
            // Linear search over the four constants: 2 gives INPROGRESS, and 7 matches nothing and
            // gives INVALID.
            for (VisitGuideStatus status : values()) {
                if (status.value == value) {
                    return status;
                }
            }
            return INVALID;
        }
    }

    private VisitGuideStatus status = VisitGuideStatus.INVALID;
    private String blobTicket;
    private byte[] bytes;

    public VisitGuideStatus getStatus() {
        return status;
    }

    @Nullable
    public String getBlobTicket() {
        return blobTicket;
    }

    /**
     * The PDF of the guide, or null while it is not loaded.
     */
    @Nullable
    public byte[] getBytes() {
        return bytes;
    }

    public void setBytes(@Nullable byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public void parseFromXml(XmlPullParser parser, String endTag) throws XmlPullParserException, IOException {
        int eventType = parser.next();
        while (XmlParser.isInsideElement(parser, eventType, endTag)) {
            if (eventType == XmlPullParser.START_TAG) {
                // Locale.US keeps the lowercasing independent of the device language, so names
                // such as BlobTicket still match the lowercase cases below.
                switch (XmlParser.getElementName(parser).toLowerCase(Locale.US)) {
                    case "status":
                        try {
                            // Non-numeric text such as "abc" throws NumberFormatException, which
                            // is caught below, so the status ends as INVALID and the parse goes
                            // on.
                            status = VisitGuideStatus.valueOf(Integer.parseInt(parser.nextText().trim()));
                        } catch (NumberFormatException e) {
                            status = VisitGuideStatus.INVALID;
                        }
                        break;
                    case "blobresourceticket":
                    case "blobticket":
                        blobTicket = parser.nextText();
                        break;
                    case "document":
                    case "pdf":
                        String text = parser.nextText();
                        // Empty text leaves bytes null rather than an empty array, so getBytes
                        // stays null when the reply carries no document content.
                        bytes = text == null || text.isEmpty() ? null : Base64.decode(text, Base64.DEFAULT);
                        break;
                    default:
                        break;
                }
            }
            eventType = parser.next();
        }
    }
}
