/*
 * Accepts a server chain only if it passes the platform's standard validation, using a key store
 * made from the loaded certificates as its trust anchors. At least one certificate in the chain
 * must also carry a public key equal to one read from those files. The validation reads
 * CertificateHelper's certificate list and the matching reads its key list, so loadCertificates
 * must have run first.
 */
package org.kp.kpsecurity.certificates.trust

import java.security.GeneralSecurityException
import java.security.KeyStore
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import org.kp.kpsecurity.certificates.CertificateHelper
import org.kp.kpsecurity.certificates.CertificateMatcher

class PublicKeyTrustManager : X509TrustManager {
    @Throws(CertificateException::class)
    override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) {
    }

    @Throws(CertificateException::class)
    override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String) {
        validateChain(chain, authType)

        var foundPublicKeyMatch = false

        // Any certificate in the chain, leaf or issuer, can supply the matching key; the loop
        // stops at the first one, and an empty chain or no match leaves the flag false.
        for (certificate in chain) {
            foundPublicKeyMatch = CertificateMatcher.isPublicKeyMatching(certificate)
            if (foundPublicKeyMatch) {
                break
            }
        }

        if (!foundPublicKeyMatch) {
            throw CertificateException("A trusted certificate was not found.")
        }
    }

    /**
     * Returns the loaded certificates, not the keys, as the accepted issuers.
     */
    override fun getAcceptedIssuers(): Array<X509Certificate> {
        return CertificateHelper.getCertList()!!.toTypedArray()
    }

    @Throws(CertificateException::class)
    private fun validateChain(chain: Array<X509Certificate>, authType: String) {
        // Rebuilt on every call from the current certificate list, with each list index as alias,
        // so chains validate only if they lead to one of the loaded certificates.
        val trustManager = try {
            val keyStore = KeyStore.getInstance(KeyStore.getDefaultType())
            keyStore.load(null, null)
            CertificateHelper.getCertList()!!.forEachIndexed { index, certificate ->
                keyStore.setCertificateEntry(index.toString(), certificate)
            }
            val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            factory.init(keyStore)
            // first throws NoSuchElementException when no X509TrustManager is produced; it and key
            // store or I/O errors become CertificateException.
            factory.trustManagers.first { it is X509TrustManager } as X509TrustManager
        } catch (ex: GeneralSecurityException) {
            throw CertificateException(ex)
        } catch (ex: java.io.IOException) {
            throw CertificateException(ex)
        } catch (ex: NoSuchElementException) {
            throw CertificateException(ex)
        }
        // A failing chain throws here, before any public key is compared.
        trustManager.checkServerTrusted(chain, authType)
    }
}
