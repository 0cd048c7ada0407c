package app.crypto;

import java.util.Arrays;

public class ByteUtil {
    /** Lower-case hex of the bytes (an md5 digest becomes its 32-character string). */
    public static String bytesToString(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Masking with 0xF drops sign extension. The byte 0xA3 (-93) shifts to -6, and -6 &
            // 0xF is 10, so it gives "a3".
            sb.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
        }
        return sb.toString();
    }

    public static boolean bytesEqual(byte[] a, byte[] b) {
        // Two nulls count as equal. One null against an array does not.
        return Arrays.equals(a, b);
    }
}
