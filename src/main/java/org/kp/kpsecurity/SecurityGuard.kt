/*
 * Gathers biometric sign-in, a lockout after failed fingerprint attempts, encrypted key-value
 * storage and root detection into one singleton. The lockout and countdown state lives in a
 * private preferences file named "AndroidKeyStore". disableFingerprint writes a lock flag and an
 * unlock time there, and isDisabledInvalidAttempts reads them back and clears both once that time
 * has passed. initBiometric must run before biometricGateCheck has any effect. Encrypted reads and
 * writes each build the encrypted preferences again and return false, an empty string or null when
 * that fails.
 */
package org.kp.kpsecurity

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.hardware.fingerprint.FingerprintManager
import android.os.Build
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.FragmentActivity
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import java.io.File
import java.io.IOException
import java.security.GeneralSecurityException
import org.kp.kpsecurity.fingerprint.BiometricAuthenticator
import org.kp.kpsecurity.security.KeyStoreManager

object SecurityGuard {

    /**
     * Set only by initBiometric, and only when the prompt is ready; while it is null,
     * biometricGateCheck does nothing.
     */
    private var gate: BiometricAuthenticator? = null

    /**
     * Null until setBiometricPromptEnrollCustomText runs; while null, the matching getter falls
     * back to a string resource.
     */
    private var enrollTitle: String? = null

    private var enrollDescription: String? = null

    private var authTitle: String? = null

    private var authDescription: String? = null

    fun getBiometricPromptEnrollDescription(context: Context): String {
        return enrollDescription ?: context.getString(org.kp.kpsecurity.fingerprint.R.string.fingerprint_description_header)
    }

    fun getBiometricPromptEnrollTitle(context: Context): String {
        return enrollTitle ?: context.getString(org.kp.kpsecurity.fingerprint.R.string.fingerprint_enroll_description)
    }

    fun getBiometricPromptAuthTitle(context: Context): String {
        return authTitle ?: context.getString(org.kp.kpsecurity.fingerprint.R.string.fingerprint_sign_in_description)
    }

    fun getBiometricPromptAuthDescription(context: Context): String {
        return authDescription ?: context.getString(org.kp.kpsecurity.fingerprint.R.string.fingerprint_description_header)
    }

    /**
     * The getter has no backing state and yields null on every call.
     */
    val fingerPrintCallBack: SecurityMarker?
        get() = null

    /**
     * Creates the biometric authenticator when the biometric prompt is ready to use.
     *
     * @param appEnrolling whether the user is enrolling in biometrics
     * @param fragmentActivity activity needed for BiometricPrompt
     * @param authenticationCallback callback from framework of BiometricPrompt
     */
    @JvmStatic
    fun initBiometric(
        appEnrolling: Boolean,
        fragmentActivity: FragmentActivity,
        authenticationCallback: BiometricPrompt.AuthenticationCallback
    ) {
        // When biometrics cannot be used, gate is not cleared, so an authenticator made by an
        // earlier call stays in place.
        if (isBiometricPromptReadyToUse(fragmentActivity)) {
            gate = BiometricAuthenticator(fragmentActivity, authenticationCallback, appEnrolling)
        }
    }

    @JvmStatic
    fun biometricGateCheck() {
        gate?.gateCheck()
    }

    fun setBiometricPromptEnrollCustomText(title: String, description: String) {
        enrollTitle = title
        enrollDescription = description
    }

    /**
     * Failed-attempt count as last stored by updateCount, or 0 when nothing has been stored yet.
     */
    fun retrieveCount(context: Context): Int = context.getSharedPreferences("AndroidKeyStore", Context.MODE_PRIVATE).getInt("Key", 0)

    @JvmStatic
    fun isDisabledInvalidAttempts(context: Context): Boolean {
        val sp = context.getSharedPreferences("AndroidKeyStore", Context.MODE_PRIVATE)
        val boolean = sp.getBoolean("Key_Bool", false)

        val disableTime = sp.getLong("TIME_FINGERPRINT_IS_ENABLED", 0)
        val now = System.currentTimeMillis()
        // A stored time of 0 means no lockout is pending, so the flag is returned as is. Example:
        // a lockout set at now=1_000_000 with the default timer stores 1_040_000. A call at
        // 1_039_999 returns the stored flag, while a call at 1_040_000 clears both keys and
        // returns false.
        return if (disableTime != 0L && now >= disableTime) {
            sp.edit().putBoolean("Key_Bool", false).putLong("TIME_FINGERPRINT_IS_ENABLED", 0).apply()
            false
        } else boolean
    }

