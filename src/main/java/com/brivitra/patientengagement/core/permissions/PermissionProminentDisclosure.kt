/*
 * Maps groups of Android runtime permissions to prominent disclosure messages and keeps, per group
 * in shared preferences, whether the disclosure was accepted. Each constant lists the permissions
 * it covers on the running OS version and builds its message from a string resource, with the app
 * display name from the application component as argument. getDisclosureForPermission finds the
 * group for one permission string. getProminentDisclosure returns the message only until
 * markProminentDisclosureAccepted has stored acceptance under the same per-group key.
 */
package com.brivitra.patientengagement.core.permissions

import android.Manifest
import android.content.Context
import android.os.Build
import com.brivitra.patientengagement.core.R
import com.brivitra.patientengagement.core.component.ApplicationComponent
import com.brivitra.patientengagement.core.component.ComponentAPIKey
import com.brivitra.patientengagement.core.component.ComponentRegistry

/**
 * Enum of Android Permission Groups and associated prominent disclosure strings.
 */
enum class PermissionProminentDisclosure {

    LOCATION {
        override fun getPermissions(): Array<String> {
            // Android 10 [Q] (API 29): background location is included along with foreground location
            return when {
                // Only API 29 exactly adds background location; on other versions it is left out,
                // so getDisclosureForPermission returns null for ACCESS_BACKGROUND_LOCATION there.
                Build.VERSION.SDK_INT == Build.VERSION_CODES.Q -> arrayOf(
                    Manifest.permission.ACCESS_BACKGROUND_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
                else -> arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            }
        }

        override fun getProminentDisclosureString(context: Context): String {
            // The app display name comes from the registered application component, and every
            // constant repeats this lookup.
            val componentProvider = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.Application, ApplicationComponent::class.java)
            return context.resources.getString(R.string.wp_permissions_prominent_disclosures_location, componentProvider?.getAppDisplayName(context))
        }
    },

    CAMERA {
        override fun getPermissions(): Array<String> {
            return arrayOf(android.Manifest.permission.CAMERA)
        }

        override fun getProminentDisclosureString(context: Context): String {
            val componentProvider = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.Application, ApplicationComponent::class.java)
            return context.resources.getString(R.string.wp_permissions_prominent_disclosures_camera, componentProvider?.getAppDisplayName(context))
        }
    },

    MICROPHONE {
        override fun getPermissions(): Array<String> {
            return arrayOf(Manifest.permission.RECORD_AUDIO)
        }

        override fun getProminentDisclosureString(context: Context): String {
            val componentProvider = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.Application, ApplicationComponent::class.java)
            return context.resources.getString(R.string.wp_permissions_prominent_disclosures_microphone, componentProvider?.getAppDisplayName(context))
        }
    },

    STORAGE {
        override fun getPermissions(): Array<String> {
            // Listed on every OS version, with no version check.
            return arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }

        override fun getProminentDisclosureString(context: Context): String {
            val componentProvider = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.Application, ApplicationComponent::class.java)
            return context.resources.getString(R.string.wp_permissions_prominent_disclosures_storage, componentProvider?.getAppDisplayName(context))
        }
    },

    PHONE {
        override fun getPermissions(): Array<String> {
            return arrayOf(Manifest.permission.CALL_PHONE)
        }

        override fun getProminentDisclosureString(context: Context): String {
            val componentProvider = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.Application, ApplicationComponent::class.java)
            return context.resources.getString(R.string.wp_permissions_prominent_disclosures_call_phone, componentProvider?.getAppDisplayName(context))
        }
    },

    BLUETOOTH {
        override fun getPermissions(): Array<String> {
            return when {
                // R is API 30, so API 31 and above use the scan and connect permissions; older
                // versions match only BLUETOOTH, not BLUETOOTH_ADMIN.
                Build.VERSION.SDK_INT > Build.VERSION_CODES.R -> arrayOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
                else -> arrayOf(Manifest.permission.BLUETOOTH)
            }
        }

        override fun getProminentDisclosureString(context: Context): String {
            val componentProvider = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.Application, ApplicationComponent::class.java)
            return context.resources.getString(R.string.wp_permissions_prominent_disclosures_bluetooth, componentProvider?.getAppDisplayName(context))
        }
    },

    NOTIFICATION {
        override fun getPermissions(): Array<String> {
            return when {
                // Below API 33 the list is empty, so no permission string resolves to this group
                // there.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> arrayOf(Manifest.permission.POST_NOTIFICATIONS)
                else -> arrayOf()
            }
        }

        override fun getProminentDisclosureString(context: Context): String {
            val componentProvider = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.Application, ApplicationComponent::class.java)
            return context.resources.getString(R.string.wp_permissions_prominent_disclosures_notifications, componentProvider?.getAppDisplayName(context))
        }
    };

    abstract fun getPermissions(): Array<String>

    abstract fun getProminentDisclosureString(context: Context): String?

    fun getProminentDisclosure(context: Context): String? {
        // Acceptance is stored under Group_ plus the constant's name, for example Group_CAMERA;
        // once that flag is true, the disclosure is suppressed by returning null.
        if (context.getSharedPreferences(PD_PREFS_KEY, Context.MODE_PRIVATE).getBoolean(
                PD_PREFS_GROUP_KEY + toString(),
                false
            )
        ) return null

        return getProminentDisclosureString(context) ?: return null
    }

    fun markProminentDisclosureAccepted(context: Context) {
        val editor = context.getSharedPreferences(PD_PREFS_KEY, Context.MODE_PRIVATE).edit()
        // The string template on this builds the same key that getProminentDisclosure reads, so
        // the two must stay in step. apply updates the in-memory preferences at once and writes to
        // disk in the background.
        editor.putBoolean("$PD_PREFS_GROUP_KEY$this", true)
        editor.apply()
    }

    companion object {

        private const val PD_PREFS_KEY = ""
        private const val PD_PREFS_GROUP_KEY = "Group_"

        fun getDisclosureForPermission(permissionString: String): PermissionProminentDisclosure? {
            // Searches constants in declaration order and returns the first whose current
            // permission list contains the string. The lists are recomputed for the running OS
            // version on each lookup, and an unmatched permission yields null.
            for (groupDisclosure in values()) {
                if (groupDisclosure.getPermissions().contains(permissionString)) return groupDisclosure
            }
            return null
        }
    }
}
