/*
 * Builds ExoPlayer instances that read media through one shared disk cache. createPlayer asks
 * obtainCacheFactory for the cache-backed data source factory, which is made on first use and kept
 * in a static field, then gives the player its media item. The caller still has to prepare and
 * play the player.
 */
package app.init;

import android.content.Context;
import android.net.Uri;

import androidx.media3.common.MediaItem;
import androidx.media3.database.StandaloneDatabaseProvider;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.cache.CacheDataSource;
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor;
import androidx.media3.datasource.cache.SimpleCache;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;

import java.io.File;

import activityresult.AppContext;

public final class VideoPlayerFactory {
    public static CacheDataSource.Factory cacheFactory;
    public static final VideoPlayerFactory instance = new VideoPlayerFactory();

    public ExoPlayer createPlayer(Uri videoUri) {
        Context ctx = AppContext.instance.context;
        DataSource.Factory cacheFact = obtainCacheFactory(ctx);
        ExoPlayer player = new ExoPlayer.Builder(ctx).setMediaSourceFactory(
                new DefaultMediaSourceFactory(ctx).setDataSourceFactory(cacheFact)
        ).build();
        player.setMediaItem(MediaItem.fromUri(videoUri));
        return player;
    }

    /**
     * Synchronized so that two first calls cannot both build a SimpleCache; Media3 allows only one
     * SimpleCache per folder at a time.
     */
    public synchronized DataSource.Factory obtainCacheFactory(Context ctx) {
        if (cacheFactory == null) {
            Context applicationContext = ctx.getApplicationContext();
            File externalFilesDir = applicationContext.getExternalFilesDir(null);
            // getExternalFilesDir returns null when shared storage is unavailable, and
            // app-internal storage is used in that case.
            if (externalFilesDir == null) {
                externalFilesDir = applicationContext.getFilesDir();
            }
            // LRU eviction caps the cache at 100 MiB, which is 104,857,600 bytes, and drops the
            // least recently used data first.
            SimpleCache simpleCache = new SimpleCache(
                    new File(externalFilesDir, "downloads"),
                    new LeastRecentlyUsedCacheEvictor(100 * 1024 * 1024),
                    new StandaloneDatabaseProvider(applicationContext));
            DataSource.Factory dsFactory = new DefaultDataSource.Factory(applicationContext);
            // With a null write sink factory, reads are served from the cache or from upstream,
            // but nothing new is written into the cache.
            cacheFactory = new CacheDataSource.Factory()
                    .setCache(simpleCache)
                    .setUpstreamDataSourceFactory(dsFactory)
                    .setCacheWriteDataSinkFactory(null)
                    .setFlags(2);
        }
        return cacheFactory;
    }
}
