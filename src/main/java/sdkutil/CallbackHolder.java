package sdkutil;

/**
 * Receives the result of a QQ share helper task (an image fetched for a share): code 0 with the
 * value, or another code with null.
 */
public interface CallbackHolder {
    void onResult(int code, String value);
}
