package app.lambdas;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.nio.ByteBuffer;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * Coroutine builders as the Java code calls them, and the small helpers kept beside them: the
 * file path behind a content uri, byte blocks of a box buffer, value comparison.
 */
public final class CoroutineLauncher {

    private CoroutineLauncher() {
    }

    /**
     * launch(scope, context, block) with its default flags: bit 1 leaves the context out, bit 2
     * starts the job at once (CoroutineStart.DEFAULT).
     */
    public static Job launch(CoroutineScope scope, CoroutineContext context, Function2 block, int flags) {
        CoroutineContext launchContext = (flags & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context;
        return BuildersKt.launch(scope, launchContext, CoroutineStart.DEFAULT, block);
    }

    public static Job start(CoroutineScope scope, CoroutineContext context, Function2 block, int flags) {
        return launch(scope, context, block, flags);
    }

    /** Runs the block on the calling thread until it completes, and returns its result. */
    public static Object runBlocking(Function2 block) {
        try {
            return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void handleException(CoroutineContext context, Throwable exception) {
        CoroutineExceptionHandlerKt.handleCoroutineException(context, exception);
    }

    /** The dispatcher's view that runs at most parallelism blocks at once. */
    public static CoroutineDispatcher reportContext(int parallelism, CoroutineDispatcher dispatcher) {
        return dispatcher.limitedParallelism(parallelism);
    }

    public static List listOf(Object element) {
        return CollectionsKt.listOf(element);
    }

    public static int compareValues(Comparable a, Comparable b) {
        return ComparisonsKt.compareValues(a, b);
    }

    /**
     * The file path behind a uri: the path of a file uri, the media store's data column of a
     * content uri, or null when the uri has none.
     */
    public static String queryPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String[] projection = {MediaStore.MediaColumns.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int column = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                return column < 0 ? null : cursor.getString(column);
            }
        } catch (RuntimeException e) {
            // A provider that does not know the column, or refuses the query, has no path.
        }
        return null;
    }

    /** Writes the block's remaining bytes into the buffer, leaving the block's position as is. */
    public static void putBytes(ByteBuffer buffer, ByteBuffer block) {
        buffer.put(block.duplicate());
    }

    /** Reads the next length bytes of the buffer as a block of their own. */
    public static ByteBuffer readBytes(ByteBuffer buffer, int length) {
        ByteBuffer block = buffer.slice();
        block.limit(length);
        buffer.position(buffer.position() + length);
        return block;
    }

    /** Reads the version byte and fails unless it is the expected one. */
    public static void checkVersion(ByteBuffer buffer, int version) {
        int found = buffer.get() & 0xFF;
        if (found != version) {
            throw new IllegalStateException("version " + found + ", expected " + version);
        }
    }
}
