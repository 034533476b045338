/*
 * Describes one file attached to a message, with its local path, file name, content type and size,
 * and carries it through an Android Parcel. Two attachments are equal when their paths match, and
 * hashCode follows the same path, so a HashSet treats entries with the same path as one whatever
 * their names or sizes.
 */
package org.kp.m.commons.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * MessageAttachment POJO
 */
public class MessageAttachment implements Parcelable {

    public String attachmentFilePath = null;
    public String fileName = null;
    public String contentType = null;
    public double size;

    /**
     * Message rebuilds its messageAttachments typed list through this CREATOR.
     */
    public static final Parcelable.Creator<MessageAttachment> CREATOR = new Parcelable.Creator<MessageAttachment>() {

        @Override
        public MessageAttachment createFromParcel(Parcel source) {
            return new MessageAttachment(source);
        }

        @Override
        public MessageAttachment[] newArray(int size) {
            return new MessageAttachment[size];
        }
    };

    public MessageAttachment(String fileName, String filePath, String type, double size) {
        this.fileName = fileName;
        this.attachmentFilePath = filePath;
        this.contentType = type;
        this.size = size;
    }

    /**
     * Constructor for parcelable
     * 
     * @param source
     */
    public MessageAttachment(Parcel source) {
        // The three strings come back as one array in the order writeToParcel packed them, path,
        // name, type, so the array must have exactly three slots; the size double follows.
        String[] strArray = new String[3];
        source.readStringArray(strArray);
        this.attachmentFilePath = strArray[0];
        this.fileName = strArray[1];
        this.contentType = strArray[2];
        this.size = source.readDouble();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {

        if (obj == null) {
            return false;
        }

        if (obj == this) {
            return true;
        }

        if (!(obj instanceof MessageAttachment)) {
            return false;
        }

        MessageAttachment attachment = (MessageAttachment) obj;

        // Only the path decides equality: two null paths count as equal, and name, type and size
        // are ignored.
        if (attachment.getAttachmentFilePath() == null ? this.getAttachmentFilePath() == null
                : attachment.getAttachmentFilePath().equals(this.getAttachmentFilePath())) {
            return true;
        }

        return false;
    }

    /**
     * @return the attachmentFilePath
     */
    public String getAttachmentFilePath() {
        return attachmentFilePath;
    }

    /**
     * 
     * @return contentType
     */
    public String getContentType() {
        return this.contentType;
    }

    /**
     * @return the fileName
     */
    public String getFileName() {
        return fileName;
    }

    /**
     * @return the size
     */
    public double getSize() {
        return size;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Yields 31 plus the path's hash, or 31 for a null path, consistent with equals.
        result = prime * result
                + ((this.getAttachmentFilePath() == null) ? 0 : this.getAttachmentFilePath().hashCode());
        return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Packs the strings before the double; the parcel constructor reads them back in this
        // exact order.
        String[] stringArray = { this.attachmentFilePath, this.fileName, this.contentType };
        dest.writeStringArray(stringArray);
        dest.writeDouble(this.size);

    }
}
