/*
 * Cache key wrapping a non-null object. Equality and hash come from the object, and the digest
 * gets its toString() text encoded with Key.CHARSET.
 */
package app.key;

import java.security.MessageDigest;

import app.cache.Key;

public final class ObjectKey implements Key {

    public final Object object;

    public ObjectKey(Object object) {
        // Rejected at construction so that equals, hashCode and updateDiskCacheKey can use the
        // object without null checks.
        if (object == null) {
            throw new NullPointerException("Argument must not be null");
        } else {
            this.object = object;
        }
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(object.toString().getBytes(Key.CHARSET));
    }

    public final boolean equals(Object o) {
        if (o instanceof ObjectKey) {
            ObjectKey other = (ObjectKey) o;
            return object.equals(other.object);
        } else {
            return false;
        }
    }

    public final int hashCode() {
        return object.hashCode();
    }

    public final String toString() {
        return "ObjectKey{object=" + object + '}';
    }
}
