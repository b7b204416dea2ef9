/*
 * Checks that ByteUtils.extract clamps its offset and length to the data instead of throwing, and
 * that padAtLeft right-aligns into a longer array.
 */
package com.evvitec.common.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class ByteUtilsTest {

    @Test
    public void extractClampsOffsets() {
        byte[] data = {1, 2, 3, 4, 5};
        assertArrayEquals(new byte[] {2, 3}, ByteUtils.extract(data, 1, 2));
        assertArrayEquals(new byte[] {4, 5}, ByteUtils.extract(data, 3, 10));
        // Offset -2 is clamped to 0, and the two positions before the start count against the
        // length of 5, which leaves three bytes.
        assertArrayEquals(new byte[] {1, 2, 3}, ByteUtils.extract(data, -2, 5));
        // An offset past the end gives an empty array.
        assertArrayEquals(new byte[0], ByteUtils.extract(data, 9, 2));
        assertArrayEquals(new byte[] {4, 5}, ByteUtils.extract(data, 3));
        assertArrayEquals(data, ByteUtils.extract(data, -1));
        assertArrayEquals(new byte[0], ByteUtils.extract(data, 6));
    }

    @Test
    public void padAtLeftRightAlignsOrReturnsTheSameInstance() {
        byte[] data = {1, 2};
        assertArrayEquals(new byte[] {0, 0, 1, 2}, ByteUtils.padAtLeft(data, 4));
        // At the target length the input instance is returned and no copy is made.
        assertSame(data, ByteUtils.padAtLeft(data, 2));
    }
}
