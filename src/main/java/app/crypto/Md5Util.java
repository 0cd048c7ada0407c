/*
 * Computes MD5 digests of strings, byte arrays and streams, returning the raw 16-byte digest for
 * bytes and text from ByteUtil.bytesToString for strings and streams. Failures are swallowed into
 * empty results instead of being thrown.
 */
package app.crypto;

import android.annotation.SuppressLint;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

@SuppressLint("NewApi")
public class Md5Util {
    public static String md5(String sourceString) {
        return md5(sourceString, StandardCharsets.UTF_8.name());
    }

    /**
     * Md5 对字符串进行编码
     *
     * @param encodeString 加密的字符串
     * @param encoding     编码格式
     * @return
     */
    public static String md5(String encodeString, String encoding) {
        try {
            // An unknown encoding name throws UnsupportedEncodingException here, which the broad
            // catch below turns into an empty string.
            byte[] sourceBytes = encodeString.getBytes(encoding);
            return ByteUtil.bytesToString(md5(sourceBytes));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 直接返回Md5编码后的二进制byte数组
     *
     * @param sourceBytes 加密的字节
     * @return
     */
    public static byte[] md5(byte[] sourceBytes) {
        try {
            MessageDigest msgDigest = MessageDigest.getInstance("MD5");
            msgDigest.update(sourceBytes);
            return msgDigest.digest();
        } catch (NoSuchAlgorithmException e) {
        }
        // Reached only when MD5 is unavailable; callers then get an empty array instead of a
        // 16-byte digest.
        return new byte[0];
    }

    /**
     * 直接返回Md5编码后的字符串
     *
     * @param inputStream 加密的 流
     * @return
     */
    public static String md5(InputStream inputStream) {
        try {
            MessageDigest msgDigest = MessageDigest.getInstance("MD5");
            // Reads in 512 KiB chunks so large streams are hashed without being held whole; the
            // stream is neither reset nor closed here, so the caller owns it and finds it at end
            // of stream afterwards.
            byte[] buffer = new byte[512 * 1024];
            int len = 0;
            //将流里的数据一次性设送到 Md5 加密器中， 使用循环来更新 要校验的 md5的值
            while ((len = inputStream.read(buffer)) != -1) {
                msgDigest.update(buffer, 0, len);
            }
            return ByteUtil.bytesToString(msgDigest.digest());
        } catch (Exception e) {
        }
        return "";
    }

}
