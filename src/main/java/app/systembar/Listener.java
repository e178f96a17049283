package app.systembar;

/**
 * Told by DialogBuilder when the soft keyboard opens or closes over a window whose options have
 * keyboard handling on (ViewOptions.flagI).
 */
public interface Listener {

    /**
     * @param visible        whether the keyboard is now shown
     * @param keyboardHeight its height in pixels above the navigation bar, 0 when hidden
     */
    void onKeyboardChange(boolean visible, int keyboardHeight);
}
