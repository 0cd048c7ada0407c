/*
 * Provides AES encryption and decryption in CBC and ECB modes over byte arrays, strings and Base64
 * text. Public overloads in AesCbc and AesEcb turn string keys into MD5 digests and check the key
 * and IV lengths. They then reach two private helpers, which build a Cipher from a transformation
 * string taken from the CbcPadding or EcbPadding enums. Checked setup failures are printed and
 * become an empty array, while null input data comes back as null.
 */
package app.crypto;

import android.annotation.SuppressLint;

import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.Security;
import java.text.MessageFormat;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

@SuppressLint("NewApi")
public class AesCrypto {
	private final static String ALGORITHM = "AES";

	static {
		// Runs once when the class loads, registering Bouncy Castle so Cipher.getInstance can also
		// resolve transformations that this provider supplies.
		Security.addProvider(new org.bouncycastle.jce.provider.BouncyCastleProvider());
	}

	/**
	 * Null data returns null before any Cipher is made. The IV is used only when one is given and
	 * the transformation begins with AES/CBC, so ECB calls, which pass null, init with the key
	 * alone.
	 */
	private static byte[] decryptWithMode(byte[] data, byte[] key, String transformation, byte[] iv) throws NoSuchPaddingException, NoSuchAlgorithmException, InvalidAlgorithmParameterException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException {
		if (data == null) {
			return null;
		}
		Cipher cipher = Cipher.getInstance(transformation);
		SecretKeySpec secretKeySpec = new SecretKeySpec(key, ALGORITHM);
		if (null == iv || !transformation.startsWith("AES/CBC")) {
			cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
		} else {
			IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);
			cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivParameterSpec);
		}
		return cipher.doFinal(data);
	}

	/**
	 * Mirrors decryptWithMode for ENCRYPT_MODE, with the same null-data shortcut and the same rule
	 * for when the IV is applied.
	 */
	private static byte[] encryptWithMode(byte[] data, byte[] key, String transformation, byte[] iv) throws NoSuchPaddingException, NoSuchAlgorithmException, InvalidAlgorithmParameterException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException {
		if (data == null) {
			return null;
		}
		SecretKeySpec secretKeySpec = new SecretKeySpec(key, ALGORITHM);
		Cipher cipher = Cipher.getInstance(transformation);
		if (null == iv || !transformation.startsWith("AES/CBC")) {
			cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec);
		} else {
			IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);
			cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivParameterSpec);
		}
		return cipher.doFinal(data);
	}

	/**
	 * CBC 模式的加密解密 <br>
	 * 密钥 / 初始化向量必须是128位的，即16个字节的长度，不足则会抛出异常，此方法使用Md5
	 * 来判断 密钥 / 初始化向量 的安全长度，只要对密钥字符串和初始化向量字符串进行一次Md5加密后的到密钥 / 向量
	 * 的Byte[]，即可保证两个byte[]的长度是16
	 */
	public static class AesCbc {

		/**
		 * CBC 模式解密
		 *
		 * @param sourceBytes
		 * @param key  128位
		 * @param iv
		 * @param cbcMode
		 * @return
		 * @throws IllegalBlockSizeException
		 * @throws BadPaddingException
		 */
		public static byte[] decrypt(byte[] sourceBytes, byte[] key, byte[] iv, CbcPadding cbcMode) throws IllegalArgumentException, IllegalBlockSizeException, BadPaddingException {
			// Key and IV must both be exactly 16 bytes; a 24-byte key or a null IV throws here
			// before any Cipher exists, while the string overloads pass MD5 digests, which are 16
			// bytes.
			if (key == null || iv == null || !(key.length == 16 && iv.length == 16)) {
				throw new IllegalArgumentException("key \u548c iv\u5411\u91cf\u5fc5\u987b\u662f128\u4f4d\uff0c\u537316\u4e2a\u5b57\u8282");
			}
			try {
				return AesCrypto.decryptWithMode(sourceBytes, key, cbcMode.getTransformation(), iv);
			} catch (NoSuchPaddingException | NoSuchAlgorithmException | InvalidAlgorithmParameterException | InvalidKeyException e) {
				// Setup failures are printed and fall through to the empty array below;
				// BadPaddingException and IllegalBlockSizeException are not caught and reach the
				// caller, as with a wrong key or truncated ciphertext.
				e.printStackTrace();
			}
			return new byte[0];
		}

		/**
		 * CBC 模式加密
		 *
		 * @param sourceBytes
		 * @param key   128位
		 * @param iv
		 * @param cbcMode
		 * @return
		 */
		public static byte[] encrypt(byte[] sourceBytes, byte[] key, byte[] iv, CbcPadding cbcMode) throws IllegalArgumentException {
			if (key == null || iv == null || !(key.length == 16 && iv.length == 16)) {
				throw new IllegalArgumentException("key \u548c iv\u5411\u91cf\u5fc5\u987b\u662f128\u4f4d\uff0c\u537316\u4e2a\u5b57\u8282");
			}
			try {
				return AesCrypto.encryptWithMode(sourceBytes, key, cbcMode.getTransformation(), iv);
			} catch (NoSuchPaddingException | NoSuchAlgorithmException | InvalidAlgorithmParameterException | BadPaddingException | InvalidKeyException | IllegalBlockSizeException e) {
				// Unlike decrypt, every checked exception is caught here, so the caller sees only
				// the IllegalArgumentException from the length check, and any other failure yields
				// an empty array.
				e.printStackTrace();
			}
			return new byte[0];
		}

		public static String encryptToBase64(byte[] sourceBytes, String keyIvString, CbcPadding cbcMode) {
			// A null sourceBytes gives null from encrypt, and Base64Util.encode passes that null
			// on, so this returns null rather than a string.
			return Base64Util.encode(encrypt(sourceBytes, keyIvString, cbcMode));
		}

		/**
		 * 使用 字符串 加密/解密 ， 会用md5 将字符串转换为 key , iv
		 *
		 * @param sourceBytes
		 * @param keyIvString
		 * @param cbcMode
		 * @return
		 * @throws IllegalBlockSizeException
		 * @throws BadPaddingException
		 */
		public static byte[] decrypt(byte[] sourceBytes, String keyIvString, CbcPadding cbcMode) throws IllegalBlockSizeException, BadPaddingException {
			if (null == keyIvString) {
				keyIvString = "";
			}
			// One digest of the UTF-8 bytes serves as both key and IV, so a single string fixes
			// both; a null keyIvString is treated as empty text instead of throwing.
			return decrypt(sourceBytes, Md5Util.md5(keyIvString.getBytes(StandardCharsets.UTF_8)), Md5Util.md5(keyIvString.getBytes(StandardCharsets.UTF_8)), cbcMode);
		}

		/**
		 * 使用 字符串 加密/解密 ， 会用md5 将字符串转换为 key , iv
		 */
		@SuppressLint("NewApi")
		public static byte[] encrypt(byte[] sourceBytes, String keyIvString, CbcPadding cbcMode) {
			if (null == keyIvString) {
				keyIvString = "";
			}
			return encrypt(sourceBytes, Md5Util.md5(keyIvString.getBytes(StandardCharsets.UTF_8)), Md5Util.md5(keyIvString.getBytes(StandardCharsets.UTF_8)), cbcMode);
		}

		/**
		 * 使用Base64 的解密
		 *
		 * @param decryptString 使用base64来 对密文进行 编码/解码
		 * @param keyIvString   密钥/iv向量
		 * @param cbcMode       填充方式
		 */
		public static byte[] decrypt(String decryptString, String keyIvString, CbcPadding cbcMode) throws IllegalArgumentException, IllegalBlockSizeException, BadPaddingException {
			// Android Base64 decoding throws IllegalArgumentException on malformed text, and a
			// null string decodes to null, which the helper then returns as null.
			byte[] sourceDatas = Base64Util.decode(decryptString);
			return decrypt(sourceDatas, keyIvString, cbcMode);
		}

		/**
		 * Holds a 16-byte key and IV, zero-filled until generateKey fills them; the getters return
		 * the internal arrays themselves, so writes by a caller change this key.
		 */
		public static class CbcKey {
			final byte[] key;
			final byte[] iv;

			public CbcKey() {
				this.key = new byte[16];
				this.iv  = new byte[16];
			}

			public String getKeyString() {
				return Base64Util.encode(key);
			}

			public String getIvString() {
				return Base64Util.encode(iv);
			}

			public byte[] getIv() {
				return iv;
			}

			public byte[] getKey() {
				return key;
			}

			@Override
			public boolean equals(Object object) {
				if (object instanceof CbcKey) {
					CbcKey k = (CbcKey) object;
					return ByteUtil.bytesEqual(this.key, k.key) && ByteUtil.bytesEqual(this.iv, k.iv);
				} else {
					return false;
				}
			}

			@Override
			public String toString() {
				return MessageFormat.format("key:{0}, iv:{1}", getKeyString(), getIvString());
			}
		}

		/**
		 * Key and IV are filled independently from SecureRandom, so here the IV is not tied to the
		 * key as it is in the string overloads.
		 */
		public static CbcKey generateKey() {
			CbcKey defaultKey = new CbcKey();
			RandomUtil.fillRandomBytes(defaultKey.key);
			RandomUtil.fillRandomBytes(defaultKey.iv);
			return defaultKey;
		}

	}

	/**
	 * ECB 模式的加密解密 <br>
	 * 密钥必须是128位的，即16个字节的长度，不足则会抛出异常，只要对密钥字符串进行一次Md5加密后得到密钥
	 * 的Byte[]，即可保证byte[]的长度是16
	 */
	public static class AesEcb {

		/**
		 * ECB 模式解密
		 *
		 * @param sourceBytes
		 * @param key
		 * @param ecbMode
		 * @return
		 * @throws IllegalBlockSizeException
		 */
		public static byte[] decrypt(byte[] sourceBytes, byte[] key, EcbPadding ecbMode ) throws IllegalArgumentException, IllegalBlockSizeException {
			// Only 16-byte keys pass; a 32-byte key throws here even though AES itself accepts
			// that size.
			if (key == null || key.length != 16) {
				throw new IllegalArgumentException("key \u5fc5\u987b\u662f128\u4f4d\uff0c\u537316\u4e2a\u5b57\u8282");
			}
			try {
				// 始终使用 PKCS5 填充，ecbMode 不起作用
				return AesCrypto.decryptWithMode(sourceBytes, key, EcbPadding.PKCS5.getTransformation(),null);
			} catch (NoSuchPaddingException | NoSuchAlgorithmException | InvalidAlgorithmParameterException | BadPaddingException | InvalidKeyException  e) {
				// BadPaddingException is caught as well, so padding errors, as a wrong key usually
				// causes, become an empty array, while IllegalBlockSizeException, as from
				// ciphertext whose length is not a multiple of 16, still reaches the caller.
				e.printStackTrace();
			}
			return new byte[0];
		}

		/**
		 * ECB 模式加密
		 *
		 * @param sourceBytes
		 * @param key
		 * @param ecbMode
		 * @return
		 */
		public static byte[] encrypt(byte[] sourceBytes, byte[] key,  EcbPadding ecbMode ) throws IllegalArgumentException {
			if (key == null || key.length != 16) {
				throw new IllegalArgumentException("key \u5fc5\u987b\u662f128\u4f4d\uff0c\u537316\u4e2a\u5b57\u8282");
			}
			try {
				// 始终使用 PKCS5 填充，ecbMode 不起作用
				return AesCrypto.encryptWithMode(sourceBytes, key, EcbPadding.PKCS5.getTransformation(),null);
			} catch (NoSuchPaddingException | NoSuchAlgorithmException | InvalidAlgorithmParameterException | BadPaddingException | InvalidKeyException | IllegalBlockSizeException e) {
				// Every checked exception is caught, so apart from the length check a failure
				// shows up only as an empty array.
				e.printStackTrace();
			}
			return new byte[0];
		}

		public static String encryptToBase64(byte[] sourceBytes, String keyString, EcbPadding ecbMode ) {
			return Base64Util.encode(encrypt(sourceBytes, keyString, ecbMode));
		}

		/**
		 * 使用字符串 加密/解密 ， 会用md5 将字符串转换为 key
		 *
		 * @param sourceBytes
		 * @param keyString
		 * @param ecbMode
		 * @return
		 * @throws IllegalBlockSizeException
		 */
		public static byte[] decrypt(byte[] sourceBytes, String keyString, EcbPadding ecbMode) throws IllegalBlockSizeException {
			// Unlike the CBC overloads, a null keyString is not replaced here, so getBytes throws
			// NullPointerException.
			return decrypt(sourceBytes, Md5Util.md5(keyString.getBytes(StandardCharsets.UTF_8)),  ecbMode);
		}

		/**
		 * 使用 字符串 加密/解密 ， 会用md5 将字符串转换为 key
		 */
		public static byte[] encrypt(byte[] sourceBytes, String keyString, EcbPadding ecbMode) {
			return encrypt(sourceBytes, Md5Util.md5(keyString.getBytes(StandardCharsets.UTF_8)),  ecbMode);
		}

		/**
		 * 使用Base64 的解密
		 *
		 * @param decryptString 使用base64来 对密文进行 编码/解码
		 * @param keyString     密钥
		 * @param ecbMode       填充方式
		 */
		public static byte[] decrypt(String decryptString, String keyString, EcbPadding ecbMode) throws IllegalBlockSizeException {
			byte[] sourceDatas = Base64Util.decode(decryptString);
			return decrypt(sourceDatas, keyString, ecbMode);
		}

		/**
		 * Holds a single 16-byte key, zero-filled until generateKey fills it; getKey returns the
		 * internal array itself.
		 */
		public static class EcbKey {
			final byte[] key;

			public EcbKey() {
				this.key = new byte[16];
			}

			public String getKeyString() {
				return Base64Util.encode(key);
			}

			public byte[] getKey() {
				return key;
			}

			@Override
			public String toString() {
				return MessageFormat.format("key:{0}", getKeyString());
			}

		}

		public static EcbKey generateKey() {
			EcbKey defaultKey = new EcbKey();
			RandomUtil.fillRandomBytes(defaultKey.key);
			return defaultKey;
		}

	}

	/** CBC 模式 数据填充 padding */
	public enum CbcPadding {
		/**
		 * Each constant carries the full transformation passed to Cipher.getInstance; both begin
		 * with AES/CBC, which is what makes the helpers apply the IV.
		 */
		PKCS5("AES/CBC/PKCS5Padding"), PKCS7("AES/CBC/PKCS7Padding");
		String value;

		CbcPadding(String value) {
			this.value = value;
		}

		public String getTransformation() {
			return value;
		}
	}

	/** ecb 模式 数据填充 padding */
	public enum EcbPadding {
		PKCS5("AES/ECB/PKCS5Padding"),
		PKCS7("AES/ECB/PKCS7Padding");

		String value;

		EcbPadding(String value) {
			this.value = value;
		}

		public String getTransformation() {
			return value;
		}
	}

}
