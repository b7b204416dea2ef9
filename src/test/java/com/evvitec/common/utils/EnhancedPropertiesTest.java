/*
 * Specifies EnhancedProperties on a Properties-backed helper. Typed getters trim before they
 * parse, while getString returns the raw text. Absent keys give null or the caller's default, and
 * malformed values raise parse errors. The getRequired variants turn absence and bad format into
 * RequiredFieldMissingException and RequiredFieldMalformedException. Hex getters decode digits in
 * either letter case.
 */
package com.evvitec.common.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.evvitec.common.utils.exceptions.MalformedHexException;
import com.evvitec.common.utils.exceptions.RequiredFieldException;
import com.evvitec.common.utils.exceptions.RequiredFieldMalformedException;
import com.evvitec.common.utils.exceptions.RequiredFieldMissingException;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Properties;

import org.junit.Test;

public class EnhancedPropertiesTest {

    /**
     * Arguments must come as alternating key and value pairs.
     */
    private static EnhancedProperties props(String... keyValues) {
        Properties p = new Properties();
        for (int i = 0; i < keyValues.length; i += 2) {
            p.setProperty(keyValues[i], keyValues[i + 1]);
        }
        return new EnhancedProperties(p);
    }

    @Test
    public void typedSettingsAreParsedAfterTrimming() throws Exception {
        EnhancedProperties p = props("s", " text ", "i", " 42 ", "l", " 9000000000 ", "b", " TRUE ",
                "u", " http://localhost:8080/x ");
        // getString keeps the surrounding spaces, unlike the typed getters.
        assertEquals(" text ", p.getString("s"));
        assertEquals(Integer.valueOf(42), p.getInteger("i"));
        // 9000000000 exceeds the int range, so only the long getter can read it.
        assertEquals(Long.valueOf(9000000000L), p.getLong("l"));
        // Boolean parsing ignores letter case once the value is trimmed.
        assertEquals(Boolean.TRUE, p.getBoolean("b"));
        assertEquals(new URI("http://localhost:8080/x"), p.getURI("u"));
        // A present value wins over the default.
        assertEquals(42, p.getInteger("i", 7));
    }

    @Test
    public void absentTypedSettingsGiveNullOrDefault() throws Exception {
        EnhancedProperties p = props();
        assertNull(p.getString("k"));
        assertNull(p.getInteger("k"));
        assertNull(p.getLong("k"));
        assertNull(p.getBoolean("k"));
        assertNull(p.getURI("k"));
        assertEquals("d", p.getString("k", "d"));
        assertEquals(7, p.getInteger("k", 7));
        assertEquals(8L, p.getLong("k", 8L));
        assertTrue(p.getBoolean("k", true));
        URI def = new URI("urn:x");
        // An object default is handed back as the same instance.
        assertSame(def, p.getURI("k", def));
        // A string default is trimmed and parsed as if it were the stored value.
        assertEquals(new URI("urn:y"), p.getURI("k", " urn:y "));
    }

    @Test
    public void malformedTypedSettings() {
        EnhancedProperties p = props("n", "4x", "u", "a b", "b", "yes");
        // The integer getters throw on bad text even when a default is given, so defaults cover
        // only absence.
        assertThrows(NumberFormatException.class, () -> p.getInteger("n"));
        assertThrows(NumberFormatException.class, () -> p.getInteger("n", 1));
        assertThrows(NumberFormatException.class, () -> p.getLong("n", 1L));
        assertThrows(URISyntaxException.class, () -> p.getURI("u"));
        // Unrecognised text reads as false instead of failing or falling back to the default of
        // true.
        assertFalse(p.getBoolean("b", true));
    }

    @Test
    public void requiredSettingsArePresentOrThrowMissing() throws Exception {
        EnhancedProperties p = props("s", " v ", "i", " 5 ", "l", "6", "b", "true", "u", "urn:z");
        // getRequiredString also returns the value untrimmed.
        assertEquals(" v ", p.getRequiredString("s"));
        assertEquals(5, p.getRequiredInteger("i"));
        assertEquals(6L, p.getRequiredLong("l"));
        assertTrue(p.getRequiredBoolean("b"));
        assertEquals(new URI("urn:z"), p.getRequiredURI("u"));

        assertThrows(RequiredFieldMissingException.class, () -> p.getRequiredString("x"));
        assertThrows(RequiredFieldMissingException.class, () -> p.getRequiredInteger("x"));
    }

    @Test
    public void malformedRequiredSettingsAreRequiredFieldExceptions() {
        EnhancedProperties p = props("blank", "  ", "n", "4x", "u", "a b");
        // A blank value is present, so it counts as malformed, not missing.
        assertThrows(RequiredFieldMalformedException.class, () -> p.getRequiredInteger("blank"));
        assertThrows(RequiredFieldMalformedException.class, () -> p.getRequiredLong("n"));
        assertThrows(RequiredFieldMalformedException.class, () -> p.getRequiredURI("u"));
        // RequiredFieldException also matches both the malformed and the missing case, so either
        // failure can be caught through that one type.
        assertThrows(RequiredFieldException.class, () -> p.getRequiredInteger("n"));
        assertThrows(RequiredFieldException.class, () -> p.getRequiredString("x"));
    }

    @Test
    public void hexSettingsAreDecoded() throws Exception {
        EnhancedProperties p = props("h", " 0a1B ", "k", "0123456789ABCDEFFEDCBA9876543210");
        byte[] expected = {0x0a, 0x1b};
        assertArrayEquals(expected, p.getHexString("h"));
        assertArrayEquals(expected, p.getRequiredHexString("h"));
        // A present value takes priority over either form of default.
        assertArrayEquals(expected, p.getHexString("h", new byte[1]));
        assertArrayEquals(expected, p.getHexString("h", "ff"));
        // The decoded key gives the same check value as the fixed hex in CryptoUtilsTest.
        assertArrayEquals(Hex.decode("08d7b4"), CryptoUtils.calculateTripleDesKcv(p.getRequiredHexString("k")));

        assertNull(p.getHexString("x"));
        byte[] def = {1};
        // A byte array default comes back as the same instance.
        assertSame(def, p.getHexString("x", def));
        assertArrayEquals(new byte[] {(byte) 0xff, 0x00}, p.getHexString("x", " FF00 "));
        // An empty value decodes to an empty array, not null.
        assertArrayEquals(new byte[0], props("e", "").getHexString("e"));
    }

    @Test
    public void badHexIsMalformed() {
        // "0g" holds a non-hex digit and "abc" has an odd length.
        EnhancedProperties p = props("g", "0g", "odd", "abc");
        for (String key : new String[] {"g", "odd"}) {
            assertThrows(MalformedHexException.class, () -> p.getHexString(key));
            // The required getter reports the same bad input as RequiredFieldMalformedException
            // instead.
            assertThrows(RequiredFieldMalformedException.class, () -> p.getRequiredHexString(key));
        }
        // A string default is decoded when the key is absent, and a bad one fails the same way as
        // stored text.
        assertThrows(MalformedHexException.class, () -> p.getHexString("x", "zz"));
    }
}
