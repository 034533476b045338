/*
 * Manages the library's storage directories and the flow for picking a file to upload. Directories
 * come from three FileType locations, and cleanup deletes the contents of the temporary ones. For
 * camera capture, an empty temp file is made first and shared through the FileProvider authority,
 * and its URI goes to a capture intent; empty leftovers are removed later. Choosing runs in order:
 * work out chooser types from the accepted MIME types, keep those the device supports, ask the
 * user when more than one remains, request missing permissions with the type's value as request
 * code, then map the result back and tell the FileChooserListener.
 */
package com.brivitra.patientengagement.core.utilities.file;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.brivitra.patientengagement.core.permissions.PermissionUtils;
import com.brivitra.patientengagement.core.session.UserContext;

import java.io.File;
import java.io.IOException;
import java.util.EnumSet;
import java.util.Set;

/**
 * Files the library keeps (downloads, photos taken for upload) and the choosers that pick files to upload.
 */
public final class FileUtil {

    /**
     * The type chooser dialog is shown in the fragment manager under this tag.
     */
    private static final String FILE_CHOOSER_DIALOG_TAG = "FileChooserDialog";
    /**
     * Prefix for capture files; clearOrphanedTempFiles deletes only files whose names start with
     * it.
     */
    private static final String TEMP_FILE_PREFIX = "MyChart_";

    private FileUtil() {
    }

    /**
     * Told which kind of file the user chose to upload, once any permissions it needs are granted.
     */
    public interface FileChooserListener {
        /**
         * Called with the final type once every permission that type needs is held.
         */
        void onUserChoseType(FileChooserType type);

        /**
         * Called when no chooser type is available or when the type's permissions are refused.
         */
        void onUserCanceledTypeSelection();
    }

    /**
     * Where a file is kept.
     */
    public enum FileType {
        /** App-private cache, cleared on logout. */
        MYCHART_INTERNAL_CACHE("mychart_cache"),
        /** App-specific external storage, cleared on logout. */
        MYCHART_EXTERNAL_TEMPORARY("mychart_temp"),
        /** App-specific external storage that is kept. */
        MYCHART_EXTERNAL_PERMANENT("mychart");

        /**
         * Name of the subdirectory made under the base directory for this type.
         */
        private final String directoryName;

        FileType(String directoryName) {
            this.directoryName = directoryName;
        }

        /**
         * True for both the internal cache type and the external temporary type, which
         * clearTempDirectories empties.
         */
        public boolean isTemporary() {
            return this != MYCHART_EXTERNAL_PERMANENT;
        }
    }

    /**
     * The directory for the file type, made when missing.
     */
    @NonNull
    public static File getDirectory(@NonNull Context context, @NonNull FileType type) {
        File base;
        if (type == FileType.MYCHART_INTERNAL_CACHE) {
            base = context.getCacheDir();
        } else {
            // This is null when external storage isn't available, and the files then go under the
            // app's internal files directory instead.
            base = context.getExternalFilesDir(null);
            if (base == null) {
                base = context.getFilesDir();
            }
        }
        File directory = new File(base, type.directoryName);
        if (!directory.exists()) {
            // mkdirs also makes any missing parent directories.
            directory.mkdirs();
        }
        return directory;
    }

    @NonNull
    public static File getFilePath(@NonNull Context context, @NonNull FileType type, @NonNull String fileName) {
        // Only the path is built; the file itself is not created.
        return new File(getDirectory(context, type), fileName);
    }

    /**
     * The authority of the library's file provider, which shares its files with other apps.
     */
    @NonNull
    public static String getMyChartAuthority(@NonNull Context context) {
        // FileProvider.getUriForFile needs this to match the authority of a provider declared in
        // the manifest.
        return context.getPackageName() + ".mychart.fileprovider";
    }

    /**
     * Removes the files of the temporary file types.
     */
    public static void clearTempDirectories(@NonNull Context context) {
        // Each temporary directory is emptied but kept, and getDirectory makes it again if it is
        // missing.
        for (FileType type : FileType.values()) {
            if (type.isTemporary()) {
                deleteContents(getDirectory(context, type));
            }
        }
    }

