package epic.mychart.android.library.customobjects;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import androidx.annotation.NonNull;

import epic.mychart.android.library.messages.Attachment;
import epic.mychart.android.library.utilities.DeviceUtil;
import epic.mychart.android.library.utilities.TextHelper;

import java.io.File;
import java.util.Locale;

/**
 * An object representing a set of required data for an attachment.
 */
public class AttachmentDetails
{

    private StoredFile storedFile;
    /**
     * These defaults stay whenever the constructor finds no value: path and extension stay empty,
     * and size stays -1, meaning unknown.
     */
    private String path = "";
    private long size = -1;
    private String extension = "";
    private String displayName = "";
    private Attachment.AttachmentType attachmentType;

    /**
     * Sets the stored file of the attachment.
     *
     * @param storedFile The stored file.
     */
    private void setStoredFile(StoredFile storedFile) {
        this.storedFile = storedFile;
    }

    /**
     * Returns the file extension of the attachment (e.g. PDF, JPG, etc).
     *
     * @return The file extension of the attachment.
     */
    public String getExtension()
    {
        return extension;
    }

    /**
     * Returns the path of the attachment on the device.
     *
     * @return The path of the attachment.
     */
    public String getPath()
    {
        return path;
    }

    /**
     * Sets the size of the attachment.
     *
     * @param size The size of the attachment.
     */
    private void setSize(long size)
    {
        this.size = size;
    }

    /**
     * Sets the file extension of the attachment (e.g. PDF, JPG, etc).
     *
     * @param extension The file extension of the attachment.
     */
    private void setExtension(String extension)
    {
        this.extension = extension;
    }

    /**
     * Sets the path of the attachment.
     *
     * @param path The path of the attachment.
     */
    private void setPath(String path)
    {
        this.path = path;
    }

    /**
     * Returns the display name of the attachment. Includes file name and extension.
     *
     * @return The display name of the attachment.
     */
    public String getDisplayName()
    {
        return displayName;
    }

    /**
     * Sets the display name of the attachment. Includes file name and extension.
     *
     * @param displayName The display name of the attachment.
     */
    private void setDisplayName(String displayName)
    {
        this.displayName = displayName;
    }

    /**
     * Sets the attachment type.
     *
     * @param attachmentType The attachment type.
     */
    public void setAttachmentType(Attachment.AttachmentType attachmentType) {
        this.attachmentType = attachmentType;
    }

    /**
     * Retrieves the stored file Uri of the attachment.
     *
     * @param context The context.
     * @return The Uri of the original stored attachment.
     */
    public Uri getUri(@NonNull Context context) {
        // Delegates to the stored file, so this holds the same Context requirements as
        // StoredFile.getUri.
        return storedFile.getUri(context);
    }

    /**
     * Creates an AttachmentDetails object from a stored file.
     *
     * @param context The context.
     * @param storedFile The stored file.
     */
    public AttachmentDetails(@NonNull Context context, @NonNull StoredFile storedFile)
    {
        // Media store metadata is used when a cursor comes back; otherwise everything is read from
        // the local File.
        setStoredFile(storedFile);

        //Grab size
        Cursor cursor = DeviceUtil.queryFileMetadata(storedFile.getFileUri(), context);
        //We have our data in a cursor if the attachment came from media store
        if(cursor != null)
        {
            try {
            setPath(cursor.getString(
                    cursor.getColumnIndex(MediaStore.MediaColumns.DATA)));
            // Size is kept in kilobytes and integer division truncates, e.g. 1500 bytes gives 1
            // and anything under 1024 bytes gives 0.
            setSize(cursor.getLong(
                    cursor.getColumnIndex(MediaStore.MediaColumns.SIZE)) / 1024);
            String mimeType = cursor.getString(
                    cursor.getColumnIndex(MediaStore.MediaColumns.MIME_TYPE));
            // MimeTypeMap returns the extension without a dot, e.g. "image/jpeg" gives "jpg",
            // stored as "JPG".
            String extension = MimeTypeMap.getSingleton()
                    .getExtensionFromMimeType(mimeType);
            // save the extension from the mime type unless the extension is an empty string
            if (!TextHelper.isEmpty(extension)) {
                // Locale.US keeps the upper-casing independent of the device locale, so a Turkish
                // locale cannot turn "i" into a dotted capital.
                setExtension(extension.toUpperCase(Locale.US));

                // The display name is only filled in when an extension was found. DISPLAY_NAME is
                // tried first and TITLE is the fallback.
                setDisplayName(
                        cursor.getString(
                                cursor.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME)));
                if (TextHelper.isEmpty(getDisplayName())) {
                    setDisplayName(
                            cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.TITLE)));
                }
            }
            } finally {
                cursor.close();
            }
        }
        else //We don't have our data from media store; get it from the stored file
        {
            File file = storedFile.getFile();

            setPath(file.getPath());
            String fileName = file.getName();
            // lastIndexOf takes only the final suffix, e.g. "scan.final.pdf" gives "PDF". A name
            // without a dot keeps the empty extension, and a trailing dot yields an empty one.
            int extensionIndex = fileName.lastIndexOf(".");
            // The display name keeps the full file name, extension included.
            setDisplayName(fileName);

            if (extensionIndex > -1 && extensionIndex < fileName.length()) {
                setExtension(fileName.substring(extensionIndex + 1).toUpperCase(Locale.US));
            }
            // For a missing file File.length() is 0, so the size becomes 0 rather than -1.
            setSize(file.length() / 1024);
        }
    }

    /**
     * Returns the file Uri of the attachment.
     *
     * @return The Uri of the original stored attachment.
     */
    public Uri getFileUri()
    {
        return storedFile.getFileUri();
    }

    /**
     * Returns the size of the attachment.
     *
     * @return The size of the attachment.
     */
    public long getSize()
    {
        return size;
    }

    /**
     * Returns the attachment type.
     *
     * @return The attachment type.
     */
    public Attachment.AttachmentType getAttachmentType() {
        return attachmentType;
    }
}
