/*
 * Decides whether the app behind an AppLink is installed by asking the platform package manager
 * for package info under the link's id. It records the answer on the link as INSTALLED or
 * NOTINSTALLED and keeps it in a public field, which the method also returns.
 */
package org.kp.mdk.kpapplinks.utilities

import android.content.Context
import android.content.pm.PackageManager
import org.kp.mdk.kpapplinks.model.AppLink
import org.kp.mdk.kpapplinks.model.AppStatus

class AppInstallChecker {

    @JvmField
    var appInstalled: Boolean = false

    fun checkAppInstalled(app: AppLink, context: Context?): Boolean {
        context?.let {
            val packageManager = context.packageManager
            try {
                // Throws NameNotFoundException when the package is not installed
                packageManager?.getPackageInfo(app.id.toString(), 0)
                if (packageManager?.getPackageInfo(app.id.toString(), 0) != null) {
                    appInstalled = true
                    app.setAppStatus(AppStatus.INSTALLED)
                } else {
                    appInstalled = false
                    app.setAppStatus(AppStatus.NOTINSTALLED)
                }
            } catch (e: PackageManager.NameNotFoundException) {
                appInstalled = false
                app.setAppStatus(AppStatus.NOTINSTALLED)
            }
        }
        return appInstalled
    }

}