    /**
     * Removes temporary files that were made for a photo or video the user never took.
     */
    public static void clearOrphanedTempFiles(@NonNull Context context) {
        File[] files = getDirectory(context, FileType.MYCHART_EXTERNAL_TEMPORARY).listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            // createTempFile leaves an empty file, so a zero length means the capture app never
            // wrote to it. A capture still waiting for its result also has a zero-length file and
            // would be removed.
            if (file.isFile() && file.getName().startsWith(TEMP_FILE_PREFIX) && file.length() == 0) {
                file.delete();
            }
        }
    }

    private static void deleteContents(File directory) {
        File[] files = directory.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            // Subdirectories are emptied first because File.delete fails on a directory that still
            // has entries.
            if (file.isDirectory()) {
                deleteContents(file);
            }
            file.delete();
        }
    }

    @Nullable
    public static Uri makeTempImageFile(@NonNull Context context) {
        return makeTempFile(context, ".jpg");
    }

    @Nullable
    public static Uri makeTempVideoFile(@NonNull Context context) {
        return makeTempFile(context, ".mp4");
    }

    @Nullable
    private static Uri makeTempFile(@NonNull Context context, @NonNull String suffix) {
        try {
            // createTempFile puts random digits between the prefix and the suffix so names don't
            // collide, and it creates the file empty.
            File file = File.createTempFile(TEMP_FILE_PREFIX, suffix, getDirectory(context, FileType.MYCHART_EXTERNAL_TEMPORARY));
            return FileProvider.getUriForFile(context, getMyChartAuthority(context), file);
        } catch (IOException | IllegalArgumentException e) {
            return null;
        }
    }

    @NonNull
    public static Intent getImageTakerIntent(@NonNull Uri outputUri) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
        // These flags give the capture app access to the content URI so it can write the result
        // into the temp file.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }

    @NonNull
    public static Intent getVideoTakerIntent(@NonNull Uri outputUri) {
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }

    /**
     * @param mimeTypes the image types the page accepts; none (or null) accepts every image type
     */
    @NonNull
    public static Intent getImageChooserIntent(@Nullable String[] mimeTypes) {
        return getChooserIntent("image/*", "image/", mimeTypes);
    }

    /**
     * @param mimeTypes the video types the page accepts; none (or null) accepts every video type
     */
    @NonNull
    public static Intent getVideoChooserIntent(@Nullable String[] mimeTypes) {
        return getChooserIntent("video/*", "video/", mimeTypes);
    }

    @NonNull
    public static Intent getFileChooserIntent() {
        // Accepts any openable document of any type, with no MIME filter.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        return intent;
    }

    private static Intent getChooserIntent(String defaultType, String prefix, @Nullable String[] mimeTypes) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType(defaultType);
        if (mimeTypes != null) {
            java.util.List<String> matching = new java.util.ArrayList<>();
            for (String type : mimeTypes) {
                // Only types under the prefix are offered, and the match is case sensitive. For
                // example, {"image/png", "application/pdf"} with "image/" adds just image/png.
                if (type != null && type.startsWith(prefix)) {
                    matching.add(type);
                }
            }
            // With no matching type the extra is left out, and the default wildcard type alone
            // applies.
            if (!matching.isEmpty()) {
                intent.putExtra(Intent.EXTRA_MIME_TYPES, matching.toArray(new String[0]));
            }
        }
        return intent;
    }

    /**
     * The chooser types that can give a file of one of the accepted MIME types; every type when none are given.
     */
    @NonNull
    public static Set<FileChooserType> fileChooserTypesForAllowedMIMETypes(@Nullable String[] mimeTypes) {
        if (mimeTypes == null || mimeTypes.length == 0) {
            return EnumSet.allOf(FileChooserType.class);
        }
        Set<FileChooserType> types = EnumSet.noneOf(FileChooserType.class);
        for (String mimeType : mimeTypes) {
            if (mimeType == null || mimeType.trim().isEmpty() || mimeType.equals("*/*")) {
                return EnumSet.allOf(FileChooserType.class);
            }
            String type = mimeType.trim().toLowerCase(java.util.Locale.US);
            if (type.startsWith("image/")) {
                types.add(FileChooserType.ImageTaker);
                types.add(FileChooserType.ImageChooser);
            } else if (type.startsWith("video/")) {
                types.add(FileChooserType.VideoTaker);
                types.add(FileChooserType.VideoChooser);
            }
            // FileChooser is added for every entry, so {"image/png", "application/pdf"} gives
            // ImageTaker, ImageChooser and FileChooser.
            types.add(FileChooserType.FileChooser);
        }
        return types;
    }

    /**
     * Asks the user which kind of file to upload; with only one kind, goes on with that one.
     *
     * @param fragment a fragment that is a {@link FileChooserListener}
     */
    public static void getFileChooserTypeSelectionForFragment(@NonNull Fragment fragment, @NonNull Set<FileChooserType> types) {
        // Types whose hardware the device lacks are removed before deciding. The fragment must
        // implement FileChooserListener, or the casts below throw ClassCastException.
        Set<FileChooserType> available = availableTypes(fragment.requireContext(), types);
        if (available.isEmpty()) {
            ((FileChooserListener) fragment).onUserCanceledTypeSelection();
        } else if (available.size() == 1) {
            // A single remaining type skips the dialog and goes straight to the permission step.
            handleTypeSelectedInFragment(fragment, available.iterator().next());
        } else {
            showDialogForFragment(fragment, available);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment & FileChooserListener> void showDialogForFragment(Fragment fragment, Set<FileChooserType> types) {
        // The unchecked cast only satisfies the dialog's intersection type. The fragment is passed
        // as the listener, and the dialog goes on the parent fragment manager.
        FileChooserDialog.newInstance(types, (T) fragment).show(fragment.getParentFragmentManager(), FILE_CHOOSER_DIALOG_TAG);
    }

    public static <T extends FragmentActivity & FileChooserListener> void getFileChooserTypeSelectionForActivity(@NonNull T activity, @NonNull Set<FileChooserType> types) {
        Set<FileChooserType> available = availableTypes(activity, types);
        if (available.isEmpty()) {
            activity.onUserCanceledTypeSelection();
        } else if (available.size() == 1) {
            handleTypeSelectedInActivity(activity, available.iterator().next());
        } else {
            // Unlike the fragment path, no listener is passed here, and the dialog is shown on the
            // activity's support fragment manager.
            FileChooserDialog.newInstance(available).show(activity.getSupportFragmentManager(), FILE_CHOOSER_DIALOG_TAG);
        }
    }

    private static Set<FileChooserType> availableTypes(Context context, Set<FileChooserType> types) {
        Set<FileChooserType> available = EnumSet.noneOf(FileChooserType.class);
        for (FileChooserType type : types) {
            // A type is kept only when hasNecessaryHardware holds for the context.
            if (type.hasNecessaryHardware(context)) {
                available.add(type);
            }
        }
        return available;
    }

    /**
     * Goes on with the chosen type, asking first for the permissions it still lacks.
     *
     * @param fragment a fragment that is a {@link FileChooserListener}
     */
    public static void handleTypeSelectedInFragment(@NonNull Fragment fragment, @NonNull FileChooserType type) {
        String[] missing = type.getMissingPermissions(fragment.getContext());
        if (missing.length > 0) {
            // The type's value doubles as the request code, so the permission result can be mapped
            // back with fromValue.
            requestForFragment(fragment, missing, type.getValue());
        } else {
            ((FileChooserListener) fragment).onUserChoseType(type);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment & FileChooserListener> void requestForFragment(Fragment fragment, String[] permissions, int requestCode) {
        PermissionUtils.PermissionHelper.requestPermissionForFragment((T) fragment, permissions, requestCode);
    }

    /**
     * @param activity an activity that is a {@link FileChooserListener}
     */
    public static void handleTypeSelectedInActivity(@NonNull FragmentActivity activity, @NonNull FileChooserType type) {
        // This is the same flow as the fragment version, with the activity serving as both context
        // and listener.
        String[] missing = type.getMissingPermissions(activity);
        if (missing.length > 0) {
            requestForActivity(activity, missing, type.getValue());
        } else {
            ((FileChooserListener) activity).onUserChoseType(type);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends FragmentActivity & FileChooserListener> void requestForActivity(FragmentActivity activity, String[] permissions, int requestCode) {
        PermissionUtils.PermissionHelper.requestPermissionForActivity((T) activity, permissions, requestCode);
    }

    public static <T extends Fragment & FileChooserListener> void onRequestPermissionsResultForFragment(int requestCode, @NonNull String[] permissions,
            @NonNull int[] grantResults, @NonNull T fragment, @Nullable UserContext userContext) {
        // Request codes that map to no chooser type belong to other requests and are ignored, so
        // the caller can forward every result here.
        FileChooserType type = FileChooserType.fromValue(requestCode);
        if (type == null) {
            return;
        }
        if (allGranted(grantResults)) {
            fragment.onUserChoseType(type);
        } else {
            // The error dialog is shown before the listener hears of the cancel.
            showPermissionError(fragment.getContext(), type);
            fragment.onUserCanceledTypeSelection();
        }
    }

    public static <T extends FragmentActivity & FileChooserListener> void onRequestPermissionsResultForActivity(int requestCode, @NonNull String[] permissions,
            @NonNull int[] grantResults, @NonNull T activity, @Nullable UserContext userContext) {
        FileChooserType type = FileChooserType.fromValue(requestCode);
        if (type == null) {
            return;
        }
        if (allGranted(grantResults)) {
            activity.onUserChoseType(type);
        } else {
            showPermissionError(activity, type);
            activity.onUserCanceledTypeSelection();
        }
    }

    private static boolean allGranted(int[] grantResults) {
        // An interrupted request delivers empty results, and that counts as refused.
        if (grantResults.length == 0) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private static void showPermissionError(@Nullable Context context, @NonNull FileChooserType type) {
        // Without a context no dialog can be built, but the caller still tells the listener of the
        // cancel.
        if (context == null) {
            return;
        }
        new AlertDialog.Builder(context)
                .setTitle(type.getPermissionErrorTitle())
                .setMessage(type.getPermissionErrorMessage())
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
