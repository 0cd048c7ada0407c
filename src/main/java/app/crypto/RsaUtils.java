/*
 * Generates RSA key pairs, parses Base64 keys, encrypts and decrypts with PKCS#1 v1.5 padding, and
 * signs and verifies with SHA1 or SHA256. The static methods on the outer class delegate to one
 * shared RsaCipher built for 2048-bit keys. Keys travel as Base64 text: RsaKeyPair produces PKCS#8
 * private and X.509 public encodings, and its parse methods turn that text back into JCA keys on
 * every cipher or signature call. A failed algorithm lookup becomes an unchecked exception from
 * createError, while bad keys, padding and signatures surface as checked exceptions.
 */
package app.crypto;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
 * 计算公式:(n/8)-11
 * 512,长度:53;
 * 1024,长度117,
 * 2048,长度245,
 */
public class RsaUtils {
    private final static String keyAlgorithm = "RSA";
    private final static String cipherTransformation = "RSA/ECB/PKCS1Padding";
    private final static int defaultKeySize = 2048;//默认的秘钥大小

    private final static String sha1SignAlgorithm = "SHA1WithRSA";//SH1算法
    private final static String sha256SignAlgorithm = "SHA256WithRSA";
    /**
     * Built during class initialization from the 2048 default and used by every static encrypt,
     * decrypt, sign and verify method here, so their chunk sizes assume 2048-bit keys.
     */
    private static final RsaCipher defaultCipher=createCipher(defaultKeySize);

    /**
     * Each call makes a new pair; getPublicKeyText and getPrivateKeyText give the Base64 forms the
     * other methods accept.
     */
    public static RsaKeyPair createKeyPair() {
        return RsaKeyPair.generateKeyPair(defaultKeySize);
    }

    /**
     * Returns the exception rather than throwing it, so callers write throw createError() and the
     * compiler sees that branch end.
     */
    private static RuntimeException createError()throws RuntimeException{
        return new RuntimeException("算法正确，不能报错。如果报错了，一定要修复好。");
    }

    public static byte[] signSha256(byte[] content, String privateKey) throws InvalidKeySpecException, InvalidKeyException, SignatureException {
        return defaultCipher.signSha256(content,privateKey);
    }

    /**
     * Content must be whole 256-byte blocks, as encryptWithPublicKey produces with a 2048-bit key.
     */
    public static byte[] decryptWithPrivateKey(byte[] content, String privateKey) throws InvalidKeySpecException, IllegalBlockSizeException, BadPaddingException {
        return defaultCipher.decryptWithPrivateKey(content,privateKey);
    }
    /**
     * Content longer than 245 bytes is encrypted in several blocks, so with a 2048-bit key the
     * output is 256 bytes per block.
     */
    public static byte[] encryptWithPublicKey(byte[] content, String publicKey) throws InvalidKeySpecException, IllegalBlockSizeException, BadPaddingException {
        return defaultCipher.encryptWithPublicKey(content,publicKey);
    }

    public static byte[] signSha1(byte[] content, String privateKey) throws InvalidKeySpecException, InvalidKeyException, SignatureException {
        return defaultCipher.signSha1(content,privateKey);
    }
    public static RsaCipher createCipher(int keySize){
        return new RsaCipher(keySize);

    }

    public static boolean verifySha256(byte[] content, String publicKey, byte[] signData) throws InvalidKeySpecException, InvalidKeyException, SignatureException {
        return defaultCipher.verifySha256(content,publicKey,signData);
    }
    public static boolean verifySha1(byte[] content, String publicKey, byte[] signData) throws InvalidKeySpecException, InvalidKeyException, SignatureException {
        return defaultCipher.verifySha1(content,publicKey,signData);
    }

    /**
     * The content string is Base64-decoded before signing, so it must be Base64 text, not plain
     * text; the raw signature comes back Base64-encoded.
     */
    public static String signSha256Base64(String content, String privateKey) throws InvalidKeySpecException, InvalidKeyException, SignatureException {
        return Base64Util.encode(signSha256(Base64Util.decode(content), privateKey));
    }

    public static String signSha1Base64(String content, String privateKey) throws InvalidKeySpecException, InvalidKeyException, SignatureException {
        return Base64Util.encode(signSha1(Base64Util.decode(content), privateKey));
    }

    /**
     * Both content and signature are Base64-decoded, while the public key stays Base64 for
     * parsePublicKey.
     */
    public static boolean verifySha256Base64(String content, String publicKey, String signData) throws InvalidKeySpecException, InvalidKeyException, SignatureException {
        return verifySha256(Base64Util.decode(content), publicKey, Base64Util.decode(signData));
    }

