package com.evvitec.common.utils;

import java.util.HexFormat;

/**
 * Static helpers for hexadecimal text.
 */
public abstract class Hex {

    /**
     * Decodes a string of hexadecimal digits, two per byte, in either letter case.
     *
     * @param hex the hex string, must not be null; an empty string gives an empty array
     * @return the decoded bytes
     * @throws IllegalArgumentException if the length is odd or a character is not a hex digit
     */
    public static byte[] decode(String hex) throws IllegalArgumentException {
        return HexFormat.of().parseHex(hex);
    }

}
