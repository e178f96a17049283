package app.social;

/**
 * Receives the outcome of a share to a social app. Only failures are reported: a share that
 * reaches the other app ends there.
 */
public interface ShareCallback {

    /** The share did not happen; message is shown to the user when it is not null. */
    void onSocialError(String message);
}
