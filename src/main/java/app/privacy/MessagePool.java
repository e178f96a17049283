package app.privacy;

import app.prefs.AppSettings;

/**
 * Whether the user agreed to the privacy policy. The privacy dialogs store the agreement as
 * "key_app_privacy" and set allowPrivacy; until then, work that needs consent is skipped.
 */
public final class MessagePool {
    /** Set once the user agrees in this process. */
    public static volatile boolean allowPrivacy;

    private MessagePool() {
    }

    /** True once agreed, in this process or in an earlier one (read from the stored flag). */
    public static boolean isPrivacyAgreed() {
        if (allowPrivacy) {
            return true;
        }
        if (AppSettings.store().getBoolean("key_app_privacy", false)) {
            allowPrivacy = true;
        }
        return allowPrivacy;
    }
}
