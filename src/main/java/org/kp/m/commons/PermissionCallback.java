/*
 * Callbacks for permission-request outcomes, each tagged with the request code; partial grants
 * also list permissions.
 */
package org.kp.m.commons;

import java.util.ArrayList;

public interface PermissionCallback {
    void permissionsGranted(int code);

    void permissionsDenied(int code);

    void showInformativeDialog(int code);

    void neverAskAgain(int code);

    void partialPermissionsGranted(int code, ArrayList<String> permission);
}
