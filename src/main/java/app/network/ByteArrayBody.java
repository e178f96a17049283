package app.network;

import app.coroutines.RequestBody;

public final class ByteArrayBody extends RequestBody {

   public final byte[] content;

   /**
    * Keeps a reference to the array without copying it, so later changes to the array show in the
    * body.
    */
   public ByteArrayBody(byte[] content) {
      this.content = content;
   }

   @Override  // app.coroutines.RequestBody
   public final Long contentLength() {
      return (long)this.content.length;
   }

   @Override  // app.coroutines.RequestBody
   public final byte[] bytes() {
      return this.content;
   }
}
