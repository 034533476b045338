/*
 * Checks runtime permissions and reports the outcome through PermissionCallback. The context given
 * to the constructor must be an Activity that also implements PermissionCallback, because it is
 * cast to Context, Activity and PermissionCallback. isPermissionGranted collects the permissions
 * not yet granted into pendingPermissions and asks the system for them. The activity must then
 * forward its onRequestPermissionsResult to this class, which compares the results with the same
 * pendingPermissions list, so the list must stay unchanged between the request and the result.
 */
package org.kp.m.commons.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.kp.m.analytics.AnalyticsManager;
import org.kp.m.commons.PermissionCallback;

public class PermissionRequestHelper {

    public WeakReference callbackRef;// context that also receives the permission callbacks

    /**
     * Permissions from the latest isPermissionGranted call that were not yet granted; cleared at
     * the start of each call and read again when the results arrive.
     */
    public List<String> pendingPermissions = new ArrayList<>();

    public PermissionRequestHelper(Context context) {
        callbackRef = new WeakReference(context);

    }

    /**
     * Logs the analytics click event for the location prompt; the event name is built from the
     * fixed value Login, lower-cased, plus a fixed suffix.
     */
    public final void recordLocationPromptEvent() {
        String location = "Login";
        String event = location.toLowerCase() + ":location services prompt";
        AnalyticsManager.INSTANCE.recordClickEvent(event);
    }

    /**
     * An empty list makes this a no-op. The location event is logged only when a fine or coarse
     * location permission is among those requested, and Activity.requestPermissions needs API 23
     * or later.
     */
    public final void requestPendingPermissions(Activity activity, int requestCode) {

        if (pendingPermissions.size() > 0) {
            if (pendingPermissions.contains(Manifest.permission.ACCESS_FINE_LOCATION) || pendingPermissions.contains(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                recordLocationPromptEvent();
            }
            String[] lst = new String[pendingPermissions.size()];
            pendingPermissions.toArray(lst);
            activity.requestPermissions(lst, requestCode);
        }
    }

    /**
     * it will check all the permission before making request
     */
    public void isPermissionGranted(String[] permissions, int requestCode) {
        // delegate, the context and the activity below are all the same referent, cast three ways.
        PermissionCallback delegate = (PermissionCallback) callbackRef.get();
        if (null != pendingPermissions) {
            pendingPermissions.clear();
        }
        // An empty array counts as everything granted.
        if (permissions.length == 0) {
            delegate.permissionsGranted(requestCode);
        } else if (permissions.length == 1) {
            Context ctx = (Context) callbackRef.get();
            int result = ctx.checkSelfPermission(permissions[0]);
            if (result == PackageManager.PERMISSION_GRANTED) {
                delegate.permissionsGranted(requestCode);
            } else {
                pendingPermissions.add(permissions[0]);
            }
            requestPendingPermissions((Activity)callbackRef.get(),requestCode);
        } else if (permissions.length > 1) {
            for (String permission : permissions) {
                Context ctx = (Context) callbackRef.get();
                int result = ctx.checkSelfPermission(permission);
                if (result != PackageManager.PERMISSION_GRANTED) {
                    pendingPermissions.add(permission);
                }
            }
            if (pendingPermissions.size() == 0) {
                delegate.permissionsGranted(requestCode);
            } else {
                requestPendingPermissions((Activity)callbackRef.get(),requestCode);
            }
        }
    }

    /**
     * Register your get activity's onRequestPermissionsResult() callback method to this method call.
     */
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        PermissionCallback callback = (PermissionCallback) callbackRef.get();
        // Without a callback target, or with empty results, the method returns without calling
        // back.
        if (callback == null || grantResults.length <= 0) {
            return;
        }

        // Results are keyed by permission name, so pending names are looked up regardless of the
        // order the system returns them in.
        Map<String, Integer> permissionResponse = new HashMap<>();
        for (int i = 0; i < permissions.length; i++) {
            permissionResponse.put(permissions[i], grantResults[i]);
        }
        ArrayList<String> deniedList = new ArrayList<>();
        for (int i = 0; i < pendingPermissions.size(); i++) {
            Integer grant = permissionResponse.get(pendingPermissions.get(i));
            // 0 is PackageManager.PERMISSION_GRANTED; pending names missing from the results are
            // skipped.
            if (grant != null && grant != 0) {
                // If a rationale would be shown, the user can still be asked again: the name
                // counts as denied and showInformativeDialog fires, once for each such permission.
                // Otherwise the denial is treated as permanent: neverAskAgain fires and the method
                // returns at once, skipping the remaining permissions and the summary.
                boolean showRationale = ActivityCompat.shouldShowRequestPermissionRationale((Activity) callback, pendingPermissions.get(i));
                if (showRationale) {
                    deniedList.add(pendingPermissions.get(i));
                    callback.showInformativeDialog(requestCode);
                } else {
                    callback.neverAskAgain(requestCode);
                    return;
                }
            }
        }
        // Example: with two pending and one denied, partialPermissionsGranted receives the
        // one-name list; with both denied, permissionsDenied fires; with none denied,
        // permissionsGranted fires.
        if (deniedList.size() > 0) {
            if (pendingPermissions.size() == deniedList.size()) {// if all permission is denied
                callback.permissionsDenied(requestCode);
            } else {
                callback.partialPermissionsGranted(requestCode, deniedList);
            }
        } else {
            callback.permissionsGranted(requestCode);
        }
    }
}
