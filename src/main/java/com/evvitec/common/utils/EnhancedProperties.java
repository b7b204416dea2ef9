package com.evvitec.common.utils;

import com.evvitec.common.utils.exceptions.MalformedHexException;
import com.evvitec.common.utils.exceptions.RequiredFieldMalformedException;
import com.evvitec.common.utils.exceptions.RequiredFieldMissingException;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Properties;

/**
 * This utility class is a simple front-end on a Properties.
 * It retrieves various data types from the property objects including allowing specifying when a property is required.
 * Values that are parsed into other types are trimmed of whitespace first; strings are returned as stored.
 * If a value is not present, the plain getters yield null unless a default value is provided,
 * and the required getters throw a {@link RequiredFieldMissingException}.
 */
public class EnhancedProperties {

    /**
     * The given Properties is kept by reference, so later changes to it are visible here and
     * getProperties returns that same object.
     */
    private final Properties props;

    public EnhancedProperties(Properties props) {
        // Rejecting null at construction lets every getter use props without checks.
        if (props == null) {
            throw new NullPointerException("props cannot be null");
        }
        this.props = props;
    }

    /**
     * Return the stored properties instance.
     * @return the underlying Properties instance.
     */
    public Properties getProperties() {
        return this.props;
    }

    /**
     * Fetch the stored configuration content as a string.
     * @param key the key to the config
     * @return the config content as a string, or null if not found.
     */
    public String getString(String key) {
        // Returned untrimmed, unlike the values the parsing getters read.
        return props.getProperty(key);
    }

    /**
     * Fetch the stored configuration content as a string, ensuring that it is present.
     * @param key the key to the config
     * @return the config content as a string.
     * @throws com.evvitec.common.utils.exceptions.RequiredFieldMissingException if a value cannot be found
     * for the key.
     */
    public String getRequiredString(String key) throws RequiredFieldMissingException {
        // Only absence counts as missing; an empty or blank value is returned as it is.
        final String s = props.getProperty(key);
        if (s == null) {
            throw new RequiredFieldMissingException("Field not found: " + key);
        }
        return s;
    }

    /**
     * Fetch the stored configuration content as a string.
     * @param key the key to the config
     * @param def the default value to return if the key cannot be found
     * @return the config content as a string, or the default value if not found.
     */
    public String getString(String key, String def) {
        return props.getProperty(key, def);
    }

    /**
     * Fetch the stored configuration content as an integer.
     * @param key the key to the config
     * @return the config content as an Integer, or null if not found.
     * @throws NumberFormatException if the set value does not contain a parsable integer
     */
    public Integer getInteger(String key) throws NumberFormatException {
        final String v = props.getProperty(key);
        // The value is trimmed before parsing, so " 42 " gives 42. A malformed value throws
        // NumberFormatException to the caller rather than returning null.
        return (v == null ? null : Integer.parseInt(v.trim()));
    }

