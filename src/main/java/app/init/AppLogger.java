/*
 * Base OaidLogger that sends error, warning and info messages to Logger. reportError and
 * onActivityStart do nothing here, and getOaid returns null; OaidAwareLogger overrides all three.
 */
package app.init;

import androidx.appcompat.app.AppCompatActivity;

import core.OaidLogger;

import app.logging.LogWriter;

import app.media.Logger;

import app.util2.AppUtils;

public class AppLogger implements OaidLogger {
    @Override
    public void e(String tag, String msg, Throwable e) {
        Logger.logErrorArgs(tag, msg, e);
    }

    @Override
    public void w(String tag, String msg) {
        Logger.logWarn(tag, msg);
    }

    @Override
    public void i(String tag, String msg) {
        LogWriter env = Logger.logger;
        AppUtils.logInfo(tag, msg);
    }

    public void reportError(String message, Throwable throwable) {

    }

    public String getOaid() {
        return null;
    }

    public void onActivityStart(AppCompatActivity activity) {

    }

    /**
     * Shared instance of the base class, with the empty hooks.
     */
    public static final AppLogger instance = new AppLogger();
}
