/*
 * Registers a JCA provider named AndroidKeyStore that serves three services from nested classes:
 * an AES key generator, a key store for generated keys, and a read-only certificate store. The
 * generator and the key store share one in-memory PKCS12 store held by the object, so a key
 * generated with a KeyGenParameterSpec alias can be fetched later under that alias. install must
 * run before any code asks for these services. It registers the provider once per JVM, and stored
 * keys then last until the JVM exits.
 */
package org.kp.mdk.kpconsumerauth

import android.security.keystore.KeyGenParameterSpec
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStore
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Date
import java.util.Enumeration
import javax.crypto.KeyGenerator
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey

/**
 * Stand-in for the device's key stores (Robolectric has none): AndroidKeyStore as an in-memory key
 * store with AES key generation, enough for the encrypted shared preferences the sign-in library keeps
 * its tokens in, and AndroidCAStore as the JDK's trusted certificates.
 */
object FakeAndroidKeyStore {
    /**
     * Loaded with null, so it starts empty and is never written to disk. The JCA makes a fresh
     * engine instance on each getInstance call, so this object-level field is what carries keys
     * from AesGenerator to Store.
     */
    private val keys: KeyStore = KeyStore.getInstance("PKCS12").apply { load(null) }
    /**
     * Every entry is saved and read with this one password, and the password a caller passes to
     * Store is ignored.
     */
    private val protection = KeyStore.PasswordProtection("test".toCharArray())

    fun install() {
        // Guard for repeated calls, such as one per test setup: the provider is added only the
        // first time.
        if (Security.getProvider("AndroidKeyStore") == null) {
            // Appended after the installed providers, so a request for AES keys reaches
            // AesGenerator only when it names this provider.
            Security.addProvider(object : Provider("AndroidKeyStore", "1.0", "in-memory AndroidKeyStore") {
                init {
                    // Each entry maps a service type and algorithm to a class name, and the JCA
                    // builds that class reflectively through its no-argument constructor.
                    put("KeyStore.AndroidKeyStore", Store::class.java.name)
                    put("KeyGenerator.AES", AesGenerator::class.java.name)
                    put("KeyStore.AndroidCAStore", CaStore::class.java.name)
                }
            })
        }
    }

    class Store : KeyStoreSpi() {
        /**
         * Returns null both for an unknown alias and for an entry that is not a secret key.
         */
        override fun engineGetKey(alias: String, password: CharArray?): Key? =
            (keys.getEntry(alias, protection) as? KeyStore.SecretKeyEntry)?.secretKey
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        /**
         * Reports the current time on every call, not the time the entry was stored.
         */
        override fun engineGetCreationDate(alias: String): Date = Date()
        /**
         * Only secret keys are kept. Any other key type fails the SecretKey cast with a
         * ClassCastException, and the chain and the caller's password are dropped.
         */
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) {
            keys.setEntry(alias, KeyStore.SecretKeyEntry(key as SecretKey), protection)
        }
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) = Unit
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = Unit
        override fun engineDeleteEntry(alias: String) = keys.deleteEntry(alias)
        override fun engineAliases(): Enumeration<String> = keys.aliases()
        override fun engineContainsAlias(alias: String): Boolean = keys.containsAlias(alias)
        override fun engineSize(): Int = keys.size()
        /**
         * Every stored entry is a secret key, so the alias being present is enough to decide this.
         */
        override fun engineIsKeyEntry(alias: String): Boolean = keys.containsAlias(alias)
        override fun engineIsCertificateEntry(alias: String): Boolean = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        override fun engineStore(stream: OutputStream?, password: CharArray?) = Unit
        /**
         * Loading does nothing, so a caller's load(null) leaves keys from earlier calls or tests
         * in place.
         */
        override fun engineLoad(stream: InputStream?, password: CharArray?) = Unit
    }

    /** The JDK's cacerts under the device CA store's name, and the certificates the JVM's trust store adds (as a user adds a CA). */
    class CaStore : KeyStoreSpi() {
        /**
         * Built for each CaStore instance, which means on each getInstance call. The JDK's cacerts
         * file is read with a null password, which loads its certificates without checking the
         * store's integrity.
         */
        private val cas: KeyStore = KeyStore.getInstance(KeyStore.getDefaultType()).apply {
            java.io.File(System.getProperty("java.home"), "lib/security/cacerts").inputStream().use { load(it, null) }
            // Certificate entries are copied in only when the trust-store property is set. The
            // store is opened with the type and password properties if they are given, otherwise
            // with the default type and no password.
            System.getProperty("javax.net.ssl.trustStore")?.let { path ->
                val added = KeyStore.getInstance(System.getProperty("javax.net.ssl.trustStoreType") ?: KeyStore.getDefaultType())
                java.io.File(path).inputStream().use { added.load(it, System.getProperty("javax.net.ssl.trustStorePassword")?.toCharArray()) }
                // Key entries are skipped. Each copied alias gets the user: prefix, so a
                // trust-store alias local becomes user:local and cannot overwrite a cacerts entry
                // of the same name.
                added.aliases().toList().filter { added.isCertificateEntry(it) }.forEach { setCertificateEntry("user:$it", added.getCertificate(it)) }
            }
        }
        override fun engineGetKey(alias: String, password: CharArray?): Key? = null
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = cas.getCertificate(alias)
        override fun engineGetCreationDate(alias: String): Date? = cas.getCreationDate(alias)
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) = Unit
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) = Unit
        /**
         * Writes and deletes are ignored, so the store only ever holds what the initializer
         * loaded.
         */
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = Unit
        override fun engineDeleteEntry(alias: String) = Unit
        override fun engineAliases(): Enumeration<String> = cas.aliases()
        override fun engineContainsAlias(alias: String): Boolean = cas.containsAlias(alias)
        override fun engineSize(): Int = cas.size()
        override fun engineIsKeyEntry(alias: String): Boolean = false
        override fun engineIsCertificateEntry(alias: String): Boolean = cas.isCertificateEntry(alias)
        override fun engineGetCertificateAlias(cert: Certificate): String? = cas.getCertificateAlias(cert)
        override fun engineStore(stream: OutputStream?, password: CharArray?) = Unit
        override fun engineLoad(stream: InputStream?, password: CharArray?) = Unit
    }

    class AesGenerator : KeyGeneratorSpi() {
        /**
         * Set only by an init with a KeyGenParameterSpec. While it is null, generated keys are
         * returned but not stored.
         */
        private var alias: String? = null
        /**
         * Bit length used when neither a spec nor a size gives one.
         */
        private var size = 256

        override fun engineInit(random: SecureRandom?) = Unit
        override fun engineInit(params: AlgorithmParameterSpec?, random: SecureRandom?) {
            (params as? KeyGenParameterSpec)?.let {
                alias = it.keystoreAlias
                // A spec without a key size reports a non-positive value, and in that case the
                // current size is kept.
                if (it.keySize > 0) size = it.keySize
            }
        }
        override fun engineInit(keysize: Int, random: SecureRandom?) {
            // Not checked here. SunJCE's generator rejects a length AES does not take when
            // generateKey calls init.
            size = keysize
        }
        override fun engineGenerateKey(): SecretKey {
            // Names the provider so that the key comes from the JDK's own AES generator rather
            // than from this provider again.
            val key = KeyGenerator.getInstance("AES", "SunJCE").apply { init(size) }.generateKey()
            // A key already stored under the same alias is replaced.
            alias?.let { keys.setEntry(it, KeyStore.SecretKeyEntry(key), protection) }
            return key
        }
    }
}
