package epic.mychart.android.library.utilities;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.provider.Settings;
import android.webkit.MimeTypeMap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.brivitra.patientengagement.core.permissions.PermissionGroup;
import com.brivitra.patientengagement.core.utilities.AlertFragments;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.core.utilities.file.FileUtil;

import epic.mychart.android.library.R;
import epic.mychart.android.library.customactivities.MyChartActivity;
import epic.mychart.android.library.customobjects.AttachmentDetails;
import epic.mychart.android.library.customobjects.MyChartManager;
import epic.mychart.android.library.customobjects.StoredFile;
import epic.mychart.android.library.custominterfaces.AttachmentSaveCallback;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * A utility class for device specific information
 */
@SuppressWarnings("WeakerAccess")
public final class DeviceUtil {

    /**
     * Check to see what if any, video hardware is missing
     *
     * @return VideoMissingHardware value indicating what if any video hardware is missing
     * @param context
     */
    public static VideoMissingHardware checkVideoHardware(@NonNull Context context) {
        // Checks the front-facing camera only, so a device with just a rear camera reports a
        // missing camera.
        boolean hasCamera = hasFrontCamera(context);
        boolean hasMicrophone = hasMicrophone(context);
        if (hasCamera && hasMicrophone) {
            return VideoMissingHardware.ALL_HARDWARE_PRESENT;
        }

        if (hasCamera) {
            return VideoMissingHardware.NO_MICROPHONE;
        }

        if (hasMicrophone) {
            return VideoMissingHardware.NO_CAMERA;
        }

        return VideoMissingHardware.NO_CAMERA_OR_MICROPHONE;
    }

    /**
     * Clears the contents of the temp buffer directories.
     * @param context The context to retrieve path's from.
     */
    public static void clearTempFiles(Context context) {
        // Only clears what FileUtil considers temp directories for this context.
        FileUtil.clearTempDirectories(context);
    }

    /**
     * Saves a file, warning the user first unless that warning is turned off.
     *
     * @param activity An activity context
     * @param fileName The user-facing filename with no filetype
     * @param fileExtension The file extension
     * @param contents The bytes to write to save
     * @param callback The callback to receive updates on the download progress
     */
    public static void downloadFile(Activity activity, String fileName, String fileExtension, byte[] contents, DownloadCallback callback) {
        // Every save goes through the warning step, which may skip the prompt and go straight to
        // the document picker.
        showDownloadWarning(activity, fileName, fileExtension, contents, callback);
    }

