package com.dorrora.bbcloud.common_sdk.util

import android.util.Base64
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Crypto for the request token (UserInfoHelper.getUserToken): the token's middle part is
 * AES/CBC/PKCS5Padding of a JSON text with [AES_KEY] / [AES_IV] (UTF-8 bytes), Base64 (standard
 * alphabet, no line breaks); its last part is an MD5 hex signature. The server side decrypts with
 * the same key and IV.
 */
object CryptoUtils {

    const val AES_KEY = "bbc-token-key-16"

    const val AES_IV = "bbc-token-iv-016"

    /** AES/CBC/PKCS5Padding of text, Base64-encoded. */
    fun getAesToken(text: String): String {
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(
            Cipher.ENCRYPT_MODE,
            SecretKeySpec(AES_KEY.toByteArray(Charsets.UTF_8), "AES"),
            IvParameterSpec(AES_IV.toByteArray(Charsets.UTF_8))
        )
        val encrypted = cipher.doFinal(text.toByteArray(Charsets.UTF_8))
        return Base64.encodeToString(encrypted, Base64.NO_WRAP)
    }

    /** MD5 of text's UTF-8 bytes as 32 lower-case hex digits. */
    fun md5Hex(text: String): String {
        val digest = MessageDigest.getInstance("MD5").digest(text.toByteArray(Charsets.UTF_8))
        val hex = StringBuilder(digest.size * 2)
        for (b in digest) {
            val v = b.toInt() and 0xFF
            if (v < 0x10) hex.append('0')
            hex.append(Integer.toHexString(v))
        }
        return hex.toString()
    }
}
