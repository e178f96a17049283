/*
 * Picks the loaded data class from a type flag: 1 gives InputStream, and any other value gives
 * ParcelFileDescriptor.
 */
package loader;

import android.content.Context;
import android.os.ParcelFileDescriptor;

import java.io.InputStream;

public final class StreamLoaderFactory extends ContextModelLoaderFactory {
    public StreamLoaderFactory(Context context, int type) {
        super(context, type != 1 ? ParcelFileDescriptor.class : InputStream.class);
    }
}
