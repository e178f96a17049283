package com.synonex.videoinspector.pickvisual;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

import java.util.List;

import app.mediatype.GifMediaType;
import app.mediatype.ImageMediaType;
import app.mediatype.MediaType;
import app.mediatype.MediaTypeResolver;
import app.mediatype.VideoMediaType;

/**
 * The pickers of the resource pages. The photo pickers take the page's media spec
 * (MediaTypeResolver) and open the system photo picker limited to that kind of media; the
 * document pickers, the fallback when the photo picker cannot start, take the spec's MIME type
 * (null meaning any file). Each one delegates to the androidx contract of the same name.
 */
public final class ActivityResultContracts2 {

    private ActivityResultContracts2() {
    }

    /** The picker media filter for a spec: images, videos, GIFs only, or images and videos. */
    static ActivityResultContracts.PickVisualMedia.VisualMediaType visualTypeOf(MediaTypeResolver spec) {
        MediaType type = spec == null ? null : spec.type;
        if (type instanceof ImageMediaType) {
            return ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE;
        }
        if (type instanceof VideoMediaType) {
            return ActivityResultContracts.PickVisualMedia.VideoOnly.INSTANCE;
        }
        if (type instanceof GifMediaType) {
            return new ActivityResultContracts.PickVisualMedia.SingleMimeType("image/gif");
        }
        return ActivityResultContracts.PickVisualMedia.ImageAndVideo.INSTANCE;
    }

    static PickVisualMediaRequest requestOf(MediaTypeResolver spec) {
        return new PickVisualMediaRequest.Builder().setMediaType(visualTypeOf(spec)).build();
    }

    /** A document picker is given one MIME type; null opens it for every file. */
    static String[] mimeTypesOf(String mimeType) {
        return new String[]{mimeType == null ? "*/*" : mimeType};
    }

    /** Photo picker for one item; the result is its uri or null. */
    public static final class PickVisualMedia extends ActivityResultContract<MediaTypeResolver, Uri> {
        private final ActivityResultContracts.PickVisualMedia delegate = new ActivityResultContracts.PickVisualMedia();

        @Override
        public Intent createIntent(Context context, MediaTypeResolver spec) {
            return delegate.createIntent(context, requestOf(spec));
        }

        @Override
        public Uri parseResult(int resultCode, Intent intent) {
            return delegate.parseResult(resultCode, intent);
        }
    }

    /**
     * Photo picker for several items; the result is the list of picked uris (empty when
     * cancelled). maxItems above 1 caps the selection; 0 or 1 leaves the system limit.
     */
    public static final class PickMultipleVisualMedia extends ActivityResultContract<MediaTypeResolver, List<Uri>> {
        private final ActivityResultContracts.PickMultipleVisualMedia delegate;

        public PickMultipleVisualMedia(int maxItems) {
            delegate = maxItems > 1
                    ? new ActivityResultContracts.PickMultipleVisualMedia(maxItems)
                    : new ActivityResultContracts.PickMultipleVisualMedia();
        }

        @Override
        public Intent createIntent(Context context, MediaTypeResolver spec) {
            return delegate.createIntent(context, requestOf(spec));
        }

        @Override
        public List<Uri> parseResult(int resultCode, Intent intent) {
            return delegate.parseResult(resultCode, intent);
        }
    }

    /** Document picker for one file of the given MIME type. */
    public static final class OpenDocument extends ActivityResultContract<String, Uri> {
        private final ActivityResultContracts.OpenDocument delegate = new ActivityResultContracts.OpenDocument();

        @Override
        public Intent createIntent(Context context, String mimeType) {
            return delegate.createIntent(context, mimeTypesOf(mimeType));
        }

        @Override
        public Uri parseResult(int resultCode, Intent intent) {
            return delegate.parseResult(resultCode, intent);
        }
    }

    /** Document picker for several files of the given MIME type. */
    public static final class OpenMultipleDocuments extends ActivityResultContract<String, List<Uri>> {
        private final ActivityResultContracts.OpenMultipleDocuments delegate = new ActivityResultContracts.OpenMultipleDocuments();

        @Override
        public Intent createIntent(Context context, String mimeType) {
            return delegate.createIntent(context, mimeTypesOf(mimeType));
        }

        @Override
        public List<Uri> parseResult(int resultCode, Intent intent) {
            return delegate.parseResult(resultCode, intent);
        }
    }
}