    /**
     * Fetch the stored configuration content as an integer, ensuring that it is present.
     * @param key the key to the config
     * @return the config content as an int.
     * @throws com.evvitec.common.utils.exceptions.RequiredFieldMissingException if no value was found for the key.
     * @throws com.evvitec.common.utils.exceptions.RequiredFieldMalformedException if a value was found but it
     * didn't contain a int-parseable value
     */
    public int getRequiredInteger(String key) throws RequiredFieldMissingException, RequiredFieldMalformedException {
        // A blank value passes the presence check and then fails parsing, so it is reported as
        // malformed, not missing.
        final String s = getRequiredString(key).trim();
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            // The message names only the key; the NumberFormatException is not attached.
            throw new RequiredFieldMalformedException("Field did not contain an integer: " + key);
        }
    }

    /**
     * Fetch the stored configuration content as an integer.
     * @param key the key to the config
     * @param defaultValue the default value to return if the key cannot be found
     * @return the config content as an int, or the default value if not found.
     * @throws NumberFormatException if the set value does not contain a parsable integer
     */
    public int getInteger(String key, int defaultValue) throws NumberFormatException {
        final String v = props.getProperty(key);
        // The default applies only when the key is absent; a present but malformed value still
        // throws.
        return (v == null ? defaultValue : Integer.parseInt(v.trim()));
    }

    /**
     * Fetch the stored configuration content as a long.
     * @param key the key to the config
     * @return the config content as an Long, or null if not found.
     * @throws NumberFormatException if the set value does not contain a parsable long
     */
    public Long getLong(String key) throws NumberFormatException {
        final String v = props.getProperty(key);
        // Same trimming and failure rules as getInteger.
        return (v == null ? null : Long.parseLong(v.trim()));
    }

    /**
     * Fetch the stored configuration content as a long, requiring that a value be specified.
     * @param key the key to the config
     * @return the config content as a long.
     * @throws com.evvitec.common.utils.exceptions.RequiredFieldMissingException if the specified key was not found.
     * @throws com.evvitec.common.utils.exceptions.RequiredFieldMalformedException if the given value does not contain a long-parseable value.
     */
    public long getRequiredLong(String key) throws RequiredFieldMissingException, RequiredFieldMalformedException {
        // Trimmed before parsing, as in getRequiredInteger.
        final String s = getRequiredString(key).trim();
        try {
            return Long.parseLong(s);
        } catch (NumberFormatException e) {
            throw new RequiredFieldMalformedException("Field did not contain a long: " + key);
        }
    }


    /**
     * Fetch the stored configuration content as a long.
     * @param key the key to the config
     * @param defaultValue the default value to return if the key cannot be found
     * @return the config content as a long, or the default value if not found.
     * @throws NumberFormatException if the set value does not contain a parsable long
     */
    public long getLong(String key, long defaultValue) throws NumberFormatException {
        final String v = props.getProperty(key);
        return (v == null ? defaultValue : Long.parseLong(v.trim()));
    }


    /**
     * Fetch the stored configuration content as a boolean.
     * @param key the key to the config
     * @return the config content as a Boolean, or null if not found.
     */
    public Boolean getBoolean(String key) {
        final String v = props.getProperty(key);
        // Any value other than "true", ignoring case, parses as false; "yes" or "1" give false
        // rather than an error.
        return (v == null ? null : Boolean.parseBoolean(v.trim()));
    }

    /**
     * Fetch the stored configuration content as a boolean, requiring that an value be set for the pair.
     * @param key the key to the config
     * @return the config content as a boolean.
     */
    public boolean getRequiredBoolean(String key) throws RequiredFieldMissingException, RequiredFieldMalformedException {
        final String v = getRequiredString(key).trim();
        try {
            // Every present value yields a boolean here; only "true", ignoring case, gives true.
            return Boolean.parseBoolean(v);
        } catch (NumberFormatException e) {
            throw new RequiredFieldMalformedException("Field did not contain a boolean: " + key);
        }
    }

    /**
     * Fetch the stored configuration content as a boolean.
     * @param key the key to the config
     * @param defaultValue the default value to return if the key cannot be found
     * @return the config content as a boolean, or the default value if not found.
     */
    public boolean getBoolean(String key, boolean defaultValue) {
        final String v = props.getProperty(key);
        // A present but unrecognised value gives false, not defaultValue.
        return (v == null ? defaultValue : Boolean.parseBoolean(v.trim()));
    }

    /**
     * Fetch the stored configuration content as a hex string.
     * @param key the key to the config
     * @return the decoded byte-array, or null if no value was found at key.
     * @throws MalformedHexException if the stored content does not contain a valid hex string
     */
    public byte[] getHexString(String key) throws MalformedHexException {
        final String v = props.getProperty(key);
        // Decoding failures surface as MalformedHexException through parseAsHex.
        return (v == null ? null : parseAsHex(v.trim()));
    }

    /**
     * Fetch the stored configuration content as a HEX String.
     * @param key the key to the config
     * @return the content as a byte-array if non-null.
     * @throws com.evvitec.common.utils.exceptions.RequiredFieldMissingException if a value was not found for the key
     * @throws com.evvitec.common.utils.exceptions.RequiredFieldMalformedException if the given value did not contain a valid hex string
     */
    public byte[] getRequiredHexString(String key) throws RequiredFieldMissingException, RequiredFieldMalformedException {
        final String v = getRequiredString(key);
        try {
            // Decoding is done directly, so failures surface as RequiredFieldMalformedException
            // instead of MalformedHexException.
            return Hex.decode(v.trim());
        } catch (IllegalArgumentException e) {
            throw new RequiredFieldMalformedException("Field did not contain a legal hex string: " + key);
        }
    }

    /**
     * Fetch the stored configuration content as a hex string.
     * @param key the key to the config
     * @param defaultValue the default value to return if the key cannot be found
     * @return the decoded byte-array, or defaultValue if no value was found at key.
     * @throws MalformedHexException if the stored content does not contain a valid hex string
     */
    public byte[] getHexString(String key, byte[] defaultValue) throws MalformedHexException {
        final String v = props.getProperty(key);
        // defaultValue is returned as the given instance and is not decoded.
        return (v == null ? defaultValue : parseAsHex(v.trim()));
    }

    /**
     * Fetch the stored configuration content as a hex string.
     * @param key the key to the config
     * @param defaultValue the default value to return if the key cannot be found
     * @return the decoded byte-array, or the decoded default from the given string if no value was found at key.
     * @throws com.evvitec.common.utils.exceptions.MalformedHexException if the value or the given default string cannot be converted to a byte-array.
     */
    public byte[] getHexString(String key, String defaultValue) throws MalformedHexException {
        // The default string is trimmed and decoded just like a stored value; a null default with
        // an absent key throws NullPointerException at trim.
        return parseAsHex(props.getProperty(key, defaultValue).trim());
    }

    private static byte[] parseAsHex(String value) throws MalformedHexException {
        try {
            // IllegalArgumentException from decoding is wrapped with its cause kept.
            return Hex.decode(value);
        } catch (IllegalArgumentException e) {
            throw new MalformedHexException("Value contained an illegal hex string", e);
        }
    }

    /**
     * Fetch the stored configuration content as a URI.
     * @param key the key to the config
     * @return the URI as stored at the specified key, or null if a value was not found at the key
     * @throws URISyntaxException if the stored value does not contain a valid URI string
     */
    public URI getURI(String key) throws URISyntaxException {
        final String v = props.getProperty(key);
        // Trimmed before parsing, so whitespace around the stored value is ignored.
        return (v == null ? null : new URI(v.trim()));
    }

    /**
     * Fetch the stored configuration content as a URI, requiring that a value be specified.
     * @param key the key to the config
     * @return the URI as stored at the specified key
     * @throws com.evvitec.common.utils.exceptions.RequiredFieldMissingException if a value was not found for the key
     * @throws com.evvitec.common.utils.exceptions.RequiredFieldMalformedException if the stored value does not contain a valid URI string
     */
    public URI getRequiredURI(String key) throws RequiredFieldMissingException, RequiredFieldMalformedException {
        final String v = getRequiredString(key);
        try {
            // The message of the replacement exception names only the key.
            return new URI(v.trim());
        } catch (URISyntaxException e) {
            throw new RequiredFieldMalformedException("Field did not contain a legal URI: " + key);
        }
    }

    /**
     * Fetch the stored configuration content as a URI.
     * @param key the key to the config
     * @param defaultValue the default value to parse if the key cannot be found
     * @return the URI as stored at the specified key, or the URI parsed from the default value if not found
     * @throws URISyntaxException if the stored or default value does not contain a valid URI string
     */
    public URI getURI(String key, String defaultValue) throws URISyntaxException {
        // The default is parsed the same way; a null default with an absent key throws
        // NullPointerException.
        return new URI(props.getProperty(key, defaultValue).trim());
    }

    /**
     * Fetch the stored configuration content as a URI.
     * @param key the key to the config
     * @param defaultValue the default value to return if the key cannot be found
     * @return the URI as stored at the specified key, or the default value if a value was not found at the key
     * @throws URISyntaxException if the stored value does not contain a valid URI string
     */
    public URI getURI(String key, URI defaultValue) throws URISyntaxException {
        final String v = props.getProperty(key);
        // The default URI is returned directly, with no parsing.
        return (v == null ? defaultValue : new URI(v.trim()));
    }
}
