package app.config;

/** QQ sign-in settings shared by the login code. */
public final class AuthConfig {
    /** The QQ app id this build registers; the SDK's placeholder until one is configured. */
    public static final String APP_ID = "YOUR_APP_ID";
    /** Whether the current sign-in carries a channel id read from the APK. */
    public static boolean channelLogin;

    private AuthConfig() {
    }
}
