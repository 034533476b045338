package org.kp.m.messages.business;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.kp.mdk.log.KaiserDeviceLog;

public class MessageAttachmentWriter {

    /**
     * Overwrites the file (append is false) and copies in 20 × 1024 = 20480-byte chunks. Read and
     * write failures are logged and rethrown; the file may then be partial. fileStream is
     * always closed here and must not be reused.
     */
    public void saveStreamToFile(InputStream fileStream, File file, KaiserDeviceLog kaiserDeviceLog) throws IOException {

        FileOutputStream fileOutputStream = null;
        int count;
        byte[] data = new byte[1024 * 20];
        try {
            fileOutputStream = new FileOutputStream(file, false);
            while ((count = fileStream.read(data)) != -1) {
                fileOutputStream.write(data, 0, count);
            }

        } catch (Exception ex) {
            kaiserDeviceLog.w("MessagesMessageConverterHelper", "Exception while saving the message attachment content", ex);
            throw ex;

        } finally {
            try {
                if (fileStream != null) {
                    fileStream.close();
                }
            } catch (IOException iox) {
                kaiserDeviceLog.w("MessagesMessageConverterHelper", "Exception while closing input stream", iox);

            }
            try {
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            } catch (IOException iox) {
                kaiserDeviceLog.w("MessagesMessageConverterHelper", "Exception while closing output stream", iox);
            }
        }
    }
}
