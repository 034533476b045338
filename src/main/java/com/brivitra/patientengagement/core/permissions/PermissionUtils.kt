package com.brivitra.patientengagement.core.permissions

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.webkit.PermissionRequest
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.whenResumed
import com.brivitra.patientengagement.core.R
import com.brivitra.patientengagement.core.component.ApplicationComponent
import com.brivitra.patientengagement.core.component.ComponentAPIKey
import com.brivitra.patientengagement.core.component.ComponentRegistry
import com.brivitra.patientengagement.core.component.IMyChartRefComponentAPI
import com.brivitra.patientengagement.core.session.SessionManager
import com.brivitra.patientengagement.core.utilities.AlertFragments
import com.brivitra.patientengagement.core.utilities.AlertFragments.AlertFragment
import com.brivitra.patientengagement.core.utilities.StringUtils2
import com.brivitra.patientengagement.core.utilities.file.FileUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 *
 * PermissionUtils is a utility class that handles requesting permissions. The class makes getting the results of a permission request easier by abstracting Android's `ActivityResultLauncher` system. Instead of boilerplate code to register and launch an `ActivityResultLauncher`, all that needs to be done is to pass an already instantiated launcher into `requestPermission(...)`. The `ActivityResultLauncher`'s provided callback function will be called with the result of the permission request.
 *
 *
 *
 * #### **Usage**
 *
 * ```
 * val requestPermissionLauncher = this.registerForActivityResult(
 *        ActivityResultContracts.RequestMultiplePermissions()
 * ) { permissionsResult ->
 *        if(PermissionUtils.areAllPermissionsGranted(permissionsResult)) {
 *             Log.i("PermissionUtils", "All permissions granted.")
 *        } else {
 *             Log.i("PermissionUtils", "Not all permissions granted.")
 *        }
 * }
 * PermissionUtils.requestPermission(context, permissionGroup, requestPermissionLauncher)
 * ```
 * * Successfully uses `ActivityResultLauncher` to show a permission request dialog
 * * Handles viewing prominent disclosures
 */
