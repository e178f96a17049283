/*
 * Single-method contract for back-press handling that returns a boolean to its caller.
 */
package app.backpress;

public interface BackPressHandler {
    boolean onBackPressed();
}