    /**
     * Read-only from outside; nothing in this object changes it.
     */
    var fingerPrintAttempts: Int = 5
        private set

    /**
     * Lockout length in milliseconds; disableFingerprint turns it into a 40-second minimum.
     */
    var counterTimer: Long = 40000L
        private set

    fun getCounterForCountDownService(context: Context): Int {
        return context.getSharedPreferences("AndroidKeyStore", Context.MODE_PRIVATE).getInt("ServiceCounter", 0)
    }

    fun getTimeForCountDownService(context: Context): Long {
        return context.getSharedPreferences("AndroidKeyStore", Context.MODE_PRIVATE).getLong("Service", 0L)
    }

    /**
     * Both values go into one editor, so they are applied together.
     */
    fun saveCountDownServiceInfo(time: Long, counter: Int, context: Context) {
        context.getSharedPreferences("AndroidKeyStore", Context.MODE_PRIVATE)
            .edit()
            .putInt("ServiceCounter", counter)
            .putLong("Service", time).apply()
    }

    @JvmStatic
    fun disableFingerprint(boolean: Boolean, context: Context, providedCountDownTime: Long?) {
        // providedCountDownTime is taken in seconds and used only if it is at least validTime. For
        // example, 30 or null gives 40 s and 90 gives 90 s. The unlock time is now plus that many
        // seconds times 1000.
        val validTime: Long = counterTimer / 1000
        val now = System.currentTimeMillis()
        // The boolean becomes the lock flag; an unlock time is written even when it is false.
        context.getSharedPreferences("AndroidKeyStore", Context.MODE_PRIVATE).edit()
            .putLong("TIME_FINGERPRINT_IS_ENABLED", now + (
                    if (providedCountDownTime != null && providedCountDownTime >= validTime) providedCountDownTime
                    else validTime) * 1000)
            .putBoolean("Key_Bool", boolean)
            .apply()
    }

    @JvmStatic
    fun resetFingerPrintAttempts(context: Context) {
        // Only the attempt count is reset; the lock flag and unlock time stay as they are.
        updateCount(0, context)
    }

    @JvmStatic
    fun encryptData(key: String?, value: String?, context: Context): Boolean {
        val sp = createEncryptedPreferences(context) ?: return false
        // commit writes synchronously and reports success; false is also returned when the
        // preferences could not be created.
        return sp.edit().putString(key, value).commit()
    }

    /**
     * Reads a value from the encrypted shared preferences.
     * Returns an empty string when the value is missing or the preferences are unavailable.
     *
     * @param key - the string name of key.
     * @param context - any valid android context
     */
    @JvmStatic
    fun decryptData(key: String?, context: Context): String {
        val sp = createEncryptedPreferences(context)
        // A missing key and a failed creation both give "", so callers cannot tell them apart.
        return sp?.getString(key, "") ?: ""
    }

    @JvmStatic
    fun getEncryptedSharedPreferences(context: Context): SharedPreferences? {
        // Null when the encrypted preferences cannot be created.
        return createEncryptedPreferences(context)
    }

    // Check for Device Rooting
    fun isDeviceRooted(
        context: Context,
        detectSUBinary: Boolean,
        detectBusyBoxBinary: Boolean,
        detectMagiskBinary: Boolean,
        detectSuperUserBinary: Boolean,
        detectTestKeys: Boolean,
        detectTestKeysInstalledApp: Boolean,
        checkForDangerousApps: Boolean
    ): Boolean {
        // The || chain stops at the first enabled check that finds something; with every flag
        // false it returns false without touching the file system or package manager.
        return (detectSUBinary && containsBinary(RootSignatures.SU)) ||
            (detectBusyBoxBinary && containsBinary(RootSignatures.BUSY_BOX)) ||
            (detectMagiskBinary && containsBinary(RootSignatures.MAGISK)) ||
            (detectSuperUserBinary && containsBinary(RootSignatures.SUPER_USER)) ||
            (detectTestKeys && hasTestKeys()) ||
            (detectTestKeysInstalledApp && checkRootApps(context)) ||
            (checkForDangerousApps && checkDangerousApps(context))
    }

    @JvmStatic
    fun purgeFingerPrintKeyStore(): Boolean = KeyStoreManager.deleteFingerPrint()

