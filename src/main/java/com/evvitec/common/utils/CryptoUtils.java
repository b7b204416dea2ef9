package com.evvitec.common.utils;

import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Cryptographic Utility class.
 */
public class CryptoUtils {
    /**
     * Length in bytes of the seed given to each SecureRandom from getSecurePrng.
     */
    private static final int PRNG_SEED_LENGTH = 256;

    /**
     * The global seed source. All seeding for the getRandomBytes() method gets put into this.
     */
    private static SecureRandom random = new SecureRandom();

    static {
        // Every environment key and value is mixed into the shared generator; setSeed on
        // SecureRandom adds to the existing seed rather than replacing it. getBytes uses the
        // platform default charset.
        try {
            // add environment values to seed
            for (Map.Entry<String, String> envVar : System.getenv().entrySet()) {
                final String key = envVar.getKey();
                final String value = envVar.getValue();
                if (key != null) {
                    random.setSeed(key.getBytes());
                }
                if (value != null) {
                    random.setSeed(value.getBytes());
                }
            }
        } catch (Exception e) {}
    }

    private CryptoUtils() {}

    /**
     * Adds the supplied bytes to the seed.
     *
     * @param data the data to seed the PRNG with
     */
    public static void addToSeed(byte[] data) {
        // adjust the seed
        random.setSeed(data);
    }

    /**
     * Generates a byte-array of the given length with the contents chosen at random.
     * The current {@link System#nanoTime()} is added to the global seed before generating.
     *
     * @param size the number of bytes to generate
     * @return the byte-array filled with random bytes.
     */
    public static byte[] getRandomBytes(int size) {
        // A negative size throws NegativeArraySizeException before the seed is touched.
        final byte[] out = new byte[size];

        // adjust the seed
        random.setSeed(System.nanoTime());

        // The nanoTime mixed in above supplements the seed on each call; all callers share this
        // one static instance.
        random.nextBytes(out);

        return out;
    }

    /**
     * Returns a new secure {@link SecureRandom} object already seeded with a reasonable amount of bytes.
     *
     * @return a new SecureRandom instance.
     * @see #getRandomBytes(int)
     */
    public static SecureRandom getSecurePrng() {
        // Each call draws 256 bytes from the shared generator and advances it.
        final byte[] seed = getRandomBytes(PRNG_SEED_LENGTH);
        return new SecureRandom(seed);
    }

    /**
     * Serialises a group element.
     *
     * @param number the number to be serialsed
     * @param mod the curve modulo
     *
     * @return a byte-array
     */
    public static byte[] serialiseGroupElement(BigInteger number, BigInteger mod) {
        byte[] res = number.toByteArray();

        // Byte length of the modulus, rounded up. Example: a 521-bit modulus gives (521 + 7) / 8 =
        // 66 bytes.
        int numBytes = (mod.bitLength() + 7) / 8;

        // toByteArray is minimal two's complement, so small values come out shorter than numBytes
        // and are left-padded with zeros.
        if (res.length < numBytes) {
            // left-pad to exactly numBytes
            byte[] tmp = new byte[numBytes];
            System.arraycopy(res, 0, tmp, tmp.length - res.length, res.length);
            res = tmp;
        }
        else if (res.length == numBytes + 1 && res[0] == 0) {
            // skip leading (sign-bit)
            byte[] tmp = new byte[numBytes];
            // A positive value whose top bit is set gets an extra leading 0x00 sign byte, e.g. 33
            // bytes for a full 256-bit value; dropping it gives exactly numBytes. Any other length
            // is returned unchanged.
            System.arraycopy(res, 1, tmp, 0, numBytes);
            res = tmp;
        }

        return res;
    }

    /**
     * Calculate a 3-byte KCV using 3DES ECB/NoPadding encryption over a block of 0s.
     *
     * @param key a 3DES key of length 16 or 24. A 2-key (length=16) key is extended with its first 8 bytes to a 3-key
     *
     * @return a byte-array of 3 bytes of the 3DES encryption
     * @throws GeneralSecurityException if the encryption fails
     */
    public static byte[] calculateTripleDesKcv(byte[] key) throws GeneralSecurityException {

        // A 16-byte key K1|K2 becomes K1|K2|K1 so DESede gets 24 bytes; other lengths go to the
        // cipher unchanged.
        if (key.length == 16) {
            byte[] newKey = new byte[24];
            System.arraycopy(key, 0, newKey, 0, 16);
            System.arraycopy(key, 0, newKey, 16, 8);
            key = newKey;
        }
        Cipher cipher = Cipher.getInstance("DESede/ECB/NoPadding");
        SecretKeySpec secretKey = new SecretKeySpec(key, "DESede");
        cipher.init(Cipher.ENCRYPT_MODE, secretKey);

        // One 8-byte block, the DES block size, which NoPadding requires exactly.
        byte[] in = new byte[8];

        byte[] cipherBytes = cipher.doFinal(in);

        // The KCV is the first 3 bytes of the 8-byte ciphertext.
        return ByteArrayUtils.copyOf(cipherBytes, 3);
    }

    /**
     * Compute a HMAC/SHA1 digest
     *
     * @param key a 20-byte value
     * @param data the message
     * @return a 20-byte MAC on the message under the given key
     */
    public static byte[] calculateHmacSha1(byte[] key, byte[] data) throws NoSuchAlgorithmException, InvalidKeyException {
        // HmacSHA1 output is always 20 bytes, whatever the key length.
        final SecretKeySpec secretKeySpec = new SecretKeySpec(key, "HmacSHA1");
        final Mac mac = Mac.getInstance("HmacSHA1");

        mac.init(secretKeySpec);
        mac.update(data);

        return mac.doFinal();
    }

    /**
     * Returns {@code true} if the JVM is running with unlimited cryptographic policy files installed; {@code false}
     * otherwise.
     *
     * @return {@code true} if the JVM is running with unlimited cryptographic policy files installed; {@code false}
     *         otherwise.
     */
    public static boolean isUnlimitedCryptoInstalled() {
        try {
            // try to use the cipher. If we have the complete policy files, this
            // will succeed.
            final SecretKeySpec key = new SecretKeySpec(new byte[32], "AES");
            // Only the 32-byte, i.e. 256-bit, AES key length is exercised; init fails under a
            // limited policy, and that exception becomes false.
            final Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, key);

            // if we got to here, we have the right policy files installed.
            return true;
        } catch (GeneralSecurityException e) {
            // if we got an exception, we must be missing some or all of the policy files.
            return false;
        }
    }
}
