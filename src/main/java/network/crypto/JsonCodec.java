/*
 * Turns response data into JSON text for parsing. decryptAesJson decrypts with the AES password
 * negotiated into SessionCache, and decryptRsaJson Base64-decodes the data and then decrypts it
 * with the client private key. When decryption fails, both return the data wrapped as JSON rather
 * than throwing. The AES path skips decryption in developer safe-access debug mode, the same
 * condition under which ParamEncoder sends plaintext.
 */
package network.crypto;

import android.annotation.SuppressLint;

import app.crypto.AesCrypto;
import app.crypto.Base64Util;
import app.crypto.RsaUtils;
import com.soltatro.framework.cache.DebugCache;
import com.soltatro.framework.cache.SessionCache;
import com.soltatro.framework.network.bean.common.RsaKeyBean;

import io.reactivex.annotations.NonNull;

import org.json.JSONObject;

@SuppressLint("NewApi")
public class JsonCodec {
    /**
     * 将json字符串进行Aes加解密
     */
    public static String decryptAesJson(@NonNull Object json) {
        //判断是否开启安全访问调试
        if (DebugCache.getInstance().isDeveloper() && DebugCache.getInstance().isSafeAccessDebug()) {
            // JSONObject.wrap turns maps, collections and beans into JSON values and leaves a
            // String as it is.
            return JSONObject.wrap(json).toString();
        }
        try {
            //获取密钥
            RsaKeyBean rsaKey = SessionCache.getInstance().getRsaKey();
            //解密处理
            byte[] temp = AesCrypto.AesCbc.decrypt(json.toString(), rsaKey.getAesPassword(), AesCrypto.CbcPadding.PKCS7);
            return new String(temp);
        } catch (Exception e) {
            e.printStackTrace();
            // Also reached when the cached key pair has been cleared, since rsaKey is then null.
            return JSONObject.wrap(json).toString();
        }
    }

    /**
     * Same wrapping as the fallbacks above, with no decryption attempted.
     */
    public static String wrapPlainJson(@NonNull Object json) {
        return JSONObject.wrap(json).toString();
    }
    /**
     * 将json字符串进行Rsa解密
     */
    public static String decryptRsaJson(@NonNull Object json) {
        try {
            //获取缓存中的非对称密钥
            RsaKeyBean rsaKey = SessionCache.getInstance().getRsaKey();
            //Base64解码响应数据
            byte[] temp = Base64Util.decode(json.toString());
            //使用本地私钥进行响应数据的解密处理
            temp = RsaUtils.decryptWithPrivateKey(temp, rsaKey.getPrivateKey());
            //返回解密后的json
            return new String(temp);
        } catch (Exception e) {
            e.printStackTrace();
            return JSONObject.wrap(json).toString();
        }
    }
}
