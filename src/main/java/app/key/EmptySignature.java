/*
 * Cache key that adds no bytes to a disk cache digest, shared through the single EMPTY instance.
 */
package app.key;

import java.security.MessageDigest;

import app.cache.Key;

public final class EmptySignature implements Key {
   public static final EmptySignature EMPTY = new EmptySignature();

   @Override
   public final void updateDiskCacheKey(MessageDigest messageDigest) {
   }

   @Override
   public String toString() {
      return "EmptySignature";
   }
}
