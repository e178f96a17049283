/*
 * Loads media-store thumbnails into image views within an activity's lifecycle scope. loadInto
 * tags the view with the media id and launches a coroutine on the main dispatcher, combined with
 * an ErrorHandler. loadThumbnail performs the blocking media-store lookup, and results are kept in
 * an in-memory ImageCache2. Two semaphores are sized at construction, a larger and a smaller one,
 * with currentPool starting at the larger.
 */
package app.media;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.widget.ImageView;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlinx.coroutines.internal.MainDispatcherLoader;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.Unit;
import app.imagecache.ImageCache2;
import app.lambdas.CoroutineLauncher;
import kotlinx.coroutines.sync.Semaphore;
import kotlinx.coroutines.sync.SemaphoreKt;
import tasks.CpuUtil;
import app.upgrade.ErrorHandler;
import app.util2.ObjectUtil;
import com.synonex.videoinspector.base.BaseActivityKt;

public class ThumbnailLoader {
    public final Semaphore highPool;
    public final Semaphore lowPool;
    public Semaphore currentPool;
    public final ImageCache2 cache;
    public final LifecycleCoroutineScope scope;
    public final ContentResolver resolver;
    public boolean enabled;
    public static final int FLAG_NONE = 0;
    
    public ThumbnailLoader(BaseActivityKt activity) {
        resolver = activity.getContentResolver();
        scope = LifecycleOwnerKt.getLifecycleScope(activity);
        enabled = true;
        cache = new ImageCache2();
        // At least 5 permits: 16 cores give 8, while 4 cores give max(2, 5) = 5.
        int threads = Math.max(CpuUtil.availableProcessors() / 2, 5);
        highPool = SemaphoreKt.Semaphore(threads, 0);
        int sdk = Build.VERSION.SDK_INT;

        // 2 permits above API 29, otherwise 1.
        int lowThreads = sdk > 29 ? 2 : 1;
        lowPool = SemaphoreKt.Semaphore(lowThreads, 0);
        currentPool = highPool;
    }
    
    public Bitmap loadThumbnail(Uri uri, long key, boolean isVideo) {
        ContentResolver contentResolver = resolver;
        // Blocking query by media row id against the video or image thumbnail table, chosen by
        // isVideo; it must not run on the main thread.
        return isVideo ? MediaStore.Video.Thumbnails.getThumbnail(contentResolver, key, 1, null) : MediaStore.Images.Thumbnails.getThumbnail(contentResolver, key, 1, null);
    }
    
    public final void loadInto(ImageView imageView, Uri uri, long key, boolean isVideoKind) {
        // skip views already showing this key
        if (ObjectUtil.areEqual(imageView.getTag(), key)) {

            return;
        }
        // The tag is set before launching, so a second call with the same key on this view returns
        // early instead of starting another load.
        imageView.setTag(Long.valueOf(key));

        CoroutineContext dispatcher = MainDispatcherLoader.dispatcher.plus(new ErrorHandler(this));
        ThumbnailLoadCoroutine coroutine = new ThumbnailLoadCoroutine(this, key, imageView, uri, isVideoKind, null);
        CoroutineLauncher.launch(scope, dispatcher, coroutine, 2);
    }
    
    /**
     * Finishes immediately without suspending; subclasses may override it to set a placeholder
     * before loading.
     */
    public Object preparePlaceholder(ImageView imageView, Continuation continuation) {
        return Unit.INSTANCE;
    }
    
}
