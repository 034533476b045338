/*
 * Builds and initializes a javax.crypto Cipher, either AES in GCM mode or RSA with OAEP padding,
 * chosen by a case-insensitive algorithm name and an integer mode. A permanently invalidated
 * keystore key is rethrown to the caller, while any other failure yields null.
 */
package org.kp.kpsecurity.security

import android.annotation.TargetApi
import android.security.keystore.KeyPermanentlyInvalidatedException
import java.security.Key
import java.security.spec.MGF1ParameterSpec
import javax.crypto.Cipher
import javax.crypto.spec.OAEPParameterSpec
import javax.crypto.spec.PSource
import org.kp.kpsecurity.Logger2

object CipherHelper {

        // opMode 0 initializes for encryption, 1 for decryption; any other value leaves the cipher uninitialized
        @TargetApi(23)
        @JvmStatic
        @Throws(KeyPermanentlyInvalidatedException::class)
        fun cipherInit(key: Key?, alg: String, opMode: Int): Cipher? {
            // OAEP parameters use SHA-256 as the main digest and SHA-1 inside MGF1, with the
            // default empty label; only the RSA branch uses them.
            val spec = OAEPParameterSpec("SHA-256", "MGF1", MGF1ParameterSpec("SHA-1"), PSource.PSpecified.DEFAULT)
            var cipher: Cipher? = null
            try {
                // An algorithm name other than AES or RSA matches no branch, so cipher stays null
                // and null is returned without a log entry.
                when {
                    alg.equals("AES", ignoreCase = true) -> {
                        val aesCipher: Cipher = Cipher.getInstance("AES/GCM/NoPadding")
                        cipher = aesCipher
                        when (opMode) {
                            0 -> {
                                aesCipher.init(Cipher.ENCRYPT_MODE, key)
                            }
                            1 -> {
                                aesCipher.init(Cipher.DECRYPT_MODE, key)
                            }
                        }
                    }
                    alg.equals("RSA", ignoreCase = true) -> {
                        val rsaCipher: Cipher = Cipher.getInstance("RSA/ECB/OAEPWithSHA-256AndMGF1Padding")
                        cipher = rsaCipher
                        when (opMode) {
                            0 -> {
                                rsaCipher.init(Cipher.ENCRYPT_MODE, key, spec)
                            }
                            1 -> {
                                rsaCipher.init(Cipher.DECRYPT_MODE, key, spec)
                            }
                        }
                    }
                }
            } catch (e: KeyPermanentlyInvalidatedException) {
                // This clause must stay before the generic one, since
                // KeyPermanentlyInvalidatedException is itself an Exception and would otherwise be
                // swallowed. The rethrown exception is a new one with a fixed message and does not
                // wrap the original.
                Logger2.i("Crypto", "Key Permanent Invalid Exception thrown:" + Logger2.getStackTraceString(e))
                throw KeyPermanentlyInvalidatedException("KeyPermanentlyInvalidatedException")
            } catch (e: Exception) {
                // Every other failure is logged and swallowed, and the caller gets null.
                Logger2.i("Crypto", "Unable to write Cipher:" + Logger2.getStackTraceString(e))
                cipher = null
            }

            return cipher
        }
    }
