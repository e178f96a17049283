/*
 * A plain holder that groups a video list with a thumbnail query source, a DimensionItem and a
 * ContentResolver, storing the four references exactly as passed in.
 */
package app.video.thumbs;

import android.content.ContentResolver;

import java.util.List;

import app.support.DimensionItem;

public final class ThumbnailBatch {
    public final ThumbnailQuery querySource;
    public final DimensionItem processor;
    public final ContentResolver resolver;
    public final List items;

    public ThumbnailBatch(List videoList, ThumbnailQuery querySource,
                          DimensionItem processor, ContentResolver resolver) {
        this.querySource = querySource;
        this.processor = processor;
        this.resolver = resolver;
        this.items = videoList;
    }
}
