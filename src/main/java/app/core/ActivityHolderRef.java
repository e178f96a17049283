package app.core;

/**
 * Error reported to a QQ sign-in/share listener (UiListener.onError): the SDK's error code, the
 * text for the user and a detail such as the failing url or the raw response.
 */
public final class ActivityHolderRef {
    public final int errorCode;
    public final String errorMessage;
    public final String errorDetail;

    public ActivityHolderRef(int errorCode, String errorMessage, String errorDetail) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.errorDetail = errorDetail;
    }

    @Override
    public String toString() {
        return "errorCode: " + errorCode + ", errorMsg: " + errorMessage + ", errorDetail: " + errorDetail;
    }
}
