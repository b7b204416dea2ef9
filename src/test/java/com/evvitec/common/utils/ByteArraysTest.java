/*
 * Checks ByteArrays: resize truncates or zero-extends, copy gives a distinct equal array and
 * passes null through, concat ignores nulls, and xor folds any number of equal-length arrays.
 */
package com.evvitec.common.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class ByteArraysTest {

    @Test
    public void resizeAndCopy() {
        byte[] data = {1, 2, 3};
        assertArrayEquals(new byte[] {1, 2}, ByteArrays.resize(data, 2));
        assertArrayEquals(new byte[] {1, 2, 3, 0}, ByteArrays.resize(data, 4));
        byte[] copy = ByteArrays.copy(data);
        assertArrayEquals(data, copy);
        assertNotSame(data, copy);
        assertNull(ByteArrays.copy(null));
    }

    @Test
    public void concatAndXorOfSeveralArrays() {
        byte[] a = {1, 2};
        byte[] b = {4, 8};
        assertArrayEquals(new byte[] {1, 2, 4, 8}, ByteArrays.concat(null, a, b, null));
        assertArrayEquals(new byte[] {5, 10}, ByteArrays.xor(a, b));
        // 1^4^0xff gives 0xfa and 2^8^0xff gives 0xf5, so the all-ones third operand inverts the
        // pairwise result.
        assertArrayEquals(new byte[] {(byte) 0xfa, (byte) 0xf5}, ByteArrays.xor(a, b, new byte[] {-1, -1}));
        assertArrayEquals(new byte[] {1, 2}, a);
        // A one-byte third operand differs in length from the others and is rejected.
        assertThrows(IllegalArgumentException.class, () -> ByteArrays.xor(a, b, new byte[1]));
    }
}
