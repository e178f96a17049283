/*
 * Ktor outgoing body over a fixed byte array, which reports the array length as its content
 * length.
 */
package app.network;

import io.ktor.http.content.OutgoingContent;

public final class ByteArrayBody extends OutgoingContent.ByteArrayContent {

   public final byte[] content;

   public ByteArrayBody(byte[] content) {
      this.content = content;
   }

   @Override  // OutgoingContent
   public final Long getContentLength() {
      return (long)this.content.length;
   }

   @Override  // OutgoingContent.ByteArrayContent
   public final byte[] bytes() {
      // Returns the stored array itself, not a copy.
      return this.content;
   }
}
