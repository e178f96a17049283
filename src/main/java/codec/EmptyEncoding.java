/*
 * Encoded value with tag 2, an empty payload and length 0.
 */
package codec;

public final class EmptyEncoding extends EncodedValue {
    @Override // codec.EncodedValue
    public final void prepare() {
        this.encoding = (byte) 2;
        this.encoded = new byte[0];
        this.length = (byte) 0;
    }
}
