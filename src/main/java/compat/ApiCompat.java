/*
 * Static wrappers over newer framework calls: casting and registering an OnBackInvokedCallback,
 * and reading a File or Uri from a Parcel through the class-checked read methods.
 */
package compat;

import android.net.Uri;
import android.os.Parcel;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import java.io.File;

/** Static wrappers around back-dispatcher and {@link Parcel} framework calls. */
public abstract class ApiCompat {

    public static OnBackInvokedCallback asBackCallback(final Object callback) {
        // Throws ClassCastException when the object is not such a callback.
        return (OnBackInvokedCallback) callback;
    }

    public static void registerBackCallback(final OnBackInvokedDispatcher dispatcher,
            final OnBackInvokedCallback callback) {
        // At overlay priority this callback is offered back events ahead of callbacks registered
        // at default priority.
        dispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_OVERLAY, callback);
    }

    public static Object readSerializableFile(final Parcel parcel,
            final ClassLoader loader) {
        return parcel.readSerializable(loader, File.class);
    }

    public static Object readParcelableUri(final Parcel parcel,
            final ClassLoader loader) {
        return parcel.readParcelable(loader, Uri.class);
    }
}
