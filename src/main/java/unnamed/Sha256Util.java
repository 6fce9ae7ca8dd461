/*
 * Hashes the UTF-8 bytes of a string with Guava's SHA-256 and returns the digest as 64 lowercase
 * hex characters.
 */
package unnamed;

import com.google.common.hash.Hashing;

import java.nio.charset.StandardCharsets;

public final class Sha256Util {
    private Sha256Util() {
    }

    public static String hash(Object[] args) {
        String str = (String) args[0];
        return Hashing.sha256().hashString(str, StandardCharsets.UTF_8).toString();
    }
}
