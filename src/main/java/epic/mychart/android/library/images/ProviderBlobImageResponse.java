package epic.mychart.android.library.images;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

import androidx.annotation.NonNull;

import com.brivitra.patientengagement.core.utilities.StringUtils2;

import epic.mychart.android.library.custominterfaces.IParcelable;
import epic.mychart.android.library.utilities.ViewUtils;
import epic.mychart.android.library.utilities.TextHelper;
import epic.mychart.android.library.utilities.XmlParser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Response of the GetProviderBlobPhoto request. Holds the provider photo as raw bytes or as a
 * base 64 string, or a blob resource ticket to fetch the raw bytes with.
 */
public class ProviderBlobImageResponse implements IParcelable {
    private String photoBase64;
    private String blobResourceTicket;
    private byte[] photoBytes;

    /**
     * Gets the blob resource ticket.
     * @return The blob resource ticket, or null if the response had none.
     */
    public String getBlobResourceTicket() {
        return blobResourceTicket;
    }

    /**
     * Parses the response.
     * @param xml The parser to read the response from.
     * @param rootElement The name of the element that encloses the response.
     * @throws XmlPullParserException
     * @throws IOException
     */
    @Override
    public void parseFromXml(XmlPullParser xml, String rootElement) throws XmlPullParserException, IOException {
        // Starts at the event after the root start tag and stops once the parser leaves
        // rootElement. Unknown elements are skipped, and a repeated element overwrites the earlier
        // value.
        int eventType = xml.next();
        while (XmlParser.isInsideElement(xml, eventType, rootElement)) {
            if (eventType == XmlPullParser.START_TAG) {
                switch (XmlParser.getElementName(xml)) {
                    case "ProviderPhotoBase64":
                        photoBase64 = xml.nextText();
                        break;
                    case "BlobResourceTicket":
                        blobResourceTicket = xml.nextText();
                        break;
                    case "ProviderPhoto":
                        // Raw photo content arrives as element text and is turned into bytes here,
                        // so hasPhoto can count it.
                        photoBytes = ViewUtils.toBytes(xml.nextText());
                        break;
                    default:
                        break;
                }
            }

            eventType = xml.next();
        }
    }

    /**
     * Creates a BitmapDrawable so it is immediately ready to be put into an image view.
     * @param context The context whose resources are used for the drawable.
     * @return The drawable of the photo.
     */
    public BitmapDrawable createDrawable(@NonNull Context context) {
        byte[] imageData;
        // If we received a base 64 string, decode it; otherwise use the raw bytes.
        if (!TextHelper.isEmpty(photoBase64)) {
            imageData = Base64.decode(photoBase64, Base64.DEFAULT);
        }
        else {
            imageData = photoBytes;
        }
        // BitmapFactory returns null for data it cannot decode; the drawable is still created,
        // with no bitmap.
        Bitmap bitmap = BitmapFactory.decodeByteArray(imageData, 0, imageData.length);
        return new BitmapDrawable(context.getResources(), bitmap);
    }

    /**
     * Set the raw photo content
     * @param photoBytes The raw bytes of the photo.
     */
    public void setPhotoBytes(byte[] photoBytes) {
        this.photoBytes = photoBytes;
    }

    public ProviderBlobImageResponse() {

    }

    /**
     * Checks for photo bytes or a base 64 string.
     *
     * @return true if we have a photo, false if we don't
     */
    public boolean hasPhoto() {
        // A base 64 string of only whitespace counts as no photo, so a ticket in the same response
        // would still be used.
        return (photoBytes != null && photoBytes.length > 0) || !StringUtils2.isNullOrWhiteSpace(photoBase64);
    }


    // region Parcelable
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {

        // Write order is length, bytes, then the base 64 string; the parcel constructor reads them
        // back in this order. The blob resource ticket is not written.
        byte[] bytes = photoBytes != null ? photoBytes : new byte[0];
        dest.writeInt(bytes.length);
        dest.writeByteArray(bytes);
        dest.writeString(photoBase64);

    }

    public static final Parcelable.Creator<ProviderBlobImageResponse> CREATOR = new Parcelable.Creator<ProviderBlobImageResponse>() {
        @Override
        public ProviderBlobImageResponse createFromParcel(Parcel source) {
            return new ProviderBlobImageResponse(source);
        }

        @Override
        public ProviderBlobImageResponse[] newArray(int size) {
            return new ProviderBlobImageResponse[size];
        }
    };

    public ProviderBlobImageResponse(@NonNull Parcel source) {
        // The length written first sizes the array, because readByteArray fills an existing array
        // and needs the matching length.
        photoBytes = new byte[source.readInt()];

        source.readByteArray(photoBytes);

        photoBase64 = source.readString();
    }
    // endregion

}
