/*
 * Builds request bodies. buildParamJson serializes the business data together with a sys section
 * into one JSON object. The three encoders then encrypt that JSON and wrap it in an envelope whose
 * safeType names the scheme: AES with the negotiated password plus an RSA signature, AES alone, or
 * RSA with the server's public key. In developer safe-access debug mode each encoder returns the
 * plain JSON. The encoders need the session, and the AES ones also need the key pair with its AES
 * password, already in SessionCache; any failure clears both and throws.
 */
package network.crypto;

import network.constants.UrlConstants;
import app.crypto.AesCrypto;
import app.crypto.Base64Util;
import app.crypto.RsaUtils;
import com.soltatro.framework.cache.DebugCache;
import com.soltatro.framework.cache.SessionCache;
import com.soltatro.framework.network.bean.common.ParamBean;
import com.soltatro.framework.network.bean.common.ParamEncryptBean;
import com.soltatro.framework.network.bean.common.RsaKeyBean;
import com.soltatro.framework.network.bean.common.SessionBean;
import com.google.gson.Gson;

public class ParamEncoder {
    /**
     * 对上传参数进行AES加密并用本地私钥签名（safeType: "AES-RSA2-SIGN"）
     *
     * @param method 请求地址
     * @param biz 上传的参数
     */
    public <T> String encodeAesRsa(String method, T biz) {
        //1.通过传入的数据，生产packParam类型的数据
        String jsonParam = buildParamJson(method, biz);
        //判断是否开启安全访问调试
        if (DebugCache.getInstance().isDeveloper() && DebugCache.getInstance().isSafeAccessDebug()) {
            // The sys section built above carries safeAccessDebug from the same two flags, so it
            // marks this body as plaintext.
            return jsonParam;
        }
        // A missing session or key pair, an unset AES password and any crypto error all end in the
        // catch below.
        try {
            //获取缓存中的Session
            SessionBean sessionBean = SessionCache.getInstance().getSession();
            //获取本地密钥对
            RsaKeyBean rsaKey = SessionCache.getInstance().getRsaKey();
            //2.将生产的数据加密（使用AES算法-密钥为协商的密钥）
            String encryptData = Base64Util.encode(AesCrypto.AesCbc.encrypt(jsonParam.getBytes(UrlConstants.charset), rsaKey.getAesPassword(), AesCrypto.CbcPadding.PKCS7));
            //3.将以上加密数据进行签名（使用本地私钥-客户端私钥）
            String sign = RsaUtils.signSha256Base64(encryptData, rsaKey.getPrivateKey());
            //构建加密数组对象
            ParamEncryptBean bean = new ParamEncryptBean();
            // The signature covers the Base64 ciphertext string, not the plaintext JSON.
            bean.setSafeType("AES-RSA2-SIGN");
            bean.setSessionKey(sessionBean.getSessionKey());
            bean.setEncryptedData(encryptData);
            bean.setSign(sign);
            //序列化为json字符串
            jsonParam = new Gson().toJson(bean);
        } catch (Exception e) {
            // encryptFailed returns the exception, so the throw stays here and the compiler sees
            // this branch end.
            throw encryptFailed(e);
        }
        //返回加密后的json字符串
        return jsonParam;
    }



    /**
     * 对上传参数进行AES加密（safeType: "AES"，无签名）
     *
     * @param method 请求地址
     * @param biz 上传的参数
     */
    public <T> String encodeAes(String method, T biz) {
        //1.通过传入的数据，生产packParam类型的数据
        String jsonParam = buildParamJson(method, biz);
        //判断是否开启安全访问调试
        if (DebugCache.getInstance().isDeveloper() && DebugCache.getInstance().isSafeAccessDebug()) {
            return jsonParam;
        }
        try {
            //获取缓存中的Session
            SessionBean sessionBean = SessionCache.getInstance().getSession();
            //获取本地密钥对
            RsaKeyBean rsaKey = SessionCache.getInstance().getRsaKey();
            //2.将生产的数据加密（使用AES算法-密钥为协商的密钥）
            String encryptData = Base64Util.encode(AesCrypto.AesCbc.encrypt(jsonParam.getBytes(UrlConstants.charset), rsaKey.getAesPassword(), AesCrypto.CbcPadding.PKCS7));

            //构建加密数组对象
            ParamEncryptBean bean = new ParamEncryptBean();
            bean.setSafeType("AES");
            bean.setSessionKey(sessionBean.getSessionKey());
            bean.setEncryptedData(encryptData);
            // Gson leaves null fields out by default, so this envelope carries no sign key at all.
            bean.setSign(null);
            //序列化为json字符串
            jsonParam = new Gson().toJson(bean);
        } catch (Exception e) {
            throw encryptFailed(e);
        }
        //返回加密后的json字符串
        return jsonParam;
    }


    /**
     * Nothing is sent unencrypted: the session and keys that could not encrypt are dropped, so the
     * next request negotiates new ones, and the caller fails its call.
     */
    private static IllegalStateException encryptFailed(Exception e) {
        // With the session null, the next checkSession takes its first branch and runs
        // renewSession, which creates a session and then a fresh key pair.
        SessionCache.getInstance().setSession(null);
        SessionCache.getInstance().setRsaKey(null);
        return new IllegalStateException("参数加密失败", e);
    }


    /**
     * 构建json格式的上传参数
     *
     * @param method 请求的地址
     * @param biz    上传的数据
     */
    public <T> String buildParamJson(String method, T biz) {
        //根据传入的参数构建对应的PackParam对象
        ParamBean param = new ParamBean();
        //为pack param对象赋值sys和biz数据
        param.setSys(SysParamFactory.buildSysParam(method));
        // Gson serializes biz by its runtime class; a null biz is left out of the JSON.
        param.setBiz(biz);
        //序列化为json字符串
        String jsonParam = new Gson().toJson(param);
        //返回构建完成的packParam json字符串
        return jsonParam;
    }


    /**
     * 对上传参数使用服务器公钥进行RSA加密（safeType: "RSA"，无签名）
     *
     * @param method 请求地址
     * @param biz 上传的参数
     */
    public <T> String encodeRsa(String method, T biz) {
        //1.通过传入的数据，生产packParam类型的数据
        String jsonParam = buildParamJson(method, biz);
        //判断是否开启安全访问调试
        if (DebugCache.getInstance().isDeveloper() && DebugCache.getInstance().isSafeAccessDebug()) {
            return jsonParam;
        }
        try {
            //获取缓存中的Session
            SessionBean session = SessionCache.getInstance().getSession();
            //2.将生产的数据加密
            String encryptData = Base64Util.encode(RsaUtils.encryptWithPublicKey(jsonParam.getBytes(UrlConstants.charset), session.getServerPublicKey()));
            //构建加密数组对象
            ParamEncryptBean bean = new ParamEncryptBean();
            bean.setSafeType("RSA");
            bean.setSessionKey(session.getSessionKey());
            bean.setEncryptedData(encryptData);
            bean.setSign(null);
            //序列化为json字符串
            jsonParam = new Gson().toJson(bean);
        } catch (Exception e) {
            throw encryptFailed(e);
        }
        //返回加密后的json字符串
        return jsonParam;
    }


}
