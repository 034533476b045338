package com.brivitra.patientengagement.core.utilities.file;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.brivitra.patientengagement.core.R;
import com.brivitra.patientengagement.core.permissions.PermissionGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Each constant pairs a unique numeric value with its button text and permission error text. The
 * value is what travels through FileChooserDialog arguments, so values 10 to 14 must stay distinct
 * and must match fromValue.
 */
public enum FileChooserType {

    ImageTaker(10, R.string.wp_core_filechooser_takenewphoto, R.string.wp_core_permissions_photo_take_error_message),
    ImageChooser(11, R.string.wp_core_filechooser_choosephoto, R.string.wp_core_permissions_photo_select_error_message),
    VideoTaker(12, R.string.wp_core_filechooser_takenewvideo, R.string.wp_core_permissions_video_take_error_message),
    VideoChooser(13, R.string.wp_core_filechooser_choosevideo, R.string.wp_core_permissions_video_select_error_message),
    FileChooser(14, R.string.wp_core_filechooser_choosefile, R.string.wp_core_permissions_file_select_error_message)
    ;

    @StringRes
    private final int _buttonText;
    @StringRes
    private final int _permissionErrorMessage;


    private final int _value;
    /**
     * Gets the numeric value that identifies this type.
     *
     * @return value
     */
    public int getValue() {
        return _value;
    }

    /**
     * Gets the FileChooserType that corresponds to a value.
     * Returns null if an unknown valud passed.
     *
     * @return FileChooserType
     */
    @Nullable
    public static FileChooserType fromValue(int value) {
        // This must list every value passed to a constructor. A value missing here maps to null,
        // and FileChooserDialog.getAllowedTypes then drops that option without any error.
        switch (value) {
            case 10:
                return ImageTaker;
            case 11:
                return ImageChooser;
            case 12:
                return VideoTaker;
            case 13:
                return VideoChooser;
            case 14:
                return FileChooser;
        }
        return null;
    }

    FileChooserType(int value, @StringRes int buttonText, @StringRes int permissionErrorMessage) {
        _value = value;
        _buttonText = buttonText;
        _permissionErrorMessage = permissionErrorMessage;
    }

    /**
     * Takers need the camera permission group and choosers need the storage group. A null result
     * is treated by getMissingPermissions as needing no permissions.
     */
    private String[] getRequiredPermissions() {
        switch (this) {
            case ImageTaker:
            case VideoTaker: {
                return PermissionGroup.CAMERA.getPermissions();
            }
            case ImageChooser:
            case VideoChooser:
            case FileChooser: {
                return PermissionGroup.STORAGE.getPermissions();
            }
        }
        return null;
    }

    /**
     * True if the device has the hardware and mounted external storage that this type needs.
     * @param context The context used to query system features
     * @return True if the needed hardware is available
     */
    public boolean hasNecessaryHardware(@NonNull Context context) {
        // Every type needs external storage in the mounted state. Takers also need a camera, and
        // FEATURE_CAMERA_ANY accepts either a front or a back camera.
        switch(this) {
            case ImageTaker:
            case VideoTaker: {
                return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY) &&
                        Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
            }
            case ImageChooser:
            case VideoChooser:
            case FileChooser:
                return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        }
        return false;
    }

    /**
     * Returns a list of permissions missing for this enum value.
     * @param context The context with which to retrieve the permissions from.
     * @return An array of permissions not yet granted by the user.
     */
    public String[] getMissingPermissions(Context context) {
        // The result is never null. A null context or a null permission list gives an empty array.
        String[] permissionsNeeded = getRequiredPermissions();
        List<String> permissionsToRequest = new ArrayList<>();

        if (context != null && permissionsNeeded != null) {
            for (String permission : permissionsNeeded) {
                // Only permissions not yet granted are kept, in the order the group lists them.
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    permissionsToRequest.add(permission);
                }
            }
        }

        return permissionsToRequest.toArray(new String[0]);
    }

    /**
     * The resource to provide a rationale for the permission group that this type belongs to
     * @return The resource to identify the string
     */
    @StringRes
    public int getPermissionErrorMessage() {
        return _permissionErrorMessage;
    }

    /**
     * The string resource to provide the title of the rationale of the permission
     */
    @StringRes
    public int getPermissionErrorTitle() {
        // Every type shares this one title.
        return R.string.wp_core_permissions_error_title;
    }

    /**
     * Gets the string resource for the button that initiates the action for this type.
     *
     * @return resource of button text.
     */
    @StringRes
    public int getButtonText() {
        return _buttonText;
    }
}
