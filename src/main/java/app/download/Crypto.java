/*
 * Converts strings to and from hex-encoded AES cipher text using the fixed key in SECRET_KEY.
 * encrypt turns a string's default-charset bytes into upper-case hex; decrypt parses that hex back
 * to bytes, deciphers them and rebuilds the string, so the two are inverse only when both run with
 * the same default charset.
 */
package app.download;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public class Crypto {
    public static final byte[] SECRET_KEY;

    static {
        // 16-byte AES key
        SECRET_KEY = new byte[] { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };
    }

    public static String decrypt(final String s) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // Two hex characters make one byte, so an odd trailing character is dropped; for example
        // "3AFF" gives the bytes 0x3A and -1, because Integer.valueOf("FF", 16) is 255 and
        // byteValue wraps it to -1.
        final byte[] array = new byte[s.length() / 2];
        for (int i = 0; i < array.length; ++i) {
            final int index = i * 2;
            array[i] = Integer.valueOf(s.substring(index, index + 2), 16).byteValue();
        }
        final SecretKeySpec key = new SecretKeySpec(Crypto.SECRET_KEY, "AES");
        final Cipher instance = Cipher.getInstance("AES");
        // Mode 2 is Cipher.DECRYPT_MODE.
        instance.init(2, key);
        return new String(instance.doFinal(array));
    }

    public static String encrypt(final String s) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        final byte[] encoded = new SecretKeySpec(Crypto.SECRET_KEY, "AES").getEncoded();
        final byte[] bytes = s.getBytes();
        final SecretKeySpec key = new SecretKeySpec(encoded, "AES");
        final Cipher instance = Cipher.getInstance("AES");
        // Mode 1 is Cipher.ENCRYPT_MODE.
        instance.init(1, key);
        final byte[] doFinal = instance.doFinal(bytes);
        String string;
        if (doFinal == null) {
            string = "";
        }
        else {
            // hex-encode the cipher text
            final StringBuffer sb = new StringBuffer(doFinal.length * 2);
            for (int length = doFinal.length, i = 0; i < length; ++i) {
                final int n = doFinal[i];
                // n is the sign-extended byte, so for the byte -1 both the masked high nibble and
                // the low nibble are 15, giving "FF"; the 0xF mask keeps the sign bits out of the
                // index.
                sb.append("0123456789ABCDEF".charAt(n >> 4 & 0xF));
                sb.append("0123456789ABCDEF".charAt(n & 0xF));
            }
            string = sb.toString();
        }
        return string;
    }
}
