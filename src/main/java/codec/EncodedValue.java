/*
 * prepare must set the tag, payload and length before these fields are read.
 */
package codec;

import java.io.UnsupportedEncodingException;

public abstract class EncodedValue {
    public byte length;

    public byte[] encoded;

    public byte encoding;

    public abstract void prepare() throws UnsupportedEncodingException;
}
