/*
 * Serves media Uris to image loading in one of three modes chosen by type. handles and
 * buildLoadData both delegate to helpers that switch on type. Mode 0 accepts any media Uri and
 * always returns a ContentUriFetcher. Modes 1 and 2 split media Uris by whether a path segment is
 * "video", and return a thumbnail loader only for small requested sizes; otherwise they return
 * null.
 */
package app.media.loader;

import android.content.Context;
import android.net.Uri;

import app.key.ObjectKey;
import app.util2.UriUtils;
import app.video.VideoDecoder;
import app.video.thumbs.ResolverThumbnailSource;
import app.video.thumbs.ThumbnailCursorLoader;
import app.video.thumbs.ThumbnailLoader;

public final class UriModelLoader implements ModelLoader {
    public final Context context;
    // 0: file path, 1: thumbnail of a non-video media uri, 2: thumbnail of a video media uri
    public final int type;

    public UriModelLoader(Context context, int type) {
        this.type = type;
        // Thumbnail modes keep the application context, while mode 0 keeps the context it was
        // given.
        switch (type) {
            case 1: {
                this.context = context.getApplicationContext();
                break;
            }
            case 2: {
                this.context = context.getApplicationContext();
                break;
            }
            default: {
                this.context = context;
                break;
            }
        }
    }

    @Override
    public boolean handles(Object o) {
        // A model that is not a Uri throws ClassCastException here.
        Uri uri = (Uri) o;

        // Every branch calls the same helper, which does its own switch on type.
        switch (type) {
            case 0: {
                return isHandled(uri);
            }
            case 1: {
                return isHandled(uri);
            }
            default: {
                return isHandled(uri);
            }
        }
    }

    @Override
    public LoadData buildLoadData(Object o, int width, int height, s0.l_2 options) {
        Uri uri = (Uri) o;
        switch (type) {
            case 0: {
                return buildFetchData(uri, width, height, options);
            }
            case 1: {
                return buildFetchData(uri, width, height, options);
            }
            default: {
                return buildFetchData(uri, width, height, options);
            }
        }
    }

    public LoadData buildFetchData(Uri uri, int width, int height, s0.l_2 options) {
        Context localContext = context;
        switch (type) {
            case 0: {
                return new LoadData(new ObjectKey(uri), new ContentUriFetcher(localContext, uri));
            }
            case 1: {
                // Only small requested sizes are served as thumbnails
                if (width != Integer.MIN_VALUE && height != Integer.MIN_VALUE) {
                    if (width <= 512 && height <= 384) {
                        return new LoadData(new ObjectKey(uri), ThumbnailLoader.create(context, uri, new ResolverThumbnailSource(context.getContentResolver())));
                    }
                }
                return null;
            }
            default: {
                if (width != Integer.MIN_VALUE && height != Integer.MIN_VALUE) {
                    if (width <= 512 && height <= 384) {
                        // The value read for VideoDecoder.FRAME_OPTION must be exactly -1; if it
                        // is null or any other frame, the method returns null.
                        Long frame = (Long) options.c(VideoDecoder.FRAME_OPTION);
                        // The null check comes first because comparing the Long with -1 unboxes
                        // it.
                        if (frame != null && frame == -1) {
                            return new LoadData(new ObjectKey(uri), ThumbnailLoader.create(context, uri, new ThumbnailCursorLoader(context.getContentResolver())));
                        }
                    }
                }
                return null;
            }
        }
    }

    public boolean isHandled(Uri uri) {
        switch (type) {
            case 0: {
                return UriUtils.isMediaUri(uri);
            }
            case 1: {
                return UriUtils.isMediaUri(uri) && !uri.getPathSegments().contains("video");
            }
            default: {
                return UriUtils.isMediaUri(uri) && uri.getPathSegments().contains("video");
            }
        }
    }

}
