package com.evvitec.common.utils;

import java.io.ByteArrayOutputStream;

/**
 * Static helpers only; the class is abstract so it is never instantiated directly.
 */
public abstract class ByteArrayUtils {

    /**
     * Returns a copy of the specified byte array from the specified start up to the specified end.
     * If end lies beyond the length of the array, the copy is padded with zeros.
     * @param ba the original array, must not be null
     * @param start the starting position (inclusive)
     * @param end the end position (exclusive)
     * @return a copy of the elements in the range [start, end-1] of the original array
     * @throws NullPointerException if the given array is null
     * @throws IllegalArgumentException if end &lt; start
     * @throws ArrayIndexOutOfBoundsException if start &lt; 0 or start &gt; length of array
     */
    public static byte[] copyOfRange(byte[] ba, int start, int end) throws IllegalArgumentException, ArrayIndexOutOfBoundsException {
        if (ba == null) {
            throw new NullPointerException("ba cannot be null");
        }
        if (end < start) {
            throw new IllegalArgumentException("End must be after start");
        }
        // start may equal ba.length, and the copy is then all zeros. This check runs after the end
        // < start check, so a negative start with a smaller end reports IllegalArgumentException
        // first.
        if (start < 0 || start > ba.length) {
            throw new ArrayIndexOutOfBoundsException("The start to end range must be inside the size of the array");
        }
        // Bytes past the end of ba stay zero from allocation. Example: length 4, start 2, end 6
        // gives 4 bytes, the first two copied and the last two zero.
        int newLength = end - start;
        byte[] result = new byte[newLength];
        int copyLength = Math.min(newLength, ba.length - start);
        if (newLength > 0) System.arraycopy(ba, start, result, 0, copyLength);
        return result;
    }

    /**
     * Returns a copy of the specified byte array, truncating or padding with zeros (if necessary)
     * so the copy has the specified length.  For all indices that are valid in both the original array and the copy,
     * the two arrays will contain identical values.  For any indices that are valid in the copy but not the original,
     * the copy will contain (byte) 0. Such indices will exist if and only if the specified length is greater than
     * that of the original array.
     * @param ba the original array, must not be null
     * @param len the length of the returned array
     * @return a copy of the specified range of the original array.  The resulting array is of exactly the specified length
     * and of the same class as the original array.
     * @throws NullPointerException if the given array is null
     * @throws NegativeArraySizeException if len &lt; 0
     */
    public static byte[] copyOf(byte[] ba, int len) {
        // A negative len throws here before ba is read; a null ba then throws NullPointerException
        // at ba.length.
        byte[] result = new byte[len];
        int copyLength = Math.min(ba.length, len);
        System.arraycopy(ba, 0, result, 0, copyLength);
        return result;
    }

    /**
     * Concatenates all (valid) byte-arrays into one byte-array.
     *
     * @param data list of byte-arrays to concatenate
     * @return a single byte-array consisting of all the given byte-arrays in the specified order
     */
    public static byte[] concat(byte[]... data) {

        // Null entries are skipped, so concat(null, a) equals a copy of a, and no arguments gives
        // an empty array. A null varargs array itself throws NullPointerException in the loop.
        ByteArrayOutputStream bos = new ByteArrayOutputStream();

        for (byte[] buf : data) {
            if (buf != null) {
                bos.write(buf, 0, buf.length);
            }
        }

        return bos.toByteArray();
    }

    /**
     * XOR's all the given byte-arrays.
     * A copy is made of the first byte-arrays.
     * Each subsequent byte-array is checking to be non-null and equal in size to the first.
     *
     * @param data at least 1 byte-array.
     * @return the result of bitwise XOR'ing all given arrays. The resulting byte-array is a copy to avoid side-effects.
     * @throws IllegalArgumentException if the byte-arrays are not all of the same length
     * @throws NullPointerException     if any of the parameters or the first given byte-array is null
     */
    public static byte[] xor(byte[] data, byte[]... data2) throws IllegalArgumentException {
        if (data == null) {
            throw new NullPointerException("First byte array cannot be empty");
        }
        // Copying first leaves every input unmodified; with no further arrays the result is just
        // this copy.
        byte[] result = copyOf(data, data.length);

        for (byte[] bytes : data2) {
            if (bytes == null) {
                throw new NullPointerException("All arrays must be non-null");
            } else if (bytes.length != result.length) {
                throw new IllegalArgumentException("Cannot XOR byte-arrays of different lengths: " + result.length + " and " + bytes.length);
            } else {
                for (int i = 0; i < bytes.length; ++i) {
                    result[i] ^= bytes[i];
                }
            }
        }
        return result;
    }


}
