package com.synonex.videoinspector.activity;

import app.media.ClickDebouncer;

/**
 * Throttle of the pick buttons shared by all picker pages: a press less than 400 ms after the
 * last accepted one is ignored, so a double tap opens the system picker once.
 */
public final class ClickGuard {
    private static final ClickDebouncer DEBOUNCER = new ClickDebouncer();

    private ClickGuard() {
    }

    /** True for a press inside the throttle window; otherwise the press is accepted and recorded. */
    public static synchronized boolean isThrottled() {
        return DEBOUNCER.isDoubleClick();
    }
}