    public static boolean verifySha1Base64(String content, String publicKey, String signData) throws InvalidKeySpecException, InvalidKeyException, SignatureException {
        return verifySha1(Base64Util.decode(content), publicKey, Base64Util.decode(signData));
    }


    /**
     * Holds the encoded forms of a generated pair; the private constructor leaves generateKeyPair
     * as the only way to get an instance.
     */
    public static final class RsaKeyPair {
        byte[] privateKey;
        byte[] publicKey;

        private RsaKeyPair() {
        }

        public static RsaKeyPair generateKeyPair(int keySize) {
            KeyPairGenerator kpg = null;
            try {
                kpg = KeyPairGenerator.getInstance(keyAlgorithm);
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                throw createError();
            }
            kpg.initialize(keySize);
            KeyPair kp = kpg.generateKeyPair();
            RsaKeyPair keyPair = new RsaKeyPair();
            // getEncoded yields PKCS#8 for the private key and X.509 for the public key, the
            // formats parsePrivateKey and parsePublicKey expect.
            keyPair.privateKey = kp.getPrivate().getEncoded();
            keyPair.publicKey = kp.getPublic().getEncoded();
            return keyPair;
        }

        /**
         * Only InvalidKeySpecException becomes false; any other exception raised while decoding
         * the Base64 text reaches the caller.
         */
        public static boolean isValidPublicKey(String keyBase64) {
            try {
                parsePublicKey(keyBase64);
                return true;
            } catch (InvalidKeySpecException ignored) {
            }
            return false;
        }

        /**
         * Bytes that are not a PKCS#8 RSA key, such as an X.509 public key, make generatePrivate
         * throw InvalidKeySpecException.
         */
        public static PrivateKey parsePrivateKey(String keyBase64) throws InvalidKeySpecException {
            byte[] keyBytes = Base64Util.decode(keyBase64);
            PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(keyBytes);
            KeyFactory keyFactory = null;
            try {
                keyFactory = KeyFactory.getInstance(keyAlgorithm);
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                throw createError();
            }
            PrivateKey privateKey = keyFactory.generatePrivate(keySpec);

            return privateKey;
        }

        public static PublicKey parsePublicKey(String keyBase64) throws InvalidKeySpecException {
            byte[] keyBytes = Base64Util.decode(keyBase64);
            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(keyBytes);

            KeyFactory keyFactory = null;
            try {
                keyFactory = KeyFactory.getInstance(keyAlgorithm);
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                throw createError();
            }
            return keyFactory.generatePublic(keySpec);
        }

        public String getPublicKeyText() {
            return Base64Util.encode(this.publicKey);
        }

        public String getPrivateKeyText() {
            return Base64Util.encode(this.privateKey);
        }

        /**
         * Returns the stored array itself, so writes by the caller also change what
         * getPrivateKeyText encodes.
         */
        public byte[] getPrivateKey() {
            return privateKey;
        }

        public byte[] getPublicKey() {
            return publicKey;
        }

        public static boolean isValidPrivateKey(String keyBase64) {
            try {
                parsePrivateKey(keyBase64);
                return true;
            } catch (InvalidKeySpecException ignored) {
            }
            return false;
        }
    }

    /**
     * Keeps only the key size used to derive chunk lengths; keys and Cipher objects are created
     * anew on every call.
     */
    public static final class RsaCipher {
        private final int keySize;

        public RsaCipher(int keySize) {
            // At the 512 minimum, chunks are 53 bytes to encrypt and 64 to decrypt.
            if (keySize < 512) {
                throw new IllegalArgumentException("keySize 最小512，建议值：1024，,2048");
            }
            this.keySize = keySize;
        }

        public boolean verifySha1(byte[] content, String publicKey, byte[] signData) throws InvalidKeySpecException, InvalidKeyException, SignatureException {
            return verifyWithAlgorithm(content, publicKey, signData, sha1SignAlgorithm);
        }

        public boolean verifySha256(byte[] content, String publicKey, byte[] signData) throws InvalidKeySpecException, InvalidKeyException, SignatureException {
            return verifyWithAlgorithm(content, publicKey, signData, sha256SignAlgorithm);
        }

        public byte[] signSha1(byte[] content, String privateKey) throws InvalidKeySpecException, InvalidKeyException, SignatureException {
            return signWithAlgorithm(content, privateKey, sha1SignAlgorithm);
        }

