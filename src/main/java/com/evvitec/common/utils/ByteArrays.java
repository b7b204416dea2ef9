package com.evvitec.common.utils;

/**
 * Static helpers; ByteUtils forwards its calls to these methods.
 */
@Deprecated
public abstract class ByteArrays {

    /**
     * Returns a portion of the given array starting from the given start and up to the given length.
     *
     * @param data the data to take a portion from
     * @param from the offset from where to start copying
     * @param len the maximum number of bytes to copy
     * @return a portion of the given array starting from the offset (inclusive) and up to len bytes.
     * The returned array may be smaller than len bytes.
     */
    @Deprecated
    public static byte[] extract(byte[] data, int from, int len) {
        int offset = from;
        int length = len;
        // A negative from places the window start before index 0, and those bytes count against
        // len. Example: from -2, len 5 gives offset 0 and length 3.
        if (offset < 0) {
            length = length + offset;
            offset = 0;
        }
        // An offset past the end is clamped to data.length, giving an empty result.
        if (offset > data.length) {
            offset = data.length;
        }
        // The result is at most len bytes and never runs past the end. If len plus a negative from
        // is still negative, this allocation throws NegativeArraySizeException.
        byte[] result = new byte[Math.min(data.length - offset, length)];
        System.arraycopy(data, offset, result, 0, result.length);
        return result;
    }

    /**
     * Returns a portion of the given array starting from the given offset.
     *
     * @param data the data to take a portion from
     * @param from the starting offset
     * @return A portion of the given array starting from the offset and up to the end of the array. If from &ge; data.length,
     * a zero-length array is returned.
     */
    @Deprecated
    public static byte[] extract(byte[] data, int from) {
        int offset = from;
        // Negative offsets start at 0, and offsets past the end give an empty array.
        if (offset < 0) {
            offset = 0;
        }

        if (offset > data.length) {
            offset = data.length;
        }

        byte[] result = new byte[data.length - offset];

        System.arraycopy(data, offset, result, 0, result.length);
        return result;

    }

    /**
     * Returns a copy of the given array truncated or zero-padded at the right to the given length.
     *
     * @param data the original array, must not be null
     * @param len the length of the returned array
     * @return a copy of the given array of exactly len bytes
     */
    @Deprecated
    public static byte[] resize(byte[] data, int len) {
        // The zero padding on the right comes from allocation; a negative len throws
        // NegativeArraySizeException.
        byte[] result = new byte[len];
        System.arraycopy(data, 0, result, 0, Math.min(data.length, len));
        return result;
    }

    /**
     * Returns a byte-array of length minLen with the contents of
     * the specified byte-array padded at the left with zero bytes.
     *
     * @param data a byte-array of any length, must not be null
     * @param minLen the desired length. If &le; the length of the elements,
     * the original array will be returned as-is.
     * @return a byte-array of length minLen with the contents of
     * the specified byte-array padded at the left with zero bytes.
     */
    @Deprecated
    public static byte[] padAtLeft(final byte[] data, int minLen) {
        // Returns the same instance, not a copy, when data is already long enough, so later writes
        // by the caller change data too.
        if (data.length >= minLen) {
            return data;
        }
        byte[] result = new byte[minLen];
        // data is right-aligned. Example: {1,2} with minLen 4 gives {0,0,1,2}.
        System.arraycopy(data, 0, result, result.length - data.length, data.length);
        return result;
    }

    /**
     * Returns an exact copy of the specified byte array;
     * if the given array is null then null is returned.
     *
     * @param data the original array, may be null
     * @return an exact copy of the specified byte array, or null if the given one was null.
     */
    public static byte[] copy(byte[] data) {
        if (data == null) {
            return null;
        }
        byte[] result = new byte[data.length];
        System.arraycopy(data, 0, result, 0, data.length);
        return result;
    }

    /**
     * Concatenates all (valid) byte-arrays into one byte-array.
     *
     * @param data list of byte-arrays to concatenate
     * @return a single byte-array consisting of all the given byte-arrays in the specified order
     */
    public static byte[] concat(byte[]... data) {
        int len = 0;
        // The first pass sums the lengths so the result is allocated once. Nulls are skipped in
        // both passes so the offsets match.
        for (byte[] buf : data) {
            if (buf != null) {
                len += buf.length;
            }
        }
        byte[] result = new byte[len];
        int offset = 0;
        for (byte[] buf : data) {
            if (buf != null) {
                System.arraycopy(buf, 0, result, offset, buf.length);
                offset += buf.length;
            }
        }
        return result;
    }

    /**
     * XOR's all the given byte-arrays.
     * A copy is made of the first byte-arrays.
     * Each subsequent byte-array is checking to be equal in size to the first.
     *
     * @param data at least 1 byte-array.
     * @return the result of bitwise XOR'ing all given arrays.
     * @throws IllegalArgumentException if the byte-arrays are not all of the same length
     * @throws NullPointerException     if any of the parameters is null
     */
    public static byte[] xor(byte[] data, byte[]... data2) throws IllegalArgumentException {
        // A null data gives null here: with no further arrays null is returned, otherwise
        // result.length throws NullPointerException. A null entry in data2 throws at buf.length.
        byte[] result = copy(data);
        for (byte[] buf : data2) {
            if (buf.length != result.length) {
                throw new IllegalArgumentException("Cannot XOR byte-arrays of different lengths: " + result.length + " and " + buf.length);
            } else {
                for (int i = 0; i < buf.length; ++i) {
                    result[i] ^= buf[i];
                }
            }
        }
        return result;
    }

}
