/*
 * Cache key that combines an inner key with an int. The digest gets the inner key's bytes followed
 * by the int, and equality and hashing use both.
 */
package app.key;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

import app.cache.Key;
import app.util.HashUtil;

public final class IntKeySignature implements Key {
    public final int value;

    public final Key key;

    public IntKeySignature(int value, Key key) {
        this.value = value;
        this.key = key;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        key.updateDiskCacheKey(messageDigest);
        // Writes the int as four big-endian bytes, so a value of 1 adds 00 00 00 01 after the
        // inner key's data.
        messageDigest.update(ByteBuffer.allocate(Integer.BYTES).putInt(value).array());
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof IntKeySignature) {
            IntKeySignature other = (IntKeySignature) o;
            return value == other.value && key.equals(other.key);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return HashUtil.hash(value, key);
    }

}
