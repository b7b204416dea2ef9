/*
 * Exercises CryptoUtils: random output and the shared secure PRNG, fixed-width serialisation of
 * group elements, the 3DES key check value, HMAC-SHA1 against a known answer, and whether the JVM
 * allows unlimited key strength.
 */
package com.evvitec.common.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.junit.Test;

public class CryptoUtilsTest {

    @Test
    public void randomBytesHaveTheAskedLengthAndDiffer() {
        // Extra seed bytes are mixed in first; the following draws are still expected to differ
        // from each other.
        CryptoUtils.addToSeed(new byte[] {1, 2, 3});
        byte[] a = CryptoUtils.getRandomBytes(32);
        byte[] b = CryptoUtils.getRandomBytes(32);
        assertEquals(32, a.length);
        // Two 32-byte draws are compared, and an accidental match between them is negligibly
        // likely.
        assertFalse(Arrays.equals(a, b));
        byte[] c = new byte[32];
        CryptoUtils.getSecurePrng().nextBytes(c);
        assertFalse(Arrays.equals(new byte[32], c));
    }

    @Test
    public void groupElementIsSerialisedToTheModulusLength() {
        // 2^256 - 189 needs 256 bits, so serialised elements are 32 bytes wide.
        BigInteger mod = BigInteger.ONE.shiftLeft(256).subtract(BigInteger.valueOf(189));
        // 0x0102 is left-padded with zeros, which places its two bytes at positions 30 and 31.
        byte[] small = CryptoUtils.serialiseGroupElement(BigInteger.valueOf(0x0102), mod);
        byte[] expectedSmall = new byte[32];
        expectedSmall[30] = 1;
        expectedSmall[31] = 2;
        assertArrayEquals(expectedSmall, small);

        // 2^255 sets the top bit, yet the output stays 32 bytes with no leading sign byte such as
        // BigInteger.toByteArray would add.
        byte[] top = CryptoUtils.serialiseGroupElement(BigInteger.ONE.shiftLeft(255), mod);
        byte[] expectedTop = new byte[32];
        expectedTop[0] = (byte) 0x80;
        assertArrayEquals(expectedTop, top);
    }

    @Test
    public void tripleDesKcv() throws Exception {
        byte[] key = Hex.decode("0123456789ABCDEFFEDCBA9876543210");
        assertArrayEquals(Hex.decode("08d7b4"), CryptoUtils.calculateTripleDesKcv(key));
        // The third 8-byte part repeats the first, which makes this three-key form equal to the
        // two-key key, so it gives the same check value.
        byte[] threeKey = Hex.decode("0123456789ABCDEFFEDCBA98765432100123456789ABCDEF");
        assertArrayEquals(Hex.decode("08d7b4"), CryptoUtils.calculateTripleDesKcv(threeKey));
    }

    @Test
    public void hmacSha1MatchesRfc2202() throws Exception {
        byte[] key = new byte[20];
        Arrays.fill(key, (byte) 0x0b);
        byte[] mac = CryptoUtils.calculateHmacSha1(key, "Hi There".getBytes(StandardCharsets.US_ASCII));
        assertArrayEquals(Hex.decode("b617318655057264e28bc0b6fb378c8ef146be00"), mac);
    }

    @Test
    public void unlimitedCryptoIsInstalled() {
        assertTrue(CryptoUtils.isUnlimitedCryptoInstalled());
    }
}
