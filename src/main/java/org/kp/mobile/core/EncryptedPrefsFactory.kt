package org.kp.mobile.core

import android.content.Context
import android.content.SharedPreferences
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys

/*
 * Creates encrypted SharedPreferences objects that provide auto encryption for keys
 * and values. The implementation is based on the Jetpack Security library.
 */

fun buildKeyGenSpec(): KeyGenParameterSpec {
    // Every call uses this fixed alias, so all callers share one keystore key. Changing the alias
    // leaves data written under the old key unreadable.
    return KeyGenParameterSpec.Builder(
        "_encrypted_shared_preference_keystore_alias_",
        KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
    ).setBlockModes(KeyProperties.BLOCK_MODE_GCM)
        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
        .setKeySize(256)
        .build()
}

/**
 * Creates an instance of SharedPreferences with encryption for keys
 * using AES256_SIV and for values using AES256_GCM
 *
 * This method can be used to get a new SharedPreferences after clearing keys
 */
fun createEncryptedSharedPreferences(
    context: Context,
    preferencesKey: String
): SharedPreferences {
    // Returns the alias and creates the key only when it does not yet exist. MasterKeys rejects
    // specs that are not 256-bit GCM without padding.
    val mainKeyAlias = MasterKeys.getOrCreate(buildKeyGenSpec())
    return EncryptedSharedPreferences.create(
        preferencesKey,
        mainKeyAlias,
        context,
        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
    )
}