    /* Checks if external storage is available for read and write */
    public static boolean isExternalStorageWritable() {
        // A read-only mount (MEDIA_MOUNTED_READ_ONLY) returns false, so only a fully mounted
        // volume counts as writable.
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            return true;
        }
        return false;
    }

    /**
     * Returns whether a phone has a camera or not
     * @param context The context
     * @return True if the phone has a camera, false if not
     */
    public static boolean hasCamera(Context context) {
        PackageManager pm = context.getPackageManager();
        return pm.hasSystemFeature(PackageManager.FEATURE_CAMERA);
    }

    /**
     * Returns whether a phone has a front-facing camera or not
     * @param context The context
     * @return True if the phone has a front-facing camera, false if not
     */
    public static boolean hasFrontCamera(Context context) {
        PackageManager pm = context.getPackageManager();
        return pm.hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT);
    }

    /**
     * Returns whether a phone has a microphone or not
     * @param context The context
     * @return True if the phone has a microphone, false if not
     */
    public static boolean hasMicrophone(Context context) {
        PackageManager pm = context.getPackageManager();
        return pm.hasSystemFeature(PackageManager.FEATURE_MICROPHONE);
    }

    public static boolean isAutoRotationOff(final Context context) {
        // A missing setting reads as 0, so it is reported as rotation off.
        return android.provider.Settings.System.getInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 0;
    }

    /**
     * @return True if the device is a Phone
     */
    public static boolean isPhone(@NonNull Context context) {
        // A device is a phone whenever the wp_is_tablet resource is false; there is no third
        // category.
        return !isTablet(context);
    }

    /**
     * Exactly one callback method fires per user choice: yes and "don't warn again" lead to
     * startCreateDocument, while no or dismissal lead to onCancel. The skip flag read below is the
     * same one the "Don't warn again" button sets.
     */
    @SuppressWarnings("ConstantConditions")
    private static void showDownloadWarning(final Activity activity,
                                            final String fileName,
                                            final String fileExtension,
                                            final byte[] contents,
                                            final DownloadCallback callback) throws IllegalStateException {

        // Saves without a warning when the warning is turned off or no dialog can be shown.
        if (ThisDevice.isFingerprintPreferenceOn() || !(activity instanceof FragmentActivity)) {
            // Non-fragment activities cannot host the AlertFragment, so they save with no prompt.
            startCreateDocument(activity, fileName, fileExtension, contents, callback);
            return;
        }

        // Shows a prompt asking for confirmation before saving the file.
        String message = activity.getString(R.string.wp_file_download_warning_message, MyChartManager.getApplicationName(activity));
        // The title is the empty string; only the message carries the warning text.
        final AlertFragments.AlertFragment alert = AlertFragments.makeAlertFragment(activity,
                SessionUtil.getServer(), "", message, Boolean.TRUE);

        // Yes button
        DialogInterface.OnClickListener yesListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                saveFileAfterConfirm(activity, fileName, fileExtension, contents, callback, dialog, which);
            }
        };

        alert.addPositiveButton(activity.getString(R.string.wp_generic_yes), yesListener);

        // No button
        DialogInterface.OnClickListener noListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int which) {
                notifyCancelled(callback, dialog, which);
            }
        };

        alert.addNegativeButton(activity.getString(R.string.wp_generic_no), noListener);

        // Don't warn again button
        DialogInterface.OnClickListener noWarnListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int which) {
                // Persists the skip flag before saving, so later downloads bypass this dialog.
                saveFileSkipWarning(activity, fileName, fileExtension, contents, callback, dialog, which);
            }
        };

        alert.addNeutralButton(activity.getString(R.string.wp_file_download_warning_dont_warn_again), noWarnListener);

        // Cancelled listener
        DialogInterface.OnCancelListener cancelListener = new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(final DialogInterface dialog) {
                // Back press or an outside tap count as a cancel, just like the no button.
                notifyCancelled(callback, dialog);
            }
        };
        alert.addCancelListener(cancelListener);

        // Shows the dialog
        alert.show(((FragmentActivity) activity).getSupportFragmentManager(), null);
    }

    public static boolean isExternalStorageMounted() {
        String state = Environment.getExternalStorageState();
        return state.equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * Returns null if the resolver rejects the URI or the query returns nothing. A non-null cursor
     * belongs to the caller, who must close it.
     */
    @Nullable
    public static Cursor queryFileMetadata(Uri fileUri, Context context) {
        // Query MediaStore for the meta-data of the content. and
        // obtain a filename, mime-type etc.
        final String[] projection = {
                MediaStore.MediaColumns.DATA,
                MediaStore.MediaColumns._ID,
                MediaStore.MediaColumns.MIME_TYPE,
                MediaStore.MediaColumns.SIZE,
                MediaStore.MediaColumns.DISPLAY_NAME,
                MediaStore.MediaColumns.TITLE
        };

        Cursor cursor = null;
        try {
            // An IllegalArgumentException leaves cursor null instead of propagating.
            cursor = context.getContentResolver().query
                    (fileUri, projection, null, null, null);
        } catch (IllegalArgumentException ex) {
            // Do nothing.
        }

        if (cursor != null) {
            // The result of moveToFirst is ignored, so an empty cursor is still returned; callers
            // should check the count.
            cursor.moveToFirst();
        }

        return cursor;
    }

    /**
     * The first callback, onLoaded or onLoadFailed, is posted to the UI thread from the worker.
     * onComplete then follows in onPostExecute, only on success.
     */
    public static void loadFileInBackground(final Activity activity, AttachmentDetails attachment, final FileUtil.FileType fileType, final AttachmentSaveCallback saveCallback) {
        new AsyncTask<AttachmentDetails, Integer, AttachmentDetails>() {
            @Override
            public AttachmentDetails doInBackground(AttachmentDetails... attachment) {
                AttachmentDetails updatedAttach = null;
                // Only the first AttachmentDetails passed to execute is used.
                Uri uri = attachment[0].getFileUri();
                StoredFile file = StoredFile.fromUri(activity, fileType, uri);
                if (file != null && file.isValid()) {
                    updatedAttach = new AttachmentDetails(activity, file);
                    if (saveCallback != null) {
                        final AttachmentDetails finalUpdatedAttach = updatedAttach;
                        // Posted before doInBackground returns, so it is queued ahead of
                        // onPostExecute and onLoaded runs before onComplete.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                notifyLoaded(saveCallback, finalUpdatedAttach);
                            }
                        });
                    }
                } else {
                    if (saveCallback != null) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                notifyLoadFailed(saveCallback);
                            }
                        });
                    }
                }
                // Null signals failure, so onPostExecute skips onComplete.
                return updatedAttach;
            }

            @Override
            public void onPostExecute(AttachmentDetails result) {
                if (result != null && saveCallback != null) {
                    saveCallback.onComplete(result);
                }
            }

            private void notifyLoadFailed(final AttachmentSaveCallback saveCallback) {
                // No exception object is available for this failure, so null is passed.
                saveCallback.onLoadFailed((IOException)null);
            }

            private void notifyLoaded(final AttachmentSaveCallback saveCallback, final AttachmentDetails finalAttachment) {
                saveCallback.onLoaded(finalAttachment);
            }
        }.execute(attachment);
    }

    /**
     * Saves a file from the disk
     * @param activity The activity context
     * @param fileName The user-facing filename with no filetype
     * @param fileExtension The file extension
     * @param sourceFile The source file on disk to load the content from.
     * @param callback The callback for this download status.
     */
    public static void saveFileFromDisk(final MyChartActivity activity, String fileName, String fileExtension, File sourceFile, @NonNull final DownloadCallback callback) {
        // On a read error the callback gets onFailure and no permission request is made; otherwise
        // the save continues through the permission flow.
        byte[] fileContents = null;
        try {
            fileContents = readFileBytes(sourceFile);
        } catch (IOException e) {
            callback.onFailure();
        }

        if (fileContents != null) {
            saveFileWithPermission(activity, fileName, fileExtension, fileContents, callback);
        }
    }

    private static void saveFileSkipWarning(final Activity activity,
                                            final String fileName,
                                            final String fileExtension,
                                            final byte[] contents,
                                            final DownloadCallback callback,
                                            final DialogInterface dialog,
                                            final int which) {
        ThisDevice.setFingerprintPreference(Boolean.TRUE);
        startCreateDocument(activity, fileName, fileExtension, contents, callback);
    }

    public static byte[] readFileBytes(File sourceFile) throws IOException{
        // The buffer is sized from the file length at call time.
        byte[] fileContents = new byte[(int) sourceFile.length()];
        FileInputStream filePosterStream = null;
        try {
            filePosterStream = new FileInputStream(sourceFile);
            filePosterStream.read(fileContents);
        } finally {
            // Closes the stream even if the read throws, and the IOException still reaches the
            // caller.
            ViewUtils.closeQuietly(filePosterStream);
        }
        return fileContents;
    }

    /**
     * Only a grant leads to a save. Rationale, never-ask-again and denial do nothing here, so the
     * callback is not notified on those paths.
     */
    public static void saveFileWithPermission(final MyChartActivity activity,
                                              final String fileName,
                                              final String fileExtension,
                                              final byte[] contents,
                                              @NonNull final DownloadCallback callback) {

        PermissionUtil.PermissionCallback permissionCallback = new PermissionUtil.PermissionCallback() {

            @Override
            public void onRationaleRequired() {}

            @Override
            public void onPermissionPermanentlyDenied() {}

            @Override
            public void onPermissionGranted() {
                try {
                    // An IllegalStateException from showing the dialog is swallowed, and the
                    // callback gets no notification for it.
                    DeviceUtil.downloadFile(activity, fileName, fileExtension, contents, callback);
                } catch (IllegalStateException ignore) {
                }
            }

            @Override
            public void onPermissionDenied() {}
        };

        PermissionUtil.requestPermission(activity, PermissionGroup.STORAGE,
                PermissionUtil.DeniedPermissionBehaviorEnum.SHOW_IF_NEVER_ASK_AGAIN,
                R.string.wp_storage_permission_error_title, R.string.wp_storage_permission_error_message,
                permissionCallback);
    }

    private static void saveFileAfterConfirm(final Activity activity,
                                             final String fileName,
                                             final String fileExtension,
                                             final byte[] contents,
                                             final DownloadCallback callback,
                                             final DialogInterface dialog,
                                             final int which) {
        // Save the file after the user confirms.
        startCreateDocument(activity, fileName, fileExtension, contents, callback);
    }

    /**
     * The dialog and which arguments exist only to match the listener signature; both overloads
     * just report onCancel.
     */
    private static void notifyCancelled(final DownloadCallback callback, final DialogInterface dialog, final int which) {
        callback.onCancel();
    }

    private static void notifyCancelled(final DownloadCallback callback, final DialogInterface dialog) {
        callback.onCancel();
    }

    /**
     * Asks the user where to create the document for the file and notifies the callback.
     * @param activity The activity from which the request should be made.
     * @param fileName The name of the file to be downloaded.
     * @param fileExtension The extension of the file to be downloaded.
     * @param contents The byte contents of the file to be downloaded.
     * @param callback The callback for this request.
     */
    public static void startCreateDocument(final Activity activity,
                                            final String fileName,
                                            final String fileExtension,
                                            final byte[] contents,
                                            @NonNull final DownloadCallback callback) {
        // A null extension or one that is all whitespace fails here. An empty fileName does not,
        // and it produces an empty suggested title.
        if (contents == null || StringUtils2.isNullOrWhiteSpace(fileExtension)) {
            callback.onFailure();
            return;
        }

        String downloadFileName = buildFileName(fileName, fileExtension);
        String mimeType = getMimeType(fileExtension);
        // The picker only chooses where to save; these bytes are validated here but not written.
        // Writing happens later, for example through writeToDescriptor, once the activity receives
        // the result for request code 733.
        Intent intent = new Intent(Intent.ACTION_CREATE_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType(mimeType);
        intent.putExtra(Intent.EXTRA_TITLE, downloadFileName);
        activity.startActivityForResult(intent, 733);
        // Reported as soon as the picker launches, before the user picks a location or could still
        // back out.
        callback.onSuccess();
    }

    /**
     * Adds the extension unless the name already ends with it, ignoring case. For example,
     * ("report", ".PDF") gives "report.PDF", ("Scan.pdf", "pdf") gives "Scan.pdf", and a blank
     * name gives "".
     */
    @NonNull
    private static String buildFileName(String fileName, String fileExtension) {
        String downloadFileName;
        if (StringUtils2.isNullOrWhiteSpace(fileName)) {
            downloadFileName = "";
        } else {
            if (StringUtils2.isNullOrWhiteSpace(fileExtension)) {
                downloadFileName = fileName;
            } else {
                // Strips out the leading "." if present.
                if (fileExtension.charAt(0) == '.') {
                    fileExtension = fileExtension.substring(1);
                }

                if (fileName.toLowerCase().endsWith("." + fileExtension.toLowerCase())) {
                    downloadFileName = fileName;
                } else {
                    downloadFileName = fileName + "." + fileExtension;
                }
            }
        }
        return downloadFileName;
    }

    @NonNull
    private static String getMimeType(String fileExtension) {
        String mimeType;
        if (StringUtils2.isNullOrWhiteSpace(fileExtension)) {
            mimeType = "*/*";
        } else {
            // Strips out the leading "." if present for use in mime type.
            if (fileExtension.charAt(0) == '.') {
                fileExtension = fileExtension.substring(1);
            }
            // The lookup is lower-cased because the MimeTypeMap lookup is done on the lower-cased
            // form.
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension.toLowerCase());
            if (mimeType == null) {
                mimeType = "*/*";
            }
        }
        return mimeType;
    }

    /**
     * Callback for progress on a file download request.
     */
    public interface DownloadCallback {
        /**
         * Called when the download has been requested.
         */
        void onSuccess();
        /**
         * Called when the download can not be initiated and no further progress will be made.
         */
        void onFailure();
        /**
         * Called when the user cancels the download.
         */
        void onCancel();
    }

    /**
     * Writes the given byte content into the given file descriptor
     *
     * @param descriptor The Descriptor of the file to save to. Passing null will no-op.
     * @param contents   The content bytes to write. Passing null or 0-length arrays will no-op.
     */
    public static void writeToDescriptor(ParcelFileDescriptor descriptor, byte[] contents) {
        // Write failures are swallowed, so callers cannot tell a failed write from a successful
        // one.
        if (descriptor == null || contents == null || contents.length == 0) {
            return;
        }

        OutputStream os = null;
        try {
            // The descriptor stays owned by the caller; only the wrapping stream is closed here.
            os = new FileOutputStream(descriptor.getFileDescriptor());
            os.write(contents);
            os.flush();
        } catch (IOException e) {
            // no-op
        } finally {
            ViewUtils.closeQuietly(os);
        }
    }

    /**
     * Enum that is used in checkVideoHardware() to indicate what video hardware is missing
     */
    public enum VideoMissingHardware {
        /**
         * The four values cover every combination of front camera and microphone presence.
         */
        ALL_HARDWARE_PRESENT, NO_CAMERA_OR_MICROPHONE, NO_CAMERA, NO_MICROPHONE
    }

    /**
     * Returns whether or not the device is a tablet
     * @return true if it is a tablet
     *
     * @param context*/
    public static boolean isTablet(@NonNull Context context) {
        // The answer comes from a resource boolean, so it follows the configuration qualifiers
        // that set wp_is_tablet.
        return context.getResources().getBoolean(R.bool.wp_is_tablet);
    }
}
