/*
 * Checks the request crypto step by step. JSON is encrypted with AES-CBC under a random password
 * and Base64-encoded, and the Base64 text is signed with an RSA key. The signature must verify,
 * the ciphertext must decrypt back to the same JSON, and the signature must not match a different
 * ciphertext. The second test seals a secret with the public key, opens it with the private key,
 * and checks the MD5 hex text.
 */
package app.crypto;

import static org.junit.Assert.*;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The AES + RSA steps that network/crypto/ParamEncoder and JsonCodec run on every request. */
@RunWith(RobolectricTestRunner.class)
public class ParamCryptoTest {

    @Test
    public void encryptedParamsAreSignedAndDecryptBack() throws Exception {
        String aesPassword = RandomUtil.randomAlphanumeric(16);
        RsaUtils.RsaKeyPair keys = RsaUtils.createKeyPair();
        // Chinese key and value check that non-ASCII text survives the UTF-8 encoding on the way
        // in and out.
        String json = "{\"mobile\":\"13800000000\",\"城市\":\"上海\"}";

        String data = Base64Util.encode(AesCrypto.AesCbc.encrypt(json.getBytes(StandardCharsets.UTF_8), aesPassword, AesCrypto.CbcPadding.PKCS7));
        // The signature covers the Base64 ciphertext text, not the plain JSON.
        String sign = RsaUtils.signSha256Base64(data, keys.getPrivateKeyText());

        assertTrue(RsaUtils.verifySha256Base64(data, keys.getPublicKeyText(), sign));
        assertEquals(json, new String(AesCrypto.AesCbc.decrypt(data, aesPassword, AesCrypto.CbcPadding.PKCS7), StandardCharsets.UTF_8));

        // Same password, different plaintext: the old signature must not verify this ciphertext.
        String tampered = Base64Util.encode(AesCrypto.AesCbc.encrypt("{}".getBytes(StandardCharsets.UTF_8), aesPassword, AesCrypto.CbcPadding.PKCS7));
        assertFalse(RsaUtils.verifySha256Base64(tampered, keys.getPublicKeyText(), sign));
    }

    @Test
    public void rsaSessionKeyRoundTripAndMd5Text() throws Exception {
        RsaUtils.RsaKeyPair keys = RsaUtils.createKeyPair();
        byte[] secret = "aes-password".getBytes(StandardCharsets.UTF_8);
        byte[] sealed = RsaUtils.encryptWithPublicKey(secret, keys.getPublicKeyText());
        assertArrayEquals(secret, RsaUtils.decryptWithPrivateKey(sealed, keys.getPrivateKeyText()));
        // The known MD5 digest of "abc", as lowercase hex.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", Md5Util.md5("abc"));
    }
}
