package epic.mychart.android.library.utilities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.annotation.StringRes;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.brivitra.patientengagement.core.permissions.PermissionGroup;
import com.brivitra.patientengagement.core.permissions.PermissionUtils;
import com.brivitra.patientengagement.core.utilities.LocationUtil2;

import epic.mychart.android.library.customactivities.MyChartActivity;
import epic.mychart.android.library.dialogs.DialogHelper;

import java.util.List;

/**
 * Runtime permissions of the library's screens: whether a group is granted, and asking for it through
 * the screen's permission launcher (with a way to the app settings once the user chose "don't ask again").
 */
public final class PermissionUtil {

    /**
     * The answer to a permission request.
     */
    public interface PermissionCallback {
        void onPermissionGranted();

        void onPermissionDenied();

        /**
         * Denied with "don't ask again": the system no longer shows the request.
         */
        default void onPermissionPermanentlyDenied() {
            onPermissionDenied();
        }

        /** The request's explanation was dismissed without an answer: treated as a denial. */
        default void onDismissed() {
            onPermissionDenied();
        }

        default void onPermissionRequestCancelled() {
            onPermissionDenied();
        }

        default void onRationaleRequired() {
        }

        /** The permission is held but its service (Bluetooth, location) is switched off. */
        default void onServiceDisabled() {
            onPermissionGranted();
        }
    }

    /**
     * What to do when the permission was denied for good.
     */
    public enum DeniedPermissionBehaviorEnum {
        /** Explain and offer the app settings. */
        SHOW_IF_NEVER_ASK_AGAIN,
        /** Just report the denial. */
        NEVER_SHOW
    }

    private PermissionUtil() {
    }

    public static boolean hasPermission(Context context, PermissionGroup group) {
        for (String permission : group.getPermissions()) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static boolean shouldShowRationale(Context context, PermissionGroup group) {
        if (!(context instanceof Activity)) {
            return false;
        }
        for (String permission : group.getPermissions()) {
            if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, permission)) {
                return true;
            }
        }
        return false;
    }

    public static Intent getAppSettingsIntent(Context context) {
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.getPackageName(), null));
    }

    /**
     * Asks for the permissions (answers at once when all are granted already).
     */
    public static void request(MyChartActivity activity, String[] permissions, PermissionCallback callback) {
        boolean granted = true;
        for (String permission : permissions) {
            granted &= ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            callback.onPermissionGranted();
        } else {
            activity.requestPermissions(permissions, callback);
        }
    }

    public static void requestPermission(MyChartActivity activity, PermissionGroup group, PermissionCallback callback) {
        request(activity, group.getPermissions(), callback);
    }

    public static void requestPermission(MyChartActivity activity, PermissionGroup group, DeniedPermissionBehaviorEnum behavior,
                                         @StringRes int deniedTitle, @StringRes int deniedMessage, PermissionCallback callback) {
        requestPermission(activity, group, behavior, deniedTitle, deniedMessage, false, callback);
    }

    /**
     * Asks for a permission group; when it was denied for good and the behavior says so, a dialog
     * (deniedTitle / deniedMessage, when given) offers the app settings.
     */
    public static void requestPermission(MyChartActivity activity, PermissionGroup group, DeniedPermissionBehaviorEnum behavior,
                                         @StringRes int deniedTitle, @StringRes int deniedMessage, boolean finishOnDenied,
                                         PermissionCallback callback) {
        request(activity, group.getPermissions(), new PermissionCallback() {
            @Override
            public void onPermissionGranted() {
                boolean serviceOff = group == PermissionGroup.BLUETOOTH ? !LocationUtil.isBluetoothEnabled(activity)
                        : group == PermissionGroup.LOCATION && !LocationUtil2.isLocationEnabled(activity);
                if (serviceOff) {
                    callback.onServiceDisabled();
                } else {
                    callback.onPermissionGranted();
                }
            }

            @Override
            public void onPermissionDenied() {
                callback.onPermissionDenied();
                if (finishOnDenied) {
                    activity.finish();
                }
            }

            @Override
            public void onPermissionPermanentlyDenied() {
                if (behavior == DeniedPermissionBehaviorEnum.SHOW_IF_NEVER_ASK_AGAIN && deniedMessage != 0) {
                    DialogHelper.showActionAlert(activity, deniedTitle, deniedMessage, android.R.string.ok, android.R.string.cancel,
                            (dialog, which) -> activity.startActivity(getAppSettingsIntent(activity)));
                }
                callback.onPermissionPermanentlyDenied();
            }

            @Override
            public void onPermissionRequestCancelled() {
                callback.onPermissionRequestCancelled();
            }
        });
    }

    /**
     * Asks for the Android permissions a web page's media request needs.
     */
    public static void requestWebkitPermissions(MyChartActivity activity, String[] webkitResources, PermissionCallback callback) {
        List<String> permissions = PermissionUtils.convertWebkitPermissionsToManifestPermissionsList(webkitResources);
        request(activity, permissions.toArray(new String[0]), callback);
    }
}
