/*
 * Copies an attachment from a source path into a named file inside a folder, then lets callers
 * confirm that the file is there. saveAttachmentToFile does the copy and reports success as a
 * boolean, logging failures instead of throwing them. attachmentSaved checks only that the target
 * exists.
 */
package org.kp.m.messages.business;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

import org.kp.mdk.log.KaiserDeviceLog;

public class AttachmentFileSaver {

    /**
     * Verify if the attachment was successfully saved to storage
     */
    public boolean attachmentSaved(File folderName, String tempFileName) {
        boolean isSaved = false;

        // True only when the folder exists as a directory and holds a file of that name; neither
        // size nor content is checked.
        if (folderName.exists() && folderName.isDirectory()) {
            File file = new File(folderName, tempFileName);

            if (file.exists()) {
                isSaved = true;
            }
        }

        return isSaved;
    }

    /**
     * Save the attachment to storage
     */
    public boolean saveAttachmentToFile(File folderName, String tempFileName, String sourceFilePath, KaiserDeviceLog deviceLog) {
        File file;
        FileInputStream fis = null;
        FileOutputStream fos = null;
        FileChannel source = null;
        FileChannel destination = null;
        boolean saved = false;

        // An existing target is overwritten, as the output stream is opened without append. Any
        // exception, a missing source included, is logged and leaves saved false.
        try {
            file = new File(folderName, tempFileName);
            File nachosFile = new File(sourceFilePath);

            fis = new FileInputStream(nachosFile);
            fos = new FileOutputStream(file);

            source = fis.getChannel();
            destination = fos.getChannel();

            // Requests the whole source, measured by its size, into the target from position 0;
            // force(true) then writes content and metadata to the device before success is
            // recorded.
            long count = source.size();
            destination.transferFrom(source, 0, count);
            destination.force(true);
            saved = true;
        } catch (Exception e) {
            deviceLog.w("Messages:AttachmentHelper", "Exception while saving the file", e);
        } finally {
            // Channels are closed before their streams, and each stream close has its own catch,
            // so one failing close still lets the rest run.
            try {
                if (source != null) {
                    source.force(true);
                    source.close();
                }
                if (destination != null) {
                    destination.close();
                }
            } catch (IOException e) {
                deviceLog.w("Messages:AttachmentHelper", "Exception while trying to close the source and destination channels", e);
            } finally {
                if (fis != null) {
                    try {
                        fis.close();
                    } catch (IOException e) {
                        deviceLog.w("Messages:AttachmentHelper", "Exception while trying to close the input stream", e);
                    }
                }
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        deviceLog.w("Messages:AttachmentHelper", "Exception while trying to close the output stream", e);
                    }
                }
            }
        }
        return saved;
    }
}
