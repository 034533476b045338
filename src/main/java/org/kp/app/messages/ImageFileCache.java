/*
 * Manages two on-disk folders for message attachments, one beneath the module's files directory
 * and one beneath its cache directory. getInstance creates one shared instance lazily and stores
 * the logger in a static field before the constructor uses it. initDirectories reads the base
 * paths from MessagesModule and creates them, and getDir derives subfolders for draft and sent
 * attachments and creates them on demand. File operations lock on the File object of the directory
 * they touch, so calls that share the same File instance run one at a time.
 */
package org.kp.app.messages;

import java.io.File;

import org.kp.m.domain.TextUtils2;
import org.kp.mdk.log.KaiserDeviceLog;

public class ImageFileCache implements IMessageConstant {
    public static ImageFileCache instance;
    public static KaiserDeviceLog logger;
    public File attachmentsDirectory;
    public File cacheDirectory;

    public ImageFileCache() {
        logger.d("Messages:ImageFileCache", "Creating the base directory for storing the message attachment files in internal storage");
    }

    /**
     * Only the first call stores deviceLog and builds the instance; later calls ignore their
     * argument and return the existing cache.
     */
    public static synchronized ImageFileCache getInstance(KaiserDeviceLog deviceLog) {
        ImageFileCache imageFileCache;
        synchronized (ImageFileCache.class) {
            if (instance == null) {
                // Set before construction because the constructor logs through this field.
                logger = deviceLog;
                instance = new ImageFileCache();
                instance.initDirectories();
            }
            imageFileCache = instance;
        }
        return imageFileCache;
    }

    public final void initDirectories() {
        // Returning early leaves both fields null, which getDir treats as not yet set up.
        if (MessagesModule.getInstance(logger).getFilesDirectory() == null) {
            return;
        }
        this.attachmentsDirectory = new File(MessagesModule.getInstance(logger).getFilesDirectory());
        this.cacheDirectory = new File(MessagesModule.getInstance(logger).getCacheDirectory());
        // mkdirs also creates any missing parent folders.
        if (!this.attachmentsDirectory.exists()) {
            this.attachmentsDirectory.mkdirs();
        }
        if (!this.cacheDirectory.exists()) {
            this.cacheDirectory.mkdirs();
        }
    }

    /**
     * Deletes only the direct entries of dir. listFiles gives null for a non-directory or an I/O
     * error, and that case is skipped. A non-empty subfolder fails File.delete and is only logged.
     */
    public void clear(File dir) {
        if (dir != null) {
            synchronized (dir) {
                File[] files = dir.listFiles();
                if (files != null) {
                    for (File f : files) {
                        if (!f.delete()) {
                            logger.d("Messages:ImageFileCache", "delete cache file failed");
                        }
                    }
                }
            }
        }
    }

    /**
     * Locks on dir rather than file, so it waits on other operations that use the same directory
     * object; the delete result is ignored.
     */
    public void deleteFile(File dir, File file) {
        if (file != null) {
            synchronized (dir) {
                file.delete();
            }
        }
    }

    /**
     * Deletes every entry in the sent-attachments folder whose name starts with the prefix:
     * "report" removes "report.pdf" and "report_1.jpg", but also "reports.png". The path is built
     * here instead of through getDir, so the folder is never created. Names that
     * TextUtils2.isKpBlank accepts are ignored.
     */
    public void deleteMessageAttachmentFiles(String attachedFileName) {
        if (!TextUtils2.isKpBlank(attachedFileName)) {
            // Same folder as getDir(1002) as long as the module's cache directory has not changed
            // since initDirectories ran.
            File attachmentsDir = new File(MessagesModule.getInstance(logger).getCacheDirectory(), "sentmessageattachments");
            if (attachmentsDir.exists() && attachmentsDir.isDirectory()) {
                File[] files = attachmentsDir.listFiles();
                if (files != null) {
                    for (File toDelete : files) {
                        if (toDelete.getName().startsWith(attachedFileName)) {
                            deleteFile(attachmentsDir, toDelete);
                        }
                    }
                }
            }
        }
    }

    // 1001: attachments for messages being created, 1002: attachments of sent messages
    public File getDir(int directory) {
        // Folders not set up because the files directory was missing are looked up again.
        if (this.attachmentsDirectory == null) {
            initDirectories();
        }
        File file;
        // Example: getDir(1001) gives <files dir>/createmessageattachments and getDir(1002) gives
        // <cache dir>/sentmessageattachments.
        if (directory != 1001) {
            if (directory != 1002) {
                file = null;
            } else {
                if (this.cacheDirectory == null) {
                    return null;
                }
                file = new File(new StringBuilder(this.cacheDirectory + File.separator + "sentmessageattachments").toString());
            }
        } else {
            if (this.attachmentsDirectory == null) {
                return null;
            }
            file = new File(new StringBuilder(this.attachmentsDirectory + File.separator + "createmessageattachments").toString());
        }
        // The folder is created on demand, so callers get an existing directory unless mkdirs
        // fails. Without a base folder, null is returned above.
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    /**
     * A null dir answers false; without that check, new File(null, filename) would resolve
     * filename on its own.
     */
    public boolean hasFile(File dir, String filename) {
        boolean exists;
        if (dir == null) {
            return false;
        }
        synchronized (dir) {
            exists = new File(dir, filename).exists();
        }
        return exists;
    }
}