        public byte[] signSha256(byte[] content, String privateKey) throws InvalidKeySpecException, InvalidKeyException, SignatureException {
            return signWithAlgorithm(content, privateKey, sha256SignAlgorithm);
        }

        /**
         * The key is parsed first, so malformed key text fails with InvalidKeySpecException before
         * any algorithm lookup; the whole content goes in one update call.
         */
        private byte[] signWithAlgorithm(byte[] content, String privateKey, String saSignatureAlgorithm) throws InvalidKeySpecException, InvalidKeyException, SignatureException {

            PrivateKey key = RsaKeyPair.parsePrivateKey(privateKey);
            Signature signature;
            try {
                signature = Signature.getInstance(saSignatureAlgorithm);
            } catch (NoSuchAlgorithmException e) {
                throw createError();
            }
            signature.initSign(key);
            signature.update(content);
            return signature.sign();
        }

        public byte[] encryptWithPublicKey(byte[] content, String publicKey) throws InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException {
            // The key text fixes the real modulus, but chunking uses this cipher's keySize, so the
            // two must match for chunks to fit the key.
            PublicKey publicKey1 = RsaKeyPair.parsePublicKey(publicKey);
            Cipher cipher = null;
            try {
                cipher = Cipher.getInstance(cipherTransformation);
            } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
                e.printStackTrace();
                throw createError();
            }
            try {
                cipher.init(Cipher.ENCRYPT_MODE, publicKey1);
            } catch (InvalidKeyException e) {
                e.printStackTrace();
                throw createError();
            }
            return doFinalInBlocks(content, cipher, getBlockSize(true));
        }

        /**
         * verify returns false on a mismatch; a malformed signature can instead raise
         * SignatureException.
         */
        private boolean verifyWithAlgorithm(byte[] content, String publicKey, byte[] signData, String signAlgorithm) throws InvalidKeySpecException, InvalidKeyException, SignatureException {
            PublicKey key = RsaKeyPair.parsePublicKey(publicKey);
            Signature signature = null;
            try {
                signature = Signature.getInstance(signAlgorithm);
            } catch (NoSuchAlgorithmException e) {
                throw createError();
            }
            signature.initVerify(key);
            signature.update(content);
            return signature.verify(signData);
        }


        public byte[] decryptWithPrivateKey(byte[] content, String privateKey) throws InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException {
            PrivateKey privateKey1 = RsaKeyPair.parsePrivateKey(privateKey);
            Cipher cipher = null;
            try {
                cipher = Cipher.getInstance(cipherTransformation);
            } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
                e.printStackTrace();
                throw createError();
            }
            try {
                cipher.init(Cipher.DECRYPT_MODE, privateKey1);
            } catch (InvalidKeyException e) {
                e.printStackTrace();
                throw createError();
            }
            // A final piece shorter than keySize/8 is not a whole RSA block and makes doFinal
            // fail.
            return doFinalInBlocks(content, cipher, getBlockSize(false));
        }

        /**
         * Runs a separate doFinal on each blockSize piece, relying on Cipher resetting after
         * doFinal so one instance serves every block. With blockSize 245 and 300 bytes, the first
         * pass takes bytes 0 to 244 and pos becomes 245; the second takes the remaining 55 and pos
         * becomes 490, ending the loop. Empty content skips the loop and returns an empty array.
         */
        private byte[] doFinalInBlocks(byte[] content, Cipher crpyCipher, int blockSize) throws IllegalBlockSizeException, BadPaddingException {
            int length = content.length;
            int pos = 0;
            int num = 0;
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            while (length - pos > 0) {
                byte[] bb;
                if (length - pos > blockSize) {
                    bb = crpyCipher.doFinal(content, pos, blockSize);
                } else {
                    bb = crpyCipher.doFinal(content, pos, length - pos);
                }
                baos.write(bb, 0, bb.length);
                num++;
                // Recomputed from the block count; this equals advancing by the piece length
                // because only the last piece can be shorter.
                pos = num * blockSize;
            }
            byte[] bytes = baos.toByteArray();
            try {
                baos.close();
            } catch (IOException e) {
                throw createError();
            }
            return bytes;
        }

        /**
         * Eleven bytes is the minimum PKCS#1 v1.5 padding overhead, so plaintext chunks are
         * shorter than the key's byte length while ciphertext chunks equal it.
         */
        private int getBlockSize(boolean isEncrypt) {
            if (isEncrypt) {
                return this.keySize / 8 - 11;
            } else {
                return keySize / 8;
            }
        }


    }


}
