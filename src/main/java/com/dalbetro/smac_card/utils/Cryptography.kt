/*
 * Encrypts and decrypts the saved password with one AES key kept in the Android keystore under a
 * fixed alias. The encrypt cipher creates the key on first use, while the decrypt cipher only
 * loads it. Because the key requires user authentication, a cipher must be authorized before
 * doFinal runs. encryptData and decryptData take such a cipher and convert through Base64, and
 * removeKeys deletes the key so the next encryption starts with a new one.
 */
package com.dalbetro.smac_card.utils

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec

/**
 * The saved password (pwdUserKey), encrypted under an AndroidKeyStore AES key that only a strong
 * biometric unlocks. CBC with a fixed IV and a random first block: the decrypt cipher needs no
 * stored IV, and the first block is dropped after decryption.
 */
object Cryptography {
    private const val KEY_STORE = "AndroidKeyStore"
    private const val KEY_NAME = "smac_card_biometric_key"
    private const val TRANSFORMATION = "AES/CBC/PKCS7Padding"
    private const val BLOCK = 16

    /**
     * The AndroidKeyStore instance has to be loaded, with no stream, before any lookup.
     */
    private fun keyStore(): KeyStore = KeyStore.getInstance(KEY_STORE).apply { load(null) }

    private fun getOrCreateKey(): SecretKey {
        (keyStore().getKey(KEY_NAME, null) as SecretKey?)?.let { return it }
        val generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, KEY_STORE)
        generator.init(
            KeyGenParameterSpec.Builder(KEY_NAME, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                .setRandomizedEncryptionRequired(false)
                .setUserAuthenticationRequired(true)
                .setInvalidatedByBiometricEnrollment(true)
                .build()
        )
        return generator.generateKey()
    }

    /** Throws KeyPermanentlyInvalidatedException when a new biometric was enrolled: removeKeys, then retry. */
    fun getEncryptCipher(): Cipher {
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, getOrCreateKey(), IvParameterSpec(ByteArray(BLOCK)))
        return cipher
    }

    /** IllegalStateException when no password was ever encrypted (no key). */
    @Throws(KeyStoreException::class, InvalidAlgorithmParameterException::class)
    fun getDecryptCipher(): Cipher {
        // Loading rather than creating means a missing key is reported instead of being replaced
        // by a fresh key that could not decrypt the stored text.
        val key = keyStore().getKey(KEY_NAME, null) as SecretKey? ?: throw IllegalStateException("No biometric key")
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.DECRYPT_MODE, key, IvParameterSpec(ByteArray(BLOCK)))
        return cipher
    }

    fun encryptData(plainText: String, cipher: Cipher): String {
        // The random leading block changes every following CBC block, so the same password
        // encrypts to a different string each time.
        val first = ByteArray(BLOCK).also { SecureRandom().nextBytes(it) }
        // Example: a 5-byte password gives 21 plaintext bytes, which pad to 32 ciphertext bytes
        // and 44 Base64 characters.
        val encrypted = cipher.doFinal(first + plainText.toByteArray(Charsets.UTF_8))
        return Base64.encodeToString(encrypted, Base64.NO_WRAP)
    }

    @Throws(KeyStoreException::class)
    fun decryptData(cipherText: String, cipher: Cipher): String {
        // Base64 failures (IllegalArgumentException) and cipher failures are both rethrown as
        // KeyStoreException, so callers handle a single type.
        val plain = try {
            cipher.doFinal(Base64.decode(cipherText, Base64.NO_WRAP))
        } catch (e: GeneralSecurityException) {
            throw KeyStoreException(e)
        } catch (e: IllegalArgumentException) {
            throw KeyStoreException(e)
        }
        if (plain.size < BLOCK) throw KeyStoreException("Encrypted password too short")
        // This skips the random block. In the 21-byte example, the password is bytes 16 to 20.
        return String(plain, BLOCK, plain.size - BLOCK, Charsets.UTF_8)
    }

    fun removeKeys() {
        // After this, getDecryptCipher throws IllegalStateException and any previously stored text
        // can no longer be decrypted.
        keyStore().deleteEntry(KEY_NAME)
    }
}
