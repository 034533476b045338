/*
 * Inspects and deletes Android keystore entries by alias. Each method reloads the provider into
 * the shared keyStore field before walking its aliases, and errors are logged and reported as
 * false.
 */
package org.kp.kpsecurity.security

import java.security.KeyStore
import org.kp.kpsecurity.Logger2

object KeyStoreManager {
    @JvmField
    var keyStore: KeyStore? = null

    @JvmStatic
    fun deleteFingerPrint(): Boolean {

        // Set only after deleteEntry returns, so a store without a secretKey entry, or a failed
        // deletion, yields false.
        var isDeleted = false
        try {
            keyStore = KeyStore.getInstance("AndroidKeyStore")
            keyStore?.load(null)
            val aliases = keyStore?.aliases()
            while (aliases?.hasMoreElements()!!) {
                val alias = aliases.nextElement()
                if (alias == "secretKey") {
                    keyStore?.deleteEntry(alias)
                    isDeleted = true
                }
            }
        } catch (e: Exception) {
            Logger2.i("KeyStoreManager", "Unable to delete key:" + Logger2.getStackTraceString(e))
        }

        return isDeleted
    }

    /*return true if the key store holds any key besides "KPSecurityKey"*/
    fun isCredentialSaved(): Boolean {
        val keyList = arrayListOf<String>()
        try {
            keyStore = KeyStore.getInstance("AndroidKeyStore")
            keyStore?.load(null)
            val aliases = keyStore?.aliases()
            while (aliases?.hasMoreElements()!!) {
                keyList.add(aliases.nextElement())
            }
            // For example, aliases [KPSecurityKey] give false and [KPSecurityKey, secretKey] give
            // true. Without KPSecurityKey, any single alias gives true and an empty store gives
            // false.
            if (keyList.contains("KPSecurityKey")) {
                return keyList.size != 1 && keyList.size > 1
            }
            return keyList.isNotEmpty()&&keyList.isNotEmpty()
        } catch (e: Exception) {
            Logger2.i("KeyStoreManager", "Unable to list keys:" + Logger2.getStackTraceString(e))
        }
        return false
    }

}
