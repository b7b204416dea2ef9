/*
 * Builds a byte sequence of tag/length/value entries, where each add method encodes one entry as a
 * 2-byte big-endian tag, a 2-byte big-endian length and the value bytes, then appends it to a
 * list. getValue concatenates that list in insertion order without clearing it, so repeated calls
 * return every entry added so far.
 */
package com.evvitec.common.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Simple class to support construction of a set of tag/length/values by adding tags and their value.
 * Tags and lengths are each encoded as 2 bytes.
 */
@Deprecated
public class TagLengthValueBuilder {

    /**
     * Holds one fully encoded entry per add call, kept in the order the calls were made.
     */
    private List<byte[]> values = new ArrayList<byte[]>();

    public byte[] getValue() {
        return ByteArrays.concat(values.toArray(new byte[0][]));
    }

    private static void insertByte(byte[] t, int offset, byte value) {
        t[offset] = value;
    }

    private static void insertShort(byte[] t, int offset, short value) {
        // Writes the high byte first (big-endian), so 0x1234 becomes 0x12, 0x34.
        t[offset++] = (byte) (value >> 8 & 0xff);
        t[offset++] = (byte) (value & 0xff);
    }

    private static void insertInteger(byte[] t, int offset, int value) {
        t[offset++] = (byte) (value >> 24 & 0xff);
        t[offset++] = (byte) (value >> 16 & 0xff);
        t[offset++] = (byte) (value >> 8 & 0xff);
        t[offset++] = (byte) (value & 0xff);
    }

    private static void insertLong(byte[] t, int offset, long value) {
        t[offset++] = (byte) (value >> 56 & 0xffL);
        t[offset++] = (byte) (value >> 48 & 0xffL);
        t[offset++] = (byte) (value >> 40 & 0xffL);
        t[offset++] = (byte) (value >> 32 & 0xffL);
        t[offset++] = (byte) (value >> 24 & 0xffL);
        t[offset++] = (byte) (value >> 16 & 0xffL);
        t[offset++] = (byte) (value >> 8 & 0xffL);
        t[offset++] = (byte) (value & 0xffL);
    }

    private static void insertBytes(byte[] t, int offset, byte[] v) {
        System.arraycopy(v, 0, t, offset, v.length);
    }


    /**
     * Example: tag 0x0102 with value 7 encodes as 01 02 00 01 07.
     */
    public void addByte(int tag, byte value) {
        byte[] tlv = new byte[1 + 2 + 2];
        // The short cast keeps only the low 16 bits of tag, as in every add method here.
        insertShort(tlv, 0, (short) tag);
        insertShort(tlv, 2, (short) 1);
        insertByte(tlv, 4, value);
        values.add(tlv);
    }


    public void addShort(int tag, short value) {
        byte[] tlv = new byte[2 + 2 + 2];
        insertShort(tlv, 0, (short) tag);
        insertShort(tlv, 2, (short) 2);
        insertShort(tlv, 4, value);

        values.add(tlv);
    }

    public void addInteger(int tag, int value) {

        byte[] tlv = new byte[4 + 2 + 2];

        insertShort(tlv, 0, (short) tag);
        insertShort(tlv, 2, (short) 4);
        insertInteger(tlv, 4, value);

        values.add(tlv);
    }

    public void addLong(int tag, long value) {
        byte[] tlv = new byte[8 + 2 + 2];
        insertShort(tlv, 0, (short) tag);
        insertShort(tlv, 2, (short) 8);
        insertLong(tlv, 4, value);

        values.add(tlv);
    }

    public void addBytes(int tag, byte[] value) {
        byte[] tlv = new byte[value.length + 4];

        insertShort(tlv, 0, (short) tag);
        insertShort(tlv, 2, (short) value.length);
        insertBytes(tlv, 4, value);

        values.add(tlv);
    }

    public void addString(int tag, String value, boolean addNullTermination) {
        // getBytes() uses the platform default charset, so the encoded length and bytes can differ
        // between platforms.
        byte[] encoded = value.getBytes();
        int len = encoded.length + (addNullTermination ? 1 : 0);
        // With addNullTermination the last byte is never written and stays zero from array
        // creation; for example "ab" gives length 3 and value 61 62 00.
        byte[] tlv = new byte[len + 4];
        insertShort(tlv, 0, (short) tag);

        insertShort(tlv, 2, (short) len);

        insertBytes(tlv, 4, encoded);

        values.add(tlv);
    }
}
