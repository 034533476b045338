package epic.mychart.android.library.utilities;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.PublicKey;

import javax.crypto.Cipher;

/**
 * RSA key pairs kept in the Android key store, by alias, that wrap the stored sign-in tokens. A
 * pair made for biometric use can only decrypt through a cipher the user unlocked.
 */
public final class RsaKeyStoreHelper {

    private static final String KEY_STORE = "AndroidKeyStore";
    private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";
    private static final String BIOMETRIC_ALIAS = "MyChart_BiometricTokenKey";

    private RsaKeyStoreHelper() {
    }

    /** Makes the alias's key pair, unless it exists. */
    public static void createKeyPair(String alias, boolean requireUserAuthentication) throws Exception {
        KeyStore keyStore = loadKeyStore();
        if (keyStore.containsAlias(alias)) {
            return;
        }
        KeyPairGenerator generator = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_RSA, KEY_STORE);
        generator.initialize(new KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1)
                .setUserAuthenticationRequired(requireUserAuthentication)
                .build());
        generator.generateKeyPair();
    }

    public static byte[] encrypt(String alias, byte[] data) throws Exception {
        PublicKey publicKey = loadKeyStore().getCertificate(alias).getPublicKey();
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        return cipher.doFinal(data);
    }

    public static byte[] decrypt(String alias, byte[] data) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, privateKey(alias));
        return cipher.doFinal(data);
    }

    /** Decrypts with a cipher already set up (and unlocked by the user) for the alias's key. */
    public static byte[] decryptWithCipher(String alias, byte[] data, Cipher cipher) throws Exception {
        return cipher.doFinal(data);
    }

    /** A cipher set up to decrypt with the biometric key, for the user to unlock. */
    public static Cipher getBiometricCipher() throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, privateKey(BIOMETRIC_ALIAS));
        return cipher;
    }

    private static PrivateKey privateKey(String alias) throws Exception {
        return (PrivateKey) loadKeyStore().getKey(alias, null);
    }

    private static KeyStore loadKeyStore() throws Exception {
        KeyStore keyStore = KeyStore.getInstance(KEY_STORE);
        keyStore.load(null);
        return keyStore;
    }
}
