/*
 * Checks the ByteArrayUtils copy, concat and xor helpers: copies past the source end are
 * zero-filled, bad bounds throw, concat drops null arguments, and xor returns a new array without
 * changing its inputs.
 */
package com.evvitec.common.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class ByteArrayUtilsTest {

    @Test
    public void copiesArePaddedWithZerosPastTheEnd() {
        byte[] data = {1, 2, 3, 4};
        // The range from index 2 to 6 takes 3 and 4, then adds two zero bytes for indices 4 and 5,
        // which lie past the length of 4.
        assertArrayEquals(new byte[] {3, 4, 0, 0}, ByteArrayUtils.copyOfRange(data, 2, 6));
        assertArrayEquals(new byte[] {2, 3}, ByteArrayUtils.copyOfRange(data, 1, 3));
        // A start equal to the length is accepted and gives only padding.
        assertArrayEquals(new byte[] {0, 0}, ByteArrayUtils.copyOfRange(data, 4, 6));
        assertArrayEquals(new byte[] {1, 2}, ByteArrayUtils.copyOf(data, 2));
        assertArrayEquals(new byte[] {1, 2, 3, 4, 0}, ByteArrayUtils.copyOf(data, 5));
    }

    @Test
    public void copyOfRangeRejectsBadBounds() {
        byte[] data = {1, 2, 3, 4};
        // An end before the start is an argument error, while a negative start or a start past the
        // length fails as an array index error.
        assertThrows(IllegalArgumentException.class, () -> ByteArrayUtils.copyOfRange(data, 3, 2));
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> ByteArrayUtils.copyOfRange(data, -1, 2));
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> ByteArrayUtils.copyOfRange(data, 5, 6));
    }

    @Test
    public void concatSkipsNullsAndXorLeavesInputs() {
        byte[] a = {1, 2};
        byte[] b = {3};
        assertArrayEquals(new byte[] {1, 2, 3}, ByteArrayUtils.concat(a, null, b));
        byte[] c = {(byte) 0xff, 0x0f};
        // Each pair is xored: 0x01^0xff gives 0xfe and 0x02^0x0f gives 0x0d.
        assertArrayEquals(new byte[] {(byte) 0xfe, 0x0d}, ByteArrayUtils.xor(a, c));
        assertArrayEquals(new byte[] {1, 2}, a);
        assertArrayEquals(new byte[] {(byte) 0xff, 0x0f}, c);
    }

    @Test
    public void xorRejectsOtherLengthsAndNulls() {
        assertThrows(IllegalArgumentException.class, () -> ByteArrayUtils.xor(new byte[2], new byte[3]));
        // The cast selects the byte[] overload, and a null operand then throws
        // NullPointerException instead of being skipped as concat does.
        assertThrows(NullPointerException.class, () -> ByteArrayUtils.xor(new byte[2], (byte[]) null));
    }
}
