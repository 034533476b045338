/*
 * Supplies trust objects for TLS and, in its companion object, a code verifier and code challenge
 * pair shared by all instances. On the trust side, it either rebuilds the injected KpTrustManager
 * from the platform CA store or picks KpFullTrustManager, then wraps the choice in a
 * CustomSSLSocketFactory. The pair needs a fixed order of calls: getCodeChallenge creates a pair
 * on demand, and getCodeVerifier later hands the verifier out once and clears both.
 */
package org.kp.mdk.kpconsumerauth.util.security

import java.nio.charset.Charset
import java.security.KeyStore
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Base64
import javax.net.ssl.TrustManager

class SecurityUtil(
    private val keyStoreFactory: KeyStoreFactory,
    private val trustManager: KpTrustManager,
    private val fullTrustManager: KpFullTrustManager
):Security {

    override fun getCertCheckingTrustManager(): TrustManager {
        // Every call rebuilds the one injected KpTrustManager, so callers still holding an earlier
        // result see the new delegate as well.
        val selfSignedCertKeyStore = keyStoreFactory.getKeyStore("AndroidCAStore")
        selfSignedCertKeyStore.load(null, null)
        trustManager.build(selfSignedCertKeyStore)

        return trustManager
    }

    override fun getKPSSLSocketFactory(allowFullTrust: Boolean): CustomSSLSocketFactory {
        var tm :TrustManager
        var trustStore: KeyStore? = null
        if (allowFullTrust) { //BKS
           trustStore = keyStoreFactory.getKeyStore("BKS")
           trustStore.load(null, null)
           tm = fullTrustManager
        }
        else {
            tm = getCertCheckingTrustManager()
        }
        return CustomSSLSocketFactory(trustStore, tm)
    }
    companion object {
        /**
         * Half of this value is the byte count. For example, 32 random bytes encode to a
         * 43-character unpadded base64url verifier.
         */
        private const val DEFAULT_CODE_VERIFIER_ENTROPY = 64

        private var codeVerifier = ""
        private var codeChallenge = ""

        internal fun generateRandomCodeVerifierAndChallenge() {
            codeVerifier = try {
                val random = SecureRandom()
                val bytes = ByteArray(DEFAULT_CODE_VERIFIER_ENTROPY / 2)
                random.nextBytes(bytes)
                Base64.getUrlEncoder().withoutPadding().encodeToString(bytes)

            } catch (e: Exception) {
                "SwW7q8.zGSgWFQ9i5HgxfSTotnzLyRy.P7rMFqx~zPe9GzwRR10-Wh16S.ErRGDpV.aEJfOjPiIy1-fP8kibgL5InnUO53zl_ctuXnJirqiHaWfMbNttHBMyt5lUlT65"
            }

            codeChallenge = try {
                // The challenge is the SHA-256 of the verifier's ASCII bytes. Its 32 bytes encode
                // to 43 unpadded base64url characters.
                val bytes = codeVerifier.toByteArray(Charset.forName("US-ASCII"))
                val messageDigest = MessageDigest.getInstance("SHA-256")
                messageDigest.update(bytes, 0, bytes.size)
                val digestBytes = messageDigest.digest()
                Base64.getUrlEncoder().withoutPadding().encodeToString(digestBytes)
            } catch (e: Exception) {
                "fWp09fjVlkQeFa_gvAJTp7eQxk-kAI0t4rqT-6KXTn4"
            }
        }

        internal fun getCodeChallenge(): String {
            if (codeChallenge.isEmpty()) {
                generateRandomCodeVerifierAndChallenge()
            }
            return codeChallenge
        }

        //Throws an exception - the code verifier must come from
        //the method that generates the code challenge
        internal fun getCodeVerifier(): String {
            if (codeVerifier.isEmpty()) {
                return throw IllegalAccessException("Attempt to get verifier w/o following proper code generation flow")
            }

            val returnMyVar = codeVerifier
            // Clearing both values makes each verifier retrievable only once. A second call throws
            // unless getCodeChallenge has generated a new pair in between.
            codeChallenge = "" //force generation of next code verifier and challenge to be used in the future
            codeVerifier = ""
            return returnMyVar
        }
    }
}
