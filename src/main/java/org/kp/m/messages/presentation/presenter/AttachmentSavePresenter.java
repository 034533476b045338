/*
 * Saves an attachment image into the device's public Downloads and decodes images for preview,
 * reporting every outcome through an AttachmentView. On Android 10 and later, savePhoto inserts a
 * pending MediaStore Downloads row named after the doc line number, streams the internal file into
 * it, then clears the pending flag. On older versions, a worker thread copies the file into the
 * public Downloads directory through AttachmentFileSaver and posts each view update to the main
 * looper through the shared Handler. Previews decode on an AsyncTask while the view shows a
 * progress bar.
 */
package org.kp.m.messages.presentation.presenter;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.kp.m.commons.util.BitmapUtils;
import org.kp.mobile.core.MediaStoreUtil;
import org.kp.mobile.core.OsVersionUtils;
import org.kp.mobile.core.OsVersions;
import org.kp.m.messages.R;
import org.kp.app.messages.StorageUtils;
import org.kp.m.messages.business.AttachmentFileSaver;
import org.kp.m.messages.presentation.contract.AttachmentView;
import org.kp.mdk.log.KaiserDeviceLog;

public class AttachmentSavePresenter {

    private AttachmentView view;
    private AttachmentFileSaver attachmentManager;
    private Context context;
    private KaiserDeviceLog log;
    /**
     * Bound to the main looper, so runnables posted from the legacy save thread may touch the
     * view.
     */
    private Handler handler;
    /**
     * Written by the legacy save thread and then read inside a runnable it posts, so the view
     * receives the directory that thread resolved.
     */
    private File downloadDirectory;

    public AttachmentSavePresenter(AttachmentView view, Context context, KaiserDeviceLog logger) {
        this.view = view;
        this.context = context;
        this.log = logger;
        attachmentManager = new AttachmentFileSaver();
        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Decodes the bitmap on a background thread and sets it on the view
     * when it's done loading the bitmap.
     *
     * @param imageUriPath Image URI to decode into bitmap
     */
    public void loadImageToPreview(Context context, String imageUriPath) {
        // Each call starts a fresh task, and nothing here cancels an earlier one.
        new ImagePreviewLoadTask().execute(imageUriPath);
    }

    public void checkExternalStorageSpace() {
        // Only the status "writeable", with case ignored, leads to the permission request. A null
        // status or any other value shows the cannot-save alert instead.
        if (StorageUtils.isExternalStorageWritableReadable() != null
                && "writeable".equalsIgnoreCase(StorageUtils.isExternalStorageWritableReadable())) {
            view.requestPermission();
        } else {
            view.showAlert(R.string.attachment_error_message_title, context.getString(R.string.sent_message_attachment_cannot_save_failure));
        }
    }

    public void savePhoto(String docLineNumber, String internalFilePath, Context context) {
        // From Android 10 the copy goes through MediaStore, and below that it writes a file
        // directly into the public Downloads directory.
        if (OsVersionUtils.isGreaterThanOrEqual(OsVersions.Q_10)) {
            saveAttachmentToMediaStore(docLineNumber, internalFilePath, context);
        } else {
            saveAttachmentLegacy(docLineNumber, internalFilePath);
        }
    }

    public void startMediaScan() {
        view.startMediaScan();
    }

    private void saveAttachmentToMediaStore(String docLineNumber, String internalFilePath, Context context) {

        // A non-null lookup for this doc line number means a saved copy already exists, so nothing
        // is inserted and the user only sees the already-saved toast.
        if (MediaStoreUtil.doesFileAlreadyExistInMediaStore(context, docLineNumber) != null) {
            view.showToastMessage(this.context.getString(R.string.attachment_photo_already_saved));
            return;
        }

        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.TITLE, docLineNumber);
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, docLineNumber);
        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
        // The row stays pending while the bytes are copied and is only flipped to not pending
        // after the copy loop finishes.
        values.put(MediaStore.MediaColumns.IS_PENDING, true);

