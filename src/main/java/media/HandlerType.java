/*
 * Wraps a four-character handler code and predefines instances for video, sound, timecode and "url
 * "; shorter codes are padded with a trailing space.
 */
package media;

public final class HandlerType {
  public static final HandlerType VIDEO = new HandlerType("vide");
  public static final HandlerType SOUND = new HandlerType("soun");
  public static final HandlerType TIMECODE = new HandlerType("tmcd");
  public static final HandlerType URL = new HandlerType("url ");

  public final String fourcc;

  public HandlerType(String fourcc) {
    this.fourcc = fourcc;
  }
}