    @JvmStatic
    fun isFingerprintEnrolled(context: Context): Boolean {
        // A missing service or one of another type counts as not enrolled.
        val fingerprintManager = context.getSystemService(Context.FINGERPRINT_SERVICE) as? FingerprintManager ?: return false
        var check = false
        try {
            check = fingerprintManager.hasEnrolledFingerprints()
        } catch (e: SecurityException) {
            // A SecurityException is logged and reported as not enrolled.
            Logger2.i("KPSecurity", "Security Exception for Fingerprint permission" +
                Logger2.getStackTraceString(e))
        }
        return check
    }

    @JvmStatic
    fun isBiometricPromptReadyToUse(context: Context?): Boolean {
        // A null context throws here. Ready means canAuthenticate reports BIOMETRIC_SUCCESS.
        val manager = BiometricManager.from(context!!)
        return manager.canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS
    }

    @JvmStatic
    fun isBiometricHardwareAvailable(context: Context?): Boolean {
        val manager = BiometricManager.from(context!!)
        // True also when hardware exists but nothing is enrolled; only the two hardware error
        // codes make it false.
        return manager.canAuthenticate() != BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE &&
            manager.canAuthenticate() != BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE
    }

    fun checkDangerousApps(context: Context, list: List<String> = ArrayList()): Boolean {
        // Extra packages are appended to the known list; a duplicate is simply looked up twice.
        val listOfDangerousApps = mutableListOf<String>().apply { addAll(RootSignatures.knownDangerousAppsPackages.toList()) }
        if (list.isNotEmpty()) listOfDangerousApps.addAll(list)
        return isAnyPackageInstalled(context, listOfDangerousApps)
    }

    fun hasTestKeys(): Boolean {
        val buildTags = Build.TAGS
        // Matches "test-keys" anywhere in the tags string.
        return buildTags != null && buildTags.contains("test-keys")
    }

    fun checkRootApps(context: Context, list: List<String> = ArrayList()): Boolean {
        val listOfRootAppPackages = RootSignatures.knownRootAppsPackages.toMutableList()
        if (list.isNotEmpty()) listOfRootAppPackages.addAll(list)
        return isAnyPackageInstalled(context, listOfRootAppPackages)
    }

    /**
     * Every search path is checked; the loop does not stop at the first match.
     */
    fun containsBinary(binary: String): Boolean {
        var found = false
        for (location in getSearchPaths()) {
            val file = location + binary
            // File(parent, child) joins the directory and binary name.
            if (File(location, binary).exists()) {
                "$file binary detected"
                found = true
            }
        }
        return found
    }

    /**
     * Fixed su paths come first, then each PATH entry with a trailing slash added and duplicates
     * skipped. Example: PATH "/sbin:/system/bin/" adds "/sbin/" and "/system/bin/".
     */
    fun getSearchPaths(): Array<String> {
        val paths = RootSignatures.suPaths.toMutableList()
        val sysPaths = System.getenv("PATH")
        if (sysPaths != null && "" != sysPaths) {
            for (location in sysPaths.split(":")) {
                val path = if (!location.endsWith("/")) "$location/" else location
                if (!paths.contains(path)) paths.add(path)
            }
        }
        return paths.toTypedArray()
    }

    /**
     * Each package is queried with flags 0; NameNotFoundException means it is absent. An empty
     * list returns false.
     */
    fun isAnyPackageInstalled(context: Context, packages: List<String>): Boolean {
        val pm = context.packageManager
        var found = false
        for (packageName in packages) {
            try {
                // Root app detected
                pm.getPackageInfo(packageName, 0)
                "$packageName root management app detected"
                found = true
            } catch (e: PackageManager.NameNotFoundException) {
                // Exception thrown, package is not installed into the system
            }
        }
        return found
    }

    fun updateCount(value: Int, context: Context) {
        // The same file and "Key" entry that retrieveCount reads.
        context.getSharedPreferences("AndroidKeyStore", Context.MODE_PRIVATE).edit().putInt("Key", value).apply()
    }

    fun createEncryptedPreferences(context: Context): SharedPreferences? {

        try {
            // The alias names a key held in the Android Keystore; the first call creates it and
            // later calls reuse it.
            val masterKeyAlias = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)
            // Key names use deterministic AES256-SIV so the same name always finds its entry;
            // values use AES256-GCM.
            return EncryptedSharedPreferences.create(
                "encrypted_shared_prefs",
                masterKeyAlias,
                context,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            )
        } catch (gse: GeneralSecurityException) {
            gse.printStackTrace()
            Logger2.i("KPSecurity", "GeneralSecurityException for MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)")
        } catch (ioEx: IOException) {
            ioEx.printStackTrace()
            Logger2.i("KPSecurity", "IOException for EncryptedSharedPreferences")
        }

        // Reached only after one of the caught exceptions.
        return null
    }
}
