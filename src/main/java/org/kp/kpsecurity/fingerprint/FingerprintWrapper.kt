/*
 * Loads the AES key stored in the Android Keystore under a fixed alias, initialises a cipher for
 * it through CipherHelper, and wraps the cipher in a CryptoObject that goes to a new
 * FingerprintDialogFragment. The results live in the object's fields and are shared across the
 * process. The call returns true only when a cipher was made.
 */
package org.kp.kpsecurity.fingerprint

import android.hardware.fingerprint.FingerprintManager
import android.security.keystore.KeyPermanentlyInvalidatedException
import android.security.keystore.KeyProperties
import org.kp.kpsecurity.Logger2
import org.kp.kpsecurity.fingerprint.ui.FingerprintDialogFragment
import org.kp.kpsecurity.security.CipherHelper
import java.security.KeyStore
import javax.crypto.SecretKey

object FingerprintWrapper {

    var keyStore: KeyStore? = null
    var cryptoObject: FingerprintManager.CryptoObject? = null
    var dialogFragment: FingerprintDialogFragment? = null

    fun initFingerPrint(): Boolean {
        var authFlag = false
        try {
            keyStore = KeyStore.getInstance("AndroidKeyStore")
            keyStore?.load(null)
            // If no key exists under the alias, casting the null result throws, and the generic
            // catch below logs it, so the call returns false.
            val key = keyStore?.getKey("KPSecurityKey", null) as SecretKey
            val cipher = CipherHelper.cipherInit(key, KeyProperties.KEY_ALGORITHM_AES, 0)
            if (cipher != null){
                cryptoObject = FingerprintManager.CryptoObject(cipher)
                dialogFragment = FingerprintDialogFragment()
                dialogFragment!!.cryptoObject =  cryptoObject
                return true
            }
        } catch (e: KeyPermanentlyInvalidatedException) {
            Logger2.i("FingerPrintWrapper", "Key Permanent Invalid Exception thrown:${Logger2.getStackTraceString(e)}")

        } catch (e: Exception) {
            Logger2.i("FingerPrintWrapper", "No key found under alias: ${Logger2.getStackTraceString(e)}")
        }
        return authFlag
    }

}