@Suppress("unused")
abstract class PermissionUtils(
) {
    /**
     * A wrapper class that provides utility methods to do basic permission-related tasks like viewing prominent disclosures and using an `ActivityResultLauncher` to show a permission request dialog.
     */
    companion object PermissionHelper {

        /**
         * Requests the permissions defined in `PermissionGroup`.
         *
         * @param context [Context] that the dialog will be shown in.
         * @param permission Group of Manifest permissions, selected from the [PermissionGroup] enum.
         * @param launcher [ActivityResultLauncher] for an [ActivityResultContracts.RequestMultiplePermissions] contract.
         */
        fun requestPermission(
            context: Context,
            permission: PermissionGroup,
            launcher: ActivityResultLauncher<Array<String>>
        ){
            requestPermission(context, permission.permissions, launcher)
        }

        /**
         * Requests the passed in permissions.
         *
         * @param context [Context] that the dialog will be shown in.
         * @param permissions List of Manifest permissions to request.
         * @param launcher [ActivityResultLauncher] for an [ActivityResultContracts.RequestMultiplePermissions] contract.
         */
        fun requestPermission(
            context: Context,
            permissions: Array<String>,
            launcher: ActivityResultLauncher<Array<String>>
        ) {
            PermissionUtils.showProminentDisclosures(
                context,
                permissions,
                false,
                object : PermissionCallback {
                    override fun onCompleted() {
                        // The full original permission list is launched only after the disclosure
                        // is accepted or no disclosure is needed.
                        launcher.launch(permissions)
                    }

                    override fun onDismissed() {
                        // Launching with no permissions still triggers the launcher's callback,
                        // with an empty result map, so callers always get one result.
                        // areAllPermissionsGranted reports that map as not granted.
                        launcher.launch(emptyArray())
                    }
                }
            )
        }

        /**
         * A convenience function that iterates over a map of permissions and returns `true` if all permissions are granted.
         * For any non-empty input, if any permission's associated `Boolean` is `false`, that means that the permission was not granted.
         * If every permission's associated `Boolean` is `true`, then all requested permissions were granted.
         *
         * @param permissionMap A `Map` with each key-value pair representing a permission and whether or not it was granted.
         */
        @JvmStatic
        fun areAllPermissionsGranted(permissionMap: Map<String, Boolean>) : Boolean {
            // The empty check matters because all() on an empty map returns true. An empty map,
            // for example from a dismissed disclosure, therefore counts as not granted.
            return (permissionMap.isNotEmpty() &&
                    permissionMap.values.all { it })
        }

        /**
         * Helper function to asynchronously display an [AlertFragment] in situations where app users should be allowed to dismiss alerts without interrupting other code that is executing after the `.show(...)` call.
         */
        fun showAlertAsync(context: Context, alert: AlertFragment, tag: String?) {
            CoroutineScope(Dispatchers.Default).launch {
                //Show the AlertFragment once the activity is resumed
                if (context is AppCompatActivity) {
                    // whenResumed suspends until the activity is resumed and runs the block on the
                    // main dispatcher. That lets a coroutine started on Default touch fragments. A
                    // context that is not an AppCompatActivity never gets the alert.
                    context.whenResumed {
                        alert.show(context.supportFragmentManager, tag)
                    }
                }
            }
        }


        /**
         * A convenience function to return if the specified permission is granted.
         */
        @JvmStatic
        fun checkPermission(context: Context, permission: String): Boolean {
            // Null or blank names return false without calling checkSelfPermission.
            return !StringUtils2.isNullOrWhiteSpace(permission) &&
                    ContextCompat.checkSelfPermission(
                        context,
                        permission
                    ) == PackageManager.PERMISSION_GRANTED
        }




        /**
         * Convert the permission list from a WebkitPermissionRequest to Android manifest permissions from the request's configured action performed.
         *
         * @param webkitPermissions The list of permissions from a [PermissionRequest] request instance.
         * @return A list of converted Android permissions from the request's configured action performed.
         */
        fun convertWebkitPermissionsToManifestPermissions(webkitPermissions: Array<String>): List<Pair<String, String>> {

            val manifestPermissions: MutableList<Pair<String, String>> = mutableListOf()
            // Resources not listed below are dropped. Input order and duplicates are kept.
            webkitPermissions.forEach { webkitPermission ->
                when (webkitPermission) {
                    //handle video request for camera permission
                    PermissionRequest.RESOURCE_VIDEO_CAPTURE -> {
                        manifestPermissions.add(
                            Pair(PermissionRequest.RESOURCE_VIDEO_CAPTURE, Manifest.permission.CAMERA),
                        )
                    }
                    //handle audio request for microphone permission
                    PermissionRequest.RESOURCE_AUDIO_CAPTURE -> {
                        manifestPermissions.add(
                            Pair(PermissionRequest.RESOURCE_AUDIO_CAPTURE, Manifest.permission.RECORD_AUDIO),
                        )
                    }
                    //handle protected media request for DRM
                    PermissionRequest.RESOURCE_PROTECTED_MEDIA_ID -> {
                        // Protected media and MIDI have no manifest permission here. The webkit
                        // resource string itself fills the second slot, which marks a resource
                        // that is not requested and counts as granted.
                        manifestPermissions.add(
                            Pair(PermissionRequest.RESOURCE_PROTECTED_MEDIA_ID, PermissionRequest.RESOURCE_PROTECTED_MEDIA_ID),
                        )
                    }
                    //handle MIDI sysex for musical instruments
                    PermissionRequest.RESOURCE_MIDI_SYSEX ->
                        manifestPermissions.add(
                            Pair(PermissionRequest.RESOURCE_MIDI_SYSEX, PermissionRequest.RESOURCE_MIDI_SYSEX),
                        )
                }
            }

            return manifestPermissions
        }

        /**
         * Convert the permission list from a WebkitPermissionRequest to Android manifest permissions from the request's configured action performed.
         *
         * @param webkitPermissions The list of permissions from a [PermissionRequest] request instance.
         * @return A list of converted Android permissions from the request's configured action performed.
         */
        @JvmStatic
        fun convertWebkitPermissionsToManifestPermissionsList(webkitPermissions: Array<String>): List<String> {
            // This keeps only the manifest side. For example, [RESOURCE_VIDEO_CAPTURE,
            // RESOURCE_AUDIO_CAPTURE] becomes [CAMERA, RECORD_AUDIO]. Resources with no manifest
            // permission are left out.
            return convertWebkitPermissionsToManifestPermissions(webkitPermissions).filter { it.first != it.second }.map { it.second }
        }

        /**
         * Returns only the webkit permissions that have been approved from the request's resources passed in.
         *
         * @param activity The AppCompatActivity that is requesting the permissions.
         * @param webkitPermissionResources The list of resources to be allowed that have been granted from the user.
         * @return A list of webkit permissions that have been approved from the request's resources passed in.
         */
        fun getGrantedManifestPermissions(activity: AppCompatActivity, webkitPermissionResources: Array<String>): Array<String>{
            val grantedPermissions = mutableListOf<String>()
            convertWebkitPermissionsToManifestPermissions(webkitPermissionResources).forEach { permissionPairs ->
                val webPermission = permissionPairs.first
                val manifestPermission = permissionPairs.second
                if (webPermission == manifestPermission || checkPermission(activity, manifestPermission)){
                    // The webkit resource name (first) is collected, not the manifest name,
                    // because PermissionRequest.grant expects resource strings. For example, a
                    // held CAMERA permission yields RESOURCE_VIDEO_CAPTURE.
                    grantedPermissions.add(webPermission)
                }
            }
            return grantedPermissions.toTypedArray()
        }

        @JvmStatic
        fun handleWebkitPermissionRequest(activity: AppCompatActivity, permissionRequest: PermissionRequest,
                                          launcher: ActivityResultLauncher<Array<String>>
        ) : WebkitPermissionHandler {
            // The handler is returned before any result exists. Its handleResult re-checks granted
            // permissions rather than reading the launcher's result map.
            val webkitPermissionHandler = WebkitPermissionHandler(activity, permissionRequest)
            requestPermission(activity,
                convertWebkitPermissionsToManifestPermissionsList(permissionRequest.resources).toTypedArray(),
                launcher
            )
            return webkitPermissionHandler
        }

        /**
         * Check if the manifest has any permissions declared that are associated with such a permission group.
         */
        fun hasAnyPermissionsDeclaredInManifest(context: Context, permission: PermissionGroup): Boolean {
            // Any failure, including a missing package, is reported as "not declared".
            try {
                val packageInfo= context.packageManager.getPackageInfo(
                    context.packageName,
                    PackageManager.GET_PERMISSIONS
                )
                // requestedPermissions is null when the app declares none. Assigning it to a
                // non-null Array throws, and the catch below turns that into false.
                val requestedPermissions: Array<String> = packageInfo.requestedPermissions!!
                for (groupPermission in permission.permissions) {
                    if (requestedPermissions.contains(groupPermission)) {
                        return true
                    }
                }
            }catch (ex: Exception) {
            }

            return false
        }



        /**
         * Request a permissions for the provided FragmentActivity.
         */
        fun <T> requestPermissionForActivity(
            activity: T,
            permissions: Array<String>,
            requestCode: Int
        ) where T: FragmentActivity, T: FileUtil.FileChooserListener {
            PermissionUtils.showProminentDisclosures(
                activity,
                permissions,
                false,
                object : PermissionCallback {
                    override fun onCompleted() {
                        ActivityCompat.requestPermissions(
                            activity,
                            permissions,
                            requestCode
                        )
                    }

                    override fun onDismissed() {
                        // Dismissal is reported as a result with empty grantResults, so no
                        // permission reads as granted.
                        activity.onRequestPermissionsResult(requestCode, permissions, IntArray(0))
                    }
                }
            )
        }

        /**
         * Requests a list of permissions using the specified Fragment.
         */
        fun <T> requestPermissionForFragment(
            fragment: T,
            permissions: Array<String>,
            requestCode: Int
        )  where T: Fragment, T: FileUtil.FileChooserListener {
            // This throws if the fragment is not attached to a context.
            val context: Context = fragment.context!!
            PermissionUtils.showProminentDisclosures(
                context,
                permissions,
                false,
                object : PermissionCallback {
                    override fun onCompleted() {
                        fragment.requestPermissions(
                            permissions,
                            requestCode
                        )
                    }

                    override fun onDismissed() {
                        fragment.onRequestPermissionsResult(
                            requestCode,
                            permissions,
                            IntArray(0)
                        )
                    }
                }
            )
        }

        /**
         * Show a prominent disclosures for specified Manifest permissions if they have prominent disclosures to display.
         *
         * @param context The Context the alert dialog will be shown in
         * @param permissionStrings List of permissions to show prominent disclosure if they have not been accepted yet
         * @param force Whether to ignore if the prominent disclosures have already been accepted
         * @param callback "dismiss" will be called when the prominent disclosure is "skipped", "error" will be called when
         * the dialog could not be shown right away, "completed" will be called for all other cases, including "Accepted"
         * and when no disclosures were shown.
         */
        fun showProminentDisclosures(
            context: Context,
            permissionStrings: Array<String>,
            force: Boolean,
            callback: PermissionCallback) {

            val disclosureMessages = mutableListOf<String>()
            val disclosures = mutableListOf<PermissionProminentDisclosure>()

            for (permissionString in permissionStrings){

                val disclosure = PermissionProminentDisclosure.getDisclosureForPermission(permissionString)

                // Several permissions can map to the same disclosure. Deduplicating keeps its
                // message from appearing twice, and keeps it from being counted twice in the
                // plural title.
                if (disclosure != null && !disclosures.contains(disclosure)){
                    disclosures.add(disclosure)
                    val disclosureMessage = disclosure.getProminentDisclosure(context)
                    // A disclosure with a null message is kept in the list, so agreeing still
                    // marks it accepted. It adds nothing to the text or the plural count.
                    if (disclosureMessage != null) {
                        disclosureMessages.add(disclosureMessage)
                    }
                }
            }

            //check if MyChart will handle the prominent disclosures
            val myChartRefAPI = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.MyChartRef, IMyChartRefComponentAPI::class.java)

            // The MyChartRef component takes precedence, even over force. If it returns true, it
            // owns the flow and this function stops. If it returns false, the local dialog logic
            // below runs.
            if (myChartRefAPI != null &&
                myChartRefAPI.handleProminentDisclosure(context, permissionStrings, object : PermissionCallback {
                    override fun onCompleted() {
                        // Accepting through the MyChartRef component marks every collected
                        // disclosure, including ones that produced no message.
                        for (disclosure in disclosures){
                            disclosure.markProminentDisclosureAccepted(context)
                        }
                        callback.onCompleted()
                    }
                    override fun onDismissed() {
                        callback.onDismissed()
                    }
                }
                )) {
                return
            }

            //allow force overriding of prominent disclosures
            if (force) {
                callback.onCompleted()
                return
            }

            if (disclosureMessages.isEmpty()) {
                //there's no prominent disclosure messages to show, so just finish the permission dialog showing immediately
                callback.onCompleted()
                return
            }

            val messageBuilder = StringBuilder()
            // Messages are joined with blank lines, so ["A", "B"] becomes "A\n\nB". The share-info
            // line is appended after one more blank line.
            for (i in disclosureMessages.indices) {
                messageBuilder.append(disclosureMessages[i])
                if (i + 1 < disclosureMessages.size) {
                    messageBuilder.append("\n\n")
                }
            }

            //at this point, a prominent disclosure dialog needs to be shown
            val appComponent = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.Application, ApplicationComponent::class.java)
            // appName is null when no Application component is registered. It is passed as-is into
            // the formatted strings.
            val appName = appComponent?.getAppDisplayName(context)

            //show the prominent disclosure dialog
            messageBuilder.append("\n\n").append(context.resources.getString(R.string.wp_permissions_prominent_disclosures_share_info, appName))
            val organization = SessionManager.get().context?.organization
            val alertFragment =
                AlertFragments.makeAlertFragment(
                    context,
                    organization?.theme ?: appComponent?.defaultTheme,
                    context.resources.getQuantityString(
                        R.plurals.wp_permissions_prominent_disclosures_title,
                        disclosureMessages.size,
                        appName
                    ),
                    messageBuilder.toString(),
                    false
                )
            alertFragment.addPositiveButton(
                context.resources.getString(R.string.wp_permissions_prominent_disclosures_agree)
            ) { _: DialogInterface?, _: Int ->
                //save the prominent disclosure as accepted
                for (disclosure in disclosures){
                    disclosure.markProminentDisclosureAccepted(context)
                }
                callback.onCompleted()
            }

            alertFragment.addNegativeButton(
                context.resources.getString(R.string.wp_permissions_prominent_disclosures_skip)
            ) { _: DialogInterface?, _: Int ->
                callback.onDismissed()
            }

            if (context is AppCompatActivity){
                // The dialog is shown now only if the fragment manager is alive and has not saved
                // state. Committing a fragment after onSaveInstanceState throws
                // IllegalStateException.
                if ((        !context.supportFragmentManager.isDestroyed
                            && !context.supportFragmentManager.isStateSaved
                            )
                ) {
                    alertFragment.show(context.supportFragmentManager, "PD_POPUP")
                    return
                }
            }
            //the dialog can't be shown right now, so show it once the activity is resumed
            showAlertAsync(context, alertFragment, "PD_POPUP")
            // onError fires at once while the dialog waits for the activity to resume. The
            // dialog's buttons still call onCompleted or onDismissed later, so one flow can see
            // onError followed by one of those.
            callback.onError()
        }

        /**
         * Grant the requested permissions for the webkit to use
         *
         * @param activity
         * @param request
         */
        @JvmStatic
        fun webkitPermissionRequestGrantAllowedPermissions(activity: AppCompatActivity, request: PermissionRequest){
            val manifestPermissions: Array<String> = getGrantedManifestPermissions(activity, request.resources)
            // grant with an empty array is not used; an empty result denies the whole request
            // instead.
            if (manifestPermissions.isNotEmpty()) {
                request.grant(manifestPermissions)
            } else {
                request.deny()
            }
        }
    }
}
