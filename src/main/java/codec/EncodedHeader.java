/*
 * Builds a fixed-layout byte record from a two-character scheme, an expiry time and an encoded
 * payload, with random bytes mixed in, and hands it to the PrefsEditor base. fromParts first calls
 * prepare on the payload. It then joins twelve parts in this order: version, scheme, expiry,
 * random, encoding tag, length, payload, flags, random, extra length, extra, padding. The result
 * is 24 bytes plus the payload length, e.g. 26 for a two-byte payload.
 */
package codec;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

import crypto.PrefsEditor;
import crypto.SecureRandoms;
import executor.ExecutorConfig;
import loader.LoaderConfig;
import app.media.Logger;

public final class EncodedHeader extends PrefsEditor {
    public EncodedHeader(int i) {
        // An argument of 1 selects a LoaderConfig; any other value selects an ExecutorConfig.
        super(i != 1 ? new ExecutorConfig(29) : new LoaderConfig(0));
    }

    public static EncodedHeader fromParts(String schemeId, long expiresAtMillis, EncodedValue dataSet, short flags, Logger logger) throws UnsupportedEncodingException {
        byte[] version = {1};
        // The scheme needs at least two characters, and each char keeps only its low 8 bits.
        byte[] scheme = {(byte) (schemeId.charAt(0) & 255), (byte) (schemeId.charAt(1) & 255)};
        // Little-endian, lowest byte first: 0x0102 gives 02 01 00 00 00 00 00 00.
        byte[] expiry = {(byte) expiresAtMillis, (byte) (expiresAtMillis >> 8), (byte) (expiresAtMillis >> 16), (byte) (expiresAtMillis >> 24), (byte) (expiresAtMillis >> 32), (byte) (expiresAtMillis >> 40), (byte) (expiresAtMillis >> 48), (byte) (expiresAtMillis >> 56)};
        byte[] firstRandom = new byte[2];
        SecureRandoms.get().nextBytes(firstRandom);
        dataSet.prepare();
        byte[] encoding = {dataSet.encoding};
        byte[] length = {dataSet.length};
        byte[] encoded = (byte[]) dataSet.encoded.clone();
        byte[] flagBytes = {(byte) flags, (byte) (flags >> 8)};
        byte[] secondRandom = new byte[2];
        SecureRandoms.get().nextBytes(secondRandom);
        byte[] extra = new byte[0];
        byte[] extraLength = {(byte) extra.length};
        byte[] extraCopy = (byte[]) extra.clone();
        byte[] padding = new byte[4];
        SecureRandoms.get().nextBytes(padding);
        byte[][] parts = {version, scheme, expiry, firstRandom, encoding, length, encoded, flagBytes, secondRandom, extraLength, extraCopy, padding};
        int i = 0;
        for (int i2 = 0; i2 < 12; i2++) {
            i += parts[i2].length;
        }
        byte[] result = null;
        int i3 = 0;
        for (int i4 = 0; i4 < 12; i4++) {
            byte[] part = parts[i4];
            if (result == null) {
                // The first part seeds an array already sized to the full total, and each later
                // part is copied in at the running offset.
                result = Arrays.copyOf(part, i);
                i3 += part.length;
            } else {
                System.arraycopy(part, 0, result, i3, part.length);
                i3 += part.length;
            }
        }
        return new EncodedHeader(result);
    }

    public EncodedHeader(Object obj) {
        super(obj);
    }
}
