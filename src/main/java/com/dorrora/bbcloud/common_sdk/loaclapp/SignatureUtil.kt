/*
 * Builds a labeled summary of an Android Signature: its hashCode plus MD5, SHA-1 and SHA-256
 * fingerprints. getSignatureInfo parses the signature bytes as X.509, getAppSign digests the
 * certificate, and byte2Hex renders each digest as uppercase hex.
 */
package com.dorrora.bbcloud.common_sdk.loaclapp

import android.content.pm.Signature
import java.io.ByteArrayInputStream
import java.security.MessageDigest
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.util.LinkedList
import java.util.Locale

object SignatureUtil {

    @Throws(CertificateException::class)
    fun getSignatureInfo(signature: Signature): List<BaseKVObject<String>> {
        val signatureInfo: MutableList<BaseKVObject<String>> = LinkedList()
        signatureInfo.add(BaseKVObject("HashCode", signature.hashCode().toString()))


        // Throws CertificateException if the bytes are not a valid X.509 certificate.
        val x509cert = CertificateFactory.getInstance("X.509").generateCertificate(
            ByteArrayInputStream(signature.toByteArray())
        ) as X509Certificate

        signatureInfo.add(BaseKVObject("MD5", getAppSign(x509cert, "MD5")))

        signatureInfo.add(BaseKVObject("Sha1", getAppSign(x509cert, "Sha1")))

        signatureInfo.add(BaseKVObject("Sha256", getAppSign(x509cert, "Sha256")))

        return signatureInfo
    }


    private fun getAppSign(x509cert: X509Certificate, algorithm: String): String {
        try {
            val md = MessageDigest.getInstance(algorithm)
            // The digest covers the certificate's full encoding, not only its public key.
            val publicKey = md.digest(x509cert.encoded)
            return byte2Hex(publicKey)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Any failure, such as an unrecognized algorithm name, yields "ERR" rather than an
        // exception.
        return "ERR"
    }

    private fun byte2Hex(target: ByteArray): String {
        val sb = StringBuffer()
        var tempStr: String
        for (b in target) {
            // Masking makes bytes unsigned: byte 10 gives "a", which is padded to "0a".
            tempStr = Integer.toHexString(b.toInt() and 0xFF)
            if (tempStr.length == 1) {
                sb.append("0")
            }
            sb.append(tempStr)
        }
        return sb.toString().uppercase(Locale.ROOT)
    }
}
