/*
 * Stores sign-in preferences in two places: flags and one remember-me username go to the injected
 * SharedPreferences under the companion keys, while another remember-me username, the last user
 * GUID and a per-user migration flag are encrypted through SecurityGuard. The overloads of
 * saveRememberMeUserName and getRememberMeUsername therefore use different stores: the Context
 * variants go through SecurityGuard and the others through SharedPreferences. SharedPreferences
 * writes use apply, so they are committed asynchronously.
 */
package org.kp.mdk.kpconsumerauth.controller

import android.content.Context
import android.content.SharedPreferences
import org.kp.kpsecurity.SecurityGuard
import org.kp.mdk.log.KaiserDeviceLog

class PreferenceController(private val sharedPreferences: SharedPreferences, private val deviceLog: KaiserDeviceLog?) {

    /**
     * Keys for sharedPreferences, except LASTUSERGUID, which is passed to SecurityGuard as the
     * name of an encrypted entry.
     */
    companion object {
        const val FIRSTTIMESIGNIN = "FirstTimeSignin"
        const val REMEMBERMESTATE = "RememberMeState"
        const val OAUTHUSERPREVIOUSLYSIGNEDIN = "PreviousOauthUser"
        const val PREFERANCENAME = "kpconsumerauth"
        const val REMEMBERMEUSERNAME = "RememberMeUserName"
        const val BIOMETRICOPTIN = "BiometricTerms"
        const val BIOMETRICUSERNAME = "BiometricUserName"
        const val KPLASTPASSWORDRESETTIME = "kpLastPasswordResetDateTime"
        const val LASTUSERGUID = "LastLoggedInUserGUID"
    }

    /**
     * Reads the encrypted remember-me username
     *
     * @param context get application context
     * @return returns the decripted username
     */
    fun getRememberMeUsername(context: Context): String? =
        SecurityGuard.decryptData("userId", context)

    /**
     * Saves the remember-me username in Shared preference
     *
     * @param rememberMeUsername Optional param with the user Name to save into shared preference
     */
    fun saveRememberMeUserName(rememberMeUsername: String?) {
        // A null username leaves any stored value untouched; removeRememberMeUsername is the way
        // to clear it.
        rememberMeUsername?.let {
            sharedPreferences.edit()?.putString(REMEMBERMEUSERNAME, it)?.apply()
        }
    }

    /**
     * Reads the remember-me username from Shared preference
     *
     * @return returns string username
     */
    fun getRememberMeUsername() = sharedPreferences.getString(REMEMBERMEUSERNAME, null)


    /**
     * Saves the remember-me username encrypted
     *
     * @param rememberMeUsername Optional param with the user Name to save
     * @param context            get application context
     */
    fun saveRememberMeUserName(rememberMeUsername: String?, context: Context) {
        SecurityGuard.encryptData("userId", rememberMeUsername, context)
    }

    /**
     * Calling it with no argument stores false, marking first-time sign-in as done.
     */
    fun setIsFirstTimeSignin(isFirstTimeSignin: Boolean = false) {
        sharedPreferences.edit()?.putBoolean(FIRSTTIMESIGNIN, isFirstTimeSignin)?.apply()
    }

    /**
     * Reads the per-user entry that setUserCannotAuthenticateAgainWithNewSystem writes as "false";
     * the username is embedded in the key, e.g. "abc" gives
     * "KPCA_user_abc_should_authenticate_with_soft_bio_migration".
     */
    fun canUserAuthenticate(username: String, context: Context): String? {
        return SecurityGuard.decryptData(
            "KPCA_user_" + username + "_should_authenticate_with_soft_bio_migration",
            context
        )
    }

    fun getBiometricOptIn(): Boolean {
        return sharedPreferences.getBoolean(BIOMETRICOPTIN, false)

    }

    fun getIsFirstTimeSignin(): Boolean {
        // Defaults to true, so a user counts as signing in for the first time until
        // setIsFirstTimeSignin stores a value.
        return sharedPreferences.getBoolean(FIRSTTIMESIGNIN, true)
    }

    fun getKPLastPasswordResetDateTime(): String? {
        return sharedPreferences?.getString(KPLASTPASSWORDRESETTIME, null)
    }

    fun getLastLoggedInUserGUID(context: Context): String {
        return SecurityGuard.decryptData(LASTUSERGUID, context)
    }

    fun getOauthUserPreviouslySignedIn(): Boolean {
        return sharedPreferences.getBoolean(OAUTHUSERPREVIOUSLYSIGNEDIN, false)
    }

    fun getRememberMeState(): Boolean {
        return sharedPreferences.getBoolean(REMEMBERMESTATE, false)
    }

    fun removeBiometricOptIn() {
        sharedPreferences.edit()?.remove(BIOMETRICOPTIN)?.apply()
    }

    fun removeRememberMeUsername() {
        sharedPreferences.edit()?.remove(REMEMBERMEUSERNAME)?.apply()
    }

    fun saveBiometricOptIn(value: Boolean) {
        sharedPreferences.edit()?.putBoolean(BIOMETRICOPTIN, value)?.apply()
    }

    fun saveRememberMeState(value: Boolean) {
        sharedPreferences.edit()?.putBoolean(REMEMBERMESTATE, value)?.apply()
    }

    /**
     * Method to set kpLastPasswordResetDateTime
     *
     * @param value sets the value
     */
    fun setKPLastPasswordResetDateTime(value: String?) {
        // A NullPointerException during the write is caught and only logged at debug level, so the
        // value may not be stored.
        try {
            sharedPreferences?.edit()
                ?.putString(KPLASTPASSWORDRESETTIME, value)
                ?.apply()
        } catch (e: NullPointerException) {
            deviceLog?.d(PreferenceController::class.java.simpleName + ".sharedPref", "Uninitialized sharedPref")
        }
    }

    fun setLastLoggedInUserGUID(guid: String, context: Context) {
        SecurityGuard.encryptData(LASTUSERGUID, guid, context)
    }

    fun setOauthUserPreviouslySignedIn(value: Boolean) {
        sharedPreferences.edit()?.putBoolean(OAUTHUSERPREVIOUSLYSIGNEDIN, value)?.apply()
    }

    fun setUserCannotAuthenticateAgainWithNewSystem(username: String, context: Context) {
        SecurityGuard.encryptData(
            "KPCA_user_" + username + "_should_authenticate_with_soft_bio_migration",
            "false",
            context
        )
    }
}
