/*
 * Reads certificate files from the root of an app's assets into shared in-memory lists of X.509
 * certificates and their public keys, and hands out trust managers for a chosen pinning mode.
 * loadCertificates fills the lists, and the matcher and the pinning trust managers later read them
 * through the two getters. It must therefore run before buildTrustManager is asked for any mode
 * other than DEFAULT_ANDROID. Each load replaces the lists with fresh ones, so earlier results are
 * discarded.
 */
package org.kp.kpsecurity.certificates

import android.content.res.AssetManager
import java.io.BufferedInputStream
import java.io.File
import java.io.IOException
import java.security.KeyStore
import java.security.PublicKey
import java.security.cert.Certificate
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import javax.net.ssl.X509TrustManager
import org.kp.kpsecurity.Logger2
import org.kp.kpsecurity.certificates.trust.TrustManagerProvider

object CertificateHelper {
    /**
     * Null until loadCertificates runs; buildTrustManager treats null here, or in publicKeys, as
     * never loaded.
     */
    private var certificates: ArrayList<X509Certificate>? = null
    private var publicKeys: ArrayList<PublicKey>? = null
    private var keyStore: KeyStore? = null

    @JvmStatic
    fun getCertList(): List<X509Certificate>? {
        return certificates
    }

    @JvmStatic
    fun getCertPublicKeyList(): List<PublicKey>? {
        return publicKeys
    }

    /**
     * Load all certificate files (.cer and .der) that can be found at the root of the provided [AssetManager].
     * This must be called before attempting to build a [TrustManager] when using certificate pinning
     *
     * @param assetManager The [AssetManager] that will be used to read all Certificate files
     */
    @JvmStatic
    fun loadCertificates(assetManager: AssetManager) {
        val keyStoreType = KeyStore.getDefaultType()
        // Both lists are replaced before the try block, so if reading fails part-way they stay
        // non-null and hold whatever was read so far, and buildTrustManager then accepts a pinning
        // mode.
        publicKeys = ArrayList()
        certificates = ArrayList()

        var bis: BufferedInputStream? = null

        try {
            // Lists only top-level asset names; a null result fails the !! and, like any other
            // error in this block, ends the loop in the catch below with only a log entry.
            val certFileNames = assetManager.list("")!!.toList()
            val certificateFactory = CertificateFactory.getInstance("X.509")
            keyStore = KeyStore.getInstance(keyStoreType)
            keyStore?.load(null, null)

            certFileNames.forEach { certFileName ->
                if (certFileName.isCertificateFile()) {
                    // One variable holds each file's stream in turn, so the previous file's stream
                    // is closed before the next is opened; the finally block closes the last one.
                    bis?.close()
                    bis = BufferedInputStream(assetManager.open(certFileName))
                    val certificate = certificateFactory.generateCertificate(bis)
                    // Both helpers cast to X509Certificate, which an X.509 certificate factory
                    // returns.
                    addPublicKey(certificate)
                    addCertificate(certificate)
                    // The asset file name is the alias, so each certificate file gets its own
                    // entry.
                    keyStore?.setCertificateEntry(certFileName, certificate)
                }
            }
        } catch (ex: Exception) {
            Logger2.e("CertificateHelper", "Exception while loading certificate: " + Logger2.getStackTraceString(ex))
        } finally {
            if (bis != null) {
                try {
                    bis?.close()
                } catch (e: IOException) {
                    Logger2.e("CertificateHelper", "Exception when trying to close the buffered input stream." + Logger2.getStackTraceString(e))
                }

            }
        }
    }

    private fun addCertificate(certificate: Certificate) {
        val x509Cert = certificate as X509Certificate
        certificates!!.add(x509Cert)
    }

    private fun addPublicKey(certificate: Certificate) {
        val x509Cert = certificate as X509Certificate
        val publicKey = x509Cert.publicKey
        publicKeys!!.add(publicKey)
    }

    private fun String.getFileExtension(): String {
        val file = File(this)
        val fileName = file.name
        // Example: "certs/site.CER" has the name "site.CER", giving "CER", which isCertificateFile
        // accepts; a name with no dot gives an empty extension, which it rejects.
        val i = fileName.lastIndexOf('.')

        return if (i == -1) "" else fileName.substring(i + 1)
    }

    private fun String.isCertificateFile(): Boolean {
        val extension = this.getFileExtension()
        return extension.equals("cer", ignoreCase = true) || extension.equals("der", ignoreCase = true)
    }

    @JvmStatic
    fun buildTrustManager(pinningMode: PinningMode): X509TrustManager? {
        // Only null lists count as not loaded; DEFAULT_ANDROID skips the check because its trust
        // manager does not read the lists.
        return if (pinningMode != PinningMode.DEFAULT_ANDROID && (certificates == null || publicKeys == null)) {
            throw AssertionError("You must first call loadCertificates() if using certificate pinning")
        } else TrustManagerProvider.createTrustManager(pinningMode)
    }
}
