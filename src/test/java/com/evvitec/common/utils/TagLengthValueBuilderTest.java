/*
 * Pins the TLV byte layout: each entry is a two-byte tag, a two-byte length and the value,
 * appended in call order, with numbers big-endian.
 */
package com.evvitec.common.utils;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

public class TagLengthValueBuilderTest {

    @Test
    public void entriesAreBigEndianInAddOrder() {
        TagLengthValueBuilder tlv = new TagLengthValueBuilder();
        tlv.addByte(0x0102, (byte) 0x7f);
        // Tag 0x12345 keeps only its low 16 bits, 0x2345.
        tlv.addShort(0x12345, (short) 0x0a0b);
        tlv.addInteger(3, 0x01020304);
        tlv.addLong(4, 0x0102030405060708L);
        tlv.addBytes(5, new byte[] {(byte) 0xee, (byte) 0xff});
        // Passing true appends a zero byte, so "AB" is written as three bytes.
        tlv.addString(6, "AB", true);
        tlv.addString(7, "C", false);
        assertArrayEquals(Hex.decode("0102" + "0001" + "7f"
                + "2345" + "0002" + "0a0b"
                + "0003" + "0004" + "01020304"
                + "0004" + "0008" + "0102030405060708"
                + "0005" + "0002" + "eeff"
                + "0006" + "0003" + "414200"
                + "0007" + "0001" + "43"), tlv.getValue());
    }
}
