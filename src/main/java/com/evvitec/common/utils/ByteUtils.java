package com.evvitec.common.utils;

/**
 * Every method forwards to ByteArrays, so edge-case behaviour such as clamping, null handling and
 * returned instances is that of ByteArrays.
 */
@Deprecated
public abstract class ByteUtils {

    /**
     * @param src the byte-array to copy
     * @return a copy of the given byte-array
     * @see com.evvitec.common.utils.ByteArrays#extract(byte[], int, int)
     */
    public static byte[] extract(byte[] src, int start, int length) {
        // Offsets outside the array are clamped rather than rejected; a negative start shortens
        // the result by that many bytes.
        return ByteArrays.extract(src, start, length);
    }

    /**
     * @param src the byte-array to copy
     * @return a copy of the given byte-array
     * @see com.evvitec.common.utils.ByteArrays#extract(byte[], int)
     */
    public static byte[] extract(byte[] src, int start) {
        return ByteArrays.extract(src, start);
    }

    /**
     * A possibly more efficient form of #extract(byte[] src, int) when the
     * part of the source array needed is the same size as the source.
     *
     * @param src the byte-array to copy
     * @return a copy of the given byte-array
     * @see #extract(byte[], int)
     */
    public static byte[] copy(byte[] src) {
        // Returns null for a null src.
        return ByteArrays.copy(src);
    }

    /**
     * @param newSize the size of the copy
     * @param src      the byte-array to copy
     * @return a (possibly truncated) copy of the given byte-array
     * @see com.evvitec.common.utils.ByteArrays#resize(byte[], int)
     */
    public static byte[] resize(byte[] src, int newSize) {
        // newSize is the length of the returned array; shorter inputs are zero-padded on the
        // right.
        return ByteArrays.resize(src, newSize);
    }

    /**
     * Returns the given byte array padded at the left with zero byte(s) up to the given size.
     * If the array already has at least the given size, it is returned as-is.
     *
     * @param data a byte array, must not be null
     * @param size the minimum number of bytes required for the returned array.
     * @return an array of at least the specified size.
     */
    public static byte[] padAtLeft(final byte[] data, int size) {
        // May return data itself rather than a copy.
        return ByteArrays.padAtLeft(data, size);
    }

    /**
     * Concatenates (appends) all given byte-arrays into one, producing a new byte-array.
     *
     * @param data 0 or more byte-arrays. A given null byte-array is ignored.
     * @return a byte-array consisting of all the non-null byte-arrays in the given order.
     * @see com.evvitec.common.utils.ByteArrays#concat(byte[][])
     */
    public static byte[] concat(byte[]... data) {
        return ByteArrays.concat(data);
    }


    /**
     * XOR's 2 byte-arrays.
     * A copy is made of the first byte-arrays.
     *
     * @param data a byte-array, must not be null
     * @param data2 a byte-array, must not be null, must be the same size as the first
     * @return a byte-array the same size as the given arrays representing the result of bitwise XOR'ing all given arrays.
     * @throws IllegalArgumentException if the byte-arrays are not all of the same length
     * @throws NullPointerException     if any of the parameters is null
     * @see com.evvitec.common.utils.ByteArrays#xor(byte[], byte[][])
     */
    public static byte[] xor(byte[] data, byte[] data2) throws IllegalArgumentException {
        // data2 becomes the single varargs element, so exactly two arrays are XORed; a null data2
        // throws NullPointerException.
        return ByteArrays.xor(data, data2);
    }

}
