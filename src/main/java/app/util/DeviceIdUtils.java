/*
 * Computes a device identifier once per process and caches it in a static field. The IMEI, Android
 * ID, build serial and a UUID built from Build fields are joined with "|", hashed with SHA-1 and
 * returned as uppercase hex. If nothing could be collected or the hash comes out empty, a random
 * dash-free UUID is used instead. Each source reader catches its own exceptions, so a missing
 * permission or service only drops that one part.
 */
package app.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Locale;
import java.util.UUID;

/**
 * IMEI and serial are read without a runtime permission check; any resulting exception is caught
 * in the reader and that part is left out.
 */
@SuppressLint({"MissingPermission", "HardwareIds"})
public class DeviceIdUtils {

    // An empty string means not yet computed; once set, every later call returns it without
    // reading any source again.
    private static String sID = "";


    /***
     * 获取AndroidId
     */
    private static String getAndroidId(Context context) {
        String AndroidId = "";
        try {
            // The result can be null, which the length checks in getDeviceId2 treat as missing.
            AndroidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            e.printStackTrace();
            return AndroidId;
        }
        return AndroidId;
    }


    /**
     * 获取设备ID
     */
    public static String getDeviceId2(Context context) {
        // Cached within the process only, so the random fallback can differ after a restart.
        if (!TextUtils.isEmpty(sID)) {
            return sID;
        }
        StringBuilder id = new StringBuilder();
        String _imei = getImei(context);
        String buildId = getAndroidId(context);
        String buildSerial = getSerial();
        // getBuildUuid returns "" on failure, never null, so the replace call cannot meet a null.
        String buildUuid = getBuildUuid().replace("-", "");
        // Each non-empty part is appended with a trailing "|", the UUID part without one; e.g. no
        // IMEI, Android ID "a1", serial "S", UUID "u" gives "a1|S|u".
        if (_imei != null && _imei.length() > 0) {
            id.append(_imei);
            id.append("|");
        }
        if (buildId != null && buildId.length() > 0) {
            id.append(buildId);
            id.append("|");
        }
        if (buildSerial != null && buildSerial.length() > 0) {
            id.append(buildSerial);
            id.append("|");
        }

        if (buildUuid != null && buildUuid.length() > 0) {
            id.append(buildUuid);
        }
        // The builder is empty only when all four parts were empty or null.
        if (id.length() > 0) {
            try {
                // SHA-1 yields 20 bytes, which bytesToHex turns into 40 uppercase hex characters.
                String deviceId = bytesToHex(sha1Bytes(id.toString()));

                // If hashing failed, sha1Bytes returns an empty array, bytesToHex yields "", and
                // control falls through to the random fallback.
                if (deviceId != null && deviceId.length() > 0) {

                    sID = deviceId;

                    return sID;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Reached when no part was available or hashing gave nothing; the value is stored in the
        // cache like a real ID.
        sID = UUID.randomUUID().toString().replace("-", "");

        return sID;
    }

    /**
     * 获取设备IMEI
     */
    private static String getImei(Context context) {
        String imei = "";
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // getDeviceId can return null or throw SecurityException without phone-state
            // permission; the exception is caught and imei stays "".
            imei = telephonyManager.getDeviceId();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return imei;
    }

    /**
     * 设备端生成唯一id
     */
    private static String getBuildUuid() {
        String snCode = "";
        // Each Build field adds the last digit of its length to a fixed prefix (e.g. a
        // 12-character BOARD adds 2); that string's hash fills the high 64 bits and the serial's
        // hash the low 64 bits.
        try {
            //设备唯一标准
            String m_szDevIDShort = "3883756" +
                    Build.BOARD.length() % 10 +
                    Build.BRAND.length() % 10 +
                    Build.DEVICE.length() % 10 +
                    Build.HARDWARE.length() % 10 +
                    Build.ID.length() % 10 +
                    Build.MODEL.length() % 10 +
                    Build.PRODUCT.length() % 10 +
                    Build.SERIAL.length() % 10;
            //由设备参数与序列号生成 UUID
            snCode = new UUID(m_szDevIDShort.hashCode(), Build.SERIAL.hashCode()).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return snCode;
    }

    /***
     * sha1 算法
     */
    @SuppressLint("NewApi")
    private static byte[] sha1Bytes(String data) {
        byte[] bytes = null;
        try {
            // On any failure, including an unknown algorithm name, the catch returns an empty
            // array instead of null.
            MessageDigest md = MessageDigest.getInstance("SHA1");
            md.reset();
            md.update(data.getBytes(StandardCharsets.UTF_8));
            bytes = md.digest();
        } catch (Exception e) {
            bytes = "".getBytes();
        }
        return bytes;
    }

    /***
     * byte[] 转 字符
     */
    private static String bytesToHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // Masking with 0xFF maps the signed byte to 0..255, so -1 becomes 255 and "ff" instead
            // of a sign-extended "ffffffff".
            String hex = Integer.toHexString(b & 0xFF);
            // Single-digit values are zero-padded to keep two characters per byte, e.g. 10 gives
            // "0a".
            if (hex.length() == 1) {
                sb.append("0");
            }
            sb.append(hex);
        }
        // Hex output is plain ASCII, so the chosen locale does not change the uppercase result.
        return sb.toString().toUpperCase(Locale.CHINA);
    }

    /**
     * 获取设备硬件序列号
     *
     * @return 序列号
     */
    private static String getSerial() {
        String serial = "";
        try {
            serial = Build.SERIAL;
        } catch (Exception e) {
            e.printStackTrace();
            return serial;
        }
        return serial;
    }
}
