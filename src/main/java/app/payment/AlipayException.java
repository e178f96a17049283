package app.payment;

/**
 * The Alipay SDK's pay result could not be read (a missing or malformed resultStatus, result or
 * memo). The order may still have been paid, so the membership page resets its pay buttons and
 * leaves the order to the query instead of closing it.
 */
public final class AlipayException extends Exception {

    public AlipayException(String message) {
        super(message);
    }

    public AlipayException(String message, Throwable cause) {
        super(message, cause);
    }
}
