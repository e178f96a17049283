/*
 * Encodes a string as UTF-8 bytes under encoding tag 1.
 */
package codec;

import java.io.UnsupportedEncodingException;

public final class StringEncoding extends EncodedValue {
    public final String value;

    public StringEncoding(String str) {
        this.value = str;
    }

    @Override // codec.EncodedValue
    public final void prepare() throws UnsupportedEncodingException {
        this.encoding = (byte) 1;
        byte[] bytes = this.value.getBytes("UTF-8");
        this.encoded = bytes;
        // The cast keeps only the low 8 bits of the length, so a 300-byte string records 44.
        this.length = (byte) bytes.length;
    }
}
