/*
 * Gson-mapped reply envelope holding a numeric code, a message and a typed data payload, where a
 * code of 0 counts as success. Equality and hashing both cover all three fields.
 */
package app.network;

import app.common.StringFormat;
import com.google.gson.annotations.SerializedName;
import app.util2.ObjectUtil;

public final class Response<T> {
   @SerializedName("code")
   private int code;
   @SerializedName("data")
   private T data;
   @SerializedName("message")
   private String message;

   @Override
   public final boolean equals(Object that) {
      if(this == that) {
         return true;
      }
      if(!(that instanceof Response)) {
         return false;
      }
      Response other = (Response)that;
      return this.code == other.code && ObjectUtil.areEqual(this.message, other.message) && ObjectUtil.areEqual(this.data, other.data);
   }

   public final int getCode() {
      return this.code;
   }

   public final T getData() {
      return this.data;
   }

   public final String getMessage() {
      return this.message;
   }

   @Override
   public final int hashCode() {
      // Hashes the same three fields that equals compares; a null data contributes 0.
      int v = StringFormat.hashCombine(this.message, Integer.hashCode(this.code) * 0x1F, 0x1F) + (this.data == null ? 0 : this.data.hashCode());
      return v;
   }

   /**
    * Any nonzero code, negative ones included, means failure.
    */
   public final boolean isSuccess() {
      return this.code == 0;
   }

   @Override
   public final String toString() {
      return "Response(code=" + this.code + ", message=" + this.message + ", data=" + this.data + ")";
   }
}
