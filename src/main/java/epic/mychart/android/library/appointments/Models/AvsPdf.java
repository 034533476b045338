/*
 * Models one after visit summary PDF: metadata from server XML, plus bytes that are set later by
 * the code that downloads them using the blob ticket. Availability is derived rather than stored.
 * isUnavailable combines the server's flag with whether startDownload was called and whether
 * setBytes delivered any bytes. Both flags and the bytes are written to the parcel, so a restored
 * instance keeps its download state.
 */
package epic.mychart.android.library.appointments.Models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import epic.mychart.android.library.custominterfaces.IParcelable;
import epic.mychart.android.library.utilities.XmlParser;

import java.io.IOException;
import java.util.Locale;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * One after visit summary PDF of a past appointment: its title and access note, and its bytes,
 * fetched through the blob ticket. A PDF whose download was tried and brought nothing, or that the
 * server marks unavailable, is unavailable.
 */
public class AvsPdf implements IParcelable {
    public static final Parcelable.Creator<AvsPdf> CREATOR = new Parcelable.Creator<AvsPdf>() {
        @Override
        public AvsPdf createFromParcel(Parcel parcel) {
            return new AvsPdf(parcel);
        }

        @Override
        public AvsPdf[] newArray(int size) {
            return new AvsPdf[size];
        }
    };

    private String title;
    private String accessNote;
    private String blobTicket;
    private boolean unavailable;
    /**
     * Set only by startDownload and never cleared in this class; it is what lets a missing byte
     * array count as a failed download.
     */
    private boolean downloadStarted;
    private byte[] bytes;

    public AvsPdf() {
    }

    protected AvsPdf(Parcel parcel) {
        title = parcel.readString();
        accessNote = parcel.readString();
        blobTicket = parcel.readString();
        // Booleans are parcelled as the ints 1 and 0. Any value other than 1 reads back as false.
        unavailable = parcel.readInt() == 1;
        downloadStarted = parcel.readInt() == 1;
        // createByteArray returns null when writeByteArray was given null, so a PDF that was not
        // yet downloaded stays without bytes.
        bytes = parcel.createByteArray();
    }

    public String getTitle() {
        return title;
    }

    public String getAccessNote() {
        return accessNote;
    }

    public String getBlobTicket() {
        return blobTicket;
    }

    @Nullable
    public byte[] getBytes() {
        return bytes;
    }

    public void setBytes(@Nullable byte[] bytes) {
        this.bytes = bytes;
    }

    /**
     * Marks the download as tried; if it brings no bytes, the PDF counts as unavailable.
     */
    public void startDownload() {
        downloadStarted = true;
    }

    public boolean isUnavailable() {
        // Example: the server flag is false, startDownload has not been called and bytes is null,
        // so the result is false and the PDF counts as available. After startDownload, bytes that
        // are null or a zero-length array give true. Once setBytes supplies, say, 2048 bytes, the
        // result is false again.
        return unavailable || (downloadStarted && (bytes == null || bytes.length == 0));
    }

    @Override
    public void parseFromXml(XmlPullParser parser, String endTag) throws XmlPullParserException, IOException {
        int eventType = parser.next();
        while (XmlParser.isInsideElement(parser, eventType, endTag)) {
            if (eventType == XmlPullParser.START_TAG) {
                switch (XmlParser.getElementName(parser).toLowerCase(Locale.US)) {
                    case "title":
                    case "name":
                        title = parser.nextText();
                        break;
                    case "accessnote":
                        accessNote = parser.nextText();
                        break;
                    case "blobresourceticket":
                    case "blobticket":
                        blobTicket = parser.nextText();
                        break;
                    case "isunavailable":
                        // Trimming lets " true " parse. Boolean.parseBoolean gives true only for
                        // "true" in any case and false for everything else, including an empty
                        // element.
                        unavailable = Boolean.parseBoolean(parser.nextText().trim());
                        break;
                    default:
                        break;
                }
            }
            eventType = parser.next();
        }
    }

    @NonNull
    @Override
    public String toString() {
        // Returns the title, or an empty string when the title is null, so callers never receive
        // null from toString.
        return title == null ? "" : title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(accessNote);
        dest.writeString(blobTicket);
        dest.writeInt(unavailable ? 1 : 0);
        dest.writeInt(downloadStarted ? 1 : 0);
        // Must stay last to match the constructor's createByteArray. A null array is written as a
        // marker that reads back as null.
        dest.writeByteArray(bytes);
    }
}
