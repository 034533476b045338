/*
 * Holds a chosen bitmap together with its JPEG bytes, in the form the JSON save request sends for
 * a photo, while keeping the bitmap itself out of serialization.
 */
package epic.mychart.android.library.personalize;

import android.graphics.Bitmap;

import com.google.gson.annotations.SerializedName;

import epic.mychart.android.library.utilities.ViewUtils;

import java.io.ByteArrayOutputStream;

/**
 * Model representing the "Photo" field of the JSON SavePersonalPreferences request.
 */
class PhotoPayload {
    private transient Bitmap bitmap;
    @SerializedName("FileType")
    private String fileType;
    @SerializedName("Data")
    private int[] data;

    public PhotoPayload(Bitmap bitmap) {
        this.bitmap = bitmap;
        this.fileType = "JPG";
        if (bitmap != null) {
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            // Quality 50 out of 100 gives a smaller request body at the cost of image detail.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, outputStream);
            byte[] byteData = outputStream.toByteArray();
            ViewUtils.closeQuietly(outputStream);
            // Java bytes are signed, so masking with 0xFF maps each one into 0..255: byte -1
            // becomes 255, and 127 stays 127. A null bitmap leaves data null.
            data = new int[byteData.length];
            int idx = 0;
            while (idx < byteData.length) {
                data[idx] = byteData[idx] & 0xFF;
                idx++;
            }
        }
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
