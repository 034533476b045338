/*
 * Returns a KeyStore of the given type that is not yet loaded, so callers must call load before
 * using it.
 */
package org.kp.mdk.kpconsumerauth.util.security

import java.security.KeyStore

class KeyStoreFactory {
    fun getKeyStore(type: String): KeyStore
        = KeyStore.getInstance(type)
}
