/*
 * Exception carrying a numeric code with its message; getDetail renders them as, for example,
 * "code=404, msg=Not found".
 */
package app.network;

public final class ApiException extends Exception {
   public final int code;
   public final String message;

   public ApiException(int code, String message) {
      super(message);
      this.code = code;
      this.message = message;
   }

   public final String getDetail() {
      return "code=" + this.code + ", msg=" + this.message;
   }
}
