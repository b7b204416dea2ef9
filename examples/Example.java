/*
 * Builds settings in memory, reads a 16-byte hex key and a port through EnhancedProperties,
 * computes the key's 3DES check value, then packs the port and check value into a TLV and prints
 * both in hex.
 */
import com.evvitec.common.utils.CryptoUtils;
import com.evvitec.common.utils.EnhancedProperties;
import com.evvitec.common.utils.TagLengthValueBuilder;

import java.util.HexFormat;
import java.util.Properties;

/**
 * Reads a hex key and a port from settings, prints the key's 3DES check value and a small TLV.
 */
public class Example {

    public static void main(String[] args) throws Exception {
        Properties settings = new Properties();
        settings.setProperty("key", "0123456789ABCDEFFEDCBA9876543210");
        // The spaces around the port show that integer settings are trimmed before they are
        // parsed.
        settings.setProperty("port", " 8443 ");

        EnhancedProperties props = new EnhancedProperties(settings);
        byte[] key = props.getRequiredHexString("key");
        int port = props.getRequiredInteger("port");

        byte[] kcv = CryptoUtils.calculateTripleDesKcv(key);
        System.out.println("KCV: " + HexFormat.of().formatHex(kcv));

        TagLengthValueBuilder tlv = new TagLengthValueBuilder();
        // The cast keeps only the low 16 bits, so 8443 fits, while ports above 32767 keep their
        // bit pattern but read as negative shorts.
        tlv.addShort(0x01, (short) port);
        tlv.addBytes(0x02, kcv);
        System.out.println("TLV: " + HexFormat.of().formatHex(tlv.getValue()));
    }
}
