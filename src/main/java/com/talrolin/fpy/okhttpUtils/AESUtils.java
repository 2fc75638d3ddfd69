/*
 * Encrypts text with AES in CBC mode into a doubly hex-encoded string, and reverses that. encrypt
 * picks a random 16-character alphanumeric IV and encrypts the UTF-8 bytes. It hex-encodes the
 * ciphertext, then hex-encodes both the IV text and that hex text character by character, and
 * joins them with the IV first. decrypt undoes the outer layer with hexStringToString, takes the
 * first 16 characters as the IV, and turns the rest into bytes with hexToByte before decrypting.
 * The public hex helpers are the format glue between the two directions.
 */
package com.talrolin.fpy.okhttpUtils;

import android.text.TextUtils;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AESUtils {
    /**
     * Fallback key that BaseRequestEntity uses when no "enKey" is stored; its bytes must be 16, 24
     * or 32 long or cipher init throws.
     */
    public final static String key = "YOUR_AES_KEY_16B";
    public final static String iv = "YOUR_AES_KEY_16B";
    public final static String s = "5750416f43593335766a6e56444769466264623333626164626362633435653231383938333265663432316633353733656239363062353664326639393366306264333930613063626533643930356236366363336538653363633938666333343263663933643562393333353064396637366131656464626535386663646566306332306437353433643735653264363438356361613463356162326530383961333531623362353334353362623131393165383330343933393163613664306439613136343063383734643635613363366333376137306632613366346536663564643966613732653030636530";

    /**
     * Description： 加密
     */
    public static String encrypt(String cleartext, String key) {
        // Null or empty input is returned as is, so null stays null and "" stays "" without
        // reaching the cipher.
        if (TextUtils.isEmpty(cleartext)) return cleartext;
        try {
            String ivStr = randomIv();
            byte[] result = encrypt(cleartext.getBytes("UTF-8"), key, ivStr);
            // Worked example: IV char 'A' (0x41) becomes "41"; a cipher byte 0x3f becomes "3f" and
            // then "3366", so the output is 32 characters for the IV plus 4 per cipher byte.
            return strTo16(ivStr) + strTo16(bytesToHexString(result));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any exception, such as a key of the wrong length, is printed and turned into a null
        // return.
        return null;
    }

    private static byte[] encrypt(byte[] clear, String key, String ivStr) throws Exception {
        // key.getBytes() uses the platform default charset, so the key's byte length, not its char
        // count, decides whether AES accepts it.
        SecretKeySpec skeySpec = new SecretKeySpec(key.getBytes(), "AES");
        // The 16 ASCII characters from randomIv give exactly the 16-byte block that CBC needs as
        // its IV.
        IvParameterSpec ivspec = new IvParameterSpec(ivStr.getBytes());
        Cipher cipher = Cipher.getInstance("AES/CBC/Pkcs7Padding");
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec, ivspec);
        byte[] encrypted = cipher.doFinal(clear);
        return encrypted;
    }

    /**
     * Only ASCII letters and digits, so each IV character is one byte and strTo16 writes exactly
     * two hex digits for it (codes 0x30 to 0x7a).
     */
    private static final String IV_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

    /**
     * Builds a new 16-character IV from SecureRandom on every call, so equal plaintexts give
     * different outputs.
     */
    private static String randomIv() {
        SecureRandom random = new SecureRandom();
        StringBuilder sb = new StringBuilder(16);
        for (int i = 0; i < 16; i++) {
            sb.append(IV_CHARS.charAt(random.nextInt(IV_CHARS.length())));
        }
        return sb.toString();
    }

    public static String decrypt(String encrypted, String key) {
        if (TextUtils.isEmpty(encrypted)) return encrypted;
        try {
            // hexStringToString strips the outer layer, giving IV text plus inner hex; skipping
            // its first 16 chars leaves hex such as "3f" that hexToByte turns into byte 0x3f.
            byte[] enc = hexToByte(hexStringToString(encrypted).substring(16, hexStringToString(encrypted).length()));
            // The first 16 decoded characters are the IV, matching the length randomIv produces.
            byte[] result = decrypt(enc, hexStringToString(encrypted).substring(0, 16).getBytes(), key);
            return new String(result);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static byte[] decrypt(byte[] encrypted, byte[] ivspe, String key) throws Exception {
        SecretKeySpec keyspec = new SecretKeySpec(key.getBytes(), "AES");
        IvParameterSpec ivspec = new IvParameterSpec(ivspe);

        Cipher cipher = Cipher.getInstance("AES/CBC/Pkcs7Padding");
        cipher.init(Cipher.DECRYPT_MODE, keyspec, ivspec);

        byte[] decrypted = cipher.doFinal(encrypted);
        return decrypted;
    }

    /**
     * 16进制转换成为string类型字符串
     *
     * @param s
     * @return
     */
    public static String hexStringToString(String s) {
        // Null or empty input returns null rather than an empty string.
        if (s == null || s.equals("")) {
            return null;
        }
        // Spaces are dropped first; each following pair of digits makes one byte, and an odd
        // trailing digit is ignored by the integer division.
        s = s.replace(" ", "");
        byte[] baKeyword = new byte[s.length() / 2];
        for (int i = 0; i < baKeyword.length; i++) {
            try {
                // A pair that fails to parse is printed and leaves 0 in that byte slot.
                baKeyword[i] = (byte) (0xff & Integer.parseInt(s.substring(i * 2, i * 2 + 2), 16));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        try {
            // Bytes are decoded as UTF-8; for text written by encrypt every byte is ASCII, so one
            // character comes back per pair.
            s = new String(baKeyword, "UTF-8");
            new String();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return s;
    }

    public static String bytesToHexString(byte[] src) {
        StringBuilder stringBuilder = new StringBuilder();
        // Null or empty arrays return null, not "".
        if (src == null || src.length <= 0) {
            return null;
        }
        for (int i = 0; i < src.length; i++) {
            int v = src[i] & 0xFF;
            String hv = Integer.toHexString(v);
            // Pads single-digit values, e.g. 0x0a becomes "0a" rather than "a", keeping two digits
            // per byte.
            if (hv.length() < 2) {
                stringBuilder.append(0);
            }
            stringBuilder.append(hv);
        }
        return stringBuilder.toString();
    }

    /**
     * Writes each char code in hex with no padding, so only codes 0x10 to 0xff give exactly two
     * digits; encrypt only passes ASCII letters and digits, which do.
     */
    public static String strTo16(String s) {
        String str = "";
        for (int i = 0; i < s.length(); i++) {
            int ch = (int) s.charAt(i);
            String s4 = Integer.toHexString(ch);
            str = str + s4;
        }
        return str;
    }


    /**
     * 16进制字符串转字节数组
     *
     * @param hex
     * @return
     */
    public static byte[] hexToByte(String hex) {
        String hex1 = hex.replace(" ", "");
        int m = 0, n = 0;
        int byteLen = hex1.length() / 2; // 每两个字符描述一个字节
        byte[] ret = new byte[byteLen];
        for (int i = 0; i < byteLen; i++) {
            m = i * 2 + 1;
            n = m + 1;
            // The "0x" prefix lets Integer.decode parse the pair as hex; values above 0x7f wrap
            // when cast, e.g. "ff" gives 255 and then byte -1.
            int intVal = Integer.decode("0x" + hex1.substring(i * 2, m) + hex1.substring(m, n));
            ret[i] = Byte.valueOf((byte) intVal);
        }
        return ret;
    }

}
