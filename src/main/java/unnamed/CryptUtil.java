package unnamed;

import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The login's keys: the server's RSA key pair, the AES secret the client makes and sends under the server's public
 * key, and the connection's AES/CFB8 stream ciphers keyed (and started) with that secret.
 */
public class CryptUtil {
	/** A new 128-bit AES secret. */
	public static SecretKey createSecretKey(Object... args) throws GeneralSecurityException {
		KeyGenerator generator = KeyGenerator.getInstance("AES");
		generator.init(128);
		return generator.generateKey();
	}

	/** A new 1024-bit RSA key pair. */
	public static KeyPair createKeyPair(Object... args) throws GeneralSecurityException {
		KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
		generator.initialize(1024);
		return generator.generateKeyPair();
	}

	/** {encoded}: the public key of its X.509 encoding. */
	public static PublicKey decodePublicKey(Object[] args) throws GeneralSecurityException {
		// Throws InvalidKeySpecException when the bytes are not an X.509-encoded RSA key.
		return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec((byte[]) args[0]));
	}

	/** {public key, data}: the data encrypted with the key. */
	public static byte[] encrypt(Object[] args) {
		return run(Cipher.ENCRYPT_MODE, (Key) args[0], (byte[]) args[1]);
	}

	/** {private key, data}: the data decrypted with the key. */
	public static byte[] decrypt(Object[] args) {
		return run(Cipher.DECRYPT_MODE, (Key) args[0], (byte[]) args[1]);
	}

	/** {private key, encrypted secret}: the AES secret. */
	public static SecretKey decryptSecretKey(Object[] args) {
		// AES accepts 16, 24 or 32 key bytes; any other length fails only when a cipher is first
		// initialised with this key.
		return new SecretKeySpec(decrypt(args), "AES");
	}

	/** {mode, secret}: the connection's stream cipher of that direction. */
	public static Cipher createCipher(Object[] args) throws GeneralSecurityException {
		Key key = (Key) args[1];
		Cipher cipher = Cipher.getInstance("AES/CFB8/NoPadding");
		// The secret's own bytes double as the IV, so both ends build matching ciphers from the
		// shared secret alone. A 128-bit key fills CFB8's 16-byte IV exactly. Each direction needs
		// its own Cipher, because CFB8 carries stream state between calls.
		cipher.init((Integer) args[0], key, new IvParameterSpec(key.getEncoded()));
		return cipher;
	}

	private static byte[] run(int mode, Key key, byte[] data) {
		try {
			// The key's algorithm picks the transformation, so an RSA key gets "RSA" with the
			// provider's default mode and padding.
			Cipher cipher = Cipher.getInstance(key.getAlgorithm());
			cipher.init(mode, key);
			return cipher.doFinal(data);
		} catch (GeneralSecurityException e) {
			// Checked failures become unchecked ones that name the direction.
			throw new IllegalStateException("Couldn't " + (mode == Cipher.ENCRYPT_MODE ? "encrypt" : "decrypt"), e);
		}
	}
}
