package com.bumptech.glide;

import java.util.HashMap;

import app.auth.UiListener;
import app.system.PackageUtil;

/**
 * QQ UI listener registry: the listener waiting for each action (login, share...) until its
 * activity result arrives. a() is the shared instance.
 */
public final class h_2 {
    private static h_2 instance;

    private final HashMap<String, UiListener> listeners = new HashMap<>();

    public static synchronized h_2 a() {
        if (instance == null) {
            instance = new h_2();
        }
        return instance;
    }

    /** Takes the listener waiting for action out of the registry; null when none waits. */
    public synchronized UiListener b(String action) {
        return listeners.remove(action);
    }

    /** Registers listener for the action of requestCode; a code that is not QQ's is ignored. */
    public synchronized Object c(int requestCode, UiListener listener) {
        String action = PackageUtil.getActionName(requestCode);
        if (action == null) {
            return null;
        }
        return listeners.put(action, listener);
    }

    /** Registers listener for action and returns the one it replaced, or null. */
    public synchronized Object d(String action, UiListener listener) {
        return listeners.put(action, listener);
    }
}