        // If the insert returns null, the method ends without writing anything.
        Uri uri = context.getContentResolver().insert(MediaStore.Downloads.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY), values);
        if (uri != null) {
            // Read file and write to uri
            try (FileInputStream inputStream = new FileInputStream(internalFilePath);
                 OutputStream outputStream = context.getContentResolver().openOutputStream(uri)) {
                // The file is copied in 1024-byte chunks. The loop stops once read returns 0 or -1
                // at end of stream.
                byte[] readBuffer = new byte[1024];   // buffer size
                int read;
                while ((read = inputStream.read(readBuffer)) > 0) {
                    outputStream.write(readBuffer, 0, read);
                }

                // Cleared so that the update changes only IS_PENDING and does not send the title,
                // name and MIME type again.
                values.clear();
                values.put(MediaStore.MediaColumns.IS_PENDING, false);
                context.getContentResolver().update(uri, values, null, null);
                view.showToastMessage(this.context.getString(R.string.attachment_photo_saved));
            } catch (IOException e) {
                log.d("savePhotoToMedia", e.toString());
                view.showAlert(R.string.attachment_error_message_title, this.context.getString(R.string.sent_message_attachment_cannot_save_failure));
            }
        }
    }

    private void saveAttachmentLegacy(final String docLineNumber, final String internalFilePath) {
        Runnable saveTask = new Runnable() {
            @Override
            public void run() {
                File fileToSave = new File(internalFilePath);
                // Resolved on the worker thread and handed to the view through a posted runnable
                // before the save decision is made.
                downloadDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                handler.post(new Runnable() {
                    public void run() {
                        view.setDownloadDirectory(downloadDirectory);
                    }
                });

                // Three outcomes follow: a file with the same name already in Downloads gives the
                // already-saved toast, enough reported free space leads to the copy, and otherwise
                // the out-of-disk-space alert is shown.
                if (attachmentManager.attachmentSaved(downloadDirectory, fileToSave.getName())) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            view.showToastMessage(context.getString(R.string.attachment_photo_already_saved));
                        }
                    });
                } else if (Long.valueOf(StorageUtils.getAvailableStorageSpace(101)) > fileToSave.length()) {
                    // The copy runs on this worker thread. The resulting view updates and the media
                    // scan are posted to the main looper.
                    final boolean saved = attachmentManager.saveAttachmentToFile(downloadDirectory, docLineNumber, internalFilePath, log);
                    handler.post(new Runnable() {
                        public void run() {
                            if (saved) {
                                view.showToastMessage(context.getString(R.string.attachment_photo_saved));
                            } else {
                                view.showAlert(R.string.attachment_error_message_title,
                                        context.getString(R.string.sent_message_attachment_cannot_save_failure));
                            }
                            // The media scan is requested after success and after failure alike.
                            startMediaScan();
                        }
                    });
                } else {
                    handler.post(new Runnable() {
                        public void run() {
                            view.showAlert(R.string.attachment_error_message_title, context.getString(R.string.attachment_out_of_disk_space));
                        }
                    });
                }
            }
        };
        // A plain thread runs the save, so it keeps running regardless of the view's lifecycle.
        new Thread(saveTask).start();
    }

    /**
     * onPreExecute shows the progress bar on the main thread, doInBackground decodes the path
     * passed as the first argument, and onPostExecute hides the bar and shows either the bitmap or
     * a failure alert.
     */
    private class ImagePreviewLoadTask extends AsyncTask<String, Void, Bitmap> {

        /**
         * display progress bar here
         */
        @Override
        protected void onPreExecute() {
            view.showProgressBar();
        }

        /**
         * Decode the image URI and return the bitmap.
         */
        @Override
        protected Bitmap doInBackground(String... params) {
            return BitmapUtils.decodeBitmapAndScale(params[0], context, log);
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            if (isCancelled()) {
                bitmap.recycle();
                bitmap = null;
            }
            // A null bitmap from the decode goes to showAlertForFailure.
            view.hideProgressBar();
            if (bitmap != null) {
                view.setImageBitmap(bitmap);
            } else {
                view.showAlertForFailure();
            }
        }
    }
}
