/*
 * Produces random strings over fixed alphabets and random byte arrays, all drawn from
 * SecureRandom; the string helpers share randomString, which picks each character independently.
 */
package app.crypto;

import java.security.SecureRandom;
import java.util.Random;

public class RandomUtil {

    private static final char[] LOWER_LETTERS = "abcdefghijklmnopqrstuvwxyz".toCharArray();
    private static final char[] DIGITS = "0123456789".toCharArray();
    private static final char[] ALPHANUMERIC = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789".toCharArray();

    /**
     * 生成随机字符串
     *
     * @param len
     * @param chars
     * @return
     */
    public static String randomString(int len, char[] chars) {
        StringBuilder buffer = new StringBuilder(len);
        // A fresh SecureRandom serves each call, and nextInt(chars.length) gives a uniform index,
        // so with the 62-character alphanumeric set each position takes one of 62 values. An empty
        // chars array with len above zero throws IllegalArgumentException from nextInt, and a
        // negative len throws from the StringBuilder constructor.
        Random random = new SecureRandom();
        for (int i = 0; i < len; i++) {
            buffer.append(chars[random.nextInt(chars.length)]);
        }
        return buffer.toString();
    }

    /**
     * 生成随机字符串，字符串由 a-z A-Z 0-9 组成
     *
     * @param len 随机字符串长度
     * @return
     */
    public static String randomAlphanumeric(int len) {
        return randomString(len, ALPHANUMERIC);
    }

    /**
     * 生成随机字符串，字符串由 a-z 组成
     *
     * @param len 随机字符串长度
     * @return
     */
    public static String randomLetters(int len) {
        return randomString(len, LOWER_LETTERS);
    }

    /**
     * 生成随机字符串，字符串由 0-9 组成
     *
     * @param len 随机字符串长度
     * @return
     */
    public static String randomDigits(int len) {
        return randomString(len, DIGITS);
    }

    public static byte[] randomBytes(int len) {
        byte[] datas = new byte[len];
        new SecureRandom().nextBytes(datas);
        return datas;
    }

    public static void fillRandomBytes(byte[] datas) {
        // Overwrites the caller's array in place, which is how generateKey fills its key arrays.
        new SecureRandom().nextBytes(datas);
    }


}
