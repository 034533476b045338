/*
 * Accepts a server chain only if it first passes the platform's standard validation against a key
 * store built from the loaded certificates, and then at least one certificate in the chain equals
 * a loaded certificate. Both steps read CertificateHelper's certificate list, so loadCertificates
 * must have run first, or the !! calls throw.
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

class CertificateTrustManager : X509TrustManager {
    @Throws(CertificateException::class)
    override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) {
    }

    @Throws(CertificateException::class)
    override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String) {
        validateChain(chain, authType)

        var foundCertMatch = false

        // Stops at the first certificate equal to a loaded one; X509Certificate equality compares
        // the encoded bytes. An empty chain or no match leaves the flag false.
        for (certificate in chain) {
            foundCertMatch = CertificateMatcher.isCertificateMatching(certificate)
            if (foundCertMatch) {
                break
            }
        }

        if (!foundCertMatch) {
            throw CertificateException("A trusted certificate was not found.")
        }
    }

    override fun getAcceptedIssuers(): Array<X509Certificate> {
        return CertificateHelper.getCertList()!!.toTypedArray()
    }

    @Throws(CertificateException::class)
    private fun validateChain(chain: Array<X509Certificate>, authType: String) {
        // A new key store and trust manager are built on every call from the current list, with
        // indexes as aliases; for example three loaded certificates get aliases "0", "1" and "2",
        // and only chains leading to them validate.
        val trustManager = try {
            val keyStore = KeyStore.getInstance(KeyStore.getDefaultType())
            keyStore.load(null, null)
            CertificateHelper.getCertList()!!.forEachIndexed { index, certificate ->
                keyStore.setCertificateEntry(index.toString(), certificate)
            }
            val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            factory.init(keyStore)
            // first throws NoSuchElementException if the factory yields no X509TrustManager; that
            // and key store or I/O errors are rethrown as CertificateException, the type the
            // interface declares.
            factory.trustManagers.first { it is X509TrustManager } as X509TrustManager
        } catch (ex: GeneralSecurityException) {
            throw CertificateException(ex)
        } catch (ex: java.io.IOException) {
            throw CertificateException(ex)
        } catch (ex: NoSuchElementException) {
            throw CertificateException(ex)
        }
        // Throws CertificateException if the chain does not validate, so the matching loop never
        // runs for such a chain.
        trustManager.checkServerTrusted(chain, authType)
    }
}
