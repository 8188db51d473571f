/*
 * Builds request signatures and does symmetric encryption. getEncryptSign sorts the parameter
 * entries with EntryComparator, joins only their values in that order, and hashes the text to a
 * hex string through md5Encrypt. aesEncrypt and aesDecrypt are inverses: encryption emits Base64
 * without line breaks, and decryption expects the same form. The crypto methods report failures by
 * printing the stack trace and returning null rather than throwing.
 */
package com.webapp.client.web;

import android.util.Base64;

import webshell.app.main.StringDecoder;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class SignUtils {

    /**
     * Keys never enter the signed text, so the sign depends only on the values and the order
     * EntryComparator gives them.
     */
    public static String getEncryptSign(final Map<String, String> params) {
        return md5Encrypt(generatePlainText(params));
    }

    /**
     * aesEncrypt:(aes加密).
     */
    public static String aesEncrypt(final String content, final String secret_key) {
        final String charset = StringDecoder.decodeBase64("");
        String resultStr = null;
        // A null content or key skips the cipher entirely and returns null.
        if (content != null && secret_key != null) {
            try {
                final Cipher cipher = Cipher.getInstance(StringDecoder.decodeBase64(""));
                // The key string's bytes are the raw AES key, so their length under the charset
                // must be 16, 24 or 32, or init throws and null is returned.
                cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(secret_key.getBytes(charset), "AES"));
                final byte[] contentBytes = cipher.doFinal(content.getBytes(charset));
                resultStr = new String(Base64.encode(contentBytes, Base64.NO_WRAP));
            } catch (final Exception e) {
                e.printStackTrace();
            }
        }

        return resultStr;
    }

    /**
     * aesDecrypt:(aes解密).
     */
    public static String aesDecrypt(final String content_base64, final String secret_key) {
        final String charset = StringDecoder.decodeBase64("");
        String resultStr = null;
        if (content_base64 != null && secret_key != null) {
            try {
                final Cipher cipher = Cipher.getInstance(StringDecoder.decodeBase64(""));
                cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(secret_key.getBytes(charset), "AES"));
                // Input must be NO_WRAP Base64 as produced by aesEncrypt; corrupt input, or a key
                // that makes doFinal throw, yields null.
                final byte[] contentBytes = cipher.doFinal(Base64.decode(content_base64, Base64.NO_WRAP));
                resultStr = new String(contentBytes, charset);
            } catch (final Exception e) {
                e.printStackTrace();
            }
        }

        return resultStr;
    }

    private static final String TAB = "|";
    private static final String AES_KEY = "AES_KEY_16_BYTES";

    /**
     * generatePlainText:(生成待加密的明文).
     */
    public static String generatePlainText(final Map<String, String> params) {
        // A null or empty map gives the empty string, which is then hashed like any other text.
        if (params == null || params.size() <= 0) {
            return "";
        }

        final List<Map.Entry<String, String>> list = new ArrayList<>(params.entrySet());
        // Sorting a copy leaves the caller's map untouched. For example, if the comparator places
        // x=1 before y=2, the plain text is "12".
        Collections.sort(list, new EntryComparator());

        String plainText = "";
        for (final Map.Entry<String, String> entry : list) {
            // Values are joined with no separator, and a null value appends the text "null".
            plainText += entry.getValue();
        }
        return plainText;
    }

    public static String md5Encrypt(final String plainText) {
        String hexString = null;
        try {
            final MessageDigest md = MessageDigest.getInstance("");
            md.update(plainText.getBytes(""));
            final byte byteData[] = md.digest();
            final StringBuffer sb = new StringBuffer();
            // Masking with 0xFF widens each byte to 0–255, so negative bytes are not sign-extended
            // before formatting.
            for (final byte aByteData : byteData) {
                sb.append(String.format(StringDecoder.decodeBase64(""), 0xFF & aByteData));
            }
            hexString = sb.toString();
        } catch (final Exception e) {
            e.printStackTrace();
        }

        return hexString;
    }
}
